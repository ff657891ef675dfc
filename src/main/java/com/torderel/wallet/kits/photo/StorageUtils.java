/*
 * Creates one random UUID on the first request and keeps it in private shared preferences, so
 * later calls return the same value. Also reports whether external storage is mounted.
 */
package com.torderel.wallet.kits.photo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.util.UUID;

/**
 * The installation's UUID, kept in the app's preferences, and the state of external storage.
 */
public class StorageUtils {

    private static final String PREFS = "kits_storage";
    private static final String KEY_UUID = "uuid";

    public static synchronized String getUuid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // synchronized stops two threads on a first call from each storing a different id.
            // apply() updates the in-memory preferences at once, so the next call finds the id.
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    public static boolean isExternalStorageAvailable() {
        // Only the read-write mounted state counts, so a read-only mount returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
