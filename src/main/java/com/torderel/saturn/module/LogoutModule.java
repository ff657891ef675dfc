/*
 * Handles the "logout" URI. It replaces the whole task with LoginActivity, calls
 * UserViewModel.logout and replies with an empty JSON object. Without an activity it does nothing
 * and sends no reply.
 */
package com.torderel.saturn.module;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.torderel.saturn.user.LoginActivity;
import com.torderel.saturn.user.UserViewModel;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

import org.json.JSONObject;

/**
 * 退出登录
 */

public class LogoutModule extends UriDispatcherHandler {
    public LogoutModule(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "logout";
    }

    @Override
    public void onReceiveUri(ModuleRequest requestInfo, UriResponse responseCallback) {
        Activity activity = requestInfo.getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every existing activity, so LoginActivity
            // becomes the only screen and Back cannot return to logged-in pages.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            // Logout runs after the login screen has been requested, and success is reported
            // without waiting for either to finish.
            UserViewModel.getInstance().logout();
            responseCallback.onSuccess(new JSONObject());
        }
    }

    @Override
    public void onResponsed() {

    }
}
