/*
 * Replaces the default smooth scroll with one LinearSmoothScroller whose time per pixel is tied to
 * screen density. smoothScrollToPosition retargets and restarts that single scroller on each call,
 * and it asks this layout manager for the direction to scroll.
 */
package com.torderel.saturn.hear;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class HearLinearLayoutManger extends LinearLayoutManager {

    private float scrollSpeed = 0.03f;
    private LinearSmoothScroller smoothScroller;

    public HearLinearLayoutManger(Context context) {
        super(context);
        // Replaces the initial 0.03. Example: at density 2 this is 0.6, and calculateSpeedPerPixel
        // returns 0.6 / 2 = 0.3 ms per pixel, so density cancels out and the pace is the same on
        // every screen.
        scrollSpeed = context.getResources().getDisplayMetrics().density * 0.3f;
        smoothScroller = new LinearSmoothScroller(context) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegates direction to the layout manager so the scroller knows whether to move
                // up or down.
                return HearLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return scrollSpeed / displayMetrics.density;
            }
        };
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
