/*
 * Answers the "Sys.runtime" module request with a JSON description of the running app and device:
 * {app: {name, version, package}, os: {name: "android", version, network}, core:
 * "torderelWebView"}. Values come from AppInfo, Build.VERSION.RELEASE and NetworkUtils. A
 * JSONException turns into a CONVERSION failure instead of a success.
 */
package com.torderel.iboxpaywebview.urihandler;

import android.app.Application;
import android.os.Build;

import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;
import com.torderel.wallet.kits.photo.AppInfo;
import com.torderel.wallet.kits.photo.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * runtime诉求中参数及定义
 */
public class SysRunTimeHandler extends UriDispatcherHandler {
    public SysRunTimeHandler(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "Sys.runtime";
    }

    @Override
    public void onReceiveUri(ModuleRequest uri, UriResponse response) {
        String appName = AppInfo.getAppLabel(mApplication, mApplication.getPackageName());
        String appVersion = AppInfo.getVersionName(mApplication, mApplication.getPackageName());

        JSONObject root = new JSONObject();
        JSONObject jsonApp = new JSONObject();
        JSONObject jsonOs = new JSONObject();

        try {
            //应用程序信息
            jsonApp.put("name", appName);
            jsonApp.put("version", appVersion);
            jsonApp.put("package", AppInfo.getPackageName(mApplication));
            //操作系统信息
            jsonOs.put("name", "android");
            jsonOs.put("version", Build.VERSION.RELEASE);
            jsonOs.put("network", connectType());
            //提交数据
            root.put("app", jsonApp);
            root.put("os", jsonOs);
            root.put("core", "torderelWebView");
            // onSuccess is the last step inside the try, so the caller gets either the full object
            // or the failure, never both.
            response.onSuccess(root);
        } catch (JSONException e) {
            e.printStackTrace();
            response.onFailed(new WalletException(WalletException.ErrorType.CONVERSION, "","return error"));
        }
    }

    @Override
    public void onResponsed() {

    }


    /**
     * 获取网络类型信息
     */
    private String connectType() {
        String strNetType = NetworkUtils.getNetworkType(mApplication);

        // The match ignores case, so "2g", "3G" and "WAP" all become "WWAN"; any other value, for
        // example "4G", is returned unchanged. A null type passes through as null, and
        // JSONObject.put with a null value leaves the network key out.
        if ("2g".equalsIgnoreCase(strNetType) || "3g".equalsIgnoreCase(strNetType) || "wap".equalsIgnoreCase(strNetType)) {
            strNetType = "WWAN";
        }

        return strNetType;
    }
}
