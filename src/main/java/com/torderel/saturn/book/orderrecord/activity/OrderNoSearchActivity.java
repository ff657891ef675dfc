/*
 * Search screen where the user types a trade number and opens OrderNoQueryResultActivity with it.
 * The activity binds itself as the layout's view model so that back, delete and search can serve
 * as click handlers. A text watcher keeps the clear button visible only while the field holds
 * text.
 */
package com.torderel.saturn.book.orderrecord.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.torderel.books.R;
import com.torderel.books.databinding.ActivityOrderNoSearchBinding;
import com.torderel.saturn.book.accountmain.actvity.BaseBookActivity;

public class OrderNoSearchActivity extends BaseBookActivity {

    private ActivityOrderNoSearchBinding viewDataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_no_search);
        viewDataBinding.setViewModel(this);
        viewDataBinding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the clear button's space in the layout, so the
                // field does not shift as text appears.
                if (s.toString().length() > 0) {
                    viewDataBinding.delete.setVisibility(View.VISIBLE);
                } else {
                    viewDataBinding.delete.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public void back(View view) {
        finish();
    }

    public void delete(View view) {
        viewDataBinding.editText.getText().clear();
    }

    public void search(View view) {
        Intent intent = new Intent(this, OrderNoQueryResultActivity.class);
        // The text is passed exactly as typed, including an empty string, under the same "tradeNo"
        // key that the result screen reads.
        intent.putExtra("tradeNo", viewDataBinding.editText.getText().toString());
        startActivity(intent);
        // Finishing here removes the search screen, so pressing back on the results does not
        // return to it.
        finish();
    }
}
