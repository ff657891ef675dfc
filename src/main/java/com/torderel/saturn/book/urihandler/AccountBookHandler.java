/*
 * Handles URIs routed to the "books" module by opening the account book screen from the context
 * that sent the URI. The requester callback is not used.
 */
package com.torderel.saturn.book.urihandler;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.torderel.saturn.book.accountmain.actvity.AccountBookActivity;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponseCallback;
import com.torderel.wallet.kits.core.modules.UriWraper;


class AccountBookHandler extends UriDispatcherHandler {
    public AccountBookHandler(Application app) {
        super(app);
    }

    @Override
    protected String initModuleName() {
        return "books";
    }

    @Override
    public void onReceiveUri(UriWraper uri, UriResponseCallback requester) {
        checkContext(uri);
        // The sender's context is used both to build the explicit Intent and to start the
        // activity.
        Context sendSource = uri.getSendSource();
        sendSource.startActivity(new Intent(sendSource, AccountBookActivity.class));
    }

    @Override
    public void onResponsed() {
    }
}
