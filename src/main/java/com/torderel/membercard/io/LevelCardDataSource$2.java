/*
 * Handles a successful detail request for the edit flow. The LevelCardDetailResponse is routed to
 * a LevelMemberCardEditActivity found in the data source's UI container, which receives it through
 * onDetailFetched.
 */
package com.torderel.membercard.io;

import com.torderel.core.io.PlainReqSucConsumer;
import com.torderel.membercard.LevelMemberCardEditActivity;
import com.torderel.membercard.io.model.LevelCardDetailResponse;

class LevelCardDataSource$2 extends PlainReqSucConsumer<LevelCardDetailResponse> {
    /**
     * Outer data source whose mUIContainer is read on each success call to find the edit screen.
     */
    final /* synthetic */ LevelCardDataSource dataSource;

    LevelCardDataSource$2(LevelCardDataSource levelCardDataSource) {
        this.dataSource = levelCardDataSource;
    }

    @Override
    public void success(LevelCardDetailResponse levelCardDetailResponse) {
        // ifPresent runs only when findUi locates an edit screen; with none open, the detail is
        // discarded without error.
        this.dataSource.mUIContainer.findUi(LevelMemberCardEditActivity.class).ifPresent(LevelCardDataSource$2$$Lambda$1.lambdaFactory$(levelCardDetailResponse));
    }

    static /* synthetic */ void _lambda$success$10(LevelCardDetailResponse levelCardDetailResponse, LevelMemberCardEditActivity levelMemberCardEditActivity) throws Exception {
        levelMemberCardEditActivity.onDetailFetched(levelCardDetailResponse);
    }
}
