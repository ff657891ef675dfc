/*
 * Lazily created singleton that runs the bonus repository's requests and drives a BonusUiAction
 * through each one. Every method takes the repository's Observable and shows a progress dialog
 * when it is subscribed. It dismisses the dialog when the stream completes, fails or is disposed,
 * moves delivery to the Android main thread, and subscribes with the action as the error consumer.
 * The list call hands results straight to onSuccess. The two update calls first check isSuccess
 * and turn a failed response into a BUSINESS HttpException carrying the response's errorCode and
 * errorDesc.
 */
package com.torderel.bonus.io;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.torderel.bonus.model.BonusRuleListResponse;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.PlainReqSucConsumer;
import com.torderel.core.io.ResponseModel;
import com.torderel.wallet.kits.core.error.WalletException;

import java.util.List;

public class BonusDataSource {

    private static BonusDataSource sInstance;

    /**
     * Every request made through this singleton goes through this one repository instance.
     */
    private BonusRemoteRepository mDataSource = new BonusRemoteRepositoryImpl();


    private BonusDataSource() {
    }

    /**
     * Double-checked creation: the outer test skips the lock once the instance exists, and the
     * inner test stops a thread that waited on the lock from making a second instance.
     */
    public static BonusDataSource getInstance() {
        if (sInstance == null) {
            synchronized (BonusDataSource.class) {
                if (sInstance == null) {
                    sInstance = new BonusDataSource();
                }
            }
        }
        return sInstance;
    }


    public void getBonusRuleList(BonusUiAction<List<BonusRuleListResponse.Result>> listBonusUiAction) {
        mDataSource.getBonusRuleList().doOnSubscribe(disposable -> listBonusUiAction.showProgressDialog("loading"))
                .doFinally(() -> listBonusUiAction.dismissProgressDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listBonusUiAction::onSuccess, listBonusUiAction);
    }


    public void updateBonusStatus(String id, String businessType, String status, BonusUiAction<ResponseModel> uiAction) {
        mDataSource.updateBonusStatus(id, businessType, status).doOnSubscribe(disposable -> uiAction.showProgressDialog("loading"))
                .doFinally(() -> uiAction.dismissProgressDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<ResponseModel>() {
                    @Override
                    public void success( ResponseModel value) {
                        // A response that arrived but reports failure is thrown as an
                        // HttpException, so it leaves the success path instead of reaching
                        // onSuccess.
                        if (value.isSuccess()) {
                            uiAction.onSuccess(value);
                        }else{
                            throw new HttpException(WalletException.ErrorType.BUSINESS, value.errorCode, value.errorDesc);
                        }
                    }
                }, uiAction);
    }

    public void updateBonus(String id, String businessType, int bonusMoney, int bonusThreshold, int perDayAmountThreshold, int bonusFactor, BonusUiAction<ResponseModel> uiAction) {
        mDataSource.updateBonus(id, businessType, bonusMoney, bonusThreshold, perDayAmountThreshold, bonusFactor).doOnSubscribe(disposable -> uiAction.showProgressDialog("loading"))
                .doFinally(() -> uiAction.dismissProgressDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<ResponseModel>() {
                    @Override
                    public void success( ResponseModel value) {
                        if (value.isSuccess()) {
                            uiAction.onSuccess(value);
                        }else{
                            throw new HttpException(WalletException.ErrorType.BUSINESS, value.errorCode, value.errorDesc);
                        }
                    }
                }, uiAction);
    }
}
