/*
 * Shows an exchange bonus rule read-only and lets a user switch it on or off. The constructor
 * builds bonusText from the bonus and the yuan amount, and shows both limits with -999 as the
 * unlimited text. It derives enabled from the rule's status and sets available from whether the
 * session user is a brand admin. toggleStatus requests the opposite state, and enabled flips only
 * once toggleAction reports success.
 */
package com.torderel.bonus.viewmodel;

import android.databinding.ObservableField;

import com.torderel.bonus.AmountConverter;
import com.torderel.bonus.AppHolder;
import com.torderel.bonus.BonusExchangeActivity;
import com.torderel.bonus.R;
import com.torderel.bonus.BrandSession;
import com.torderel.bonus.FlagUtils;
import com.torderel.bonus.io.BonusDataSource;
import com.torderel.bonus.io.BonusUiAction;
import com.torderel.bonus.model.BonusRuleListResponse;
import com.torderel.core.component.BaseActivity;
import com.torderel.core.io.ResponseModel;

public class BonusExchangeViewModel {

    public final ObservableField<Boolean> enabled = new ObservableField<>(false);

    public final ObservableField<String> bonusText = new ObservableField<>();

    public final ObservableField<String> maxBonus = new ObservableField<>();

    public final ObservableField<String> minAmount = new ObservableField<>();

    public final ObservableField<Boolean> available = new ObservableField<>();

    private BonusExchangeActivity activity;

    private BonusRuleListResponse.Result result;

    private BonusUiAction<ResponseModel> toggleAction = new BonusUiAction() {
        @Override
        public void onSuccess(Object o) {
            handleSuccess((ResponseModel) o);
        }

        public void handleSuccess(final ResponseModel responseModel) {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Flips instead of reading the reply: with enabled true, "0" was sent, so success sets
            // it to false. Only a switch to enabled shows a toast.
            enabled.set(!enabled.get());
            if (enabled.get()) {
                activity.displayGreenToast(R.string.enable_success_tips);
            }
        }
    };

    public BonusExchangeViewModel(final BonusExchangeActivity activity,
            final BonusRuleListResponse.Result result) {
        this.activity = activity;
        this.result = result;
        // Here the bonus comes before the yuan amount in the format arguments, the reverse of the
        // consume screen's order.
        bonusText.set(AppHolder.getInstance()
                .formatString(R.string.bonus_as_amount, result.bonusRule.bonus,
                        AmountConverter.toYuan(result.bonusRule.amount)));
        maxBonus.set(formatMaxBonus(result.bonusRule.maxBonus));
        minAmount.set(formatMinAmount(result.bonusRule.minAmount));
        enabled.set(FlagUtils.isOne(result.status));
        available.set(BrandSession.getInstance().isBrandAdmin());
    }

    public void toggleStatus() {
        // Sends "0" to switch off when enabled and "1" to switch on when not.
        String btnDesc = enabled.get() ? "0" : "1";
        BonusDataSource.getInstance().updateBonusStatus(result.id, result.businessType,btnDesc, toggleAction);
    }

    public void attach(final BaseActivity activity) {
        toggleAction.attach(activity);
    }

    public void detach() {
        toggleAction.detatch();
    }

    public BonusRuleListResponse.Result getResult() {
        return result;
    }

    private String formatMaxBonus(final int maxBonus) {
        return maxBonus == -999 ? AppHolder.getInstance().getString(R.string.unlimited) :
                String.valueOf(maxBonus);
    }

    /**
     * -999 shows the unlimited text; any other minimum is shown as yuan text through
     * AmountConverter.toYuan.
     */
    private String formatMinAmount(final int minAmount) {
        return minAmount == -999 ? AppHolder.getInstance().getString(R.string.unlimited) :
                AmountConverter.toYuan(minAmount);
    }
}
