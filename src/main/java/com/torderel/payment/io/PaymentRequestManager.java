/*
 * Process-wide entry point that runs payment requests and delivers each result or error to the
 * caller's consumers on the Android main thread. Activities register through onActivityCreate and
 * leave through onActivityDestroy, which keep a stack of live screens. scanTrade searches that
 * stack for the QR scan screen to show a loading dialog when its request is subscribed. The
 * requests themselves go through a PaymentRemoteRepository backed by PaymentRemoteImpl.
 */
package com.torderel.payment.io;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.component.UiStack;
import com.torderel.payment.QrCodeScanActivity;
import com.torderel.payment.http.PaymentReqFailedConsumer;
import com.torderel.payment.http.PlainPaymentReqSucConsumer;

import java.util.Map;

public class PaymentRequestManager {

    private static PaymentRequestManager sInstance;

    /**
     * Set to the activity last passed to onActivityCreate; onActivityDestroy does not clear it.
     */
    private Context mContext;

    private Disposable mDisposable;
    /**
     * Kept in step with activity lifecycle by attach and detach, and searched by type in
     * scanTrade.
     */
    private UiStack<BaseActivity> mUIContainer = new UiStack<>();


    private final PaymentRemoteRepository mDataSource = new PaymentRemoteImpl();


    public static PaymentRequestManager getInstance() {
        // The first check skips locking once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (sInstance == null) {
            synchronized (PaymentRequestManager.class) {
                if (sInstance == null) {
                    sInstance = new PaymentRequestManager();
                }
            }
        }
        return sInstance;
    }

    private PaymentRequestManager() {
    }

    public void onActivityCreate(BaseActivity activity) {
        mContext = activity;
        mUIContainer.attach(activity);
    }

    public void onActivityDestroy(BaseActivity activity) {
        mUIContainer.detach(activity);
    }


    /**
     * Both consumers receive results through the scheduler from AndroidSchedulers.mainThread(); the map is passed on
     * unchanged.
     */
    public void getPaymentMethod(Map map, PlainPaymentReqSucConsumer successConsumer,
                                 PaymentReqFailedConsumer failedConsumer) {
        mDataSource.getPaymentMethod(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer, failedConsumer);
    }


    /**
     * Unlike the other two requests, this one shows a loading dialog on the scan screen while it
     * runs.
     */
    public void scanTrade(Map map, PlainPaymentReqSucConsumer successConsumer, PaymentReqFailedConsumer failedConsumer) {
        // 订阅时在扫码页面显示加载框
        mDataSource.scanTrade(map).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // doOnSubscribe sits upstream of observeOn, so this runs on the thread that calls
                // scanTrade and not on the main thread; calling scanTrade from a UI callback keeps
                // the dialog call on the UI thread.
                mUIContainer.findByType(QrCodeScanActivity.class).subscribeFirst(new Consumer<QrCodeScanActivity>() {
                    @Override
                    public void accept(QrCodeScanActivity activity) throws Exception {
                        activity.showProgressDialog("loading");
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer, failedConsumer);
    }


    /**
     * No loading dialog here, so the caller must give its own progress feedback if it needs any.
     */
    public void queryTradeStatus(Map map, PlainPaymentReqSucConsumer successConsumer, PaymentReqFailedConsumer failedConsumer) {

        mDataSource.queryTradeStatus(map).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer, failedConsumer);
    }



}
