/*
 * Copies the "content" parameter onto the system clipboard as plain text for "Sys.clipBoard"
 * requests. The ClipboardManager comes from the Application, so no activity is needed.
 */
package com.torderel.iboxpaywebview.urihandler;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;

import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

public class ClipBoardHandler extends UriDispatcherHandler {

    public ClipBoardHandler(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "Sys.clipBoard";
    }

    @Override
    public void onReceiveUri(ModuleRequest request, UriResponse rsResult) {
        String content = getNotNullParameter(request, "content");
        ClipboardManager cmb = (ClipboardManager) mApplication.getSystemService(Activity.CLIPBOARD_SERVICE);
        // The clip is labelled "webview", and setPrimaryClip replaces the clipboard's previous
        // primary clip.
        ClipData two = ClipData.newPlainText("webview", content);
        cmb.setPrimaryClip(two);
    }

    @Override
    public void onResponsed() {

    }
}
