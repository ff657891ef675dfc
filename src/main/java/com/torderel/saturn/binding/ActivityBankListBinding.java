/*
 * Keeps the bank list screen's views in step with a BankListActivity and a BankViewModel. Setting
 * either variable, or a change to the view model, its empty flag or its bankItems list, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * touches only the views that the set bits affect. The activity supplies the back, delete and
 * search handlers through three reusable listener classes. The view model's empty flag chooses
 * between the list and the empty layout, and its bankItems are handed to BankListUtils for the
 * list view.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.ObservableList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.bank.BankInfo;
import com.torderel.saturn.bank.BankListActivity;
import com.torderel.saturn.bank.BankListUtils;
import com.torderel.saturn.bank.BankViewModel;

public class ActivityBankListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView backButton;
    public final RelativeLayout emptyLayout;
    public final ImageView deleteButton;
    public final EditText editText;
    public final ListView listView;
    // views for binding
    private final LinearLayout rootLayout;
    public final TextView searchButton;
    private BankListActivity activity;
    private BackClickListener backListener;
    private DeleteClickListener deleteListener;
    private SearchClickListener searchListener;
    private BankViewModel viewModel;

    /**
     * Pending-change bits: 1 means the empty flag changed, 2 the bankItems list changed, 4 the
     * view model was set or changed, 8 the activity was set, and 16 means everything must be
     * rebound. Every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // editText is found by its view id and stored in slot 6, so the constructor leaves its tag
        // untouched while clearing the tags of the other bound views.
        sViewsWithIds.put(R.id.edit_text, 6);
    }

    public ActivityBankListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        
        // Seven slots: 0 is the root layout, 1 to 5 are the views this binding updates, and 6 is
        // the edit text.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.emptyLayout = (RelativeLayout) bindings[5];
        this.emptyLayout.setTag(null);
        this.deleteButton = (ImageView) bindings[2];
        this.deleteButton.setTag(null);
        this.editText = (EditText) bindings[6];
        this.listView = (ListView) bindings[4];
        this.listView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchButton = (TextView) bindings[3];
        this.searchButton.setTag(null);

        setRootTag(root);
        // Marks everything dirty and schedules the first pass before either variable is set; with
        // no view model, empty reads as false, so the list shows and the empty layout is hidden.
        invalidateAll();
    }

    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 16 alone matches all three masks used in
            // executeBindings (24, 21 and 22).
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 3 and 44 route to the typed setters, and a value of the wrong type fails the cast;
        // any other id returns false so the caller knows this binding has no such variable.
        boolean variableSet = true;
        switch (variableId) {
            case 3:
                setActivity((BankListActivity) variable);
                break;
            case 44:
                setViewModel((BankViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(BankListActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewModel(BankViewModel ViewModel) {
        // Registration slot 2 now watches the new view model, so its change notifications reach
        // onChangeViewModel; bit 4 makes the next pass re-read both empty and bankItems.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int parameter0) {
        boolean result = false;
        // localFieldId is the registration slot: 0 is the empty flag, 1 the bankItems list, 2 the
        // view model. The result tells the caller whether a rebind is needed.
        switch (localFieldId) {
            case 0: {
                result = onChangeViewModelFlag((ObservableBoolean) object, parameter0);
                break;
            }
            case 1: {
                result = onChangeBankItems((ObservableList<BankInfo>) object, parameter0);
                break;
            }
            case 2: {
                result = onChangeViewModel((BankViewModel) object, parameter0);
                break;
            }
        }
        return result;
    }

    private boolean onChangeViewModelFlag(ObservableBoolean ViewModelFlag, int fieldId) {
        // Only id 0, a change to the whole object, marks bit 1; any other property id returns
        // false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }

                return true;
            }
        }
        return false;
    }

    private boolean onChangeBankItems(ObservableList<BankInfo> BankItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2;
                }

                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(BankViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 4;
                }

                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelEmptyViewGONEViewVISIBLE = 0;
        int viewModelEmptyViewVISIBLEViewGONE = 0;
        ObservableList<BankInfo> viewModelBankItems = null;
        BankListActivity activity = this.activity;
        BankViewModel viewModel = this.viewModel;
        boolean viewModelEmpty = false;
        ActivityBankListBinding.DeleteClickListener activityDeleteAndroidViewViewOnClickListener = null;
        ObservableBoolean viewModelEmpty1 = null;
        ActivityBankListBinding.SearchClickListener activitySearchAndroidViewViewOnClickListener = null;
        ActivityBankListBinding.BackClickListener activityBackAndroidViewViewOnClickListener = null;

        // Copies and clears the bits under the lock, so a change reported while this pass runs
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 24L) != 0) {

            if (activity != null) {

                // read activity::delete
                if (deleteListener == null) { deleteListener = new DeleteClickListener(); }
                // Each listener object is created once and reused; setActivity returns null for a
                // null activity, which later strips the handler from its button.
                activityDeleteAndroidViewViewOnClickListener = deleteListener.setActivity(activity);
                // read activity::search
                if (searchListener == null) { searchListener = new SearchClickListener(); }
                activitySearchAndroidViewViewOnClickListener = searchListener.setActivity(activity);
                // read activity::back
                if (backListener == null) { backListener = new BackClickListener(); }
                activityBackAndroidViewViewOnClickListener = backListener.setActivity(activity);
            }
        }
        // Runs for bits 1, 4 or 16. Example: empty turns true, so bit 1 is set; 1 & 21 is nonzero,
        // so the empty layout becomes VISIBLE and the list GONE, while 1 & 22 is zero, so the
        // items are left alone.
        if ((dirtyFlags & 21L) != 0) {

            if (viewModel != null) {
                // read viewModel.empty
                viewModelEmpty1 = viewModel.empty;
            }
            // Re-registers slot 0 on the current flag so a replaced view model's flag is watched;
            // with no view model, null is passed.
            updateRegistration(0, viewModelEmpty1);


            if (viewModelEmpty1 != null) {
                // read viewModel.empty.get()
                viewModelEmpty = viewModelEmpty1.get();
            }
            if ((dirtyFlags & 21L) != 0) {
                if (viewModelEmpty) {
                        dirtyFlags |= 256;
                        dirtyFlags |= 64;
                }
                else {
                        dirtyFlags |= 128;
                        dirtyFlags |= 32;
                }
            }


                // read viewModel.empty ? View.GONE : View.VISIBLE
                viewModelEmptyViewGONEViewVISIBLE = viewModelEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read viewModel.empty ? View.VISIBLE : View.GONE
                viewModelEmptyViewVISIBLEViewGONE = viewModelEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Runs for bits 2, 4 or 16; re-registering slot 1 keeps later list changes arriving as bit
        // 2.
        if ((dirtyFlags & 22L) != 0) {

            if (viewModel != null) {
                // read viewModel.bankItems
                viewModelBankItems = viewModel.bankItems;
            }
            updateRegistration(1, viewModelBankItems);

        }
        // batch finished

        if ((dirtyFlags & 24L) != 0) {

            // A null activity yields null listeners here, clearing any earlier handlers on all
            // three buttons.
            this.backButton.setOnClickListener(activityBackAndroidViewViewOnClickListener);
            this.deleteButton.setOnClickListener(activityDeleteAndroidViewViewOnClickListener);
            this.searchButton.setOnClickListener(activitySearchAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 21L) != 0) {

            this.emptyLayout.setVisibility(viewModelEmptyViewVISIBLEViewGONE);
            this.listView.setVisibility(viewModelEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 22L) != 0) {

            // Called even when the items are null, for example before a view model is set.
            BankListUtils.setBankItems(this.listView, viewModelBankItems);
        }
    }
    public static ActivityBankListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout, so this binding is never built over
        // another view tree.
        if (!"layout/activity_bank_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankListBinding(bindingComponent, view);
    }
    public static class BackClickListener implements View.OnClickListener {
        private BankListActivity activity;
        public BackClickListener setActivity(BankListActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Instrumented
        @Override
        public void onClick(android.view.View arg0) {
            VdsAgent.onClick(this,arg0);
            // The activity is called without a null check, which setActivity allows because it
            // returns this only for a non-null activity.
            this.activity.back(arg0);
        }
    }
    public static class DeleteClickListener implements View.OnClickListener {
        private BankListActivity activity;
        public DeleteClickListener setActivity(BankListActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Instrumented
        @Override
        public void onClick(android.view.View arg0) {
            VdsAgent.onClick(this,arg0);
            this.activity.delete(arg0);
        }
    }
    public static class SearchClickListener implements View.OnClickListener {
        private BankListActivity activity;
        public SearchClickListener setActivity(BankListActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Instrumented
        @Override
        public void onClick(android.view.View arg0) {
            VdsAgent.onClick(this,arg0);
            this.activity.search(arg0);
        }
    }
}
