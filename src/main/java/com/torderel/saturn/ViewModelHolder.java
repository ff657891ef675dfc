/*
 * Wraps one view model in a fragment. createContainer builds the fragment and stores the view
 * model in it, and onCreate turns on retain-instance, so the framework keeps the same fragment
 * object, and with it mViewModel, when the activity is recreated.
 */
package com.torderel.saturn;

import android.app.Fragment;
import android.os.Bundle;

/**
 * Non-UI fragment that keeps a view model across configuration changes: the activities look it
 * up by tag in their fragment manager and reuse the view model it holds.
 */
public class ViewModelHolder<VM> extends Fragment {

    private VM mViewModel;

    /**
     * A public no-argument constructor is required because the framework re-creates fragments by
     * reflection.
     */
    public ViewModelHolder() {
    }

    public static <M> ViewModelHolder<M> createContainer(M viewModel) {
        ViewModelHolder<M> viewModelContainer = new ViewModelHolder<>();
        viewModelContainer.setViewModel(viewModel);
        return viewModelContainer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining is what keeps mViewModel alive across configuration changes. Without it a new,
        // empty holder would return null.
        setRetainInstance(true);
    }

    public VM getViewmodel() {
        return mViewModel;
    }

    public void setViewModel(VM viewModel) {
        mViewModel = viewModel;
    }
}
