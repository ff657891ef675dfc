/*
 * Feeds a ListView with BankInfo rows through data binding. Each getView call takes the item for
 * its position and either inflates a new ItemBankBinding or rebinds the recycled view. It then
 * attaches a fresh BankSelectPresenter that carries the item and the shared select listener.
 */
package com.torderel.saturn.bank;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torderel.saturn.binding.ItemBankBinding;

import java.util.List;

public class BankListAdapter extends BaseAdapter {
    private List<BankInfo> items;
    private final BankSelectListener selectListener;

    public BankListAdapter(List<BankInfo> items, BankSelectListener selectListener) {
        this.items = items;
        this.selectListener = selectListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public BankInfo getItemAt(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow items across setItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankInfo bankInfo = getItemAt(position);
        ItemBankBinding binding;
        if (convertView == null) {
            binding = ItemBankBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
        } else {
            binding = DataBindingUtil.bind(convertView);
        }

        // A new presenter per call keeps a recycled row from reporting the item it showed before.
        BankSelectPresenter presenter = new BankSelectPresenter(selectListener);
        binding.setBankItem(presenter);
        presenter.selectBankItem(bankInfo);
        return binding.getRoot();
    }

    public void setItems(List<BankInfo> newItems) {
        updateItems(newItems);
    }

    /**
     * A null list is ignored, and the previous items stay shown.
     */
    private void updateItems(List<BankInfo> newItems) {
        if (newItems != null) {
            items = newItems;
            notifyDataSetChanged();
        }
    }
}
