/*
 * Lets the user pick a bank from a list, optionally filtered by a search term, and returns it
 * under EXTRA_BANK with RESULT_OK, which BankCardInfoActivity consumes for its bank request. The
 * view model is bound to the layout and is asked for bank items from the service on every onStart.
 * The adapter starts empty and receives this activity as its BankSelectListener, so a picked row
 * arrives in onBankSelected.
 */
package com.torderel.saturn.bank;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.torderel.core.component.BaseActivity;
import com.torderel.saturn.R;
import com.torderel.saturn.binding.ActivityBankListBinding;

import java.util.ArrayList;

public class BankListActivity extends BaseActivity implements BankSelectListener {

    private ActivityBankListBinding binding;
    private BankViewModel presenter;
    private BankListAdapter bankAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_list);
        binding.setActivity(this);
        presenter = new BankViewModel(this, BankDataManager.getInstance());
        binding.setViewModel(presenter);
        initBankList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every onStart, so returning to the screen reloads the list.
        presenter.loadBankItemsFromService();
    }

    void initBankList() {
        ListView listView = binding.listView;
        bankAdapter = new BankListAdapter(new ArrayList<>(0), this);
        listView.setAdapter(bankAdapter);
    }

    public void back(View view) {
        finish();
    }

    public void delete(View view) {
        binding.editText.getText().clear();
    }

    public void search(View view) {
        String text = binding.editText.getText().toString();
        // Empty text applies no filter, and the clear button empties the box without resetting any
        // filter already applied.
        if (!TextUtils.isEmpty(text)) {
            presenter.filterBankItems(text);
        }
    }

    @Override
    public void onBankSelected(BankInfo item) {
        Intent data = new Intent();
        data.putExtra("EXTRA_BANK", item);
        setResult(RESULT_OK, data);
        finish();
    }

}
