/*
 * Screen shown while the store-value feature is not yet opened, from which the user can open it.
 * The view model's opening flag comes from whether the session user is a brand admin. The open
 * button asks the view model to open the store, with quick repeat taps filtered out.
 * goToStoreValue is the public step that replaces this screen with StoreValueActivity.
 */
package com.torderel.storevalue;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.torderel.core.component.BaseActivity;
import com.torderel.storevalue.binding.StoreValueNotOpenBinding;
import com.torderel.storevalue.presenter.StoreNotOpenViewModel;

public class StoreValueNotOpenActivity extends BaseActivity {
    private StoreNotOpenViewModel viewModel;
    private StoreValueNotOpenBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, StoreValueNotOpenActivity.class));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_value_not_open);
        viewModel = new StoreNotOpenViewModel(this);
        viewModel.attach(this);
        boolean isOpening = UserSession.getInstance().isBrandAdmin();
        viewModel.setOpening(isOpening);
        binding.setViewModel(viewModel);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        viewModel.detach();
    }



    public void onOpenImmediately(View view) {
        // A tap that counts as a double click is ignored, so openStore is not requested twice by
        // one fast double tap.
        if (!ClickUtils.isDoubleClick()) {
            viewModel.openStore();
        }
    }

    public void goToStoreValue() {
        StoreValueActivity.start(this);
        // Finishing removes this screen from the back stack, so back does not return to the
        // not-opened state.
        finish();
    }
}
