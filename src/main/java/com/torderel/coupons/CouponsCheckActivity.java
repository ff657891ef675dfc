/*
 * Shows one coupon, picked by the cardId extra, through CouponsCheckViewModel, with an edit menu
 * item and a delete confirmation. The coupon is loaded again on every resume, so changes made in
 * CouponsCreateActivity appear when the user returns. The edit item is visible only while the view
 * model's admin flag and canEdit are both true.
 */
package com.torderel.coupons;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.core.component.BaseActivity;
import com.torderel.coupons.databinding.ActivityCouponsCheckBinding;
import com.torderel.coupons.io.param.CouponCreateParam;
import com.torderel.coupons.viewmodel.CouponsCheckViewModel;

public class CouponsCheckActivity extends BaseActivity {

    private ActivityCouponsCheckBinding binding;
    private CouponsCheckViewModel viewModel;
    private AlertDialog deleteDialog;
    private String cardId;
    private boolean canEdit;

    /**
     * Only cardId is passed; onCreate reads it back, and onResume loads the coupon with it.
     */
    public static void start(Context context, String cardId) {
        Intent intent = new Intent(context, CouponsCheckActivity.class);
        intent.putExtra("cardId", cardId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new CouponsCheckViewModel(this);
        viewModel.attachActivity(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupons_check);
        binding.setViewModel(viewModel);
        cardId = getIntent().getStringExtra("cardId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first; if the extra was missing, getStringExtra has
        // given null, and that null is passed on as it is.
        viewModel.loadCheckCoupon(cardId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.coupons_check_menu, menu);
        MenuItem item = menu.findItem(R.id.menu_edit);
        item.setVisible(viewModel.admin.get() && canEdit);
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == R.id.menu_edit) {
            // Editing starts from viewModel.result through CouponCreateParam.newInstance, not from
            // cardId.
            CouponsCreateActivity.start(this, CouponCreateParam.newInstance(viewModel.result));

        }
        VdsAgent.handleClickResult(new Boolean(true));
        return true;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
        // Asks for the options menu to be rebuilt, which runs onCreateOptionsMenu again with the
        // new canEdit.
        supportInvalidateOptionsMenu();
    }

    @Override
    protected void onDestroy() {
        viewModel.detachActivity();
        super.onDestroy();
    }


    public void onClickDelete(View view) {
        getDeleteDialog().show();
    }

    /**
     * Built once and reused; the negative button does nothing beyond closing, and the positive one
     * asks the view model to delete the coupon with this screen's cardId.
     */
    public AlertDialog getDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_delete_title)
                    .setMessage(R.string.dialog_delete_message)
                    .setNegativeButton(R.string.cancel, (dialog, which) -> onDeleteCancelled(dialog, which))
                    .setPositiveButton(R.string.confirm, (dialog, which) -> onDeleteConfirmed(dialog, which))
                    .create();
        }
        return deleteDialog;
    }

    void onDeleteConfirmed(DialogInterface dialog, int which) {
        viewModel.deleteCoupon(cardId);
    }

    final void onDeleteCancelled(DialogInterface dialog, int which) {
    }

}
