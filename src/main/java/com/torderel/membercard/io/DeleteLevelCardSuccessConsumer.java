/*
 * Handles the reply to a level card delete request. A result code of "1" finds the open card-check
 * screen through the data source's UI container, shows a success toast and closes that screen. Any
 * other code becomes an HttpException that carries the server's error code and description.
 */
package com.torderel.membercard.io;

import android.text.TextUtils;

import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.PlainReqSucConsumer;
import com.torderel.core.io.ResponseModel;
import com.torderel.membercard.LevelMemberCardCheckActivity;
import com.torderel.wallet.kits.core.error.WalletException;

/**
 * 删除会员卡
 */
class DeleteLevelCardSuccessConsumer extends PlainReqSucConsumer<ResponseModel> {

    final LevelCardDataSource dataSource;

    DeleteLevelCardSuccessConsumer(LevelCardDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void success(ResponseModel responseModel) {
        if (TextUtils.equals(responseModel.resultCode, "1")) {
            dataSource.mUIContainer
                    .findByType(LevelMemberCardCheckActivity.class)
                    .subscribeFirst(activity -> {
                        activity.displayGreenToast("删除成功");
                        activity.finish();
                    });
        } else {
            // Throwing here skips the toast and finish, so the check screen stays open after a
            // failed delete.
            throw new HttpException(WalletException.ErrorType.BUSINESS, responseModel.errorCode, responseModel.errorDesc);
        }
    }
}
