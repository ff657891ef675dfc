/*
 * Shows one bonus rule and lets a user switch it on or off. The constructor derives enabled from
 * FlagUtils.isOne on the rule's status and fills in the bonus text. It sets bonusAvailable from
 * whether the session user is a brand admin. toggleStatus requests the opposite state, and enabled
 * flips only after toggleAction reports success, so the shown state follows a successful server
 * reply.
 */
package com.torderel.bonus.viewmodel;

import android.databinding.ObservableField;

import com.torderel.bonus.BonusActivateActivity;
import com.torderel.bonus.R;
import com.torderel.bonus.BrandSession;
import com.torderel.bonus.FlagUtils;
import com.torderel.bonus.io.BonusDataSource;
import com.torderel.bonus.io.BonusUiAction;
import com.torderel.bonus.model.BonusRuleListResponse;
import com.torderel.core.component.BaseActivity;
import com.torderel.core.io.ResponseModel;

public class BonusActivateViewModel {

    public final ObservableField<Boolean> enabled = new ObservableField<>(false);

    public final ObservableField<String> bonus = new ObservableField<>();

    public final ObservableField<Boolean> bonusAvailable = new ObservableField<>();

    private BonusActivateActivity activity;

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

    public BonusActivateViewModel(final BonusActivateActivity activity,
            final BonusRuleListResponse.Result result) {
        this.activity = activity;
        this.result = result;
        enabled.set(FlagUtils.isOne(result.status));
        bonus.set(String.valueOf(result.bonusRule.bonus));
        bonusAvailable.set(BrandSession.getInstance().isBrandAdmin());
    }

    public void toggleStatus() {
        // Sends "0" to switch off when enabled and "1" to switch on when not; enabled itself stays
        // unchanged until success.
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
}
