/*
 * Handles the "coupons" module URI by starting CouponsActivity, with the request's isH5 query flag
 * (default false) passed as the isFromH5 extra. The caller's UriResponse is kept in a static field
 * until onCallback reports success with an empty JSON object and clears it, so a stored callback
 * is answered at most once. A second URI that arrives before onCallback replaces the first
 * callback, and the first is never answered.
 */
package com.torderel.coupons.urihandler;

import android.app.Application;
import android.content.Intent;

import com.torderel.coupons.AppContext;
import com.torderel.coupons.CouponsActivity;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

import org.json.JSONObject;

public class CouponsUriHandler extends UriDispatcherHandler {

    private static UriResponse sResponseCallback;

    public CouponsUriHandler(Application app) {
        super(app);
        // Stores the application in the AppContext singleton, which other coupon classes read for
        // their context and strings.
        AppContext.getInstance().setApplication(app);
    }

    @Override
    protected String initModuleName() {
        return "coupons";
    }

    @Override
    public void onResponsed() {
    }

    @Override
    public void onReceiveUri(ModuleRequest request, UriResponse responseCallback) {
        // Kept statically because the answer comes later, from onCallback, not from this method.
        sResponseCallback = responseCallback;
        checkContext(request);
        boolean isFromH5 = request.getTypedQueryParam("isH5", false);
        Intent intent = new Intent(request.getActivity(), CouponsActivity.class);
        intent.putExtra("isFromH5", isFromH5);
        request.getActivity().startActivity(intent);
    }

    public static void onCallback() {
        if (sResponseCallback != null) {
            sResponseCallback.onSuccess(new JSONObject());
            sResponseCallback = null;
        }
    }
}
