/*
 * Hook for a page's file-picker request; TordeRelWebView's chrome client calls it when one is set,
 * and otherwise uses WebView's default handling.
 */
package com.torderel.wallet.kits.webview;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public interface FileChooserListener {
    boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uriValueCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
