/*
 * Handles the "all" module by starting TotalActivity from the sending activity and replying at
 * once with an empty JSON success, with no query parameters read.
 */
package com.torderel.saturn.urihandler;

import android.app.Application;
import android.content.Intent;

import com.torderel.saturn.home.TotalActivity;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponseCallback;
import com.torderel.wallet.kits.core.modules.UriWraper;

import org.json.JSONObject;

public class TotalUriHandler extends UriDispatcherHandler {

    public TotalUriHandler(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "all";
    }

    /**
     * Opens the total screen.
     *
     * @param uriWraper           消息链封装
     * @param uriResponseCallback 消息本地处理回调，用于通知响应结果
     */
    @Override
    public void onReceiveUri(UriWraper uriWraper, UriResponseCallback uriResponseCallback) {
        // Runs before getSendSource() is used to build and start the intent.
        checkContext(uriWraper);
        Intent intent = new Intent(uriWraper.getSendSource(), TotalActivity.class);
        uriWraper.getSendSource().startActivity(intent);
        // Success means only that the start request was issued, not that the screen finished.
        uriResponseCallback.onSuccess(new JSONObject());
    }

    @Override
    public void onResponsed() {

    }

}
