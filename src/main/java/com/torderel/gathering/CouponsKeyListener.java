/*
 * Forwards a view's key events to CouponsActivity.onDeleteKey and returns its answer. When the
 * activity returns true, the event counts as consumed and goes no further.
 */
package com.torderel.gathering;

import android.view.KeyEvent;
import android.view.View;

final class CouponsKeyListener implements View.OnKeyListener {
    /**
     * Strong reference, so any view holding this listener also keeps the activity reachable.
     */
    private final CouponsActivity activity;

    private CouponsKeyListener(CouponsActivity activity) {
        this.activity = activity;
    }

    public static View.OnKeyListener create(CouponsActivity activity) {
        return new CouponsKeyListener(activity);
    }

    @Override public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean success = activity.onDeleteKey(view, keyCode, event);
        return success;
    }
}
