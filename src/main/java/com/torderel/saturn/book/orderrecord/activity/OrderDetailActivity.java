/*
 * Shows the details of one order and can open its sales slip. onCreate reads the order keys and
 * flags from the launching Intent, binds the layout and asks RequestViewModel for the order
 * detail, with uiAction as the callback. uiAction.onSuccess fills the bound views, picks the
 * status icon, decides whether the sales-slip button shows, stores the trade number and builds
 * labelled rows from the response's key/name/value groups. getSalesSlip sends that stored trade
 * number back through RequestViewModel, and mBaseBookUiAction forwards the result to
 * startSignOrderActivity, which opens one of two display activities. Both callbacks send the user
 * to log in on certain business error codes and repeat their request once login succeeds.
 */
package com.torderel.saturn.book.orderrecord.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torderel.books.R;
import com.torderel.books.databinding.ActivityOrderDetailBinding;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.widget.AlertUtil;
import com.torderel.saturn.book.accountmain.actvity.BaseBookActivity;
import com.torderel.saturn.book.io.model.NewOrderDetailResponse;
import com.torderel.saturn.book.io.model.OrderDetailResponse;
import com.torderel.saturn.book.io.model.TradingDataDetailResponse;
import com.torderel.saturn.book.orderrecord.model.OrderDetailViewModel;
import com.torderel.saturn.book.orderrecord.uiaction.OrderDetailUiAction;
import com.torderel.saturn.book.uiaction.BaseBookUiAction;
import com.torderel.saturn.book.utils.ARQCAndTcDataUtil;
import com.torderel.saturn.book.utils.StringUtil;
import com.torderel.saturn.book.utils.Util;
import com.torderel.saturn.book.view.HorizontalItemView;
import com.torderel.saturn.book.viewmodel.RequestViewModel;
import com.torderel.wallet.kits.core.exception.BaseException;
import com.torderel.wallet.kits.core.modules.UriCallback;
import com.torderel.wallet.kits.util.DensityUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * The OrderDetailUiAction callbacks below have empty bodies; results for this screen come through
 * the uiAction and mBaseBookUiAction fields instead.
 */
public class OrderDetailActivity extends BaseBookActivity implements OrderDetailUiAction {

    /**
     * Assigned once in onCreate and then written by the response callbacks, so those callbacks
     * rely on onCreate having run first.
     */
    private ActivityOrderDetailBinding mViewDataBinding;

    /**
     * Read only from the launching Intent and exposed through isSettleError().
     */
    private boolean isSettleError;
    /**
     * Every request on this screen goes through this one instance, including the repeats issued
     * after a re-login.
     */
    private RequestViewModel mInstance;
    /**
     * traceNo, tradeDay and storeNo are the request keys for the order detail; getStringExtra
     * leaves them null when the Intent lacks them.
     */
    private String traceNo;
    private String tradeDay;
    private String storeNo;
    /**
     * Only compared with "15", which keeps the sales-slip button hidden for a successful trade.
     */
    private String paymentMethod;
    /**
     * Stays null until the detail response arrives; both getSalesSlip and its retry send whatever
     * value it holds then.
     */
    private String mTradeNo;

    private boolean showRemark;
    private boolean notSetView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        // Hands this activity to the layout as its viewModel variable, so layout expressions can
        // reach its public methods.
        mViewDataBinding.setViewModel(this);
        mInstance = new RequestViewModel();
        // Both reads must come before the request below, which uses the fields they fill.
        setSettleError();
        getIntentData();
        // Hidden until the trade status is known; uiAction.onSuccess shows it only for status "1"
        // (unless paymentMethod is "15") or "3".
        mViewDataBinding.btGetSalesSlip.setVisibility(View.GONE);
        mInstance.getOrderDetail(traceNo, tradeDay, storeNo, uiAction);
    }

    public boolean isSettleError() {
        return isSettleError;
    }

    public void setSettleError() {
        // Defaults to false when the launching Intent carries no such extra.
        isSettleError = getIntent().getBooleanExtra("isSettleError", false);
    }

    private void getIntentData() {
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

    @Override
    public void getOrderDetailSuccess(OrderDetailResponse resultEntity) {

    }

    public void haveQuestion(View v) {
    }

    public void revokePay(View view) {
    }

    @Override
    public void revokeSuccess(OrderDetailResponse orderDetailResponse) {

    }

    @Override
    public void getSalesSlipsSuccess(OrderDetailResponse orderDetailResponse) {
    }

    @Override
    public void sendQuestionSuccess(OrderDetailResponse orderDetailResponse) {

    }

    /**
     * Sends mTradeNo as it stands; on success mBaseBookUiAction opens a display activity for the
     * returned trade.
     */
    public void getSalesSlip(View v) {
        mInstance.getSalesSlip(mTradeNo, mBaseBookUiAction);
    }

    /**
     * Chooses the target screen from paymentType: "cardTrade" opens TransactionSignOrderActivity
     * and any other non-null value opens AliWeTransactionShowOrderActivity. A null paymentType
     * starts nothing.
     */
    private void startSignOrderActivity(TradingDataDetailResponse tradingDataResponse) {

        String paymentWay = tradingDataResponse.paymentType;
        if (paymentWay != null) {
            switch (paymentWay) {
                case "cardTrade": {
                    String tradeStatus = tradingDataResponse.tradeStatus;
                    String bankCode = tradingDataResponse.bankCode;
                    Intent cardTrade = new Intent();
                    // Status "2" sends trans_type 3 and "0" sends 1; for any other status the
                    // extra is left out entirely.
                    if ("2".equals(tradeStatus)) {
                        cardTrade.putExtra("trans_type", Integer.valueOf("3"));
                    } else if ("0".equals(tradeStatus)) {
                        cardTrade.putExtra("trans_type", Integer.valueOf("1"));
                    }
                    cardTrade.putExtra("latitude", tradingDataResponse.latitude);
                    cardTrade.putExtra("longitude", tradingDataResponse.longitude);
                    cardTrade.putExtra("merchant_name", tradingDataResponse.merchantName);
                    cardTrade.putExtra("cbTradeNo", tradingDataResponse.tradeNo);
                    cardTrade.putExtra("outTradeNo", tradingDataResponse.outTradeNo);

                    cardTrade.putExtra("merchant_id", tradingDataResponse.merchantNo);
                    cardTrade.putExtra("terminal_id", tradingDataResponse.terminalNo);
                    cardTrade.putExtra("card_no", tradingDataResponse.cardNo);
                    cardTrade.putExtra("batch_no", tradingDataResponse.batchNo);
                    cardTrade.putExtra("voucher_no", tradingDataResponse.voucherNo);
                    cardTrade.putExtra("auth_no", tradingDataResponse.authNo);
                    cardTrade.putExtra("refer_no", tradingDataResponse.referNo);
                    // Falls back to operator "01" when no usable operator number came back.
                    if (Util.checkString(tradingDataResponse.operatorNo)) {
                        cardTrade.putExtra("operatorNo", tradingDataResponse.operatorNo);
                    } else {
                        cardTrade.putExtra("operatorNo", "01");
                    }
                    cardTrade.putExtra("transaction_time", tradingDataResponse.tradeTime);
                    cardTrade.putExtra("issuer", tradingDataResponse.issuer);
                    // Stays 0 when transAmount fails to parse; for example "1500" gives 1500, but
                    // "15.00" or a null value throws NumberFormatException and leaves 0.
                    long amount = 0;
                    try {
                        amount = Long.parseLong(tradingDataResponse.transAmount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    cardTrade.putExtra("amount", amount);
                    cardTrade.putExtra("signUrl", tradingDataResponse.signUrl);
                    cardTrade.putExtra("acquirer", tradingDataResponse.acquirer);
                    cardTrade.putExtra("from_source", 1);
                    cardTrade.putExtra("bank_code", bankCode);

                    cardTrade.putExtra("channelMchtNo", tradingDataResponse.channelMchtNo);
                    cardTrade.putExtra("channelMchtName", tradingDataResponse.channelMchtName);
                    cardTrade.putExtra("channelTermianlNo", tradingDataResponse.channelTermianlNo);
                    // The helpers return the Intent they were given, with the parsed ARQC or TC
                    // fields added; it is reassigned so those additions are kept.
                    if (Util.checkString(tradingDataResponse.getArqc())) {
                        cardTrade = ARQCAndTcDataUtil.parseARQCData(tradingDataResponse.arqc, cardTrade);
                    }
                    if (Util.checkString(tradingDataResponse.tcData)) {
                        cardTrade = ARQCAndTcDataUtil.parseTCData(tradingDataResponse.tcData, cardTrade);
                    }
                    cardTrade.putExtra("expireDate", tradingDataResponse.expireDate);

                    // The target class is set only after all extras are filled, and the same
                    // Intent is then started.
                    cardTrade.setClass(this, TransactionSignOrderActivity.class);

                    startActivity(cardTrade);
                }
                break;
                default: {
                    String tradeStatus = tradingDataResponse.tradeStatus;

                    Intent intent = new Intent();
                    // Same status mapping as the card branch, but under the key "transType" rather
                    // than "trans_type".
                    if ("2".equals(tradeStatus)) {
                        intent.putExtra("transType", Integer.valueOf("3"));
                    } else if ("0".equals(tradeStatus)) {
                        intent.putExtra("transType", Integer.valueOf("1"));
                    }
                    intent.putExtra("merchantName", tradingDataResponse.merchantName);
                    intent.putExtra("merchantNo", tradingDataResponse.merchantNo);
                    intent.putExtra("terminalId", tradingDataResponse.terminalNo);
                    intent.putExtra("payType", tradingDataResponse.paymentType);
                    // Key names differ from the card branch: "CbTradeNo" carries tradeNo, while
                    // "tradeNo" below carries outTradeNo.
                    intent.putExtra("CbTradeNo", tradingDataResponse.tradeNo);
                    intent.putExtra("date", tradingDataResponse.tradeTime);
                    // Left null when parsing fails, so "1500" is passed on as "1500" but an
                    // unparsable value falls through to the fixed message in the else branch.
                    String amount = null;
                    try {
                        amount = "" + Long.parseLong(tradingDataResponse.transAmount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (StringUtil.checkString(amount)) {
                        intent.putExtra("transAmount", amount);
                    } else {
                        intent.putExtra("transAmount", "查询不到金额");
                    }
                    intent.putExtra("tradeNo", tradingDataResponse.outTradeNo);

                    intent.setClass(this, AliWeTransactionShowOrderActivity.class);
                    startActivity(intent);
                }
                break;
            }
        }
    }

    public void clickRemark(View v) {
        // Opens the remark screen with no extras.
        Intent intent = new Intent(this, RemarkActivity.class);
        startActivity(intent);
    }

    @Override
    public void onSuccess(Object o) {
    }

    /**
     * Receives the order detail requested in onCreate, and again after a re-login.
     */
    BaseBookUiAction<NewOrderDetailResponse> uiAction = new BaseBookUiAction<NewOrderDetailResponse>() {
        @Override
        public void onSuccess(NewOrderDetailResponse response) {
            // response.result must be non-null, since it is bound here and read throughout this
            // method.
            mViewDataBinding.setResponse(response.result);

            // tradeStatus must be non-null, because a switch on a null String throws
            // NullPointerException.
            switch (response.result.tradeStatus) {
                case "0":
                    mViewDataBinding.ivTradeStatus.setImageResource(R.drawable.ic_acount_fail);
                    break;
                case "1":
                    mViewDataBinding.ivTradeStatus.setImageResource(R.drawable.ic_acount_check);
                    // A successful trade shows the sales-slip button unless the launching
                    // paymentMethod was "15".
                    if (TextUtils.equals("15", paymentMethod)) {
                        mViewDataBinding.btGetSalesSlip.setVisibility(View.GONE);
                    } else {
                        mViewDataBinding.btGetSalesSlip.setVisibility(View.VISIBLE);
                    }
                    break;
                case "3":
                    mViewDataBinding.ivTradeStatus.setImageResource(R.drawable.ic_acount_revoke);
                    // Shown for status "3" whatever the payment method.
                    mViewDataBinding.btGetSalesSlip.setVisibility(View.VISIBLE);
                    break;
                // Any other status leaves the button as it was, which after onCreate means hidden.
                default:
                    mViewDataBinding.ivTradeStatus.setImageResource(R.drawable.ic_acount_warn);
                    break;
            }

            OrderDetailViewModel orderDetailViewModel = new OrderDetailViewModel(OrderDetailActivity.this,
                    response.result.tradeStatus, response.result.amount, response.result.actualReceived, response.result.paymentMethod,
                    response.result.bizType, response.result.errorDesc);
            mViewDataBinding.setInfo(orderDetailViewModel);
            // Saved here so the sales-slip request has a trade number to send.
            mTradeNo = response.result.tradeNo;

            List<NewOrderDetailResponse.ItemInfo> itemInfo = response.keyNameValueMapping;

            // One LayoutParams object, 20dp high, is shared by every row built below; each branch
            // sets the same 10dp top margin on it, so all rows end up with identical layout.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(OrderDetailActivity.this, 20));

            // Starts at index 1, so the first group is never rendered; an empty or one-element
            // list adds no rows. Rows are appended rather than replaced, so each successful
            // response adds to what earlier ones added.
            for (int i = 1; i < itemInfo.size(); i++) {
                NewOrderDetailResponse.ItemInfo itemInfo1 = itemInfo.get(i);
                for (NewOrderDetailResponse.Fields fields : itemInfo1.fields) {
                    // Error fields add no row; they only reveal the lineWorry view.
                    if (TextUtils.equals(fields.key, "errorDesc") || TextUtils.equals(fields.key, "errorCode")) {
                        mViewDataBinding.lineWorry.setVisibility(View.VISIBLE);
                    } else if (TextUtils.equals(fields.key, "mchtDiscount") || TextUtils.equals(fields.key, "amount")) {
                        layoutParams.setMargins(0, DensityUtil.dip2px(OrderDetailActivity.this, 10), 0, 0);
                        HorizontalItemView horizontalItemView = (HorizontalItemView) LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.linear_horizontal_item, null);
                        horizontalItemView.setLayoutParams(layoutParams);
                        horizontalItemView.setTitleText(fields.name);
                        horizontalItemView.setTitleColor(getResources().getColor(R.color.core_text_main_light));
                        mViewDataBinding.llAmount.setVisibility(View.VISIBLE);
                        horizontalItemView.setMessageGravityRight(true);
                        // A merchant discount on bizType "1" uses the trading_money1 format; every
                        // other amount row uses trading_money.
                        if (TextUtils.equals(fields.key, "mchtDiscount") && TextUtils.equals("1", response.result.bizType)) {
                            horizontalItemView.setMessageText(getString(R.string.trading_money1, fields.value));
                        } else {
                            horizontalItemView.setMessageText(getString(R.string.trading_money, fields.value));
                        }
                        horizontalItemView.setMessageColor(getResources().getColor(R.color.core_text_main));
                        mViewDataBinding.llAmount.addView(horizontalItemView);
                    } else if (TextUtils.equals(fields.key, "cashActualAmount") || TextUtils.equals(fields.key, "cashChangeAmount")) {
                        layoutParams.setMargins(0, DensityUtil.dip2px(OrderDetailActivity.this, 10), 0, 0);
                        HorizontalItemView horizontalItemView = (HorizontalItemView) LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.linear_horizontal_item, null);
                        horizontalItemView.setLayoutParams(layoutParams);
                        horizontalItemView.setTitleText(fields.name);
                        horizontalItemView.setTitleColor(getResources().getColor(R.color.core_text_main_light));
                        mViewDataBinding.lineCash.setVisibility(View.VISIBLE);
                        mViewDataBinding.llCash.setVisibility(View.VISIBLE);
                        horizontalItemView.setMessageGravityRight(true);
                        horizontalItemView.setMessageText(String.format(getString(R.string.trading_money), fields.value));
                        horizontalItemView.setMessageColor(getResources().getColor(R.color.core_text_main));
                        mViewDataBinding.llCash.addView(horizontalItemView);
                    } else if (TextUtils.equals(fields.key, "remark")) {
                        mViewDataBinding.remark.setVisibility(View.VISIBLE);
                        mViewDataBinding.line2.setVisibility(View.VISIBLE);
                        mViewDataBinding.remark.setMessageText(fields.value);
                    } else if (StringUtil.checkString(fields.value)) {
                        layoutParams.setMargins(0, DensityUtil.dip2px(OrderDetailActivity.this, 10), 0, 0);
                        HorizontalItemView horizontalItemView = (HorizontalItemView) LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.linear_horizontal_item, null);
                        horizontalItemView.setLayoutParams(layoutParams);
                        horizontalItemView.setTitleText(fields.name);
                        horizontalItemView.setTitleColor(getResources().getColor(R.color.core_text_main_light));
                        mViewDataBinding.llDetail.setVisibility(View.VISIBLE);
                        mViewDataBinding.lineDetail.setVisibility(View.VISIBLE);
                        horizontalItemView.setMessageText(fields.value);
                        horizontalItemView.setMessageColor(getResources().getColor(R.color.core_text_main));
                        mViewDataBinding.llDetail.addView(horizontalItemView);
                    }
                }
            }
        }

        // Both login overloads delegate to the activity's own login handling.
        @Override
        public void toLogin(UriCallback loginCallback) {
            OrderDetailActivity.this.toLogin(loginCallback);
        }

        @Override
        public void toLogin() {
            OrderDetailActivity.this.toLogin();
        }

        // Base handling runs first; only code GOODA-1U001 then triggers a login, after which the
        // same detail request is sent again with this callback.
        @Override
        public void onBusinessFailed(HttpException exception) {
            super.onBusinessFailed(exception);
            if (TextUtils.equals("GOODA-1U001", exception.getCode())) {
                toLogin(new UriCallback() {
                    @Override
                    public void onSuccess(JSONObject responseObject) {
                        mInstance.getOrderDetail(traceNo, tradeDay, storeNo, uiAction);
                    }

                    @Override
                    public void onFailed(BaseException message) {
                        // A failed login shows its message as a top toast, and the request is not
                        // repeated.
                        AlertUtil.showTopToast(OrderDetailActivity.this, message.getLocalizedMessage(), null);
                    }
                });
            }
        }
    };

    /**
     * Receives the trading data requested by getSalesSlip and passes it straight on to
     * startSignOrderActivity.
     */
    BaseBookUiAction<TradingDataDetailResponse> mBaseBookUiAction = new BaseBookUiAction<TradingDataDetailResponse>() {
        @Override
        public void onSuccess(TradingDataDetailResponse response) {
            startSignOrderActivity(response);
        }

        @Override
        public void toLogin(UriCallback loginCallback) {
            OrderDetailActivity.this.toLogin(loginCallback);
        }

        @Override
        public void toLogin() {
            OrderDetailActivity.this.toLogin();
        }

        @Override
        public void onBusinessFailed(HttpException exception) {
            // Base handling runs first, as in uiAction, but this callback accepts three codes
            // rather than one.
            super.onBusinessFailed(exception);
            // these codes require logging in again, then the request is retried
            if (TextUtils.equals("GOODA-1U001", exception.getCode()) || TextUtils.equals("GOODA-1U002", exception.getCode()) || TextUtils.equals("GOODA-1U003", exception.getCode())) {
                toLogin(new UriCallback() {
                    @Override
                    public void onSuccess(JSONObject responseObject) {
                        // Repeats the request with mTradeNo as it stands when login completes.
                        mInstance.getSalesSlip(mTradeNo, mBaseBookUiAction);
                    }

                    @Override
                    public void onFailed(BaseException message) {
                        AlertUtil.showTopToast(OrderDetailActivity.this, message.getLocalizedMessage(), null);
                    }
                });
            }
        }
    };

    /**
     * ======================Base Method=========================
     */

    @Override
    public void displayToast(String str) {
        // These overrides only call through to BaseBookActivity and add no behaviour.
        super.displayToast(str);
    }

    @Override
    public void displayToast(int ID) {
        super.displayToast(ID);
    }

    @Override
    public ProgressDialog showProgressDialog(String dialogMgs) {
        return super.showProgressDialog(dialogMgs);
    }

    @Override
    public void dismissProgressDialog() {
        super.dismissProgressDialog();
    }
}
