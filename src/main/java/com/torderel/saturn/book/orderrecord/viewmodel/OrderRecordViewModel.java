/*
 * Presents one transaction record as a list row: it wraps a TransactionRecordInfo and turns the
 * record's raw status, payment-method code, amounts and time string into display text, icon
 * resources and flags. Localised text comes from string resources through a shared application
 * context, so a view is needed only in openDetail. openDetail starts OrderDetailActivity with the
 * record's keys. A remark and an expanded state are kept per item next to the record.
 */
package com.torderel.saturn.book.orderrecord.viewmodel;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.torderel.saturn.R;
import com.torderel.core.widget.AmountUtils;
import com.torderel.saturn.book.AppContextHolder;
import com.torderel.saturn.book.adapter.ViewTypeItem;
import com.torderel.saturn.book.io.model.TransactionRecord;
import com.torderel.saturn.book.orderrecord.OrderDetailActivity;

public class OrderRecordViewModel extends ViewTypeItem {
    /**
     * Every getter reads this record directly, so it must be non-null before any of them is
     * called.
     */
    public TransactionRecord.TransactionRecordInfo record;
    private String remark;
    public ObservableBoolean expanded = new ObservableBoolean();

    public OrderRecordViewModel(TransactionRecord.TransactionRecordInfo record) {
        this.record = record;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public static void setIcon(ImageView view, int iconRes) {
        view.setImageResource(iconRes);
    }

    /**
     * Status "3" formats actualReceived with revoke_order_money, and "1" formats it with
     * order_money. Any other status returns actualReceived unformatted. tradeStatus must be
     * non-null, because a String switch dereferences it.
     */
    public String getReceivedText(){
        String actualReceivedMoneyText=null;
        switch (record.tradeStatus){
            case "3":
                actualReceivedMoneyText=String.format(resolveString(R.string.revoke_order_money),record.actualReceived);
                break;
            case "1":
                actualReceivedMoneyText=String.format(resolveString(R.string.order_money),record.actualReceived);
                break;
            default:
                actualReceivedMoneyText=record.actualReceived;
        }
        return actualReceivedMoneyText;
    }

    public String getAmountText(){
        String actualReceivedMoneyText = "";
        // A null amount or the exact text "0.00" gives an empty string. A value such as "12.50"
        // goes through the trade_money format instead.
        if (record.amount != null && !TextUtils.equals("0.00",record.amount)) {
            actualReceivedMoneyText=String.format(resolveString(R.string.trade_money),record.amount);
        }
        return actualReceivedMoneyText;
    }

    /**
     * Picks the icon by payment code: 01, 03 and 04 use the ic_list_wechat pair, 05 to 08 the
     * ic_list_alipay pair, 09 ic_list_cash and 15 ic_list_membercard. Every other code, listed or
     * not, uses the ic_list_card pair. Within each pair, status "0" selects the drawable whose
     * name ends in 2.
     */
    public int getPaymentIcon() {
        switch (record.paymentMethod) {
            case "01":
            case "03":
            case "04":
                return TextUtils.equals("0", record.tradeStatus) ? R.drawable.ic_list_wechat2 : R.drawable.ic_list_wechat;
            case "02":
                return TextUtils.equals("0", record.tradeStatus) ? R.drawable.ic_list_card2 : R.drawable.ic_list_card;
            case "05":
            case "07":
            case "08":
                return TextUtils.equals("0", record.tradeStatus) ? R.drawable.ic_list_alipay2 : R.drawable.ic_list_alipay;
            case "06":
                return TextUtils.equals("0", record.tradeStatus) ? R.drawable.ic_list_alipay2 : R.drawable.ic_list_alipay;
            case "00":
                return TextUtils.equals("0", record.tradeStatus) ? R.drawable.ic_list_card2 : R.drawable.ic_list_card;
            case "09":
                return TextUtils.equals("0", record.tradeStatus) ? R.drawable.ic_list_cash2 : R.drawable.ic_list_cash;
            case "10":
                return TextUtils.equals("0", record.tradeStatus) ? R.drawable.ic_list_card2 : R.drawable.ic_list_card;
            case "11":
                return TextUtils.equals("0", record.tradeStatus) ? R.drawable.ic_list_card2 : R.drawable.ic_list_card;
            case "12":
                return TextUtils.equals("0", record.tradeStatus) ? R.drawable.ic_list_card2 : R.drawable.ic_list_card;
            case "13":
                return TextUtils.equals("0", record.tradeStatus) ? R.drawable.ic_list_card2 : R.drawable.ic_list_card;
            case "14":
                return TextUtils.equals("0", record.tradeStatus) ? R.drawable.ic_list_card2 : R.drawable.ic_list_card;
            case "15":
                return TextUtils.equals("0", record.tradeStatus) ? R.drawable.ic_list_membercard2 : R.drawable.ic_list_membercard;
            default:
                return TextUtils.equals("0", record.tradeStatus) ? R.drawable.ic_list_card2 : R.drawable.ic_list_card;
        }
    }

    public String getPaymentLabel() {
        // Yields paymentMethodDesc with the confirm code appended in parentheses, or with nothing
        // appended when AmountUtils.isValid rejects the code.
        String temp = wrapInParentheses(record.confirmCode);
        return record.paymentMethodDesc + temp;
    }

    public String getTradeDateTime() {
        // Takes characters 5 to 9 of tradeTime, then two spaces, then the token after the first
        // space. tradeTime needs at least ten characters and a space, or this throws.
        return record.tradeTime.substring(5, 10) + "  " + record.tradeTime.split(" ")[1];
    }

    /**
     * Status "1", "0", "3" and "-1" each map to their own string resource. Anything else,
     * including "2", gets trans_status_unknow.
     */
    public String getStatusLabel(){
        String temp;
        switch (record.tradeStatus){
            case "1":
                temp=resolveString(R.string.trans_status_success);
                break;
            case "0":
                temp=resolveString(R.string.trans_status_fail);
                break;
            case "3":
                temp=resolveString(R.string.trans_status_decline);
                break;
            case "-1":
                temp=resolveString(R.string.un_pay);
                break;
            default:
                temp=resolveString(R.string.trans_status_unknow);
                break;

        }
        return temp;
    }

    /**
     * TextUtils.equals accepts null, so these checks return false rather than throwing when
     * tradeStatus is missing.
     */
    public boolean isConfirming() {
        return TextUtils.equals("2", record.tradeStatus);
    }

    public boolean isTradeSuccess() {
        return TextUtils.equals("1", record.tradeStatus);
    }

    public boolean isTradeRevoked() {
        return TextUtils.equals("3", record.tradeStatus);
    }

    public void openDetail(View view) {
        // The detail screen receives the trace number, the store number, the payment code and
        // tradeDay. tradeDay is the first ten characters of tradeTime.
        Intent intent = new Intent(view.getContext(), OrderDetailActivity.class);
        intent.putExtra("traceNo", record.traceNo);
        intent.putExtra("tradeDay", record.tradeTime.substring(0, 10));
        intent.putExtra("paymentMethod", record.paymentMethod);
        intent.putExtra("storeNo", record.storeNo);
        view.getContext().startActivity(intent);
    }

    public String wrapInParentheses(String info) {
        return AmountUtils.isValid(info) ? "(" + info + ")" : "";
    }

    private String resolveString(int resId){
        // Uses the application context held by the AppContextHolder singleton, so this works even
        // though the item keeps no Context of its own.
        return AppContextHolder.getInstance().getContext().getString(resId);
    }
}
