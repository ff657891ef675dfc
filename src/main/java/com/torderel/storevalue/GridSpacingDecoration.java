/*
 * Item decoration for a three-column grid: every cell gets a 10dp gap on its left and bottom,
 * except cells in the first column, which sit flush left.
 */
package com.torderel.storevalue;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torderel.wallet.kits.photo.DensityUtils;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public GridSpacingDecoration(Context context) {
        this.spacing = DensityUtils.dipToPx(context, 10.0F);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.bottom = spacing;
        // Positions 0, 3 and 6 give remainder 0; NO_POSITION (-1) gives -1 and keeps the gap.
        int position = parent.getChildAdapterPosition(view);
        // first item of every row of three has no left spacing
        if (position % 3 == 0) {
            outRect.left = 0;
        }
    }
}
