/*
 * Single view model that runs login, auto-login, logout, update checks and APK download for
 * whatever UI components are attached to its UiStack. Each action calls a UserManager method that
 * returns an Rx stream, mostly observes it on the Android main thread, and sends the outcome to
 * attached components picked by type: UiView, LoginView, UserView or UpdateDownloadListener. The
 * logged-in User lives in an ObservableField that starts from the repository's cached user. The
 * latest AppUpdate is kept in a field whose changes are announced with notifyPropertyChanged. A
 * component must be attached with addComponent before a result arrives to hear about it.
 */
package com.torderel.saturn.user;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.torderel.core.component.UiStack;
import com.torderel.core.component.UiView;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.Progress;
import com.torderel.core.io.ReqFailedConsumer;
import com.torderel.core.io.PlainReqSucConsumer;
import com.torderel.iboxpaywebview.TorderelWebViewActivity;
import com.torderel.saturn.PushIntentService;
import com.torderel.saturn.R;
import com.torderel.saturn.SaturnApplication;
import com.torderel.saturn.home.UpdateDownloadListener;
import com.torderel.saturn.io.model.DefaultReqFailedConsumer;
import com.torderel.saturn.model.AppUpdate;
import com.torderel.saturn.model.User;
import com.torderel.saturn.setting.SettingRepository;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.photo.CryptoUtils;
import com.torderel.wallet.kits.photo.StringUtils;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class UserViewModel extends BaseObservable {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static UserViewModel instance;

    /**
     * Subscription of the current APK download; startDownload replaces it and cancelDownload
     * disposes it.
     */
    private Disposable disposable;

    /**
     * The only route from results to views: a view that is not attached when a callback fires gets
     * nothing.
     */
    UiStack<UiView> components = new UiStack<>();

    final UserManager repository = UserManager.getInstance();

    /**
     * Starts as the cached user and is replaced on each successful login or auto-login.
     */
    public ObservableField<User> user;

    /**
     * Null until checkUpdate or the fetch after login succeeds; startDownload and the progress
     * callbacks read its fields, so it must be set first.
     */
    public AppUpdate appUpdate;

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both passed the outer check from each building one.
     */
    public static UserViewModel getInstance(){
        if (instance == null) {
            synchronized (UserViewModel.class) {
                if (instance == null) {
                    instance = new UserViewModel();
                }
            }
        }

        return instance;
    }

    /**
     * Seeds user from the repository cache, so bindings have a value before any network call.
     */
    private UserViewModel(){
        user = new ObservableField<>();
        loadCachedUser();
    }

    public void addComponent(UiView component){
        components.attach(component);
    }

    public void removeComponent(UiView component){
        components.detach(component);
    }

    /**
     * Rejects an invalid password with a toast on the top component. Otherwise it sends the
     * account together with the MD5 digest of the password. A progress dialog opens on subscribe
     * and closes in doFinally, after success and error alike.
     */
    public void login(final String account, String password){

        if(!StringUtils.isValid(password)){
            components.getTop().displayToast(R.string.please_login_password);
            return;
        }

        // Only this digest is passed on; the plain password never reaches the repository.
        final String encrypted = CryptoUtils.md5(password);

        repository.login(account, encrypted)
                .doOnSubscribe(this::showConnecting)
                .doFinally(this::dismissLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserLoginSuccessConsumer(){
                    // super.success stores the user and starts the update fetch. After that, push
                    // messages are enabled and the account is saved as the last login. onLoggedIn
                    // reaches only the top component, and only when it is a LoginView.
                    @Override
                    public void success(User user) {
                        super.success(user);
                        PushIntentService.setMessageEnabled(true);
                        repository.setLastLoginAccount(account);

                        if(components.getTop() instanceof LoginView){
                            ((LoginView)components.getTop()).onLoggedIn();
                        }
                    }
                }, new DefaultReqFailedConsumer() {
                    // Every failure path turns push messages off. Unexpected errors are logged and
                    // toast a fixed message on every attached component.
                    @Override
                    public void onUnExpectedException(Throwable throwable) {
                        super.onUnExpectedException(throwable);
                        PushIntentService.setMessageEnabled(false);
                        logging.core.api.Logger.e(throwable.getLocalizedMessage());
                        components.getAll().forEach(o -> ((UiView) o).displayToast(R.string.login_unknow_status));
                    }

                    @Override
                    public void onNetWorkException(HttpException exception) {
                        PushIntentService.setMessageEnabled(false);
                        components.findByType(UiView.class).forEach(o -> ((UiView) o).displayToast(exception.getLocalizedMessage()));
                    }

                    @Override
                    public void onBusinessFailed(HttpException exception)  {
                        PushIntentService.setMessageEnabled(false);
                        // Only the code BOX_MT0024 calls onFailure on LoginViews. Any other code
                        // shows a toast of the message followed by the code in parentheses:
                        // message "X" with code "C" shows "X(C)".
                        if(android.text.TextUtils.equals("BOX_MT0024", exception.getCode())){
                            components.findByType(LoginView.class).forEach(o -> ((LoginView) o).onFailure());
                        }else {
                            components.findByType(LoginView.class).forEach(o -> ((LoginView) o).displayToast(exception.getLocalizedMessage() + "(" + exception.getCode() + ")"));
                        }
                    }
                });
    }

    /**
     * Has the shape of an Rx Consumer so it can be passed to doOnSubscribe; the Disposable is
     * ignored.
     */
    void showConnecting(Disposable disposable) throws Exception{
        components.findByType(UiView.class).forEach(o -> ((UiView) o).showProgressDialog(R.string.login_connect_msg));
    }

    /**
     * Has the shape of an Rx Action so doFinally can call it once the stream ends or is disposed.
     */
    void dismissLoading() throws Exception{
        components.findByType(UiView.class).forEach(o -> ((UiView) o).dismissProgressDialog());
    }

    /**
     * Refreshes the session first. Only when that succeeds does repository.logout clear the local
     * login; every UiView is then sent to login. On failure, onLogoutError also sends views to
     * login, but repository.logout is not called.
     */
    public void logout(){
        repository.refreshSession()
                .subscribe(new PlainReqSucConsumer<Object>() {
                    @Override
                    public void success(Object o) {
                        repository.logout();
                        components.findByType(UiView.class).forEach(view -> ((UiView) view).toLogin());
                    }
                }, this::onLogoutError);
    }

    void onLogoutError(Throwable throwable) throws Exception{
        components.findByType(UiView.class).forEach(o -> ((UiView) o).toLogin());
    }

    public AppUpdate getAppUpdate() {
        return appUpdate;
    }

    /**
     * 0 when no update is known; otherwise the fraction last written by onDownloadProgress or
     * onDownloadComplete.
     */
    public float getDownloadProgress(){
        return appUpdate != null ? appUpdate.downLoadProgress : 0;
    }

    /**
     * Fetches with the argument true, while the fetch after login passes false, and shows a
     * "waiting" dialog around the request. A success replaces appUpdate and notifies id 7;
     * failures get default handling only.
     */
    public void checkUpdate() {
        repository.fetchLatestUpdate(true)
                .doOnSubscribe(this::showWaiting)
                .doFinally(this::dismissWaiting)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<AppUpdate>() {
                    @Override
                    public void success(AppUpdate update) {
                        appUpdate = update;
                        notifyPropertyChanged(7);
                    }
                }, new DefaultReqFailedConsumer());
    }

    void showWaiting(Disposable disposable) throws Exception{
        components.findByType(UiView.class).forEach(o -> ((UiView) o).showProgressDialog("waiting"));
    }

    void dismissWaiting() throws Exception{
        components.findByType(UiView.class).forEach(o -> ((UiView) o).dismissProgressDialog());
    }

    public void cancelDownload() {
        // Does nothing before the first download; once set, the old Disposable stays in the field
        // after being disposed.
        if(disposable != null){
            disposable.dispose();
        }
    }

    public void resetSession(){
        repository.refreshLastUpdate();
    }

    /**
     * Cancels any running download first, so only one subscription writes
     * appUpdate.downLoadProgress. Failures reach only the first UpdateDownloadListener, while
     * completion reaches all of them.
     */
    public void startDownload() {
        cancelDownload();

        try{
            // Passes the expected MD5 and onDownloadProgress as the progress callback; this call
            // may throw WalletException before any subscription exists.
            disposable = repository.downloadApk(appUpdate.url, appUpdate.md5, this::onDownloadProgress)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onDownloadComplete, new ReqFailedConsumer(){
                        @Override
                        public void onUnExpectedException(Throwable throwable) {
                            // Errors with no HTTP kind are reported as UNEXPECTED; the HTTP cases
                            // below pass on the exception's own kind.
                            components.findByType(UpdateDownloadListener.class).subscribeFirst(o -> ((UpdateDownloadListener) o).onDownloadFailed(WalletException.ErrorType.UNEXPECTED, throwable.getLocalizedMessage()));
                        }

                        @Override
                        public void onBusinessFailed(HttpException exception) {
                            components.findByType(UpdateDownloadListener.class).subscribeFirst(o -> ((UpdateDownloadListener) o).onDownloadFailed(exception.getKind(), exception.getLocalizedMessage()));
                        }

                        @Override
                        public void onNetWorkException(HttpException exception){
                            components.findByType(UpdateDownloadListener.class).subscribeFirst(o -> ((UpdateDownloadListener) o).onDownloadFailed(exception.getKind(), exception.getLocalizedMessage()));
                        }
                    });
        }catch (WalletException e){
            // Disposes the previous subscription again before telling the first listener why the
            // download could not start.
            cancelDownload();
            components.findByType(UpdateDownloadListener.class).subscribeFirst(o -> ((UpdateDownloadListener)o).onDownloadFailed(e.getKind(), e.getLocalizedMessage()));
        }
    }

    void onDownloadProgress(Progress progress) throws Exception{
        // Float division: current 512 of total 2048 gives 0.25. A total of 0 yields NaN or
        // Infinity rather than an exception.
        appUpdate.downLoadProgress = ((float) progress.current)/progress.total;
        notifyPropertyChanged(8);
    }

    void onDownloadComplete(File file) throws Exception{
        logging.core.api.Logger.d("file:"+file.getPath() + " exists:"+ file.exists());
        // Forces exactly 1 whatever the last ratio was, then hands the file to every attached
        // UpdateDownloadListener.
        appUpdate.downLoadProgress = 1.0f;
        notifyPropertyChanged(8);

        components.findByType(UpdateDownloadListener.class).forEach(o -> ((UpdateDownloadListener)o).onApkDownloaded(file));
    }

    /**
     * Auto-login with no dialog; results go to UserView components only. Business failures keep
     * the default handling and then pass the message to onError. Network and unexpected errors
     * skip the default handling and call onFailure.
     */
    public void loadUser(){
        repository.autoLogin()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserLoginSuccessConsumer() {
                    @Override
                    public void success(User user) {
                        super.success(user);
                        PushIntentService.setMessageEnabled(true);

                        components.findByType(UserView.class).forEach(o -> ((UserView) o).onLoggedIn());
                    }
                }, new DefaultReqFailedConsumer(){
                    @Override
                    public void onBusinessFailed(HttpException exception) {
                        super.onBusinessFailed(exception);
                        PushIntentService.setMessageEnabled(false);
                        components.findByType(UserView.class).forEach(o -> ((UserView) o).onError(exception.getLocalizedMessage()));
                    }

                    @Override
                    public void onUnExpectedException(Throwable throwable) {
                        PushIntentService.setMessageEnabled(false);

                        components.findByType(UserView.class).forEach(o -> ((UserView) o).onFailure());
                    }

                    @Override
                    public void onNetWorkException(HttpException exception) {
                        PushIntentService.setMessageEnabled(false);
                        components.findByType(UserView.class).forEach(o -> ((UserView) o).onFailure());
                    }
                });
    }

    public String getLastLoginAccount(){
        return repository.getLastLoginAccount();
    }

    public ObservableField<User> getUser() {
        return user;
    }

    /**
     * Reads the repository's stored user synchronously; may set null if none is stored.
     */
    private void loadCachedUser(){
        this.user.set(repository.getUser());
    }

    /**
     * Runs after the update fetch that follows login. It sends the current user's id with
     * sendVerifyCode and only logs the response; it is skipped when the id is empty.
     */
    private void registerPushId(){
        String userId = getUser().get().getId();

        if(!TextUtils.isEmpty(userId)) {
            repository.sendVerifyCode(userId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PlainReqSucConsumer<Object>() {
                        @Override
                        public void success(Object o) {
                            logging.core.api.Logger.i(o.toString());
                        }
                    }, new ReqFailedConsumer());
        }
    }

    private void syncSetting(){
        // Starts the settings load; the returned value is not used here.
        SettingRepository.getInstance().getSetting();
    }

    /**
     * Success handling shared by login and loadUser. It clears web-view session cookies with the
     * application context and publishes the user. It then starts an update fetch whose success
     * stores appUpdate, notifies id 6 and calls registerPushId.
     */
    class UserLoginSuccessConsumer extends PlainReqSucConsumer<User>{

        @Override
        public void success(User user) {
            TorderelWebViewActivity.clearSessionCookies(SaturnApplication.getInstance());

            UserViewModel.this.user.set(user);
            UserViewModel.this.repository.fetchLatestUpdate(false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PlainReqSucConsumer<AppUpdate>(){
                        @Override
                        public void success(AppUpdate update) {
                            appUpdate = update;
                            notifyPropertyChanged(6);

                            registerPushId();
                        }
                    },new ReqFailedConsumer());

            // Runs as soon as the fetch is subscribed, without waiting for it to finish.
            syncSetting();
        }

    }

}
