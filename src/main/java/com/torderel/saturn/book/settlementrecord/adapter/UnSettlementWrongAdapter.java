/*
 * Shows a list of WrongOrderItem rows with the item_unsettlement_wrong layout through the base
 * binding adapter, and sets each row under BindingIds.activityVariableId. The constructor also
 * runs updateItems with false on the given list.
 */
package com.torderel.saturn.book.settlementrecord.adapter;

import com.torderel.saturn.R;
import com.torderel.binding.BindingIds;
import com.torderel.saturn.book.adapter.BindingViewHolder;
import com.torderel.saturn.book.settlementrecord.item.WrongOrderItem;

import java.util.List;

public class UnSettlementWrongAdapter extends BindingViewHolder.BaseBindingAdapter<WrongOrderItem> {

    public UnSettlementWrongAdapter(List<WrongOrderItem> items) {
        super(items);
        updateItems(items, false);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_unsettlement_wrong;
    }

    @Override
    public int getItemVariableId() {
        return BindingIds.activityVariableId;
    }
}
