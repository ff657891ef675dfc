/*
 * Plain Fragment that holds an EditUserViewModel given through setViewModel, which rejects null.
 * Its lifecycle and visibility overrides each call the framework method first and then report the
 * same event to the analytics agent.
 */
package com.torderel.saturn.edituser;

import android.app.Fragment;
import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Fragment holding the ViewModel of the edit user screen.
 */
@Instrumented
public class EditUserFragment extends Fragment {

    public static final String ARGUMENT_EDIT_TASK_ID = "EDIT_TASK_ID";

    private EditUserViewModel mViewModel;

    public static EditUserFragment newInstance() {
        return new EditUserFragment();
    }

    /**
     * The framework recreates fragments through this no-argument constructor, so the view model
     * must be supplied afterwards through setViewModel.
     */
    public EditUserFragment() {
        // Requires empty public constructor
    }

    /**
     * Sets the ViewModel for this fragment,
     */
    public void setViewModel(@NonNull EditUserViewModel viewModel) {
        // checkNotNull throws NullPointerException on null and otherwise returns the argument, so
        // the field is never set to null here.
        mViewModel = Preconditions.checkNotNull(viewModel);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this,hidden);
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
