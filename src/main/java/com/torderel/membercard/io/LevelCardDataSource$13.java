/*
 * Handles a successful colour-list request. The list of LevelCardFetchColorResponse is offered to
 * both the edit screen and the create screen through their onColorsFetched methods. Each screen
 * receives it only if the data source's UI container currently holds it, so both, one or neither
 * may get it.
 */
package com.torderel.membercard.io;

import com.torderel.core.io.PlainReqSucConsumer;
import com.torderel.membercard.LevelMemberCardCreateActivity;
import com.torderel.membercard.LevelMemberCardEditActivity;
import com.torderel.membercard.io.model.LevelCardFetchColorResponse;

import java.util.List;

class LevelCardDataSource$13 extends PlainReqSucConsumer<List<LevelCardFetchColorResponse>> {
    final /* synthetic */ LevelCardDataSource dataSource;

    LevelCardDataSource$13(LevelCardDataSource levelCardDataSource) {
        this.dataSource = levelCardDataSource;
    }

    @Override
    public void success(List<LevelCardFetchColorResponse> list) {
        // The edit screen is checked first, but the two lookups are independent, so finding one
        // screen never stops delivery to the other.
        this.dataSource.mUIContainer.findUi(LevelMemberCardEditActivity.class).ifPresent(LevelCardDataSource$13$$Lambda$1.lambdaFactory$(list));
        // The same list reference given to the edit screen is passed here too, so both screens
        // receive one shared object.
        this.dataSource.mUIContainer.findUi(LevelMemberCardCreateActivity.class).ifPresent(LevelCardDataSource$13$$Lambda$2.lambdaFactory$(list));
    }

    static /* synthetic */ void _lambda$success$47(List list, LevelMemberCardEditActivity levelMemberCardEditActivity) throws Exception {
        levelMemberCardEditActivity.onColorsFetched(list);
    }

    static /* synthetic */ void _lambda$success$48(List list, LevelMemberCardCreateActivity levelMemberCardCreateActivity) throws Exception {
        levelMemberCardCreateActivity.onColorsFetched(list);
    }
}
