/*
 * Handles a successful detail request for the check flow. The LevelCardDetailResponse is routed to
 * a LevelMemberCardCheckActivity found in the data source's UI container, which displays it
 * through showDetail.
 */
package com.torderel.membercard.io;

import com.torderel.core.io.PlainReqSucConsumer;
import com.torderel.membercard.LevelMemberCardCheckActivity;
import com.torderel.membercard.io.model.LevelCardDetailResponse;

class LevelCardDataSource$3 extends PlainReqSucConsumer<LevelCardDetailResponse> {
    /**
     * Outer data source whose mUIContainer is read on each success call to find the check screen.
     */
    final /* synthetic */ LevelCardDataSource dataSource;

    LevelCardDataSource$3(LevelCardDataSource levelCardDataSource) {
        this.dataSource = levelCardDataSource;
    }

    @Override
    public void success(LevelCardDetailResponse levelCardDetailResponse) {
        // ifPresent runs only when findUi locates a check screen; with none open, the detail is
        // discarded without error.
        this.dataSource.mUIContainer.findUi(LevelMemberCardCheckActivity.class).ifPresent(LevelCardDataSource$3$$Lambda$1.lambdaFactory$(levelCardDetailResponse));
    }

    static /* synthetic */ void _lambda$success$14(LevelCardDetailResponse levelCardDetailResponse, LevelMemberCardCheckActivity levelMemberCardCheckActivity) throws Exception {
        levelMemberCardCheckActivity.showDetail(levelCardDetailResponse);
    }
}
