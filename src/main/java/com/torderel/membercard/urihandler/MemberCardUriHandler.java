/*
 * Answers URIs for the memberCard module by starting MemberCardActivity from the requesting
 * activity. It then reports success at once with an empty JSON object, so the caller gets nothing
 * back about what the user does on the card screen.
 */
package com.torderel.membercard.urihandler;

import android.app.Application;
import android.content.Intent;

import com.torderel.membercard.MemberCardActivity;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

import org.json.JSONObject;

/**
 * torderel://memberCard: opens the card settings (level cards and counts cards tabs).
 */
public class MemberCardUriHandler extends UriDispatcherHandler {

    public MemberCardUriHandler(Application app) {
        super(app);
    }

    @Override
    protected String initModuleName() {
        // The module name the dispatcher uses to route requests to this handler. Renaming it
        // changes which URIs arrive here.
        return "memberCard";
    }

    @Override
    public void onResponsed() {
    }

    @Override
    public void onReceiveUri(ModuleRequest request, UriResponse responseCallback) {
        checkContext(request);
        request.getActivity().startActivity(new Intent(request.getActivity(), MemberCardActivity.class));
        // Success is sent as soon as startActivity returns, not when the card screen closes, and
        // it never carries data.
        responseCallback.onSuccess(new JSONObject());
    }
}
