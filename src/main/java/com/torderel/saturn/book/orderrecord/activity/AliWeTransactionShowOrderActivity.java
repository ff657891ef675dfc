/*
 * Shows a receipt-style screen for one transaction, built entirely from Intent extras. onCreate
 * sets the layout, then initData reads the extras into fields and resolves the display names.
 * After that, initView finds the views and appends one row per field, ending with a larger amount
 * row. initView reads fields that initData sets, so the two must run in that order. The pay type
 * decides the name text and the top icon. The transaction type decides the type label, the status
 * image and whether the amount shows as negative.
 */
package com.torderel.saturn.book.orderrecord.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.books.R;
import com.torderel.saturn.book.accountmain.actvity.BaseBookActivity;
import com.torderel.saturn.book.utils.StringUtil;
import com.torderel.wallet.kits.util.DensityUtil;

/**
 * 显示签购单
 */
public class AliWeTransactionShowOrderActivity extends BaseBookActivity {
    /**
     * 微信支付
     */
    public static final String WECHATA = "wechat";
    /**
     * 支付宝支付
     */
    public static final String ALIPAY = "alipay";
    /**
     * 钱包支付
     */
    public static final String WALLET = "alipayPassive";
    /**
     * 现金
     */
    public static final String CASHPAY = "cash";
    /**
     * A pay-type value like the four above: it selects its own name in initData but has no icon
     * case in initView.
     */
    public static final String E_CASH = "eCash";
    /**
     * PAYTYPE, TRANSTYPE, CBTRADENO, DATE, AMOUNT, MERCHANTNO, MERCHANTNAME and TERMINALID are the
     * extra keys that initData reads, so senders must use these exact names.
     */
    public static final String TRADENO = "tradeNo";
    public static final String CBTRADENO = "CbTradeNo";
    public static final String DATE = "date";
    public static final String AMOUNT = "transAmount";
    public static final String PAYTYPE = "payType";
    public static final String TRANSTYPE = "transType";
    public static final String TRANSNAME = "transName";//交易名称
    public static final String MERCHANTNO = "merchantNo";
    public static final String MERCHANTNAME = "merchantName";
    public static final String TERMINALID = "terminalId";//终端编号
    private LinearLayout ll_order_info;
    private ImageView iv_paid_status;
    private ImageView print_icon;
    private String mPayType;
    private String mPayName;
    private String mDate;
    private String mCbTradeNo;
    /**
     * Boxed from getIntExtra, which never returns null, so the later == comparisons with int
     * literals unbox safely.
     */
    private Integer mTransType;
    private String mTransName;
    private String mMerchantNo;
    private String mMerchantName;
    private String mTerminalId;
    /**
     * Kept as the raw extra string and only passed to StringUtil.toYuanByFen when the bottom row
     * is built.
     */
    private String mAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_we_transaction_sign_order);
        initData();
        initView();
    }


    private void initData() {
        Intent intent = getIntent();
        mMerchantNo = intent.getStringExtra(MERCHANTNO);
        mMerchantName = intent.getStringExtra(MERCHANTNAME);
        mTerminalId = intent.getStringExtra(TERMINALID);

        mPayType = intent.getStringExtra(PAYTYPE);
        // Switching on a String throws NullPointerException if the PAYTYPE extra is missing.
        // WALLET has no case here, so it falls to the default finance name but still gets its own
        // icon in initView.
        switch (mPayType) {
            case ALIPAY:
                mPayName = getString(R.string.alipay_pay_name);
                break;
            case WECHATA:
                mPayName = getString(R.string.weipay_pay_name);
                break;
            case CASHPAY:
                mPayName = getString(R.string.cash_pay_name);
                break;
            case E_CASH:
                mPayName = getString(R.string.e_cash_pay_name);
                break;
            default:
                mPayName = getString(R.string.finance_pay_name);
                break;
        }

        // A missing extra defaults to 1, so that transaction shows as a sale. Codes 1 and 2 are
        // sales, 3 and 4 are voids, and any other value is unknown.
        mTransType = intent.getIntExtra(TRANSTYPE, 1);
        if (mTransType == 1 || mTransType == 2) {
            mTransName = getString(R.string.sale_text);
        } else if (mTransType == 3 || mTransType == 4) {
            mTransName = getString(R.string.void_text);
        } else {
            mTransName = getString(R.string.unknow_text);
        }

        mCbTradeNo = intent.getStringExtra(CBTRADENO);
        mDate = intent.getStringExtra(DATE);
        mAmount = intent.getStringExtra(AMOUNT);

    }

    private void initView() {
        print_icon = (ImageView) findViewById(R.id.print_icon);
        ll_order_info = (LinearLayout) findViewById(R.id.ll_order_info);
        iv_paid_status = (ImageView) findViewById(R.id.iv_paid_status);

        // There is no default branch, so E_CASH or any unlisted type keeps whatever icon the
        // layout already set.
        switch (mPayType) {
            case ALIPAY:
                print_icon.setImageResource(R.drawable.ic_acount_alipay);
                break;
            case WECHATA:
                print_icon.setImageResource(R.drawable.ic_acount_wechat);
                break;
            case CASHPAY:
                print_icon.setImageResource(R.drawable.ic_bank_cash);
                break;
            case WALLET:
                print_icon.setImageResource(R.drawable.ic_qianbao);
                break;
        }

        // Each addView appends to the end, so the order of these calls is the order of the rows on
        // screen.
        ll_order_info.addView(this.newRecordItemView(R.string.recipt_merchant_name, mMerchantName));
        ll_order_info.addView(this.newRecordItemView(R.string.receipt_merchant_id, mMerchantNo));
        ll_order_info.addView(this.newRecordItemView(R.string.receipt_merchant_terminal_id, mTerminalId));
        ll_order_info.addView(this.newRecordItemView(R.string.trans_name_text, mPayName));
        ll_order_info.addView(this.newRecordItemView(R.string.trans_type_text, mTransName));
        ll_order_info.addView(this.newRecordItemView(R.string.receipt_orderno, mCbTradeNo));
        ll_order_info.addView(this.newRecordItemView(R.string.receipt_transaction_time, mDate));

        // Appending "" ensures the converter gets a non-null String; a missing extra becomes the
        // text "null".
        String amount = "RMB " + StringUtil.toYuanByFen(mAmount + "");
        // Repeats initData's 3-or-4 void test, so the void label, the ic_2 status image and the
        // "RMB -" prefix always appear together.
        if (mTransType == 3 || mTransType == 4) {
            iv_paid_status.setImageResource(R.drawable.ic_2);
            amount = "RMB -" + StringUtil.toYuanByFen(mAmount + "");
        } else {
            iv_paid_status.setImageResource(R.drawable.ic_1);
        }

        ll_order_info.addView(this.newSignOrderBottom(R.string.receipt_transaction_amount, amount, 1));
    }

    /**
     * Builds a white horizontal row with 15dp side padding and 5dp top and bottom padding, a label
     * on the left and a right-aligned value. Each text view has weight 1 on top of its 137dp or
     * 159dp base width, so leftover width is split evenly between them.
     */
    private View newRecordItemView(int leftText, String rightText) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setPadding(DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, 5));
        linearLayout.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvLeftText = new TextView(this);
        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 137), ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.weight = 1;
        tvLeftText.setLayoutParams(leftParams);
        tvLeftText.setTextSize(13);
        tvLeftText.setTextColor(getResources().getColor(R.color.core_text_main_light));
        // This is the int overload, so leftText is a string resource id that is looked up, not
        // shown as a number.
        tvLeftText.setText(leftText);
        linearLayout.addView(tvLeftText);

        TextView tvRightText = new TextView(this);
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 159), ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.weight = 1;
        tvRightText.setLayoutParams(rightParams);
        tvRightText.setTextSize(13);
        // TextView treats a null value as empty text, so a missing extra gives a blank value cell.
        tvRightText.setText(rightText);
        tvRightText.setTextColor(getResources().getColor(R.color.core_text_main));
        tvRightText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        linearLayout.addView(tvRightText);
        return linearLayout;
    }

    /**
     * Same layout as newRecordItemView, except there is no white background and the value text is
     * larger.
     */
    private View newSignOrderBottom(int leftText, String rightText, int type) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setPadding(DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, 5));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvLeftText = new TextView(this);
        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 137), ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.weight = 1;
        tvLeftText.setLayoutParams(leftParams);
        tvLeftText.setTextSize(13);
        tvLeftText.setTextColor(getResources().getColor(R.color.core_text_main_light));
        tvLeftText.setText(leftText);
        linearLayout.addView(tvLeftText);

        TextView tvRightText = new TextView(this);
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 159), ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.weight = 1;
        tvRightText.setLayoutParams(rightParams);
        tvRightText.setTextSize(13);
        tvRightText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        tvRightText.setTextColor(getResources().getColor(R.color.core_text_main));
        // This overrides the size 13 set a few lines above, so the amount shows at 19 while its
        // label stays at 13.
        tvRightText.setTextSize(19);
        tvRightText.setText(rightText);
        linearLayout.addView(tvRightText);

        return linearLayout;
    }


}
