/*
 * Declares the setters for a pull-to-refresh loading header: the last-updated label, the loading
 * drawable, the labels shown while pulling, refreshing and after release, and the text typeface.
 */
package com.torderel.core.widget.library;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout {
    void setLastUpdatedLabel(CharSequence label);

    void setLoadingDrawable(Drawable drawable);

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);

    void setTextTypeface(Typeface tf);
}
