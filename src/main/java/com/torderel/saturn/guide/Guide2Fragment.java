/*
 * Shows the second static page of the guide pager from fragment_guide_2, forwarding hide, pause,
 * resume and visible-hint changes to VdsAgent once the superclass has handled each one.
 */
package com.torderel.saturn.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;

@Instrumented
public class Guide2Fragment extends Fragment {

    /**
     * Fragments are rebuilt by the framework through this constructor, so it must remain public
     * and parameterless.
     */
    public Guide2Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager places it in the container after
        // this returns.
        return inflater.inflate(R.layout.fragment_guide_2, container, false);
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
