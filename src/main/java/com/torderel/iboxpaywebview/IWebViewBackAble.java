/*
 * Callback invoked when the web view should navigate back.
 */
package com.torderel.iboxpaywebview;

public interface IWebViewBackAble {
    void onGoBack();
}
