/*
 * A fragment with a single order-number field. The search and clear controls are active only while
 * the field holds text. Searching opens OrderNoQueryResultActivity with the typed text as
 * "tradeNo" and finishes the host activity.
 */
package com.torderel.saturn.book.orderrecord;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.torderel.app.R;
import com.torderel.databinding.FragmentOrderNoSearchBinding;
import com.torderel.core.component.BaseFragment;

/**
 * 输入订单号Fragment
 */
public class OrderNoSearchFragment extends BaseFragment {

    private FragmentOrderNoSearchBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentOrderNoSearchBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_order_no_search, container, false);
        binding.setFragment(this);
        binding.setSearchEnabled(false);
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, even spaces, enables search; clearing the field hides the
                // clear button but keeps its space (INVISIBLE).
                if (s.toString().length() > 0) {
                    binding.clearButton.setVisibility(View.VISIBLE);
                    binding.setSearchEnabled(true);
                } else {
                    binding.clearButton.setVisibility(View.INVISIBLE);
                    binding.setSearchEnabled(false);
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes visible, the field takes focus and the soft keyboard is
        // toggled, which hides it again if it is already showing.
        if (isVisibleToUser) {
            binding.editText.setFocusable(true);
            binding.editText.setFocusableInTouchMode(true);
            binding.editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) binding.editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    public void clearInput(View view) {
        // Clearing the Editable fires afterTextChanged, which disables search and hides this
        // button.
        binding.editText.getText().clear();
    }

    public void searchOrder(View view) {
        Intent intent = new Intent(getContext(), OrderNoQueryResultActivity.class);
        intent.putExtra("tradeNo", binding.editText.getText().toString());

        startActivity(intent);
        // Finishing the host activity means going back from the result list skips this search
        // screen.
        getActivity().finish();
    }
}
