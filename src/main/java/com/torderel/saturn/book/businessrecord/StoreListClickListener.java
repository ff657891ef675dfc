/*
 * Forwards each click, together with the clicked view, to the activity's storeList method;
 * instances come only from create.
 */
package com.torderel.saturn.book.businessrecord;

import android.view.View;

final class StoreListClickListener implements View.OnClickListener {

    private final BizBillQueryActivity activity;

    private StoreListClickListener(BizBillQueryActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BizBillQueryActivity activity) {

        return new StoreListClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.storeList(v);
    }
}
