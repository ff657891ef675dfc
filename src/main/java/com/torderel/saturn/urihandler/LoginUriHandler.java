/*
 * Handles the "login" module by opening LoginActivity for a result through TransferActivity and
 * turning that result into a reply. The first lambda starts the login screen from the transfer
 * activity; the second receives its result, moves it onto the main thread, and answers success or
 * a cancel failure.
 */
package com.torderel.saturn.urihandler;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.torderel.saturn.usercenter.LoginActivity;
import com.torderel.wallet.kits.core.exception.BaseException;
import com.torderel.wallet.kits.core.modules.TransferActivity;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponseCallback;
import com.torderel.wallet.kits.core.modules.UriWraper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginUriHandler extends UriDispatcherHandler {

    public LoginUriHandler(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "login";
    }


    @Override
    public void onReceiveUri(UriWraper uriWraper, final UriResponseCallback uriResponseCallback) {
        // Without a sending activity nothing is started and the callback is never called.
        Activity sendSource = uriWraper.getSendSource();
        if (sendSource != null) {
            // TransferActivity hosts the request so this handler, which is not an activity, can
            // still receive onActivityResult-style data in the second lambda.
            TransferActivity.startActivityForResult(sendSource, act -> {
                Intent intent = new Intent(act, LoginActivity.class);
                // Request code 100 is passed back as requestCode but is not checked in the result
                // lambda.
                act.startActivityForResult(intent, 100);
            }, (requestCode, resultCode, data) -> {
                // Wrapping the result code in an Observable only serves to deliver the callback on
                // the Android main thread.
                Observable.just(resultCode)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            // Any result other than RESULT_OK, including the user backing out, is
                            // reported as the "canceled" business failure below.
                            if (result == Activity.RESULT_OK) {
                                HashMap<String, String> resultMaps = new HashMap<>();
                                resultMaps.put("result", "loginsuccess");
                                uriResponseCallback.onSuccess(new JSONObject(resultMaps));
                            } else {
                                uriResponseCallback.onFailed(new BaseException(
                                        BaseException.Kind.BUSINESS, "300001", "canceled"));
                            }
                        });
            });
        }
    }


    @Override
    public void onResponsed() {

    }
}
