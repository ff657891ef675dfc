/*
 * Declares two ways to set a list's empty view, a public setter and an internal variant.
 */
package com.torderel.core.widget.library.internal;

import android.view.View;

public interface EmptyViewMethodAccessor {
    void setEmptyView(View emptyView);

    void setEmptyViewInternal(View emptyView);
}
