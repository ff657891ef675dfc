/*
 * Wraps one transaction record for a row in the order list and exposes formatted strings, an icon
 * resource and status flags for data binding. Each getter reads straight from the shared info
 * record every time it is called, with nothing cached, so the output follows any later change to
 * info. The text comes from the application context held by BookAppConfigs, not from the view. On
 * a click, the item first fetches the store number through a URI dispatch and only then opens the
 * detail screen, passing the trace number, trade day, payment method and store number as intent
 * extras.
 */
package com.torderel.saturn.book.orderrecord.model;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.torderel.books.R;
import com.torderel.saturn.book.BookAppConfigs;
import com.torderel.saturn.book.io.model.TransactionRecord;
import com.torderel.saturn.book.orderrecord.activity.OrderDetailActivity;
import com.torderel.saturn.book.utils.DateUtil;
import com.torderel.saturn.book.utils.StringUtil;
import com.torderel.saturn.book.viewmodel.AdapterViewModel;
import com.torderel.wallet.kits.core.exception.BaseException;
import com.torderel.wallet.kits.core.modules.UriCallback;
import com.torderel.wallet.kits.core.modules.UriDispatcher;
import com.torderel.wallet.kits.core.modules.UriWraper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderRecordItemViewModel extends AdapterViewModel {

    /**
     * Never derived from info; it holds only what the caller passes to setDay.
     */
    private String day;
    public TransactionRecord.TransactionRecordInfo info;
    /**
     * An ObservableBoolean so that toggling it updates the bound divider visibility without
     * rebinding. It starts out false.
     */
    public ObservableBoolean isLineVisible = new ObservableBoolean();

    public OrderRecordItemViewModel(TransactionRecord.TransactionRecordInfo info) {
        this.info = info;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDay() {
        return day;
    }

    /**
     * A successful trade ("1") uses the order_money template and a revoked one ("3") uses
     * revoke_order_money. Every other status returns actualReceived raw. A null tradeStatus throws
     * in the switch.
     */
    public String getAmount() {
        String res = null;
        switch (info.tradeStatus) {
            case "1":
                res = String.format(BookAppConfigs.getInstance().getApplicationContext().getString(R.string.order_money), info.actualReceived);
                break;
            case "3":
                res = String.format(BookAppConfigs.getInstance().getApplicationContext().getString(R.string.revoke_order_money), info.actualReceived);
                break;
            default:
                res = info.actualReceived;
                break;
        }
        return res;
    }

    public String getTotalAmount() {
        String totalAmount = "";
        // Blank when the amount is null or exactly the string "0.00". Other spellings of zero,
        // such as "0" or "0.0", still pass the check and get formatted.
        if (info.amount != null && !TextUtils.equals("0.00", info.amount)) {
            totalAmount = String.format(BookAppConfigs.getInstance().getApplicationContext().getString(R.string.trading_money), info.amount);
        } else {
            totalAmount = "";
        }
        return totalAmount;
    }


    /**
     * Receives the int that getIcon returns and applies it as an image resource.
     */
    @BindingAdapter("setIcon")
    public static void setIcon(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public int getIcon() {
        // Every branch below, including default, assigns res, so this starting value is always
        // overwritten.
        int res = R.drawable.ic_list_card2;
        switch (info.paymentMethod) {
            case "00":
                // Throughout this switch, a closed trade ("0") takes the drawable with the "2"
                // suffix and any other status takes the plain one. Only the payment-method code
                // chooses the icon family.
                res = !TextUtils.equals("0", info.tradeStatus) ? R.drawable.ic_list_card : R.drawable.ic_list_card2;
                break;
            case "01":
                res = !TextUtils.equals("0", info.tradeStatus) ? R.drawable.ic_list_wechat : R.drawable.ic_list_wechat2;
                break;
            case "02":
                res = !TextUtils.equals("0", info.tradeStatus) ? R.drawable.ic_list_card : R.drawable.ic_list_card2;
                break;
            case "03":
                res = !TextUtils.equals("0", info.tradeStatus) ? R.drawable.ic_list_wechat : R.drawable.ic_list_wechat2;
                break;
            case "04":
                res = !TextUtils.equals("0", info.tradeStatus) ? R.drawable.ic_list_wechat : R.drawable.ic_list_wechat2;
                break;
            case "05":
                res = !TextUtils.equals("0", info.tradeStatus) ? R.drawable.ic_list_alipay : R.drawable.ic_list_alipay2;
                break;
            case "06":
                res = !TextUtils.equals("0", info.tradeStatus) ? R.drawable.ic_list_alipay : R.drawable.ic_list_alipay2;
                break;
            case "07":
                res = !TextUtils.equals("0", info.tradeStatus) ? R.drawable.ic_list_alipay : R.drawable.ic_list_alipay2;
                break;
            case "08":
                res = !TextUtils.equals("0", info.tradeStatus) ? R.drawable.ic_list_alipay : R.drawable.ic_list_alipay2;
                break;
            case "09":
                res = !TextUtils.equals("0", info.tradeStatus) ? R.drawable.ic_list_cash : R.drawable.ic_list_cash2;
                break;
            case "10":
                res = !TextUtils.equals("0", info.tradeStatus) ? R.drawable.ic_list_card : R.drawable.ic_list_card2;
                break;
            case "11":
                res = !TextUtils.equals("0", info.tradeStatus) ? R.drawable.ic_list_card : R.drawable.ic_list_card2;
                break;
            case "12":
                res = !TextUtils.equals("0", info.tradeStatus) ? R.drawable.ic_list_card : R.drawable.ic_list_card2;
                break;
            case "13":
                res = !TextUtils.equals("0", info.tradeStatus) ? R.drawable.ic_list_card : R.drawable.ic_list_card2;
                break;
            case "14":
                res = !TextUtils.equals("0", info.tradeStatus) ? R.drawable.ic_list_card : R.drawable.ic_list_card2;
                break;
            case "15":
                res = !TextUtils.equals("0", info.tradeStatus) ? R.drawable.ic_list_membercard : R.drawable.ic_list_membercard2;
                break;
            default:
                res = !TextUtils.equals("0", info.tradeStatus) ? R.drawable.ic_list_card : R.drawable.ic_list_card2;
                break;
        }

        return res;
    }

    public String getPayName() {
        String pn = "";
        // Computed before the switch for every code, even though "00" and the default branch never
        // append it.
        String confirmCode = setInfo(info.confirmCode);
        switch (info.paymentMethod) {
            // Card payments and unknown codes show just the method label. Every other listed code
            // gets the parenthesised confirm code appended, or nothing when setInfo returns an
            // empty string.
            case "00":
                pn = "刷卡";
                break;
            case "01":
                pn = "微信" + confirmCode;
                break;
            case "02":
                pn = "微信-慧收银" + confirmCode;
                break;
            case "03":
                pn = "微信-好哒" + confirmCode;
                break;
            case "04":
                pn = "微信-特约" + confirmCode;
                break;
            case "05":
                pn = "支付宝" + confirmCode;
                break;
            case "06":
                pn = "支付宝-慧收银" + confirmCode;
                break;
            case "07":
                pn = "支付宝-好哒" + confirmCode;
                break;
            case "08":
                pn = "支付宝-特约" + confirmCode;
                break;
            case "09":
                pn = "现金" + confirmCode;
                break;
            case "10":
                pn = "钱包信用" + confirmCode;
                break;
            case "11":
                pn = "钱包快捷" + confirmCode;
                break;
            case "12":
                pn = "钱包余额" + confirmCode;
                break;
            case "13":
                pn = "好哒白条" + confirmCode;
                break;
            case "14":
                pn = "代扣" + confirmCode;
                break;
            case "15":
                pn = "会员卡余额" + confirmCode;
                break;
            default:
                pn = "其他";
                break;
        }
        return pn;
    }

    public String getTradeTime() {
        // tradeTime has to match the "yyyy/MM/dd HH:mm:ss" pattern. The result is the month-day
        // part, two spaces, then whatever DateUtil.getTime produces for the same Date.
        Date date = DateUtil.parseDate(info.tradeTime, "yyyy/MM/dd HH:mm:ss");
        String dateStr = DateUtil.format(date, "MM-dd");
        String timeStr = DateUtil.getTime(date);
        return dateStr + "  " + timeStr;
    }

    public String getTradeStatus() {
        String status = null;
        // Status "2" and any unrecognised code both map to trans_status_unknow. "-1" is the only
        // code for the unpaid label.
        switch (info.tradeStatus) {
            case "0":
                status = getString(R.string.trans_status_fail);
                break;
            case "1":
                status = getString(R.string.trans_status_success);
                break;
            case "2":
                status = getString(R.string.trans_status_unknow);
                break;
            case "3":
                status = getString(R.string.trans_status_decline);
                break;
            case "-1":
                status = getString(R.string.un_pay);
                break;
            default:
                status = getString(R.string.trans_status_unknow);
                break;
        }
        return status;
    }

    /**
     * TextUtils.equals is null-safe, so this flag and the two below return false for a null status
     * instead of throwing.
     */
    public boolean isErrorTrade() {
        return TextUtils.equals("2", info.tradeStatus);
    }

    public boolean isSuccessTrade() {
        return TextUtils.equals("1", info.tradeStatus);
    }

    public boolean isRevoke() {
        return TextUtils.equals("3", info.tradeStatus);
    }

    public void onItemClick(final View view) {
        // The intent is built up front and captured by the callback below, which adds storeNo
        // before it starts the activity.
        final Intent intent = new Intent(view.getContext(), OrderDetailActivity.class);
        intent.putExtra("traceNo", info.traceNo);
        // Takes the first ten characters, the date part of "yyyy/MM/dd ...". A tradeTime shorter
        // than ten characters throws StringIndexOutOfBoundsException.
        intent.putExtra("tradeDay", info.tradeTime.substring(0, 10));
        intent.putExtra("paymentMethod", info.paymentMethod);

        // The view's context is cast to Activity, so this throws ClassCastException for an item
        // inflated with a non-Activity context.
        UriDispatcher.dispatcher(UriWraper.from("torderel://getUserInfo", (Activity) view.getContext()), new UriCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // The response must contain storeNo as a String. A non-String value throws
                    // ClassCastException, which is not caught here.
                    intent.putExtra("storeNo", (String) jsonObject.get("storeNo"));
                    view.getContext().startActivity(intent);
                } catch (JSONException e) {
                    // When storeNo is missing, the exception is only printed and the detail screen
                    // never opens.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(BaseException e) {
            }
        });

    }

    /**
     * Resolves strings from the application context, not the view's, so it works without a view
     * reference.
     */
    private String getString(int id) {
        return BookAppConfigs.getInstance().getApplicationContext().getString(id);
    }

    /**
     * For example "A12" becomes "(A12)". Anything StringUtil.checkString rejects becomes an empty
     * string, so getPayName adds no brackets.
     */
    public String setInfo(String confirmCode) {
        return StringUtil.checkString(confirmCode) ? "(" + confirmCode + ")" : "";
    }
}
