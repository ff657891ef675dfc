/*
 * Binds the splash layout to an ImageAndCountTimeResponse and a SplashActivity. Each setter ORs in
 * a dirty bit (0x1 for the response, 0x2 for the view model) and requests a rebind, while
 * invalidateAll sets 0x4. executeBindings snapshots the bits and, for mask 0x5, builds the skip
 * button text from a fixed prefix plus displayTime and loads publicityImageUrl into the image
 * view. For mask 0x6 it wires the button's click to SplashActivity.skip through one reused
 * OnClickListenerImpl. Bit 0x4 falls in both masks, so a full invalidation redoes both parts.
 */
package com.torderel.saturn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.guide.SplashActivity;
import com.torderel.saturn.io.model.ImageAndCountTimeResponse;
import com.torderel.saturn.message.SimpleDraweeViewDataBinding;

public class ActivitySplashBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final Button btSkip;
    public final SimpleDraweeView idMainSdvSdv;
    private OnClickListenerImpl mSkipClickListenerAndroidViewViewOnClickListener;
    private ImageAndCountTimeResponse mResponse;
    private SplashActivity mViewmodel;
    /**
     * -1 sets every bit, so bindings count as pending from construction onward.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        // No view is looked up by id; all three slots are found through binding tags.
        sViewsWithIds = null;
    }

    public ActivitySplashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btSkip = (Button) bindings[1];
        this.btSkip.setTag(null);
        this.idMainSdvSdv = (SimpleDraweeView) bindings[2];
        this.idMainSdvSdv.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both 0x5 and 0x6, so this forces the text, image and listener to all be
            // recomputed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Ids 19 and 31 are the same ids the setters pass to notifyPropertyChanged. Unknown
            // ids return false.
            case 19:
                setResponse((ImageAndCountTimeResponse) variable);
                break;
            case 31:
                setViewmodel((SplashActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setResponse(@Nullable ImageAndCountTimeResponse Response) {
        this.mResponse = Response;
        synchronized (this) {
            // Bit 0x1 selects the response-dependent work under mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Nullable
    public ImageAndCountTimeResponse getResponse() {
        return mResponse;
    }

    public void setViewmodel(@Nullable SplashActivity Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // Bit 0x2 selects the listener work under mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Nullable
    public SplashActivity getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String item1StringValueOfResponseDisplayTime = null;
        android.view.View.OnClickListener viewmodelSkip2 = null;
        java.lang.String skipResponseDisplayTime = null;
        boolean responseDisplayTimeNotNull3 = false;
        OnClickListenerImpl viewmodelSkip = null;
        java.lang.String responseDisplayTime = null;
        java.lang.String responsePublicityImageUrl = null;
        // Fields are read outside the lock. A setter called after the snapshot sets its bit again
        // and schedules another pass.
        com.torderel.saturn.io.model.ImageAndCountTimeResponse response = mResponse;
        com.torderel.saturn.guide.SplashActivity viewmodel = mViewmodel;
        java.lang.Integer item1ResponseDisplayTime = null;

        if ((dirtyFlags & 0x5L) != 0) {


            // A null response leaves both values null, so the button shows only the prefix and the
            // image loader receives null.
            if (response != null) {
                // read response.displayTime
                item1ResponseDisplayTime = response.displayTime;
                // read response.publicityImageUrl
                responsePublicityImageUrl = response.publicityImageUrl;
            }

            // displayTime is an Integer and is converted only when it is non-null.
            if (item1ResponseDisplayTime != null) {
                // read response.displayTime.toString()
                item1StringValueOfResponseDisplayTime = item1ResponseDisplayTime.toString();
            }

            // read response.displayTime.toString() != null
            responseDisplayTimeNotNull3 = item1StringValueOfResponseDisplayTime != null;
            // The branch bits 0x10 and 0x8 are set on the local copy only and are not read again
            // in this method.
            if ((dirtyFlags & 0x5L) != 0) {
                if (responseDisplayTimeNotNull3) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // Example: displayTime 5 gives "5" and a button text of prefix plus "5". A null
            // displayTime gives prefix plus "", so the prefix alone.
            if (responseDisplayTimeNotNull3) {
                // read response.displayTime.toString()
                responseDisplayTime = item1StringValueOfResponseDisplayTime;
            } else {
                // read ""
                responseDisplayTime = "";
            }
            // read ("跳过"+responseDisplayTime)
            skipResponseDisplayTime = ("跳过" + responseDisplayTime);
        }
        if ((dirtyFlags & 0x6L) != 0) {


            // A null view model leaves viewmodelSkip2 null, so the button's click listener is
            // cleared below.
            if (viewmodel != null) {
                // read viewmodel::skip
                viewmodelSkip = (mSkipClickListenerAndroidViewViewOnClickListener == null) ? (mSkipClickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSkipClickListenerAndroidViewViewOnClickListener;


                viewmodelSkip2 = viewmodelSkip.setValue(viewmodel);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs when the view model changed or on full invalidation, so a response-only change
            // leaves the listener untouched.
            this.btSkip.setOnClickListener(viewmodelSkip2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.btSkip, skipResponseDisplayTime);
            SimpleDraweeViewDataBinding.loadImages(this.idMainSdvSdv, responsePublicityImageUrl);
        }
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySplashBinding) DataBindingUtil.<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_splash, null, false), bindingComponent);
    }

    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySplashBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. Any other view throws a RuntimeException
        // that includes the tag it found.
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySplashBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to the SplashActivity held in value. It is a static nested class, so it
     * keeps no reference to the binding.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SplashActivity value;

        @Override
        @Instrumented
        public void onClick(View view) {
            // Reports the click to the analytics agent before delegating.
            VdsAgent.onClick(this, view);
            // value is non-null whenever the binding attached this listener, because setValue
            // returns null instead of the listener for a null target.
            this.value.skip(view);
        }

        public OnClickListenerImpl setValue(SplashActivity value) {
            this.value = value;
            // Returning null for a null target makes the caller attach no listener rather than one
            // with no target.
            return value == null ? null : this;
        }
    }
}
