/*
 * Shows the about screen and runs the app update flow from it. onCreate binds the layout to this
 * activity and to the shared UserViewModel, registers the activity as a component and subscribes
 * to the model's property changes. onDestroy undoes both, so the singleton model keeps no
 * reference once the screen closes. A property change with id 7 refreshes the version text and may
 * open an update dialog, whose buttons set dialogVisible and start or cancel the download.
 * Download results come back through UpdateDownloadListener: a finished APK is handed to the
 * system installer, and a failure is shown as an alert.
 */
package com.torderel.saturn.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.io.HttpClient;
import com.torderel.core.widget.PrefsUtil;
import com.torderel.saturn.R;
import com.torderel.saturn.binding.AboutActivityBinding;
import com.torderel.saturn.home.UpdateDownloadListener;
import com.torderel.saturn.model.AppUpdate;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

import java.io.File;

public class AboutActivity extends BaseActivity implements UpdateDownloadListener {

    /**
     * Set true once a download is started from an update dialog, and false when the dialog is
     * dismissed, the user declines, or the download finishes or fails.
     */
    public ObservableField<Boolean> dialogVisible = new ObservableField<>();
    /**
     * True while the pending update is a forced one; it is rewritten each time
     * showAppUpdateIfAvailable finds an update.
     */
    public ObservableField<Boolean> forceUpdateShown = new ObservableField<>();
    UserViewModel viewModel;
    AboutActivityBinding binding;
    /**
     * Registered in onCreate and removed in onDestroy. Only the id 7 path does work: it reads the
     * current update, puts its version in the update row when there is one, and then runs the
     * dialog logic again.
     */
    private Observable.OnPropertyChangedCallback propertyListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            logging.core.api.Logger.d("changd");
            // 7 is the binding id of the app update property
            if (i == 7) {
                AppUpdate appUpdate = viewModel.getAppUpdate();
                if (null != appUpdate) {
                    AboutActivity.this.binding.updateItem.setRightText(appUpdate.version);
                }
                showAppUpdateIfAvailable();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setActivity, setUser and the version text below use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        binding.setActivity(this);
        // The model is a shared instance, so an update may already be known from an earlier check;
        // the row is filled from it now instead of waiting for a property change.
        viewModel = UserViewModel.getInstance();

        binding.setUser(viewModel);

        if (null != viewModel.getAppUpdate()) {
            binding.updateItem.setRightText(viewModel.getAppUpdate().version);
        }

        // The component is added first, then the listener; onDestroy removes them in the reverse
        // order.
        viewModel.addComponent(this);
        viewModel.addOnPropertyChangedCallback(propertyListener);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super, so leaving the screen also calls cancelDownload and clears
        // dialogVisible.
        dismissAppUpdateDialog(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.removeOnPropertyChangedCallback(propertyListener);
        viewModel.removeComponent(this);
    }


    /**
     * The URL comes from the H5ServiceAgreement preference and falls back to the static page under
     * HttpClient.H5_URL when nothing is stored.
     */
    public void startServiceAgreement(View view) {
        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest(PrefsUtil.getPreferences(this).getString("H5ServiceAgreement",
                HttpClient.H5_URL + "views/static/service-ua.html"), getActivity()));
    }

    /**
     * Same lookup as startServiceAgreement, using the H5CompanyQualification preference and the
     * company qualification page.
     */
    public void startCompany(View view) {
        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest(PrefsUtil.getPreferences(this).getString("H5CompanyQualification",
                HttpClient.H5_URL + "views/static/company-qualification.html"), getActivity()));
    }

    /**
     * Code paths call this with null as well as from the layout; view is never read. It always
     * cancels first and then clears dialogVisible.
     */
    public void dismissAppUpdateDialog(View view) {
        viewModel.cancelDownload();
        dialogVisible.set(false);
    }

    /**
     * Returns at once; this screen shows an update only when propertyListener later sees the id 7
     * change.
     */
    public void checkUpdate(View view) {
        viewModel.checkUpdate();
    }

    /**
     * Returns true whenever the model holds an update, even when the dialog cannot start a
     * download; propertyListener ignores the result. There are three cases: a forced update, an
     * optional update with no url, and an optional update with a url.
     */
    private boolean showAppUpdateIfAvailable() {
        boolean shown = false;
        AppUpdate appUpdate = viewModel.getAppUpdate();
        if (null != appUpdate) {
            shown = true;
            // Forced: no first button label is passed, only update_now in the second position, and
            // it is onNegativeClicked that sets dialogVisible and starts the download.
            if (appUpdate.isForceUpdate) {
                forceUpdateShown.set(true);
                showAlertDialog(appUpdate.title, appUpdate.description, null,
                        getString(R.string.update_now), new DialogCallback() {
                            @Override
                            public void onPositiveClicked() {
                                dialogVisible.set(false);
                            }

                            @Override
                            public void onNegativeClicked() {
                                dialogVisible.set(true);
                                viewModel.startDownload();
                            }
                        });
            } else {
                forceUpdateShown.set(false);
                // With no url there is nothing to download, so the dialog gets empty labels, both
                // callbacks do nothing and dialogVisible is left as it was.
                if (null == appUpdate.url) {
                    showAlertDialog(appUpdate.title, appUpdate.description, "", "", new DialogCallback() {

                        @Override
                        public void onPositiveClicked() {

                        }

                        @Override
                        public void onNegativeClicked() {

                        }
                    });
                } else {
                    // Here update_now is the first button and starts the download; remind_me_next
                    // only clears dialogVisible.
                    showAlertDialog(appUpdate.title, appUpdate.description, getString(R.string.update_now),
                            getString(R.string.remind_me_next), new DialogCallback() {
                                @Override
                                public void onPositiveClicked() {
                                    dialogVisible.set(true);
                                    viewModel.startDownload();
                                }

                                @Override
                                public void onNegativeClicked() {
                                    dialogVisible.set(false);
                                }
                            });
                }
            }
        }
        return shown;
    }

    @Override
    public void onApkDownloaded(File file) {
        dismissAppUpdateDialog(null);
        Intent mIntent = new Intent();
        mIntent.setAction(Intent.ACTION_VIEW);
        //判读版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Uri contentUri = FileProvider.getUriForFile(this,
                    "com.torderel.saturn.apkfileprovider",
                    file);
            mIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // setFlags overwrites earlier flags, so each branch carries only its own flag; older
            // versions take the plain file Uri.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }
        startActivity(mIntent);
    }

    @Override
    public void onDownloadFailed(WalletException.ErrorType errorType, String message) {
        dismissAppUpdateDialog(null);
        switch (errorType) {
            case NETWORK:
            case CONVERSION:
            case HTTP:

                showAlertDialog(getString(R.string.download_failture), getString(R.string.check_update_error), null,
                        getString(R.string.ok), null);
                break;
            case UNEXPECTED:
                showAlertDialog(getString(R.string.download_failture), message, null,
                        getString(R.string.ok), null);
                break;
            default:
                showAlertDialog(getString(R.string.download_failture), message, null,
                        getString(R.string.ok), null);
                break;
        }
    }
}
