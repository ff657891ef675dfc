/*
 * Last page of the guide pager: it inflates fragment_guide_4 through data binding with itself set
 * as the binding's fragment, so the layout can call onLoginClick, which starts LoginActivity for a
 * result. When any result comes back, the hosting activity is finished. Lifecycle and visibility
 * changes go to VdsAgent after the framework handler runs.
 */
package com.torderel.saturn.guide;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.binding.FragmentGuide4Binding;
import com.torderel.saturn.user.LoginActivity;

@Instrumented
public class Guide4Fragment extends Fragment {

    public Guide4Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentGuide4Binding binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_guide_4, container, false);
        // Binding this fragment is what lets the layout reach onLoginClick.
        binding.setFragment(this);
        return binding.getRoot();
    }

    public void onLoginClick(View view) {
        // Request code 1 is never checked when the result returns.
        startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes the host for any request or result code, so a cancelled login closes the guide
        // as well as a completed one.
        getActivity().finish();
    }

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		VdsAgent.onFragmentHiddenChanged(this, hidden);
	}

	@Override
	public void onPause() {
		super.onPause();
		VdsAgent.onFragmentPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		VdsAgent.onFragmentResume(this);
	}

	@Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this,isVisibleToUser);
    }
}
