package com.torderel.core.widget.library.internal;

import android.view.View;

/**
 * Single-method hook for installing the view shown when the refreshable view has no content.
 */
public interface EmptyViewDelegate {

    /**
     * Sets the view to be displayed when the refreshable view is empty.
     *
     * @param emptyView View to be added as EmptyView.
     */
    void setEmptyViewInternal(View emptyView);


}
