/*
 * Handles the result of a card-creation request. A ResponseModel whose resultCode is "1" goes to
 * the LevelMemberCardCreateActivity in the UI container through onCardCreated. Any other code is
 * turned into an HttpException tagged as a business error, which carries the server's errorCode
 * and errorDesc.
 */
package com.torderel.membercard.io;

import android.text.TextUtils;

import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.PlainReqSucConsumer;
import com.torderel.core.io.ResponseModel;
import com.torderel.membercard.LevelMemberCardCreateActivity;
import com.torderel.wallet.kits.core.error.WalletException;

class LevelCardDataSource$10 extends PlainReqSucConsumer<ResponseModel> {
    final /* synthetic */ LevelCardDataSource dataSource;

    LevelCardDataSource$10(LevelCardDataSource levelCardDataSource) {
        this.dataSource = levelCardDataSource;
    }

    @Override
    public void success(ResponseModel responseModel) {
        // TextUtils.equals tolerates null, so a missing resultCode counts as a failure instead of
        // causing a NullPointerException. For example, both "0" and null reach the throw below.
        if (TextUtils.equals(responseModel.resultCode, "1")) {
            this.dataSource.mUIContainer.findUi(LevelMemberCardCreateActivity.class).ifPresent(LevelCardDataSource$10$$Lambda$1.lambdaFactory$(responseModel));
            // Returning here stops a successful response from also reaching the throw, even when
            // no create screen is present.
            return;
        }
        // The exception is thrown from success, so a failed creation reaches the subscriber's
        // error path instead of any screen callback.
        throw new HttpException(WalletException.ErrorType.BUSINESS, responseModel.errorCode, responseModel.errorDesc);
    }

    static /* synthetic */ void _lambda$success$40(ResponseModel responseModel, LevelMemberCardCreateActivity levelMemberCardCreateActivity) throws Exception {
        levelMemberCardCreateActivity.onCardCreated(responseModel);
    }
}
