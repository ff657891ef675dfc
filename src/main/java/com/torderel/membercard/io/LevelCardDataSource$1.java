/*
 * Handles a successful grant request. The LevelCardGrantResponse is routed to a
 * GrantLevelMemberCardActivity found in the data source's UI container, which then shows the grant
 * result.
 */
package com.torderel.membercard.io;

import com.torderel.core.io.PlainReqSucConsumer;
import com.torderel.membercard.GrantLevelMemberCardActivity;
import com.torderel.membercard.io.model.LevelCardGrantResponse;

class LevelCardDataSource$1 extends PlainReqSucConsumer<LevelCardGrantResponse> {
    /**
     * Outer data source whose mUIContainer is consulted afresh on each success call, so the screen
     * that is current at response time receives the result.
     */
    final /* synthetic */ LevelCardDataSource dataSource;

    LevelCardDataSource$1(LevelCardDataSource levelCardDataSource) {
        this.dataSource = levelCardDataSource;
    }

    @Override
    public void success(LevelCardGrantResponse levelCardGrantResponse) {
        // ifPresent runs the captured-response consumer only when findUi locates a
        // GrantLevelMemberCardActivity; otherwise the response is silently dropped.
        this.dataSource.mUIContainer.findUi(GrantLevelMemberCardActivity.class).ifPresent(LevelCardDataSource$1$$Lambda$1.lambdaFactory$(levelCardGrantResponse));
    }

    static /* synthetic */ void _lambda$success$6(LevelCardGrantResponse levelCardGrantResponse, GrantLevelMemberCardActivity grantLevelMemberCardActivity) throws Exception {
        grantLevelMemberCardActivity.showGrantResult(levelCardGrantResponse);
    }
}
