/*
 * Singleton that the gathering screens call to run remote requests. Each request method fetches an
 * Observable from the GatheringRemoteImpl repository, wraps it with progress-dialog callbacks,
 * switches delivery to the Android main thread and subscribes with a GatheringUiAction. That
 * action receives the payload through onSuccess and any error through its ReqFailedConsumer side.
 * Activities register through onActivityCreate and deregister through onActivityDestroy, which
 * maintain a UiStack of live activities.
 */
package com.torderel.gathering.io;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.component.UiStack;
import com.torderel.gathering.io.model.CalcPrivilegeDetailResponse;
import com.torderel.gathering.io.model.CustomerInfoResponse;
import com.torderel.gathering.io.model.StoreResponse;

import java.util.Map;

public class GatheringRequestManager {
    /**
     * Created lazily by getInstance, then shared, since nothing resets it.
     */
    private static GatheringRequestManager sInstance;
    /**
     * Activities currently attached; onActivityCreate adds to it and onActivityDestroy removes
     * from it.
     */
    private UiStack<BaseActivity> mUIContainer = new UiStack<BaseActivity>();
    private Disposable mDisposable;
    /**
     * Holds the most recently created activity.
     */
    private Context mContext;

    private final GatheringRemoteRepository mDataSource;

    /**
     * Double-checked lazy creation: the outer check skips the lock once the instance exists, and
     * the inner check inside the lock stops two threads that both saw null from each building a
     * manager.
     */
    public static GatheringRequestManager getInstance() {
        if (null == sInstance) {
            synchronized (GatheringRequestManager.class) {
                if (null == sInstance) {
                    sInstance = new GatheringRequestManager();
                }
            }
        }
        return sInstance;
    }

    private GatheringRequestManager() {
        this.mDataSource = new GatheringRemoteImpl();
    }

    public void onActivityCreate(BaseActivity baseActivity) {
        this.mContext = baseActivity;

        mUIContainer.attach(baseActivity);
    }

    public void onActivityDestroy(BaseActivity activity) {
        mUIContainer.detach(activity);
    }

    public void getCustomerInfo(final Map map, final GatheringUiAction<CustomerInfoResponse> uiAction) {
        mDataSource.getCustomerInfo(map)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs when the subscription starts, so the dialog shows while the request
                        // is pending.
                        uiAction.showProgressDialog("loading");
                    }
                }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                // doFinally fires once after completion, error or disposal, so the dialog is also
                // dismissed on failure; it sits before observeOn, so it runs on the thread that
                // ended the upstream rather than after the main-thread hop.
                uiAction.dismissProgressDialog();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CustomerInfoResponse>() {
            @Override
            public void accept(CustomerInfoResponse customerInfoResponse) throws Exception {
                // Reached on the main thread because of observeOn; errors skip this and go to
                // uiAction, passed as the error consumer.
                uiAction.onSuccess(customerInfoResponse);
            }
        }, uiAction);
    }

    /**
     * Same pipeline as getCustomerInfo, for a caller-built privilege calculation body.
     */
    public void calcPrivilegeDetail(final Map map, final GatheringUiAction<CalcPrivilegeDetailResponse> uiAction) {
        mDataSource.calcPrivilegeDetail(map)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        uiAction.showProgressDialog("loading");
                    }
                }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                uiAction.dismissProgressDialog();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CalcPrivilegeDetailResponse>() {
            @Override
            public void accept(CalcPrivilegeDetailResponse calcPrivilegeDetailResponse) throws Exception {
                uiAction.onSuccess(calcPrivilegeDetailResponse);
            }
        }, uiAction);
    }

    /**
     * Typed variant: the repository builds the request body from these arguments and adds the
     * fixed tradeType, then the same progress and main-thread handling applies.
     */
    public void calcPrivilegeDetail(String platform, String openid, String mobile
            , String qrCodeData, String mchtNo, String mchtName, String brandMchtNo, String storeNo, String storeName
            , String useBonus, String totalAmount, String noParticiAmount, Integer startPay, Integer maxListCnt
            , String respType, final GatheringUiAction<CalcPrivilegeDetailResponse> uiAction) {
        mDataSource.calcPrivilegeDetail(platform, openid, mobile, qrCodeData, mchtNo, mchtName, brandMchtNo,
                storeNo, storeName, useBonus, totalAmount, noParticiAmount, startPay, maxListCnt, respType)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        uiAction.showProgressDialog("loading");
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        uiAction.dismissProgressDialog();
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CalcPrivilegeDetailResponse>() {
            @Override
            public void accept(CalcPrivilegeDetailResponse calcPrivilegeDetailResponse) throws Exception {
                uiAction.onSuccess(calcPrivilegeDetailResponse);
            }
        }, uiAction);
    }

    /**
     * Store paging runs without a progress dialog: there is no doOnSubscribe or doFinally, so the
     * caller gets only onSuccess or the error callbacks.
     */
    public void getStores(int page,int rows, final GatheringUiAction<StoreResponse.Result> uiAction) {
        mDataSource.getStores(page, rows)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<StoreResponse.Result>() {
            @Override
            public void accept(StoreResponse.Result result) throws Exception {
                uiAction.onSuccess(result);
            }
        }, uiAction);
    }

}
