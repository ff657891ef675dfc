/*
 * Click handler that opens HearActivity for one HearMessage. create wraps the activity and message
 * captured at construction, and each click first passes the listener and view to VdsAgent, then
 * starts the activity with that same pair.
 */
package com.torderel.saturn.home;

import android.app.Activity;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.hear.HearActivity;
import com.torderel.saturn.hear.HearMessage;

final class MessageClickListener implements View.OnClickListener {

    private final Activity activity;
    private final HearMessage message;

    private MessageClickListener(Activity activity, HearMessage message){
        this.activity = activity;
        this.message = message;
    }

    public static View.OnClickListener create(Activity activity, HearMessage message){
        return new MessageClickListener(activity, message);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        HearActivity.start(activity, message);
    }
}
