/*
 * Turns one settlement detail record and its settlement day into display strings and an icon
 * resource. Each getter reads the held record when called. Status and settle-type codes become
 * labels, amounts are formatted with the trading_money string resource, and a drawable is picked
 * from the payment method code. All resource lookups go through the application context held by
 * BookAppConfigs, so that singleton must be ready before any getter runs.
 */
package com.torderel.saturn.book.settlementrecord.viewmodel;

import com.torderel.books.R;
import com.torderel.saturn.book.BookAppConfigs;
import com.torderel.saturn.book.constant.PaymentMethod;
import com.torderel.saturn.book.io.model.SettlementDetailResponse;
import com.torderel.saturn.book.viewmodel.AdapterViewModel;

public class SettlementItemDetailViewModel extends AdapterViewModel {
    private String settlementDay;
    /**
     * Every getter dereferences this record without a null check, so the constructor must receive
     * a non-null one.
     */
    private SettlementDetailResponse.SettlementDetailInfo settlementDetailInfo;

    public SettlementItemDetailViewModel(SettlementDetailResponse.SettlementDetailInfo settlementDetailInfo, String settlementDay) {
        this.settlementDay = settlementDay;
        this.settlementDetailInfo = settlementDetailInfo;
        setType(0);
    }
    public String getSettlementStatus(){
        String status=null;
        // Codes 0, 1 and 2 map to the settled, settlement-failed and pending-settlement labels.
        // Any other code returns null, and a null code throws NullPointerException because a
        // String switch dereferences its argument.
        switch (settlementDetailInfo.settlementStatus){
            case "0":
                status="已结算";
                break;
            case "1":
                status="结算失败";
                break;
            case "2":
                status="待结算";
                break;
        }
        return status;
    }
    public String getSettlementStatus1(){
        // Returns the raw code unchanged, so callers can compare codes instead of label text.
        return settlementDetailInfo.settlementStatus;
    }
    public String getSettlementType(){
        String settlementType="";
        // Unlike the status getter, an unknown settle-type code falls back to an empty string
        // rather than null. A null code still throws at the switch.
        switch (settlementDetailInfo.settleType){
            case "0":
                settlementType="T+0";
                break;
            case "1":
                settlementType="T+1";
                break;
            case "2":
                settlementType="S+0";
                break;
        }
        return settlementType;
    }
    public String getSettlementDay() {
        return "结算日期 "+settlementDay;
    }
    public String getSettlementCycle() {
        // Fills the settlementDay string resource with the start day and end day as its two format
        // arguments.
        return getString(R.string.settlementDay, settlementDetailInfo.startDay, settlementDetailInfo.endDay);
    }
    public String getSettlementText() {
        // The result always begins with one space. With a null payment method it is exactly that
        // space; otherwise the PaymentMethod label is appended after it.
        String text=" ";
        if(settlementDetailInfo.paymentMethod!=null){
            String s = PaymentMethod.getString(settlementDetailInfo.paymentMethod);
            text+=s;
        }
        return text;
    }
    public String getSettlementAmount() {
        // Each amount getter formats its value with the trading_money pattern and returns an empty
        // string when the value is null.
        return settlementDetailInfo.actualSettleAmount!=null?String.format(BookAppConfigs.getInstance().getApplicationContext()
                .getString(R.string.trading_money), settlementDetailInfo.actualSettleAmount):"";
    }
    public String getAmount() {
        // Only this amount getter adds a prefix, and the prefix stays even when txAmt is null, so
        // the result is then the prefix followed by nothing.
        return "合计收入 "+(settlementDetailInfo.txAmt!=null?String.format(BookAppConfigs.getInstance().getApplicationContext()
                .getString(R.string.trading_money), settlementDetailInfo.txAmt):"");
    }
    public String getFee() {
        return settlementDetailInfo.fee!=null?String.format(BookAppConfigs.getInstance().getApplicationContext()
                .getString(R.string.trading_money), settlementDetailInfo.fee):"";
    }
    public String getFreeCounterFeeAmount() {
        return settlementDetailInfo.feeDerate!=null?(String.format(BookAppConfigs.getInstance().getApplicationContext()
                .getString(R.string.trading_money), settlementDetailInfo.feeDerate)):"";
    }

    public int getImageResource() {
        int resId = R.drawable.ic_list_card;
        // Codes 01–04 give the WeChat icon, 05–08 the Alipay icon, 09 cash, 10–15 the haoda and
        // member-card icons, and 00 the card icon. Unlisted codes keep the card icon set above. A
        // null code throws NullPointerException here, whereas getSettlementText checks for null
        // first.
        switch (settlementDetailInfo.paymentMethod) {
            case "00":
                resId = R.drawable.ic_list_card;
                break;
            case "01":
                resId = R.drawable.ic_list_wechat;
                break;
            case "02":
                resId = R.drawable.ic_list_wechat;
                break;
            case "03":
                resId = R.drawable.ic_list_wechat;
                break;
            case "04":
                resId = R.drawable.ic_list_wechat;
                break;
            case "05":
                resId = R.drawable.ic_list_alipay;
                break;
            case "06":
                resId = R.drawable.ic_list_alipay;
                break;
            case "07":
                resId = R.drawable.ic_list_alipay;
                break;
            case "08":
                resId = R.drawable.ic_list_alipay;
                break;
            case "09":
                resId = R.drawable.ic_list_cash;
                break;
            case "10":
                resId = R.drawable.ic_list_haoda;
                break;
            case "11":
                resId = R.drawable.ic_list_haoda;
                break;
            case "12":
                resId = R.drawable.ic_list_haoda;
                break;
            case "13":
                resId = R.drawable.ic_list_haoda;
                break;
            case "14":
                resId = R.drawable.ic_list_haoda;
                break;
            case "15":
                resId = R.drawable.ic_list_membercard;
                break;
        }
        return resId;
    }
    private String getString(int resId, Object... formatArgs) {
        // Uses Context.getString(int, Object...), which substitutes the arguments into the
        // resource's format pattern.
        return BookAppConfigs.getInstance().getApplicationContext().getString(resId, formatArgs);
    }
}
