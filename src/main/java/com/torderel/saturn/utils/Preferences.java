/*
 * Wraps Android SharedPreferences behind static helpers. It defines the key names, opens either
 * the default file "torderel_preferences" or a named file, and offers typed put/get pairs for
 * login data, a per-member view cache and generic values. Every write uses apply(), so the change
 * is visible in memory at once and reaches disk in the background. get returns null for a null
 * Context. The generic putBoolean, putInt, putData and getBoolean check for that null, but the
 * login and view-cache helpers need a non-null Context.
 */
package com.torderel.saturn.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 封装
 *
 */
public class Preferences {

    /**
     * Default that getViewCache returns when a member has no cached entry for a block.
     */
    public static final String EMPTY = "";
    public static final String PREFERENCES_NAME = "torderel_preferences";
    /**
     * Separate preferences file used by putViewCache and getViewCache, so cached blocks stay apart
     * from the default file's keys.
     */
    public static final String HOME_PREFERENCES_NAME = "torderel_home_preferences";
    public static final String HOME_PREFERENCES_KEY = "torderel_home_preferences_end";
    public static final String TRADE_VOICE_PLAY = "trade_voice_play";
    public static final String TRADE_VOICE_PLAY_TYPE = "trade_voice_play_type";
    public static final String TRADE_TEXT_PLAY = "trade_text_play";
    public static final String BDPUSH_BIND_FLAG = "bdpush_bind_flag";
    public static final String MESSAGE_READ_FLAG = "message_read_flag";
    public static final String IS_REMEMBER_PWD = "is_remember_pwd";
    public static final String USER_PASSWORD = "user_password";
    public static final String IS_LOGIN = "is_login";
    public static final String LOGIN_ACCOUNT = "login_account";
    public static final String LAST_LOGIN_ACCOUNT_MEMBERID = "last_login_memberId";
    public static final String GETUI_CID = "getui_cid";
    public static final String BOX_SN = "SN";
    public static final String IS_HOME_CACHE = "is_home_cache";
    public static final String BOX_UPGRADE_INFO = "box_upgrade_info";
    public static final String APP_UPDATE_STATUS = "app_update_status";
    public static final String APP_UPDATE_CONTENT = "app_update_content";
    public static final String APP_UPDATE_VERSION_NAME = "app_update_version_name";
    public static final String APP_UPDATE_FILE_URL = "app_update_file_url";
    public static final String APP_UPDATE_FILE_SIZE = "app_update_file_size";
    public static final String MESSAGE_BADGE = "message_badge";
    public static final String CUSTOM_SERVER_IP_URL = "custom_server_ip_url";
    public static final String CUSTOM_SERVER_H5IP_URL = "custom_server_h5ip_url";
    public static final String MESSAGE_LAST_DATE = "message_last_date";
    public static final String SUPER_TRANSFER_REPAYMENT_INFO_READED = "super_transfer_info_readed";
    public static final String CREDIT_CARD_REPAYMENT_INFO_READED = "credit_repayment_info_readed";
    public static final String LOOKED_ACCOUNTBOOK = "looked_accountbook";
    public static final String SHOW_RAISE_VOLUME_TIP = "show_raise_volume_tip";
    public static final String GUIDE_LOGIN_STATE = "login_state_2.8.8";

    public static SharedPreferences get(Context context) {
        // Yields null instead of throwing when context is null; MODE_PRIVATE keeps the file
        // readable only by this app.
        return context != null ? context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE) : null;
    }

    public static SharedPreferences get(Context context, String preferencesName) {
        return context != null ? context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE) : null;
    }

    public static void putLastLoginAccountName(Context context, String username) {
        SharedPreferences pref = get(context);
        // apply() updates the in-memory copy immediately, so a read right after this call already
        // sees the new name.
        pref.edit().putString(LOGIN_ACCOUNT, username).apply();
    }

    public static String getLastLoginAccountName(Context context) {
        // Returns null when no account name has been stored yet.
        return get(context).getString(LOGIN_ACCOUNT, null);
    }

    public static void putLastEncryptedAccountPasswd(Context context, String passwd) {
        SharedPreferences pref = get(context);
        // Stores the string exactly as passed, under USER_PASSWORD in the default file.
        pref.edit().putString(USER_PASSWORD, passwd).apply();
    }

    /**
     * 页面缓存
     * @param context
     * @param memberId
     * @param blockKey
     * @param blockValue
     */
    public static void putViewCache(Context context, int memberId, String blockKey, String blockValue) {
        SharedPreferences preferences = get(context, HOME_PREFERENCES_NAME);
        // Key joins member id and block key with "@": member 42 and block "banner" give
        // "42@banner", so each member's cached blocks stay separate.
        preferences.edit().putString(memberId + "@" + blockKey, blockValue).apply();
    }

    public static String getViewCache(Context context, int memberId, String blockKey) {
        SharedPreferences preferences = get(context, HOME_PREFERENCES_NAME);
        // Returns EMPTY, not null, when nothing is cached for that member and block.
        return preferences.getString(memberId + "@" + blockKey, EMPTY);
    }

    public static void putIsHomeCache(Context context, String memberId, boolean isCache) {
        SharedPreferences pref = get(context);
        // Stored under the single key IS_HOME_CACHE in the default file.
        pref.edit().putBoolean(IS_HOME_CACHE, isCache).apply();
    }

    public static String getLastEncryptedAccountPasswd(Context context) {
        return get(context).getString(USER_PASSWORD, null);
    }

    public static void putLastLoginMemberID(Context context, int memberID) {
        SharedPreferences pref = get(context);
        pref.edit().putInt(LAST_LOGIN_ACCOUNT_MEMBERID, memberID).apply();
    }

    public static int getLastLoginMemberID(Context context) {
        // Returns -1 when no member id has been stored.
        return get(context).getInt(LAST_LOGIN_ACCOUNT_MEMBERID, -1);
    }

    public static boolean getBoolean(Context context, String key, Boolean defaultVaule) {
        SharedPreferences sp = get(context);
        // When context is null this returns false, whatever defaultVaule holds.
        return sp != null && sp.getBoolean(key, defaultVaule);
    }

    public static void putBoolean(Context context, String key, Boolean value) {

        SharedPreferences sp = get(context);
        // With a null context the write is skipped without any error.
        if (sp != null) {
            sp.edit().putBoolean(key, value).apply();
        }
    }

    public static void putInt(Context context, String key, int value) {

        SharedPreferences sp = get(context);
        if (sp != null) {
            // Same null-context skip as putBoolean.
            sp.edit().putInt(key, value).apply();
        }
    }

    /**
     * @param context preferences context
     * @param key     key
     * @param value   需要保存的字符串
     */
    public static void putData(Context context, String key, String value) {

        SharedPreferences sp = get(context);
        if (sp != null) {
            // Same null-context skip; the value goes into the default file under the given key.
            sp.edit().putString(key, value).apply();
        }
    }
}
