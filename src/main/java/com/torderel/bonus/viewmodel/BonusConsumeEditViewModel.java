/*
 * Backs the screen that edits a consume bonus rule: an amount, the bonus given for it, and a
 * maximum bonus. The constructor fills the text fields from the stored rule, showing the amount in
 * yuan and an unlimited maximum as an empty field. save parses the fields and sends them with
 * minAmount 0 through updateBonus. saveAction shows a green toast and opens BonusActivity on
 * success.
 */
package com.torderel.bonus.viewmodel;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.torderel.bonus.AmountConverter;
import com.torderel.bonus.BonusActivity;
import com.torderel.bonus.BonusConsumeEditActivity;
import com.torderel.bonus.io.BonusDataSource;
import com.torderel.bonus.io.BonusUiAction;
import com.torderel.bonus.model.BonusRuleListResponse;
import com.torderel.core.component.BaseActivity;
import com.torderel.core.io.ResponseModel;

public class BonusConsumeEditViewModel {

    public final ObservableField<String> maxBonus = new ObservableField<>();

    public final ObservableField<String> bonus = new ObservableField<>();

    public final ObservableField<String> amount = new ObservableField<>();

    public final ObservableField<Boolean> enabled = new ObservableField<>();

    private BonusConsumeEditActivity activity;

    private BonusRuleListResponse.Result result;

    private BonusUiAction<ResponseModel> saveAction = new BonusUiAction() {
        @Override
        public void onSuccess(Object o) {
            handleSuccess((ResponseModel) o);
        }

        public void handleSuccess(final ResponseModel responseModel) {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.displayGreenToast("修改成功");
            BonusActivity.start(activity);
        }
    };

    public BonusConsumeEditViewModel(final BonusConsumeEditActivity activity,
            final BonusRuleListResponse.Result result) {
        this.activity = activity;
        this.result = result;
        // The amount is stored in the form AmountConverter.toYuan accepts and shown as its yuan
        // text; save reverses this with toCents.
        amount.set(AmountConverter.toYuan(result.bonusRule.amount));
        bonus.set(String.valueOf(result.bonusRule.bonus));
        maxBonus.set(formatMaxBonus(result.bonusRule.maxBonus));
    }

    public void save() {
        // an empty max bonus is sent as -999 (no limit)
        int maxBonusVal =
                TextUtils.isEmpty(maxBonus.get()) ? -999 : Integer
                .parseInt(maxBonus.get());
        // bonus and amount have no empty fallback, and Integer.parseInt throws
        // NumberFormatException for empty or non-numeric text.
        int bonusVal = Integer.parseInt(bonus.get());
        int amountVal = Integer.parseInt(AmountConverter.toCents(amount.get()));
        // The final 0 is the minimum amount, which this rule type does not edit.
        BonusDataSource.getInstance().updateBonus(result.id, result.businessType,bonusVal, amountVal,
                maxBonusVal, 0, saveAction);
    }

    public void attach(final BaseActivity activity) {
        saveAction.attach(activity);
    }

    public void detach() {
        saveAction.detatch();
    }

    public void setEnabled(final boolean enabled) {
        this.enabled.set(enabled);
    }

    /**
     * -999 becomes null so the field shows empty. save turns empty text back into -999, so an
     * unlimited rule saves unchanged.
     */
    private String formatMaxBonus(final int maxBonus) {
        return maxBonus == -999 ? null : String.valueOf(maxBonus);
    }
}
