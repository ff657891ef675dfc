/*
 * Singleton view model that sends the personal center's requests through PersonalCenterRemoteImpl
 * and routes the results to whichever screens are attached at that moment. Screens join through
 * onActivityCreate and leave through onActivityDestroy, and the shared BaseUIContainer is the only
 * link from in-flight requests to the UI. Each request method builds an Rx chain that opens a
 * progress dialog on subscribe, closes it in doFinally and moves callbacks to the main thread.
 * Success goes to a caller-supplied consumer or to a screen found by class, and ReqFailedConsumer
 * splits failures into business, network and unexpected cases.
 */
package com.torderel.saturn.my.viewmodel;

import android.databinding.BaseObservable;

import com.torderel.core.component.BaseUIAction;
import com.torderel.core.component.BaseUIContainer;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ReqFailedConsumer;
import com.torderel.core.io.PlainReqSucConsumer;
import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.R;
import com.torderel.saturn.SaturnApplication;
import com.torderel.saturn.io.model.MerchantInfoResponse;
import com.torderel.saturn.io.model.DefaultReqFailedConsumer;
import com.torderel.saturn.io.model.UserLogin;
import com.torderel.saturn.model.AppUpdate;
import com.torderel.saturn.my.BindNewPhoneNoActivity;
import com.torderel.saturn.my.ModifyPhoneNoActivity;
import com.torderel.saturn.my.model.PersonalInfoModel;
import com.torderel.saturn.my.remote.PersonalCenterRemoteImpl;
import com.torderel.saturn.usercenter.UserLoginUiAction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends BaseObservable, but no shown method calls notifyChange or notifyPropertyChanged, so
 * data-bound views learn nothing from this class directly. Results reach screens only through
 * consumers and through the UI container.
 */
public class PersonalCenterViewModel extends BaseObservable {

    /**
     * Lazily created by getInstance and kept for as long as the class stays loaded. It therefore
     * outlives any single activity, which is why screens must attach and detach rather than be
     * held directly.
     */
    private static PersonalCenterViewModel sInstance;

    private Disposable mDowloadDisposable;

    /**
     * Builds the instance on the first call only. The outer null check avoids taking the class
     * lock on later calls, and the inner check stops two threads that both saw null from each
     * creating an instance.
     */
    public static PersonalCenterViewModel getInstance() {
        if (sInstance == null) {
            synchronized (PersonalCenterViewModel.class) {
                if (sInstance == null) {
                    sInstance = new PersonalCenterViewModel();
                }
            }
        }
        return sInstance;
    }

    /**
     * Private so getInstance is the only way to get an instance. The data source and the container
     * are both set here, before any request method can run.
     */
    private PersonalCenterViewModel() {
        mDataSource = PersonalCenterRemoteImpl.getInstance();
        mUIContainer = new BaseUIContainer<>();
    }

    /**
     * Final and assigned once in the constructor; every request method below builds its Observable
     * from it.
     */
    private final PersonalCenterRemoteImpl mDataSource;

    /**
     * Registry of attached UI actions that all callbacks search by class, so a result only reaches
     * screens still registered when it arrives.
     */
    BaseUIContainer<BaseUIAction> mUIContainer;

    public AppUpdate mUpdateInfo;

    /**
     * Call from each screen's creation so that later results can find it. Pair it with
     * onActivityDestroy, because the singleton keeps whatever is attached.
     */
    public void onActivityCreate(BaseUIAction baseUIAction) {
        mUIContainer.attach(baseUIAction);
    }

    /**
     * Removes the action so results that arrive after the screen is gone are not delivered to it.
     */
    public void onActivityDestroy(BaseUIAction baseUIAction) {
        mUIContainer.detatch(baseUIAction);
    }

    public void getPersonalInfo(PlainReqSucConsumer reqSucConsumer) {
        // Reads the application-wide cached model first, so a second visit can be answered without
        // a request.
        PersonalInfoModel personalInfoModel = SaturnApplication.getInstance().getPersonalInfoModel();
        // Use cached merchant and risk control info when both are present
        if (reqSucConsumer != null && personalInfoModel.getMerchantInfo() != null && personalInfoModel.getRiskControlInfo() != null) {
            // Cache hit: the consumer is called synchronously on the caller's thread with a
            // response built from the two cached parts, with no progress dialog and no network
            // call. A null consumer or either part missing falls through to the request.
            reqSucConsumer.success(new MerchantInfoResponse(personalInfoModel.getMerchantInfo(), personalInfoModel.getRiskControlInfo()));
        } else {

            Map<String, String> p = new HashMap<>();
            p.put("startDay", "");
            p.put("endDay", "");

            // doOnSubscribe shows a "loading" dialog when the chain is subscribed, and doFinally
            // hides it after success or error. observeOn delivers both the success consumer and
            // the failure handlers on the Android main thread.
            mDataSource.getPersonalInfo("", "")
                    .doOnSubscribe(disposable -> mUIContainer.get().showProgressDialog("loading"))
                    .doFinally(() -> mUIContainer.get().dismissProgressDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(reqSucConsumer, new ReqFailedConsumer() {

                        // Runs the base handling first, then toasts the localized message on every
                        // action that find() returns.
                        @Override
                        public void onUnExpectedException(Throwable e) {
                            super.onUnExpectedException(e);
                            mUIContainer.find().forEach(a -> a.displayToast(e.getLocalizedMessage()));
                        }

                        // Does not call super, so the base network handling is replaced here by
                        // the toast alone.
                        @Override
                        public void onNetWorkException(HttpException e) {
                            mUIContainer.find(BaseUIAction.class)
                                    .forEach(a -> a.displayToast(e.getLocalizedMessage()));
                        }

                        // The alert goes only to attached UserLoginUiAction screens, so other
                        // screens get nothing beyond the base handling.
                        @Override
                        public void onBusinessFailed(HttpException e) {
                            super.onBusinessFailed(e);
                            mUIContainer.find(UserLoginUiAction.class)
                                    .forEach(action -> action.showAlertDialog(null, e.getMessage()));
                        }
                    });
        }
    }

    /**
     * Always makes a request, with no cache check. The dialog and the three failure routes are the
     * same as in the request branch of getPersonalInfo.
     */
    public void getSignInfo(PlainReqSucConsumer reqSucConsumer) {
        Map<String, String> p = new HashMap<>();
        p.put("startDay", "");
        p.put("endDay", "");

        mDataSource.getSignInfo("", "")
                .doOnSubscribe(disposable -> mUIContainer.get().showProgressDialog("loading"))
                .doFinally(() -> mUIContainer.get().dismissProgressDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reqSucConsumer, new ReqFailedConsumer() {

                    @Override
                    public void onUnExpectedException(Throwable e) {
                        super.onUnExpectedException(e);
                        mUIContainer.find().forEach(a -> a.displayToast(e.getLocalizedMessage()));
                    }

                    @Override
                    public void onNetWorkException(HttpException e) {
                        mUIContainer.find(BaseUIAction.class)
                                .forEach(a -> a.displayToast(e.getLocalizedMessage()));
                    }

                    @Override
                    public void onBusinessFailed(HttpException e) {
                        super.onBusinessFailed(e);
                        mUIContainer.find(UserLoginUiAction.class)
                                .forEach(action -> action.showAlertDialog(null, e.getMessage()));
                    }
                });
    }

    /**
     * Success and business failure are reported only to an attached BindNewPhoneNoActivity, and
     * the returned UserLogin value is not read.
     */
    public void getVerifyCode(String loginName, String messageType, String mobileNo) {
        mDataSource.getVerifyCode(loginName, messageType, mobileNo)
                .doOnSubscribe(disposable -> mUIContainer.get().showProgressDialog("loading"))
                .doFinally(() -> mUIContainer.get().dismissProgressDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<UserLogin>() {
                    @Override
                    public void success(UserLogin userLogin) {
                        mUIContainer.find(BindNewPhoneNoActivity.class)
                                .forEach(bindNewPhoneNoActivity -> {
                                    bindNewPhoneNoActivity.getVerifyCodeSuccess();
                                });
                    }
                }, new ReqFailedConsumer() {
                    @Override
                    public void onBusinessFailed(HttpException e) {
                        super.onBusinessFailed(e);
                        mUIContainer.find(BindNewPhoneNoActivity.class)
                                .forEach(bindNewPhoneNoActivity -> {
                                    // Shows a fixed string resource rather than the server's
                                    // message, so every business failure on this call looks the
                                    // same to the user.
                                    bindNewPhoneNoActivity.displayToast(R.string.get_verify_code_fail);
                                });
                    }

                    // Overrides that only call super behave exactly like the base class, so
                    // network and unexpected failures here get no screen-specific feedback.
                    @Override
                    public void onNetWorkException(HttpException e) {
                        super.onNetWorkException(e);
                    }

                    @Override
                    public void onUnExpectedException(Throwable e) {
                        super.onUnExpectedException(e);
                    }
                });

    }

    /**
     * Sends the same request as getSignInfo, mDataSource.getSignInfo with two empty strings, with
     * the same dialog and failure routing. The caller's consumer receives that response.
     */
    public void checkBankNo(PlainReqSucConsumer reqSucConsumer) {
        Map<String, String> p = new HashMap<>();
        p.put("startDay", "");
        p.put("endDay", "");

        mDataSource.getSignInfo("", "")
                .doOnSubscribe(disposable -> mUIContainer.get().showProgressDialog("loading"))
                .doFinally(() -> mUIContainer.get().dismissProgressDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reqSucConsumer, new ReqFailedConsumer() {

                    @Override
                    public void onUnExpectedException(Throwable e) {
                        super.onUnExpectedException(e);
                        mUIContainer.find().forEach(a -> a.displayToast(e.getLocalizedMessage()));
                    }

                    @Override
                    public void onNetWorkException(HttpException e) {
                        mUIContainer.find(BaseUIAction.class)
                                .forEach(a -> a.displayToast(e.getLocalizedMessage()));
                    }

                    @Override
                    public void onBusinessFailed(HttpException e) {
                        super.onBusinessFailed(e);
                        mUIContainer.find(UserLoginUiAction.class)
                                .forEach(action -> action.showAlertDialog(null, e.getMessage()));
                    }
                });
    }

    /**
     * Same request, dialog and failure routing as getSignInfo; the consumer receives whatever
     * getSignInfo emits.
     */
    public void loadSupportBank(PlainReqSucConsumer reqSucConsumer) {
        Map<String, String> p = new HashMap<>();
        p.put("startDay", "");
        p.put("endDay", "");

        mDataSource.getSignInfo("", "")
                .doOnSubscribe(disposable -> mUIContainer.get().showProgressDialog("loading"))
                .doFinally(() -> mUIContainer.get().dismissProgressDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reqSucConsumer, new ReqFailedConsumer() {

                    @Override
                    public void onUnExpectedException(Throwable e) {
                        super.onUnExpectedException(e);
                        mUIContainer.find().forEach(a -> a.displayToast(e.getLocalizedMessage()));
                    }

                    @Override
                    public void onNetWorkException(HttpException e) {
                        mUIContainer.find(BaseUIAction.class)
                                .forEach(a -> a.displayToast(e.getLocalizedMessage()));
                    }

                    @Override
                    public void onBusinessFailed(HttpException e) {
                        super.onBusinessFailed(e);
                        mUIContainer.find(UserLoginUiAction.class)
                                .forEach(action -> action.showAlertDialog(null, e.getMessage()));
                    }
                });
    }

    /**
     * Same request, dialog and failure routing as getSignInfo; the consumer receives whatever
     * getSignInfo emits.
     */
    public void loadBankBranch(PlainReqSucConsumer reqSucConsumer) {
        Map<String, String> p = new HashMap<>();
        p.put("startDay", "");
        p.put("endDay", "");

        mDataSource.getSignInfo("", "")
                .doOnSubscribe(disposable -> mUIContainer.get().showProgressDialog("loading"))
                .doFinally(() -> mUIContainer.get().dismissProgressDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reqSucConsumer, new ReqFailedConsumer() {

                    @Override
                    public void onUnExpectedException(Throwable e) {
                        super.onUnExpectedException(e);
                        mUIContainer.find().forEach(a -> a.displayToast(e.getLocalizedMessage()));
                    }

                    @Override
                    public void onNetWorkException(HttpException e) {
                        mUIContainer.find(BaseUIAction.class)
                                .forEach(a -> a.displayToast(e.getLocalizedMessage()));
                    }

                    @Override
                    public void onBusinessFailed(HttpException e) {
                        super.onBusinessFailed(e);
                        mUIContainer.find(UserLoginUiAction.class)
                                .forEach(action -> action.showAlertDialog(null, e.getMessage()));
                    }
                });
    }

    /**
     * Same request, dialog and failure routing as getSignInfo; it takes no image argument, and the
     * consumer receives whatever getSignInfo emits.
     */
    public void uploadImage(PlainReqSucConsumer reqSucConsumer) {
        Map<String, String> p = new HashMap<>();
        p.put("startDay", "");
        p.put("endDay", "");

        mDataSource.getSignInfo("", "")
                .doOnSubscribe(disposable -> mUIContainer.get().showProgressDialog("loading"))
                .doFinally(() -> mUIContainer.get().dismissProgressDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reqSucConsumer, new ReqFailedConsumer() {

                    @Override
                    public void onUnExpectedException(Throwable e) {
                        super.onUnExpectedException(e);
                        mUIContainer.find().forEach(a -> a.displayToast(e.getLocalizedMessage()));
                    }

                    @Override
                    public void onNetWorkException(HttpException e) {
                        mUIContainer.find(BaseUIAction.class)
                                .forEach(a -> a.displayToast(e.getLocalizedMessage()));
                    }

                    @Override
                    public void onBusinessFailed(HttpException e) {
                        super.onBusinessFailed(e);
                        mUIContainer.find(UserLoginUiAction.class)
                                .forEach(action -> action.showAlertDialog(null, e.getMessage()));
                    }
                });
    }

    /**
     * The "waiting" dialog is shown and dismissed on every attached BaseUIAction found by class,
     * not on the single action from get(). With two screens attached, each shows its own dialog.
     */
    public void verifyPwd(String pwd) {
        mDataSource.verifyPwd(pwd)
                .doOnSubscribe(disposable -> mUIContainer.find(BaseUIAction.class).forEach(baseUIAction -> baseUIAction.showProgressDialog("waiting")))
                .doFinally(() -> mUIContainer.find(BaseUIAction.class).forEach(BaseUIAction::dismissProgressDialog))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<ResponseModel>() {
                    @Override
                    public void success(ResponseModel o) {
                        // Spelled out as an anonymous RxJava Consumer, whose accept may throw
                        // Exception, but it acts like the lambdas elsewhere: each attached
                        // ModifyPhoneNoActivity gets verifyPwdSuccess.
                        mUIContainer.find(ModifyPhoneNoActivity.class).forEach(new Consumer<ModifyPhoneNoActivity>() {
                            @Override
                            public void accept(@NonNull ModifyPhoneNoActivity modifyPhoneNoActivity) throws Exception {
                                modifyPhoneNoActivity.verifyPwdSuccess();
                            }
                        });
                    }
                }, new ReqFailedConsumer() {
                    @Override
                    public void onBusinessFailed(HttpException e) {
                        super.onBusinessFailed(e);
                        mUIContainer.find(ModifyPhoneNoActivity.class).forEach(modifyPhoneNoActivity -> {
                            // Appends the error code in parentheses, so a message "X" with code 12
                            // is shown as "X(12)"; the network and unexpected cases show the
                            // message alone.
                            modifyPhoneNoActivity.displayToast(e.getLocalizedMessage() + "(" + e.getCode() + ")");
                        });
                    }

                    @Override
                    public void onNetWorkException(HttpException e) {
                        super.onNetWorkException(e);
                        mUIContainer.find(ModifyPhoneNoActivity.class).forEach(modifyPhoneNoActivity -> {
                            modifyPhoneNoActivity.displayToast(e.getLocalizedMessage());
                        });
                    }

                    @Override
                    public void onUnExpectedException(Throwable e) {
                        super.onUnExpectedException(e);
                        mUIContainer.find(ModifyPhoneNoActivity.class).forEach(modifyPhoneNoActivity -> {
                            modifyPhoneNoActivity.displayToast(e.getLocalizedMessage());
                        });
                    }
                });
    }

    /**
     * Failures go to a plain DefaultReqFailedConsumer with no screen-specific handling here. Only
     * success is forwarded, and only to attached BindNewPhoneNoActivity screens.
     */
    public void updateMobileNo(String userId, String mobileNo, String smsCode) {
        // As in verifyPwd, the dialog opens and closes on every attached BaseUIAction, so screens
        // other than BindNewPhoneNoActivity also see the progress dialog during this call.
        mDataSource.updateMobileNo(userId, mobileNo, smsCode)
                .doOnSubscribe(disposable -> mUIContainer.find(BaseUIAction.class).forEach(baseUIAction -> baseUIAction.showProgressDialog("waiting")))
                .doFinally(() -> mUIContainer.find(BaseUIAction.class).forEach(BaseUIAction::dismissProgressDialog))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<ResponseModel>() {
                    @Override
                    public void success(ResponseModel o) {
                        mUIContainer.find(BindNewPhoneNoActivity.class).forEach(BindNewPhoneNoActivity::modifyMobileNoSuccess);
                    }
                }, new DefaultReqFailedConsumer());
    }
}
