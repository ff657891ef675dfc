/*
 * Stand-in for Getui's PushManager (not served), a device/service stand-in. initialize starts the
 * app's push service and gives this install a client id (kept in the stand-in's own preferences);
 * registerPushIntentService names the app's GTIntentService and hands it the client id by
 * starting it, as the SDK does. transmit is the push channel's end: it delivers a pass-through
 * message (payload bytes) to that service the same way. sendFeedbackMessage records the
 * feedback and answers true.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Class<?> intentService;
    private String clientId;
    private final List<String> feedbacks = new ArrayList<>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userServiceClass) {
        // The client id is made locally and kept in preferences, so it is ready at once; Getui
        // gets its id from its server and reports it later.
        clientId = clientId(context);
        context.startService(new Intent(context, userServiceClass));
    }

    public void registerPushIntentService(Context context, Class<?> userIntentServiceClass) {
        intentService = userIntentServiceClass;
        if (clientId != null) {
            context.startService(event(context, GTIntentService.EVENT_CLIENT_ID).putExtra("clientId", clientId));
        }
    }

    public String getClientid(Context context) {
        return clientId;
    }

    /** Delivers a pass-through message to the registered GTIntentService; false when none is registered. */
    public boolean transmit(Context context, String taskId, String messageId, byte[] payload) {
        if (intentService == null || clientId == null) {
            return false;
        }
        context.startService(event(context, GTIntentService.EVENT_TRANSMIT)
                .putExtra("appid", "stand-in").putExtra("taskId", taskId).putExtra("messageId", messageId)
                .putExtra("clientId", clientId).putExtra("payload", payload));
        return true;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        // Kept only in memory; nothing is sent to Getui.
        feedbacks.add(taskId + "/" + messageId + "/" + actionId);
        return true;
    }

    private Intent event(Context context, String event) {
        return new Intent(context, intentService).putExtra(GTIntentService.EXTRA_EVENT, event);
    }

    private static String clientId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("igexin_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("cid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("cid", id).apply();
        }
        return id;
    }
}
