/*
 * Wraps one settlement summary record as a list row, formatting dates and amounts from string
 * resources. openDetail launches SettlementDetailActivity with the three extras that the activity
 * reads back in loadPage.
 */
package com.torderel.saturn.book.settlementrecord.item;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.torderel.saturn.R;
import com.torderel.saturn.book.AppContextHolder;
import com.torderel.saturn.book.adapter.ViewTypeItem;
import com.torderel.saturn.book.io.model.SettlementQueryResponse;
import com.torderel.saturn.book.settlementrecord.activity.SettlementDetailActivity;

public class SettlementQueryItem extends ViewTypeItem {

    private SettlementQueryResponse.SettlementQueryInfo info;

    public SettlementQueryItem(SettlementQueryResponse.SettlementQueryInfo info){
        this.info = info;
        this.setViewType(0);
    }

    public String getDateText() {
        return "结算日期 " + info.settlementDay;
    }

    public String getIncomeText() {
        return "合计收入 " +
                String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_money), info.txAmt);
    }

    public String getSettleAmountText() {
        // Unlike SettlementDetailItem, the amounts here are passed to the format without a null
        // check.
        return String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_money), info.actualSettleAmount);
    }

    public String getFeeText() {
        return String.format(AppContextHolder.getInstance().getContext().getString(R.string
                .revoke_order_money), info.fee);
    }

    /**
     * When the start and end days are equal, the one-argument settlementDay2 format is used;
     * otherwise both days fill settlementDay.
     */
    public String getDateRangeText() {
        return TextUtils.equals(info.startDay, info.endDay) ?
                formatString(R.string.settlementDay2, info.startDay)
                : formatString(R.string.settlementDay, info.startDay, info.endDay);
    }

    private String formatString(int format, Object... args) {
        return AppContextHolder.getInstance().getContext().getString(format, args);
    }

    /**
     * The extra keys must stay identical to those SettlementDetailActivity.loadPage reads, or the
     * detail query receives null values.
     */
    public void openDetail(Context context) {
        Intent intent = new Intent(context, SettlementDetailActivity.class);
        intent.putExtra("settlementDay", info.settlementDay);
        intent.putExtra("settleIbox42", info.settleIbox42);
        intent.putExtra("settleAcct", info.settleAcct);
        context.startActivity(intent);
    }

    /**
     * Returns the wrapped record object itself.
     */
    public SettlementQueryResponse.SettlementQueryInfo getInfo() {
        return this.info;
    }
}
