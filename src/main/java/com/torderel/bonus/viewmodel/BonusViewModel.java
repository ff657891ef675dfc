/*
 * Data-binding state for the bonus screen: a text field and a visibility field for each of the
 * three rule types, plus a loading flag. loadBonusRules asks the data source for the rule list,
 * and ruleListAction stores it and fills the fields by businessType. loadUserRole asks the module
 * router for user info, records the role in BrandSession and sets loading from isBrandAdmin. The
 * constructor's activity decides whether the fields are filled. attachActivity only gives the
 * request callback an activity for its dialogs and login redirects.
 */
package com.torderel.bonus.viewmodel;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.torderel.bonus.AmountConverter;
import com.torderel.bonus.AppHolder;
import com.torderel.bonus.BonusActivity;
import com.torderel.bonus.R;
import com.torderel.bonus.BrandSession;
import com.torderel.bonus.FlagUtils;
import com.torderel.bonus.io.BonusDataSource;
import com.torderel.bonus.io.BonusUiAction;
import com.torderel.bonus.model.BonusRuleListResponse;
import com.torderel.core.component.BaseActivity;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

import logging.core.api.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BonusViewModel {

    public final ObservableField<String> activationText = new ObservableField<>();
    public final ObservableField<Boolean> activationVisible = new ObservableField<>(false);
    public final ObservableField<String> consumeText = new ObservableField<>();
    public final ObservableField<Boolean> consumeVisible = new ObservableField<>(false);
    public final ObservableField<String> asAmountText = new ObservableField<>();
    public final ObservableField<Boolean> asAmountVisible = new ObservableField<>(false);


    public final ObservableField<Boolean> loading = new ObservableField<>();
    private List<BonusRuleListResponse.Result> ruleResults;
    /**
     * One action is shared by every load, so attachActivity and detachActivity on it decide
     * whether the rule list request can show its progress dialog.
     */
    private BonusUiAction<List<BonusRuleListResponse.Result>> ruleListAction = new BonusUiAction<List<BonusRuleListResponse.Result>>() {
        @Override
        public void onSuccess(List<BonusRuleListResponse.Result> response) {
            handleRules(response);
        }

        // The list is stored in ruleResults before the activity check, so findResultByType sees it
        // even while the screen is closing. Types other than "1", "2" and "3" are skipped, and a
        // later entry of the same type overwrites an earlier one.
        public void handleRules(List<BonusRuleListResponse.Result> response) {
            ruleResults = response;
            if (activity == null || activity.isFinishing()) {
                return;
            }
            for (BonusRuleListResponse.Result result : response) {
                switch (result.businessType) {
                    case "1":
                        setActivationText(result.bonusRule);
                        setActivationVisible(result.status);
                        break;
                    case "2":
                        setConsumeText(result.bonusRule);
                        setConsumeVisible(result.status);
                        break;
                    case "3":
                        setAsAmountText(result.bonusRule);
                        setAsAmountVisible(result.status);
                        break;
                    default:
                        break;

                }
            }
        }
    };


    public void loadBonusRules() {
        BonusDataSource.getInstance().getBonusRuleList(ruleListAction);
    }

    public void loadUserRole() {
        ModuleRequest request = ModuleRequest.createRequest("torderel://getUserInfo", activity);
        ModuleRouter.dispatch(request, new ModuleCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // JSONObject.get throws JSONException when role is absent. In that case the
                    // brand is left as it was and loading is still refreshed from the current
                    // BrandSession.
                    String role = (String) result.get("role");
                    Logger.e("role = " + role);
                    BrandSession.getInstance().setBrand(role);
                    setLoading(BrandSession.getInstance().isBrandAdmin());
                } catch (JSONException e) {
                    e.printStackTrace();
                    setLoading(BrandSession.getInstance().isBrandAdmin());
                }
            }

            // A failed lookup changes nothing, so loading keeps its previous value.
            @Override
            public void onFailed(WalletException exception) {
            }
        });
    }


    private BonusActivity activity;

    /**
     * Only the request callback receives this activity; the activity field that handleRules checks
     * comes from the constructor.
     */
    public void attachActivity(BaseActivity activity) {
        this.ruleListAction.attach(activity);
    }

    public void detachActivity() {
        this.ruleListAction.detatch();
    }

    public BonusViewModel(BonusActivity activity) {
        this.activity = activity;
    }

    public void setLoading(boolean isLoading) {
        loading.set(isLoading);
    }

    public void setActivationText(BonusRuleListResponse.Rule ruleData) {
        String text = AppHolder.getInstance().formatString(R.string.bonus_giving_activation, ruleData.bonus);
        activationText.set(text);
    }

    public void setActivationVisible(String isActive) {
        activationVisible.set(FlagUtils.isOne(isActive));
    }

    public void setConsumeText(BonusRuleListResponse.Rule ruleData) {
        // AmountConverter.toYuan is applied to amount only, not to bonus, and the arguments go
        // amount first, then bonus; setAsAmountText passes them in the opposite order.
        String text = AppHolder.getInstance().formatString(R.string.bonus_giving_consume, AmountConverter.toYuan(ruleData.amount), ruleData.bonus);
        consumeText.set(text);
    }

    public void setConsumeVisible(String isActive) {
        consumeVisible.set(FlagUtils.isOne(isActive));
    }

    public void setAsAmountText(BonusRuleListResponse.Rule ruleData) {
        String text = AppHolder.getInstance().formatString(R.string.bonus_as_amount, ruleData.bonus, AmountConverter.toYuan(ruleData.amount));
        asAmountText.set(text);
    }

    public void setAsAmountVisible(String isActive) {
        asAmountVisible.set(FlagUtils.isOne(isActive));
    }

    /**
     * Returns the first loaded rule of the given type, or null when no list has been loaded or
     * none matches. TextUtils.equals also lets a null type match a null businessType.
     */
    public BonusRuleListResponse.Result findResultByType(String type) {
        if (ruleResults != null) {
            for (BonusRuleListResponse.Result result : ruleResults) {
                if (TextUtils.equals(type, result.businessType)) {
                    return result;
                }
            }
        }
        return null;
    }

}
