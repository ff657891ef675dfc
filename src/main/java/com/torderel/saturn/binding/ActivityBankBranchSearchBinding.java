/*
 * Binds the bank branch search screen's views to a BankBranchSearchActivity and a BankViewModel.
 * Setters and observable callbacks only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes those bits and updates just the views whose inputs changed. The view
 * model's empty flag decides whether contentLayout or listView is shown, and its provinces list is
 * handed to SubOptionUtils for listView. Three cached click listeners forward back, delete and
 * search taps to the activity, and bind checks the root's layout tag before building the binding.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.bank.BankBranchSearchActivity;
import com.torderel.saturn.bank.BankViewModel;
import com.torderel.saturn.bank.SubOption;
import com.torderel.saturn.bank.SubOptionUtils;

public class ActivityBankBranchSearchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds =
        new SparseIntArray();

    static {
        // Views that have an id but no bound expression are found by id: edit_text lands at index
        // 6 of the bindings array. That is why searchInput is the one view whose tag the
        // constructor does not clear.
        sViewsWithIds.put(R.id.edit_text, 6);
    }

    // views
    public final android.widget.ImageView backIcon;
    public final android.widget.RelativeLayout contentLayout;
    public final android.widget.ImageView deleteIcon;
    public final android.widget.EditText searchInput;
    public final android.widget.ListView listView;
    /**
     * Index 0 is the layout root itself.
     */
    private final android.widget.LinearLayout headerLayout;
    public final android.widget.TextView searchText;
    // variables
    private BankBranchSearchActivity activity;
    private BankViewModel viewModel;
    // listeners
    private DeleteClickListener deleteClickListener;
    private BackClickListener backClickListener;
    private SearchClickListener searchClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityBankBranchSearchBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed slots, matching onFieldChange: 0 is the empty flag, 1
        // the branch list, 2 the view model.
        super(bindingComponent, root, 3);
        // Walks root for 7 views, placing tagged views by their tag index and id-only views
        // through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.backIcon = (android.widget.ImageView) bindings[1];
        // The tag that let mapBindings locate this view is cleared, leaving the view's tag free
        // again.
        this.backIcon.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[5];
        this.contentLayout.setTag(null);
        this.deleteIcon = (android.widget.ImageView) bindings[2];
        this.deleteIcon.setTag(null);
        this.searchInput = (android.widget.EditText) bindings[6];
        this.listView = (android.widget.ListView) bindings[4];
        this.listView.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.searchText = (android.widget.TextView) bindings[3];
        this.searchText.setTag(null);
        // Stores this binding on root, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x10 bit, which every mask in executeBindings includes, so the
                // next pass rebinds listeners, visibility and the list.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so a caller can tell that the variable does not belong to this
        // layout.
        switch (variableId) {
            case 3 :
                setActivity((BankBranchSearchActivity) variable);
                break;
            case 44 :
                setViewModel((BankViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setActivity(BankBranchSearchActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Only the listener bit (0x8) is marked; visibility and the list are left alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(BankViewModel ViewModel) {
        // Moves the observer in slot 2 from the previous view model to this one, or drops it when
        // given null. Later change notices from the model then arrive in onFieldChange case 2.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both the 0x15 and 0x16 masks, so a new model refreshes visibility and the
            // list but not the listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number that was used in updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyFlag((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeBranches((android.databinding.ObservableList<SubOption>) object, fieldId);
            case 2 :
                return onChangeViewModel((BankViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyFlag(android.databinding.ObservableBoolean EmptyFlag, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the whole-object change, is acted on; any other property id returns
            // false and schedules nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBranches(android.databinding.ObservableList<SubOption> Branches, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Marks only the list bit, so the next pass re-hands the list to SubOptionUtils
                // without touching visibility or listeners.
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(BankViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. A change reported while views are being
            // updated then sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelEmptyFlagViewVisibility = 0;
        int viewModelEmptyFlagShowViewVisibility = 0;
        android.databinding.ObservableBoolean viewModelEmptyFlag = null;
        com.torderel.saturn.bank.BankBranchSearchActivity activity = this.activity;
        android.databinding.ObservableList<SubOption> viewModelBranches = null;
        com.torderel.saturn.bank.BankViewModel viewModel = this.viewModel;
        com.torderel.saturn.binding.ActivityBankBranchSearchBinding.DeleteClickListener activityDeleteAndroidViewViewOnClickListener = null;
        com.torderel.saturn.binding.ActivityBankBranchSearchBinding.BackClickListener activityBackAndroidViewViewOnClickListener = null;
        com.torderel.saturn.binding.ActivityBankBranchSearchBinding.SearchClickListener activitySearchAndroidViewViewOnClickListener = null;

        // 0x18 means the activity was set or everything was invalidated.
        if ((dirtyFlags & 0x18L) != 0) {



                // With no activity, the three listener locals stay null and the views lose their
                // click listeners. Each listener object is created once and then reused, with only
                // its activity swapped.
                if (activity != null) {
                    // read activity::delete
                    activityDeleteAndroidViewViewOnClickListener = (((deleteClickListener == null) ? (deleteClickListener = new DeleteClickListener()) : deleteClickListener).setActivity(activity));
                    // read activity::back
                    activityBackAndroidViewViewOnClickListener = (((backClickListener == null) ? (backClickListener = new BackClickListener()) : backClickListener).setActivity(activity));
                    // read activity::search
                    activitySearchAndroidViewViewOnClickListener = (((searchClickListener == null) ? (searchClickListener = new SearchClickListener()) : searchClickListener).setActivity(activity));
                }
        }
        // 0x17 gathers every bit that feeds a value read from the view model.
        if ((dirtyFlags & 0x17L) != 0) {


                // 0x15 means the empty flag, the view model or everything changed.
                if ((dirtyFlags & 0x15L) != 0) {
                        // read viewModel.empty
                        viewModelEmptyFlag = (viewModel != null) ? viewModel.empty : null;
                        // Re-registers slot 0 on the current model's flag, so after a model switch
                        // the old flag's changes no longer trigger rebinds.
                        updateRegistration(0, viewModelEmptyFlag);


                        // read viewModel.empty.get()
                        boolean viewModelEmptyFlagEmptyFlag = false;
                        boolean viewModelEmptyFlagEmpty = false;
                        // A null viewModel or null empty flag reads as false, which shows the list
                        // and hides the empty content.
                        viewModelEmptyFlagEmptyFlag = (viewModelEmptyFlag != null) ? viewModelEmptyFlag.get() : false;

                        viewModelEmptyFlagEmpty = viewModelEmptyFlagEmptyFlag;
                        if((dirtyFlags & 0x15L) != 0) {
                            if(viewModelEmptyFlagEmpty) {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x80L;
                            }
                        }
                        // read viewModel.empty.get() ? View.VISIBLE : View.GONE
                        viewModelEmptyFlagViewVisibility = ((viewModelEmptyFlagEmpty) ? (View.VISIBLE) : (View.GONE));
                        // read viewModel.empty.get() ? View.GONE : View.VISIBLE
                        viewModelEmptyFlagShowViewVisibility = ((viewModelEmptyFlagEmpty) ? (View.GONE) : (View.VISIBLE));
                }
                // 0x16 means the branch list, the view model or everything changed.
                if ((dirtyFlags & 0x16L) != 0) {


                        // read viewModel.provinces (the branches)
                        viewModelBranches = (viewModel != null) ? viewModel.provinces : null;
                        // Slot 1 now watches this list, so any list change reaches
                        // onChangeBranches with field id 0 and sets 0x2.
                        updateRegistration(1, viewModelBranches);
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null listener here removes any listener attached earlier.
            this.backIcon.setOnClickListener(activityBackAndroidViewViewOnClickListener);
            this.deleteIcon.setOnClickListener(activityDeleteAndroidViewViewOnClickListener);
            this.searchText.setOnClickListener(activitySearchAndroidViewViewOnClickListener);
        }
        // Example: empty true gives contentLayout VISIBLE and listView GONE; false, or no model,
        // gives the reverse.
        if ((dirtyFlags & 0x15L) != 0) {

            this.contentLayout.setVisibility(viewModelEmptyFlagViewVisibility);
            this.listView.setVisibility(viewModelEmptyFlagShowViewVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Passed null when there is no view model or it has no list.
            SubOptionUtils.setSubOptions(this.listView, viewModelBranches);
        }
    }
    // Listener Stub Implementations
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private BankBranchSearchActivity activity;

        /**
         * Returns null when given null, so the caller attaches no listener rather than one with no
         * activity to call.
         */
        public DeleteClickListener setActivity(BankBranchSearchActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View arg0) {
            // VdsAgent receives the click before the activity handles it.
            VdsAgent.onClick(this, arg0);
            // activity is set here, because a listener is only attached when setActivity returned
            // it with a non-null activity.
            this.activity.delete(arg0);
        }
    }
    /**
     * Same pattern as DeleteClickListener, forwarding taps to activity.back.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        private BankBranchSearchActivity activity;

        public BackClickListener setActivity(BankBranchSearchActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View arg0) {
            VdsAgent.onClick(this, arg0);
            this.activity.back(arg0);
        }
    }
    /**
     * Same pattern again, forwarding taps to activity.search.
     */
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private BankBranchSearchActivity activity;

        public SearchClickListener setActivity(BankBranchSearchActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View arg0) {
            VdsAgent.onClick(this, arg0);
            this.activity.search(arg0);
        }
    }
    public static ActivityBankBranchSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag,
        // throws.
        if (!"layout/activity_bank_branch_search_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankBranchSearchBinding(bindingComponent, view);
    }
}
