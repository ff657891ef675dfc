/*
 * Holds the signed-in user and the app-update state as one shared, data-bound object, and sends
 * the results of login, logout, update checks and APK downloads to the attached screens. Screens
 * register through onActivityCreate and onActivityDestroy, and each request's callbacks reach them
 * through mUIContainer. Both successful login paths go through LoginSuccess, which stores the
 * user, runs a silent update check and, if the user has an id, submits device info and requests
 * settings. mUpdateInfo is shared state: the update checks set it, and downloadFile reads its url
 * and md5 and writes download progress into it.
 */
package com.torderel.saturn.usercenter;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.torderel.core.component.BaseUIAction;
import com.torderel.core.component.BaseUIContainer;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.Progress;
import com.torderel.core.io.ReqFailedConsumer;
import com.torderel.core.io.PlainReqSucConsumer;
import com.torderel.iboxpaywebview.TorderelWebViewActivity;
import com.torderel.saturn.R;
import com.torderel.saturn.SaturnApplication;
import com.torderel.saturn.home.ApkDownloadUiAction;
import com.torderel.saturn.io.model.DefaultReqFailedConsumer;
import com.torderel.saturn.model.AppUpdate;
import com.torderel.saturn.model.User;
import com.torderel.saturn.setting.SettingRepository;
import com.torderel.wallet.kits.core.exception.BaseException;
import com.torderel.wallet.kits.util.CipherUtils;
import com.torderel.wallet.kits.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;

import logging.core.api.Logger;

public class UserViewModel extends BaseObservable {

    /**
     * Holds the current user; it starts with the stored user from loadUser and is replaced on each
     * successful login.
     */
    public ObservableField<User> userObservableField = new ObservableField<>();

    /**
     * Set by either update check and then changed by downloadFile, so bound views read progress
     * straight from this object.
     */
    public AppUpdate mUpdateInfo;
    private static UserViewModel sInstance;
    /**
     * Screens attached through onActivityCreate; each callback reaches them with get(), find() or
     * find(type).
     */
    BaseUIContainer<BaseUIAction> mUIContainer = new BaseUIContainer<>();
    private final UserDataRespository mUserDataSource = UserDataRespository.getInstance();
    /**
     * Handle of the running download, kept so that cancelDowload or a new downloadFile call can
     * dispose it.
     */
    private Disposable mDowloadDisposable;

    /**
     * Creates the one instance on first use, locked on the class so that racing callers build only
     * one.
     */
    public static UserViewModel getInstance() {
        if (sInstance == null) {
            synchronized (UserViewModel.class) {
                if (sInstance == null) {
                    sInstance = new UserViewModel();
                }
            }
        }
        return sInstance;
    }

    /**
     * Private so that getInstance is the only way in; the stored user is loaded at once, so
     * getUser has a value before any login.
     */
    private UserViewModel() {
        loadUser();
    }

    public void onActivityCreate(BaseUIAction action) {
        mUIContainer.attach(action);
    }

    public void onActivityDestroy(BaseUIAction action) {
        mUIContainer.detatch(action);
    }

    /**
     * The account is not checked here; only a password that fails StringUtils.checkString stops
     * the request, with a toast on the attached screen.
     */
    public void login(String account, String password) {
        if (!StringUtils.checkString(password)) {
            mUIContainer.get().displayToast(R.string.please_login_password);
            return;
        }
        // The encoded form, not the raw password, is what goes to loginByUserName.
        String md5Pd = CipherUtils.encode(password);
        // The progress dialog opens on subscribe and closes in doFinally, so it goes away on
        // success and on every failure.
        mUserDataSource.loginByUserName(account, md5Pd)
                .doOnSubscribe(disposable -> mUIContainer.get().showProgressDialog(R.string.login_connect_msg))
                .doFinally(() -> mUIContainer.get().dismissProgressDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSuccess() {
                    @Override
                    public void success(User user) {
                        super.success(user);
                        // The account is saved only after a successful login, so
                        // getLastLoginAccount returns the last account that worked.
                        mUserDataSource.setLastAccount(account);
                        if (mUIContainer.get() instanceof UserLoginUiAction) {
                            ((UserLoginUiAction) mUIContainer.get()).loginSuccess();
                        }
                    }
                }, new DefaultReqFailedConsumer() {
                    @Override
                    public void onUnExpectedException(Throwable throwable) {
                        super.onUnExpectedException(throwable);
                        Logger.e(throwable.getLocalizedMessage());
                        // Unknown errors are logged and also shown as a generic status toast on
                        // every attached screen.
                        mUIContainer.find().forEach(action ->
                                action.displayToast(R.string.login_unknow_status));
                    }

                    @Override
                    public void onNetWorkException(HttpException httpException) {
                        mUIContainer.find(BaseUIAction.class).forEach(action ->
                                action.displayToast(httpException.getLocalizedMessage()));
                    }

                    @Override
                    public void onBusinessFailed(HttpException httpException) {
                        super.onBusinessFailed(httpException);
                        // Business failures reach only login screens, and the server code is added
                        // to the message, for example "Wrong password(1002)".
                        mUIContainer.find(UserLoginUiAction.class).forEach(action ->
                                action.displayToast(httpException.getLocalizedMessage() + "(" + httpException.getCode() + ")"));
                    }
                });
    }

    /**
     * The stored user is removed only on success, but every attached screen goes back to login on
     * success and on failure alike.
     */
    public void logout() {
        mUserDataSource.logout()
                .subscribe(new PlainReqSucConsumer<Object>() {
                    @Override
                    public void success(Object o) {
                        mUserDataSource.removeUser();
                        mUIContainer.find(BaseUIAction.class).forEach(BaseUIAction::toLogin);
                    }

                }, throwable -> mUIContainer.find(BaseUIAction.class).forEach(BaseUIAction::toLogin));
    }


    /**
     * Bindable; views bound to it refresh when notifyPropertyChanged is called with its field id.
     */
    @Bindable
    public AppUpdate getAppUpdate() {
        return mUpdateInfo;
    }

    /**
     * Returns the same mUpdateInfo as getAppUpdate, but as a separate bindable property, so it can
     * be refreshed on its own.
     */
    @Bindable
    public AppUpdate getAppUpdateInAboutActivity() {
        return mUpdateInfo;
    }

    /**
     * Gives 0 until update info exists; after that it is the fraction from 0 to 1 that
     * downloadFile writes.
     */
    @Bindable
    public float getAppUpdateProgress() {
        return mUpdateInfo != null ? mUpdateInfo.downLoadProgress : 0;
    }

    /**
     * A check asked for by the user (flag true) that shows a waiting dialog on every attached
     * screen; the silent check in LoginSuccess passes false.
     */
    public void checkAppUpdate() {
        mUserDataSource.checkAPPUpdate(true)
                .doOnSubscribe(disposable -> mUIContainer.find(BaseUIAction.class).forEach(action ->
                        action.showProgressDialog("waiting")))
                .doFinally(() -> mUIContainer.find(BaseUIAction.class).forEach(BaseUIAction::dismissProgressDialog))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<AppUpdate>() {
                    @Override
                    public void success(AppUpdate appUpdate) {
                        mUpdateInfo = appUpdate;
                        // Refreshes only the bindings that listen on field id 6.
                        notifyPropertyChanged(6);
                    }
                }, new DefaultReqFailedConsumer());
    }

    public void cancelDowload() {
        if (mDowloadDisposable != null) {
            mDowloadDisposable.dispose();
        }
    }

    public void neverShowUpdate() {
        mUserDataSource.setNeverShowToolMessage();
    }

    /**
     * Reads mUpdateInfo, so it relies on an update check having stored one first.
     */
    public void downloadFile() {
        // Any earlier download is disposed first, so no more than one writes progress into
        // mUpdateInfo.
        cancelDowload();
        try {
            mDowloadDisposable = mUserDataSource.downloadFile(mUpdateInfo.url, mUpdateInfo.md5, o -> {
                Progress progress = (Progress) o;
                // Progress becomes a fraction; for example 512 of 2048 bytes gives 0.25.
                mUpdateInfo.downLoadProgress = 1.0f * progress.current / progress.total;
                notifyPropertyChanged(7);
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        File file = (File) o;
                        Logger.d("file:" + file.getPath() + " exists:" + file.exists());
                        // Sets progress to 1 on completion, even if the last progress tick came
                        // before the end.
                        mUpdateInfo.downLoadProgress = 1;
                        notifyPropertyChanged(7);
                        // Every attached download screen is offered the finished file for install,
                        // while errors go only through latest().
                        mUIContainer.find(ApkDownloadUiAction.class).forEach(action -> action.showInstallApk(file));
                    }, new ReqFailedConsumer() {
                        @Override
                        public void onUnExpectedException(Throwable throwable) {
                            mUIContainer.find(ApkDownloadUiAction.class).latest(action ->
                                    action.showDowanloadError(BaseException.Kind.UNEXPECTED, throwable.getLocalizedMessage()));
                        }

                        @Override
                        public void onBusinessFailed(HttpException httpException) {
                            mUIContainer.find(ApkDownloadUiAction.class).latest(action ->
                                    action.showDowanloadError(httpException.getKind(), httpException.getLocalizedMessage()));
                        }

                        @Override
                        public void onNetWorkException(HttpException httpException) {
                            mUIContainer.find(ApkDownloadUiAction.class).latest(action ->
                                    action.showDowanloadError(httpException.getKind(), httpException.getLocalizedMessage()));
                        }
                    });
        } catch (BaseException e) {
            cancelDowload();
            mUIContainer.find(ApkDownloadUiAction.class).latest(action ->
                    action.showDowanloadError(e.getKind(), e.getLocalizedMessage()));
        }
    }

    /**
     * Logs in with the stored token from the splash screen and needs no password; only a business
     * failure shows a dialog with the server message, and network or unknown errors go to login
     * without one.
     */
    public void autoLogin() {
        mUserDataSource.loginByToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSuccess() {
                    @Override
                    public void success(User user) {
                        super.success(user);
                        mUIContainer.find(SplashAction.class).forEach(SplashAction::goHomePage);
                    }
                }, new DefaultReqFailedConsumer() {
                    @Override
                    public void onBusinessFailed(HttpException httpException) {
                        super.onBusinessFailed(httpException);
                        mUIContainer.find(SplashAction.class).forEach(action ->
                                action.goLoginWithDialog(httpException.getLocalizedMessage()));
                    }

                    @Override
                    public void onUnExpectedException(Throwable throwable) {
                        mUIContainer.find(SplashAction.class).forEach(SplashAction::goLogin);
                    }

                    @Override
                    public void onNetWorkException(HttpException httpException) {
                        mUIContainer.find(SplashAction.class).forEach(SplashAction::goLogin);
                    }
                });
    }

    public String getLastLoginAccount() {
        return mUserDataSource.getLastAccount();
    }

    public ObservableField<User> getUser() {
        return userObservableField;
    }

    private void loadUser() {
        userObservableField.set(mUserDataSource.getUser());
    }

    /**
     * Shared success step for login and autoLogin; subclasses call super first so the user is
     * stored before they navigate.
     */
    private class LoginSuccess extends PlainReqSucConsumer<User> {
        @Override
        public void success(User user) {
            // Clears web-view cookies so pages do not keep a session from an earlier user.
            TorderelWebViewActivity.removeCookie(SaturnApplication.getInstance());
            userObservableField.set(user);
            // Runs without a dialog, and failures go to a plain ReqFailedConsumer, so a failed
            // check does not block the login.
            mUserDataSource.checkAPPUpdate(false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PlainReqSucConsumer<AppUpdate>() {
                        @Override
                        public void success(AppUpdate appUpdate) {
                            mUpdateInfo = appUpdate;
                            notifyPropertyChanged(5);
                        }
                    }, new ReqFailedConsumer());
            // Reads back the user just set above; device info and settings are fetched only when
            // its id is non-empty.
            String userId = getUser().get().getId();
            if (!TextUtils.isEmpty(userId)) {
                mUserDataSource.submitDeviceInfo(userId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PlainReqSucConsumer<Object>() {
                            @Override
                            public void success(Object o) {
                                Logger.i(o.toString());
                            }
                        }, new ReqFailedConsumer());
                requestVoiceSetting();
            }
        }
    }

    /**
     * Calls SettingRepository.getSetting and uses nothing it returns.
     */
    private void requestVoiceSetting() {
        SettingRepository.getInstance().getSetting();
    }
}
