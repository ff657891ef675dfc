/*
 * Holds the view of a divider row, which binds no data and keeps no state.
 */
package com.torderel.saturn.home.adapter.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerViewHolder extends RecyclerView.ViewHolder {
    public DividerViewHolder(View itemView) {
        super(itemView);
    }
}
