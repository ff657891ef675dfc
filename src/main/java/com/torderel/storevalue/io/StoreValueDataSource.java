/*
 * Turns the store-value remote repository's reactive calls into callback calls on a
 * StoreValueUiAction. Each method subscribes to the repository stream, delivers the result on the
 * Android main thread through the action's onSuccess, and hands the action in as the error
 * callback. Most methods also show a "loading" progress dialog when subscribed and dismiss it when
 * the stream ends. The open, delete, update and create methods also check the response's success
 * flag before reporting success.
 */
package com.torderel.storevalue.io;

import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.PlainReqSucConsumer;
import com.torderel.core.io.ResponseModel;
import com.torderel.storevalue.io.model.ConsumeDetail;
import com.torderel.storevalue.io.model.Member;
import com.torderel.storevalue.io.model.PrepaidCharge;
import com.torderel.storevalue.io.model.RechargeDetail;
import com.torderel.storevalue.io.model.RecordResponse;
import com.torderel.storevalue.io.model.Rule;
import com.torderel.wallet.kits.core.error.WalletException;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * 储值数据仓库
 */
public class StoreValueDataSource {
    /**
     * Single shared instance, built on the first getInstance call and returned unchanged
     * afterwards.
     */
    private static StoreValueDataSource sInstance;
    /**
     * Repository that every method delegates to; the private constructor always sets it to a
     * StoreValueRepositoryImpl.
     */
    private StoreValueRemoteRepository mDataSource;

    private StoreValueDataSource() {
        mDataSource = new StoreValueRepositoryImpl();
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check, made under
     * the class lock, stops a thread that waited on the lock from building a second instance.
     */
    public static StoreValueDataSource getInstance() {
        if (sInstance == null) {
            synchronized (StoreValueDataSource.class) {
                if (sInstance == null) {
                    sInstance = new StoreValueDataSource();
                }
            }
        }
        return sInstance;
    }

    /**
     * The progress hooks sit before observeOn, so they run on the subscribing and upstream threads
     * rather than being moved to the main thread. Only the result delivery is switched to the main
     * thread.
     */
    public void open(final StoreValueUiAction<ResponseModel> uiAction) {
        mDataSource.open()
                .doOnSubscribe(disposable -> uiAction.showProgressDialog("loading"))
                .doFinally(uiAction::dismissProgressDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<ResponseModel>() {
                    @Override
                    public void success(ResponseModel responseModel) {
                        // A response can arrive normally yet report failure. In that case success
                        // is not reported, and a business-type HttpException carrying the server's
                        // errorCode and errorDesc is thrown instead.
                        if (responseModel.isSuccess()) {
                            uiAction.onSuccess(responseModel);
                        } else {
                            throw new HttpException(WalletException.ErrorType.BUSINESS, responseModel.errorCode,
                                    responseModel.errorDesc);
                        }
                    }
                }, uiAction);
    }

    /**
     * Shows no progress dialog and does no success-flag check; the rule list is passed straight to
     * onSuccess.
     */
    public void getRulesList(final StoreValueUiAction<List<Rule>> action) {
        mDataSource.getRulesList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action::onSuccess, action);
    }

    /**
     * The Integer from the repository reaches onSuccess unchanged, with no progress dialog and no
     * interpretation here.
     */
    public void isValid(final StoreValueUiAction<Integer> action) {
        mDataSource.isValid()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action::onSuccess,
                        action);
    }

    /**
     * Both the card number and the record key go to the repository untouched. The progress dialog
     * covers the lookup from subscription until completion or error.
     */
    public void getMember(String cardNo, String recordKey, final StoreValueUiAction<Member> action) {
        mDataSource.getMember(cardNo, recordKey)
                .doOnSubscribe(disposable -> action.showProgressDialog("loading"))
                .doFinally(action::dismissProgressDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action::onSuccess,
                        action);
    }

    /**
     * Same flow as open: progress dialog, main-thread delivery, and a business HttpException when
     * isSuccess is false.
     */
    public void delete(long id, final StoreValueUiAction<ResponseModel> uiAction) {
        mDataSource.delete(id)
                .doOnSubscribe(disposable -> uiAction.showProgressDialog("loading"))
                .doFinally(uiAction::dismissProgressDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<ResponseModel>() {
                    @Override
                    public void success(ResponseModel responseModel) {
                        // Only responses flagged successful reach the action's onSuccess; every
                        // other response goes down the throw branch.
                        if (responseModel.isSuccess()) {
                            uiAction.onSuccess(responseModel);
                        } else {
                            throw new HttpException(WalletException.ErrorType.BUSINESS, responseModel.errorCode,
                                    responseModel.errorDesc);
                        }
                    }
                }, uiAction);
    }

    /**
     * The recharge and gift amounts are forwarded unchanged as longs, so no unit conversion
     * happens here; the success-flag check matches delete.
     */
    public void update(long id, long rechargeAmount, long giftAmount, final StoreValueUiAction<ResponseModel> uiAction) {
        mDataSource.update(id, rechargeAmount, giftAmount)
                .doOnSubscribe(disposable -> uiAction.showProgressDialog("loading"))
                .doFinally(uiAction::dismissProgressDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<ResponseModel>() {
                    @Override
                    public void success(ResponseModel responseModel) {
                        if (responseModel.isSuccess()) {
                            uiAction.onSuccess(responseModel);
                        } else {
                            throw new HttpException(WalletException.ErrorType.BUSINESS, responseModel.errorCode,
                                    responseModel.errorDesc);
                        }
                    }
                }, uiAction);
    }

    /**
     * Same as update, but without an id. Both amounts are passed through as given.
     */
    public void create(long rechargeAmount, long giftAmount, final StoreValueUiAction<ResponseModel> uiAction) {
        mDataSource.create(rechargeAmount, giftAmount)
                .doOnSubscribe(disposable -> uiAction.showProgressDialog("loading"))
                .doFinally(uiAction::dismissProgressDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<ResponseModel>() {
                    @Override
                    public void success(ResponseModel responseModel) {
                        if (responseModel.isSuccess()) {
                            uiAction.onSuccess(responseModel);
                        } else {
                            throw new HttpException(WalletException.ErrorType.BUSINESS, responseModel.errorCode,
                                    responseModel.errorDesc);
                        }
                    }
                }, uiAction);
    }

    /**
     * The search type, time range and page values are passed through without checks, and the
     * repository's Result page goes straight to onSuccess. No progress dialog is shown, so the
     * caller must handle any loading state itself.
     */
    public void getRechargeList(String searchType, String startRechargeTime, String endRechargeTime, int pageNo, int pageSize,
                                final StoreValueUiAction<RecordResponse.Result> action) {
        mDataSource.getRechargeList(searchType, startRechargeTime, endRechargeTime, pageNo, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action::onSuccess, action);
    }

    /**
     * Mirrors getRechargeList with consume times in place of recharge times; same pass-through and
     * no progress dialog.
     */
    public void getConsumeList(String searchType, String startConsumeTime, String endConsumeTime, int pageNo, int pageSize,
                               final StoreValueUiAction<RecordResponse.Result> action) {
        mDataSource.getConsumeList(searchType, startConsumeTime, endConsumeTime, pageNo, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action::onSuccess, action);
    }

    /**
     * Fetches a single recharge record by id with the progress dialog shown. There is no
     * success-flag check; the detail object goes straight to onSuccess.
     */
    public void getRechargeDetail(long rechargeId, final StoreValueUiAction<RechargeDetail> action) {
        mDataSource.getRechargeDetail(rechargeId)
                .doOnSubscribe(disposable -> action.showProgressDialog("loading"))
                .doFinally(action::dismissProgressDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action::onSuccess, action);
    }

    /**
     * Same pattern as getRechargeDetail, applied to a consume record id.
     */
    public void getConsumeDetail(long consumeId, final StoreValueUiAction<ConsumeDetail> action) {
        mDataSource.getConsumeDetail(consumeId)
                .doOnSubscribe(disposable -> action.showProgressDialog("loading"))
                .doFinally(action::dismissProgressDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action::onSuccess,
                        action);
    }

    /**
     * The three arguments go to the repository exactly as received, with the progress dialog
     * shown. The PrepaidCharge result goes to onSuccess without the success-flag check that the
     * write methods apply.
     */
    public void prepaidCharge(long price, long pageTraceld, String authNo, final StoreValueUiAction<PrepaidCharge> action) {
        mDataSource.prepaidCharge(price, pageTraceld, authNo)
                .doOnSubscribe(disposable -> action.showProgressDialog("loading"))
                .doFinally(action::dismissProgressDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action::onSuccess,
                        action);
    }
}
