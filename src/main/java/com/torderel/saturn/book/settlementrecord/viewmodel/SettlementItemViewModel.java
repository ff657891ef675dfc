/*
 * Wraps one settlement summary record and exposes its status label, settlement day, amounts and
 * cycle as display strings. It also offers two flags that split records by status code, plus a
 * balance check. Two methods open the next screens, copying fields from the record into Intent
 * extras: unSettlement opens the unsettled/wrong-book screen, and settlementList opens the
 * settlement detail list. The record can be replaced through the setter, after which every getter
 * and both navigation methods read the new one.
 */
package com.torderel.saturn.book.settlementrecord.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.torderel.books.R;
import com.torderel.saturn.book.BookAppConfigs;
import com.torderel.saturn.book.io.model.SettlementQueryResponse;
import com.torderel.saturn.book.settlementrecord.activity.SettlementDetailActivity;
import com.torderel.saturn.book.settlementrecord.activity.UnSettlementAndWrongBookActivity;
import com.torderel.saturn.book.viewmodel.AdapterViewModel;

/**
 * 交易记录汇总的item
 */

public class SettlementItemViewModel extends AdapterViewModel {
    private SettlementQueryResponse.SettlementQueryInfo settlementQueryInfo;

    public SettlementItemViewModel(SettlementQueryResponse.SettlementQueryInfo settlementQueryInfo) {
        this.settlementQueryInfo = settlementQueryInfo;
        setType(0);
    }
    public String getSettlementStatus(){
        String status=null;
        // Same mapping as the detail model: codes 0, 1 and 2 give labels, any other code gives
        // null, and a null code throws NullPointerException.
        switch (settlementQueryInfo.settlementStatus){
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
        return settlementQueryInfo.settlementStatus;
    }

    public String getSettlementDay(){
        return "结算日期 "+ settlementQueryInfo.settlementDay;
    }
    public String getShouldSettleAmount(){
        // The amount getters here pass the raw value to String.format without a null check, so the
        // trading_money pattern alone decides how a null renders.
        return "合计收入 "+String.format(BookAppConfigs.getInstance().getApplicationContext()
                .getString(R.string.trading_money), settlementQueryInfo.txAmt);
    }
    public String getActualSettleAmount(){
        return String.format(BookAppConfigs.getInstance().getApplicationContext()
                .getString(R.string.trading_money), settlementQueryInfo.actualSettleAmount);
    }
    public String getFee(){
        return String.format(BookAppConfigs.getInstance().getApplicationContext()
                .getString(R.string.trading_money), settlementQueryInfo.fee);
    }

    public String getSettlementCycle() {
        return getString(R.string.settlementDay, settlementQueryInfo.startDay, settlementQueryInfo.endDay);
    }
    /**
     * 是否展示错误的帐
     */
    public boolean isErrorTrade(){
       // isErrorTrade and isUnSettled are exact complements. Status "2" makes only isUnSettled
       // true. Any other value, including null (which TextUtils.equals accepts), makes only
       // isErrorTrade true.
       return !TextUtils.equals("2", settlementQueryInfo.settlementStatus);

    }
    /**
     * 是否展示未清分的
     */
    public boolean isUnSettled(){
       return TextUtils.equals("2",settlementQueryInfo.settlementStatus);
    }
    /**
     * 是否清算后有余额，TRUE：有余额 FALSE：无余额
     */
    public boolean isHaveBalance(){
        // This compares text, not numbers: null or exactly "0" gives false, but "0.00" or "00"
        // gives true.
        return settlementQueryInfo.balance!=null&&!TextUtils.equals("0",settlementQueryInfo.balance);
    }

    /**
     * Both screens receive the settlement day under the "settlementDay" key; the detail list also
     * gets the settlement account and branch code it queries by.
     */
    public void unSettlement(Context context){
            Intent intent=new Intent(context,UnSettlementAndWrongBookActivity.class);
            intent.putExtra("settlementDay",settlementQueryInfo.settlementDay);
            context.startActivity(intent);
    }
    public void settlementList(Context context){
        Intent intent=new Intent(context,SettlementDetailActivity.class);
        intent.putExtra("settlementDay",settlementQueryInfo.settlementDay);
        intent.putExtra("settleIbox42",settlementQueryInfo.settleIbox42);
        intent.putExtra("settleAcct",settlementQueryInfo.settleAcct);
        context.startActivity(intent);

    }

    public SettlementQueryResponse.SettlementQueryInfo getSettlementQueryInfo() {
        // Returns the held record itself, so changes made through it show up in every getter.
        return settlementQueryInfo;
    }

    public void setSettlementQueryInfo(SettlementQueryResponse.SettlementQueryInfo settlementQueryInfo) {
        // Replaces the record that every getter reads; nothing here notifies bound views of the
        // change.
        this.settlementQueryInfo = settlementQueryInfo;
    }

    private String getString(int resId, Object... formatArgs) {
        // Formats through the application context, so no Activity is needed to build these
        // strings.
        return BookAppConfigs.getInstance().getApplicationContext().getString(resId, formatArgs);
    }
}
