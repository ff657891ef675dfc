/*
 * Feeds a RecyclerView with level card rows from a list it owns. setItems replaces the rows and
 * the brandAdmin flag and redraws every row. onBindViewHolder then pushes the holder as presenter,
 * the item and the flag into each row's binding.
 */
package com.torderel.membercard.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torderel.membercard.R;
import com.torderel.membercard.databinding.ItemLevelMemberCardListBinding;
import com.torderel.membercard.viewmodel.LevelCardViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Level card rows. Only a brand admin may put a card on sale or grant it; other roles only view.
 */
public class MemberCardAdapter extends RecyclerView.Adapter<MemberCardViewHolder> {
    /**
     * setItems copies the elements in, so later changes to the caller's list do not show until
     * setItems is called again.
     */
    private final List<LevelCardViewModel> items = new ArrayList<>();
    /**
     * One flag for every row; false until setItems first runs.
     */
    private boolean brandAdmin;

    public void setItems(List<LevelCardViewModel> cards, boolean brandAdmin) {
        items.clear();
        items.addAll(cards);
        this.brandAdmin = brandAdmin;
        // A full refresh, since both the rows and the flag may have changed.
        notifyDataSetChanged();
    }

    @Override
    public MemberCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLevelMemberCardListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_level_member_card_list, parent, false);
        return new MemberCardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MemberCardViewHolder holder, int position) {
        holder.binding.setPresenter(holder);
        holder.binding.setItem(items.get(position));
        // selected and expanded are both set from brandAdmin; no per-item state feeds them.
        holder.binding.setSelected(brandAdmin);
        holder.binding.setExpanded(brandAdmin);
        // Applies the bindings now rather than on the next frame, so a recycled row never shows
        // its previous card's values.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
