/*
 * A ListView adapter for settlement detail rows, with paged loading and a trailing footer row.
 * setItems replaces the data with a first page, and updateItems with pageChange true appends later
 * pages. A footer item, marked with viewType -1, is added when a first page has fewer than 10
 * items or a later page comes back empty. footerAdded stops it from being added twice. getView
 * inflates, or reuses, a data-binding layout for each row type.
 */
package com.torderel.saturn.book.settlementrecord.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torderel.databinding.ItemFootBinding;
import com.torderel.databinding.ItemSettlementDetailViewBinding;
import com.torderel.saturn.book.settlementrecord.item.SettlementDetailItem;

import java.util.ArrayList;
import java.util.List;

public class SettlementAdapter extends BaseAdapter {

    private final int itemType = 0;

    private final int footerType = -1;

    private List<SettlementDetailItem> items;

    private ItemSettlementDetailViewBinding detailBinding;

    private ItemFootBinding footBinding;

    private boolean footerAdded;

    public SettlementAdapter() {
        this.items = new ArrayList<>();
    }

    /**
     * items must be non-null. For example, a first page of 7 gives 8 rows ending in a footer. A
     * first page of 10 gives no footer, and the footer appears once the next page arrives empty.
     */
    public void updateItems(List<SettlementDetailItem> items, boolean pageChange) {
        if (pageChange) {
            if (items.size() <= 0) {
                SettlementDetailItem footer = new SettlementDetailItem(null, null);
                footer.setViewType(-1);
                if (!footerAdded) {
                    this.items.add(footer);
                    footerAdded = true;
                }

            } else {
                this.items.addAll(items);
            }
            this.notifyDataSetChanged();
        } else {
            this.items.clear();
            // Clearing the list drops any old footer, so the flag is reset before deciding afresh.
            footerAdded = false;
            this.items.addAll(items);
            if (items.size() < 10) {
                SettlementDetailItem footer = new SettlementDetailItem(null, null);
                footer.setViewType(-1);
                this.items.add(footer);
                footerAdded = true;
            }
            this.notifyDataSetChanged();
        }
    }

    public void setItems(List<SettlementDetailItem> items) {
        this.updateItems(items, false);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    public SettlementDetailItem getItemAt(int i) {
        return items != null ? items.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows marked -1 map to footerType, and every other row maps to itemType.
        return items != null ? (items.get(position).getViewType() == -1 ? footerType : itemType) : -1000;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (getItemViewType(position)) {
            case itemType:
                if (convertView == null) {
                    detailBinding = ItemSettlementDetailViewBinding.inflate(inflater, parent, false);
                } else {
                    // A recycled row already carries its binding, which DataBindingUtil.getBinding
                    // looks up instead of inflating again.
                    detailBinding = (ItemSettlementDetailViewBinding) DataBindingUtil.getBinding(convertView);
                }
                // Each detail row binds its own SettlementDetailItem as the record variable.
                detailBinding.setRecord(items.get(position));
                break;
            case footerType:
                if (convertView == null) {
                    footBinding = ItemFootBinding.inflate(inflater, parent, false);
                } else {
                    footBinding = (ItemFootBinding) DataBindingUtil.getBinding(convertView);
                }
                // The footer layout binds no data, so nothing is set on it.
                break;
        }

        // The binding fields only carry the binding chosen in the switch to this line, so the
        // returned root belongs to the row at position.
        View view =getItemViewType(position ) == itemType ?detailBinding.getRoot():footBinding.getRoot();
        return view;
    }
}
