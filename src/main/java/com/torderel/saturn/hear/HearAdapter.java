/*
 * Holds the HearMessage items of the hear list in memory, newest last. addMessage appends an item,
 * reports the insertion and also refreshes the previous last row, because bindHolder tells each
 * row's HearItemViewModel whether it is the newest, which changes the time it shows. The list is
 * capped: once it holds 500 items, the oldest 250 are removed before the next add.
 */
package com.torderel.saturn.hear;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torderel.saturn.R;
import com.torderel.saturn.binding.ItemHearBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HearAdapter extends RecyclerView.Adapter {

    /**
     * Initial capacity matches the 500-item cap checked in trimMessages.
     */
    private List<HearMessage> messages = new ArrayList<>(500);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((HearViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void addMessage(HearMessage message) {
        // Trimming runs before the null check, so even an ignored message can trigger it.
        trimMessages();
        if (message != null && message.messageContent != null) {
            messages.add(message);
            // Example: going from 3 to 4 items inserts row 3 and rebinds row 2 so it stops showing
            // the newest-item time.
            notifyItemInserted(getItemCount() - 1);
            if (getItemCount() >= 2) {
                notifyItemChanged(getItemCount() - 2);
            }
        }
    }

    private void trimMessages() {
        // Example: at 500 items the first 250 are removed and reported as range 0 to 249, leaving
        // 250, so the next add gives 251.
        if (messages != null && messages.size() >= 500) {
            int count = 0;
            Iterator<HearMessage> iterator = messages.iterator();
            while (iterator.hasNext()) {
                if (count++ < 250) {
                    iterator.next();
                    iterator.remove();
                } else {
                    break;
                }
            }
            notifyItemRangeRemoved(0, 250);
        }
    }

    public HearViewHolder createHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent);
    }

    public void bindHolder(HearViewHolder holder, int position) {
        // A position equal to the last index marks the row as the newest.
        holder.binding.getViewModel()
                .bind(messages.get(position), position == getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    private HearViewHolder inflateHolder(ViewGroup parent) {
        ItemHearBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_hear,
                parent,
                false);
        // Each holder owns one view model, which bind overwrites on every rebind.
        binding.setViewModel(new HearItemViewModel());
        return new HearViewHolder(binding);
    }


    static class HearViewHolder extends RecyclerView.ViewHolder {

        public ItemHearBinding binding;

        HearViewHolder(final ItemHearBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
