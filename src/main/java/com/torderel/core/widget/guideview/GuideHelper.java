/*
 * Static helpers for a guide overlay. One wraps a provider's view in wrap-content MaskView layout
 * params that carry the provider's four margins. The other gives a view's bounds in window
 * coordinates, shifted by an offset.
 */
package com.torderel.core.widget.guideview;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

class GuideHelper {
    static View createGuideView(LayoutInflater mInflater, GuideViewProvider guideViewProvider) {
        View guideView = guideViewProvider.createView(mInflater);
        MaskView.LayoutParams lp = new MaskView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = guideViewProvider.getRightMargin();
        lp.bottomMargin = guideViewProvider.getBottomMargin();
        lp.leftMargin = guideViewProvider.getLeftMargin();
        lp.topMargin = guideViewProvider.getTopMargin();
        guideView.setLayoutParams(lp);
        return guideView;
    }

    static Rect getViewRect(View view, int offsetX, int offsetY) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        Rect rect = new Rect();
        // The measured size is used, so the view must already be measured. A view at window
        // position (100, 200) measuring 50 by 30, with offsets (0, 60), gives the rect (100, 140,
        // 150, 170).
        rect.set(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
        rect.offset(-offsetX, -offsetY);
        return rect;
    }
}
