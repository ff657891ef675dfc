/*
 * Backs the screen that edits a bonus rule's single bonus value. The constructor shows the rule's
 * current bonus as text, and save parses the edited text and sends it through
 * BonusDataSource.updateBonus with the other three numbers as 0. saveAction handles the reply, and
 * attach and detach pass the activity on to it. On success the screen shows a green toast and
 * opens BonusActivity.
 */
package com.torderel.bonus.viewmodel;

import android.databinding.ObservableField;

import com.torderel.bonus.BonusActivateEditActivity;
import com.torderel.bonus.BonusActivity;
import com.torderel.bonus.io.BonusDataSource;
import com.torderel.bonus.io.BonusUiAction;
import com.torderel.bonus.model.BonusRuleListResponse;
import com.torderel.core.component.BaseActivity;
import com.torderel.core.io.ResponseModel;

public class BonusActivateEditViewModel {

    public final ObservableField<String> bonus = new ObservableField<>();

    /**
     * Starts null and changes only through setEnabled.
     */
    public final ObservableField<Boolean> enabled = new ObservableField<>();

    private BonusActivateEditActivity activity;

    private BonusRuleListResponse.Result result;

    private BonusUiAction<ResponseModel> saveAction = new BonusUiAction() {
        @Override
        public void onSuccess(Object o) {
            handleSuccess((ResponseModel) o);
        }

        public void handleSuccess(final ResponseModel responseModel) {
            // The reply can come back after the screen starts finishing; in that case no toast or
            // navigation happens.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.displayGreenToast("修改成功");
            BonusActivity.start(activity);
        }
    };

    public BonusActivateEditViewModel(final BonusActivateEditActivity activity,
            final BonusRuleListResponse.Result result) {
        this.activity = activity;
        this.result = result;
        bonus.set(String.valueOf(result.bonusRule.bonus));
    }

    public void save() {
        // bonus must hold an integer. An empty or non-numeric value shows an error and no
        // request is sent.
        int bonusVal;
        try {
            bonusVal = Integer.parseInt(bonus.get());
        } catch (NumberFormatException e) {
            activity.displayToast("请输入整数");
            return;
        }
        // The rule's id and businessType, both taken from the result passed to the constructor,
        // select which rule the server updates.
        BonusDataSource.getInstance().updateBonus(result.id, result.businessType, bonusVal,
                0, 0, 0, saveAction);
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

}
