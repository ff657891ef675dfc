/*
 * Forwards each focus change to AmountInputViewModel.onFocusChanged, which is package-private. The
 * constructor is private, so instances come only from create.
 */
package com.torderel.storevalue.presenter;

import android.view.View;

final class FocusChangeListener implements View.OnFocusChangeListener {

    public static View.OnFocusChangeListener create(AmountInputViewModel viewModel) {
        return new FocusChangeListener(viewModel);
    }

    private final AmountInputViewModel viewModel;

    private FocusChangeListener(AmountInputViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        viewModel.onFocusChanged(view, hasFocus);
    }
}
