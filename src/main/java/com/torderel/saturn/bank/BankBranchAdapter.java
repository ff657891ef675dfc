/*
 * Backs a list view of SubOption rows. Each getView inflates or rebinds an item binding, attaches
 * a new BankItemViewModel that shares the adapter's single BankItemListener, and loads the row's
 * option into it through selectProvince. setItems, from SubOptionAdapter, swaps the whole list and
 * refreshes the view.
 */
package com.torderel.saturn.bank;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torderel.saturn.binding.ItemBankBranchBinding;

import java.util.List;

public class BankBranchAdapter extends BaseAdapter implements SubOptionAdapter {
    private List<SubOption> items;
    private final BankItemListener listener;

    public BankBranchAdapter(List<SubOption> items, BankItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The constructor keeps items as given, so a null initial list makes this call throw.
        return this.items.size();
    }

    public SubOption getItemAt(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public Object getItem(int position) {
        return this.getItemAt(position);
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        SubOption bankItem = this.getItemAt(i);
        ItemBankBranchBinding binding;
        if (view == null) {
            binding = ItemBankBranchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        } else {
            // A recycled row gets its existing binding back from DataBindingUtil.bind instead of
            // being inflated again.
            binding = (ItemBankBranchBinding) DataBindingUtil.bind(view);
        }

        // A fresh view model is made on every call, so nothing from the recycled row's previous
        // option carries over.
        BankItemViewModel viewModel = new BankItemViewModel(this.listener);
        binding.setBankBranchItem(viewModel);
        viewModel.selectProvince(bankItem);
        return binding.getRoot();
    }

    @Override
    public void setItems(List<SubOption> items) {
        this.applyItems(items);
    }

    private void applyItems(List<SubOption> items) {
        // A null list is ignored and the current rows stay. An empty list replaces them, and no
        // rows are shown.
        if (items != null) {
            this.items = items;
            this.notifyDataSetChanged();
        }

    }
}
