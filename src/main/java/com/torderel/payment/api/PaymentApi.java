/*
 * Starts a payment: a lazily created singleton builds device and app headers once and passes them
 * to PaymentHttpTask. startTrading then validates a RequestConfig, asks for camera permission and
 * opens ChoosePaymentActivity with the config. The instance also implements TradeCallback and
 * relays success, failure and cancel to whichever listener the latest startTrading call stored, so
 * one shared slot serves every trade.
 */
package com.torderel.payment.api;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.torderel.core.widget.ToastUtils;
import com.torderel.payment.ChoosePaymentActivity;
import com.torderel.payment.R;
import com.torderel.payment.Utils;
import com.torderel.payment.http.PaymentHttpTask;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.photo.AppInfo;
import com.torderel.wallet.kits.photo.DensityUtils;
import com.torderel.wallet.kits.photo.StorageUtils;
import com.torderel.wallet.kits.photo.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class PaymentApi implements TradeCallback {
    private static PaymentApi sInstance;
    /**
     * Overwritten by each startTrading call, even one whose parameters then fail validation; the
     * relay methods drop events while it is null.
     */
    public TradeCallback tradeCallback;

    private PaymentApi(Context context) {
        setupHttpHeader(context);
    }

    /**
     * The context is used only on the first call, to build headers, so later calls with another
     * context return the same instance and leave the headers unchanged.
     */
    public static PaymentApi getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PaymentApi.class) {
                if (sInstance == null) {
                    sInstance = new PaymentApi(context);
                }
            }
        }
        return sInstance;
    }

    protected void setupHttpHeader(Context context) {
        Map<String, String> header = new LinkedHashMap<>();
        header.put("clientType", "android");
        header.put("productName", "gooda");
        header.put("channel", "android");
        header.put("clientVersion",
                AppInfo.getVersionName(context, AppInfo.getPackageName(context)));
        header.put("uuid", StorageUtils.getUuid(context));
        // A 1080 by 1920 screen, for example, gives pixType 1080:1920.
        header.put("pixType", DensityUtils.getScreenWidth(context) + ":"
                + DensityUtils.getScreenHeight(context));
        header.put("User-Agent", getUserAgent(context));
        header.put("manufacturer", Build.MANUFACTURER);
        header.put("model", Build.MODEL);
        header.put("osVersion", Build.VERSION.RELEASE);
        // These blocks re-put User-Agent and model in encoded form and add brand and display; if
        // encoding throws, the raw value put earlier stays, while brand or display is left out.
        try {
            String ua = dealChinese(getUserAgent(context));
            header.put("User-Agent", ua);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            String model = dealChinese(Build.MODEL);
            header.put("model", model);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            String brand = dealChinese(Build.BRAND);
            header.put("brand", brand);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            String display = dealChinese(Build.DISPLAY);
            header.put("display", display);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        PaymentHttpTask.getInstance().setHeadMap(header);
    }

    /**
     * Result has the form <http.agent>,<package>, <version>, <uuid>,Brand: <brand>,Model: <model>;
     * a missing http.agent property appends the text null.
     */
    public String getUserAgent(Context context) {
        String packageName = context.getPackageName();
        String appVersionName = AppInfo.getVersionName(context, packageName);
        String uuid = StorageUtils.getUuid(context);
        StringBuffer sb = new StringBuffer();
        sb.append(System.getProperty("http.agent")).append(",")
                .append(packageName)
                .append(", ").append(appVersionName).append(", ").append(uuid)
                .append(",Brand: ").append(Build.BRAND).append(",Model: ")
                .append(Build.MODEL);
        return sb.toString();
    }

    /**
     * Matches one or more characters in the CJK ideograph range U+4E00 to U+9FA5.
     */
    private Pattern mPattern = Pattern.compile("[\u4e00-\u9fa5]+");

    /**
     * One such character anywhere makes the whole value URL-encoded, so spaces also become + and
     * commas %2C; a value without them is returned unchanged.
     */
    private String dealChinese(String value) throws UnsupportedEncodingException {
        if (mPattern.matcher(value).find()) {
            value = URLEncoder.encode(value, "UTF-8");
        }
        return value;
    }

    /**
     * Precondition: context must be an Activity, because it is cast for RxPermissions, the prompt
     * and startActivityForResult; any other Context throws ClassCastException.
     */
    public void startTrading(Context context, RequestConfig requestConfig,
                             TradeCallback tradeCallback) {
        this.tradeCallback = tradeCallback;
        // Rejected only when all three identity fields are empty; any one non-empty value passes
        // this check.
        if (StringUtils.isEmpty(requestConfig.partnerId)
                && StringUtils.isEmpty(requestConfig.iboxMchtNo)
                && StringUtils.isEmpty(requestConfig.partnerUserId)) {
            ToastUtils.showToast(context, "partnerId iboxMchtNo partnerUserId can't be all null ,please check the params", context.getResources().getString(R.string.core_toast_red));
        } else if (!Utils.checkParams(requestConfig.appCode, requestConfig.transactionId, requestConfig.outTradeNo, requestConfig.transAmount, requestConfig.sign)) {
            ToastUtils.showToast(context, "params can't be null ,please check the params", context.getResources().getString(R.string.core_toast_red));
        } else {
            RxPermissions rxPermissions = new RxPermissions((Activity) context);
            // The permission result arrives asynchronously, so startTrading returns before the
            // payment screen or the prompt appears.
            rxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                if (aBoolean) {
                    Intent intent = new Intent(context, ChoosePaymentActivity.class);
                    intent.putExtra("requestConfig", requestConfig);
                    context.startActivity(intent);
                } else {
                    try {
                        ModuleRouter.dispatch(ModuleRequest.createRequest(
                                "torderel://UI.prompt?title=\u63d0\u793a&content=\u4e8c\u7ef4\u7801\u626b\u63cf\u9700\u8981\u76f8\u673a\u8bbf\u95ee\u6743\u9650\uff0c" +
                                        "\u8bf7\u5148\u6388\u6743&btns={\"ok\":\"\u53bb\u8bbe\u7f6e\",\"cancel\":\"\u53d6\u6d88\"}", (Activity) context), new ModuleCallback() {
                            @Override
                            public void onSuccess(JSONObject obj) {

                                // Only the ok button opens this app's system details page, where
                                // camera access can be granted; cancel ends the flow without
                                // starting the trade.
                                if ("ok".equals(obj.optString("clicked"))) {
                                    Intent appSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    appSettings.setData(Uri.parse("package:" + context.getPackageName()));
                                    ((Activity) context).startActivityForResult(appSettings, 0);
                                }
                            }

                            @Override
                            public void onFailed(WalletException e) {

                            }
                        });
                    } catch (ModuleException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Each relay method forwards to the stored listener and does nothing when none is set.
     */
    @Override
    public void tradeSuccess(ResultParcelableMap map) {
        if (tradeCallback != null) {
            tradeCallback.tradeSuccess(map);
        }
    }

    @Override
    public void tradeFailed(String code, String message, String errorId) {
        if (tradeCallback != null) {
            tradeCallback.tradeFailed(code, message, errorId);
        }
    }

    @Override
    public void tradeCancel() {
        if (tradeCallback != null) {
            tradeCallback.tradeCancel();
        }
    }
}
