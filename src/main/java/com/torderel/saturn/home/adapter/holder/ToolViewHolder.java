/*
 * Holder for a ToolView row that turns a list of HomeItem into tool entries and reports the
 * HomeItem of a selected entry to its listener.
 */
package com.torderel.saturn.home.adapter.holder;

import android.support.v7.widget.RecyclerView;

import com.torderel.saturn.home.model.HomeItem;
import com.torderel.saturn.view.ToolView;

import java.util.List;

public class ToolViewHolder extends RecyclerView.ViewHolder implements ToolView.ToolItemListener{

    private ToolView toolView;
    private List<HomeItem> items;
    public OnItemClickListener listener;

    public ToolViewHolder(ToolView view) {
        super(view);

        toolView = view;
    }

    /**
     * Clears the ToolView first so a recycled holder drops the entries of its previous row. Each
     * entry is keyed by the item's _id as a string, so _id 7 gives "7", and this holder is its
     * selection listener.
     */
    public void bind(List<HomeItem> items) {
        this.items = items;
        toolView.clearItems();
        ToolView.ToolItem item;
        for (HomeItem i : this.items) {
            ToolView.ToolItemView holder = new ToolView.ToolItemView(i);
            item = new ToolView.ToolItem("" + i._id, holder, this);
            toolView.addItem(item);
        }
    }

    @Override
    public void onItemSelected(ToolView.ToolItem toolItem) {
        // Unwraps the HomeItem stored in the entry's ToolItemView. The listener must already be
        // set.
        listener.onItemClick(toolItem.getHolder().getItem());
    }

    public interface OnItemClickListener {
        void onItemClick(HomeItem item);
    }
}
