/*
 * Holds the state for the bank list and bank card screens and routes every request through
 * BankDataManager. The province and bank lists are ObservableLists that the load and filter
 * methods replace wholesale, and a shared empty flag is raised when a result is empty or fails.
 * Each request method stores the caller's callback in a field before calling the data source, and
 * the listener reads that field when the answer arrives. Card BIN data arrive asynchronously
 * through loadCardBins and must be present before findBankByCardNumber can match anything.
 */
package com.torderel.saturn.bank;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.torderel.saturn.CardBinContract;
import com.torderel.saturn.cardbin.CardBinManager;
import com.torderel.saturn.io.model.bank.CardBin;
import com.torderel.wallet.kits.photo.CryptoUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 银行列表页和银行卡列表页的ViewModel
 */
public class BankViewModel extends CardBinContract {
    /**
     * Province rows shown by the list; because the list is observable, bound views refresh on each
     * clear and addAll done by loadProvinces.
     */
    public final ObservableList<SubOption> provinces = new ObservableArrayList<>();
    private final ObservableField<SubOption> selectedProvince = new ObservableField<>();
    /**
     * Shared by the province and bank lists: reset to false when a load or filter starts, set true
     * when the result is empty or the load fails.
     */
    public final ObservableBoolean empty = new ObservableBoolean(false);
    /**
     * Displayed bank rows, which filterBankItems narrows to a subset of allBankItems.
     */
    public final ObservableList<BankInfo> bankItems = new ObservableArrayList<>();
    private final ObservableField<BankInfo> selectedBankItem = new ObservableField<>();
    private Context context;
    private BankDataManager dataSource;
    /**
     * Unfiltered result of the last successful loadBankItemsFromService; filterBankItems always
     * searches this list, so each filter starts from the full set rather than from the previous
     * filter's result.
     */
    private List<BankInfo> allBankItems;
    /**
     * Null until the CardBinManager listener delivers; findBankByCardNumber returns null while it
     * is null or empty.
     */
    private List<CardBin> cardBins;
    private CardBinManager service;
    /**
     * Each callback field is overwritten by its request method and read only when the asynchronous
     * answer arrives, so a newer call of the same kind redirects an older pending answer to the
     * newer callback; imageCallback is shared by the three uploads and submitCardChange.
     */
    private BankViewModel.SearchCallback searchCallback;
    private BankViewModel.PinCallback pinCallback;
    private BankViewModel.TextCallback textCallback;
    private BankViewModel.SmsCallback smsCallback;
    private BankViewModel.VerifyCallback verifyCallback;
    private BankViewModel.ImageCallback imageCallback;

    /**
     * Leaves context, dataSource and service null, so only the selection accessors work on such an
     * instance; every load or request method dereferences one of those fields. BankItemViewModel
     * uses this constructor.
     */
    public BankViewModel() {
    }

    public BankViewModel(Context context, BankDataManager dataSource) {
        this.context = context;
        this.dataSource = dataSource;
        this.service = CardBinManager.getInstance();
    }

    /**
     * Requires a selected province: with none set, get() yields null and getName() throws
     * NullPointerException.
     */
    public String getProvinceName() {
        return this.selectedProvince.get().getName();
    }

    /**
     * Same precondition as getProvinceName, applied to the bank selection.
     */
    public String getSelectedBankName() {
        return this.selectedBankItem.get().getBankName();
    }

    /**
     * Compares the last index of the selection with the final position; e.g. three items with the
     * selection at index 2 gives 2 == 2, so true. A selection not in the list gives -1, which
     * equals size() - 1 only when the list is empty, so an empty list reports true.
     */
    public boolean isLastBankItemSelected() {
        return this.bankItems.lastIndexOf(this.selectedBankItem.get()) == this.bankItems.size() - 1;
    }

    /**
     * Same index comparison as isLastBankItemSelected, applied to the province list and selection.
     */
    public boolean isLastProvinceSelected() {
        return this.provinces.lastIndexOf(this.selectedProvince.get()) == this.provinces.size() - 1;
    }

    public void selectBankItem(BankInfo bankInfo) {
        this.selectedBankItem.set(bankInfo);
    }

    public void selectProvince(SubOption org) {
        this.selectedProvince.set(org);
    }

    protected SubOption getSelectedProvince() {
        return this.selectedProvince.get();
    }

    protected BankInfo getSelectedBankItem() {
        return this.selectedBankItem.get();
    }

    /**
     * 加载卡BIN信息，用于识别银行卡
     */
    public void loadCardBins() {
        // The listener only stores the list and notifies nobody, so callers cannot learn from this
        // class when matching becomes possible.
        this.service.load(this.context, new CardBinContract.CardBinListener() {
            @Override
            public void onCardBins(List<CardBin> cardBins) {
                BankViewModel.this.cardBins = cardBins;
            }
        });
    }

    public void setSearchCallback(BankViewModel.SearchCallback callback) {
        this.searchCallback = callback;
    }

    /**
     * 加载银行卡列表
     */
    public void loadBankItems() {
        // Results go only to searchCallback; with no callback set through setSearchCallback, both
        // success and failure are dropped.
        this.dataSource.fetchCards(new BankViewModel.CardBinListCallback() {
            @Override
            public void onCardsLoaded(List<BankCard> cards) {
                if (BankViewModel.this.searchCallback != null) {
                    BankViewModel.this.searchCallback.showCards(cards);
                }

            }

            @Override
            public void onCardsLoadFailed(String code, String msg) {
                if (BankViewModel.this.searchCallback != null) {
                    BankViewModel.this.searchCallback.onRequestFailed(code, msg);
                }

            }
        });
    }

    /**
     * 密码经MD5处理后提交校验
     */
    public void verifyPassword(BankViewModel.PinCallback callback, String pos) {
        // Only the hash of pos is passed to requestModify; the plain value is not stored in this
        // object.
        String md5Password = CryptoUtils.md5(pos);
        this.pinCallback = callback;
        this.dataSource.requestModify(new BankViewModel.StatusCallback() {
            @Override
            public void onStatus(boolean code) {
                if (BankViewModel.this.pinCallback != null) {
                    BankViewModel.this.pinCallback.onVerifyResult(code);
                }

            }

            @Override
            public void onStatusFailed(String code, String msg) {
                if (BankViewModel.this.pinCallback != null) {
                    BankViewModel.this.pinCallback.onError(code, msg);
                }

            }
        }, md5Password);
    }

    /**
     * Sends cardNo through fetchBankInfo and hands the returned message text to onTextResult, or
     * the error code and message to onFailure.
     */
    public void requestVerifyCode(BankViewModel.TextCallback callback, String cardNo) {
        this.textCallback = callback;
        this.dataSource.fetchBankInfo(new BankViewModel.MessageCallback() {
            @Override
            public void onMessage(String msg) {
                if (BankViewModel.this.textCallback != null) {
                    BankViewModel.this.textCallback.onTextResult(msg);
                }

            }

            @Override
            public void onMessageFailed(String code, String msg) {
                if (BankViewModel.this.textCallback != null) {
                    BankViewModel.this.textCallback.onFailure(code, msg);
                }

            }
        }, cardNo);
    }

    /**
     * 重新发送短信验证码
     */
    public void sendSmsCode(BankViewModel.SmsCallback callback, String loginName) {
        this.smsCallback = callback;
        // Same fetchBankInfo call as requestVerifyCode but keyed by loginName; the returned
        // message is delivered to onCodeSent as the mobile value.
        this.dataSource.fetchBankInfo(new BankViewModel.MessageCallback() {
            @Override
            public void onMessage(String mobile) {
                if (BankViewModel.this.smsCallback != null) {
                    BankViewModel.this.smsCallback.onCodeSent(mobile);
                }

            }

            @Override
            public void onMessageFailed(String code, String msg) {
                if (BankViewModel.this.smsCallback != null) {
                    BankViewModel.this.smsCallback.onSendError(code, msg);
                }

            }
        }, loginName);
    }

    /**
     * Submits the card number and holder name through submitBank and reports the boolean outcome
     * or the error through verifyCallback.
     */
    public void verifySmsCode(BankViewModel.VerifyCallback callback, String cardNo, String cardHolder) {
        this.verifyCallback = callback;
        this.dataSource.submitBank(new BankViewModel.BoolCallback() {
            @Override
            public void onBoolResult(boolean code) {
                if (BankViewModel.this.verifyCallback != null) {
                    BankViewModel.this.verifyCallback.onVerifyResult(code);
                }

            }

            @Override
            public void onBoolFailed(String code, String msg) {
                if (BankViewModel.this.verifyCallback != null) {
                    BankViewModel.this.verifyCallback.onVerifyError(code, msg);
                }

            }
        }, cardNo, cardHolder);
    }

    /**
     * 通过卡BIN信息识别银行卡
     */
    public BankInfo findBankByCardNumber(String accountNo) {
        // Scans in list order and stops at the first CardBin whose binNum contains accountNo; the
        // result is a new BankInfo carrying only the bank code and name, and null means no match
        // or no BIN data yet.
        if (this.cardBins != null && !this.cardBins.isEmpty()) {
            Iterator iterator = this.cardBins.iterator();

            while (iterator.hasNext()) {
                CardBin cardBin = (CardBin) iterator.next();
                if (cardBin.binNum.contains(accountNo)) {
                    BankInfo bankInfo = new BankInfo();
                    bankInfo.setBankCode(cardBin.bankCode);
                    bankInfo.setBankName(cardBin.bankName);
                    return bankInfo;
                }
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * params goes to loadSubOptions unchanged.
     */
    public void loadProvinces(Map<String, String> params) {
        this.empty.set(false);
        this.dataSource.loadSubOptions(new BankViewModel.ProvinceListCallback() {
            @Override
            public void onProvinces(List<SubOption> list) {
                // Clearing before adding makes the list mirror the latest response rather than
                // accumulate across loads.
                BankViewModel.this.provinces.clear();
                BankViewModel.this.provinces.addAll(list);
                if (BankViewModel.this.provinces.isEmpty()) {
                    BankViewModel.this.empty.set(true);
                }

            }

            @Override
            public void onProvincesFailed(String code, String msg) {
                // A failed load empties the list, so earlier provinces are not shown alongside the
                // empty state.
                BankViewModel.this.provinces.clear();
                BankViewModel.this.empty.set(true);
            }
        }, params);
    }

    public void loadBankItemsFromService() {
        this.empty.set(false);
        this.dataSource.loadBankList(new BankViewModel.BankItemListCallback() {
            @Override
            public void onBankItems(List<BankInfo> list) {
                // Keeping this reference lets filterBankItems later narrow from the full list.
                BankViewModel.this.allBankItems = list;
                BankViewModel.this.bankItems.clear();
                BankViewModel.this.bankItems.addAll(list);
                if (BankViewModel.this.bankItems.isEmpty()) {
                    BankViewModel.this.empty.set(true);
                }

            }

            @Override
            public void onBankItemsFailed(String code, String msg) {
                // Unlike onProvincesFailed, the current bankItems stay in place while empty is
                // raised.
                BankViewModel.this.empty.set(true);
            }
        });
    }

    /**
     * Case-sensitive substring match on the bank name; e.g. key "Bank" keeps "Alpha Bank" but not
     * "alpha bank", and an empty key keeps every item because String.contains("") is true.
     */
    public void filterBankItems(String key) {
        this.empty.set(false);
        // Before any bank list has loaded, or when it loaded empty, the displayed list is left
        // untouched and empty stays false.
        if (this.allBankItems != null && !this.allBankItems.isEmpty()) {
            List<BankInfo> filteredItems = new ArrayList();
            Iterator iterator = this.allBankItems.iterator();

            while (iterator.hasNext()) {
                BankInfo bankInfo = (BankInfo) iterator.next();
                if (bankInfo.getBankName().contains(key)) {
                    filteredItems.add(bankInfo);
                }
            }

            this.bankItems.clear();
            this.bankItems.addAll(filteredItems);
            if (this.bankItems.isEmpty()) {
                this.empty.set(true);
            }

        }
    }

    public void uploadBankCardPhoto(BankViewModel.ImageCallback callback, final String path) {
        this.imageCallback = callback;

        // Passes the source path and a destination under the app's files directory named after the
        // current millisecond time, shaped like <filesDir>/<millis>.png.
        this.dataSource.loadForm(new BankViewModel.StringResultCallback() {
            @Override
            public void onStringResult(String value) {
                if (BankViewModel.this.imageCallback != null) {
                    // Type 1 tags this result as the bank card photo; uploadPersonHoldPhoto
                    // reports 2 and uploadImage 0, all through the same imageCallback.
                    BankViewModel.this.imageCallback.onImageUploaded(value, 1);
                }
            }

            @Override
            public void onStringResultFailed(String code, String msg) {
                if (BankViewModel.this.imageCallback != null) {
                    BankViewModel.this.imageCallback.onUploadFailed(code, msg);
                }
            }
        }, path, this.context.getFilesDir().getPath().toString() + "/" + String.valueOf(System.currentTimeMillis()) + ".png");
    }

    public void uploadPersonHoldPhoto(BankViewModel.ImageCallback callback, final String path) {
        this.imageCallback = callback;

        // Same loadForm call as uploadBankCardPhoto, differing only in reporting type code 2.
        this.dataSource.loadForm(new BankViewModel.StringResultCallback() {
            @Override
            public void onStringResult(String value) {
                if (BankViewModel.this.imageCallback != null) {
                    BankViewModel.this.imageCallback.onImageUploaded(value, 2);
                }
            }

            @Override
            public void onStringResultFailed(String code, String msg) {
                if (BankViewModel.this.imageCallback != null) {
                    BankViewModel.this.imageCallback.onUploadFailed(code, msg);
                }
            }

        }, path, this.context.getFilesDir().getPath().toString() + "/" + String.valueOf(System.currentTimeMillis()) + ".png");
    }

    public void uploadImage(BankViewModel.ImageCallback callback, final String path) {
        this.imageCallback = callback;

        // Same loadForm call again, reported with type code 0.
        this.dataSource.loadForm(new BankViewModel.StringResultCallback() {
            @Override
            public void onStringResult(String value) {
                if (BankViewModel.this.imageCallback != null) {
                    BankViewModel.this.imageCallback.onImageUploaded(value, 0);
                }
            }

            @Override
            public void onStringResultFailed(String code, String msg) {
                if (BankViewModel.this.imageCallback != null) {
                    BankViewModel.this.imageCallback.onUploadFailed(code, msg);
                }
            }

        }, path, this.context.getFilesDir().getPath().toString() + "/" + String.valueOf(System.currentTimeMillis()) + ".png");
    }

    public void submitCardChange(BankViewModel.ImageCallback callback, Map<String, String> params) {
        this.imageCallback = callback;
        // Sends params through addBank; the outcome and errors go to onModifyResult and
        // onModifyError of the shared imageCallback, which also receives any upload answer still
        // pending.
        this.dataSource.addBank(new BankViewModel.BoolResultCallback() {
            @Override
            public void onResultReceived(boolean isSuccess) {
                if (BankViewModel.this.imageCallback != null) {
                    BankViewModel.this.imageCallback.onModifyResult(isSuccess);
                }

            }

            @Override
            public void onResultFailed(String code, String msg) {
                if (BankViewModel.this.imageCallback != null) {
                    BankViewModel.this.imageCallback.onModifyError(code, msg);
                }

            }
        }, params);
    }

    /**
     * Each callback interface below pairs a success method with a failure method that carries the
     * data source's error code and message.
     */
    public interface BoolResultCallback {
        void onResultReceived(boolean isSuccess);

        void onResultFailed(String code, String msg);
    }

    public interface StringResultCallback {
        void onStringResult(String value);

        void onStringResultFailed(String code, String msg);
    }


    /**
     * Receives both the upload results and the card change result; type in onImageUploaded is 0, 1
     * or 2 as set by the upload methods.
     */
    public interface ImageCallback {
        void onImageUploaded(String url, int type);

        void onModifyResult(boolean isSuccess);

        void onUploadFailed(String code, String msg);

        void onModifyError(String code, String msg);
    }

    public interface ProvinceListCallback {
        void onProvinces(List<SubOption> list);

        void onProvincesFailed(String code, String msg);
    }

    public interface BankItemListCallback {
        void onBankItems(List<BankInfo> list);

        void onBankItemsFailed(String code, String msg);
    }

    public interface BoolCallback {
        void onBoolResult(boolean result);

        void onBoolFailed(String code, String msg);
    }

    public interface MessageCallback {
        void onMessage(String msg);

        void onMessageFailed(String code, String msg);
    }

    public interface TextCallback {
        void onTextResult(String text);

        void onFailure(String code, String msg);
    }

    public interface SmsCallback {
        void onCodeSent(String mobile);

        void onSendError(String code, String msg);
    }

    public interface StatusCallback {
        void onStatus(boolean status);

        void onStatusFailed(String code, String msg);
    }

    /**
     * Used by loadBankItems to receive BankCard lists.
     */
    public interface CardBinListCallback {
        void onCardsLoaded(List<BankCard> cards);

        void onCardsLoadFailed(String code, String msg);
    }

    public interface VerifyCallback {
        void onVerifyResult(boolean result);

        void onVerifyError(String code, String msg);
    }

    public interface PinCallback {
        void onVerifyResult(boolean result);

        void onError(String code, String msg);
    }

    public interface SearchCallback {
        void showCards(List<BankCard> cards);

        void onRequestFailed(String code, String msg);
    }

    public interface ErrorCallback {
        void onError(String code, String msg);
    }
}
