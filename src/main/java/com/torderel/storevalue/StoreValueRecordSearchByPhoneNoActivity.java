/*
 * Screen where the user types a phone number to look up records. Typing toggles a flag in the view
 * model, and a search checks the number before it opens the record list filtered by that number.
 */
package com.torderel.storevalue;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.torderel.core.component.BaseActivity;
import com.torderel.storevalue.binding.PhoneNoSearchBinding;
import com.torderel.storevalue.presenter.FlagViewModel;
import com.torderel.wallet.kits.photo.StringUtils;

public class StoreValueRecordSearchByPhoneNoActivity extends BaseActivity {
    private PhoneNoSearchBinding binding;
    private FlagViewModel viewModel;

    public static void start(Context context) {
        Intent intent = new Intent(context, StoreValueRecordSearchByPhoneNoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new FlagViewModel();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_value_record_search_by_phone_no);
        binding.setViewModel(viewModel);
        binding.etPhoneNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The flag is true whenever the field has any text, and it is updated on every
                // change, including deletions.
                viewModel.setFlag(TextUtils.isEmpty(s) ? false : true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Bound from the layout; an invalid number shows a toast and the user stays on this screen.
     */
    public void onSearch(View view) {
        String phoneNo = binding.etPhoneNo.getText().toString();
        if (StringUtils.isPhoneNumber(phoneNo)) {
            // Only the phone filter is passed; the other two arguments are null.
            StoreValueRecordActivity.start(this, null, null, phoneNo);
        } else {
            displayToast(getString(R.string.error_mobile_tips));
        }
    }

    public void onDelete(View view) {
        // Clearing the text fires onTextChanged, which turns the flag back off.
        binding.etPhoneNo.setText(null);
    }

    public void onBack(View view) {
        onBackPressed();
    }
}
