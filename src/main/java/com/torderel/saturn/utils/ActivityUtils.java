/*
 * Static helper with one method; the private constructor prevents instances.
 */
package com.torderel.saturn.utils;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

/**
 * Adds fragments (view-model holders) to an activity's fragment manager.
 */
public class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Adds the fragment without a container under the given tag and commits at once, so a
     * findFragmentByTag right after finds it.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, String tag) {
        // Fails at once with a clear message instead of a null dereference inside the transaction.
        if (fragmentManager == null || fragment == null) {
            throw new NullPointerException("fragmentManager and fragment cannot be null");
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(fragment, tag);
        // Allowing state loss lets the add go through even after the activity has saved its state,
        // but the fragment may then be missing after a restore.
        transaction.commitAllowingStateLoss();
        // Runs the commit now instead of on a later main-loop pass; this must be called on the
        // main thread and not while the manager is already running transactions.
        fragmentManager.executePendingTransactions();
    }
}
