/*
 * Combines the local user store with the remote user service. Local calls such as getUser,
 * changeUser and the last-account data go straight to SqliteCachedUser. Login, logout, update
 * checks and APK downloads go to UserRemoteImpl as RxJava Observables, with the changes to the
 * local store chained onto them. Both logins turn the server's UserLogin into the local User
 * through parseUserLoginData. Logout, or a failed token login, switches the current user to id
 * "0".
 */
package com.torderel.saturn.usercenter;

import android.text.TextUtils;

import com.torderel.core.exceptions.ErrorCode;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.Progress;
import com.torderel.saturn.SaturnApplication;
import com.torderel.saturn.exception.Md5VerifyFailedException;
import com.torderel.saturn.exception.NeedntCheckNewstVersionException;
import com.torderel.saturn.exception.UnexpectedException;
import com.torderel.saturn.io.model.UserLogin;
import com.torderel.saturn.model.AppUpdate;
import com.torderel.saturn.model.User;
import com.torderel.saturn.usercenter.db.SqliteCachedUser;
import com.torderel.saturn.usercenter.db.UserRepository;
import com.torderel.saturn.usercenter.remote.UserRemoteImpl;
import com.torderel.saturn.usercenter.remote.UserRemoteRespository;
import com.torderel.wallet.kits.core.exception.BaseException;
import com.torderel.wallet.kits.util.CipherUtils;
import com.torderel.wallet.kits.util.DateUtils;
import com.torderel.wallet.kits.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import logging.core.api.Logger;

public class UserDataRespository implements UserRepository {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile UserDataRespository sInstance = null;

    UserRepository mUserRepository =SqliteCachedUser.getInstance();
    UserRemoteRespository mUserRemoteRespository = UserRemoteImpl.getInstance();


    public static UserDataRespository getInstance() {
        if (sInstance == null) {
            synchronized (UserDataRespository.class) {
                if (sInstance == null) {
                    sInstance = new UserDataRespository();
                }
            }
        }
        return sInstance;
    }

    private UserDataRespository() {
    }


    @Override
    public User getUser() {
        return mUserRepository.getUser();
    }

    @Override
    public void removeUser() {
        mUserRepository.removeUser();
    }

    @Override
    public void notifyUserChaned() {
        mUserRepository.notifyUserChaned();
    }

    @Override
    public User changeUser(String uid) {
        return mUserRepository.changeUser(uid);
    }

    @Override
    public String getLastAccount() {
        return mUserRepository.getLastAccount();
    }

    @Override
    public void setLastAccount(String acc) {
        mUserRepository.setLastAccount(acc);
    }

    @Override
    public void setNeverShowToolMessage() {
        mUserRepository.setNeverShowToolMessage();
    }

    @Override
    public String getLastShowToolDate() {
        return mUserRepository.getLastShowToolDate();
    }

	@Override
    public String getRole() {
        return mUserRepository.getRole();
    }


    public Observable<User> loginByUserName(String ac, String pwd) {
        return mUserRemoteRespository.loginByUserName(ac, pwd).map(this::parseUserLoginData);
    }


    public Observable<User> loginByToken() {
        User user = getUser();
        // Guests have no token to reuse, so they get an immediate error with code 200015 instead
        // of a request.
        if (!user.isGuest()) {
            // If the token login fails, the current user is switched to id "0" before the error
            // reaches the subscriber.
            return mUserRemoteRespository.loginByToken(user.getToken())
                    .doOnError(throwable -> mUserRepository.changeUser("0"))
                    .map(this::parseUserLoginData);

        } else {
            return Observable.error(new HttpException(BaseException.Kind.UNEXPECTED, "200015", "customer user should'nt autologin"));
        }
    }

    public Observable<Object> logout() {
        // The local switch to user "0" runs whether the server call fails or emits. In the emit
        // case it runs after the item has gone downstream.
        return mUserRemoteRespository.logout().doOnError(throwable -> changeUser()).doAfterNext(o -> changeUser());
    }

    public Observable<Object> submitDeviceInfo(String userId) {
        return mUserRemoteRespository.submitDeviceInfo(userId);
    }


    public Observable<AppUpdate> checkAPPUpdate(boolean forceCheck) {
        // forceCheck skips the daily gate. Otherwise the caller gets
        // NeedntCheckNewstVersionException as an error, not an empty stream.
        if (forceCheck || needAutoCheckUpdate()) {
            return mUserRemoteRespository.checkAPPUpdate();
        } else {
            return Observable.error(new NeedntCheckNewstVersionException("needn't request latest version"));
        }
    }

    public boolean needAutoCheckUpdate() {
        String lastDate = mUserRepository.getLastShowToolDate();
        Logger.d("lastDate:" + lastDate);
        // Compares today's formatted date with the stored date. A stored date from yesterday gives
        // true and one equal to today gives false, so automatic checks run once per day after that
        // date is saved.
        return !TextUtils.equals(DateUtils.formatDate(System.currentTimeMillis()), lastDate);
    }

    public Observable<File> downloadFile(String url, String md5Check, final Consumer<Progress> progressConsumer) throws BaseException {
        File localFile;
        try {
            // getExternalCacheDir can return null when external storage is unavailable. The
            // resulting exception is rethrown as an UnexpectedException with the IO error code.
            localFile = new File(SaturnApplication.getInstance().getExternalCacheDir().getPath() + File.separator + "newest.apk");
        } catch (Exception e) {
            throw new UnexpectedException(BaseException.Kind.UNEXPECTED, ErrorCode.CODE_IO_EXCEPTION, e.getMessage());
        }

        if (localFile != null) {
            if (localFile.exists()) {
                // A cached newest.apk is reused only when an MD5 is given and it matches, ignoring
                // case. An unreadable file leaves md5 null, which never matches, so the file is
                // downloaded again.
                if (StringUtils.checkString(md5Check)) {
                    String md5 = null;
                    try {
                        md5 = CipherUtils.encode(new FileInputStream(localFile));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (md5Check.equalsIgnoreCase(md5)) {
                        return Observable.just(localFile);
                    }
                }
            }
        } else {
            throw new UnexpectedException(BaseException.Kind.UNEXPECTED, ErrorCode.CODE_IO_EXCEPTION, "");
        }

        // The remote download is given the cached file's path. A digest mismatch thrown inside map
        // reaches the subscriber as onError.
        return mUserRemoteRespository.downloadFile(url, md5Check, localFile.getPath(), progressConsumer).map(file -> {
            if (StringUtils.checkString(md5Check)) {
                String md5 = CipherUtils.encode(new FileInputStream(file));
                Logger.d("fileMd5=" + md5);
                if (!md5Check.equalsIgnoreCase(md5)) {
                    throw new Md5VerifyFailedException(md5Check, md5, "verify failed");
                }
            }
            return file;

        });
    }

    private void changeUser() {
        Logger.d("change User 0 (logout)");
        mUserRepository.changeUser("0");
    }

    /**
     * changeUser makes the server's userId current and returns its stored User. The login fields
     * are then copied onto that User.
     */
    final User parseUserLoginData(UserLogin login) {
        User user = changeUser(login.userId);
        user.setToken(login.token);
        user.setUserName(login.username);
        user.setMobile(login.mobileNo);
        user.setLoginName(login.loginName);
        user.setMchtName(login.mchtName);
        user.setMchtNo(login.mchtNo);
        user.setMchtNameSingle(login.mchtNameSingle);
        user.setStoreName(login.storeName);
        user.setUcToken(login.ucToken);
        user.setRole(login.role);
        user.setStoreNo(login.storeNo);
        return user;
    }
}
