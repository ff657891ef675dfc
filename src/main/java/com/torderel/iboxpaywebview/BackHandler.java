package com.torderel.iboxpaywebview;

/**
 * TorderelWebViewActivity walks the page history first, then leaves.
 */
public interface BackHandler {
    void handleBack();
}
