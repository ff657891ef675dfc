/*
 * Handles the "toHome" module by starting HomeActivity from the activity that sent the URI and
 * then replying with an empty JSON success. The "clear" query parameter picks one of two ways to
 * reach home: finish everything and start fresh, or rely on the clear-top flag to unwind back to
 * an existing home screen.
 */
package com.torderel.saturn.urihandler;

import android.app.Application;
import android.content.Intent;

import com.torderel.saturn.SaturnApplication;
import com.torderel.saturn.home.HomeActivity;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponseCallback;
import com.torderel.wallet.kits.core.modules.UriWraper;

import org.json.JSONObject;

/**
 *  toHome
 */
public class HomeUriHandler extends UriDispatcherHandler {

    public HomeUriHandler(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "toHome";
    }

    /**
     * Opens the home screen; with clear (default true) all open activities are finished first.
     *
     * @param uriWraper           消息链封装
     * @param uriResponseCallback 消息本地处理回调，用于通知响应结果
     */
    @Override
    public void onReceiveUri(UriWraper uriWraper, UriResponseCallback uriResponseCallback) {
        // Runs before getSendSource() is used twice below to build and start the intent.
        checkContext(uriWraper);
        // The second argument is the fallback, so a URI without "clear" takes the finish-all path.
        boolean isClearTop = uriWraper.getQueryParameter("clear", true);
        if (isClearTop) {
            ((SaturnApplication) mApplication).finishAllActivity();
        }
        Intent intent = new Intent(uriWraper.getSendSource(), HomeActivity.class);
        // Only used when nothing was finished: with clear-top, an existing HomeActivity in the
        // task is brought forward and the activities above it are closed instead of stacking a
        // second home screen.
        if (!isClearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        uriWraper.getSendSource().startActivity(intent);
        // Success is reported as soon as the start request is issued, with an empty payload.
        uriResponseCallback.onSuccess(new JSONObject());
    }

    @Override
    public void onResponsed() {

    }

}
