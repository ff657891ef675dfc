/*
 * Backs the screen that edits an exchange bonus rule: a bonus, its amount, and optional maximum
 * bonus and minimum amount limits. ActivityBonusExchangeEditBinding binds these fields both ways
 * to its EditTexts, and enabled drives the submit button. The constructor turns stored limits of
 * -999 into empty fields, and save turns empty fields back into -999. saveAction shows a green
 * toast and opens BonusActivity on success.
 */
package com.torderel.bonus.viewmodel;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.torderel.bonus.AmountConverter;
import com.torderel.bonus.BonusActivity;
import com.torderel.bonus.BonusExchangeEditActivity;
import com.torderel.bonus.io.BonusDataSource;
import com.torderel.bonus.io.BonusUiAction;
import com.torderel.bonus.model.BonusRuleListResponse;
import com.torderel.core.component.BaseActivity;
import com.torderel.core.io.ResponseModel;

public class BonusExchangeEditViewModel {

    public final ObservableField<String> maxBonus = new ObservableField<>();

    public final ObservableField<String> bonus = new ObservableField<>();

    public final ObservableField<String> amount = new ObservableField<>();

    public final ObservableField<String> minAmount = new ObservableField<>();

    /**
     * Starts null, which the binding unboxes to false, so the submit button stays disabled until
     * setEnabled is called.
     */
    public final ObservableField<Boolean> enabled = new ObservableField<>();

    private BonusExchangeEditActivity activity;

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

    public BonusExchangeEditViewModel(final BonusExchangeEditActivity activity,
            final BonusRuleListResponse.Result result) {
        this.activity = activity;
        this.result = result;
        bonus.set(String.valueOf(result.bonusRule.bonus));
        maxBonus.set(formatMaxBonus(result.bonusRule.maxBonus));
        amount.set(AmountConverter.toYuan(result.bonusRule.amount));
        minAmount.set(formatMinAmount(result.bonusRule.minAmount));
    }

    public void save() {
        // empty limits are sent as -999 (no limit)
        int maxBonusValue =
                TextUtils.isEmpty(maxBonus.get()) ? -999 : Integer
                        .parseInt(maxBonus.get());
        // minAmount is money, so like amount it passes through toCents before parsing, while
        // maxBonus is a plain count parsed directly.
        int minAmountValue =
                TextUtils.isEmpty(minAmount.get()) ? -999 : Integer
                        .parseInt(AmountConverter.toCents(minAmount.get()));
        // amount and bonus have no empty fallback, and Integer.parseInt throws
        // NumberFormatException for empty or non-numeric text.
        int amountVal = Integer.parseInt(AmountConverter.toCents(amount.get()));
        int bonusVal = Integer.parseInt(bonus.get());
        // Argument order is bonus, amount, maxBonus, minAmount, the same order the consume edit
        // screen uses with minAmount fixed at 0.
        BonusDataSource.getInstance()
                .updateBonus(result.id, result.businessType, bonusVal, amountVal, maxBonusValue,
                        minAmountValue, saveAction);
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

    private String formatMaxBonus(final int maxBonus) {
        return maxBonus == -999 ? null : String.valueOf(maxBonus);
    }

    /**
     * An unlimited minimum, -999, shows as an empty field; any other value is shown as yuan text
     * through AmountConverter.toYuan.
     */
    private String formatMinAmount(final int minAmount) {
        return minAmount == -999 ? null : AmountConverter.toYuan(minAmount);
    }
}
