/*
 * Keeps a row's data binding so the adapter can set its variables at bind time; the row view is
 * the binding's root.
 */
package com.torderel.membercard.adapter;

import android.support.v7.widget.RecyclerView;

import com.torderel.membercard.databinding.ItemLevelMemberCardListBinding;

/**
 * One row of the level card list.
 */
public class MemberCardViewHolder extends RecyclerView.ViewHolder {
    public final ItemLevelMemberCardListBinding binding;

    public MemberCardViewHolder(ItemLevelMemberCardListBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
