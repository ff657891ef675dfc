/*
 * Gives screens one shared entry point to the coupon server calls. Each public method starts a
 * request through a CouponsRemoteRepository, moves delivery to the Android main thread and hands
 * the result to a CouponsUiAction, which is also passed as the subscription's error consumer.
 * Calls that fetch or change a single coupon show a progress dialog on subscribe and dismiss it
 * when the stream ends or is disposed; the paged list and color calls do not. Delete, create and
 * modify also check the ResponseModel's success flag before calling onSuccess.
 */
package com.torderel.coupons.io;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.PlainReqSucConsumer;
import com.torderel.core.io.ResponseModel;
import com.torderel.coupons.io.param.CouponCreateParam;
import com.torderel.coupons.model.CouponsCheckResponse;
import com.torderel.coupons.model.CouponsIssueResponse;
import com.torderel.coupons.model.CouponsListResponse;
import com.torderel.coupons.model.RecordResponse;
import com.torderel.wallet.kits.core.error.WalletException;

import java.util.Map;

public class CouponsDataSource {

    /**
     * Always the CouponsRemoteRepositoryImpl built in the private constructor; every public method
     * delegates to it.
     */
    private CouponsRemoteRepository mDataSource;

    private static CouponsDataSource sInstance;

    private CouponsDataSource() {
        mDataSource = new CouponsRemoteRepositoryImpl();
    }

    /**
     * Builds the single instance lazily on the first call. The second null check, inside the class
     * lock, stops two threads that both saw null from each building their own copy.
     */
    public static CouponsDataSource getInstance() {
        if (sInstance == null) {
            synchronized (CouponsDataSource.class) {
                if (sInstance == null)
                    sInstance = new CouponsDataSource();
            }
        }
        return sInstance;
    }

    /**
     * Results arrive on the main thread with no progress dialog, and uiAction itself handles
     * errors.
     */
    public void getCouponsList(int page, int rows, CouponsUiAction<CouponsListResponse.Result> uiAction) {
        mDataSource.getCouponsList(page, rows)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uiAction::onSuccess, uiAction);
    }

    public void getIssueCoupon(String cardId, CouponsUiAction<CouponsIssueResponse.Result> uiAction) {
        // doOnSubscribe shows the dialog as soon as subscribe runs, and doFinally closes it on
        // success, error or disposal, so each show has a matching dismiss.
        mDataSource.getIssueCoupon(cardId)
                .doOnSubscribe(disposable -> uiAction.showProgressDialog("loading"))
                .doFinally(uiAction::dismissProgressDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uiAction::onSuccess, uiAction);
    }

    public void getCheckCoupon(String cardId, CouponsUiAction<CouponsCheckResponse.Result> uiAction) {
        mDataSource.getCheckCoupon(cardId)
                .doOnSubscribe(disposable -> uiAction.showProgressDialog("loading"))
                .doFinally(uiAction::dismissProgressDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uiAction::onSuccess, uiAction);
    }

    /**
     * keyword becomes the repository's third argument, which the implementation sends to the
     * server under the key mobile.
     */
    public void getUsedList(String startDate, String endDate, String keyword, int page, int rows, CouponsUiAction<RecordResponse.Result> uiAction) {
        mDataSource.getUsedList(startDate, endDate, keyword, page, rows)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uiAction::onSuccess, uiAction);
    }


    /**
     * Same flow as getUsedList but for the issued-records call; keyword again travels as mobile.
     */
    public void getIssueList(String startDate, String endDate, String keyword, int page, int rows, CouponsUiAction<RecordResponse.Result> uiAction) {
        mDataSource.getIssueList(startDate, endDate, keyword, page, rows)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uiAction::onSuccess, uiAction);
    }


    /**
     * Unlike the list calls, the repository hands back the raw ResponseModel, so success has to be
     * checked here before onSuccess.
     */
    public void deleteCoupon(String couponId, CouponsUiAction<ResponseModel> uiAction) {
        mDataSource.deleteCoupon(couponId)
                .doOnSubscribe(disposable -> uiAction.showProgressDialog("loading"))
                .doFinally(uiAction::dismissProgressDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<ResponseModel>() {
                    @Override
                    public void success(ResponseModel response) {
                        // A reply whose isSuccess() is false becomes an HttpException of type
                        // BUSINESS carrying the server's errorCode and errorDesc, instead of
                        // reaching onSuccess.
                        if (response.isSuccess()) {
                            uiAction.onSuccess(response);
                        } else {
                            throw new HttpException(WalletException.ErrorType.BUSINESS, response.errorCode, response.errorDesc);
                        }
                    }
                }, uiAction);
    }

    /**
     * Same dialog handling and success check as deleteCoupon; the repository flattens the param's
     * fields into request keys.
     */
    public void createCoupon(CouponCreateParam createParam, CouponsUiAction<ResponseModel> uiAction) {
        mDataSource.createCoupon(createParam)
                .doOnSubscribe(disposable -> uiAction.showProgressDialog("loading"))
                .doFinally(uiAction::dismissProgressDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<ResponseModel>() {
                    @Override
                    public void success(ResponseModel response) {
                        if (response.isSuccess()) {
                            uiAction.onSuccess(response);
                        } else {
                            throw new HttpException(WalletException.ErrorType.BUSINESS, response.errorCode, response.errorDesc);
                        }
                    }
                }, uiAction);
    }

    /**
     * Identical to createCoupon, except that the repository also sends createParam.cardId.
     */
    public void modifyCoupon(CouponCreateParam createParam, CouponsUiAction<ResponseModel> uiAction) {
        mDataSource.modifyCoupon(createParam)
                .doOnSubscribe(disposable -> uiAction.showProgressDialog("loading"))
                .doFinally(uiAction::dismissProgressDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<ResponseModel>() {
                    @Override
                    public void success(ResponseModel response) {
                        if (response.isSuccess()) {
                            uiAction.onSuccess(response);
                        } else {
                            throw new HttpException(WalletException.ErrorType.BUSINESS, response.errorCode, response.errorDesc);
                        }
                    }
                }, uiAction);
    }


    /**
     * Loads the color map without a progress dialog, like the paged lists.
     */
    public void colorList(CouponsUiAction<Map<String, String>> uiAction) {
        mDataSource.colorList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uiAction::onSuccess, uiAction);
    }
}
