/*
 * Shows store names and numbers from StoreNameListResponse entries in a single-row-type
 * BaseAdapter. setStoreNames updates the backing list and notifies observers. getView inflates an
 * ItemStoreBinding with a fresh StoreSelectViewModel for new rows, reuses the binding and its view
 * model for recycled rows, and then writes the name and number for the current position.
 */
package com.torderel.saturn.book.orderrecord;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torderel.databinding.ItemStoreBinding;
import com.torderel.saturn.book.io.model.StoreNameListResponse;
import com.torderel.saturn.book.orderrecord.viewmodel.StoreSelectViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单记录门店列表
 */
public class StoreNameAdapter extends BaseAdapter {

    private List<StoreNameListResponse.ListInfo> storeNames;
    private Context context;


    private LayoutInflater inflater;
    private ItemStoreBinding itemBinding;

    public StoreNameAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        storeNames = new ArrayList<>();
    }

    public void setStoreNames(List<StoreNameListResponse.ListInfo> storeNames, boolean append) {
        if (storeNames != null) {
            // A null list is ignored. When append is true the current entries are cleared first,
            // so the call replaces them; when false the new entries go after the old ones.
            if (append) this.storeNames.clear();
            this.storeNames.addAll(storeNames);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        return storeNames.size();
    }

    @Override
    public Object getItem(int position) {
        return storeNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Both overrides keep the BaseAdapter defaults of one view type, with type 0 for every
        // position.
        return super.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            itemBinding = ItemStoreBinding.inflate(inflater, parent, false);
            // A view model is created only when a row is inflated, and it stays with that binding,
            // so recycled rows reuse it.
            StoreSelectViewModel viewModel = new StoreSelectViewModel();
            itemBinding.setItem(viewModel);
        } else {
            itemBinding = DataBindingUtil.getBinding(convertView);
        }
        // Name and number are rewritten on every call, so a recycled row never keeps the previous
        // position's store.
        itemBinding.getItem().setStoreName(storeNames.get(position).storeName);
        itemBinding.getItem().setStoreNo(storeNames.get(position).storeNo);
        return itemBinding.getRoot();
    }
}
