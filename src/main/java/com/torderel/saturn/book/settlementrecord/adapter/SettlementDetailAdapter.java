/*
 * Feeds settlement item view models to a list view, with an optional trailing foot row marked by
 * type TYPE_FOOT. setData either replaces the list on refresh or appends to it on load-more, and
 * decides whether to add the foot. getItemViewType reads each item's type, and getView inflates or
 * reuses the matching data binding. HaveFoot records whether the list already holds a foot row, so
 * that row appears at most once until the next refresh.
 */
package com.torderel.saturn.book.settlementrecord.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torderel.books.databinding.ItemFootBinding;
import com.torderel.books.databinding.ItemSettlementDetailViewBinding;
import com.torderel.saturn.book.settlementrecord.viewmodel.SettlementItemDetailViewModel;

import java.util.ArrayList;
import java.util.List;

public class SettlementDetailAdapter extends BaseAdapter {
    private final int TYPE_CONTENT = 0;       //内容
    private final int TYPE_FOOT = -1; //底部
    private ItemSettlementDetailViewBinding binding;
    private ItemFootBinding binding_foot;
    private List<SettlementItemDetailViewModel> item_list = new ArrayList<>();
    /**
     * True while item_list ends with a foot row; it is reset only by a refresh.
     */
    private boolean HaveFoot;

    public SettlementDetailAdapter() {
    }

    /**
     * On refresh, 7 items give 8 rows (7 plus the foot), while 10 or more get no foot. On
     * load-more, an empty page adds the foot only if none is present, and a non-empty page is
     * appended after any existing rows.
     */
    public void setData(List<SettlementItemDetailViewModel> datas, boolean isLoadMore) {
        //上拉加载
        if (isLoadMore) {
            // datas is read with size() directly, so it must not be null.
            if (datas.size() <= 0) {
                SettlementItemDetailViewModel item = new SettlementItemDetailViewModel(null, null);
                item.setType(TYPE_FOOT);
                if (!HaveFoot) {
                    item_list.add(item);
                    HaveFoot = true;
                }
            } else {
                item_list.addAll(datas);
            }
            notifyDataSetChanged();
            //下拉刷新
        } else {
            // Clearing the rows drops any old foot, so HaveFoot is reset before a new foot may be
            // added.
            item_list.clear();
            HaveFoot = false;
            item_list.addAll(datas);
            if (datas.size() < 10) {
                SettlementItemDetailViewModel item = new SettlementItemDetailViewModel(null, null);
                item.setType(TYPE_FOOT);
                item_list.add(item);
                HaveFoot = true;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Always treated as a refresh, so the list is replaced and the under-10 foot rule applies.
     */
    public void replaceData(List<SettlementItemDetailViewModel> item_list) {
        this.setData(item_list, false);
    }


    @Override
    public int getCount() {
        return item_list != null ? item_list.size() : 0;
    }

    @Override
    public SettlementItemDetailViewModel getItem(int position) {
        return item_list != null ? item_list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Foot items report -1 and all other items 0.
        return item_list != null ? (item_list.get(position).getType() == TYPE_FOOT ? TYPE_FOOT : TYPE_CONTENT) : (-1000);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int type = getItemViewType(position);
        switch (type) {

            case TYPE_CONTENT:
                // A null convertView means inflating a new row; otherwise the binding already
                // attached to the recycled view is fetched.
                if (convertView == null) {
                    binding = ItemSettlementDetailViewBinding.inflate(inflater, parent, false);
                } else {
                    binding = DataBindingUtil.getBinding(convertView);
                }
                // Only content rows get a view model; the foot row is shown as inflated.
                binding.setViewModel(item_list.get(position));
                break;
            case TYPE_FOOT:
                if (convertView == null) {
                    binding_foot = ItemFootBinding.inflate(inflater, parent, false);
                } else {
                    binding_foot = DataBindingUtil.getBinding(convertView);
                }
                break;
        }
        // The shared binding fields hold whichever row was handled last, so the root returned is
        // the one just set above.
        return type == TYPE_CONTENT ? binding.getRoot() : binding_foot.getRoot();
    }
}
