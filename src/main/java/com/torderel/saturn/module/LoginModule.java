/*
 * Handles the "login" URI. TransferActivity starts LoginActivity for a result, and that result is
 * turned into a reply to the page. The result code is moved onto the Android main thread with
 * RxJava before handleLoginResult calls the response callback. If the request has no activity,
 * nothing is launched and no reply is ever sent.
 */
package com.torderel.saturn.module;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import io.reactivex.Observable;

import com.torderel.core.exceptions.ErrorCode;
import com.torderel.saturn.user.LoginActivity;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.TransferActivity;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import static com.torderel.wallet.kits.core.error.WalletException.ErrorType.BUSINESS;

public class LoginModule extends UriDispatcherHandler {

    public LoginModule(Application context) {
        super(context);
    }

    @Override
    protected String initModuleName() {
        return "login";
    }

    @Override
    public void onReceiveUri(ModuleRequest requestInfo, final UriResponse responseCallback) {
        Activity activity = requestInfo.getActivity();
        if (activity != null) {
            // The first lambda starts the login screen; the second receives the activity result
            // and captures responseCallback so the reply reaches this request's caller.
            TransferActivity.launch(activity,
                    LoginModule::startLoginActivity,
                    (requestCode, resultCode, data) ->
                            onLoginActivityResult(responseCallback, requestCode, resultCode, data));
        }
    }

    @Override
    public void onResponsed() {

    }

    static void startLoginActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // 100 is the request code; onLoginActivityResult does not check it.
        activity.startActivityForResult(intent, 100);
    }

    /**
     * requestCode and data are ignored; only resultCode matters, and it is re-emitted on the main
     * thread so the callback always runs there.
     */
    static void onLoginActivityResult(final UriResponse responseCallback, int requestCode, int resultCode, Intent data) {
        //-1 成功 ，0 失败
        Observable.just(resultCode)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(code -> handleLoginResult(responseCallback, code));
    }

   static void handleLoginResult(UriResponse responseCallback, Integer integer) throws Exception {


        // Only RESULT_OK (-1) yields {"result":"loginsuccess"}. Every other code, such as
        // RESULT_CANCELED (0) or a custom 1, falls through to the CODE_LOGIN_CANCELED failure.
        switch (integer) {
            case Activity.RESULT_OK:
                Map<String, String> map = new HashMap<>();
                map.put("result", "loginsuccess");
                responseCallback.onSuccess(new JSONObject(map));
                break;
            case Activity.RESULT_CANCELED:
            default:
                responseCallback.onFailed(new WalletException(BUSINESS, ErrorCode.CODE_LOGIN_CANCELED, "canceled"));
                break;
        }
    }
}
