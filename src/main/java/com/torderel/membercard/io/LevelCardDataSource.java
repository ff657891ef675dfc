/*
 * Coordinates the level member card screens with a remote repository through one shared instance.
 * Screens register through onActivityCreate and onActivityDestroy. Each public method starts one
 * request on LevelCardRemoteRepository and hands the result to the registered screens of a
 * matching type. Most requests show a loading dialog on every registered UiView when subscribed,
 * dismiss it when the stream ends, and deliver results on the Android main thread. Several
 * handlers accept only resultCode "1" and turn any other code into a BUSINESS HttpException.
 * Unless the caller passes its own consumers, failures go to the inner MyReqFailedConsumer, which
 * shows toasts, dismisses dialogs and routes three business codes to login.
 */
package com.torderel.membercard.io;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.component.UiStack;
import com.torderel.core.component.UiView;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ReqFailedConsumer;
import com.torderel.core.io.PlainReqSucConsumer;
import com.torderel.core.io.ResponseModel;
import com.torderel.core.widget.ToastUtils;
import com.torderel.membercard.GrantLevelMemberCardActivity;
import com.torderel.membercard.LevelMemberCardCheckActivity;
import com.torderel.membercard.LevelMemberCardCreateActivity;
import com.torderel.membercard.LevelMemberCardEditActivity;
import com.torderel.membercard.MemberCardContext;
import com.torderel.membercard.R;
import com.torderel.membercard.UserNoticeEditActivity;
import com.torderel.membercard.io.model.LevelCardDeletePreResponse;
import com.torderel.membercard.io.model.LevelCardDetailResponse;
import com.torderel.membercard.io.model.LevelCardFetchColorResponse;
import com.torderel.membercard.io.model.LevelCardGrantResponse;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

import org.json.JSONObject;

import java.util.List;

/**
 * Lazily created singleton, so every registered screen shares the same container and repository;
 * callers obtain it only through getInstance.
 */
public class LevelCardDataSource {

    /**
     * Holds the most recently created screen, set in onActivityCreate and not cleared on destroy;
     * MyReqFailedConsumer uses it for toasts and casts it to Activity when routing to login.
     */
    private Context mContext;
    /**
     * Built once in the private constructor as a LevelCardRemoteImpl; every request method starts
     * from one of its streams.
     */
    private final LevelCardRemoteRepository mDataSource;
    /**
     * Registered screens; findByType picks from it which of them receive progress dialogs and
     * results, so a screen that is not attached gets nothing.
     */
    UiStack<BaseActivity> mUIContainer = new UiStack<>();
    private static LevelCardDataSource sInstance;

    public static LevelCardDataSource getInstance() {
        // Double-checked creation: the outer check skips locking once the instance exists, and the
        // inner check stops a second thread that was waiting on the lock from building another
        // instance.
        if (sInstance == null) {
            synchronized (LevelCardDataSource.class) {
                if (sInstance == null) {
                    sInstance = new LevelCardDataSource();
                }
            }
        }
        return sInstance;
    }

    private LevelCardDataSource() {
        mDataSource = new LevelCardRemoteImpl();
    }

    /**
     * Must run before requests that can fail, because MyReqFailedConsumer reads mContext; a later
     * call replaces the stored context with the newer screen.
     */
    public void onActivityCreate(BaseActivity uiView) {
        mContext = uiView;
        mUIContainer.attach(uiView);
    }

    /**
     * Only removes the screen from the container, so results and dialogs stop reaching it;
     * mContext keeps whatever onActivityCreate last stored.
     */
    public void onActivityDestroy(BaseActivity uiView) {
        mUIContainer.detach(uiView);
    }

    /**
     * Unlike the other requests, success and failure both go to the caller's consumers, so no
     * resultCode check or MyReqFailedConsumer handling happens here.
     */
    public void fetchMemberCards(PlainReqSucConsumer onSuccess, ReqFailedConsumer onFailed) {
        mDataSource.fetchMemberCards()
                .doOnSubscribe(disposable -> mUIContainer.findByType(UiView.class).forEach(it -> it.showProgressDialog("loading")))
                .doFinally(this::onFetchMemberCardsFinally)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onFailed);
    }

    /**
     * Runs when the stream completes, fails or is disposed, so the dialog opened in doOnSubscribe
     * is closed on every outcome; it sits before observeOn, so it does not wait for the
     * main-thread handler.
     */
    void onFetchMemberCardsFinally() throws Exception {
        mUIContainer.findByType(UiView.class).forEach(it -> it.dismissProgressDialog());
    }

    /**
     * The grant result is shown only on attached GrantLevelMemberCardActivity screens, while the
     * loading dialog is shown and dismissed on every attached UiView.
     */
    public void grantLevelCard(long cardId) {
        mDataSource.grantLevelCard(cardId)
                .doOnSubscribe(this::onGrantLevelCardSubscribe)
                .doFinally(this::onGrantLevelCardFinally)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<LevelCardGrantResponse>() {
                    @Override
                    public void success(LevelCardGrantResponse grantResponse) {
                        // A business failure was already thrown by DataFormatConverterUtil.map and
                        // ends in MyReqFailedConsumer, the same as a network error.
                        mUIContainer.findByType(GrantLevelMemberCardActivity.class).forEach(it -> it.showGrantResult(grantResponse));
                    }
                }, new MyReqFailedConsumer());
    }

    /**
     * Runs at subscription time on the subscribing thread, before the request is sent.
     */
    void onGrantLevelCardSubscribe(Disposable disposable) throws Exception {
        mUIContainer.findByType(UiView.class).forEach(it -> it.showProgressDialog("loading"));
    }

    void onGrantLevelCardFinally() throws Exception {
        mUIContainer.findByType(UiView.class).forEach(it -> it.dismissProgressDialog());
    }

    /**
     * Shares its request with fetchLevelCardDetailForCheck. This variant delivers the detail to
     * the edit screen.
     */
    public void fetchLevelCardDetail(long cardId) {
        // Loading dialog and dismissal use the same subscribe and finally hooks as
        // fetchLevelCardDetailForCheck, which is why those hooks are not named after the edit
        // screen.
        mDataSource.fetchLevelCardDetail(cardId)
                .doOnSubscribe(this::onFetchLevelCardDetailSubscribe)
                .doFinally(this::onFetchLevelCardDetailFinally)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<LevelCardDetailResponse>() {
                    @Override
                    public void success(LevelCardDetailResponse detail) {
                        mUIContainer.findByType(LevelMemberCardEditActivity.class).forEach(it -> it.onDetailFetched(detail));
                    }
                }, new MyReqFailedConsumer());
    }

    void onFetchLevelCardDetailSubscribe(Disposable disposable) throws Exception {
        mUIContainer.findByType(UiView.class).forEach(it -> it.showProgressDialog("loading"));
    }

    void onFetchLevelCardDetailFinally() throws Exception {
        mUIContainer.findByType(UiView.class).forEach(it -> it.dismissProgressDialog());
    }

    /**
     * Same request as fetchLevelCardDetail, but the detail goes to the check screen.
     */
    public void fetchLevelCardDetailForCheck(long cardId) {
        // Reuses the edit variant's progress hooks; only the receiving screen type and its
        // callback differ.
        mDataSource.fetchLevelCardDetail(cardId)
                .doOnSubscribe(this::onFetchLevelCardDetailSubscribe)
                .doFinally(this::onFetchLevelCardDetailFinally)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<LevelCardDetailResponse>() {
                    @Override
                    public void success(LevelCardDetailResponse detail) {
                        mUIContainer.findByType(LevelMemberCardCheckActivity.class).forEach(it -> it.showDetail(detail));
                    }
                }, new MyReqFailedConsumer());
    }

    /**
     * Variant where the caller decides what success and failure mean; the response is handed over
     * unchecked and MyReqFailedConsumer is not used.
     */
    public void groundingLevelCard(long cardId, PlainReqSucConsumer<ResponseModel> success, ReqFailedConsumer error) {
        mDataSource.groundingLevelCard(cardId)
                .doOnSubscribe(this::onGroundingLevelCardSubscribe)
                .doFinally(() -> mUIContainer.findByType(UiView.class).forEach(it -> it.dismissProgressDialog()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    void onGroundingLevelCardSubscribe(Disposable disposable) throws Exception {
        mUIContainer.findByType(UiView.class).forEach(it -> it.showProgressDialog("loading"));
    }

    /**
     * On resultCode "1" every attached check screen is finished; any other code becomes a BUSINESS
     * HttpException carrying the response's errorCode and errorDesc instead of closing the screen.
     */
    public void groundingLevelCard(long cardId) {
        mDataSource.groundingLevelCard(cardId)
                .doOnSubscribe(disposable -> mUIContainer.findByType(UiView.class).forEach(it -> it.showProgressDialog("loading")))
                .doFinally(() -> mUIContainer.findByType(UiView.class).forEach(it -> it.dismissProgressDialog()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<ResponseModel>() {
                    @Override
                    public void success(ResponseModel responseModel) {
                        // TextUtils.equals tolerates a null resultCode, so a missing code is
                        // treated as failure rather than throwing a NullPointerException here.
                        if (TextUtils.equals(responseModel.resultCode, "1")) {
                            mUIContainer.findByType(LevelMemberCardCheckActivity.class).forEach(it -> it.finish());
                        } else {
                            throw new HttpException(WalletException.ErrorType.BUSINESS,
                                    responseModel.errorCode, responseModel.errorDesc);
                        }
                    }
                }, new MyReqFailedConsumer());
    }

    /**
     * Same flow as groundingLevelCard without caller consumers, but success calls
     * onGroundingSuccess on the check screen instead of finishing it.
     */
    public void soldOutLevelCard(long cardId) {
        mDataSource.soldOutLevelCard(cardId)
                .doOnSubscribe(disposable -> mUIContainer.findByType(UiView.class).forEach(it -> it.showProgressDialog("loading")))
                .doFinally(() -> mUIContainer.findByType(UiView.class).forEach(it -> it.dismissProgressDialog()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<ResponseModel>() {
                    @Override
                    public void success(ResponseModel responseModel) {
                        if (TextUtils.equals(responseModel.resultCode, "1")) {
                            mUIContainer.findByType(LevelMemberCardCheckActivity.class).forEach(it -> it.onGroundingSuccess());
                        } else {
                            throw new HttpException(WalletException.ErrorType.BUSINESS,
                                    responseModel.errorCode, responseModel.errorDesc);
                        }
                    }
                }, new MyReqFailedConsumer());
    }

    /**
     * Pre-delete query. Its result goes to the check screen, and it does not delete anything
     * itself; deleteLevelCard does that.
     */
    public void levelCardDeletePre(long cardId) {
        // The pre-delete response reaches the check screen unchecked; any decision to go on to
        // deleteLevelCard is left to that screen.
        mDataSource.levelCardDeletePre(cardId)
                .doOnSubscribe(this::onLevelCardDeletePreSubscribe)
                .doFinally(this::onLevelCardDeletePreFinally)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<LevelCardDeletePreResponse>() {
                    @Override
                    public void success(LevelCardDeletePreResponse preResponse) {
                        mUIContainer.findByType(LevelMemberCardCheckActivity.class).forEach(it -> it.onDeletePreChecked(preResponse));
                    }
                }, new MyReqFailedConsumer());
    }

    void onLevelCardDeletePreSubscribe(Disposable disposable) throws Exception {
        mUIContainer.findByType(UiView.class).forEach(it -> it.showProgressDialog("loading"));
    }

    void onLevelCardDeletePreFinally() throws Exception {
        mUIContainer.findByType(UiView.class).forEach(it -> it.dismissProgressDialog());
    }

    /**
     * Success handling is delegated to DeleteLevelCardSuccessConsumer, which receives this
     * instance; failures use the shared MyReqFailedConsumer.
     */
    public void deleteLevelCard(long cardId) {
        mDataSource.deleteLevelCard(cardId)
                .doOnSubscribe(this::onDeleteLevelCardSubscribe)
                .doFinally(this::onDeleteLevelCardFinally)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteLevelCardSuccessConsumer(this), new MyReqFailedConsumer());
    }

    void onDeleteLevelCardSubscribe(Disposable disposable) throws Exception {
        mUIContainer.findByType(UiView.class).forEach(it -> it.showProgressDialog("loading"));
    }

    void onDeleteLevelCardFinally() throws Exception {
        mUIContainer.findByType(UiView.class).forEach(it -> it.dismissProgressDialog());
    }

    /**
     * No progress dialog is shown or dismissed for this request; the success path is delegated to
     * PreResponseSuccessConsumer, which receives this instance.
     */
    public void initLevelCard(long cardId) {
        mDataSource.initLevelCard(cardId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PreResponseSuccessConsumer(this), new MyReqFailedConsumer());
    }

    /**
     * The parameter is the notice text sent as is; on resultCode "1" every attached
     * UserNoticeEditActivity is told the save succeeded.
     */
    public void createLevelCardUseNotice(String useNoice) {
        mDataSource.createLevelCardUseNotice(useNoice)
                .doOnSubscribe(this::onCreateLevelCardUseNoticeSubscribe)
                .doFinally(this::onCreateLevelCardUseNoticeFinally)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<ResponseModel>() {
                    @Override
                    public void success(ResponseModel responseModel) {
                        if (TextUtils.equals(responseModel.resultCode, "1")) {
                            mUIContainer.findByType(UserNoticeEditActivity.class).forEach(it -> it.onSaveSuccess());
                        } else {
                            throw new HttpException(WalletException.ErrorType.BUSINESS,
                                    responseModel.errorCode, responseModel.errorDesc);
                        }
                    }
                }, new MyReqFailedConsumer());
    }

    void onCreateLevelCardUseNoticeSubscribe(Disposable disposable) throws Exception {
        mUIContainer.findByType(UiView.class).forEach(it -> it.showProgressDialog("loading"));
    }

    void onCreateLevelCardUseNoticeFinally() throws Exception {
        mUIContainer.findByType(UiView.class).forEach(it -> it.dismissProgressDialog());
    }

    /**
     * cardId and levelCardId are boxed Long, so null can be passed through to the repository;
     * price is a plain double.
     */
    public void createLevelCard(String bgImg, String path, double price, Long cardId, Long levelCardId) {
        mDataSource.createLevelCard(bgImg, path, price, cardId, levelCardId)
                .doOnSubscribe(this::onCreateLevelCardSubscribe)
                .doFinally(this::onCreateLevelCardFinally)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<ResponseModel>() {
                    @Override
                    public void success(ResponseModel createLevelCardResultEntityResponseModel) {
                        // The whole ResponseModel, not just a flag, is given to the create screen,
                        // so it can read any payload the model carries.
                        if (TextUtils.equals(createLevelCardResultEntityResponseModel.resultCode, "1")) {
                            mUIContainer.findByType(LevelMemberCardCreateActivity.class).forEach(it -> it.onCardCreated(createLevelCardResultEntityResponseModel));
                        } else {
                            throw new HttpException(WalletException.ErrorType.BUSINESS,
                                    createLevelCardResultEntityResponseModel.errorCode, createLevelCardResultEntityResponseModel.errorDesc);
                        }
                    }
                }, new MyReqFailedConsumer());
    }

    void onCreateLevelCardSubscribe(Disposable disposable) throws Exception {
        mUIContainer.findByType(UiView.class).forEach(it -> it.showProgressDialog("loading"));
    }

    void onCreateLevelCardFinally() throws Exception {
        mUIContainer.findByType(UiView.class).forEach(it -> it.dismissProgressDialog());
    }

    /**
     * The result goes to LevelMemberCardEditActivity, while createLevelCard reports to
     * LevelMemberCardCreateActivity.
     */
    public void editLevelCard(String name, String area, String path, double price, Long cardId, Long levelCardId) {
        // Takes name and area where createLevelCard takes bgImg, but shares the same resultCode
        // check and failure handling.
        mDataSource.editLevelCard(name, area, path, price, cardId, levelCardId)
                .doOnSubscribe(this::onEditLevelCardSubscribe)
                .doFinally(this::onEditLevelCardFinally)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<ResponseModel>() {
                    @Override
                    public void success(ResponseModel responseModel) {
                        if (TextUtils.equals(responseModel.resultCode, "1")) {
                            mUIContainer.findByType(LevelMemberCardEditActivity.class).forEach(it -> it.onSaveSuccess());
                        } else {
                            throw new HttpException(WalletException.ErrorType.BUSINESS,
                                    responseModel.errorCode, responseModel.errorDesc);
                        }
                    }
                }, new MyReqFailedConsumer());
    }

    void onEditLevelCardSubscribe(Disposable disposable) throws Exception {
        mUIContainer.findByType(UiView.class).forEach(it -> it.showProgressDialog("loading"));
    }

    void onEditLevelCardFinally() throws Exception {
        mUIContainer.findByType(UiView.class).forEach(it -> it.dismissProgressDialog());
    }

    /**
     * Runs without a loading dialog, and a successful check updates no screen; only a failing
     * resultCode has a visible effect, through the BUSINESS HttpException and MyReqFailedConsumer.
     */
    public void checkLevelCardName(String name, long cardId) {
        mDataSource.checkLevelCardName(name, cardId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<ResponseModel>() {
                    @Override
                    public void success(ResponseModel responseModel) {
                        // For example, resultCode "0" with errorCode C and errorDesc M throws
                        // HttpException(BUSINESS, C, M), which onBusinessFailed shows as "M(C)"
                        // unless C is one of the login codes.
                        if (!TextUtils.equals(responseModel.resultCode, "1")) {
                            throw new HttpException(WalletException.ErrorType.BUSINESS,
                                    responseModel.errorCode, responseModel.errorDesc);
                        }
                    }
                }, new MyReqFailedConsumer());
    }

    /**
     * 获取会员卡背景色
     */
    public void fetchCardColor() {
        // Both screen types are notified, and a type with no attached screen simply receives
        // nothing, so the same call works from either screen.
        mDataSource.fetchCardColor()
                .doOnSubscribe(this::onFetchCardColorSubscribe)
                .doFinally(this::onFetchCardColorFinally)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<List<LevelCardFetchColorResponse>>() {
                    @Override
                    public void success(List<LevelCardFetchColorResponse> colors) {
                        // One request serves both the edit screen and the create screen.
                        mUIContainer.findByType(LevelMemberCardEditActivity.class).forEach(it -> it.onColorsFetched(colors));
                        mUIContainer.findByType(LevelMemberCardCreateActivity.class).forEach(it -> it.onColorsFetched(colors));
                    }
                }, new MyReqFailedConsumer());
    }

    void onFetchCardColorSubscribe(Disposable disposable) throws Exception {
        mUIContainer.findByType(UiView.class).forEach(it -> it.showProgressDialog("loading"));
    }

    void onFetchCardColorFinally() throws Exception {
        mUIContainer.findByType(UiView.class).forEach(it -> it.dismissProgressDialog());
    }

    /**
     * Inner class so it can reach mContext and mUIContainer; each request creates a new instance,
     * and it holds no state of its own.
     */
    class MyReqFailedConsumer extends ReqFailedConsumer {
        @Override
        public void onNetWorkException(HttpException e) {
            // Shows the exception message in the red toast style; mContext must already be set by
            // onActivityCreate.
            ToastUtils.showToast(mContext, e.getMessage(), mContext.getString(R.string.core_toast_red));
            // Dismisses dialogs on every attached BaseActivity, not only UiView, as a second
            // dismissal alongside the stream's doFinally.
            mUIContainer.findByType(BaseActivity.class).forEach(it -> it.dismissProgressDialog());
        }

        @Override
        public void onUnExpectedException(Throwable throwable) {
            // Unexpected errors show a fixed message instead of the throwable's own text.
            ToastUtils.showToast(mContext,
                    "\u4e50\u4e50\u51fa\u9519\u4e86\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u6216\u901a\u8fc7\u66f4\u65b0APP\u89e3\u51b3\u8be5\u95ee\u9898",
                    mContext.getString(R.string.core_toast_red));
            mUIContainer.findByType(BaseActivity.class).forEach(it -> it.dismissProgressDialog());
        }

        @Override
        public void onBusinessFailed(HttpException e) {
            // The base handling runs first, then the code decides between routing to login and
            // showing a toast.
            super.onBusinessFailed(e);
            // these codes mean the login has expired, so route to the login module
            if (TextUtils.equals("GOODA-1U001", e.getCode()) ||
                    TextUtils.equals("GOODA-1U002", e.getCode()) ||
                    TextUtils.equals("GOODA-1U003", e.getCode())) {
                // The cast succeeds only when the last created screen is an Activity; the request
                // opens the login module from that screen.
                ModuleRequest requestModel = ModuleRequest.createRequest("torderel://login", (Activity) mContext);
                // Both callbacks are empty, so the outcome of the login routing is ignored and no
                // request is retried afterwards.
                ModuleRouter.dispatch(requestModel, new ModuleCallback() {
                    @Override
                    public void onSuccess(JSONObject data) {
                    }

                    @Override
                    public void onFailed(WalletException e) {
                    }
                });
            } else {
                // Uses the context from MemberCardContext rather than mContext, and appends the
                // code in parentheses, for example message M and code C display as "M(C)".
                ToastUtils.showToast(MemberCardContext.getInstance().getContext(), e.getLocalizedMessage() + "(" + e.getCode() + ")", MemberCardContext.getInstance().getContext().getResources().getString(R.string.core_toast_red));
            }
        }
    }
}
