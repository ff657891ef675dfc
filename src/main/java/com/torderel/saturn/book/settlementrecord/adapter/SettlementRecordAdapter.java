/*
 * A ListView adapter for settlement query rows, with paged loading and a trailing footer row.
 * setItems loads a first page and replaces the old data, and updateItems with pageChange true
 * appends later pages. A footer item with viewType -1 is added when a first page holds fewer than
 * 10 items or a later page is empty. footerAdded keeps a second footer out. getView inflates, or
 * reuses, a data-binding layout chosen by row type.
 */
package com.torderel.saturn.book.settlementrecord.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torderel.databinding.ItemFootBinding;
import com.torderel.databinding.ItemSettlementViewBinding;
import com.torderel.saturn.book.settlementrecord.item.SettlementQueryItem;

import java.util.ArrayList;
import java.util.List;

public class SettlementRecordAdapter extends BaseAdapter {

    private final int itemType = 0;

    private final int footerType = -1;

    private List<SettlementQueryItem> items;

    private ItemSettlementViewBinding itemBinding;

    private ItemFootBinding footBinding;

    private boolean footerAdded;

    public SettlementRecordAdapter() {
        items = new ArrayList<>();
    }

    /**
     * items must be non-null. For example, a first page of 4 yields 5 rows, the last a footer. A
     * first page of exactly 10 has no footer until a following page comes back empty.
     */
    public void updateItems(List<SettlementQueryItem> items, boolean pageChange) {

        if (pageChange) {
            if (items.size() <= 0) {
                SettlementQueryItem footer = new SettlementQueryItem(null);
                footer.setViewType(-1);
                // Repeated empty pages add the footer only once.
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
            // The clear removed any previous footer, so the flag starts over.
            footerAdded = false;
            this.items.addAll(items);
            if (items.size() < 10) {
                SettlementQueryItem footer = new SettlementQueryItem(null);
                footer.setViewType(-1);
                this.items.add(footer);
                footerAdded = true;
            }
            this.notifyDataSetChanged();
        }
    }

    public void setItems(List<SettlementQueryItem> items) {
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

    public SettlementQueryItem getItemAt(int i) {
        return items != null ? items.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Footer rows are the items whose getViewType() returns -1.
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
                    itemBinding = ItemSettlementViewBinding.inflate(inflater, parent, false);
                } else {
                    // A recycled row already holds its binding, so it is fetched with
                    // DataBindingUtil.getBinding rather than inflated again.
                    itemBinding = (ItemSettlementViewBinding) DataBindingUtil.getBinding(convertView);
                }
                // Each data row binds its SettlementQueryItem as the item variable.
                itemBinding.setItem(items.get(position));
                break;
            case footerType:
                if (convertView == null) {
                    footBinding = ItemFootBinding.inflate(inflater, parent, false);
                } else {
                    footBinding = (ItemFootBinding) DataBindingUtil.getBinding(convertView);
                }
                // The footer binds no data.
                break;
        }

        // itemBinding and footBinding only pass the binding chosen in the switch to this return,
        // so the root returned matches this position.
        View view = getItemViewType(position)==itemType?itemBinding.getRoot():footBinding.getRoot();
        return view;
    }
}
