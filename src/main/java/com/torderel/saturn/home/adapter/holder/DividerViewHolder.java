/*
 * Holder for the divider row; it binds no data and only wraps the inflated view.
 */
package com.torderel.saturn.home.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerViewHolder extends RecyclerView.ViewHolder {

    public DividerViewHolder(View view) {
        super(view);
    }
}
