/*
 * Process-wide broker between the bank screens and the background request tasks. Each public
 * request method stores the caller's callback in a field kept for that kind of request. It then
 * builds the matching task with this manager as the task's callback and hands it to the shared
 * executor. When a task reports back, the matching override forwards the result, or the failure
 * code and message, to whichever callback is stored at that moment, and does nothing if none is.
 * Since there is one field per kind, a second request of the same kind replaces the first caller,
 * and both results go to the newer callback.
 */
package com.torderel.saturn.bank;

import com.torderel.core.runnable.BackgroundExecutor;
import com.torderel.core.runnable.SaturnBackgroundExecutor;
import com.torderel.saturn.request.BankCardChangeTask;
import com.torderel.saturn.request.BankCardTask;
import com.torderel.saturn.request.BankListTask;
import com.torderel.saturn.request.PasswordCheckTask;
import com.torderel.saturn.request.PhotoUploadTask;
import com.torderel.saturn.request.SmsSendTask;
import com.torderel.saturn.request.SmsValidateTask;
import com.torderel.saturn.request.SupportedBankTask;

import java.util.List;
import java.util.Map;

public class BankDataManager implements BankListTask.Callback, BankCardTask.Callback, SupportedBankTask.Callback, SmsSendTask.SmsSendCallback, BankCardChangeTask.BankCardChangeCallback, PhotoUploadTask.PhotoUploadCallback, PasswordCheckTask.PasswordCheckCallback, SmsValidateTask.SmsValidateCallback {

    /**
     * Every task built below runs through this one shared executor.
     */
    private final BackgroundExecutor executor = SaturnBackgroundExecutor.getInstance();

    private BankViewModel.CardBinListCallback cardListView;

    private BankViewModel.BoolResultCallback addView;
    private BankViewModel.BoolCallback submitView;
    private BankViewModel.MessageCallback infoView;
    private BankViewModel.StringResultCallback formView;
    private BankViewModel.BankItemListCallback listView;
    private BankViewModel.ProvinceListCallback subOptionView;
    private BankViewModel.StatusCallback modifyView;

    /**
     * volatile lets the double-checked lock in getInstance see a fully built instance. The second
     * null check inside the lock stops two threads that both passed the first check from creating
     * two managers.
     */
    private static volatile BankDataManager instance;

    public static BankDataManager getInstance() {
        if (instance == null) {
            synchronized (BankDataManager.class) {
                if (instance == null) {
                    instance = new BankDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts loading the user's cards; results arrive through onCardNos or onCardNosFailed.
     */
    public void fetchCards(BankViewModel.CardBinListCallback bankCardView) {
        this.cardListView = bankCardView;
        BankCardTask task = new BankCardTask(this);
        executor.execute(task);
    }

    /**
     * Runs a password check rather than a modification; the boolean outcome reaches statusView
     * through onPasswordChecked.
     */
    public void requestModify(BankViewModel.StatusCallback statusView, String password) {
        this.modifyView = statusView;
        PasswordCheckTask task = new PasswordCheckTask(password, this);
        executor.execute(task);
    }

    /**
     * Sends an SMS for verifyData; on success the task reports a mobile number, which is passed on
     * through onMobileNo.
     */
    public void fetchBankInfo(BankViewModel.MessageCallback messageView, String verifyData) {
        this.infoView = messageView;
        SmsSendTask task = new SmsSendTask(verifyData, this);
        executor.execute(task);
    }

    /**
     * Validates the SMS code against verifyData; the outcome comes back through onValidateResult
     * or onSmsValidateFailed.
     */
    public void submitBank(BankViewModel.BoolCallback boolCallback, String verifyData, String verifyCode) {
        this.submitView = boolCallback;
        SmsValidateTask task = new SmsValidateTask(verifyData, verifyCode, this);
        executor.execute(task);
    }

    /**
     * Loads the supported banks; onBanks and onFailure both report to listView.
     */
    public void loadBankList(BankViewModel.BankItemListCallback bankListView) {
        this.listView = bankListView;
        SupportedBankTask task = new SupportedBankTask(this);
        executor.execute(task);
    }

    /**
     * Runs BankListTask with paramMap; its SubOption results reach the callback's onProvinces.
     */
    public void loadSubOptions(BankViewModel.ProvinceListCallback subOptionView, Map<String, String> paramMap) {
        this.subOptionView = subOptionView;
        BankListTask task = new BankListTask(paramMap, this);
        executor.execute(task);
    }

    /**
     * Uploads the photo at realPath for the given usage; the returned path comes back as a string
     * through onPhotoUploaded.
     */
    public void loadForm(BankViewModel.StringResultCallback strResultCallback, String realPath, String usage) {
        this.formView = strResultCallback;
        PhotoUploadTask task = new PhotoUploadTask(realPath, usage, this);
        executor.execute(task);
    }

    /**
     * Submits the card change in paramMap; the boolean outcome comes back through
     * onBankCardChanged.
     */
    public void addBank(BankViewModel.BoolResultCallback addBankView, Map<String, String> paramMap) {
        addView = addBankView;
        BankCardChangeTask task = new BankCardChangeTask(paramMap, this);
        executor.execute(task);
    }

    /**
     * Callbacks are not cleared after use, so this manager keeps a reference to the last caller of
     * each kind until the next request of that kind replaces it.
     */
    @Override
    public void onCardNos(List<BankCard> bankCards) {
        if (cardListView != null) {
            cardListView.onCardsLoaded(bankCards);
        }
    }

    @Override
    public void onCardNosFailed(String code, String msg) {
        if (cardListView != null) {
            cardListView.onCardsLoadFailed(code, msg);
        }
    }

    @Override
    public void onPasswordChecked(boolean result) {
        if (modifyView != null) {
            modifyView.onStatus(result);
        }
    }

    @Override
    public void onPasswordCheckFailed(String code, String msg) {
        if (modifyView != null) {
            modifyView.onStatusFailed(code, msg);
        }
    }

    @Override
    public void onMobileNo(String mobile) {
        if (infoView != null) {
            infoView.onMessage(mobile);
        }
    }

    @Override
    public void onSmsSendFailed(String code, String msg) {
        if (infoView != null) {
            infoView.onMessageFailed(code, msg);
        }
    }

    @Override
    public void onValidateResult(boolean result) {
        if (submitView != null) {
            submitView.onBoolResult(result);
        }
    }

    @Override
    public void onSmsValidateFailed(String code, String msg) {
        if (submitView != null) {
            submitView.onBoolFailed(code, msg);
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        if (listView != null) {
            listView.onBankItemsFailed(code, msg);
        }
    }

    @Override
    public void onBanks(List<BankInfo> bankInfos) {
        if (listView != null) {
            listView.onBankItems(bankInfos);
        }
    }

    @Override
    public void onSubOptions(List<SubOption> subOptions) {
        if (subOptionView != null) {
            subOptionView.onProvinces(subOptions);
        }
    }

    @Override
    public void onSubOptionsFailed(String code, String msg) {
        if (subOptionView != null) {
            subOptionView.onProvincesFailed(code, msg);
        }
    }

    @Override
    public void onPhotoUploaded(String path) {
        if (formView != null) {
            formView.onStringResult(path);
        }
    }

    @Override
    public void onPhotoUploadFailed(String error, String msg) {
        if (formView != null) {
            formView.onStringResultFailed(error, msg);
        }
    }

    @Override
    public void onBankCardChanged(boolean result) {
        if (addView != null) {
            addView.onResultReceived(result);
        }
    }

    @Override
    public void onBankCardChangeFailed(String error, String msg) {
        if (addView != null) {
            addView.onResultFailed(error, msg);
        }
    }
}
