/*
 * Wraps one error-transaction record for a list row, giving a payment icon and name through
 * PaymentMethod, an amount, and a processing-result label. openOrderDetail first asks the module
 * router for user info and opens OrderDetailActivity only when that call succeeds. The intent then
 * carries the trace number, trade day, store number and an isSettleError flag.
 */
package com.torderel.saturn.book.settlementrecord.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.torderel.saturn.R;
import com.torderel.saturn.book.AppContextHolder;
import com.torderel.saturn.book.adapter.ViewTypeItem;
import com.torderel.saturn.book.constant.PaymentMethod;
import com.torderel.saturn.book.io.model.SettlementWrongResponse;
import com.torderel.saturn.book.orderrecord.OrderDetailActivity;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row model for one error transaction. Unlike the other items, the constructor leaves the view
 * type untouched.
 */
public class WrongOrderItem extends ViewTypeItem {

    private SettlementWrongResponse.SettlementWrongInfo info;

    public WrongOrderItem(SettlementWrongResponse.SettlementWrongInfo info) {
        this.info = info;
    }

    /**
     * context must be an Activity, because it is cast for the module request.
     */
    public void openOrderDetail(final Context context) {
        final Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("isSettleError", true);
        intent.putExtra("traceNo", info.traceNo);
        // Takes the first ten characters of tradeTime as the trade day. A shorter value throws a
        // StringIndexOutOfBoundsException, and a null value throws a NullPointerException.
        intent.putExtra("tradeDay", info.tradeTime.substring(0, 10));
        ModuleRequest getUserInfoRequest = ModuleRequest.createRequest("torderel://getUserInfo", (Activity) context);

        // The intent is final so the asynchronous callback can add storeNo to it; the activity
        // starts only inside onSuccess.
        ModuleRouter.dispatch(getUserInfoRequest, new ModuleCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    // A missing storeNo makes get throw a JSONException, which is caught and
                    // printed, and no activity is started.
                    String storeNo = (String) object.get("storeNo");
                    intent.putExtra("storeNo", storeNo);
                    context.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // When the user-info request fails, nothing is opened.
            @Override
            public void onFailed(WalletException e) {
            }
        });
    }

    public String getTradeTime() {
        return info.tradeTime;
    }

    /**
     * Static helper that sets the given drawable resource id on the view.
     */
    public static void setIcon(ImageView imageView, int paymentMethodIconId) {
        imageView.setImageResource(paymentMethodIconId);
    }

    public int getPaymentIcon() {
        return PaymentMethod.getIcon(info.paymentMethod);
    }

    public String getPaymentMethodName() {
        return PaymentMethod.getString(info.paymentMethod);
    }

    public String getAmountText() {
        return formatString(R.string.should_pay_amount2, info.actualReceived);
    }

    /**
     * Codes not listed, such as "7", give an empty string, and a null processingResult makes the
     * switch throw a NullPointerException.
     */
    public String getProcessingResultText() {
        String text = "";
        switch (info.processingResult) {
            case "0":
                text = "参入清算后并已清分";
                break;
            case "1":
                text = "处理后参加清算";
                break;
            case "2":
                text = "手工处理退货";
                break;
            case "3":
                text = "手工处理请款";
                break;
            case "4":
                text = "手工处理挂账";
                break;
            case "5":
                text = "手动退货";
                break;
            case "6":
                text = "补帐处理";
                break;
            case "9":
                text = "未处理";
                break;
        }
        return text;
    }

    private String formatString(int format, Object... args) {
        return AppContextHolder.getInstance().getContext().getString(format, args);
    }
}
