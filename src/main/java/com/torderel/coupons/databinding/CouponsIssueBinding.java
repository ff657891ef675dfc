/*
 * Binds the coupon-issue screen to a CouponIssueViewModel. Seven observable fields drive the icon,
 * banner, label, hint text and visibility, subtitle, and the background colour of the content
 * layout and title bar. Each field has its own dirty bit (0x1 to 0x40), with 0x80 for a new view
 * model and 0x100 for the initial bind, so a view is refreshed only when its own field, the model
 * or the whole binding has changed. Observable callbacks arrive through onFieldChange, which
 * dispatches on the local id given to updateRegistration, and executeBindings consumes all pending
 * flags in one pass.
 */
package com.torderel.coupons.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.torderel.coupons.viewmodel.CouponIssueViewModel;
import com.torderel.saturn.R;

public class CouponsIssueBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These four views have no binding expression and are found by id at the indexes given
        // here.
        sViewsWithIds.put(R.id.rl_top, 7);
        sViewsWithIds.put(R.id.rl_bottom, 8);
        sViewsWithIds.put(R.id.tv_tips, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }
    // views
    public final android.view.View divider;
    public final com.facebook.drawee.view.SimpleDraweeView ivBanner;
    private final android.widget.LinearLayout llContent;
    private final com.torderel.wallet.kits.widget.Titlebar titlebar;
    private final android.widget.TextView tvLabel;
    private final android.widget.TextView tvHint;
    private final com.facebook.drawee.view.SimpleDraweeView ivIcon;
    public final android.widget.RelativeLayout rlBottom;
    public final android.widget.RelativeLayout rlTop;
    public final android.widget.TextView tvSubtitle;
    public final android.widget.TextView tvTips;
    // variables
    private CouponIssueViewModel viewModel;
    // state: bits 0-6 observed fields, 0x80 viewModel, 0x100 initial bind
    private long mDirtyFlags = -1L;

    public CouponsIssueBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven observable slots, local ids 0 to 6, matching the cases in onFieldChange and the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 7);
        // 11 is the total view count. Indexes 0 to 6 are found by binding tag and have their tags
        // cleared below, while 7 to 10 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.divider = (android.view.View) bindings[10];
        this.ivBanner = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.ivBanner.setTag(null);
        this.llContent = (android.widget.LinearLayout) bindings[0];
        this.llContent.setTag(null);
        this.titlebar = (com.torderel.wallet.kits.widget.Titlebar) bindings[1];
        this.titlebar.setTag(null);
        this.tvLabel = (android.widget.TextView) bindings[2];
        this.tvLabel.setTag(null);
        this.tvHint = (android.widget.TextView) bindings[3];
        this.tvHint.setTag(null);
        this.ivIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.ivIcon.setTag(null);
        this.rlBottom = (android.widget.RelativeLayout) bindings[8];
        this.rlTop = (android.widget.RelativeLayout) bindings[7];
        this.tvSubtitle = (android.widget.TextView) bindings[6];
        this.tvSubtitle.setTag(null);
        this.tvTips = (android.widget.TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 falls inside every per-field mask below (0x181, 0x182 and so on), so this bit
            // alone refreshes all seven bindings.
            mDirtyFlags = 0x100L;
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
        switch (variableId) {
            case 44:
                setViewModel((CouponIssueViewModel) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CouponIssueViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80 likewise passes every mask, so a new model rereads all seven fields and moves
            // every registration onto it.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id tracks one view model field: 0 logo, 1 visible, 2 title, 3 color, 4
        // validityText, 5 leastCostText, 6 qrCodeUrl. The handler for id n ORs in the bit 1
        // shifted left by n.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImageUrl((android.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelVisible((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelLabel((android.databinding.ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelColor((android.databinding.ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelValidityText((android.databinding.ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelLeastCostText((android.databinding.ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelQrCodeUrl((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(android.databinding.ObservableField<String> ViewModelImageUrl, int fieldId) {
        // Each handler reacts only to fieldId 0 and returns false otherwise, leaving the flags
        // unchanged.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVisible(android.databinding.ObservableField<Boolean> ViewModelVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLabel(android.databinding.ObservableField<String> ViewModelLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelColor(android.databinding.ObservableField<String> ViewModelColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelValidityText(android.databinding.ObservableField<String> ViewModelValidityText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLeastCostText(android.databinding.ObservableField<String> ViewModelLeastCostText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelQrCodeUrl(android.databinding.ObservableField<String> ViewModelQrCodeUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelImageUrlGet = null;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelLabelGet = null;
        java.lang.String viewModelColorGet = null;
        java.lang.String viewModelValidityTextGet = null;
        java.lang.String viewModelLeastCostTextGet = null;
        java.lang.String viewModelQrCodeUrlGet = null;

        // Taking a snapshot and clearing it under the lock lets changes made during this pass land
        // in mDirtyFlags for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponIssueViewModel viewModel = this.viewModel;

        // 0x1ff is the union of all nine bits, and each block below adds 0x180 (model and initial
        // bind) to its field's own bit. For example, a colour change sets only 0x8, which matches
        // 0x188 but not 0x181 or 0x182, so only the colour is reread.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                android.databinding.ObservableField<String> viewModelImageUrl = null;
                if (viewModel != null) {
                    // read viewModel.logo
                    viewModelImageUrl = viewModel.logo;
                }
                // Registering a null field, as happens when there is no view model, removes the
                // listener for that slot.
                updateRegistration(0, viewModelImageUrl);
                if (viewModelImageUrl != null) {
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                android.databinding.ObservableField<Boolean> viewModelVisible = null;
                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.visible;
                }
                updateRegistration(1, viewModelVisible);
                // safeUnbox turns a null Boolean into false, so a missing model, field or value
                // hides tvHint with GONE rather than leaving it visible.
                boolean viewModelVisibleGet = android.databinding.DynamicUtil.safeUnbox(viewModelVisible != null ? viewModelVisible.get() : null);
                if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModelVisibleGet) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // read viewModel.visible ? View.VISIBLE : View.GONE
                viewModelVisibleViewVISIBLEViewGONE = viewModelVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Local id 2 tracks viewModel.title, which fills tvLabel.
            if ((dirtyFlags & 0x184L) != 0) {
                android.databinding.ObservableField<String> viewModelLabel = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelLabel = viewModel.title;
                }
                updateRegistration(2, viewModelLabel);
                if (viewModelLabel != null) {
                    viewModelLabelGet = viewModelLabel.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                android.databinding.ObservableField<String> viewModelColor = null;
                if (viewModel != null) {
                    // read viewModel.color
                    viewModelColor = viewModel.color;
                }
                updateRegistration(3, viewModelColor);
                if (viewModelColor != null) {
                    viewModelColorGet = viewModelColor.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                android.databinding.ObservableField<String> viewModelValidityText = null;
                if (viewModel != null) {
                    // read viewModel.validityText
                    viewModelValidityText = viewModel.validityText;
                }
                updateRegistration(4, viewModelValidityText);
                if (viewModelValidityText != null) {
                    viewModelValidityTextGet = viewModelValidityText.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                android.databinding.ObservableField<String> viewModelLeastCostText = null;
                if (viewModel != null) {
                    // read viewModel.leastCostText
                    viewModelLeastCostText = viewModel.leastCostText;
                }
                updateRegistration(5, viewModelLeastCostText);
                if (viewModelLeastCostText != null) {
                    viewModelLeastCostTextGet = viewModelLeastCostText.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                android.databinding.ObservableField<String> viewModelQrCodeUrl = null;
                if (viewModel != null) {
                    // read viewModel.qrCodeUrl
                    viewModelQrCodeUrl = viewModel.qrCodeUrl;
                }
                updateRegistration(6, viewModelQrCodeUrl);
                if (viewModelQrCodeUrl != null) {
                    viewModelQrCodeUrlGet = viewModelQrCodeUrl.get();
                }
            }
        }
        // The banner image is driven by qrCodeUrl, while the icon further down uses logo.
        if ((dirtyFlags & 0x1c0L) != 0) {
            com.torderel.storevalue.BindingAdapters.setImageUri(this.ivBanner, viewModelQrCodeUrlGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The same colour string is applied to both the content layout and the title bar, so
            // the two change together.
            com.torderel.coupons.CouponBindingAdapters.setBackgroundColorFromString(this.llContent, viewModelColorGet);
            com.torderel.coupons.CouponBindingAdapters.setBackgroundColorFromString(this.titlebar, viewModelColorGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, viewModelLabelGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, viewModelLeastCostTextGet);
        }
        // tvHint takes its text from leastCostText and its visibility from visible, set under
        // separate masks, so one can change without the other.
        if ((dirtyFlags & 0x182L) != 0) {
            this.tvHint.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            com.torderel.storevalue.BindingAdapters.setImageUri(this.ivIcon, viewModelImageUrlGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, viewModelValidityTextGet);
        }
    }
    public static CouponsIssueBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this exact layout tag makes bind throw a RuntimeException that includes
        // the tag it found.
        if (!"layout/activity_coupons_issue_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponsIssueBinding(bindingComponent, view);
    }
}
