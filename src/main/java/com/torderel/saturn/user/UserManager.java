/*
 * Holds user state in one place: local reads and writes go straight to UserStore, and network
 * calls go to UserApiClient. Password login turns the server's UserLogin into the current User
 * through toUser. A failed token auto-login and logoutLocal both switch the store to user "0".
 * fetchLatestUpdate skips the check while the stored last-update date equals today's formatted
 * date, unless forced. downloadApk reuses a cached APK whose MD5 matches the expected one before
 * downloading again.
 */
package com.torderel.saturn.user;

import android.text.TextUtils;

import com.torderel.core.exceptions.ErrorCode;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.Progress;
import com.torderel.saturn.SaturnApplication;
import com.torderel.saturn.exception.BusinessErrorException;
import com.torderel.saturn.exception.Md5VerifyException;
import com.torderel.saturn.exception.TypedBusinessException;
import com.torderel.saturn.io.model.UserLogin;
import com.torderel.saturn.model.AppUpdate;
import com.torderel.saturn.model.User;
import com.torderel.saturn.user.local.UserRepository;
import com.torderel.saturn.user.local.UserStore;
import com.torderel.saturn.user.remote.UserApi;
import com.torderel.saturn.user.remote.UserApiClient;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.photo.CryptoUtils;
import com.torderel.wallet.kits.photo.DateFormatUtils;
import com.torderel.wallet.kits.photo.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import io.reactivex.functions.Consumer;

public class UserManager implements UserRepository {

    /**
     * volatile is needed for the double-checked locking in getInstance; without it another thread
     * could see a non-null instance that is not yet fully constructed.
     */
    private volatile static UserManager instance;

    public static UserManager getInstance() {
        if (null == instance) {
            synchronized (UserManager.class) {
                if (null == instance) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    /**
     * Both collaborators are fixed when the object is built; every UserRepository method below
     * only delegates to localStore.
     */
    UserRepository localStore = UserStore.getInstance();
    UserApi api = UserApiClient.getInstance();

    private UserManager() {
    }

    @Override
    public User getUser() {
        return localStore.getUser();
    }

    @Override
    public void logout() {
        localStore.logout();
    }

    @Override
    public User login(String token) {
        return localStore.login(token);
    }

    @Override
    public String getLastLoginAccount() {
        return localStore.getLastLoginAccount();
    }

    @Override
    public void setLastLoginAccount(String account) {
        localStore.setLastLoginAccount(account);
    }

    @Override
    public void refreshLastUpdate() {
        localStore.refreshLastUpdate();
    }

    @Override
    public String getLastUpdate() {
        return localStore.getLastUpdate();
    }

    /**
     * The UserLogin response is turned into a User by toUser, which also looks up the local User
     * for the returned id.
     */
    public io.reactivex.Observable<User> login(String account, String password) {
        return api.loginByPassword(account, password)
                .map(UserLoginMapper.create(this));
    }


    /**
     * Guests never reach the network: they get an immediate error with
     * ErrorCode.CODE_NEDDENT_REQUEST_AUTO_LOGIN. Other users send their stored token. On failure
     * doOnError runs onAutoLoginError before the error moves downstream, so the local user is
     * already reset when subscribers see it.
     */
    public io.reactivex.Observable<User> autoLogin() {
        User user = getUser();
        io.reactivex.Observable<User> observable;
        if (!user.isGuest()) {
            observable = api.loginByToken(user.getToken())
                    .doOnError(LogoutOnErrorConsumer.create(this))
                    .map(LoginMapper.of(this));
        } else {
            observable = io.reactivex.Observable.error(new HttpException(
                    WalletException.ErrorType.UNEXPECTED, ErrorCode.CODE_NEDDENT_REQUEST_AUTO_LOGIN,
                    "customer user should'nt autologin"));
        }
        return observable;
    }

    /**
     * The throwable is ignored; any failure of token login resets the local user to "0", the same
     * as logoutLocal.
     */
    void onAutoLoginError(Throwable throwable) throws Exception {
        localStore.login("0");
    }

    /**
     * Calls api.logout(). doAfterNext runs its consumer only after each item has been delivered
     * downstream, and doOnError runs before the error is passed on.
     */
    public io.reactivex.Observable<Object> refreshSession() {
        return api.logout()
                .doOnError(RepositoryErrorConsumer.of(this))
                .doAfterNext(RepositoryResultConsumer.of(this));
    }

    /**
     * onLogoutError and onLogoutDone behave the same: both end in logoutLocal.
     */
    void onLogoutError(Throwable e) throws Exception {
        logoutLocal();
    }

    void onLogoutDone(Object o) throws Exception {
        logoutLocal();
    }


    /**
     * The argument is passed straight to api.registerDevice.
     */
    public io.reactivex.Observable<Object> sendVerifyCode(String lastString) {
        return api.registerDevice(lastString);
    }


    /**
     * Example: if getLastUpdate() returns the same string DateFormatUtils.formatDate gives for
     * now, a call without force emits BusinessErrorException and sends no request. With force
     * true, or with a different or missing stored date, it calls api.checkUpdate.
     */
    public io.reactivex.Observable<AppUpdate> fetchLatestUpdate(boolean force) {
        if (!force && !isDateChanged()) {
            return io.reactivex.Observable.error(new BusinessErrorException("needn't request latest version"));
        } else {
            return api.checkUpdate();
        }
    }

    /**
     * TextUtils.equals accepts null, so a store with no recorded date counts as changed.
     */
    public boolean isDateChanged() {
        String lastDate = localStore.getLastUpdate();
        logging.core.api.Logger.d("lastDate:" + lastDate);
        return !TextUtils.equals(DateFormatUtils.formatDate(System.currentTimeMillis()), lastDate);
    }

    /**
     * The target path is fixed as newest.apk in the external cache dir, so each download
     * overwrites the last one. getExternalCacheDir can return null when shared storage is not
     * available. The exception that follows becomes a TypedBusinessException with
     * CODE_IO_EXCEPTION, thrown directly instead of through the Observable.
     */
    public io.reactivex.Observable<File> downloadApk(String format, String remoteMD5, Consumer<Progress> listener) throws WalletException {
        File file;
        try {
            file = new File(SaturnApplication.getInstance().getExternalCacheDir().getPath()
                    + File.separator + "newest.apk");
        } catch (Exception e) {
            throw new TypedBusinessException(WalletException.ErrorType.UNEXPECTED,
                    ErrorCode.CODE_IO_EXCEPTION, e.getMessage());
        }
        if (file == null) {
            throw new TypedBusinessException(WalletException.ErrorType.UNEXPECTED,
                    ErrorCode.CODE_IO_EXCEPTION, "");
        } else {
            //判断如果存在该类型的文件并且md5一致的就不需要在下载，直接安装
            if (file.exists() && StringUtils.hasText(remoteMD5)) {
                // If the file cannot be opened, existedMD5 stays null, equalsIgnoreCase returns
                // false and the code goes on to a fresh download. Without a remote MD5 an existing
                // file is never reused.
                String existedMD5 = null;
                try {
                    existedMD5 = CryptoUtils.md5(new FileInputStream(file));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (remoteMD5.equalsIgnoreCase(existedMD5)) {
                    return io.reactivex.Observable.just(file);
                }
            }
            // A cached file whose MD5 differs is downloaded again to the same path.
            return api.downloadFile(format, remoteMD5, file.getPath(), listener)
                    .map(FileMapper.of(remoteMD5));
        }
    }

    // checks the downloaded file against the expected md5, if one is given
    static File verifyApkMd5(String remoteMD5, File file) throws Exception {
        // The comparison ignores case, so uppercase and lowercase hex digests match.
        // Md5VerifyException carries both the expected and the computed digest.
        if (StringUtils.hasText(remoteMD5)) {
            String fileMD5 = CryptoUtils.md5(new FileInputStream(file));
            logging.core.api.Logger.d("fileMd5=" + fileMD5);
            if (!remoteMD5.equalsIgnoreCase(fileMD5)) {
                throw new Md5VerifyException(remoteMD5, fileMD5, "verify failed");
            }
        }
        return file;
    }


    /**
     * Switching to user id "0" is how this class logs out locally; onAutoLoginError does the same.
     */
    private void logoutLocal() {
        logging.core.api.Logger.d("change User 0 (logout)");
        localStore.login("0");
    }

    /**
     * login(userId) asks the local store for the User of that id. The server's token, names,
     * merchant, store and role fields are then copied onto that object, which is returned.
     */
    User toUser(UserLogin login) {
        User loginUser = login(login.userId);
        loginUser.setToken(login.token);
        loginUser.setUserName(login.username);
        loginUser.setMobile(login.mobileNo);
        loginUser.setLoginName(login.loginName);
        loginUser.setMchtName(login.mchtName);
        loginUser.setMchtNo(login.mchtNo);
        loginUser.setMchtNameSingle(login.mchtNameSingle);
        loginUser.setStoreName(login.storeName);
        loginUser.setUcToken(login.ucToken);
        loginUser.setUserPrimary(login.userPrimary);
        loginUser.setRole(login.role);
        loginUser.setStoreNo(login.storeNo);
        loginUser.setBrandMchtNo(login.brandMchtNo);
        return loginUser;
    }
}
