/*
 * Binds the splash layout to an ImageAndCountTimeResponse and a SplashActivity. It shows the
 * advert image, labels the skip button with the remaining display time and routes skip clicks to
 * the activity. Each setter raises its own dirty bit, so a data change refreshes the text and
 * image, while an activity change only rewires the click handler. executeBindings recomputes only
 * the values whose bits are set.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.guide.SplashActivity;
import com.torderel.saturn.io.model.ImageAndCountTimeResponse;
import com.torderel.saturn.message.SimpleDraweeViewDataBinding;

public class SplashActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 response replaced, 0x2 activity replaced, 0x4 full rebind. 0x8 and 0x10 are set
     * only on a local copy during a pass.
     */
    private long mDirtyFlags = -1L;

    private ImageAndCountTimeResponse imageAndCountTime;
    private SplashActivity splashActivity;

    public final Button skipButton;
    public final SimpleDraweeView adImage;

    private final RelativeLayout rootLayout;
    /**
     * Cached skip listener, reused across passes and re-pointed at the current activity.
     */
    private SkipClickListener skipListener;

    public SplashActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // 3 views, all found by binding tag, since sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.skipButton = (Button) bindings[1];
        this.skipButton.setTag(null);

        this.adImage = (SimpleDraweeView) bindings[2];
        this.adImage.setTag(null);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks 0x5 and 0x6, so the first pass sets the text, the image and the
            // click handler.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 33 routes to the response and id 45 to the activity; other ids return false.
        switch (variableId) {
            case 33:
                setImageAndCountTime((ImageAndCountTimeResponse) variable);
                break;
            case 45:
                setSplashActivity((SplashActivity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setImageAndCountTime(ImageAndCountTimeResponse imageAndCountTime) {
        this.imageAndCountTime = imageAndCountTime;
        synchronized (this) {
            // Raises 0x1, which only mask 0x5 includes, so the listener is not rebuilt for a new
            // response.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public void setSplashActivity(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
        synchronized (this) {
            // Raises 0x2, which only mask 0x6 includes, so the text and image are not redone for a
            // new activity.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy-and-clear under the lock, so a setter called during the pass triggers another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer displayTime = null;
        ImageAndCountTimeResponse imageAndCountTime = this.imageAndCountTime;
        String imageAndCountTimePublicityImageUrl = null;
        String imageAndCountTimeDisplayTime = null;
        SplashActivity splashActivity = this.splashActivity;
        boolean imageAndCountTimeDisplayTimeNotNull = false;
        SkipClickListener skipClickListener = null;
        String skipButtonText = null;

        // A null response leaves both displayTime and the image URL null; a response with a null
        // displayTime still supplies its URL.
        if ((dirtyFlags & 0x5L) != 0) {
            if (imageAndCountTime != null) {
                displayTime = imageAndCountTime.displayTime;
                imageAndCountTimePublicityImageUrl = imageAndCountTime.publicityImageUrl;
            }
            if (displayTime != null) {
                imageAndCountTimeDisplayTime = displayTime.toString();
            }
            // The 0x10 and 0x8 bits set next only record which branch was taken during this pass.
            imageAndCountTimeDisplayTimeNotNull = imageAndCountTimeDisplayTime != null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (imageAndCountTimeDisplayTimeNotNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // With a null activity the listener local stays null, and the skip button's handler is
        // removed.
        if ((dirtyFlags & 0x6L) != 0) {
            if (splashActivity != null) {
                if (skipListener == null) {
                    skipListener = new SkipClickListener();
                    skipClickListener = skipListener.setActivity(splashActivity);
                } else {
                    skipClickListener = skipListener;
                    skipClickListener = skipClickListener.setActivity(splashActivity);
                }
            }
        }
        // Example: displayTime 5 becomes "5" and is appended to the label; a null response or null
        // displayTime leaves the label alone with no number.
        if ((dirtyFlags & 0x5L) != 0) {
            // "skip" label followed by the remaining seconds, if known
            skipButtonText = "跳过" + (imageAndCountTimeDisplayTimeNotNull ? imageAndCountTimeDisplayTime : "");
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Installs the listener, or removes the handler when it is null.
            this.skipButton.setOnClickListener(skipClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.skipButton, skipButtonText);
            // The URL is passed as is, null when no response has been set.
            SimpleDraweeViewDataBinding.loadImages(this.adImage, imageAndCountTimePublicityImageUrl);
        }
    }

    public static SplashActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SplashActivityBinding(bindingComponent, view);
    }

    public static class SkipClickListener implements View.OnClickListener {
        private SplashActivity activity;

        /**
         * Returns null for a null activity so no handler is installed.
         */
        public SkipClickListener setActivity(SplashActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // Reports the click to VdsAgent, then calls the activity's skip method; the handler
            // depends on a non-null activity from setActivity.
            activity.skip(view);
        }
    }
}
