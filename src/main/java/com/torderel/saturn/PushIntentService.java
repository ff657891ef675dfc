/*
 * Receives push SDK callbacks in an intent service and turns payload messages into notifications,
 * volume changes, in-app events and delivery receipts. onStartCommand caches the power and audio
 * services that handlePayload reads later. Each payload is acknowledged and parsed by a lazily
 * built Gson. A type "1" message is handled in full: it is dropped unless messageEnabled is set,
 * and it is deduplicated by id. Any other message only raises an unread badge. Two static flags
 * gate this message path and the screen-on notification rule, and a static counter numbers the
 * notifications.
 */
package com.torderel.saturn;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.torderel.core.widget.PrefsUtil;
import com.torderel.saturn.hear.HearMessage;
import com.torderel.saturn.hear.RecentIdCache;
import com.torderel.saturn.setting.VoiceNotifyHelper;
import com.torderel.saturn.utils.Preferences;
import com.torderel.wallet.kits.photo.DateFormatUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.jakewharton.rxrelay2.Relay;
import logging.core.api.Logger;

public class PushIntentService extends GTIntentService {

    private static final String TAG_GETUI = "GetuiSdkDemo";

    /**
     * Counts notifications for the life of the process. Each value serves as both the notification
     * id and the PendingIntent request code, so notifications do not replace each other within a
     * process.
     */
    private static int notificationCount = 0;
    /**
     * Volatile because the setter may run on other threads. It starts true, so notifications show
     * even with the screen on until they are disabled.
     */
    private static volatile boolean notificationEnabled = true;
    private PowerManager powerManager;
    private AudioManager audioManager;
    /**
     * Starts false, so every type "1" message is dropped until setMessageEnabled(true) is called.
     */
    private static volatile boolean messageEnabled = false;

    private Gson messageCache;

    /**
     * Creates one Gson on first use and reuses it for every payload.
     */
    private Gson getMessageCache() {
        if (messageCache == null) {
            messageCache = new Gson();
        }
        return messageCache;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Called only for its side effects; the returned instance is not kept.
        VoiceNotifyHelper.getInstance();
        // The services are fetched before super dispatches the intent, because handlePayload
        // dereferences powerManager.
        if (powerManager == null) {
            powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        }
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Logger.log(TAG_GETUI, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage message) {

        String appId = message.getAppid();
        String taskId = message.getTaskId();
        String messageId = message.getMessageId();
        byte[] payload = message.getPayload();
        String pkgName = message.getPkgName();
        String cid = message.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context,
                taskId, messageId, 90001);
        // The feedback result is only logged; payload handling goes ahead whether or not it
        // succeeded.
        Logger.log(TAG_GETUI, "call sendFeedbackMessage = "
                + (result ? "success" : "failed"));

        if (payload == null) {
            Log.e(TAG_GETUI, "receiver payload = null");
        } else {
            // The client id is passed along so that a receipt can be queued for this device.
            handlePayload(new String(payload), cid);

        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Logger.log(TAG_GETUI, "CID: " + clientId);
        // 将CID保存到sharedPreference中
        PrefsUtil.putString(context, Preferences.GETUI_CID, clientId);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Logger.log(TAG_GETUI, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Logger.log(TAG_GETUI, "onReceiveCommandResult -> " + cmdMessage);

        // Action 10009 is cast to a set-tag result and 10006 to a feedback message; any other
        // action is only logged.
        int action = cmdMessage.getAction();

        if (action == 10009) {
            handleSetTagResult((SetTagCmdMessage) cmdMessage);
        } else if (action == 10006) {
            logFeedback((FeedbackCmdMessage) cmdMessage);
        }
    }

    private void handleSetTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        // Starts as the unknown-error text, so a code with no case, such as 20007, keeps it. The
        // text is only logged.
        String text = "设置标签失败, 未知异常";
        switch (Integer.valueOf(code)) {
            case 0:
                text = "设置标签成功";
                break;

            case 20001:
                text = "设置标签失败, tag数量过大, 最大不能超过200个";
                break;

            case 20002:
                text = "设置标签失败, 频率过快, 两次间隔应大于1s且一天只能成功调用一次";
                break;

            case 20003:
                text = "设置标签失败, 标签重复";
                break;

            case 20004:
                text = "设置标签失败, 服务未初始化成功";
                break;

            case 20005:
                text = "设置标签失败, 未知异常";
                break;

            case 20006:
                text = "设置标签失败, tag 为空";
                break;

            case 20008:
                text = "还未登陆成功";
                break;

            case 20009:
                text = "该应用已经在黑名单中,请联系售后支持!";
                break;

            case 20010:
                text = "已存 tag 超过限制";
                break;

            default:
                break;
        }

        Logger.log(TAG_GETUI, "settag result sn = " + sn + ", code = " + code + ", text = " + text);
    }

    private void logFeedback(FeedbackCmdMessage feedbackCmdMsg) {
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();

        Logger.log(TAG_GETUI, "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid
                + "\nactionid = " + actionid + "\nresult = " + result
                + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }

    /**
     * Set from outside this class. The application's onTrimMemory sets it back to true at the
     * UI-hidden and background trim levels.
     */
    public static void setNotificationEnabled(boolean enabled) {
        notificationEnabled = enabled;
    }

    public static void setMessageEnabled(boolean enabled) {
        messageEnabled = enabled;
    }

    /**
     * 处理透传消息
     *
     * @param payload 消息体
     * @param cid     客户端识别码
     */
    private void handlePayload(String payload, String cid) {
        Logger.log(TAG_GETUI, "receiver payload : " + payload);
        String defaultTitle = getString(R.string.app_name);
        HearMessage message = null;
        // A payload that is not valid JSON is shown as-is under the app name. message then stays
        // null and handling stops below.
        try {
            message = HearMessage.getHearMessage(getMessageCache(), payload);
        } catch (JsonSyntaxException e) {
            showNotification(defaultTitle, payload);
        }

        if (message == null) {
            return;
        }

        // Only messageType "1" takes the full path. Any other type, including null, just raises
        // the unread badge.
        if (TextUtils.equals(message.messageType, "1")) {

            if (!messageEnabled) {
                return;
            }

            // Checking and then adding to the shared recent-id cache drops a redelivered message
            // before it can notify, sound or send a receipt a second time.
            if (RecentIdCache.getInstance().contains(message.messageId)) {
                Logger.trace("重复消息 = " + message.messageId);
                return;
            } else {
                RecentIdCache.getInstance().add(message.messageId);
            }

            boolean isScreenOn = powerManager.isScreenOn();
            Logger.trace("isNotification = " + notificationEnabled + "\nisScreenOn = " + isScreenOn);
            // A notification is shown when notifications are enabled or when the screen is off.
            // With notifications disabled and the screen on, nothing is shown, but the message
            // still flows on to the relay and the receipt.
            if (notificationEnabled || !isScreenOn) {
                // An empty title falls back to the app name.
                String title = TextUtils.isEmpty(message.title) ? defaultTitle : message.title;
                showNotification(title, message.text);
            }

            if (TextUtils.equals(message.messageContent.voiceSwitch, "on")) {
                adjustStreamVolume(audioManager, message.messageContent.voiceType);
            }

            // Subscribers get the message through the relay registered for HearMessage. With no
            // observers, nothing is emitted.
            Relay<HearMessage> consumer = TypeConverterRegistry.get(HearMessage.class);

            if (consumer.hasObservers()) {
                consumer.accept(message);
            }

            String messageId = message.messageId;

            // When feedback is "1", a receipt stamped with the current formatted time is queued
            // and the collector is started.
            if (TextUtils.equals("1", message.messageContent.feedback)) {
                ReceiptCollector.getInstance().enqueue(cid, messageId,
                        DateFormatUtils.formatDateTime(System.currentTimeMillis()));
                ReceiptCollector.getInstance().start();
            }

        } else {
            showUnreadBadge();
        }
    }

    /**
     * Raises the stream that matches voiceType to its maximum, but only from a partial level. With
     * a max of 15, music at 7 becomes 15, while 0 (muted) or 15 is left alone. "money" drives the
     * music stream and "classic" the ring stream; any other type changes nothing. A
     * SecurityException is printed.
     */
    public void adjustStreamVolume(AudioManager audioManager, String voiceType) {
        if (audioManager != null) {
            try {
                int maxMusicVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int maxVibrateVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
                int currentMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int currentVibrateVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
                if (TextUtils.equals("money", voiceType) && currentMusicVolume > 0
                        && currentMusicVolume < maxMusicVolume) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxMusicVolume, 0);
                }
                if (TextUtils.equals("classic", voiceType) && currentVibrateVolume > 0
                        && currentVibrateVolume < maxVibrateVolume) {
                    audioManager.setStreamVolume(AudioManager.STREAM_RING, maxVibrateVolume,
                            0);
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    private void showUnreadBadge() {
        // The flag is stored before broadcasting, so a receiver that reads the preference on the
        // broadcast finds it already true.
        PrefsUtil.putBoolean(getApplicationContext(), Preferences.MESSAGE_BADGE, true);
        // 通过广播通知有新消息
        Intent intent = new Intent("com.torderel.saturn.NOTIFICATION");
        sendBroadcast(intent);
    }

    private void showNotification(String title, String message) {
        // Incremented first, so the first notification gets id 1, the next gets 2, and so on.
        notificationCount++;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(title)
                .setContentText(message)
                .setDefaults(-1)
                .setColor(getResources().getColor(R.color.orange))
                .setNumber(notificationCount);
        // Auto-cancel removes the notification when it is tapped.
        builder.setAutoCancel(true);

        // Tapping opens the dialog activity with the title and text as extras. FLAG_UPDATE_CURRENT
        // with a fresh request code gives each notification its own extras.
        Intent intent = new Intent(PushIntentService.this, PushMsgDialogActivity.class);
        intent.putExtra("notification_title", title).putExtra("notification_msg", message);
        builder.setContentIntent(PendingIntent.getActivity(this, notificationCount, intent,
                PendingIntent.FLAG_UPDATE_CURRENT));

        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(notificationCount, builder.build());
        Logger.log("count is : " + notificationCount);
    }

    private int getNotificationIcon() {
        // API 21 and later get the ic_new_push icon; older levels get the push icon.
        boolean whiteIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        return whiteIcon ? R.drawable.ic_new_push : R.drawable.push;
    }
}
