/*
 * Loads the rule list for the manage activity. Every outcome ends the activity's refresh if it is
 * still live. On success, hasRules is updated before the list is handed to the activity. loading
 * is changed only through setLoading and is not driven by the request.
 */
package com.torderel.storevalue.presenter;

import android.databinding.ObservableField;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.exceptions.HttpException;
import com.torderel.storevalue.StoreValueManageActivity;
import com.torderel.storevalue.io.StoreValueDataSource;
import com.torderel.storevalue.io.StoreValueUiAction;
import com.torderel.storevalue.io.model.Rule;

import java.util.List;

public class RuleListViewModel {
    public RuleListViewModel(StoreValueManageActivity activity) {
        this.activity = activity;
    }

    public final ObservableField<Boolean> loading = new ObservableField<>(false);

    public void setLoading(boolean loading) {
        this.loading.set(loading);
    }

    public final ObservableField<Boolean> hasRules = new ObservableField<>(false);

    private StoreValueManageActivity activity;
    private StoreValueUiAction<List<Rule>> ruleAction = new StoreValueUiAction<List<Rule>>() {
        @Override
        public void onSuccess(List<Rule> rules) {
            handleRules(rules);
        }

        public void handleRules(List<Rule> rules) {
            if (dismissLoadingIfAttached()) {
                // A null or empty list makes hasRules false, and the list, even when null, is
                // still passed to showRules.
                hasRules.set(rules != null && rules.size() > 0);
                activity.showRules(rules);
            }
        }

        @Override
        public void onNetWorkException(HttpException e) {
            super.onNetWorkException(e);
            dismissLoadingIfAttached();
        }

        @Override
        public void onBusinessFailed(HttpException e) {
            super.onBusinessFailed(e);
            dismissLoadingIfAttached();
        }

        @Override
        public void onUnExpectedException(Throwable e) {
            super.onUnExpectedException(e);
            dismissLoadingIfAttached();
        }
    };


    public void attach(BaseActivity activity) {
        ruleAction.attach(activity);
    }

    public void detach() {
        ruleAction.detatch();
    }

    public void loadRules() {
        StoreValueDataSource.getInstance().getRulesList(ruleAction);
    }

    /**
     * Checks that the activity is non-null and not finishing before calling finishRefresh. The
     * result tells handleRules whether it may update the screen.
     */
    private boolean dismissLoadingIfAttached() {
        if (activity != null && !activity.isFinishing()) {
            activity.finishRefresh();
            return true;
        }
        return false;
    }
}
