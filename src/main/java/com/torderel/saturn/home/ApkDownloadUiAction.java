/*
 * View callbacks for an APK download: offer the finished file for install, or show a failure kind
 * and message.
 */
package com.torderel.saturn.home;

import com.torderel.core.component.BaseUIAction;
import com.torderel.wallet.kits.core.exception.BaseException;

import java.io.File;

public interface ApkDownloadUiAction extends BaseUIAction {
    void showInstallApk(File file);

    void showDowanloadError(BaseException.Kind kind, String msg);
}
