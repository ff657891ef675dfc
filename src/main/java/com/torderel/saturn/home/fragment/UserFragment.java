/*
 * Shows the user page, bound to the current user from UserManager. binding.setFragment exposes the
 * public View-taking click methods to the layout. Help and service-manager pages open through the
 * module router at a URL read from preferences, defaulting to a path under HttpClient.H5_URL. The
 * hotline asks for confirmation before opening the dialer.
 */
package com.torderel.saturn.home.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torderel.core.io.HttpClient;
import com.torderel.core.widget.PrefsUtil;
import com.torderel.saturn.BaseFragment;
import com.torderel.saturn.R;
import com.torderel.saturn.binding.FragmentUserBinding;
import com.torderel.saturn.my.PersonalCenterActivity;
import com.torderel.saturn.setting.SettingActivity;
import com.torderel.saturn.user.AboutActivity;
import com.torderel.saturn.user.UserManager;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

public class UserFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentUserBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user, container, false);
        binding.setFragment(this);
        binding.setUser(UserManager.getInstance().getUser());
        return binding.getRoot();
    }

    public void onPersonalCenterClick(View view) {
        Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
        // FLAG_ACTIVITY_FORWARD_RESULT hands the host activity's reply target to the personal
        // center, so if the host was started for a result, that result comes from the personal
        // center.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
    }

    public void onAboutClick(View view) {
        startActivity(new Intent(getActivity(), AboutActivity.class));
    }

    public void onSettingClick(View view) {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    public void onHelpClick(View view) {
        String defaultUrl = HttpClient.H5_URL + "views/static/help/list.html";
        // A stored "H5HelpCenter" value replaces the default URL; without it the default under
        // H5_URL is used.
        String helpUrl = PrefsUtil.getPreferences(getContext()).getString("H5HelpCenter", defaultUrl);
        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest(helpUrl, getActivity()));
    }

    public void onHotlineClick(View view) {
        showHotlineDialog();
    }

    private void showHotlineDialog() {
        // Empty dialog title; only the OK button does anything.
        showAlertDialog("", "拨打热线 1000 0000", getString(R.string.call_hotline), getString(R.string.cancel), new BaseFragment.OkCancelCallback() {
            @Override
            public void onOk() {
                try {
                    Uri uri = Uri.parse(getString(R.string.call_server_uri));
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call. With no app to handle it, the ActivityNotFoundException is only
                    // printed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void onServiceManagerClick(View view) {
        //服务经理
        String defaultUrl = HttpClient.H5_URL + "views/account/serviceManager.html";
        // Same lookup as help: a stored "H5ServiceManager" value wins over the default.
        String serviceManagerUrl = PrefsUtil.getPreferences(getContext()).getString("H5ServiceManager", defaultUrl);
        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest(serviceManagerUrl, getActivity()));
    }
}
