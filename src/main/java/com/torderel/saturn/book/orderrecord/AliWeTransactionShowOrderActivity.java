/*
 * Shows a read-only receipt for one payment transaction, built entirely from Intent extras.
 * onCreate sets the layout, then loadIntentData copies the extras into fields and turns payType
 * and transType into display strings. setupViews runs afterwards and reads those fields, so the
 * order of the two calls matters. It picks an icon and appends one row per field to the order info
 * layout, ending with a signed amount row. The rows are built in code by createRow and
 * createAmountRow.
 */
package com.torderel.saturn.book.orderrecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.saturn.R;
import com.torderel.core.widget.AmountUtils;
import com.torderel.saturn.book.BaseBookActivity;
import com.torderel.wallet.kits.photo.DensityUtils;

public class AliWeTransactionShowOrderActivity extends BaseBookActivity {

    private String merchantNo;
    private String merchantName;
    private String terminalId;
    /**
     * Raw extra that both methods switch on; callers must supply it, because a switch on a null
     * String throws NullPointerException.
     */
    private String payType;
    private String payTypeName;
    /**
     * Boxed, but always set from getIntExtra, so it is never null after loadIntentData runs.
     */
    private Integer transType;
    private String transTypeText;
    private String cbTradeNo;
    private String date;
    private String transAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_we_transaction_sign_order);
        loadIntentData();
        setupViews();
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        this.merchantNo = intent.getStringExtra("merchantNo");
        this.merchantName = intent.getStringExtra("merchantName");
        this.terminalId = intent.getStringExtra("terminalId");
        this.payType = intent.getStringExtra("payType");
        // Values other than the four listed, including "alipayPassive", fall back to
        // finance_pay_name.
        switch (this.payType) {
            case "alipay":
                this.payTypeName = getString(R.string.alipay_pay_name);
                break;
            case "wechat":
                this.payTypeName = getString(R.string.weipay_pay_name);
                break;
            case "cash":
                this.payTypeName = getString(R.string.cash_pay_name);
                break;
            case "eCash":
                this.payTypeName = getString(R.string.e_cash_pay_name);
                break;
            default:
                this.payTypeName = getString(R.string.finance_pay_name);
                break;
        }
        // A missing extra defaults to 1, so the receipt then shows a sale.
        this.transType = intent.getIntExtra("transType", 1);
        // Codes 1 and 2 are sales and 3 and 4 are voids; for example, 4 gives void_text, while 7
        // gives unknow_text.
        if (this.transType == 1 || this.transType == 2) {
            this.transTypeText = getString(R.string.sale_text);
        } else if (this.transType == 3 || this.transType == 4) {
            this.transTypeText = getString(R.string.void_text);
        } else {
            this.transTypeText = getString(R.string.unknow_text);
        }

        // This key is capitalised, unlike the other keys, and callers must match it exactly.
        this.cbTradeNo = intent.getStringExtra("CbTradeNo");
        this.date = intent.getStringExtra("date");
        this.transAmount = intent.getStringExtra("transAmount");
    }

    private void setupViews() {
        //配置视图
        ImageView printIcon = (ImageView) findViewById(R.id.print_icon);

        LinearLayout orderInfoLayout = (LinearLayout) findViewById(R.id.ll_order_info);

        ImageView paidStatusIcon = (ImageView) findViewById(R.id.iv_paid_status);


        // There is no default branch, so "eCash" and other values leave whatever print_icon the
        // layout already has.
        switch (this.payType) {
            case "alipay":
                printIcon.setImageResource(R.drawable.ic_acount_alipay);
                break;
            case "wechat":
                printIcon.setImageResource(R.drawable.ic_acount_wechat);
                break;
            case "cash":
                printIcon.setImageResource(R.drawable.ic_bank_cash);
                break;
            case "alipayPassive":
                printIcon.setImageResource(R.drawable.ic_qianbao);
                break;
        }

        // Rows are appended in this fixed order beneath any views the layout already holds, and
        // the amount row is always added last.
        orderInfoLayout.addView(createRow(R.string.recipt_merchant_name, this.merchantName));
        orderInfoLayout.addView(createRow(R.string.receipt_merchant_id, this.merchantNo));
        orderInfoLayout.addView(createRow(R.string.receipt_merchant_terminal_id, this.terminalId));
        orderInfoLayout.addView(createRow(R.string.trans_name_text, payTypeName));
        orderInfoLayout.addView(createRow(R.string.trans_type_text, transTypeText));
        orderInfoLayout.addView(createRow(R.string.receipt_orderno, this.cbTradeNo));
        orderInfoLayout.addView(createRow(R.string.receipt_transaction_time, date));

        // Appending "" turns a null amount into the text "null" before it is formatted.
        String showAmount = "RMB " + AmountUtils.formatAmountText(this.transAmount + "");
        // Same void group as transTypeText: codes 3 and 4 get a minus sign and ic_2. Unknown codes
        // are shown as a positive amount with ic_1.
        if (transType == 3 || transType == 4) {
            paidStatusIcon.setImageResource(R.drawable.ic_2);
            showAmount = "RMB -" + AmountUtils.formatAmountText(this.transAmount + "");
        } else {
            paidStatusIcon.setImageResource(R.drawable.ic_1);
        }

        orderInfoLayout.addView(createAmountRow(R.string.receipt_transaction_amount, showAmount, 1));
    }


    /**
     * Builds a horizontal row with the label resource on the left and the value right-aligned, on
     * a white background with 15dp side and 5dp vertical padding. Both children start at fixed
     * widths of 137dp and 159dp with weight 1, so leftover space is split equally. For example, in
     * a 360dp row, 330dp remains after padding; subtracting 296dp leaves 34dp, giving 154dp and
     * 176dp.
     */
    private View createRow(int label, String text) {
        LinearLayout layout = new LinearLayout(this);
        layout.setPadding(DensityUtils.dpToPx(this, 15), DensityUtils.dpToPx(this, 5), DensityUtils.dpToPx(this, 15), DensityUtils.dpToPx(this, 5));
        layout.setBackgroundColor(0xFFFFFFFF);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        TextView labelView = new TextView(this);
        // MATCH_PARENT height lets the label span the row's height, which is set by the taller of
        // the two texts.
        LinearLayout.LayoutParams labelViewLayoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(this, 137), ViewGroup.LayoutParams.MATCH_PARENT);
        labelViewLayoutParams.weight = 1;
        labelView.setLayoutParams(labelViewLayoutParams);
        labelView.setTextSize(13);
        labelView.setTextColor(getResources().getColor(R.color.core_text_main_light));
        labelView.setText(label);
        layout.addView(labelView);

        TextView textView = new TextView(this);
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(this, 159), ViewGroup.LayoutParams.MATCH_PARENT);
        textViewLayoutParams.weight = 1;
        textView.setLayoutParams(textViewLayoutParams);
        textView.setTextSize(13);
        textView.setText(text);
        textView.setTextColor(getResources().getColor(R.color.core_text_main));
        // Right alignment keeps values flush with the row's right padding however wide their
        // column ends up.
        textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        layout.addView(textView);

        return layout;
    }

    /**
     * Lays out the same way as createRow, but sets no white background and shows the value at
     * 19sp. The later setTextSize call overrides the earlier 13.
     */
    private View createAmountRow(int label, String text, int s) {
        LinearLayout layout = new LinearLayout(this);
        layout.setPadding(DensityUtils.dpToPx(this, 15), DensityUtils.dpToPx(this, 5), DensityUtils.dpToPx(this, 15), DensityUtils.dpToPx(this, 5));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        TextView labelView = new TextView(this);
        LinearLayout.LayoutParams labelViewLayoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(this, 137), ViewGroup.LayoutParams.MATCH_PARENT);
        labelViewLayoutParams.weight = 1;
        labelView.setLayoutParams(labelViewLayoutParams);
        labelView.setTextSize(13);
        labelView.setTextColor(getResources().getColor(R.color.core_text_main_light));
        labelView.setText(label);
        layout.addView(labelView);

        TextView textView = new TextView(this);
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(this, 159), ViewGroup.LayoutParams.MATCH_PARENT);
        textViewLayoutParams.weight = 1;
        textView.setLayoutParams(textViewLayoutParams);
        textView.setTextSize(13);
        textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        textView.setTextColor(getResources().getColor(R.color.core_text_main));
        textView.setTextSize(19);
        textView.setText(text);
        layout.addView(textView);

        return layout;
    }
}
