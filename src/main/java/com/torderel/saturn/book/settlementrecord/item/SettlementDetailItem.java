/*
 * Wraps one settlement detail record and a settlement day, and exposes display strings and an icon
 * for a list row. Formats come from string resources through AppContextHolder's context. Each
 * getter reads the wrapped record when called, so the record must be non-null by the time the row
 * binds.
 */
package com.torderel.saturn.book.settlementrecord.item;

import android.text.TextUtils;

import com.torderel.saturn.R;
import com.torderel.saturn.book.AppContextHolder;
import com.torderel.saturn.book.adapter.ViewTypeItem;
import com.torderel.saturn.book.io.model.SettlementDetailResponse;

/**
 * Row model for one settlement detail entry. Its view type starts at 0.
 */
public class SettlementDetailItem extends ViewTypeItem {

    private SettlementDetailResponse.SettlementDetailInfo info;
    private String settlementDay;

    public SettlementDetailItem(SettlementDetailResponse.SettlementDetailInfo info, String settlementDay) {
        this.settlementDay = settlementDay;
        this.info = info;
        this.setViewType(0);
    }

    public String getStatusDesc() {
        return info.settlementStatusDesc;
    }

    public String getStatus() {
        return info.settlementStatus;
    }

    /**
     * Codes other than "0", "1" and "2" give an empty label, for example "2" gives "S+0". A null
     * settleType makes the String switch throw a NullPointerException.
     */
    public String getSettleTypeLabel() {
        String label = "";
        switch (info.settleType) {
            case "0":
                label = "T+0";
                break;
            case "1":
                label = "T+1";
                break;
            case "2":
                label = "S+0";
                break;
        }
        return label;
    }

    public String getSettlementDayText() {
        return "结算日期 " + settlementDay;
    }

    /**
     * When the start and end days are equal, the one-argument settlementDay2 format is used;
     * otherwise settlementDay takes both days.
     */
    public String getDateRangeText() {
        return TextUtils.equals(info.startDay, info.endDay) ?
                formatString(R.string.settlementDay2, info.startDay)
                : formatString(R.string.settlementDay, info.startDay, info.endDay);
    }

    public String getPaymentMethodDesc() {
        return info.paymentMethodDesc;
    }

    /**
     * A null amount gives an empty string instead of a formatted one.
     */
    public String getSettleAmountText() {
        return info.actualSettleAmount != null ? String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_money), info
                .actualSettleAmount) : "";
    }

    public String getTotalIncomeText() {
        // The income prefix stays even when txAmt is null; only the amount part is then empty.
        return "合计收入 " + (info.txAmt != null ? String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_money), info.txAmt) : "");
    }

    public String getFeeText() {
        return info.fee != null ? String.format(AppContextHolder.getInstance().getContext().getString(R.string.revoke_order_money), info.fee) : "";
    }

    /**
     * Maps two-character payment codes to row icons, for example "07" gives ic_list_alipay.
     * Unlisted codes fall back to the same card icon as "00", and a null code throws a
     * NullPointerException.
     */
    public int getPaymentIconRes() {
        int iconRes;
        switch (info.paymentMethod) {
            case "10":
            case "11":
            case "12":
            case "13":
            case "14":
                iconRes = R.drawable.ic_list_haoda;
                break;
            case "05":
            case "06":
            case "07":
            case "08":
                iconRes = R.drawable.ic_list_alipay;
                break;
            case "15":
                iconRes = R.drawable.ic_list_membercard;
                break;
            case "01":
            case "03":
            case "02":
            case "04":
                iconRes = R.drawable.ic_list_wechat;
                break;
            case "00":
                iconRes = R.drawable.ic_list_card;
                break;
            case "09":
                iconRes = R.drawable.ic_list_cash;
                break;
            default:
                iconRes = R.drawable.ic_list_card;
        }
        return iconRes;
    }

    /**
     * Uses Context.getString with format arguments to fill the resource's placeholders.
     */
    private String formatString(int format, Object... args) {
        return AppContextHolder.getInstance().getContext().getString(format, args);
    }
}
