/*
 * Handles a successful delete pre-check. The LevelCardDeletePreResponse is routed to a
 * LevelMemberCardCheckActivity found in the data source's UI container, which receives it through
 * onDeletePreChecked.
 */
package com.torderel.membercard.io;

import com.torderel.core.io.PlainReqSucConsumer;
import com.torderel.membercard.LevelMemberCardCheckActivity;
import com.torderel.membercard.io.model.LevelCardDeletePreResponse;

class LevelCardDataSource$6 extends PlainReqSucConsumer<LevelCardDeletePreResponse> {
    /**
     * Outer data source whose mUIContainer is read on each success call to find the check screen.
     */
    final /* synthetic */ LevelCardDataSource dataSource;

    LevelCardDataSource$6(LevelCardDataSource levelCardDataSource) {
        this.dataSource = levelCardDataSource;
    }

    @Override
    public void success(LevelCardDeletePreResponse levelCardDeletePreResponse) {
        // ifPresent runs only when findUi locates a check screen; with none open, the pre-check
        // result is discarded without error.
        this.dataSource.mUIContainer.findUi(LevelMemberCardCheckActivity.class).ifPresent(LevelCardDataSource$6$$Lambda$1.lambdaFactory$(levelCardDeletePreResponse));
    }

    static /* synthetic */ void _lambda$success$27(LevelCardDeletePreResponse levelCardDeletePreResponse, LevelMemberCardCheckActivity levelMemberCardCheckActivity) throws Exception {
        levelMemberCardCheckActivity.onDeletePreChecked(levelCardDeletePreResponse);
    }
}
