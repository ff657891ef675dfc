/*
 * Binds the fragment_index layout to a HomeViewModel: the user name and ad text go into two
 * TextViews, the advertising flag shows or hides the ad row, and taps on the ad row or on the
 * ImageView mboundView4 are passed to the view model. setIndex and the change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose bits are set. Besides the view model itself, the
 * binding observes its ad field, re-registering whichever instance it read during the last pass.
 * The static inflate and bind methods create an instance.
 */
package com.torderel.saturn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torderel.saturn.R;
import com.torderel.saturn.home.HomeViewModel;
import com.torderel.saturn.view.ToolView;

public class FragmentIndexBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached by id get fixed slots 5 to 7 here; the constructor reads slots 0 to 4 as the
     * views that carry bound expressions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_home_account, 5);
        sViewsWithIds.put(R.id.layout_home_tool, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    // views
    public final RelativeLayout layoutHomeAccount;
    public final LinearLayout layoutHomeAd;
    public final ToolView layoutHomeTool;
    private final LinearLayout mboundView0;
    private final TextView mboundView3;
    private final ImageView mboundView4;
    public final RecyclerView recyclerView;
    public final TextView tvHomeName;
    // variables
    private HomeViewModel mIndex;
    // listeners
    private final View.OnClickListener mCallback31;
    /**
     * Both listeners are created once in the constructor; the number given to each (2 for
     * mCallback31, 1 for mCallback30) is the sourceId that _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback30;

    public FragmentIndexBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the count of observed local fields: slot 0 for the view model and slot 1 for
        // its ad field, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // 8 is the number of view slots read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.layoutHomeAccount = (RelativeLayout) bindings[5];
        this.layoutHomeAd = (LinearLayout) bindings[2];
        this.layoutHomeAd.setTag(null);
        this.layoutHomeTool = (ToolView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.tvHomeName = (TextView) bindings[1];
        this.tvHomeName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new OnClickListener(this, 2);
        mCallback30 = new OnClickListener(this, 1);
        // Starts with only bit 0x10 set, so the first executeBindings attaches the click listeners
        // and, since 0x10 is in every mask, fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x10 alone passes every check in
                // executeBindings, so other pending bits would add nothing.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 15 is the variable id this layout uses for its view model; any other id is refused by
        // returning false.
        if (15 == variableId) {
            setIndex((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIndex(HomeViewModel Index) {
        // Moves observation slot 0 to the new model so its later property changes reach
        // onChangeIndex; the views change only when the requested rebind runs.
        updateRegistration(0, Index);
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public HomeViewModel getIndex() {
        return mIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIndex((HomeViewModel) object, fieldId);
            case 1 :
                return onChangeIndexAd((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIndex(HomeViewModel Index, int fieldId) {
        // Field id 0 means the whole model changed and sets the same bit as setIndex; 4 and 27 set
        // the advertising and userName bits, so only their views are redone. Any other id returns
        // false and leaves the views alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 4: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 27: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIndexAd(ObservableField<String> IndexAd, int fieldId) {
        // Any change to the ad field sets bit 0x2, which only the ad-text mask 0x13 tests.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the bits under the lock, so a change arriving during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field element
        HomeViewModel index = mIndex;
        int indexAdvertisingViewVISIBLEViewGONE = 0;
        String indexUserName = null;
        boolean advertising = false;
        String indexAdGet = null;
        ObservableField<String> indexAd = null;
        // 0x1f covers bits 0 to 4; each mask below combines the model bit 0x1, the invalidate bit
        // 0x10 and one property bit. Example: a userName change sets 0x4; 0x4 & 0x15 is nonzero
        // while 0x4 & 0x19 and 0x4 & 0x13 are zero, so only tvHomeName is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {

            if (((dirtyFlags & 0x15L) != 0)) {

                if (index != null) {
                    // read Index.userName
                    indexUserName = index.getUserName();
                }
            }

            if (((dirtyFlags & 0x19L) != 0)) {

                if (index != null) {
                    // read Index.advertising
                    advertising = index.getAdvertising();
                }
                if (advertising) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
                // With a null model, advertising stays false, so the ad row is set to GONE.
                if (advertising) {
                    indexAdvertisingViewVISIBLEViewGONE = View.VISIBLE;
                } else {
                    indexAdvertisingViewVISIBLEViewGONE = View.GONE;
                }
            }

            if ((dirtyFlags & 0x13L) != 0) {

                if (index != null) {
                    // read Index.ad
                    indexAd = index.ad;
                }
                // Points slot 1 at whichever ad field was just read, or at null, so edits to the
                // current field reach onChangeIndexAd.
                updateRegistration(1, indexAd);
                // read Index.ad.get()
                indexAdGet = indexAd != null ? indexAd.get() : null;
            }
        }
        // Listeners are attached only after a full invalidation; the callbacks read mIndex at
        // click time, so a new model needs no reattaching.
        if ((dirtyFlags & 0x10L) != 0) {
            this.layoutHomeAd.setOnClickListener(mCallback30);
            this.mboundView4.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.layoutHomeAd.setVisibility(indexAdvertisingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, indexAdGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.tvHomeName, indexUserName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // sourceId 1 comes from the ad row (mCallback30) and passes false; sourceId 2 comes
            // from the ImageView mboundView4 (mCallback31) and passes true.
            case 1: {
                // localize variables for thread safety
                // Index
                HomeViewModel index = mIndex;
                // Index != null
                boolean indexJavaLangObjectNull = false;



                // A click before a model is set, or after it is cleared, does nothing.
                indexJavaLangObjectNull = (index) != (null);
                if (indexJavaLangObjectNull) {


                    index.advertisingClicked(false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Index
                HomeViewModel index = mIndex;
                // Index != null
                boolean indexJavaLangObjectNull = false;



                indexJavaLangObjectNull = (index) != (null);
                if (indexJavaLangObjectNull) {


                    index.advertisingClicked(true);
                }
                break;
            }
        }
    }

    public static FragmentIndexBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentIndexBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FragmentIndexBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_index, root, attachToRoot,
                bindingComponent);
    }

    public static FragmentIndexBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentIndexBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so bind's tag check decides whether the root belongs to this
        // layout.
        return bind(inflater.inflate(R.layout.fragment_index, null, false), bindingComponent);
    }

    public static FragmentIndexBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentIndexBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view, including one with no tag,
        // throws.
        if (!"layout/fragment_index_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentIndexBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Index
        flag 1 (0x2L): Index.ad
        flag 2 (0x4L): Index.userName
        flag 3 (0x8L): Index.advertising
        flag 4 (0x10L): null
        flag 5 (0x20L): Index.advertising ? View.VISIBLE : View.GONE
        flag 6 (0x40L): Index.advertising ? View.VISIBLE : View.GONE
    flag mapping end*/
}
