/*
 * Shows a consume bonus rule read-only and lets a user switch it on or off. The constructor builds
 * bonusText from the yuan amount and bonus, shows the maximum bonus with -999 as the unlimited
 * text, and derives enabled from the rule's status. It sets available from whether the session
 * user is a brand admin. toggleStatus requests the opposite state, and enabled flips only once
 * toggleAction reports success.
 */
package com.torderel.bonus.viewmodel;

import android.databinding.ObservableField;

import com.torderel.bonus.AmountConverter;
import com.torderel.bonus.AppHolder;
import com.torderel.bonus.BonusConsumeActivity;
import com.torderel.bonus.R;
import com.torderel.bonus.BrandSession;
import com.torderel.bonus.FlagUtils;
import com.torderel.bonus.io.BonusDataSource;
import com.torderel.bonus.io.BonusUiAction;
import com.torderel.bonus.model.BonusRuleListResponse;
import com.torderel.core.component.BaseActivity;
import com.torderel.core.io.ResponseModel;

public class BonusConsumeViewModel {

    public final ObservableField<Boolean> enabled = new ObservableField<>(false);

    public final ObservableField<String> bonusText = new ObservableField<>();

    public final ObservableField<String> maxBonus = new ObservableField<>();

    public final ObservableField<Boolean> available = new ObservableField<>();

    private BonusConsumeActivity activity;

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
            // Flips the shown state instead of reading the reply: with enabled true, "0" was sent,
            // so success sets it to false. Only a switch to enabled shows a toast.
            enabled.set(!enabled.get());
            if (enabled.get()) {
                activity.displayGreenToast(R.string.enable_success_tips);
            }
        }
    };

    public BonusConsumeViewModel(final BonusConsumeActivity activity,
            final BonusRuleListResponse.Result result) {
        this.activity = activity;
        this.result = result;
        // The format string receives the yuan amount first and the bonus second, in the order
        // R.string.bonus_giving_consume expects.
        bonusText.set(
                AppHolder.getInstance().formatString(R.string.bonus_giving_consume, AmountConverter
                        .toYuan(result.bonusRule.amount), result.bonusRule.bonus));
        enabled.set(FlagUtils.isOne(result.status));
        maxBonus.set(formatMaxBonus(result.bonusRule.maxBonus));
        available.set(BrandSession.getInstance().isBrandAdmin());
    }

    public void toggleStatus() {
        // Sends "0" to switch off when enabled and "1" to switch on when not.
        String btnDesc = enabled.get() ? "0" : "1";
        BonusDataSource.getInstance().updateBonusStatus(result.id,result.businessType, btnDesc, toggleAction);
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

    /**
     * Unlike the edit screen, which shows -999 as an empty field, this display shows the unlimited
     * text, e.g. -999 becomes R.string.unlimited and 50 becomes "50".
     */
    private String formatMaxBonus(final int maxBonus) {
        return maxBonus == -999 ? AppHolder.getInstance().getString(R.string.unlimited) :
                String.valueOf(maxBonus);
    }

}
