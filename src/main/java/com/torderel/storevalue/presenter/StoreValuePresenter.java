/*
 * Drives the stored-value top-up screen. It checks rule validity, loads the rule list and looks up
 * a member, storing the results in bindable flags and texts for the layout. Server replies arrive
 * on three StoreValueUiAction callbacks, each ignored once the activity is finishing, and amount
 * input arrives as AmountInput bus events. The cached rules set the bonus shown on the confirm
 * button, and onConfirm hands the latest input text to StoreValueRechargeManager. detachActivity
 * ends the bus subscription.
 */
package com.torderel.storevalue.presenter;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.widget.AmountConverter;
import com.torderel.storevalue.AmountUtils;
import com.torderel.storevalue.StoreValueActivity;
import com.torderel.storevalue.StoreValueRechargeManager;
import com.torderel.storevalue.bus.AmountInput;
import com.torderel.storevalue.bus.BusFactory;
import com.torderel.storevalue.R;
import com.torderel.storevalue.io.StoreValueDataSource;
import com.torderel.storevalue.io.StoreValueUiAction;
import com.torderel.storevalue.io.model.Member;
import com.torderel.storevalue.io.model.Rule;

import java.util.List;

public class StoreValuePresenter {

    /**
     * Null until rulesCallback succeeds; until then computePresenterAmount returns an empty bonus.
     */
    private List<Rule> rules;
    /**
     * Holds the last text from an AmountInput event, which is passed to startRecharge on confirm;
     * it is null before any input.
     */
    private String appCode;

    public final ObservableField<Boolean> isRuleInvalid = new ObservableField<>(false);
    public final ObservableField<Boolean> isSearching = new ObservableField<>(false);
    public final ObservableField<Boolean> isMemberFound = new ObservableField<>(false);
    public final ObservableField<Boolean> isAmountLocked = new ObservableField<>(false);

    /**
     * Starts enabled and is recomputed only when setRuleAvailable, setMemberFound or
     * setAmountLocked is called.
     */
    public final ObservableField<Boolean> isConfirmEnabled = new ObservableField<>(true);
    public final ObservableField<Boolean> isMemberInfoVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> isRechargeVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> isRuleAvailable = new ObservableField<>(false);

    public final ObservableField<String> nameText = new ObservableField<>();
    public final ObservableField<String> mobileText = new ObservableField<>();
    public final ObservableField<String> balanceText = new ObservableField<>();
    public final ObservableField<String> avatarUrl = new ObservableField<>();
    public final ObservableField<String> confirmText = new ObservableField<>();

    private StoreValueActivity activity;
    private io.reactivex.disposables.Disposable eventSubscription;

    private StoreValueUiAction<Integer> validityCallback = new StoreValueUiAction<Integer>() {
        @Override
        public void onSuccess(Integer result) {
            handleValidity(result);
        }

        public void handleValidity(Integer integer) {
            logging.core.api.Logger.i(integer);
            if (activity == null || activity.isFinishing()) {
                return;
            }

            // A result of 0 marks the rules invalid, and any other value clears the flag.
            isRuleInvalid.set(integer == 0);
        }
    };

    private StoreValueUiAction<Member> memberCallback = new StoreValueUiAction<Member>() {
        @Override
        public void onSuccess(Member result) {
            handleMember(result);
        }

        public void handleMember(Member member) {
            if (activity == null || activity.isFinishing()) {
                return;
            }

            activity.hideKeyboard();

            activity.updateState(true);

            setAvatarUrl(member.avatar);
            setName(member.name);
            setMobile(member.mobile);
            setBalance(member.balance);

            // The member id becomes the target of the next recharge, which onConfirm starts.
            StoreValueRechargeManager.getInstance().setChargeTargetId(member.id);
        }
    };

    private StoreValueUiAction<List<Rule>> rulesCallback = new StoreValueUiAction<List<Rule>>() {

        @Override
        public void onSuccess(List<Rule> result) {
            handleRules(result);
        }

        public void handleRules(List<Rule> ruleList) {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Cached before the activity shows the list, so the bonus lookup uses the same rules
            // the user sees.
            rules = ruleList;
            activity.showRules(ruleList);
        }
    };

    public StoreValuePresenter(StoreValueActivity activity) {
        this.activity = activity;
        // Each presenter opens its own subscription. detachActivity disposes of it; otherwise
        // events would keep reaching the presenter of a closed screen.
        eventSubscription = BusFactory.getSubject(AmountInput.class).subscribe(event -> handleRechargeEvent((AmountInput)event));
    }

    public void attachActivity(BaseActivity activity) {
        rulesCallback.attach(activity);
        validityCallback.attach(activity);
        memberCallback.attach(activity);
    }

    public void detachActivity() {
        rulesCallback.detatch();
        validityCallback.detatch();
        memberCallback.detatch();
        if (eventSubscription != null) {
            eventSubscription.dispose();
        }
    }

    public void checkValidity() {
        StoreValueDataSource.getInstance().isValid(validityCallback);
    }

    public void loadRules() {
        StoreValueDataSource.getInstance().getRulesList(rulesCallback);
    }

    public void searchMember(String mobile, String appCode) {
        // Searches when at least one of the two values is non-empty; when both are empty, no
        // request is sent.
        if (!TextUtils.isEmpty(mobile) || !TextUtils.isEmpty(appCode)) {
            StoreValueDataSource.getInstance().getMember(mobile, appCode, memberCallback);
        }
    }

    public void setRuleInvalid(boolean value) {
        isRuleInvalid.set(value);
    }

    public void setSearching(boolean value) {
        isSearching.set(value);
    }

    public void setMemberFound(boolean value) {
        isMemberFound.set(value);
        updateConfirmEnabled();
    }

    public void setMemberInfoVisible(boolean value) {
        isMemberInfoVisible.set(value);
    }

    public void setAmountLocked(boolean value) {
        isAmountLocked.set(value);
        updateConfirmEnabled();
    }

    /**
     * Enabled only when a rule is available, no member has been found and the amount is not
     * locked. For example, available true, found false and locked false gives enabled, and any
     * found member disables it.
     */
    public void updateConfirmEnabled() {
        if (isRuleAvailable.get()) {
            if (isMemberFound.get()) {
                isConfirmEnabled.set(false);
            } else {
                isConfirmEnabled.set(!isAmountLocked.get());
            }
        } else {
            isConfirmEnabled.set(false);
        }
    }

    public void setRechargeVisible(boolean value) {
        isRechargeVisible.set(value);
    }

    public void setRuleAvailable(boolean value) {
        isRuleAvailable.set(value);
        updateConfirmEnabled();
    }

    public void setAvatarUrl(String url) {
        this.avatarUrl.set(url);
    }

    public void setName(String name) {
        this.nameText.set(name);
    }

    public void setMobile(String mobile) {
        this.mobileText.set(mobile);
    }

    public void setBalance(long value) {
        String balance = AmountUtils.formatAmount(value);
        this.balanceText.set(activity.getString(R.string.member_balance, balance));
    }

    public void setConfirmText(String chargeText) {
        // An empty bonus text shows the plain confirm label; otherwise the bonus is placed into
        // confirm_text.
        this.confirmText.set(TextUtils.isEmpty(chargeText) ?
                activity.getString(R.string.confirm) :
                activity.getString(R.string.confirm_text, chargeText));
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    private void handleRechargeEvent(AmountInput event) {
        // With text, the input is stored, the recharge area is shown only for a valid amount, and
        // the confirm label is recomputed. Without text, the label shows the event's flag value
        // instead.
        if (event.hasText) {
            setAppCode(event.text);
            setRechargeVisible(AmountUtils.isAmount(event.text));
            setConfirmText(computePresenterAmount(event.text));
        } else {
            setConfirmText(String.valueOf(event.flag));
        }
    }

    private String computePresenterAmount(String rechargeAmount) {
        // When there are no rules or the input is not an amount, the result is an empty string,
        // which setConfirmText turns into the plain label; a zero amount gives the same.
        if (rules == null || !AmountUtils.isAmount(rechargeAmount)) {
            return "";
        }
        long rechargeCents = Long.parseLong(AmountConverter.toCents(rechargeAmount));
        if (rechargeCents == 0) {
            return "";
        }

        // Takes the bonus of the last rule whose threshold the amount reaches
        long presenter = 0;
        // Rules are scanned in list order, and a later matching rule overwrites an earlier one.
        // For thresholds of 10000 and 50000 cents with bonuses of 1000 and 8000, an input of 60000
        // gives 8000, 30000 gives 1000 and 5000 gives 0.
        for (Rule rule : rules) {
            presenter = rechargeCents >= rule.rechargeAmount ? rule.presenterAmount : presenter;
        }

        return AmountUtils.formatCents(presenter);
    }

    /**
     * Takes a View so that data binding can call it from a click.
     */
    public void onConfirm(View view) {
        StoreValueRechargeManager.getInstance().startRecharge(appCode);
    }
}
