/*
 * Delivers the create-or-edit preload result to the card screens registered in the data source's
 * UI container. The edit screen receives it through onPreResponseLoaded and the create screen
 * through onPreResponse. Both lookups run for every result, so one consumer serves both flows.
 */
package com.torderel.membercard.io;

import com.torderel.core.io.PlainReqSucConsumer;
import com.torderel.membercard.LevelMemberCardCreateActivity;
import com.torderel.membercard.LevelMemberCardEditActivity;
import com.torderel.membercard.io.model.LevelCardCreateOrEditPreResponse;

/**
 * 获取创建会员卡数据
 */
class PreResponseSuccessConsumer extends PlainReqSucConsumer<LevelCardCreateOrEditPreResponse> {

    final LevelCardDataSource dataSource;

    PreResponseSuccessConsumer(LevelCardDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void success(LevelCardCreateOrEditPreResponse preResponse) {
        /*通知编辑页面*/
        dataSource.mUIContainer
                .findByType(LevelMemberCardEditActivity.class)
                .subscribeFirst(editActivity -> editActivity.onPreResponseLoaded(preResponse));

        /*通知创建页面*/
        dataSource.mUIContainer
                .findByType(LevelMemberCardCreateActivity.class)
                .subscribeFirst(createActivity -> createActivity.onPreResponse(preResponse));
    }
}
