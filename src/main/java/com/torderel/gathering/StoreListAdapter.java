/*
 * Supplies stores to an AdapterView and binds each row through ItemMainStoreBinding and a
 * StoreItemViewModel. setStores records the selected name and then replaces or appends the data.
 * Every notifyDataSetChanged then flags the matching store and moves it to the top before the view
 * reads rows. getView rebinds recycled rows.
 */
package com.torderel.gathering;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torderel.gathering.binding.ItemMainStoreBinding;
import com.torderel.gathering.io.model.StoreResponse.Store;
import com.torderel.gathering.viewmodel.StoreItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class StoreListAdapter extends BaseAdapter {

    private List<Store> stores = new ArrayList<Store>();

    private String selectedStoreName;

    public StoreListAdapter(Context context) {
    }

    public void setStores(List<Store> stores, String selectedStoreName, boolean overrides) {
        // The name is stored even when stores is null, but then no refresh runs, so it shows only
        // after the next notifyDataSetChanged.
        this.selectedStoreName = selectedStoreName;
        if (stores != null) {
            if (overrides) {
                this.stores.clear();
            }
            this.stores.addAll(stores);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return stores.size();
    }

    @Override
    public Object getItem(int position) {
        return getStore(position);
    }

    public Store getStore(int position) {
        return stores.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, and positions shift whenever the selected store is moved to the top.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ItemMainStoreBinding binding;
        if (view == null) {
            binding = ItemMainStoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            binding.setViewModel(new StoreItemViewModel());
        }
        else {
            binding = DataBindingUtil.bind(view);
        }
        binding.getViewModel().bind(getStore(position));
        return binding.getRoot();
    }

    /**
     * Marks the store matching the selected name and moves it to the top of the list.
     */
    @Override
    public void notifyDataSetChanged() {
        int position = -1;
        // Example: stores [A, B, C] with selected name C flags only C and then become [C, A, B].
        // Duplicate names are all flagged, but only the last one moves. Each storeName must be
        // non-null.
        for (int i = 0; i < getCount(); i++) {
            if (getStore(i).storeName.equals(selectedStoreName)) {
                position = i;
                getStore(i).isSelect = true;
            }
            else {
                getStore(i).isSelect = false;
            }
        }
        if (position != -1) {
            Store store = getStore(position);
            stores.remove(position);
            stores.add(0, store);
        }
        super.notifyDataSetChanged();
    }

    /**
     * Nothing is refreshed here; call notifyDataSetChanged for the flag and the order to follow.
     */
    public void setSelectedStoreName(String storeName) {
        selectedStoreName = storeName;
    }
}
