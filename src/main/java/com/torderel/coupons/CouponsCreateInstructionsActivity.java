/*
 * Edits the free-text instructions passed in the instructions extra and returns them under request
 * code 2. InputStateViewModel holds the text and a character count, which the watcher updates
 * after every edit.
 */
package com.torderel.coupons;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.torderel.core.component.BaseActivity;
import com.torderel.coupons.databinding.CouponsCreateInstructionsBinding;
import com.torderel.coupons.viewmodel.InputStateViewModel;

/**
 * 添加详细说明
 * */
public class CouponsCreateInstructionsActivity extends BaseActivity {

    private CouponsCreateInstructionsBinding binding;
    private InputStateViewModel viewModel;

    public static void start(Activity activity, String instructions) {
        Intent intent = new Intent(activity, CouponsCreateInstructionsActivity.class);
        intent.putExtra("instructions", instructions);
        activity.startActivityForResult(intent, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String instructions = getIntent().getStringExtra("instructions");
        viewModel = new InputStateViewModel(instructions);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupons_create_instructions);
        binding.setViewModel(viewModel);
        // Only afterTextChanged does any work, passing the new length to the view model.
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.setCount(s.length());
            }
        });
        // Sets the count once for the text present now, since the watcher fires only on later
        // changes.
        viewModel.setCount(binding.etAmount.getText().length());
    }

    /**
     * Empty input shows a toast and keeps the screen open; otherwise the text goes back in the
     * launching intent, which CouponsCreateActivity stores and passes to setInstructions.
     */
    public void onSave(View v) {
        if (viewModel.hasText()) {
            setResult(RESULT_OK, getIntent().putExtra("instructions", viewModel.text.get()));
            finish();
        } else {
            displayToast(getString(R.string.error_instructions_tips));
        }
    }

}
