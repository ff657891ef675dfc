/*
 * Backs one rule row. bindRule keeps the rule and formats its recharge and present amounts, both
 * in cents, into the store_value_rule_item_text string. openDetails opens the details screen for
 * that rule, so bindRule must run first, or a null rule is passed.
 */
package com.torderel.storevalue.presenter;

import android.databinding.ObservableField;
import android.view.View;

import com.torderel.storevalue.AmountUtils;
import com.torderel.storevalue.StoreValueContext;
import com.torderel.storevalue.StoreValueDetailsActivity;
import com.torderel.storevalue.io.model.Rule;
import com.torderel.storevalue.R;

public class RuleItemViewModel {
    public RuleItemViewModel() {
    }

    public final ObservableField<Boolean> selected = new ObservableField<>(false);

    public void setSelected(boolean selected) {
        this.selected.set(selected);
    }

    public final ObservableField<String> text = new ObservableField<>();

    private Rule rule;

    public void bindRule(Rule rule) {
        this.rule = rule;
        long rechargeCents = this.rule.rechargeAmount;
        long presentCents = this.rule.presenterAmount;
        String textStr = StoreValueContext.getInstance().getFormattedString(R.string.store_value_rule_item_text, AmountUtils.formatCents(rechargeCents), AmountUtils.formatCents(presentCents));
        text.set(textStr);

    }

    public void openDetails(View view) {
        StoreValueDetailsActivity.start(view.getContext(), rule);
    }
}
