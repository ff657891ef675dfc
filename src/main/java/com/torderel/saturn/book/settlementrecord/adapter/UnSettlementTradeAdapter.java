/*
 * Shows a list of SettlementItem rows with the item_unsettlement_trade layout through the base
 * binding adapter, and sets each row under BindingIds.activityVariableId. The constructor also
 * runs updateItems with false on the given list.
 */
package com.torderel.saturn.book.settlementrecord.adapter;

import com.torderel.saturn.R;
import com.torderel.binding.BindingIds;
import com.torderel.saturn.book.adapter.BindingViewHolder;
import com.torderel.saturn.book.settlementrecord.item.SettlementItem;

import java.util.List;

public class UnSettlementTradeAdapter extends BindingViewHolder.BaseBindingAdapter<SettlementItem> {

    public UnSettlementTradeAdapter(List<SettlementItem> items) {
        super(items);
        updateItems(items, false);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_unsettlement_trade;
    }

    @Override
    public int getItemVariableId() {
        return BindingIds.activityVariableId;
    }
}
