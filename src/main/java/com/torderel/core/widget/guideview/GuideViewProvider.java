package com.torderel.core.widget.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * To provide custom view for GuideFragment.
 */

public interface GuideViewProvider {

    /**
     * Return your custom View
     */
    View createView(LayoutInflater layoutInflater);

    /**
     * @return the aligning margin in left
     */
    int getLeftMargin();

    /**
     * @return the aligning margin in top
     */
    int getTopMargin();

    /**
     * @return the aligning margin in right
     */
    int getRightMargin();

    /**
     * @return the aligning margin in bottom
     */
    int getBottomMargin();
}
