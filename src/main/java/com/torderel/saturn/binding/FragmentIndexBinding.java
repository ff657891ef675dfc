/*
 * Binds the home fragment's title, header text and tips layout to a HomeViewModel, and turns
 * clicks on the tips layout and tips icon into setLoading calls. setViewModel registers the model
 * in slot 0, and executeBindings registers the model's storeName field in slot 1. A model property
 * change or a storeName change therefore comes back through onFieldChange as a dirty bit.
 * executeBindings takes and clears the bits, reads only what they require and updates the matching
 * views. The two click listeners are attached on a full rebind and look up the current view model
 * when clicked.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torderel.core.widget.library.PullToRefreshRecyclerView;
import com.torderel.saturn.R;
import com.torderel.saturn.home.HomeViewModel;
import com.torderel.saturn.view.ToolView;

/**
 * Binds the home views to HomeViewModel. It also acts as the callback for its two click listeners,
 * which are routed by source id. Bits: 0x1 view model, 0x2 storeName, 0x4 the header's store name
 * (getStoreName(), field 41), 0x8 showTips (field 5), 0x10 invalidate-all. 0x20 and 0x40 only
 * record the showTips branch.
 */
public class FragmentIndexBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private HomeViewModel viewModel;
    private long dirtyFlags = -1L;

    public final RelativeLayout accountLayout;
    public final TextView storeNameText;
    public final LinearLayout tipsLayout;
    public final ToolView toolView;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final ImageView showTipsIcon;
    public final PullToRefreshRecyclerView recyclerView;
    private final View.OnClickListener showTipsListener;
    private final View.OnClickListener hideTipsListener;

    static {
        sViewsWithIds.put(R.id.layout_home_account, 5);
        sViewsWithIds.put(R.id.layout_home_tool, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }

    public FragmentIndexBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed-field slots: 0 for the view model, 1 for its storeName field.
        super(bindingComponent, root, 2);
        // Eight-slot array. Slots 5 to 7 come from the id map, so accountLayout, toolView and
        // recyclerView keep their tags; the other views have theirs cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.accountLayout = (RelativeLayout) bindings[5];
        this.tipsLayout = (LinearLayout) bindings[2];
        this.tipsLayout.setTag(null);
        this.toolView = (ToolView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.showTipsIcon = (ImageView) bindings[4];
        this.showTipsIcon.setTag(null);
        this.recyclerView = (PullToRefreshRecyclerView) bindings[7];
        this.storeNameText = (TextView) bindings[1];
        this.storeNameText.setTag(null);
        setRootTag(root);
        // Each listener forwards to _internalCallbackOnClick with its source id: 2 for the tips
        // icon, 1 for the tips layout. Building them once here lets every rebind reuse them.
        showTipsListener = new OnClickListener(this, 2);
        hideTipsListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 overlaps all four masks in executeBindings and is the only bit that attaches
            // the click listeners.
            dirtyFlags = 0x10L;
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
        boolean variableSet = true;
        switch (variableId) {
            // Id 28 is the only accepted variable; any other id returns false.
            case 28:
                setViewModel((HomeViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(HomeViewModel viewModel) {
        // Moves slot 0's listener onto the new model so its property changes reach
        // onChangeViewModel. Null just drops it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                changed = onChangeViewModel((HomeViewModel) object, fieldId);
                break;
            case 1:
                // Slot 1 is only ever registered with the model's storeName field, which makes
                // this cast hold.
                changed = onChangeTitle((ObservableField<String>) object, fieldId);
                break;
        }
        return changed;
    }

    private boolean onChangeViewModel(HomeViewModel viewModel, int fieldId) {
        // fieldId 0 dirties every view model read. Fields 5 and 41 dirty only showTips and the
        // header's store name. Any other property returns false and causes no rebind.
        boolean changed = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                break;
            case 5:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                break;
            case 41:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        // ObservableField reports with field id 0 when set, so any storeName change sets 0x2.
        boolean changed = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                changed = true;
                break;
        }
        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String headerStoreName = null;
        String viewModelStoreNameGet = null;
        ObservableField<String> viewModelStoreName = null;
        int displayTipsVisibility = 0;
        boolean viewModelShowTips = false;
        HomeViewModel viewModel = this.viewModel;
        // Example: storeName.set("Main") sets 0x2. Only mask 0x13 overlaps, so only the title is
        // re-read and set. 0x2 & 0x15 and 0x2 & 0x19 are zero, so the header text and tips
        // visibility stay as they are.
        if ((dirtyFlags & 0x1fL) != 0) {
            // The header's store name comes from a plain getter and is not observed. It refreshes
            // only on field 41, on fieldId 0, or on a full rebind.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getStoreName()
                    headerStoreName = viewModel.getStoreName();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showTips
                    viewModelShowTips = viewModel.hasStoreName();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelShowTips) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // read viewModel.showTips ? VISIBLE : GONE
                displayTipsVisibility = viewModelShowTips ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.storeName
                    viewModelStoreName = viewModel.storeName;
                }
                // Registering again each pass follows a replaced storeName field. With a null
                // model the slot is cleared and the title is set to null.
                updateRegistration(1, viewModelStoreName);

                if (viewModelStoreName != null) {
                    // read viewModel.storeName.get()
                    viewModelStoreNameGet = viewModelStoreName.get();
                }
            }
        }
        // The listeners are final and never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.tipsLayout.setOnClickListener(hideTipsListener);
            this.showTipsIcon.setOnClickListener(showTipsListener);
        }
        // When hasStoreName() returns false, or the model is null, the tips layout becomes GONE.
        if ((dirtyFlags & 0x19L) != 0) {
            this.tipsLayout.setVisibility(displayTipsVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // titleText shows the observed storeName field, while storeNameText below shows
            // getStoreName(). Each has its own mask.
            TextViewBindingAdapter.setText(this.titleText, viewModelStoreNameGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.storeNameText, headerStoreName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 is the tips layout's listener and calls setLoading(false). Id 2, the
            // tips icon's listener, calls setLoading(true).
            case 1: {
                // Reads the model when clicked, so a model set after the listeners were attached
                // is used. With no model the click does nothing.
                HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setLoading(false);
                }
                break;
            }
            case 2: {
                HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setLoading(true);
                }
                break;
            }
        }
    }
    public static FragmentIndexBinding bind(View view) {
        // Uses the default binding component set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentIndexBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout before the constructor casts its views, and
        // reports the tag found.
        if (!"layout/fragment_index_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentIndexBinding(bindingComponent, view);
    }
}
