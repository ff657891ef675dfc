/*
 * Shows the about screen, opens web pages for the service agreement and company qualification, and
 * runs the in-app update flow. checkUpdate asks the shared UserViewModel to check for an update.
 * The result arrives through mUpdateChanged, which writes the version into lineUpdate and opens a
 * dialog through showUpdateInfo. Choosing to update starts the download in the view model. The
 * outcome comes back through showInstallApk or showDowanloadError. The activity registers with the
 * view model in onCreate and must unregister in onDestroy.
 */
package com.torderel.saturn.usercenter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.io.HttpClient;
import com.torderel.saturn.R;
import com.torderel.saturn.databinding.ActivityAboutBinding;
import com.torderel.saturn.home.ApkDownloadUiAction;
import com.torderel.saturn.model.AppUpdate;
import com.torderel.wallet.kits.core.exception.BaseException;
import com.torderel.wallet.kits.core.modules.UriDispatcher;
import com.torderel.wallet.kits.core.modules.UriWraper;

import java.io.File;

import logging.core.api.Logger;

public class AboutActivity extends BaseActivity implements ApkDownloadUiAction {
    ActivityAboutBinding mBinding;

    UserViewModel mUvm;

    /**
     * Set to true when a download starts and to false when it is cancelled or ends. The layout
     * reads it through setAct(this).
     */
    public ObservableField<Boolean> mUpdateDialogShowing = new ObservableField<>();
    /**
     * Reset on every showUpdateInfo call before a dialog opens, so it always reflects the last
     * update shown.
     */
    public ObservableField<Boolean> isForceUpgrade = new ObservableField<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        mBinding.setAct(this);
        mUvm = UserViewModel.getInstance();
        mBinding.setUserModel(mUvm);
        // The view model may already hold a result from an earlier check, so the version is shown
        // at once instead of waiting for the next change callback.
        if (mUvm.getAppUpdate() != null) {
            mBinding.lineUpdate.setRightText(mUvm.getAppUpdate().version);
        }
        // Hands this activity to the shared view model. onDestroy undoes both this and the
        // callback registration below, so the view model keeps no reference to a destroyed
        // activity.
        mUvm.onActivityCreate(this);
        mUvm.addOnPropertyChangedCallback(mUpdateChanged);
    }

    private Observable.OnPropertyChangedCallback mUpdateChanged = new Observable.OnPropertyChangedCallback() {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            Logger.d("changd");
            // binding property id of the app update
            if (propertyId == 6) {
                // Only the app-update property refreshes the row and opens a dialog. Other changes
                // are only logged.
                AppUpdate appUpdate = mUvm.getAppUpdate();
                mBinding.lineUpdate.setRightText(appUpdate.version);
                showUpdateInfo();
            }
        }

    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving the screen also cancels any running download. The view argument is unused, so
        // null is passed.
        dismissAppUpdateDialog(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUvm.removeOnPropertyChangedCallback(mUpdateChanged);
        mUvm.onActivityDestroy(this);
    }

    public void startServiceAgreement(View v) {
        UriWraper wraper = UriWraper.from(HttpClient.H5_URL + "views/static/service-ua.html", getActivity());
        UriDispatcher.dispatcher(wraper);
    }

    public void startCompany(View v) {
        UriWraper wraper = UriWraper.from(HttpClient.H5_URL + "views/static/company-qualification.html", getActivity());
        UriDispatcher.dispatcher(wraper);
    }

    public void dismissAppUpdateDialog(View v) {
        mUvm.cancelDowload();
        mUpdateDialogShowing.set(false);
    }

    public void checkUpdate(final View v) {
        mUvm.checkAppUpdate();
    }

    /**
     * Picks one of three dialogs from the cached AppUpdate and reports whether one was shown. With
     * no update it does nothing and returns false.
     */
    private boolean showUpdateInfo() {
        AppUpdate appUpdate = mUvm.getAppUpdate();
        if (appUpdate != null) {
            if (appUpdate.isForceUpdate) {
                //强制升级
                isForceUpgrade.set(true);
                // The update-now label goes in the second button slot, and that slot's negative
                // callback is the one that starts the download.
                showAlertDialog(appUpdate.title, appUpdate.description, null,
                        getString(R.string.update_now), new BtnClickCallback() {
                    @Override
                    public void onPositiveClicked() {
                        mUpdateDialogShowing.set(false);
                    }

                    @Override
                    public void onNegativeClicked() {
                        //start download
                        mUpdateDialogShowing.set(true);
                        mUvm.downloadFile();
                    }
                });
            } else {
                isForceUpgrade.set(false);
                // A null url means there is no package to fetch. The dialog shows only the
                // server's title and description, with empty button texts and no-op callbacks.
                if (appUpdate.url == null) {
                    //最新版本 常规提示
                    showAlertDialog(appUpdate.title, appUpdate.description, "", "", new BtnClickCallback() {
                        @Override
                        public void onPositiveClicked() {
                        }

                        @Override
                        public void onNegativeClicked() {
                        }
                    });
                } else {
                    //普通有下载地址
                    showAlertDialog(appUpdate.title, appUpdate.description, getString(R.string.update_now),
                            getString(R.string.remind_me_next), new BtnClickCallback() {
                        @Override
                        public void onPositiveClicked() {
                            mUpdateDialogShowing.set(true);
                            // start download
                            mUvm.downloadFile();
                        }

                        @Override
                        public void onNegativeClicked() {
                            mUpdateDialogShowing.set(false);
                        }
                    });
                }
            }

            return true;
        }
        return false;
    }

    @Override
    public void showInstallApk(File file) {
        dismissAppUpdateDialog(null);
        Intent intent = new Intent();
        // NEW_TASK together with ACTION_VIEW and the package-archive MIME type hands the
        // downloaded file to the system installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 执行动作
        intent.setAction(Intent.ACTION_VIEW);
        // 执行的数据类型
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    @Override
    public void showDowanloadError(BaseException.Kind errorKind, String msg) {
        dismissAppUpdateDialog(null);
        // Network, conversion and HTTP failures show a fixed check-update error text. Every other
        // kind shows the message passed in.
        switch (errorKind) {

            case NETWORK:
            case CONVERSION:
            case HTTP:
                showAlertDialog(getString(R.string.download_failture), getString(R.string.check_update_error), null,
                        getString(R.string.ok), null);
                break;
            case UNEXPECTED:
                showAlertDialog(getString(R.string.download_failture), msg, null,
                        getString(R.string.ok), null);
                break;

            default:
                showAlertDialog(getString(R.string.download_failture), msg, null,
                        getString(R.string.ok), null);
                break;
        }
    }

}
