/*
 * Module store for payment: it registers PaymentUriHandler as the module's only URI handler and,
 * during construction, builds a fixed set of HTTP header values and hands them to the
 * PaymentHttpTask singleton through setHeadMap. The values come from app info, a stored uuid,
 * screen size and android.os.Build fields. Brand and display are URL-encoded when they contain CJK
 * ideographs, while the User-Agent value is built by getUserAgent from the system http.agent
 * property and the same app and device details.
 */
package com.torderel.payment.urihandler;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.torderel.payment.http.PaymentHttpTask;
import com.torderel.wallet.kits.photo.AppInfo;
import com.torderel.wallet.kits.photo.DensityUtils;
import com.torderel.wallet.kits.photo.StorageUtils;
import com.torderel.wallet.kits.core.modules.ModuleHandlerStore;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PaymentHandlerStroe extends ModuleHandlerStore {
    /**
     * Matches a run of characters from U+4E00 to U+9FA5, the common CJK unified ideographs; find()
     * needs only one of them to match.
     */
    private Pattern mPattern = Pattern.compile("[\u4e00-\u9fa5]+");

    public PaymentHandlerStroe(Application application) {
        super(application);
        // Headers are registered during construction, so they are in place as soon as the store
        // exists.
        setupHttpHeader(application);
    }

    @Override
    protected <T extends UriDispatcherHandler> Class<T>[] registHandlers() {
        return (Class<T>[]) new Class[]{PaymentUriHandler.class};
    }

    protected void setupHttpHeader(Context context) {
        // LinkedHashMap keeps the headers in the order they are put.
        Map<String, String> headerMap = new LinkedHashMap<>();
        headerMap.put("clientType", "android");
        headerMap.put("productName", "gooda");
        headerMap.put("channel", "android");
        headerMap.put("clientVersion", AppInfo.getVersionName(context, AppInfo.getPackageName(context)));
        headerMap.put("uuid", StorageUtils.getUuid(context));
        // Width and height joined by a colon, for example a 1080 by 1920 screen gives "1080:1920".
        headerMap.put("pixType", DensityUtils.getScreenWidth(context) + ":" + DensityUtils.getScreenHeight(context));
        headerMap.put("User-Agent", getUserAgent(context));
        // 以下部分值可能含中文，含中文时进行url编码
        headerMap.put("manufacturer", Build.MANUFACTURER);
        headerMap.put("model", Build.MODEL);
        headerMap.put("osVersion", Build.VERSION.RELEASE);
        // If encoding fails, the stack trace is printed and that header is left out, while the
        // remaining headers are still registered.
        try {
            headerMap.put("brand", dealChinese(Build.BRAND));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            headerMap.put("display", dealChinese(Build.DISPLAY));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 将需要的header注册到httpTask
        PaymentHttpTask.getInstance().setHeadMap(headerMap);
    }

    public String getUserAgent(Context context) {
        String packageName = context.getPackageName();
        String versionName = AppInfo.getVersionName(context, packageName);
        String uuid = StorageUtils.getUuid(context);

        StringBuffer appinfo = new StringBuffer();
        // The result is comma-separated: the system http.agent value, then package name, version
        // name and uuid, then "Brand: " and "Model: " with the raw Build values.
        appinfo.append(System.getProperty("http.agent")).append(",").append(packageName).append(", ").append
                (versionName).append(", ").append(uuid).append(",Brand: ").append(Build.BRAND).append(",Model: ")
                .append(Build.MODEL);
        return appinfo.toString();
    }

    private String dealChinese(String headString) throws UnsupportedEncodingException {
        // A value with any ideograph is encoded whole: ASCII letters stay, spaces become "+" and
        // each ideograph becomes three percent-escaped UTF-8 bytes; a value without one is
        // returned unchanged.
        if (mPattern.matcher(headString).find()) {
            return URLEncoder.encode(headString, "UTF-8");
        }
        return headString;
    }
}
