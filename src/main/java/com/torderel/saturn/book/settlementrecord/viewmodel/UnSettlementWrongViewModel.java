/*
 * Presents one unsettled or wrong trade as display values, and its onItemClick opens the order
 * detail screen. onItemClick prepares an Intent carrying the error flag, trace number and trade
 * day. It then asks the URI dispatcher for user info and starts the activity only after adding the
 * returned storeNo. The static binding adapter lets layouts set an ImageView from the drawable id
 * that getPaymentMethodIcon supplies.
 */
package com.torderel.saturn.book.settlementrecord.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.torderel.books.R;
import com.torderel.saturn.book.BookAppConfigs;
import com.torderel.saturn.book.constant.PaymentMethod;
import com.torderel.saturn.book.io.model.SettlementWrongResponse;
import com.torderel.saturn.book.orderrecord.activity.OrderDetailActivity;
import com.torderel.saturn.book.viewmodel.AdapterViewModel;
import com.torderel.wallet.kits.core.exception.BaseException;
import com.torderel.wallet.kits.core.modules.UriCallback;
import com.torderel.wallet.kits.core.modules.UriDispatcher;
import com.torderel.wallet.kits.core.modules.UriWraper;

import org.json.JSONException;
import org.json.JSONObject;

public class UnSettlementWrongViewModel extends AdapterViewModel {
    private SettlementWrongResponse.SettlementWrongInfo info;

    public UnSettlementWrongViewModel(SettlementWrongResponse.SettlementWrongInfo info) {
        this.info = info;
    }

    public void onItemClick(final Context context) {
        final Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("isSettleError", true);
        intent.putExtra("traceNo", info.traceNo);
        // Keeps the first ten characters of tradeTime as the trade day. A tradeTime shorter than
        // ten characters throws StringIndexOutOfBoundsException, and a null one throws
        // NullPointerException.
        intent.putExtra("tradeDay",info.tradeTime.substring(0,10));



        // The context is cast to Activity, so any other context throws ClassCastException. The
        // intent is final because the callback captures it. The activity starts only on success,
        // so a failed lookup or a JSONException means the click starts nothing.
        UriDispatcher.dispatcher(UriWraper.from("torderel://getUserInfo", ((Activity) context)), new UriCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // get throws JSONException when storeNo is absent, which the catch below
                    // handles. A non-String value throws ClassCastException, which that catch does
                    // not handle.
                    String storeNo = (String) jsonObject.get("storeNo");
                    intent.putExtra("storeNo", storeNo);
                    context.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(BaseException e) {

            }
        });
    }

    public String getTradeTime() {
        return info.tradeTime;
    }

    @BindingAdapter("imageId")
    public static void setPaymentMethodIcon(ImageView imageView, int imageId) {
        imageView.setImageResource(imageId);
    }

    public int getPaymentMethodIcon() {
        return PaymentMethod.getIcon(info.paymentMethod);
    }

    public String getPaymentMethod() {
        return PaymentMethod.getString(info.paymentMethod);
    }

    public String getActualReceived() {
        // Fills the should_pay_amount2 resource with actualReceived as its single format argument.
        return getString(R.string.should_pay_amount2, info.actualReceived);
    }

    public String getTradeStatus() {
        String processResult = "";
        // Codes 0 to 6 and 9 map to processing-result labels. Codes 7, 8 or any other value give
        // an empty string, and a null code throws NullPointerException at the switch.
        switch (info.processingResult) {
            case "0":
                processResult = "参入清算后并已清分";
                break;
            case "1":
                processResult = "处理后参加清算";
                break;
            case "2":
                processResult = "手工处理退货";
                break;
            case "3":
                processResult = "手工处理请款";
                break;
            case "4":
                processResult = "手工处理挂账";
                break;
            case "5":
                processResult = "手动退货";
                break;
            case "6":
                processResult = "补帐处理";
                break;
            case "9":
                processResult = "未处理";
                break;
        }
        return processResult;
    }

    private String getString(int resId, Object... formatArgs) {
        return BookAppConfigs.getInstance().getApplicationContext().getString(resId, formatArgs);
    }


}
