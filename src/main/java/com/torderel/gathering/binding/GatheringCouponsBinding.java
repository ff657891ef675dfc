/*
 * Binds a CouponViewModel's observable fields to the views of a coupon screen: texts,
 * visibilities, text colors, a checkbox, an icon drawable and the submit button's enabled and
 * visible state. The constructor looks up every view once, from the layout's binding tags and the
 * id table. Changes come in through setViewModel and the onFieldChange handlers, which mark bits
 * in mDirtyFlags under a lock and let a rebind be scheduled. executeBindings then takes and clears
 * those bits, reads only the view-model fields whose bits are set, re-registers listeners on them,
 * and writes the affected views. Within a pass, higher bits in a local copy of the flags record
 * which side of each condition was taken, so dependent values such as the coupon rule text or the
 * divider visibility are read only when they can show. bind attaches to an existing root view and
 * rejects a view whose tag does not name this layout.
 */
package com.torderel.gathering.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import com.torderel.core.widget.AmountFormatter;
import com.torderel.gathering.io.model.CalcPrivilegeDetailResponse;
import com.torderel.gathering.viewmodel.CouponViewModel;
import com.torderel.saturn.R;

/**
 * Holds the view references, the current view model and the dirty-bit state for one inflated
 * screen; all rebinding goes through the ViewDataBinding base class.
 */
public class GatheringCouponsBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings resolves only views that belong directly to this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have an id but no binding expression to slots 27 to 31 of the
     * bindings array, after slots 0 to 26, which hold the tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 27);
        sViewsWithIds.put(R.id.toolbar_title, 28);
        sViewsWithIds.put(R.id.toolbar_right_title, 29);
        sViewsWithIds.put(R.id.et_phone_number, 30);
        sViewsWithIds.put(R.id.iv_icon, 31);
    }

    /**
     * Public fields give callers direct access to views, including those looked up only by id,
     * such as the toolbar and the phone-number field, which no expression writes.
     */
    public final android.widget.Button submitButton;
    public final android.widget.CheckBox checkBox;
    public final android.widget.EditText phoneNumberEdit;
    public final android.widget.ImageView topIcon;
    public final com.facebook.drawee.view.SimpleDraweeView iconImage;
    public final android.widget.LinearLayout couponLayout;
    public final android.widget.LinearLayout noCouponLayout;
    public final android.widget.LinearLayout agreementLayout;
    public final android.widget.LinearLayout emptyLayout;
    /**
     * The mboundView fields are bound views that have no id, so they are private and reachable
     * only through this binding; the number is their slot in the bindings array.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View mboundView16;
    private final android.view.View mboundView20;
    private final android.widget.RelativeLayout mboundView23;
    private final android.widget.TextView mboundView24;
    private final android.widget.TextView mboundView25;
    public final android.widget.RelativeLayout discountLayout;
    public final android.widget.RelativeLayout phoneLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView rightTitleText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView balanceText;
    public final android.widget.TextView totalText;
    public final android.widget.TextView dpTotalText;
    public final android.widget.TextView couponRuleText;
    public final android.widget.TextView couponText;
    public final android.widget.TextView integralText;
    public final android.widget.TextView minusBonusText;
    public final android.widget.TextView memberNameText;
    public final android.widget.TextView mobileText;
    public final android.widget.TextView memberDiscountText;
    public final android.widget.TextView discountTitleText;
    public final android.widget.TextView memberMinusText;
    /**
     * Written only by setViewModel and read once at the start of each executeBindings pass into a
     * local, so one pass sees one view model throughout.
     */
    private CouponViewModel mViewModel;
    // One bit per observed field and per variable, plus bits for evaluated conditions
    private long mDirtyFlags = -1L;

    /**
     * Resolves every view from the root in one walk and then schedules a full first bind; callers
     * get instances through bind.
     */
    public GatheringCouponsBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the number of observable slots, 0 to 17, which matches the cases handled in
        // onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 18);
        // 32 is the size of the bindings array: 27 tagged views in slots 0 to 26 plus the five
        // id-only views in slots 27 to 31.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.submitButton = (android.widget.Button) bindings[26];
        // Clearing the tag removes the binding marker the layout put on the view, so the view's
        // tag is free for other use after lookup.
        this.submitButton.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[14];
        this.checkBox.setTag(null);
        // Views taken from sViewsWithIds carry no binding marker, so they are stored without
        // resetting the tag.
        this.phoneNumberEdit = (android.widget.EditText) bindings[30];
        this.topIcon = (android.widget.ImageView) bindings[1];
        this.topIcon.setTag(null);
        this.iconImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[31];
        this.couponLayout = (android.widget.LinearLayout) bindings[19];
        this.couponLayout.setTag(null);
        this.noCouponLayout = (android.widget.LinearLayout) bindings[15];
        this.noCouponLayout.setTag(null);
        this.agreementLayout = (android.widget.LinearLayout) bindings[3];
        this.agreementLayout.setTag(null);
        this.emptyLayout = (android.widget.LinearLayout) bindings[9];
        this.emptyLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView20 = (android.view.View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView23 = (android.widget.RelativeLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.discountLayout = (android.widget.RelativeLayout) bindings[2];
        this.discountLayout.setTag(null);
        this.phoneLayout = (android.widget.RelativeLayout) bindings[4];
        this.phoneLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[27];
        this.rightTitleText = (android.widget.TextView) bindings[29];
        this.titleText = (android.widget.TextView) bindings[28];
        this.balanceText = (android.widget.TextView) bindings[8];
        this.balanceText.setTag(null);
        this.totalText = (android.widget.TextView) bindings[17];
        this.totalText.setTag(null);
        this.dpTotalText = (android.widget.TextView) bindings[18];
        this.dpTotalText.setTag(null);
        this.couponRuleText = (android.widget.TextView) bindings[21];
        this.couponRuleText.setTag(null);
        this.couponText = (android.widget.TextView) bindings[22];
        this.couponText.setTag(null);
        this.integralText = (android.widget.TextView) bindings[12];
        this.integralText.setTag(null);
        this.minusBonusText = (android.widget.TextView) bindings[13];
        this.minusBonusText.setTag(null);
        this.memberNameText = (android.widget.TextView) bindings[5];
        this.memberNameText.setTag(null);
        this.mobileText = (android.widget.TextView) bindings[7];
        this.mobileText.setTag(null);
        this.memberDiscountText = (android.widget.TextView) bindings[6];
        this.memberDiscountText.setTag(null);
        this.discountTitleText = (android.widget.TextView) bindings[10];
        this.discountTitleText.setTag(null);
        this.memberMinusText = (android.widget.TextView) bindings[11];
        this.memberMinusText.setTag(null);
        // Marks the root view so that this binding can be found from it again.
        setRootTag(root);
        // Sets the flags to the full-invalidate bit before any view model is set, so the first
        // pass writes every bound view with default values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80000 is bit 19. Every section mask in executeBindings includes it, so this bit
            // alone makes every section run. Any other pending bits are dropped here because they
            // add nothing to a full pass.
            mDirtyFlags = 0x80000L;
        }
        // Asks the base class to run executeBindings later rather than writing views here on the
        // calling thread.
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
        switch (variableId) {
            case 44 :
                setViewModel((CouponViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Stores the view model before setting its bit, so a pass started by this bit reads the new
     * model. Bit 0x40000 is in every section mask, so a new model causes every field to be read
     * again. updateRegistration then moves each listener slot to the new model's fields. Passing
     * null makes the next pass write default values.
     */
    public void setViewModel(CouponViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        // Reports the change of variable 44 to any listeners on this binding before the rebind is
        // requested.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTotalChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onAgreeChanged((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onCheckedChanged((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onPhoneVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onMemberDiscountChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onMinusChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onDiscountVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onSubmitEnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 8 :
                return onDiscountTitleChanged((ObservableField<String>) object, fieldId);
            case 9 :
                return onCouponRuleChanged((ObservableField<Boolean>) object, fieldId);
            case 10 :
                return onMemberDetailChanged((ObservableField<CalcPrivilegeDetailResponse.PrivilegeDetail>) object, fieldId);
            case 11 :
                return onHintVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 12 :
                return onDpDetailChanged((ObservableField<CalcPrivilegeDetailResponse.PrivilegeDetail>) object, fieldId);
            case 13 :
                return onCouponDetailChanged((ObservableField<CalcPrivilegeDetailResponse.PrivilegeDetail>) object, fieldId);
            case 14 :
                return onAgreementChanged((ObservableField<Boolean>) object, fieldId);
            case 15 :
                return onCouponIconChanged((ObservableField<Boolean>) object, fieldId);
            case 16 :
                return onListVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 17 :
                return onBalanceVisibleChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 watches viewModel.vipDesc and sets bit 0x1, which rewrites totalText. Only fieldId 0,
     * the whole-value change that ObservableField reports from set, is handled; other ids return
     * false and leave the flags unchanged.
     */
    private boolean onTotalChanged(ObservableField<String> total, int fieldId) {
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
    /**
     * Slot 1 watches viewModel.vipCouponSelected (bit 0x2). It feeds noCouponLayout, the
     * mboundView20 divider and, through the combined selection, mboundView23.
     */
    private boolean onAgreeChanged(ObservableField<Boolean> agree, int fieldId) {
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
    /**
     * Slot 2 watches viewModel.useBonus (bit 0x4). It drives the checkbox state and the colors of
     * integralText and minusBonusText.
     */
    private boolean onCheckedChanged(ObservableField<Boolean> checked, int fieldId) {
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
    /**
     * Slot 3 watches viewModel.usable (bit 0x8). It shows phoneLayout when true and
     * agreementLayout when false.
     */
    private boolean onPhoneVisibleChanged(ObservableField<Boolean> phoneVisible, int fieldId) {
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
    /**
     * Slot 4 watches viewModel.couponLabel (bit 0x10), whose value goes straight into
     * memberDiscountText.
     */
    private boolean onMemberDiscountChanged(ObservableField<String> memberDiscount, int fieldId) {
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
    /**
     * Slot 5 watches viewModel.discountText (bit 0x20), shown after the minus prefix in
     * mboundView24.
     */
    private boolean onMinusChanged(ObservableField<String> minus, int fieldId) {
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
    /**
     * Slot 6 watches viewModel.couponVisible (bit 0x40), which controls whether discountLayout is
     * visible.
     */
    private boolean onDiscountVisibleChanged(ObservableField<Boolean> discountVisible, int fieldId) {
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
    /**
     * Slot 7 watches viewModel.discountEnough (bit 0x80), which enables or disables the submit
     * button without hiding it.
     */
    private boolean onSubmitEnabledChanged(ObservableField<Boolean> submitEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 watches viewModel.discountRate (bit 0x100), which becomes discountTitleText with a
     * resource suffix.
     */
    private boolean onDiscountTitleChanged(ObservableField<String> discountTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9 watches viewModel.discountCoupon (bit 0x200). It chooses whether couponRuleText shows
     * the coupon title or the built rule text.
     */
    private boolean onCouponRuleChanged(ObservableField<Boolean> couponRule, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10 watches the field returned by viewModel.getCouponDetail() (bit 0x400). It supplies
     * all six member texts: balance, integral, minus bonus, name, mobile and member minus.
     */
    private boolean onMemberDetailChanged(ObservableField<CalcPrivilegeDetailResponse.PrivilegeDetail> memberDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 11 watches viewModel.amountExceeded (bit 0x800), which controls whether mboundView25 is
     * visible.
     */
    private boolean onHintVisibleChanged(ObservableField<Boolean> hintVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 12 watches the field returned by viewModel.getVipDetail() (bit 0x1000), whose
     * dpTotalAmount feeds dpTotalText.
     */
    private boolean onDpDetailChanged(ObservableField<CalcPrivilegeDetailResponse.PrivilegeDetail> dpDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 13 watches the field returned by viewModel.getDiscountDetail() (bit 0x2000). It feeds
     * couponText and, through the 0xc2200 mask, couponRuleText.
     */
    private boolean onCouponDetailChanged(ObservableField<CalcPrivilegeDetailResponse.PrivilegeDetail> couponDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 14 watches viewModel.payEnough (bit 0x4000), which shows or hides the submit button.
     */
    private boolean onAgreementChanged(ObservableField<Boolean> agreement, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 15 watches viewModel.loading (bit 0x8000), which switches topIcon between two
     * drawables.
     */
    private boolean onCouponIconChanged(ObservableField<Boolean> couponIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 16 watches viewModel.discountSelected (bit 0x10000). It drives couponLayout and is the
     * first term of the combined selection that shows mboundView23.
     */
    private boolean onListVisibleChanged(ObservableField<Boolean> listVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 17 watches viewModel.couponSelected (bit 0x20000). It drives emptyLayout and
     * mboundView16, and it is the fallback term for the divider and for mboundView23.
     */
    private boolean onBalanceVisibleChanged(ObservableField<Boolean> balanceVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy so that bits above 0x80000, which record condition outcomes, never
        // reach the shared field.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a field that changes while this pass runs sets a fresh
            // bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        int viewModelCouponVisibleVisibility = 0;
        String viewModelMemberName = null;
        ObservableField<String> viewModelTotal = null;
        int viewModelNotUsableVisibility = 0;
        ObservableField<Boolean> viewModelVipCouponSelected = null;
        String viewModelMobile = null;
        // Read once; with a null view model every field local stays null, booleans unbox to false
        // and texts fall back to defaults.
        CouponViewModel viewModel = mViewModel;
        int viewModelVipCouponSelectedVisibility = 0;
        boolean viewModelVipCouponSelectedGet = false;
        ObservableField<CalcPrivilegeDetailResponse.PrivilegeDetail> viewModelCouponDetail = null;
        String viewModelMinusText = null;
        int viewModelMinusBonusColor = 0;
        int viewModelUsableVisibility = 0;
        int viewModelIntegralColor = 0;
        String viewModelCouponLabelGet = null;
        boolean viewModelUseBonusGet = false;
        CalcPrivilegeDetailResponse.PrivilegeDetail viewModelCouponDetailGet = null;
        String viewModelDpTotalText = null;
        String viewModelBalanceText = null;
        boolean viewModelShowCouponTitleGet = false;
        boolean viewModelDiscountSelectedGet = false;
        Drawable viewModelLoadingDrawable = null;
        String viewModelMemberMinusText = null;
        String viewModelDiscountRateText = null;
        String viewModelCouponTotalText = null;
        String viewModelTotalGet = null;
        String viewModelMinusBonusText = null;
        int viewModelAmountExceededVisibility = 0;
        boolean viewModelDiscountEnoughGet = false;
        Boolean viewModelCouponSelectedValue = null;
        Boolean viewModelVipCouponSelectedValue = null;
        int viewModelDiscountSelectedVisibility = 0;
        String viewModelIntegralText = null;
        int viewModelPayEnoughVisibility = 0;
        ObservableField<Boolean> viewModelCouponSelected = null;
        boolean viewModelCouponSelectedGet = false;
        int viewModelCouponSelectedVisibility = 0;

        // 0xfffff covers bits 0 to 19, the field, view-model and invalidate bits. When none is
        // set, only the condition-driven sections further down can run.
        if ((dirtyFlags & 0xfffffL) != 0) {
            if ((dirtyFlags & 0xc0001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.vipDesc
                    viewModelTotal = viewModel.vipDesc;
                }
                // Moves listener slot 0 to the current vipDesc field, or clears it when the field
                // is null, so later set calls on it reach onTotalChanged.
                updateRegistration(0, viewModelTotal);
                if (viewModelTotal != null) {
                    // read viewModel.vipDesc.get()
                    viewModelTotalGet = viewModelTotal.get();
                }
            }
            if ((dirtyFlags & 0xe0002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.vipCouponSelected
                    viewModelVipCouponSelected = viewModel.vipCouponSelected;
                }
                updateRegistration(1, viewModelVipCouponSelected);
                if (viewModelVipCouponSelected != null) {
                    // read viewModel.vipCouponSelected.get()
                    viewModelVipCouponSelectedValue = viewModelVipCouponSelected.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing field or missing value
                // reads as not selected.
                viewModelVipCouponSelectedGet = DynamicUtil.safeUnbox(viewModelVipCouponSelectedValue);
                if ((dirtyFlags & 0xc0002L) != 0) {
                    if (viewModelVipCouponSelectedGet) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0xe0002L) != 0) {
                    if (viewModelVipCouponSelectedGet) {
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        // When vipCouponSelected is false, bit 0x4000000000000 is set. Later in
                        // this pass it causes couponSelected to be read for the divider, which
                        // falls back to couponSelected visibility in that case.
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
                if ((dirtyFlags & 0xc0002L) != 0) {
                    // read viewModel.vipCouponSelected.get() ? View.VISIBLE : View.GONE
                    viewModelVipCouponSelectedVisibility = viewModelVipCouponSelectedGet ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                ObservableField<Boolean> viewModelUseBonus = null;
                if (viewModel != null) {
                    // read viewModel.useBonus
                    viewModelUseBonus = viewModel.useBonus;
                }
                updateRegistration(2, viewModelUseBonus);
                // The same null-to-false rule applies: no view model, no field or a null value all
                // leave the checkbox unchecked and pick the invalid colors.
                viewModelUseBonusGet = DynamicUtil.safeUnbox(viewModelUseBonus != null ? viewModelUseBonus.get() : null);
                if ((dirtyFlags & 0xc0004L) != 0) {
                    if (viewModelUseBonusGet) {
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                // read viewModel.useBonus.get() ? @color/coupons_subtitle : @color/coupons_invalid
                viewModelMinusBonusColor = viewModelUseBonusGet ? getColorFromResource(minusBonusText, R.color.coupons_subtitle)
                        : getColorFromResource(minusBonusText, R.color.coupons_invalid);
                viewModelIntegralColor = viewModelUseBonusGet ? getColorFromResource(integralText, R.color.coupons_subtitle)
                        : getColorFromResource(integralText, R.color.coupons_invalid);
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                ObservableField<Boolean> viewModelUsable = null;
                if (viewModel != null) {
                    // read viewModel.usable
                    viewModelUsable = viewModel.usable;
                }
                updateRegistration(3, viewModelUsable);
                boolean viewModelUsableGet = DynamicUtil.safeUnbox(viewModelUsable != null ? viewModelUsable.get() : null);
                if ((dirtyFlags & 0xc0008L) != 0) {
                    if (viewModelUsableGet) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                // The two layouts are exclusive. For example, usable true gives phoneLayout
                // VISIBLE and agreementLayout GONE, and false gives the reverse.
                boolean viewModelNotUsable = !viewModelUsableGet;
                // read viewModel.usable.get() ? View.VISIBLE : View.GONE
                viewModelUsableVisibility = viewModelUsableGet ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0xc0008L) != 0) {
                    if (viewModelNotUsable) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // read (!viewModel.usable.get()) ? View.VISIBLE : View.GONE
                viewModelNotUsableVisibility = viewModelNotUsable ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                ObservableField<String> viewModelCouponLabel = null;
                if (viewModel != null) {
                    // read viewModel.couponLabel
                    viewModelCouponLabel = viewModel.couponLabel;
                }
                updateRegistration(4, viewModelCouponLabel);
                if (viewModelCouponLabel != null) {
                    // read viewModel.couponLabel.get()
                    viewModelCouponLabelGet = viewModelCouponLabel.get();
                }
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                ObservableField<String> viewModelMinus = null;
                if (viewModel != null) {
                    // read viewModel.discountText
                    viewModelMinus = viewModel.discountText;
                }
                updateRegistration(5, viewModelMinus);
                String viewModelMinusGet = viewModelMinus != null ? viewModelMinus.get() : null;
                // read @string/minus + viewModel.discountText.get()
                viewModelMinusText = mboundView24.getResources().getString(R.string.minus) + viewModelMinusGet;
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                ObservableField<Boolean> viewModelCouponVisible = null;
                if (viewModel != null) {
                    // read viewModel.couponVisible
                    viewModelCouponVisible = viewModel.couponVisible;
                }
                updateRegistration(6, viewModelCouponVisible);
                boolean viewModelCouponVisibleGet = DynamicUtil.safeUnbox(viewModelCouponVisible != null ? viewModelCouponVisible.get() : null);
                if ((dirtyFlags & 0xc0040L) != 0) {
                    if (viewModelCouponVisibleGet) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // read viewModel.couponVisible.get() ? View.VISIBLE : View.GONE
                viewModelCouponVisibleVisibility = viewModelCouponVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                ObservableField<Boolean> viewModelDiscountEnough = null;
                if (viewModel != null) {
                    // read viewModel.discountEnough
                    viewModelDiscountEnough = viewModel.discountEnough;
                }
                updateRegistration(7, viewModelDiscountEnough);
                viewModelDiscountEnoughGet = DynamicUtil.safeUnbox(viewModelDiscountEnough != null ? viewModelDiscountEnough.get() : null);
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                ObservableField<String> viewModelDiscountRate = null;
                if (viewModel != null) {
                    // read viewModel.discountRate
                    viewModelDiscountRate = viewModel.discountRate;
                }
                updateRegistration(8, viewModelDiscountRate);
                // read viewModel.discountRate.get() + @string/gathering_discount
                viewModelDiscountRateText = (viewModelDiscountRate != null ? viewModelDiscountRate.get() : null)
                        + discountTitleText.getResources().getString(R.string.gathering_discount);
            }
            // The mask joins bit 0x200 with the couponDetail bit 0x2000, so a change to either
            // refreshes the choice between title and rule.
            if ((dirtyFlags & 0xc2200L) != 0) {
                ObservableField<Boolean> viewModelShowCouponTitle = null;
                if (viewModel != null) {
                    // read viewModel.discountCoupon
                    viewModelShowCouponTitle = viewModel.discountCoupon;
                }
                updateRegistration(9, viewModelShowCouponTitle);
                viewModelShowCouponTitleGet = DynamicUtil.safeUnbox(viewModelShowCouponTitle != null ? viewModelShowCouponTitle.get() : null);
                if ((dirtyFlags & 0xc2200L) != 0) {
                    if (viewModelShowCouponTitleGet) {
                        // Bit 0x200000 means the title is needed and 0x100000 means the rule is
                        // needed. Only the matching one is built below.
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                ObservableField<CalcPrivilegeDetailResponse.PrivilegeDetail> viewModelMemberDetail = null;
                if (viewModel != null) {
                    // read viewModel.memberDetail
                    viewModelMemberDetail = viewModel.getCouponDetail();
                }
                updateRegistration(10, viewModelMemberDetail);
                CalcPrivilegeDetailResponse.PrivilegeDetail viewModelMemberDetailGet = null;
                if (viewModelMemberDetail != null) {
                    // read viewModel.memberDetail.get()
                    viewModelMemberDetailGet = viewModelMemberDetail.get();
                }
                long memberBonus = 0L;
                long memberBonusAmount = 0L;
                long memberBalance = 0L;
                long memberUseBonus = 0L;
                long memberTotalAmount = 0L;
                // With a null detail every amount stays 0 and the name and mobile stay null, so
                // the formatted strings are built from zeros.
                if (viewModelMemberDetailGet != null) {
                    viewModelMemberName = viewModelMemberDetailGet.memberName;
                    memberBonus = viewModelMemberDetailGet.bonus;
                    viewModelMobile = viewModelMemberDetailGet.mobile;
                    memberBonusAmount = viewModelMemberDetailGet.bonusAmount;
                    memberBalance = viewModelMemberDetailGet.balance;
                    memberUseBonus = viewModelMemberDetailGet.useBonus;
                    memberTotalAmount = viewModelMemberDetailGet.memberTotalAmount;
                }
                // The bonus amount and the balance go through the formatter, while the bonus and
                // useBonus counts are used as raw longs.
                String bonusAmountString = AmountFormatter.format(memberBonusAmount);
                String balanceString = AmountFormatter.format(memberBalance);
                // read useBonus + @string/integral
                viewModelIntegralText = memberUseBonus + integralText.getResources().getString(R.string.integral);
                // read @string/minus + bonusAmount
                viewModelMinusBonusText = minusBonusText.getResources().getString(R.string.minus) + bonusAmountString;
                // The balance text is built in this order: balances label, formatted balance,
                // empty_string, split_vertical, empty_string, integrals label, then the raw bonus
                // count. Only the balance goes through AmountFormatter.format. bonus here and useBonus
                // in integralText are appended as plain longs, so 300 shows as 300 followed by the
                // label.
                String balanceWithAmount = balanceText.getResources().getString(R.string.balances) + balanceString;
                // The difference is not clamped, so a bonusAmount larger than memberTotalAmount
                // passes a negative number to AmountFormatter.format. Example: memberTotalAmount 5000
                // and bonusAmount 1200 format 3800.
                String memberMinusAmountString = AmountFormatter.format(memberTotalAmount - memberBonusAmount);
                // The balance text is built step by step. The same resource lookup on balanceText
                // is used for each separator, so all parts come from one view's resources.
                String balanceWithSpace = balanceWithAmount + balanceText.getResources().getString(R.string.empty_string);
                // read @string/minus + (memberTotalAmount - bonusAmount)
                viewModelMemberMinusText = memberMinusText.getResources().getString(R.string.minus) + memberMinusAmountString;
                String balanceWithSplit = balanceWithSpace + balanceText.getResources().getString(R.string.split_vertical);
                String balanceWithSplitSpace = balanceWithSplit + balanceText.getResources().getString(R.string.empty_string);
                String balanceWithIntegrals = balanceWithSplitSpace + balanceText.getResources().getString(R.string.integrals);
                // read @string/balances + balance + " | " + @string/integrals + bonus
                viewModelBalanceText = balanceWithIntegrals + memberBonus;
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                ObservableField<Boolean> viewModelAmountExceeded = null;
                if (viewModel != null) {
                    // read viewModel.amountExceeded
                    viewModelAmountExceeded = viewModel.amountExceeded;
                }
                updateRegistration(11, viewModelAmountExceeded);
                boolean viewModelAmountExceededGet = DynamicUtil.safeUnbox(viewModelAmountExceeded != null ? viewModelAmountExceeded.get() : null);
                if ((dirtyFlags & 0xc0800L) != 0) {
                    if (viewModelAmountExceededGet) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                // read viewModel.amountExceeded.get() ? View.VISIBLE : View.GONE
                viewModelAmountExceededVisibility = viewModelAmountExceededGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                ObservableField<CalcPrivilegeDetailResponse.PrivilegeDetail> viewModelDpDetail = null;
                if (viewModel != null) {
                    // read viewModel.dpDetail
                    viewModelDpDetail = viewModel.getVipDetail();
                }
                updateRegistration(12, viewModelDpDetail);
                CalcPrivilegeDetailResponse.PrivilegeDetail viewModelDpDetailGet = null;
                if (viewModelDpDetail != null) {
                    // read viewModel.dpDetail.get()
                    viewModelDpDetailGet = viewModelDpDetail.get();
                }
                // A null vip detail formats 0 instead, so dpTotalText still shows the minus prefix
                // followed by the formatted zero.
                String dpTotalAmountString = AmountFormatter.format(viewModelDpDetailGet != null ? viewModelDpDetailGet.dpTotalAmount : 0L);
                // read @string/minus + dpTotalAmount
                viewModelDpTotalText = dpTotalText.getResources().getString(R.string.minus) + dpTotalAmountString;
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.couponDetail
                    viewModelCouponDetail = viewModel.getDiscountDetail();
                } else {
                    // Setting null here, rather than keeping an earlier value, clears slot 13's
                    // registration when there is no view model.
                    viewModelCouponDetail = null;
                }
                updateRegistration(13, viewModelCouponDetail);
                if (viewModelCouponDetail != null) {
                    // read viewModel.couponDetail.get()
                    viewModelCouponDetailGet = viewModelCouponDetail.get();
                }
                // A null detail formats 0, matching the vip detail case.
                String couponTotalAmountString = AmountFormatter.format(viewModelCouponDetailGet != null ? viewModelCouponDetailGet.couponTotalAmount : 0L);
                // read @string/minus + couponTotalAmount
                viewModelCouponTotalText = couponText.getResources().getString(R.string.minus) + couponTotalAmountString;
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                ObservableField<Boolean> viewModelPayEnough = null;
                if (viewModel != null) {
                    // read viewModel.payEnough
                    viewModelPayEnough = viewModel.payEnough;
                }
                updateRegistration(14, viewModelPayEnough);
                boolean viewModelPayEnoughGet = DynamicUtil.safeUnbox(viewModelPayEnough != null ? viewModelPayEnough.get() : null);
                if ((dirtyFlags & 0xc4000L) != 0) {
                    if (viewModelPayEnoughGet) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                // read viewModel.payEnough.get() ? View.VISIBLE : View.GONE
                viewModelPayEnoughVisibility = viewModelPayEnoughGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                ObservableField<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                updateRegistration(15, viewModelLoading);
                boolean viewModelLoadingGet = DynamicUtil.safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null);
                if ((dirtyFlags & 0xc8000L) != 0) {
                    if (viewModelLoadingGet) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // read viewModel.loading.get() ? R.drawable.ic_top_close : R.drawable.ic_scan
                viewModelLoadingDrawable = viewModelLoadingGet ? getDrawableFromResource(topIcon, R.drawable.ic_top_close)
                        : getDrawableFromResource(topIcon, R.drawable.ic_scan);
            }
            if ((dirtyFlags & 0xf0002L) != 0) {
                ObservableField<Boolean> viewModelDiscountSelected = null;
                if (viewModel != null) {
                    // read viewModel.discountSelected
                    viewModelDiscountSelected = viewModel.discountSelected;
                }
                updateRegistration(16, viewModelDiscountSelected);
                // This value is the first term of the combined selection "discount or vip or
                // coupon" used for mboundView23.
                viewModelDiscountSelectedGet = DynamicUtil.safeUnbox(viewModelDiscountSelected != null ? viewModelDiscountSelected.get() : null);
                if ((dirtyFlags & 0xd0000L) != 0) {
                    if (viewModelDiscountSelectedGet) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0xf0002L) != 0) {
                    if (viewModelDiscountSelectedGet) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        // A false discountSelected sets bit 0x10000000000. That bit makes the
                        // section after this block read vipCouponSelected, because the OR then
                        // depends on it.
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                if ((dirtyFlags & 0xd0000L) != 0) {
                    // read viewModel.discountSelected.get() ? View.VISIBLE : View.GONE
                    viewModelDiscountSelectedVisibility = viewModelDiscountSelectedGet ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0xe0000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.couponSelected
                    viewModelCouponSelected = viewModel.couponSelected;
                }
                updateRegistration(17, viewModelCouponSelected);
                if (viewModelCouponSelected != null) {
                    // read viewModel.couponSelected.get()
                    viewModelCouponSelectedValue = viewModelCouponSelected.get();
                }
                viewModelCouponSelectedGet = DynamicUtil.safeUnbox(viewModelCouponSelectedValue);
                // The mask also includes 0x4000000000000, set when vipCouponSelected is false,
                // which is the case where couponSelected decides the divider.
                if ((dirtyFlags & 0x40000000e0000L) != 0) {
                    if (viewModelCouponSelectedGet) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                // read viewModel.couponSelected.get() ? View.VISIBLE : View.GONE
                viewModelCouponSelectedVisibility = viewModelCouponSelectedGet ? View.VISIBLE : View.GONE;
            }
        }
        // vipCouponSelected is needed again when discountSelected is false
        if ((dirtyFlags & 0x10000000000L) != 0) {
            // This is needed because only bit 16 may have changed. For example, if
            // discountSelected flips to false, the vipCouponSelected section above did not run and
            // its value is still the default false. This read supplies the real value before the
            // OR below.
            if (viewModel != null) {
                viewModelVipCouponSelected = viewModel.vipCouponSelected;
            }
            updateRegistration(1, viewModelVipCouponSelected);
            // If the field is null, the value read earlier in this pass is used. That value is
            // null when that section did not run, which unboxes to false.
            viewModelVipCouponSelectedGet = DynamicUtil.safeUnbox(viewModelVipCouponSelected != null ? viewModelVipCouponSelected.get() : viewModelVipCouponSelectedValue);
            if ((dirtyFlags & 0xc0002L) != 0) {
                if (viewModelVipCouponSelectedGet) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0xe0002L) != 0) {
                if (viewModelVipCouponSelectedGet) {
                    dirtyFlags |= 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000L;
                }
            }
        }
        String viewModelCouponRule = null;
        String viewModelCouponTitle = null;
        // Runs only when the discountCoupon choice above set one of its two condition bits, so the
        // detail is fetched just for the text that will show.
        if ((dirtyFlags & 0x300000L) != 0) {
            if (viewModel != null) {
                viewModelCouponDetail = viewModel.getDiscountDetail();
            }
            updateRegistration(13, viewModelCouponDetail);
            if (viewModelCouponDetail != null) {
                viewModelCouponDetailGet = viewModelCouponDetail.get();
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                long couponReduceAmount;
                long couponLeastAmount;
                if (viewModelCouponDetailGet != null) {
                    couponReduceAmount = viewModelCouponDetailGet.couponReduceAmount;
                    couponLeastAmount = viewModelCouponDetailGet.couponLeastAmount;
                } else {
                    couponLeastAmount = 0L;
                    couponReduceAmount = 0L;
                }
                String couponReduceString = AmountFormatter.format(couponReduceAmount);
                String couponLeastString = AmountFormatter.format(couponLeastAmount);
                // The rule text is built as formatted reduce amount, coupon_left, formatted least
                // amount, then coupon_right. For example, reduce 500 and least 3000 give
                // format(500), coupon_left, format(3000), coupon_right in that order.
                String couponRuleStart = couponReduceString + couponRuleText.getResources().getString(R.string.coupon_left);
                String couponRuleWithLeast = couponRuleStart + couponLeastString;
                // read reduceAmount + @string/coupon_left + leastAmount + @string/coupon_right
                viewModelCouponRule = couponRuleWithLeast + couponRuleText.getResources().getString(R.string.coupon_right);
            }
            // The title is taken only when bit 0x200000 is set and a detail exists; otherwise it
            // stays null.
            viewModelCouponTitle = (dirtyFlags & 0x200000L) != 0 && viewModelCouponDetailGet != null ? viewModelCouponDetailGet.couponTitle : null;
        }
        // read viewModel.discountCoupon.get() ? couponTitle : coupon rule
        String viewModelCouponRuleText = (dirtyFlags & 0xc2200L) != 0 ? !viewModelShowCouponTitleGet ? viewModelCouponRule : viewModelCouponTitle : null;
        // Holds discountSelected OR vipCouponSelected; false whenever the combined mask is clean.
        boolean viewModelDiscountOrVipSelected;
        if ((dirtyFlags & 0xf0002L) != 0) {
            // This short-circuits. A true discountSelected settles the OR without looking at
            // vipCouponSelected.
            if (viewModelDiscountSelectedGet) {
                viewModelDiscountOrVipSelected = true;
            } else {
                viewModelDiscountOrVipSelected = viewModelVipCouponSelectedGet;
            }
            if ((dirtyFlags & 0xf0002L) != 0) {
                if (viewModelDiscountOrVipSelected) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    // A false OR sets bit 0x400000000. That bit makes the next block read
                    // couponSelected, because it becomes the deciding term.
                    dirtyFlags |= 0x400000000L;
                }
            }
        } else {
            viewModelDiscountOrVipSelected = false;
        }
        // couponSelected is needed again when neither discount nor vip coupon is selected
        if ((dirtyFlags & 0x4000400000000L) != 0) {
            // Reached when both earlier terms are false, or when vipCouponSelected is false and
            // the divider needs couponSelected. For example, discount false and vip false set bit
            // 0x400000000, so couponSelected is read here.
            if (viewModel != null) {
                viewModelCouponSelected = viewModel.couponSelected;
            }
            updateRegistration(17, viewModelCouponSelected);
            // Falls back to the value already read in this pass when the field reference is null.
            viewModelCouponSelectedGet = DynamicUtil.safeUnbox(viewModelCouponSelected != null ? viewModelCouponSelected.get() : viewModelCouponSelectedValue);
            if ((dirtyFlags & 0x40000000e0000L) != 0) {
                if (viewModelCouponSelectedGet) {
                    dirtyFlags |= 0x2000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000L;
                }
            }
            // Recomputes the couponSelected visibility only for the vip-false case, where the
            // divider uses it.
            if ((dirtyFlags & 0x4000000000000L) != 0) {
                viewModelCouponSelectedVisibility = viewModelCouponSelectedGet ? View.VISIBLE : View.GONE;
            }
        }
        // Visibility of mboundView23: VISIBLE when any of the three selections is true, otherwise
        // GONE.
        int viewModelAnySelectedVisibility;
        if ((dirtyFlags & 0xf0002L) != 0) {
            if (viewModelDiscountOrVipSelected) {
                // Reuses the couponSelected local as the result of the full OR. For example,
                // discount false, vip true and coupon false give true here, so mboundView23
                // becomes VISIBLE while emptyLayout still uses the real couponSelected visibility
                // computed earlier.
                viewModelCouponSelectedGet = true;
            }
            if ((dirtyFlags & 0xf0002L) != 0) {
                if (viewModelCouponSelectedGet) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            // read (discountSelected || vipCouponSelected || couponSelected) ? View.VISIBLE : View.GONE
            viewModelAnySelectedVisibility = viewModelCouponSelectedGet ? View.VISIBLE : View.GONE;
        } else {
            viewModelAnySelectedVisibility = 0;
        }
        // read vipCouponSelected ? View.VISIBLE : couponSelected visibility
        int viewModelDividerVisibility = (dirtyFlags & 0xe0002L) != 0 ? viewModelVipCouponSelectedGet ? View.VISIBLE : viewModelCouponSelectedVisibility : 0;

        // Each write below uses the same mask as the value it needs, so a view is touched only
        // when one of its inputs, the view model or a full invalidate is dirty.
        if ((dirtyFlags & 0xc0080L) != 0) {
            // The enabled state and the visibility of the submit button come from two separate
            // fields and are updated independently.
            this.submitButton.setEnabled(viewModelDiscountEnoughGet);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            this.submitButton.setVisibility(viewModelPayEnoughVisibility);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            // The checkbox and both text colors share the useBonus mask, so they always change
            // together.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelUseBonusGet);
            this.integralText.setTextColor(viewModelIntegralColor);
            this.minusBonusText.setTextColor(viewModelMinusBonusColor);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            // The drawable was resolved in the loading section; this write runs under the same
            // mask.
            ImageViewBindingAdapter.setImageDrawable(this.topIcon, viewModelLoadingDrawable);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            // Uses the narrower 0xd0000 mask, the same one that computed this visibility.
            this.couponLayout.setVisibility(viewModelDiscountSelectedVisibility);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            this.noCouponLayout.setVisibility(viewModelVipCouponSelectedVisibility);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            // The two values were computed as opposites from usable, so exactly one of the two
            // layouts is visible after this write.
            this.agreementLayout.setVisibility(viewModelNotUsableVisibility);
            this.phoneLayout.setVisibility(viewModelUsableVisibility);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {
            this.emptyLayout.setVisibility(viewModelCouponSelectedVisibility);
            // Both views share the couponSelected visibility: VISIBLE when couponSelected is true.
            this.mboundView16.setVisibility(viewModelCouponSelectedVisibility);
        }
        if ((dirtyFlags & 0xe0002L) != 0) {
            // The mboundView20 divider follows vipCouponSelected first and couponSelected second.
            // For example, vip false and coupon true give VISIBLE.
            this.mboundView20.setVisibility(viewModelDividerVisibility);
        }
        if ((dirtyFlags & 0xf0002L) != 0) {
            // Written whenever any input of the three-way OR, the view model or a full invalidate
            // is dirty.
            this.mboundView23.setVisibility(viewModelAnySelectedVisibility);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView24, viewModelMinusText);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            this.mboundView25.setVisibility(viewModelAmountExceededVisibility);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            this.discountLayout.setVisibility(viewModelCouponVisibleVisibility);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            // All six member texts are written together because they come from one detail object
            // under bit 0x400.
            TextViewBindingAdapter.setText(this.balanceText, viewModelBalanceText);
            TextViewBindingAdapter.setText(this.integralText, viewModelIntegralText);
            TextViewBindingAdapter.setText(this.minusBonusText, viewModelMinusBonusText);
            TextViewBindingAdapter.setText(this.memberNameText, viewModelMemberName);
            TextViewBindingAdapter.setText(this.mobileText, viewModelMobile);
            TextViewBindingAdapter.setText(this.memberMinusText, viewModelMemberMinusText);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            // The vipDesc value is shown as is, with no prefix or formatting.
            TextViewBindingAdapter.setText(this.totalText, viewModelTotalGet);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            TextViewBindingAdapter.setText(this.dpTotalText, viewModelDpTotalText);
        }
        if ((dirtyFlags & 0xc2200L) != 0) {
            // Either the title or the rule, chosen by discountCoupon. The unchosen text is not
            // built in this pass.
            TextViewBindingAdapter.setText(this.couponRuleText, viewModelCouponRuleText);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            // The minus prefix plus the formatted couponTotalAmount, or a formatted 0 when there
            // is no detail.
            TextViewBindingAdapter.setText(this.couponText, viewModelCouponTotalText);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            TextViewBindingAdapter.setText(this.memberDiscountText, viewModelCouponLabelGet);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            // The rate followed by the discount suffix, as built in the discountRate section.
            TextViewBindingAdapter.setText(this.discountTitleText, viewModelDiscountRateText);
        }
    }

    /**
     * Attaches to an already inflated root view. The view's tag must name this layout, which also
     * guards the index-based casts in the constructor.
     */
    public static GatheringCouponsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag is the layout name with the suffix 0. Any other tag, including null,
        // throws a RuntimeException that reports the tag actually found.
        if (!"layout/activity_gathering_coupons_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GatheringCouponsBinding(bindingComponent, view);
    }
}
