/*
 * Handles the "logout" module by replacing the whole task with LoginActivity, clearing the
 * signed-in user through UserViewModel, and replying with an empty JSON success.
 */
package com.torderel.saturn.urihandler;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.torderel.saturn.usercenter.LoginActivity;
import com.torderel.saturn.usercenter.UserViewModel;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponseCallback;
import com.torderel.wallet.kits.core.modules.UriWraper;

import org.json.JSONObject;

public class LogoutUriHandler extends UriDispatcherHandler {

    public LogoutUriHandler(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "logout";
    }


    @Override
    public void onReceiveUri(UriWraper uriWraper, final UriResponseCallback uriResponseCallback) {
        Activity sendSource = uriWraper.getSendSource();
        // A null sending activity makes the call a no-op with no reply.
        if (sendSource != null) {
            Intent intent = new Intent(sendSource, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK finishes every activity in the task, so the login
            // screen becomes the only one and back cannot return to signed-in screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            sendSource.startActivity(intent);
            // User state is cleared after the login screen has been requested, in the same call on
            // the same thread.
            UserViewModel.getInstance().logout();
            uriResponseCallback.onSuccess(new JSONObject());
        }
    }

    @Override
    public void onResponsed() {
    }
}
