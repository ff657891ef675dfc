/*
 * Receives an APK download's outcome: the saved file on success, or an error type and message on
 * failure.
 */
package com.torderel.saturn.home;

import com.torderel.core.component.UiView;
import com.torderel.wallet.kits.core.error.WalletException;

import java.io.File;

public interface UpdateDownloadListener extends UiView {
    void onDownloadFailed(WalletException.ErrorType errorType, String errorMessage);

    void onApkDownloaded(File apkFile);
}
