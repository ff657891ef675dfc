/*
 * Answers URI requests for the module named "books" by opening the account book screen.
 * onReceiveUri first runs checkContext on the request, then starts AccountBookActivity from the
 * request's activity; onResponsed does nothing.
 */
package com.torderel.saturn.book.module;

import android.app.Application;
import android.content.Intent;

import com.torderel.saturn.book.AccountBookActivity;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

public class AccountBookModule extends UriDispatcherHandler {
    public AccountBookModule(Application app) {
        super(app);
    }

    @Override
    protected String initModuleName() {
        return "books";
    }

    @Override
    public void onReceiveUri(ModuleRequest request, UriResponse response) {
        checkContext(request);

        // The Intent carries no extras and the response object is never written to, so the
        // request's data does not reach the screen.
        request.getActivity().startActivity(new Intent(request.getActivity(), AccountBookActivity.class));
    }

    @Override
    public void onResponsed() {

    }
}
