/*
 * Binds one store row to a StoreItemViewModel: the icon's visibility follows the model's
 * isSelected field, the name text follows its storeName field, and clicks on the icon go to the
 * model. Setters and field-change callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the object lock, then updates only the
 * views whose inputs changed. Both observable fields are registered again, under local ids 0 and
 * 1, each time they are read, so a change to either comes back through onFieldChange.
 */
package com.torderel.gathering.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.gathering.viewmodel.StoreItemViewModel;
import com.torderel.saturn.R;

public class ItemMainStoreBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the rl_item_store view id to slot 3 of the bindings array; the other views are found by
     * their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView storeIcon;
    public final RelativeLayout rlItemStore;
    public final TextView storeName;
    private StoreItemViewModel viewModel;
    private StoreClickListener storeClickListener;
    private final LinearLayout storeLayout;
    /**
     * Bit meanings: 1 isSelected changed, 2 storeName changed, 4 view model replaced, 8 full
     * invalidation; the starting value of all ones is replaced by 8 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_item_store, 3);
    }

    public ItemMainStoreBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observable fields this binding can register, matching local ids 0 and
        // 1 in onFieldChange.
        super(bindingComponent, root, 2);
        // Finds the 4 views of the layout: slots 0 to 2 are tagged views and slot 3 comes from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.storeIcon = (ImageView) bindings[2];
        this.storeIcon.setTag(null);
        this.storeLayout = (LinearLayout) bindings[0];
        this.storeLayout.setTag(null);
        this.rlItemStore = (RelativeLayout) bindings[3];
        this.storeName = (TextView) bindings[1];
        this.storeName.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the views are set even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of every mask tested in executeBindings, so the next pass refreshes
            // visibility, text and click listener.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        switch (variableId) {
            // 44 is the variable id this binding accepts for its view model; any other id returns
            // false so the caller knows the value was not used here.
            case 44:
                setViewModel((StoreItemViewModel) variable);
                break;
            default:
                result = false;
        }
        return result;
    }

    public void setViewModel(StoreItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes all three outputs recompute, since a new model has its own fields and
            // needs a fresh listener.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public StoreItemViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object field, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for isSelected, 1 for storeName.
        switch (localFieldId) {
            case 0:
                return onChangeVisible((ObservableField<Boolean>) field, fieldId);
            case 1:
                return onChangeStoreName((ObservableField<String>) field, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVisible(ObservableField<Boolean> field, int fieldId) {
        switch (fieldId) {
            // ObservableField.set notifies with property id 0, so only that id marks the field
            // dirty; other ids return false and cause no rebind.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeStoreName(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a change that arrives
            // while views are being updated sets new bits and triggers another pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String storeItemViewModelStoreNameGet = null;
        ObservableField<Boolean> visibleGet = null;
        int visibleViewVISIBLEViewINVISIBLE = 0;
        StoreItemViewModel viewModel = this.viewModel;
        StoreClickListener viewModelViewOnClickAndroidViewViewOnClickListener = null;
        boolean visibleGet1 = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers bits 1, 4 and 8: isSelected changed, model replaced, or full
            // invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        visibleGet = viewModel.isSelected;
                    }
                    // Registering on every pass moves the change listener to the current model's
                    // field, or drops it when the model or field is null.
                    updateRegistration(0, visibleGet);
                    // A null model or null value unboxes to false, which hides the icon; for
                    // example isSelected holding true gives View.VISIBLE.
                    visibleGet1 = DynamicUtil.safeUnbox(visibleGet != null ? visibleGet.get() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (visibleGet1) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                    visibleViewVISIBLEViewINVISIBLE = visibleGet1 ? View.VISIBLE : View.INVISIBLE;
            }
            // 0xe covers bits 2, 4 and 8; a null model or field leaves the text null, which clears
            // the name.
            if ((dirtyFlags & 0xeL) != 0) {

                    ObservableField<String> viewModelStoreName = null;
                    if (viewModel != null) {
                        viewModelStoreName = viewModel.storeName;
                    }
                    updateRegistration(1, viewModelStoreName);


                        if (viewModelStoreName != null) {
                            storeItemViewModelStoreNameGet = viewModelStoreName.get();
                        }
            }
            // 0xc covers only bits 4 and 8, because the listener depends on the model itself and
            // not on either field.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewModel != null) {
                        // A single StoreClickListener is created lazily and reused across rebinds,
                        // with only its model swapped.
                        if (storeClickListener == null) {
                            storeClickListener = new StoreClickListener();
                        }
                        // Returns null when the model is null, so the icon's click listener is
                        // removed.
                        viewModelViewOnClickAndroidViewViewOnClickListener = storeClickListener.setViewModel(viewModel);
                    }
            }
        }
        // View writes happen after all values are computed, and each view is written only when one
        // of its input bits was set.
        if ((dirtyFlags & 0xcL) != 0) {
        this.storeIcon.setOnClickListener(viewModelViewOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
        this.storeIcon.setVisibility(visibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
        TextViewBindingAdapter.setText(this.storeName, storeItemViewModelStoreNameGet);
        }
    }

    /**
     * Uses the app-wide default DataBindingComponent.
     */
    public static ItemMainStoreBinding inflate(LayoutInflater inflater, ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMainStoreBinding inflate(LayoutInflater inflater, ViewGroup root,
                                               boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMainStoreBinding) DataBindingUtil.inflate(inflater, R.layout.item_main_store,
                root, attachToRoot, bindingComponent);
    }

    public static ItemMainStoreBinding bind(View view,
                                            DataBindingComponent bindingComponent) {
        // Only the root of an inflated item_main_store carries this tag; any other view is refused
        // with an exception rather than bound to the wrong layout.
        if (!"layout/item_main_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMainStoreBinding(bindingComponent, view);
    }

    /**
     * Click adapter that holds the current view model and passes each click to it.
     */
    public static class StoreClickListener implements View.OnClickListener {
        private StoreItemViewModel viewModel;

        public StoreClickListener setViewModel(StoreItemViewModel value) {
            this.viewModel = value;
            // Returning null for a null model lets the caller set no listener at all, rather than
            // one that would call onClick on null.
            return value == null ? null : this;

        }

        @Override
        @Instrumented
        public void onClick(View arg0) {
            // Reports the click to the GrowingIO analytics agent before the model handles it.
            VdsAgent.onClick(this, arg0);
            this.viewModel.onClick(arg0);
        }
    }
}
