/*
 * Turns the raw strings of one transaction into display values for a detail screen. The
 * constructor runs the formatters in a fixed order, storing status text, total, change amount,
 * payment-method label and type label in fields. It then works out whether the record can be
 * cancelled. Calling a public format or set method again later overwrites just that one field.
 * bindItemText is a separate static helper for amount rows of HorizontalItemView.
 */
package com.torderel.saturn.book.orderrecord.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.torderel.saturn.R;
import com.torderel.core.widget.AmountUtils;
import com.torderel.saturn.book.view.HorizontalItemView;

public class RecordFormatter {
    private String totalAmount;
    private String changeAmount;
    private String paymentMethodName;
    private String statusText;
    private String typeText;
    private boolean cancellable;

    private Context context;

    public RecordFormatter(Context context, String tradeStatus, String totalMoney, String actualReceivedMoney, String paymentWay, String type, String payAmount) {
        this.context = context;
        formatStatus(tradeStatus);
        setTotalAmount(totalMoney);
        calculateChangeAmount(totalMoney, actualReceivedMoney);
        formatPaymentMethod(paymentWay);
        formatType(type);

        // Cancellable only when status is "0" and AmountUtils.isValid accepts payAmount. Both
        // values come from the constructor arguments, not from stored fields.
        setCancellable(TextUtils.equals("0", tradeStatus) && AmountUtils.isValid(payAmount));
    }

    public boolean isCancellable() {
        return cancellable;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public String getStatusText() {
        return statusText;
    }

    /**
     * Each status code from "0" to "3" gets its own fixed Chinese label, and any other value gets
     * the default label. status must be non-null for the String switch.
     */
    public void formatStatus(String status) {
        switch (status) {
            case "0":
                statusText = "交易关闭";
                break;
            case "1":
                statusText = "交易成功";
                break;
            case "2":
                statusText = "交易结果确认中";
                break;
            case "3":
                statusText = "支付已撤销";
                break;
            default:
                statusText = "待处理";
        }
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Parses both strings as doubles and stores the difference as text, so "10" and "7.5" give
     * "2.5". A null or non-numeric argument throws, and when called from the constructor the
     * object is never built.
     */
    public void calculateChangeAmount(String total, String actualReceived) {
        // TODO: 精度控制
        changeAmount = String.valueOf(Double.valueOf(total) - Double.valueOf(actualReceived));
    }

    /**
     * Each listed code from 00 to 15 sets its own fixed label, and any other code sets the default
     * label, so paymentMethodName is always set when this returns.
     */
    public void formatPaymentMethod(String paymentWay) {
        switch (paymentWay) {
            case "01":
                paymentMethodName = "微信";
                break;
            case "02":
                paymentMethodName = "微信(慧收银)";
                break;
            case "05":
                paymentMethodName = "支付宝";
                break;
            case "06":
                paymentMethodName = "支付宝(慧收银)";
                break;
            case "00":
                paymentMethodName = "刷卡";
                break;
            case "09":
                paymentMethodName = "现金";
                break;
            case "10":
                paymentMethodName = "钱包信用";
                break;
            case "11":
                paymentMethodName = "钱包快捷";
                break;
            case "12":
                paymentMethodName = "钱包余额";
                break;
            case "13":
                paymentMethodName = "好哒白条";
                break;
            case "14":
                paymentMethodName = "代扣";
                break;
            case "15":
                paymentMethodName = "会员卡余额";
                break;
            case "03":
                paymentMethodName = "微信(好哒)";
                break;
            case "04":
                paymentMethodName = "微信(特约)";
                break;
            case "07":
                paymentMethodName = "支付宝(好哒)";
                break;
            case "08":
                paymentMethodName = "支付宝(特约)";
                break;
            default:
                paymentMethodName = "其他";
                break;
        }
    }

    /**
     * Only "1" and "2" assign typeText. Any other type leaves the previous value, which is null
     * when this is called from the constructor.
     */
    public void formatType(String type) {
        switch (type) {
            case "1":
                typeText = "消费";
                break;
            case "2":
                typeText = "会员卡充值";
                break;
        }
    }

    /**
     * Rows whose id is discountAmount, actualReceived, cashActualAmount or cashChangeAmount pass
     * text through the trading_money format, for example inserting "8.00" into that string. Every
     * other row shows text unchanged.
     */
    public static void bindItemText(HorizontalItemView itemView, String text) {
        if (itemView.getId() == R.id.discountAmount || itemView.getId() == R.id.actualReceived
                || itemView.getId() == R.id.cashActualAmount
                || itemView.getId() == R.id.cashChangeAmount) {
            itemView.setMessageText(String.format(itemView.getContext().getString(R.string.trading_money), text));
        } else {
            itemView.setMessageText(text);
        }
    }
}
