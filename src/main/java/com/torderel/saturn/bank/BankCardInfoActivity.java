/*
 * Collects bank card details step by step: card number, issuing bank, bank location and branch,
 * then forwards everything to BankPhotoActivity. The launching Intent is kept in a field and
 * doubles as an accumulator: each choice (bank code, branch number and name, province, city and
 * area codes) is put into it, and next() retargets that same Intent so all gathered extras travel
 * on. Typing seven characters of card number triggers a bank lookup by prefix. The bank, location
 * and branch pickers are separate activities whose results come back through onActivityResult, and
 * each picker's guard checks the earlier steps first, so they must be used in order.
 */
package com.torderel.saturn.bank;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.torderel.core.component.BaseActivity;
import com.torderel.saturn.R;
import com.torderel.saturn.binding.ActivityBankCardInfoBinding;
import com.torderel.saturn.location.LocationActivity;
import com.torderel.saturn.location.model.DetailAreaModel;

public class BankCardInfoActivity extends BaseActivity {

    private ActivityBankCardInfoBinding binding;
    private BankViewModel presenter;
    private Intent intent;
    private String regionCode;
    private BankInfo selectedBank;
    private SubOption selectedBranch;
    /**
     * Request codes that tell the three picker activities apart in onActivityResult; they must
     * stay distinct.
     */
    private final int REQUEST_BRANCH = 1;
    private final int REQUEST_BANK = 2;
    private final int REQUEST_LOCATION = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        String cardHolderName = intent.getStringExtra("EXTRA_CARD_HOLDER_NAME");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_card_info);
        binding.setActivity(this);
        presenter = new BankViewModel(this, BankDataManager.getInstance());
        // Called once at startup, before the card watcher can trigger findBankByCardNumber.
        presenter.loadCardBins();

        // A non-empty name is masked by replacing every occurrence of its first character with
        // '*', because replace(char, char) swaps all matches: "Anna" shows as "*nna", but "abab"
        // shows as "*b*b". An empty or null name is passed through unchanged.
        binding.cardHolderItem.setRightText(TextUtils.isEmpty(cardHolderName) ? cardHolderName : cardHolderName.replace(cardHolderName.charAt(0), '*'));
        binding.cardNumberInput.setContentTextGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        binding.cardNumberInput.setEditTextWatch(cardNoWatcher);
    }

    /**
     * Fires on every edit, but the lookup runs only when the text length is exactly 7 (spaces
     * included). Pasting a longer number in one step never triggers it, while deleting back down
     * to 7 characters triggers it again.
     */
    TextWatcher cardNoWatcher = new TextWatcher() {

        public final int value = 37;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // enough digits typed to look up the bank by card prefix
            if (s.length() == 7) {
                lookupBankByCard(s.toString());
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picker that returns anything other than RESULT_OK leaves all selections unchanged; on
        // RESULT_OK the data Intent is dereferenced directly.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_BRANCH:
                    // The branch is kept for isBranchMissing, and its value and name are written
                    // into the kept Intent as zbankNo and zbankName.
                    selectedBranch = (SubOption) data.getSerializableExtra("EXTRA_BANK_BRANCH");
                    binding.bankBranchItem.setRightText(selectedBranch.getName());
                    intent.putExtra("zbankNo", selectedBranch.getValue());
                    intent.putExtra("zbankName", selectedBranch.getName());
                    break;
                case REQUEST_BANK:
                    BankInfo bank = (BankInfo) data.getSerializableExtra("EXTRA_BANK");
                    setBank(bank);
                    break;
                case REQUEST_LOCATION:
                    DetailAreaModel location = (DetailAreaModel) data.getSerializableExtra("EXTRA_RESULT_LOCATION");
                    binding.bankLocationItem.setRightText(location.getFullName());
                    logging.core.api.Logger.i(BankCardInfoActivity.class.getSimpleName(), new Object[]{"provinceCode: " + location.getCountyCode()
                            + ", cityCode: " + location.getCityName()
                            + ", countryCode: " + location.getCountyCode()});
                    // The county code becomes regionCode, which isRegionMissing checks and
                    // bankBranch passes on to the branch search.
                    regionCode = location.getCountyCode();
                    intent.putExtra("bankProvinceCode", location.getProvinceCode());
                    intent.putExtra("bankCityCode", location.getCountyCode());
                    intent.putExtra("bankAreaCode", location.getAreaCityCode());
                    break;
            }
        }
    }


    void lookupBankByCard(String number) {
        // Whitespace is stripped before the first six characters are taken, so "6222 02" becomes
        // "622202" and then gets the ';' prefix.
        String cardBin = ";" + number.replaceAll("\\s+", "").substring(0, 6);
        // A null result means no bank matched, and the current selection stays as it was.
        BankInfo bank = presenter.findBankByCardNumber(cardBin);
        if (bank != null) {
            setBank(bank);
        }
    }

    /**
     * Both the prefix lookup and the bank picker call this, so whichever runs last overwrites
     * selectedBank and the bankCode extra.
     */
    void setBank(BankInfo bank) {
        selectedBank = bank;
        binding.bankNameItem.setRightText(selectedBank.getBankName());
        intent.putExtra("bankCode", selectedBank.getBankCode());
    }

    public void bankLocation(View view) {
        hideKeyboard(this);
        // Each picker checks its prerequisites in a fixed order and shows only the first missing
        // one: card number, then bank, then location.
        if (isCardNoEmpty()) {
            showAlertDialog("", getString(R.string.card_tips_input_card), null, getString(R.string.got), null);
        } else if (isBankMissing()) {
            showAlertDialog("", getString(R.string.card_tips_choose_bank), null, getString(R.string.got), null);
        } else {
            Intent intent = new Intent(this, LocationActivity.class);
            startActivityForResult(intent, REQUEST_LOCATION);
        }
    }

    public void bankName(View view) {
        hideKeyboard(this);
        if (isCardNoEmpty()) {
            showAlertDialog("", getString(R.string.card_tips_input_card), null, getString(R.string.got), null);
        } else {
            Intent intent = new Intent(this, BankListActivity.class);
            startActivityForResult(intent, REQUEST_BANK);
        }
    }

    public void bankBranch(View view) {
        hideKeyboard(this);
        if (isCardNoEmpty()) {
            showAlertDialog("", getString(R.string.card_tips_input_card), null, getString(R.string.got), null);
        } else if (isBankMissing()) {
            showAlertDialog("", getString(R.string.card_tips_choose_bank), null, getString(R.string.got), null);
        } else if (isRegionMissing()) {
            showAlertDialog("", getString(R.string.card_tips_choose_location), null, getString(R.string.got), null);
        } else {
            // A new local Intent shadows the field here, so the branch search gets only the region
            // and card number, not the accumulated extras.
            Intent intent = new Intent(this, BankBranchSearchActivity.class);
            intent.putExtra("EXTRA_BRANCH_REGION", this.regionCode);
            intent.putExtra("EXTRA_BRANCH_CARD_NO", binding.cardNumberInput.getText().toString());
            startActivityForResult(intent, REQUEST_BRANCH);
        }
    }

    public void next(View view) {
        // This is the only check that also requires a branch. It reuses the kept Intent, so every
        // extra gathered from the pickers, plus acctNo, reaches BankPhotoActivity.
        if (isCardNoEmpty()) {
            showAlertDialog("", getString(R.string.card_tips_input_card), null, getString(R.string.got), null);
        } else if (isBankMissing()) {
            showAlertDialog("", getString(R.string.card_tips_choose_bank), null, getString(R.string.got), null);
        } else if (isRegionMissing()) {
            showAlertDialog("", getString(R.string.card_tips_choose_location), null, getString(R.string.got), null);
        } else if (isBranchMissing()) {
            showAlertDialog("", getString(R.string.card_tips_choose_branch), null, getString(R.string.got), null);
        } else {
            Class<?> targetCls = BankPhotoActivity.class;
            intent.setClass(this, targetCls);
            intent.putExtra("acctNo", binding.cardNumberInput.getText());
            startActivity(intent);
        }
    }

    boolean isCardNoEmpty() {
        return TextUtils.isEmpty(binding.cardNumberInput.getText());
    }

    boolean isBankMissing() {
        return selectedBank == null;
    }

    boolean isRegionMissing() {
        return TextUtils.isEmpty(regionCode);
    }

    boolean isBranchMissing() {
        return selectedBranch == null;
    }

    /**
     * Returns without action when no view has focus, since there is then no window token to hide
     * the keyboard from.
     */
    void hideKeyboard(Activity view) {
        View focus = view.getCurrentFocus();
        if (focus == null) {
            return;
        }
        ((InputMethodManager) view.getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

}
