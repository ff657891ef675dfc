/*
 * Calls GatheringActivity.hideStoreSelector each time the popup window this listener is set on is
 * dismissed. Creation goes only through create.
 */
package com.torderel.gathering;

import android.widget.PopupWindow;

final class GatheringPopupDismissListener implements PopupWindow.OnDismissListener {
    private final GatheringActivity activity;

    private GatheringPopupDismissListener(GatheringActivity activity) {
        this.activity = activity;
    }

    public static PopupWindow.OnDismissListener create(GatheringActivity activity) {
        return new GatheringPopupDismissListener(activity);
    }

    @Override public void onDismiss() {
        activity.hideStoreSelector();
    }
}
