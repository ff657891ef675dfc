/*
 * Drives the profile screens: fetching and changing the brand logo and name, checking the
 * password, requesting a verification code and changing the phone number. Each public request
 * method gets an Rx stream from PersonalCenterRemoteImpl. It shows a loading dialog on subscribe
 * and hides it in doFinally. On the main thread it casts the result and calls back the attached
 * activities, which it finds by type in viewContainer. Screens must call attachView before
 * starting a request, so that a dialog target and result receivers exist, and detachView when they
 * go away; failures go to DefaultReqFailedConsumer.
 */
package com.torderel.saturn.my.presenter;

import android.text.TextUtils;

import com.torderel.core.component.DisposableManager;
import com.torderel.core.component.UiStack;
import com.torderel.core.component.UiView;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.PlainReqSucConsumer;
import com.torderel.core.io.ResponseModel;
import com.torderel.coupons.AppContext;
import com.torderel.saturn.io.model.BrandLogoAndNameResponse;
import com.torderel.saturn.io.model.DefaultReqFailedConsumer;
import com.torderel.saturn.io.model.UserLogin;
import com.torderel.saturn.my.BindNewPhoneNoActivity;
import com.torderel.saturn.my.BrandInfoActivity;
import com.torderel.saturn.my.ModifyPhoneNoActivity;
import com.torderel.saturn.my.remote.PersonalCenterRemoteImpl;
import com.torderel.saturn.utils.BitmapUtils;
import com.torderel.wallet.kits.core.error.WalletException;

import java.io.File;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyInfoPresenter {

    /**
     * Lazily created shared instance, so every screen that calls getInstance attaches to the same
     * viewContainer.
     */
    private static MyInfoPresenter instance;
    /**
     * Attached views: getTop picks where most loading dialogs appear, and findByType selects which
     * views receive a result.
     */
    UiStack<UiView> viewContainer = new UiStack<>();
    private final PersonalCenterRemoteImpl remote = PersonalCenterRemoteImpl.getInstance();

    /**
     * The null check runs twice, outside and inside the class lock, so the lock is only taken
     * while no instance exists yet.
     */
    public static MyInfoPresenter getInstance() {
        if(instance == null) {
            synchronized(MyInfoPresenter.class) {
                if(instance == null) {
                    instance = new MyInfoPresenter();
                }
            }
        }

        return instance;
    }

    private MyInfoPresenter() {

    }

    public void attachView(UiView view) {
        this.viewContainer.attach(view);
    }

    public void detachView(UiView view) {
        this.viewContainer.detach(view);
    }

    /**
     * Asks the server for a verification code for phoneNo, passing pwd and type through unchanged.
     * The returned Disposable is not kept, so nothing here can cancel this request.
     */
    public void requestVerifyCode(String phoneNo, String pwd, String type) {
        this.remote.getVerifyCode(phoneNo, pwd, type).doOnSubscribe((disposable) -> {
            this.showVerifyLoading(disposable);
        }).doFinally(() -> {
            this.hideVerifyLoading();
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new PlainReqSucConsumer() {
            @Override
            public void success(Object o) {
                // The cast expects this stream to emit UserLogin. Its fields are not read; success
                // alone is reported to each attached BindNewPhoneNoActivity.
                this.handleLogin((UserLogin)o);
            }

            public void handleLogin(UserLogin model) {
                MyInfoPresenter.this.viewContainer.findByType(BindNewPhoneNoActivity.class).forEach((view) -> {
                    ((BindNewPhoneNoActivity)view).onVerifySuccess();
                });
            }
        }, new DefaultReqFailedConsumer());
    }

    /**
     * The dialog goes to the top view only, so a view must already be attached when the request is
     * subscribed.
     */
    void showVerifyLoading(Disposable disposable) throws Exception {
        this.viewContainer.getTop().showProgressDialog("loading");
    }

    void hideVerifyLoading() throws Exception {
        // Dismisses on every attached view, not just the top, so the dialog still closes if
        // another view was pushed while the request ran.
        this.viewContainer.findByType(UiView.class).forEach((view) -> {
            view.dismissProgressDialog();
        });
    }

    public void fetchLogoAndName() {
        HashMap<String,Object> map=new HashMap();
        // The subscription is held by DisposableManager under the key "fetchLogoAndName", and the
        // request map is sent empty.
        DisposableManager.getInstance().addDisposable("fetchLogoAndName",this.remote.fetchLogoAndName(map).doOnSubscribe((disposable) -> {
                    this.showFetchLoading(disposable);
                }).doFinally(() -> {
                    this.hideFetchLoading();
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new PlainReqSucConsumer() {
                    @Override
                    public void success(Object o) {
                        this.onBrandInfoLoaded((BrandLogoAndNameResponse) o);
                    }

                    public void onBrandInfoLoaded(BrandLogoAndNameResponse o) {
                        // Only attached BrandInfoActivity views receive the brand info; if none is
                        // attached, the result is dropped.
                        MyInfoPresenter.this.viewContainer.findByType(BrandInfoActivity.class).forEach((activity) -> {
                            ((BrandInfoActivity)activity).showBrandInfo((BrandLogoAndNameResponse)o);
                        });
                    }
                }, new DefaultReqFailedConsumer()));
    }

    void showFetchLoading(Disposable disposable) throws Exception {
        this.viewContainer.getTop().showProgressDialog("loading");
    }

    void hideFetchLoading() throws Exception {
        this.viewContainer.findByType(UiView.class).forEach((view) -> {
            view.dismissProgressDialog();
        });
    }

    public void uploadLogoAndName(String name, String logoPath) {
        RequestBody brandName = TextUtils.isEmpty(logoPath)?null: RequestBody.create(MediaType.parse("text/plain"), name);

        // Writes the image at logoPath through BitmapUtils.bitmapToFile to a new .png in the app's
        // files directory, named by the current time in milliseconds (for example
        // <files>/123456.png), so separate uploads get separate files.
        File compressedFile = BitmapUtils.bitmapToFile(logoPath,
                AppContext.getInstance().getContext().getFilesDir().getPath() +"/" + String.valueOf(System.currentTimeMillis()) + ".png", 128);
        RequestBody cFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedFile);
        // The form field is "logoFile", but its file name comes from the source path, not the new
        // file: logoPath /x/a.jpg sends a part named a.jpg whose bytes come from 123456.png.
        MultipartBody.Part imgBuyNo2 = MultipartBody.Part.createFormData("logoFile",
                new File(logoPath).getName(), cFile);


        // Held by DisposableManager under the key "uploadLogoAndName".
        DisposableManager.getInstance().addDisposable("uploadLogoAndName",this.remote.uploadLogoAndName( brandName, imgBuyNo2).doOnSubscribe((disposable) -> {
                    this.showUploadLoading(disposable);
                }).doFinally(() -> {
                    this.hideUploadLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer() {
                    @Override
                    public void success(Object o) {
                        this.onLogoUploaded((ResponseModel) o);
                    }

                    public void onLogoUploaded(ResponseModel o) {

                        // Only result code "1" counts as success. Any other code, including null,
                        // throws a BUSINESS HttpException that carries the server's errorCode and
                        // errorDesc, so no view is told of success.
                        if (!TextUtils.equals(o.resultCode,"1")) {
                            throw new HttpException(WalletException.ErrorType.BUSINESS, o.errorCode, o.errorDesc);
                        }

                        // Each attached BrandInfoActivity shows a green success toast and then
                        // finishes.
                        MyInfoPresenter.this.viewContainer.findByType(BrandInfoActivity.class).forEach((activity) -> {
                            ((BrandInfoActivity) activity).displayGreenToast("修改成功");
                            ((BrandInfoActivity) activity).finish();
                        });
                    }
                }, new DefaultReqFailedConsumer()));
    }

    void showUploadLoading(Disposable disposable) throws Exception {
        this.viewContainer.getTop().showProgressDialog("loading");
    }

    void hideUploadLoading() throws Exception {
        this.viewContainer.findByType(UiView.class).forEach((view) -> {
            view.dismissProgressDialog();
        });
    }

    public void updateName(String name) {
        // The new name travels as a text/plain request body.
        RequestBody brandName = RequestBody.create(MediaType.parse("text/plain"), name);
        // Held by DisposableManager under the key "updateName", just as the logo upload is held
        // under its own key.
        DisposableManager.getInstance().addDisposable("updateName",this.remote.updateName( brandName).doOnSubscribe((disposable) -> {
                    this.showNameLoading(disposable);
                }).doFinally(() -> {
                    this.hideNameLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer() {
                    @Override
                    public void success(Object o) {
                        this.onNameUpdated((ResponseModel) o);
                    }

                    public void onNameUpdated(ResponseModel o) {

                        // Same rule as the logo upload: anything but "1" becomes a BUSINESS
                        // HttpException before any view is touched.
                        if (!TextUtils.equals(o.resultCode,"1")) {
                            throw new HttpException(WalletException.ErrorType.BUSINESS, o.errorCode, o.errorDesc);
                        }

                        MyInfoPresenter.this.viewContainer.findByType(BrandInfoActivity.class).forEach((activity) -> {
                            ((BrandInfoActivity) activity).displayGreenToast("修改成功");
                            ((BrandInfoActivity) activity).finish();
                        });
                    }
                }, new DefaultReqFailedConsumer()));
    }

    void showNameLoading(Disposable disposable) throws Exception {
        this.viewContainer.getTop().showProgressDialog("loading");
    }

    void hideNameLoading() throws Exception {
        this.viewContainer.findByType(UiView.class).forEach((view) -> {
            view.dismissProgressDialog();
        });
    }

    /**
     * Checks the password with the server. On success, each attached ModifyPhoneNoActivity is told
     * to open the binding of a new phone number; this request's Disposable is not kept either.
     */
    public void verifyPwd(String password) {
        this.remote.verifyPwd(password).doOnSubscribe((disposable) -> {
            this.showPwdLoading(disposable);
        }).doFinally(() -> {
            this.hidePwdLoading();
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new PlainReqSucConsumer() {
            @Override
            public void success(Object o) {
                this.handleModel((ResponseModel) o);
            }

            public void handleModel(ResponseModel model) {

                // A result code other than "1" throws before ModifyPhoneNoActivity is told
                // anything.
                if (!TextUtils.equals(model.resultCode,"1")) {
                    throw new HttpException(WalletException.ErrorType.BUSINESS, model.errorCode, model.errorDesc);
                }

                MyInfoPresenter.this.viewContainer.findByType(ModifyPhoneNoActivity.class).forEach((view) -> {
                    ((ModifyPhoneNoActivity)view).openBindNewPhone();
                });
            }
        }, new DefaultReqFailedConsumer());
    }

    void showPwdLoading(Disposable disposable) throws Exception {
        // Unlike the brand requests, this shows the dialog on every attached view rather than only
        // the top one.
        this.viewContainer.findByType(UiView.class).forEach((view) -> {
            view.showProgressDialog("loading");
        });
    }

    void hidePwdLoading() throws Exception {
        this.viewContainer.findByType(UiView.class).forEach((view) -> {
            view.dismissProgressDialog();
        });
    }

    /**
     * Sends the new number phoneNo together with the received code and the password. On success,
     * attached BindNewPhoneNoActivity views get onModifySuccess.
     */
    public void updateMobileNo(String phoneNo, String code, String pwd) {
        this.remote.updateMobileNo(phoneNo, code, pwd).doOnSubscribe((disposable) -> {
            this.showPhoneLoading(disposable);
        }).doFinally(() -> {
            this.hidePhoneLoading();
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new PlainReqSucConsumer() {
            @Override
            public void success(Object o) {
                this.handleModel((ResponseModel) o);
            }

            public void handleModel(ResponseModel model) {

                // A result code other than "1" throws a BUSINESS HttpException, so onModifySuccess
                // runs only for code "1".
                if (!TextUtils.equals(model.resultCode,"1")) {
                    throw new HttpException(WalletException.ErrorType.BUSINESS, model.errorCode, model.errorDesc);
                }

                MyInfoPresenter.this.viewContainer.findByType(BindNewPhoneNoActivity.class).forEach((view) -> {
                    ((BindNewPhoneNoActivity)view).onModifySuccess();
                });
            }
        }, new DefaultReqFailedConsumer());
    }

    void showPhoneLoading(Disposable disposable) throws Exception {
        // Like showPwdLoading, this shows the dialog on all attached views instead of going
        // through getTop.
        this.viewContainer.findByType(UiView.class).forEach((view) -> {
            view.showProgressDialog("loading");
        });
    }

    void hidePhoneLoading() throws Exception {
        this.viewContainer.findByType(UiView.class).forEach((view) -> {
            view.dismissProgressDialog();
        });
    }
}
