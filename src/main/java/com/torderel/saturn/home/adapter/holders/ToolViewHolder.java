/*
 * Fills a ToolView with one entry per home item and reports the item behind a tapped entry to a
 * listener. setModel clears the view's entries before rebuilding them, so each bind replaces the
 * earlier entries rather than adding to them.
 */
package com.torderel.saturn.home.adapter.holders;

import android.support.v7.widget.RecyclerView;

import com.torderel.saturn.home.model.HomeItem;
import com.torderel.saturn.view.ToolView;

import java.util.List;

public class ToolViewHolder extends RecyclerView.ViewHolder implements ToolView.OnClickListener {
    private ToolView itemView;
    private List<HomeItem> mToolItem;

    public OnItemClickListener mClickListener;

    public ToolViewHolder(ToolView itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        mClickListener = clickListener;
    }

    public void setModel(List<HomeItem> list) {
        mToolItem = list;
        itemView.clearItems();
        for (HomeItem fixed : mToolItem) {
            ToolView.ViewResource resource = new ToolView.ViewResource(fixed);
            // The entry id is the item's _id turned into a string by concatenation, and this
            // holder is the click listener of every entry.
            ToolView.ViewItem mFixedItem = new ToolView.ViewItem("" + fixed._id, resource, this);
            itemView.addItem(mFixedItem);
        }
    }

    @Override
    public void onClick(ToolView.ViewItem viewItemItem) {
        // The item is read back from the tapped entry's resource, so the stored list is not
        // consulted on click. The listener must already be set.
        mClickListener.onClick(viewItemItem.getResource().getTool());
    }

    public interface OnItemClickListener {
        void onClick(HomeItem item);
    }
}
