/*
 * Sends clicks on the code field's right-hand action to BindNewPhoneNoActivity.onSendCodeClicked,
 * after first passing the click to VdsAgent.onClick. The listener keeps a reference to its
 * activity for as long as that activity's view holds the listener.
 */
package com.torderel.saturn.my;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class BindNewPhoneClickListener implements View.OnClickListener {
    private final BindNewPhoneNoActivity activity;

    private BindNewPhoneClickListener(BindNewPhoneNoActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BindNewPhoneNoActivity activity) {
        return new BindNewPhoneClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.activity.onSendCodeClicked(view);
    }
}
