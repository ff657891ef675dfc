/*
 * Turns one order's raw trade fields into the display strings the order detail screen binds to.
 * The constructor does all the work up front: it stores the Context and then runs each setter
 * once, mapping the status, payment-method and business-type codes to Chinese labels, formatting
 * the amount and computing the discount. After that the getters only return the stored values. The
 * static binding adapter is separate from any instance; it formats text for HorizontalItemView
 * rows and applies the currency format only to a fixed set of money rows.
 */
package com.torderel.saturn.book.orderrecord.model;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.text.TextUtils;

import java.math.BigDecimal;

import com.torderel.books.R;
import com.torderel.saturn.book.utils.StringUtil;
import com.torderel.saturn.book.view.HorizontalItemView;

public class OrderDetailViewModel {

    /**
     * Read by setFormatAmount to load the trading_money resource, so the constructor has to assign
     * it before it calls that setter.
     */
    private Context mContext;
    //交易类型
    private String bizTypeDescribe;
    //交易状态
    private String tradeDescribe;
    //交易金额
    private String formatAmount;
    //优惠金额
    private String discountAmount;
    //支付方式
    private String paymentMethodDescribe;
    //是否显示 失败描述
    private boolean isError;

    /**
     * Every argument except errorDesc has to be non-null. The three code arguments go into String
     * switches, which throw NullPointerException on null, and amount is also parsed as a
     * BigDecimal.
     */
    public OrderDetailViewModel(Context mContext, String tradeStatus, String amount
            , String actualReceived, String paymentMethod, String bizType,
                                String errorDesc) {
        this.mContext = mContext;
        setTradeDescribe(tradeStatus);
        setFormatAmount(amount);
        // amount and actualReceived must both parse as numbers. new BigDecimal throws
        // NumberFormatException otherwise, and a null throws as well.
        setDiscountAmount(amount, actualReceived);
        setPaymentMethodDescribe(paymentMethod);
        setBizTypeDescribe(bizType);
        // The failure description is shown only when the trade is closed ("0") and
        // StringUtil.checkString accepts errorDesc. A failed check hides it even for a closed
        // trade.
        setError(TextUtils.equals("0", tradeStatus) && StringUtil.checkString(errorDesc));
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public String getTradeDescribe() {
        return tradeDescribe;
    }

    /**
     * Codes "0" to "3" get their own labels, and any other non-null code falls through to 待处理. The
     * switch throws NullPointerException on null.
     */
    public void setTradeDescribe(String tradeStatus) {
        switch (tradeStatus) {
            case "0":
                this.tradeDescribe = "交易关闭";
                break;
            case "1":
                this.tradeDescribe = "支付成功";
                break;
            case "2":
                this.tradeDescribe = "支付结果确认中";
                break;
            case "3":
                this.tradeDescribe = "支付已撤销";
                break;
            default:
                this.tradeDescribe = "待处理";
                break;
        }
    }

    public String getFormatAmount() {
        return formatAmount;
    }

    public void setFormatAmount(String amount) {
        // Substitutes the raw amount string into the trading_money template unchanged, so any
        // rounding or padding has to happen in the source data.
        this.formatAmount = String.format(mContext.getString(R.string.trading_money), amount);
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    /**
     * Discount is amount minus actualReceived. For example "10.00" and "8.50" give 1.50, stored as
     * "1.5". Equal values give "0.0", and a larger actualReceived gives a negative string.
     */
    public void setDiscountAmount(String amount, String actualReceived) {
        BigDecimal tempA = new BigDecimal(amount);
        BigDecimal tempB = new BigDecimal(actualReceived);
        // The conversion through double drops trailing zeros and BigDecimal's scale, so the result
        // does not keep two decimals.
        this.discountAmount = String.valueOf(tempA.subtract(tempB).doubleValue());
    }

    public String getPaymentMethodDescribe() {
        return paymentMethodDescribe;
    }

    /**
     * Covers codes "00" to "15" exactly. Any other non-null string, including "16" or "0", becomes
     * 其他.
     */
    public void setPaymentMethodDescribe(String paymentMethod) {
        switch (paymentMethod) {
            case "00":
                this.paymentMethodDescribe = "刷卡";
                break;
            case "01":
                this.paymentMethodDescribe = "微信";
                break;
            case "02":
                this.paymentMethodDescribe = "微信(慧收银)";
                break;
            case "03":
                this.paymentMethodDescribe = "微信(好哒)";
                break;
            case "04":
                this.paymentMethodDescribe = "微信(特约)";
                break;
            case "05":
                this.paymentMethodDescribe = "支付宝";
                break;
            case "06":
                this.paymentMethodDescribe = "支付宝(慧收银)";
                break;
            case "07":
                this.paymentMethodDescribe = "支付宝(好哒)";
                break;
            case "08":
                this.paymentMethodDescribe = "支付宝(特约)";
                break;
            case "09":
                this.paymentMethodDescribe = "现金";
                break;
            case "10":
                this.paymentMethodDescribe = "钱包信用";
                break;
            case "11":
                this.paymentMethodDescribe = "钱包快捷";
                break;
            case "12":
                this.paymentMethodDescribe = "钱包余额";
                break;
            case "13":
                this.paymentMethodDescribe = "好哒白条";
                break;
            case "14":
                this.paymentMethodDescribe = "代扣";
                break;
            case "15":
                this.paymentMethodDescribe = "会员卡余额";
                break;
            default:
                this.paymentMethodDescribe = "其他";
                break;
        }
    }

    public String getBizTypeDescribe() {
        return bizTypeDescribe;
    }

    /**
     * There is no default branch, so any code other than "1" or "2" leaves bizTypeDescribe
     * unchanged. When called from the constructor that means it stays null.
     */
    public void setBizTypeDescribe(String bizType) {
        switch (bizType) {
            case "1":
                this.bizTypeDescribe = "消费";
                break;
            case "2":
                this.bizTypeDescribe = "会员卡充值";
                break;
        }
    }

    /**
     * With requireAll = false, data binding calls this for any HorizontalItemView that sets the
     * messageText attribute, and it always replaces the view's own setter for that attribute.
     */
    @BindingAdapter(requireAll = false, value = "messageText")
    public static void setMessageText(HorizontalItemView itemView, String text) {
        // Only these four row IDs are money values, so only they get wrapped in the trading_money
        // template. Adding another money row means adding its ID here.
        if (itemView.getId() == R.id.discountAmount
                || itemView.getId() == R.id.actualReceived
                || itemView.getId() == R.id.cashActualAmount
                || itemView.getId() == R.id.cashChangeAmount
                ) {
            itemView.setMessageText(String.format(itemView.getContext().getString(R.string.trading_money), text));
        } else {
            // Every other row shows the bound text as is, with no currency formatting.
            itemView.setMessageText(text);
        }

    }
}
