/*
 * Shows one recharge rule passed in through the launching Intent, lets the user edit its two
 * amounts, and hands saving and deleting to a view model bound to the layout. start packs the rule
 * as a parcelable extra under "rule", and onCreate reads it back. onCreate then attaches the view
 * model to this activity and seeds both amount texts from the rule. onSave validates those texts,
 * converts them to cents and passes them with the rule id to the view model. onDelete first asks
 * for confirmation through a dialog that is built once and reused.
 */
package com.torderel.storevalue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.widget.AmountUtils;
import com.torderel.storevalue.binding.StoreValueDetailsBinding;
import com.torderel.storevalue.io.model.Rule;
import com.torderel.storevalue.presenter.DetailsViewModel;

public class StoreValueDetailsActivity extends BaseActivity {
    private StoreValueDetailsBinding binding;

    private DetailsViewModel viewModel;

    private Rule rule;
    private AlertDialog deleteDialog;

    public static void start(Context context, Rule rule) {
        // A null rule launches nothing, because onCreate reads the extra back and dereferences it
        // without a check.
        if (rule == null) {
            return;
        }
        Intent intent = new Intent(context, StoreValueDetailsActivity.class);
        intent.putExtra("rule", rule);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rule = getIntent().getParcelableExtra("rule");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_value_details);
        viewModel = new DetailsViewModel(this);
        viewModel.attach(this);
        // Editing is switched on only when the session user is a brand admin.
        boolean isEditing = UserSession.getInstance().isBrandAdmin();
        viewModel.setEditing(isEditing);
        binding.setViewModel(viewModel);
        // The fields start from the rule's stored amounts, so a launch without the "rule" extra
        // fails here.
        viewModel.setRechargeAmountText(rule.rechargeAmount);
        viewModel.setPresentAmountText(rule.presenterAmount);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.detach();
    }

    public void onSave(View view) {
        // Both fields must be non-empty before parsing, and each missing field shows its own hint
        // and stops the save.
        if(TextUtils.isEmpty(viewModel.rechargeAmountText.get())) {
            displayToast(R.string.hint_recharge_amount);
            return;
        }
        if(TextUtils.isEmpty(viewModel.presentAmountText.get())) {
            displayToast(R.string.hint_give_amount);
            return;
        }
        try {
            // AmountUtils.toCents yields a string that is parsed as a long. Text that does not
            // parse ends in the catch below, where the save stops after printing a stack trace.
            long rechargeAmount = Long.parseLong(AmountUtils.toCents(viewModel.rechargeAmountText.get()));
            long presentAmount = Long.parseLong(AmountUtils.toCents(viewModel.presentAmountText.get()));
            // Only the recharge amount must be positive; a present amount of zero still goes
            // through to update.
            if(rechargeAmount <= 0) {
                displayToast(R.string.input_rule_illegal);
                return;
            }
            viewModel.update(rule.id, rechargeAmount, presentAmount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void onDelete(View view) {
        getDeleteDialog().show();
    }

    public AlertDialog getDeleteDialog() {
        // The dialog is created on the first delete tap and the same instance is shown on every
        // later tap.
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.delete_rule_tips)
                    .setNegativeButton(R.string.cancel, this::onCancelDelete)
                    .setPositiveButton(R.string.confirm, this::deleteRule).create();
        }
        return deleteDialog;
    }

    /**
     * Cancel adds nothing beyond the dismissal AlertDialog buttons already perform.
     */
    final void onCancelDelete(DialogInterface dialog, int which) {

    }

    void deleteRule(DialogInterface dialog, int which) {
        viewModel.delete(rule.id);
    }
}
