/*
 * Binds a CouponListViewModel to a layout made of a root LinearLayout, a PullToRefreshListView and
 * a Button. setViewModel, invalidateAll and the two field handlers only record work as bits in
 * dirtyFlags and call requestRebind. executeBindings later takes and clears those bits and pushes
 * only the affected values to the views. The view model's loading field sets the button's
 * visibility and its hasMore field is passed to the list's setBottom. Both fields are registered
 * under local ids 0 and 1, so later changes to them come back through onFieldChange.
 */
package com.torderel.coupons.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.coupons.viewmodel.CouponListViewModel;

public class ActivityCouponsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final Button actionButton;
    public final PullToRefreshListView listView;
    private CouponListViewModel viewModel;
    // Bits 1 and 2 track the observed fields, 4 the view model, 8 a full rebind
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public ActivityCouponsBinding(DataBindingComponent bindingComponent, View view) {
        // The 2 is the number of observable fields this binding can watch, matching local ids 0
        // and 1 passed to updateRegistration in executeBindings.
        super(bindingComponent, view, 2);
        // mapBindings returns the layout's 3 bound views by index: 0 is the root LinearLayout, 1
        // the list and 2 the button; each tag is then cleared once its view is found.
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.actionButton = (Button) bindings[2];
        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listView = (PullToRefreshListView) bindings[1];
        this.listView.setTag(null);
        setRootTag(view);
        // Runs before any view model is set, so the first executeBindings pushes values for every
        // view, falling back to defaults when the model is null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 8 alone passes the 13, 14 and 15 masks, so both the button
            // and the list are refreshed.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the constructor's full-rebind bit, means executeBindings
            // still has work to do.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 44 is accepted; any other id returns false so the caller can tell
            // this binding does not hold that variable.
            case 44:
                setViewModel((CouponListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(CouponListViewModel viewModel) {
        // Bit 4 lies in both the 13 and 14 masks, so a new model re-reads and re-registers both
        // fields and updates both views.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration. fieldId 0 is the whole-value change an
     * ObservableField reports from set, and it is the only case that marks a bit dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowButton((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelBottom((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelShowButton(ObservableField<Boolean> viewModelShowButton, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBottom(ObservableField<Boolean> viewModelBottom, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        int showButtonViewModelShowButtonAViewGONEViewVISIBLE = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving while views are updated sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean bottom = false;
        CouponListViewModel viewModel = this.viewModel;
        // 15 is the union of every bit, so nothing is read when no bit is set.
        if ((15 & dirtyFlags) != 0) {
            ObservableField<Boolean> showButton;
            // 13 = 1|4|8: loading changed, new model or full rebind. For example, after
            // setViewModel the flags are 4, and 4&13 and 4&14 are both non-zero, so both blocks
            // run.
            if ((13 & dirtyFlags) != 0) {
                // With a null model the field is null and safeUnbox yields false, which hides the
                // button.
                showButton = viewModel != null ? viewModel.loading : null;
                updateRegistration(0, showButton);
                boolean showButtonViewModelShowButton = DynamicUtil.safeUnbox(showButton != null ? showButton.get() : null);
                if ((13 & dirtyFlags) != 0) {
                    if (showButtonViewModelShowButton) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // 8 is View.GONE and the default 0 is View.VISIBLE, so the button shows only while
                // loading holds true.
                if (!showButtonViewModelShowButton) {
                    showButtonViewModelShowButtonAViewGONEViewVISIBLE = 8;
                }
            }
            if ((14 & dirtyFlags) != 0) {
                showButton = viewModel != null ? viewModel.hasMore : null;
                updateRegistration(1, showButton);
                bottom = DynamicUtil.safeUnbox(showButton != null ? showButton.get() : null);
            }
        }
        // View writes come after all reads and are gated by the same masks, so a view is touched
        // only when its input was re-read.
        if ((13 & dirtyFlags) != 0) {
            this.actionButton.setVisibility(showButtonViewModelShowButtonAViewGONEViewVISIBLE);
        }
        if ((14 & dirtyFlags) != 0) {
            this.listView.setBottom(bottom);
        }
    }

    public static ActivityCouponsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying the activity_coupons layout tag is accepted; any other tag throws
        // with that tag in the message.
        if ("layout/activity_coupons_0".equals(view.getTag())) {
            return new ActivityCouponsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
