/*
 * Shows the detail of one order and opens a printable receipt for it. onCreate reads the query
 * keys from the launching Intent and asks BookRepository for the order detail. orderDetailCallback
 * then binds the response, picks the status icon, decides whether the sales-slip button shows, and
 * builds rows from the response's key/value groups into the amount, cash, remark and detail
 * sections. The sales-slip button sends the tradeNo taken from that response to queryTradingData.
 * tradingDataCallback then routes the result to one of two receipt activities by payment type.
 * When either callback gets one of its listed business error codes, it asks the user to log in
 * and, on success, repeats the same query.
 */
package com.torderel.saturn.book.orderrecord;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.torderel.app.R;
import com.torderel.databinding.OrderDetailBinding;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.widget.AmountUtils;
import com.torderel.core.widget.ToastUtils;
import com.torderel.saturn.book.BaseBookActivity;
import com.torderel.saturn.book.callback.BookRequestCallback;
import com.torderel.saturn.book.callback.ProgressToastView;
import com.torderel.saturn.book.repository.BookRepository;
import com.torderel.saturn.book.io.model.NewOrderDetailResponse;
import com.torderel.saturn.book.io.model.TradingDataDetailResponse;
import com.torderel.saturn.book.orderrecord.viewmodel.RecordFormatter;
import com.torderel.saturn.book.util.DateUtils;
import com.torderel.saturn.book.util.EmvIntentBuilder;
import com.torderel.saturn.book.view.HorizontalItemView;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.photo.DensityUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 订单详情页
 */
public class OrderDetailActivity extends BaseBookActivity implements ProgressToastView {

    /**
     * Query keys for the detail request, filled by readIntentExtras and reused unchanged by the
     * login-retry path; paymentMethod also decides whether the sales-slip button shows.
     */
    private String traceNo;
    private String tradeDay;
    private String storeNo;
    private String paymentMethod;
    private OrderDetailBinding binding;
    private BookRepository tradeRepository;
    /**
     * Assigned only from a successful detail response; getSalesSlip and its login retry send it to
     * queryTradingData, so it is null until the detail query has succeeded.
     */
    private String tradeNo;
    private boolean settleError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast binding is the only handle to the layout's views; setActivity lets layout
        // expressions call this activity's public methods.
        binding = (OrderDetailBinding) DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        binding.setActivity(this);
        tradeRepository = new BookRepository();
        // readIntentExtras must run before the query below, which reads traceNo, tradeDay and
        // storeNo from the fields it fills.
        readSettleErrorFlag();

        readIntentExtras();

        // Hidden until orderDetailCallback picks a visibility from the trade status, so
        // getSalesSlip cannot run before tradeNo is known.
        binding.salesSlipButton.setVisibility(View.GONE);
        tradeRepository.queryNewOrderDetail(traceNo, tradeDay, storeNo, orderDetailCallback);
    }

    public boolean isSettleError() {
        return settleError;
    }

    public void readSettleErrorFlag() {
        // Defaults to false when the launching Intent carries no "isSettleError" extra.
        settleError = getIntent().getBooleanExtra("isSettleError", false);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        traceNo = intent.getStringExtra("traceNo");
        tradeDay = intent.getStringExtra("tradeDay");
        storeNo = intent.getStringExtra("storeNo");
        paymentMethod = intent.getStringExtra("paymentMethod");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void haveQuestion(View view) {
    }

    public void revokePay(View view) {
    }

    public void getSalesSlip(View view) {
        // The button calling this is shown only inside orderDetailCallback.onSuccess, which also
        // assigns tradeNo in the same pass.
        tradeRepository.queryTradingData(tradeNo, tradingDataCallback);
    }

    /**
     * Handles the detail query started in onCreate and repeated after a successful login; its
     * onSuccess populates the whole screen.
     */
    BookRequestCallback<NewOrderDetailResponse> orderDetailCallback = new BookRequestCallback<NewOrderDetailResponse>() {
        @Override
        public void onSuccess(NewOrderDetailResponse result) {
            // The raw result object is handed to the layout so its expressions can read the fields
            // directly.
            binding.setResult(result.result);
            // tradeStatus must be non-null, because a switch on a null String throws
            // NullPointerException. Example: status "1" with Intent paymentMethod "15" shows the
            // check icon but keeps the slip button hidden, while "3" always shows it.
            switch (result.result.tradeStatus) {
                case "0":
                    binding.tradeStatusIcon.setImageResource(R.drawable.ic_acount_fail);
                    break;
                case "1":
                    binding.tradeStatusIcon.setImageResource(R.drawable.ic_acount_check);
                    // Compares the paymentMethod from the launching Intent, not
                    // result.result.paymentMethod.
                    if (TextUtils.equals("15", paymentMethod)) {
                        binding.salesSlipButton.setVisibility(View.GONE);
                    } else {
                        binding.salesSlipButton.setVisibility(View.VISIBLE);
                    }
                    break;
                case "3":
                    binding.tradeStatusIcon.setImageResource(R.drawable.ic_acount_revoke);
                    binding.salesSlipButton.setVisibility(View.VISIBLE);
                    break;
                default:
                    binding.tradeStatusIcon.setImageResource(R.drawable.ic_acount_warn);
                    break;
            }
            binding.setViewModel(new RecordFormatter(OrderDetailActivity.this, result.result.tradeStatus, result.result.amount, result.result.actualReceived, result.result.paymentMethod, result.result.bizType, result.result.errorDesc));
            // Stored here so the sales-slip request and its retry can use it.
            tradeNo = result.result.tradeNo;
            List<NewOrderDetailResponse.ItemInfo> itemInfoList = result.keyNameValueMapping;
            // One LayoutParams object, full width and 20dp tall converted to pixels, is shared by
            // every row built below; each branch sets a 10dp top margin on it before use.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(OrderDetailActivity.this, 20.0F));
            List<NewOrderDetailResponse.Fields> fieldsList;
            // Starts at index 1, so the fields of the first group in keyNameValueMapping are never
            // rendered by this loop.
            for (int i = 1; i < itemInfoList.size(); i++) {
                fieldsList = itemInfoList.get(i).fields;
                for (NewOrderDetailResponse.Fields fields : fieldsList) {
                    // Error keys add no row; they only reveal the lineWorry view.
                    if (TextUtils.equals(fields.key, "errorDesc") || TextUtils.equals(fields.key, "errorCode")) {
                        binding.lineWorry.setVisibility(View.VISIBLE);
                    } else if (TextUtils.equals(fields.key, "mchtDiscount") || TextUtils.equals(fields.key, "amount")) {
                        linearParams.setMargins(0, DensityUtils.dpToPx(OrderDetailActivity.this, 10.0F), 0, 0);
                        HorizontalItemView linearHorizontalItem = (HorizontalItemView) LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.linear_horizontal_item, null);
                        linearHorizontalItem.setLayoutParams(linearParams);
                        linearHorizontalItem.setTitleText(fields.name);
                        linearHorizontalItem.setTitleColor(getResources().getColor(R.color.core_text_main_light));

                        binding.amountLayout.setVisibility(View.VISIBLE);
                        linearHorizontalItem.setMessageGravityRight(true);
                        linearHorizontalItem.setMessageText(fields.value);
                        linearHorizontalItem.setMessageColor(getResources().getColor(R.color.core_text_main));

                        binding.amountLayout.addView(linearHorizontalItem);
                    } else if (TextUtils.equals(fields.key, "cashActualAmount") || TextUtils.equals(fields.key, "cashChangeAmount")) {
                        linearParams.setMargins(0, DensityUtils.dpToPx(OrderDetailActivity.this, 10.0F), 0, 0);
                        HorizontalItemView linearHorizontalItem = (HorizontalItemView) LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.linear_horizontal_item, null);
                        linearHorizontalItem.setLayoutParams(linearParams);
                        linearHorizontalItem.setTitleText(fields.name);
                        linearHorizontalItem.setTitleColor(getResources().getColor(R.color.core_text_main_light));
                        binding.cashLine.setVisibility(View.VISIBLE);
                        binding.cashLayout.setVisibility(View.VISIBLE);
                        linearHorizontalItem.setMessageGravityRight(true);
                        // Unlike the amount rows, cash values are wrapped in the trading_money
                        // format string before display.
                        linearHorizontalItem.setMessageText(String.format(getString(R.string.trading_money), fields.value));
                        linearHorizontalItem.setMessageColor(getResources().getColor(R.color.core_text_main));

                        binding.cashLayout.addView(linearHorizontalItem);
                    } else if (TextUtils.equals(fields.key, "remark")) {
                        // Remark text fills the fixed remarkItem view instead of adding a new row.
                        binding.remarkItem.setVisibility(View.VISIBLE);
                        binding.secondLine.setVisibility(View.VISIBLE);
                        binding.remarkItem.setMessageText(fields.value);
                        continue;
                    } else {
                        // Any other key gets a left-aligned row in detailLayout only when
                        // AmountUtils.isValid accepts its value; fields it rejects are dropped.
                        if (AmountUtils.isValid(fields.value)) {
                            linearParams.setMargins(0, DensityUtils.dpToPx(OrderDetailActivity.this, 10.0F), 0, 0);
                            HorizontalItemView linearHorizontalItem = (HorizontalItemView) LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.linear_horizontal_item, null);
                            linearHorizontalItem.setLayoutParams(linearParams);
                            linearHorizontalItem.setTitleText(fields.name);
                            linearHorizontalItem.setTitleColor(getResources().getColor(R.color.core_text_main_light));

                            binding.detailLayout.setVisibility(View.VISIBLE);
                            binding.detailLine.setVisibility(View.VISIBLE);
                            linearHorizontalItem.setMessageText(fields.value);
                            linearHorizontalItem.setMessageColor(getResources().getColor(R.color.core_text_main));
                            binding.detailLayout.addView(linearHorizontalItem);
                        }

                    }
                }
            }
        }
        public void showMessage(String msg) {

        }

        public void showMessage(int text) {

        }

        @Override
        public void toLoginWithCallback(ModuleCallback moduleCallBack) {
            OrderDetailActivity.this.toLogin(moduleCallBack);
        }

        @Override
        public void toLogin() {
            OrderDetailActivity.this.toLogin();
        }

        // Only code "GOODA-1U001" triggers the login and retry here; the base handling in super
        // runs for every business failure first.
        @Override
        public void onBusinessFailed(HttpException e) {
            super.onBusinessFailed(e);
            if (TextUtils.equals("GOODA-1U001", e.getCode())) {
                ModuleCallback callBack = new ModuleCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // Retries with the same keys and this same callback, so a second failure
                        // can lead to another login prompt.
                        tradeRepository.queryNewOrderDetail(traceNo, tradeDay, storeNo, orderDetailCallback);
                    }

                    @Override
                    public void onFailed(WalletException e) {
                        ToastUtils.showToast(OrderDetailActivity.this, e.getLocalizedMessage(), null);
                    }
                };
                toLoginWithCallback(callBack);
            }
        }
    };

    /**
     * Builds the receipt Intent from the trading-data response; when paymentType is null nothing
     * is launched. "cardTrade" goes to TransactionSignOrderActivity with snake_case extra keys,
     * and every other type goes to AliWeTransactionShowOrderActivity with camelCase keys.
     */
    private void navigateToTradeDetail(TradingDataDetailResponse response) {
        Intent intent;
        String payType = response.paymentType;
        if (payType != null) {
            switch (payType) {
                case "cardTrade":
                    String tradeStatus = response.tradeStatus;
                    String bankCode = response.bankCode;
                    intent = new Intent();
                    // trans_type is set only for status "2" (Integer 3) or "0" (Integer 1); with
                    // any other status the extra is absent.
                    if ("2".equals(tradeStatus)) {
                        intent.putExtra("trans_type", Integer.valueOf("3"));
                    } else if ("0".equals(tradeStatus)) {
                        intent.putExtra("trans_type", Integer.valueOf("1"));
                    }
                    intent.putExtra("latitude", response.latitude);
                    intent.putExtra("longitude", response.longitude);
                    intent.putExtra("merchant_name", response.merchantName);
                    intent.putExtra("cbTradeNo", response.tradeNo);
                    intent.putExtra("outTradeNo", response.outTradeNo);
                    intent.putExtra("merchant_id", response.merchantNo);
                    intent.putExtra("terminal_id", response.terminalNo);
                    intent.putExtra("card_no", response.cardNo);
                    intent.putExtra("batch_no", response.batchNo);
                    intent.putExtra("voucher_no", response.voucherNo);
                    intent.putExtra("auth_no", response.authNo);
                    intent.putExtra("refer_no", response.referNo);

                    if (DateUtils.isValid(response.operatorNo)) {
                        intent.putExtra("operatorNo", response.operatorNo);

                    } else {
                        // Falls back to "01" when DateUtils.isValid rejects operatorNo.
                        intent.putExtra("operatorNo", "01");
                    }
                    intent.putExtra("transaction_time", response.tradeTime);
                    intent.putExtra("issuer", response.issuer);

                    // transAmount is sent as a long. Long.parseLong throws on null or text such as
                    // "12.00", which leaves amount at 0, while "1200" gives 1200L.
                    long amount = 0;
                    try {
                        amount = Long.parseLong(response.transAmount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("amount", amount);
                    intent.putExtra("signUrl", response.signUrl);
                    intent.putExtra("acquirer", response.acquirer);
                    intent.putExtra("from_source", 1);
                    intent.putExtra("bank_code", bankCode);

                    intent.putExtra("channelMchtNo", response.channelMchtNo);
                    intent.putExtra("channelMchtName", response.channelMchtName);
                    intent.putExtra("channelTermianlNo", response.channelTermianlNo);

                    // The builder methods return the Intent they fill, so the result is
                    // reassigned. Tags from tcData are added after the arqc tags.
                    if (DateUtils.isValid(response.getArqc())) {
                        intent = EmvIntentBuilder.putAllTags(response.arqc, intent);
                    }
                    if (DateUtils.isValid(response.tcData)) {
                        intent = EmvIntentBuilder.putCoreTags(response.tcData, intent);
                    }
                    intent.putExtra("expireDate", response.expireDate);

                    // The target class is set only after all extras are in place, on the Intent
                    // the EMV builders returned.
                    intent.setClass(this, TransactionSignOrderActivity.class);
                    startActivity(intent);
                    break;
                default:
                    // tradeStatus is the variable declared in the "cardTrade" case, which stays in
                    // scope for the whole switch; here it is only assigned.
                    tradeStatus = response.tradeStatus;
                    intent = new Intent();
                    if ("2".equals(tradeStatus)) {
                        intent.putExtra("transType", Integer.valueOf("3"));
                    } else if ("0".equals(tradeStatus)) {
                        intent.putExtra("transType", Integer.valueOf("1"));
                    }
                    intent.putExtra("merchantName", response.merchantName);
                    intent.putExtra("merchantNo", response.merchantNo);
                    intent.putExtra("terminalId", response.terminalNo);
                    intent.putExtra("payType", response.paymentType);
                    intent.putExtra("CbTradeNo", response.tradeNo);
                    intent.putExtra("date", response.tradeTime);

                    // Parsing and re-concatenating normalises the amount text, for example
                    // "000150" becomes "150". A parse failure leaves temp null, and then
                    // AmountUtils.isValid decides whether the fixed fallback text is sent instead.
                    String temp = null;
                    try {
                        temp = "" + Long.parseLong(response.transAmount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (AmountUtils.isValid(temp)) {
                        intent.putExtra("transAmount", temp);
                    } else {
                        intent.putExtra("transAmount", "查询不到金额");
                    }

                    // The "tradeNo" extra carries outTradeNo, while "CbTradeNo" above carries the
                    // response's tradeNo.
                    intent.putExtra("tradeNo", response.outTradeNo);
                    intent.setClass(this, AliWeTransactionShowOrderActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Handles the sales-slip query; its only success action is navigateToTradeDetail.
     */
    BookRequestCallback<TradingDataDetailResponse> tradingDataCallback = new BookRequestCallback<TradingDataDetailResponse>() {
        @Override
        public void onSuccess(TradingDataDetailResponse result) {
            navigateToTradeDetail(result);
        }
        public void showMessage(String msg) {

        }

        public void showMessage(int text) {

        }

        @Override
        public void toLoginWithCallback(ModuleCallback moduleCallBack) {
            OrderDetailActivity.this.toLogin(moduleCallBack);
        }

        @Override
        public void toLogin() {
            OrderDetailActivity.this.toLogin();
        }

        @Override
        public void onBusinessFailed(HttpException e) {
            super.onBusinessFailed(e);
            // Three error codes trigger the login here, against one in orderDetailCallback.
            if (TextUtils.equals("GOODA-1U001", e.getCode()) || TextUtils.equals("GOODA-1U002", e.getCode()) || TextUtils.equals("GOODA-1U003", e.getCode())) {
                ModuleCallback callBack = new ModuleCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // Retries with the current tradeNo field, which still holds the value from
                        // the detail response.
                        tradeRepository.queryTradingData(tradeNo, tradingDataCallback);
                    }

                    @Override
                    public void onFailed(WalletException e) {
                        ToastUtils.showToast(OrderDetailActivity.this, e.getLocalizedMessage(), null);
                    }
                };
                toLoginWithCallback(callBack);
            }
        }
    };

    public void clickRemark(View view) {
        // Opens RemarkActivity with no extras, so nothing about this order is passed to it.
        startActivity(new Intent(this, RemarkActivity.class));
    }

    /**
     * The ProgressToastView methods below only delegate to the BaseBookActivity implementations.
     */
    @Override
    public void displayToast(String text) {
        super.displayToast(text);
    }

    @Override
    public void displayToast(int text) {
        super.displayToast(text);
    }

    @Override
    public ProgressDialog showProgressDialog(String msg) {
        return super.showProgressDialog(msg);
    }

    @Override
    public void dismissProgressDialog() {
        super.dismissProgressDialog();
    }
}
