/*
 * Lets the user search for a bank branch by keyword, within a region and card number passed in by
 * the launching screen, and returns the chosen branch as the activity result. onCreate reads the
 * two extras, binds the layout to this activity and a BankViewModel, attaches an empty
 * BankBranchAdapter, and installs the text watcher. The search button builds an option map and
 * hands it to the view model. Picking a row calls onItemSelected, which puts the SubOption under
 * EXTRA_BANK_BRANCH and finishes with RESULT_OK; BankCardInfoActivity reads that extra for its
 * branch request.
 */
package com.torderel.saturn.bank;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;

import com.torderel.core.component.BaseActivity;
import com.torderel.saturn.R;
import com.torderel.saturn.binding.ActivityBankBranchSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BankBranchSearchActivity extends BaseActivity implements BankItemListener {

    private ActivityBankBranchSearchBinding binding;
    private BankViewModel presenter;
    private BankBranchAdapter branchAdapter;
    private String regionCode;
    private String cardNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Either extra is null if the caller omits it; both are stored as they are and later sent
        // unchanged as regionCode and acctNo.
        regionCode = getIntent().getStringExtra("EXTRA_BRANCH_REGION");
        cardNo = getIntent().getStringExtra("EXTRA_BRANCH_CARD_NO");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_branch_search);
        binding.setActivity(this);
        presenter = new BankViewModel(this, BankDataManager.getInstance());
        binding.setViewModel(presenter);
        initBranchList();
        bindSearchWatcher();
    }

    void initBranchList() {
        ListView listView = binding.listView;
        // The adapter starts with no rows, and this class never adds rows to it.
        branchAdapter = new BankBranchAdapter(new ArrayList<>(0), this);
        listView.setAdapter(branchAdapter);
    }

    /**
     * The map holds exactly three entries; for example, keyword "abc" with the stored region and
     * card values gives {regionCode, acctNo, keyWord:"abc"}, which is passed to loadProvinces.
     */
    void searchBranches(String keyword) {
        Map<String, String> options = new HashMap<>();
        options.put("regionCode", regionCode);
        options.put("acctNo", cardNo);
        options.put("keyWord", keyword);
        presenter.loadProvinces(options);
    }

    public void back(View view) {
        finish();
    }

    public void delete(View view) {
        binding.searchInput.getText().clear();
    }

    public void search(View view) {
        String text = binding.searchInput.getText().toString();
        // Empty text sends no request, so pressing search with nothing typed does nothing.
        if (!TextUtils.isEmpty(text)) {
            searchBranches(text);
        }
    }

    private void bindSearchWatcher() {
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is set INVISIBLE rather than GONE, so it keeps its space and the
                // layout does not reflow as it appears and disappears.
                if (s.toString().length() > 0) {
                    binding.deleteIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.deleteIcon.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onItemSelected(SubOption item) {
        Intent data = new Intent();
        data.putExtra("EXTRA_BANK_BRANCH", item);
        setResult(RESULT_OK, data);
        finish();
    }
}
