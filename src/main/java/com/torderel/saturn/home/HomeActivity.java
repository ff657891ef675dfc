/*
 * Runs the main screen: a three-page pager (home, messages, me) whose tab buttons and swipe
 * position are kept in step, a message badge read from a stored preference, and the app-update
 * flow. onCreate gets the home and message view models from retained holder fragments before
 * building the pager adapter that needs them. It then checks for an update and subscribes to the
 * user session, whose property changes re-run that check. The session's download reports back
 * through onApkDownloaded or onDownloadFailed. Each listener, component and receiver added in
 * onCreate is removed again in onDestroy.
 */
package com.torderel.saturn.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.core.component.BaseActivity;
import com.torderel.core.widget.PrefsUtil;
import com.torderel.saturn.PushManagerService;
import com.torderel.saturn.R;
import com.torderel.saturn.ViewModelHolder;
import com.torderel.saturn.binding.ActivityHomeBinding;
import com.torderel.saturn.home.adapter.HomePagerAdapter;
import com.torderel.saturn.home.fragment.HomeFragment;
import com.torderel.saturn.home.interactor.HomeRepository;
import com.torderel.saturn.message.MessageItemNavigator;
import com.torderel.saturn.message.MessageRepository;
import com.torderel.saturn.message.MessageViewModel;
import com.torderel.saturn.model.AppUpdate;
import com.torderel.saturn.user.UserViewModel;
import com.torderel.saturn.utils.ActivityUtils;
import com.torderel.saturn.utils.Preferences;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

import java.io.File;

import logging.core.api.Logger;

public class HomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener,
        UpdateDownloadListener, HomeLoadingView, MessageItemNavigator {

    private ActivityHomeBinding binding;
    HomeViewModel viewModel;
    UserViewModel userSession;

    private MessageViewModel messageViewModel;

    private HomePagerAdapter pagerAdapter;

    /**
     * Flags the layout reads through the activity bound in onCreate; isLoading goes true whenever
     * a download starts and false on reset or dismissal.
     */
    public ObservableField<Boolean> isLoading = new ObservableField<>();
    public ObservableField<Boolean> isForceUpdate = new ObservableField<>();

    /**
     * Registered on the user session so that a change to the listed property re-runs the update
     * check after onCreate's first one.
     */
    private Observable.OnPropertyChangedCallback propertyChangedCallback =
            new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // generated data binding id that triggers the update check
                    if (propertyId == 6) {
                        checkAppUpdate();
                    }
                }
            };

    /**
     * Redraws the message tab's badge from the stored preference each time the broadcast
     * registered in registerNotificationReceiver arrives.
     */
    BroadcastReceiver updateReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    updateMessageBadge();
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both view models must exist before setupTabs, because the pager adapter is built with
        // them, and the binding receives the same instances the adapter uses.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        viewModel = obtainViewModel();
        messageViewModel = obtainMessageViewModel();
        userSession = UserViewModel.getInstance();

        binding.setHomeViewModel(viewModel);
        binding.setUserInfo(userSession);
        binding.setActivity(this);

        checkAppUpdate();
        setupTabs();
        addPropertyListener();
        userSession.addComponent(this);
        registerNotificationReceiver();
    }

    public HomeViewModel getViewModel() {
        return viewModel;
    }

    public MessageViewModel getMessageViewModel() {
        return messageViewModel;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the push permission request and registration are retried each
        // time the screen comes back to the front.
        PushManagerService.requestPermissionsAndRegister(this);
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        Logger.d("HomeActivity", new Object[]{"onNewIntent"});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Undoes the three registrations made in onCreate so the session and the system stop
        // holding this activity.
        removePropertyListener();
        userSession.removeComponent(this);
        unregisterNotificationReceiver();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Tab buttons and pager swipes call the same select methods, so both paths leave the page,
        // checked states and badge identical.
        switch (v.getId()) {
            case R.id.tiv_home:
                selectHomeTab();
                break;
            case R.id.tiv_message:
                selectMessageTab();
                break;
            case R.id.tiv_me:
                selectMeTab();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing
    }

    @Override
    public void onPageSelected(int index) {
        // A tab click calls setCurrentItem, which lands here and runs the same select method
        // again; that nested setCurrentItem targets the page already shown, so no further
        // selection fires.
        switch (index) {
            case 0:
                selectHomeTab();
                break;
            case 1:
                selectMessageTab();
                break;
            case 2:
                selectMeTab();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing
    }

    public static void setProgress(ProgressBar progressBar, float progress) {
        // The fraction is dropped, so 42.9 shows as 42.
        progressBar.setProgress((int) progress);
    }

    public void resetState() {
        // Returns the screen to idle after a download finishes or fails: loading off, session
        // download cancelled, store name cleared.
        isLoading.set(false);

        userSession.cancelDownload();

        viewModel.setStoreName(null);
    }

    private void setupTabs() {
        // The home tab starts checked to match the pager's first page. An offscreen limit of 3
        // covers the neighbours of every one of the three pages, so their fragments are kept
        // instead of rebuilt when swiped away.
        binding.homeTab.setChecked(true);
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), viewModel, messageViewModel);
        binding.contentPager.setAdapter(pagerAdapter);
        binding.contentPager.setOffscreenPageLimit(3);
        binding.contentPager.addOnPageChangeListener(this);

        binding.homeTab.setOnClickListener(this);
        binding.messageTab.setOnClickListener(this);
        binding.meTab.setOnClickListener(this);
    }

    private void selectHomeTab() {
        binding.contentPager.setCurrentItem(0);
        binding.homeTab.setChecked(true);
        binding.messageTab.setChecked(false);
        binding.meTab.setChecked(false);

        updateMessageBadge();
    }

    private void selectMessageTab() {
        // The message view model is started before its page shows, and this tab consumes the
        // badge, while the other two tabs only redraw it from the preference.
        messageViewModel.start();
        binding.contentPager.setCurrentItem(1);
        binding.homeTab.setChecked(false);
        binding.messageTab.setChecked(true);
        binding.meTab.setChecked(false);

        clearMessageBadge();
    }

    private void selectMeTab() {
        binding.contentPager.setCurrentItem(2);
        binding.homeTab.setChecked(false);
        binding.messageTab.setChecked(false);
        binding.meTab.setChecked(true);

        updateMessageBadge();
    }

    private void updateMessageBadge() {
        // The flag defaults to false, so the badge stays hidden until something stores true.
        if (PrefsUtil.getBoolean(this, Preferences.MESSAGE_BADGE, false)) {
            binding.messageTab.setBadgeVisibility(View.VISIBLE);
        } else {
            binding.messageTab.setBadgeVisibility(View.GONE);
        }
    }

    private void clearMessageBadge() {
        // Writes only when the flag is set, so reopening the tab without a badge does no
        // preference write.
        if (PrefsUtil.getBoolean(this, Preferences.MESSAGE_BADGE, false)) {
            PrefsUtil.putBoolean(this, Preferences.MESSAGE_BADGE, false);
            binding.messageTab.setBadgeVisibility(View.GONE);
        }
    }

    private void registerNotificationReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.torderel.saturn.NOTIFICATION");
        registerReceiver(updateReceiver, intentFilter);
    }

    private void unregisterNotificationReceiver() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; catching it lets onDestroy finish.
            unregisterReceiver(updateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HomeViewModel obtainViewModel() {
        // Looks for a holder fragment left under this tag by an earlier instance of the activity.
        // If it still carries a view model, that one is reused and pointed at this activity;
        // otherwise a new one is created and stored in a fresh holder for a later instance to
        // find. TotalActivity uses its own tag, so the two screens never share a HomeViewModel.
        ViewModelHolder fragment = (ViewModelHolder) getFragmentManager().findFragmentByTag("HOMEACTIVITY_VIEWMODEL_TAG");
        HomeViewModel viewModel;
        if (fragment != null && fragment.getViewmodel() != null) {
            viewModel = (HomeViewModel) fragment.getViewmodel();
            viewModel.attach(this, this);
        } else {
            viewModel = new HomeViewModel(this, HomeRepository.getInstance(), this);
            ActivityUtils.addFragmentToActivity(getFragmentManager(), ViewModelHolder.createContainer(viewModel), "HOMEACTIVITY_VIEWMODEL_TAG");
        }
        return viewModel;
    }

    private MessageViewModel obtainMessageViewModel() {
        // Same reuse-or-create lookup under the message tag; a reused message view model is given
        // only the activity.
        ViewModelHolder fragment = (ViewModelHolder) getFragmentManager().findFragmentByTag("MESSAGE_VIEWMODEL_TAG");
        MessageViewModel viewModel;
        if (fragment != null && fragment.getViewmodel() != null) {
            viewModel = (MessageViewModel) fragment.getViewmodel();
            viewModel.attach(this);
        } else {
            viewModel = new MessageViewModel(this, MessageRepository.getInstance());
            ActivityUtils.addFragmentToActivity(getFragmentManager(), ViewModelHolder.createContainer(viewModel), "MESSAGE_VIEWMODEL_TAG");
        }
        return viewModel;
    }

    private void addPropertyListener() {
        userSession.addOnPropertyChangedCallback(propertyChangedCallback);
    }

    private void removePropertyListener() {
        if (propertyChangedCallback != null) {
            userSession.removeOnPropertyChangedCallback(propertyChangedCallback);
        }
    }

    private boolean checkAppUpdate() {
        boolean hasUpdate = false;
        // A dialog appears only when the session holds an update marked isShow, and the return
        // value is true exactly when one was shown.
        final AppUpdate update = userSession.getAppUpdate();
        if (update != null && update.isShow) {
            // In the forced case the positive label is null and the negative button carries the
            // update action, so tapping it starts the download; neither callback clears isShow, so
            // the next session change shows the dialog again.
            if (update.isForceUpdate) {
                isForceUpdate.set(true);
                showAlertDialog(
                        update.title,
                        update.description,
                        null,
                        getString(R.string.update_now),
                        new DialogCallback() {
                            @Override
                            public void onPositiveClicked() {
                                isLoading.set(false);
                            }

                            @Override
                            public void onNegativeClicked() {
                                isLoading.set(true);
                                userSession.startDownload();
                            }
                        });
            } else {
                // Declining puts the update's title into the store name and clears isShow: with
                // isShow true and isForceUpdate false, one tap on remind-me makes later checks
                // return false without a dialog.
                isForceUpdate.set(false);
                showAlertDialog(
                        update.title,
                        update.description,
                        getString(R.string.update_now),
                        getString(R.string.remind_me_next),
                        new DialogCallback() {
                            @Override
                            public void onPositiveClicked() {
                                isLoading.set(true);
                                userSession.startDownload();
                            }

                            @Override
                            public void onNegativeClicked() {
                                isLoading.set(false);
                                viewModel.setStoreName(update.title);
                                update.isShow = false;
                            }
                        });
            }
            hasUpdate = true;
        }
        return hasUpdate;
    }

    @Override
    public void onApkDownloaded(File apkFile) {
        resetState();

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(this, "com.torderel.saturn.apkfileprovider", apkFile);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }

        startActivity(intent);
    }

    @Override
    public void onDownloadFailed(WalletException.ErrorType errorType, String errorMessage) {
        resetState();

        // Conversion, HTTP and network failures show the fixed check-update text; unexpected
        // errors and any other type show the message passed in.
        switch (errorType) {
            case CONVERSION:
            case HTTP:
            case NETWORK:
                showAlertDialog(getString(R.string.download_failture), getString(R.string.check_update_error), null, getString(R.string.ok), null);
                break;
            case UNEXPECTED:
            default:
                showAlertDialog(getString(R.string.download_failture), errorMessage, null, getString(R.string.ok), null);
                break;
        }
    }

    @Override
    public void showLoading() {
        // Reached through HomeViewModel.setLoading(true): asks the home page's fragment, if the
        // adapter holds one, to reload, then resets the user session.
        HomeFragment fragment = (HomeFragment) pagerAdapter.getFragment(0);
        if (fragment != null) {
            fragment.loadData();
        }
        userSession.resetSession();
    }

    @Override
    public void hideLoading() {
        // Reached through setLoading(false): marks the screen as loading and starts the session
        // download, the same steps as accepting an update.
        isLoading.set(true);
        userSession.startDownload();
    }

    @Override
    public void openMessageDetails(String uri) {
        openFunction(uri, null);
    }

    private void openFunction(String module, String title) {
        // Dispatches the module URI through ModuleRouter; on ModuleException a
        // WaitingForFunctionActivity opens with the given title as its extra, which is null for
        // message details.
        if (getActivity() != null) {
            ModuleRequest request = ModuleRequest.createRequest(module, getActivity());
            try {
                ModuleRouter.dispatchIgnoringResult(request);
            } catch (ModuleException e) {
                e.printStackTrace();
                Intent intent = new Intent(getActivity(), WaitingForFunctionActivity.class);
                intent.putExtra("title", title);
                getActivity().startActivity(intent);
            }
        }
    }
}
