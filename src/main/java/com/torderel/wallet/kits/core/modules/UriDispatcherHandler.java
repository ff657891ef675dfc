/*
 * Base for a module handler. The constructor records the handler's module name, and
 * dispatch2Module calls handle. handle passes the request to onReceiveUri with a response that
 * forwards to the caller's callback. After the callback runs on success or failure, onResponsed
 * follows, whether the answer comes synchronously or later.
 */
package com.torderel.wallet.kits.core.modules;

import android.app.Application;
import android.text.TextUtils;

import com.torderel.wallet.kits.core.error.WalletException;

import org.json.JSONObject;

/**
 * One module function, registered under the authority that {@link #initModuleName()} names.
 */
public abstract class UriDispatcherHandler {

    protected final Application mApplication;

    private final String moduleName;

    public UriDispatcherHandler(Application application) {
        this.mApplication = application;
        // initModuleName runs from this constructor, before a subclass's own fields are
        // initialised, so its result must not depend on them.
        this.moduleName = initModuleName();
    }

    /**
     * @return the authority this handler answers, e.g. "login" for torderel://login
     */
    protected abstract String initModuleName();

    public abstract void onReceiveUri(ModuleRequest request, UriResponse response);

    /**
     * Called after the handler has answered its request.
     */
    public abstract void onResponsed();

    public String getModuleName() {
        return moduleName;
    }

    /**
     * The functions that open screens need the calling activity.
     */
    protected void checkContext(ModuleRequest request) {
        if (request.getActivity() == null) {
            throw new WalletException(WalletException.ErrorType.UNEXPECTED, "",
                    moduleName + " module : the request has no activity");
        }
    }

    protected String getNotNullParameter(ModuleRequest request, String key) {
        String value = request.getQueryParam(key);
        // TextUtils.isEmpty is true for both null and empty values, so either one throws a
        // BUSINESS error.
        if (TextUtils.isEmpty(value)) {
            throw new WalletException(WalletException.ErrorType.BUSINESS, "",
                    moduleName + " module : parameter " + key + " is null");
        }
        return value;
    }

    void handle(ModuleRequest request, final ModuleCallback callback) {
        try {
            onReceiveUri(request, new UriResponse() {
                @Override
                public void onSuccess(JSONObject result) {
                    callback.onSuccess(result);
                    onResponsed();
                }

                @Override
                public void onFailed(WalletException e) {
                    callback.onFailed(e);
                    onResponsed();
                }
            });
        } catch (ModuleException e) {
            throw e;
        } catch (WalletException e) {
            callback.onFailed(e);
        }
    }
}
