/*
 * Stand-in for Getui's GTIntentService (not served), a service stand-in: the push stand-in
 * (PushManager) starts this service with an intent per event, as the SDK does; onStartCommand
 * reads the event from the intent and calls the matching callback on the calling thread.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    static final String EXTRA_EVENT = "igexin.event";
    static final String EVENT_PID = "pid";
    static final String EVENT_CLIENT_ID = "clientId";
    static final String EVENT_ONLINE = "online";
    static final String EVENT_TRANSMIT = "transmit";
    static final String EVENT_COMMAND = "command";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String event = intent.getStringExtra(EXTRA_EVENT);
            if (EVENT_PID.equals(event)) {
                onReceiveServicePid(this, intent.getIntExtra("pid", 0));
            } else if (EVENT_CLIENT_ID.equals(event)) {
                onReceiveClientId(this, intent.getStringExtra("clientId"));
            } else if (EVENT_ONLINE.equals(event)) {
                onReceiveOnlineState(this, intent.getBooleanExtra("online", false));
            } else if (EVENT_TRANSMIT.equals(event)) {
                onReceiveMessageData(this, new GTTransmitMessage(intent.getStringExtra("appid"),
                        intent.getStringExtra("taskId"), intent.getStringExtra("messageId"),
                        getPackageName(), intent.getStringExtra("clientId"), intent.getByteArrayExtra("payload")));
            } else if (EVENT_COMMAND.equals(event)) {
                // Command results arrive here only as a plain GTCmdMessage carrying the action
                // code, never as the SetTagCmdMessage or FeedbackCmdMessage that Getui passes for
                // those actions.
                onReceiveCommandResult(this, new GTCmdMessage(intent.getIntExtra("action", 0)));
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);
}
