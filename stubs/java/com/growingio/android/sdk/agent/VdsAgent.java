/* Stand-in for GrowingIO's analytics SDK (not served): the tracking hooks do nothing but show what they wrap. */
package com.growingio.android.sdk.agent;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Toast;

public final class VdsAgent {
    private VdsAgent() {
    }

    /**
     * These hooks record nothing here, while GrowingIO's VdsAgent logs each event for its
     * analytics.
     */
    public static void onClick(Object target, View view) {
    }

    public static void onClick(Object target, DialogInterface dialog, int which) {
    }

    public static void onItemClick(Object target, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onCheckedChanged(Object target, CompoundButton button, boolean checked) {
    }

    public static void onCheckedChanged(Object target, RadioGroup group, int checkedId) {
    }

    public static void onOptionsItemSelected(Object target, MenuItem item) {
    }

    public static void onMenuItemClick(Object target, MenuItem item) {
    }

    public static void handleClickResult(Boolean result) {
    }

    public static void onNewIntent(Object target, Intent intent) {
    }

    public static void onFragmentResume(Object fragment) {
    }

    public static void onFragmentPause(Object fragment) {
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean visible) {
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void showDialog(Dialog dialog) {
        dialog.show();
    }

    public static void showToast(Toast toast) {
        toast.show();
    }

    public static void showAlertDialogBuilder(android.app.AlertDialog.Builder builder) {
        builder.show();
    }

    public static void setWebChromeClient(WebView webView, WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    public static void onLocationChanged(Object target, Object location) {
    }
}
