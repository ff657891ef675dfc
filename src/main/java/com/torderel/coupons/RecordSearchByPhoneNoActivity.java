/*
 * Phone-number search screen: a text watcher keeps the bound BooleanState true while the field
 * holds any text. onSearch opens RecordActivity filtered by that number when
 * StringUtils.isMobileNo accepts it, and otherwise shows an error toast. onDelete clears the field
 * and onBack acts like the system back key.
 */
package com.torderel.coupons;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.torderel.core.component.BaseActivity;
import com.torderel.coupons.databinding.RecordSearchByPhoneNoBinding;
import com.torderel.coupons.viewmodel.BooleanState;
import com.torderel.wallet.kits.photo.StringUtils;

public class RecordSearchByPhoneNoActivity extends BaseActivity {

    private BooleanState viewModel;
    private RecordSearchByPhoneNoBinding binding;

    public static void start(Context context) {
        Intent starter = new Intent(context, RecordSearchByPhoneNoActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new BooleanState();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_record_search_by_phone_no);
        binding.setViewModel(viewModel);

        binding.etPhoneNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the state follows the field, including the clear made by
                // onDelete.
                viewModel.setValue(!TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onSearch(View view) {
        // Reads the field at click time rather than relying on the watched state.
        String phoneNo = binding.etPhoneNo.getText().toString();

        if (StringUtils.isMobileNo(phoneNo)) {
            // Both date filters go out as null, leaving the number as the only filter.
            RecordActivity.startWithFilters(this, null, null, phoneNo);
        } else {
            // Invalid input keeps the user on this screen with the typed text intact.
            displayToast(getString(R.string.error_mobile_tips));
        }
    }

    public void onDelete(View view) {
        binding.etPhoneNo.setText(null);
    }

    public void onBack(View view) {
        onBackPressed();
    }
}
