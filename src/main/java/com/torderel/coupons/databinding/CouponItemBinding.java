/*
 * Binds one coupon list row: the eight observable fields of a CouponListItemViewModel feed the
 * image, texts, tint and click handling of eleven views. Setting the view model or changing any
 * watched field ORs a bit into dirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits under the lock, re-registers on and reads only the fields whose bits are set,
 * and updates only the views that depend on them. Each watched field is tied to a local id 0-7 by
 * updateRegistration, and onFieldChange maps that id back to bit 1 << id, so the ids must match in
 * both places. Two reusable click listener objects carry the current view model to its
 * onCheckClick and onIssueClick handlers.
 */
package com.torderel.coupons.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.coupons.viewmodel.CouponListItemViewModel;
import com.torderel.membercard.viewmodel.LevelCardDetailViewModel;
import com.torderel.saturn.R;
import com.torderel.storevalue.BindingAdapters;

public class CouponItemBinding extends ViewDataBinding {

    /**
     * No included layouts and no id-only views are used, so mapBindings gets null for both tables.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final SimpleDraweeView couponImage;
    private final LinearLayout footerLayout;
    private final Button useButton;
    private final Button detailButton;
    public final RelativeLayout couponLayout;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView validityText;
    public final TextView shopNameText;
    public final TextView limitText;
    public final TextView ruleText;
    /**
     * The current row model may be null; every value read from it then falls back to null, false
     * or the defaults set at the top of executeBindings.
     */
    private CouponListItemViewModel coupon;
    /**
     * Created on the first bind with a non-null coupon and reused after that; each later bind only
     * points it at the current model.
     */
    private DetailClickListener detailClickListener;
    private UseClickListener useClickListener;
    // Bits 0x1-0x80 mark the observable fields, 0x100 the view model, 0x200 a full rebind.
    private long dirtyFlags = -1L;

    public CouponItemBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the number of observable slots, which matches local field ids 0-7 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 8);

        // Finds the 11 views of the layout by index; indices 0-10 are read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        couponImage = (SimpleDraweeView) bindings[2];
        // Clears the tag that the view carried in the layout once mapBindings has found it.
        couponImage.setTag(null);
        footerLayout = (LinearLayout) bindings[0];
        footerLayout.setTag(null);
        useButton = (Button) bindings[10];
        useButton.setTag(null);
        detailButton = (Button) bindings[9];
        detailButton.setTag(null);
        couponLayout = (RelativeLayout) bindings[1];
        couponLayout.setTag(null);
        titleText = (TextView) bindings[5];
        titleText.setTag(null);
        priceText = (TextView) bindings[4];
        priceText.setTag(null);
        validityText = (TextView) bindings[6];
        validityText.setTag(null);
        shopNameText = (TextView) bindings[3];
        shopNameText.setTag(null);
        limitText = (TextView) bindings[8];
        limitText.setTag(null);
        ruleText = (TextView) bindings[7];
        ruleText.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Makes the first executeBindings pass bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x200 alone is enough, because every mask in
            // executeBindings includes it.
            dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending until executeBindings clears the flags, whether it
            // marks a field, the model or a full rebind.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 44 is accepted; any other id returns false, so the caller knows
            // this layout has no such variable.
            case 44:
                setCoupon((CouponListItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCoupon(CouponListItemViewModel Coupon) {
        this.coupon = Coupon;
        synchronized (this) {
            // 0x100 is part of every field mask, so a new model makes executeBindings re-read and
            // re-register all eight fields.
            dirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that the variable changed, then schedules the rebind.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public CouponListItemViewModel getCoupon() {
        return coupon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and each case sets bit 1 << id;
        // for example, a change on slot 6 (coupon.expired) sets 0x40.
        switch (localFieldId) {
            case 0:
                return onImageUrlChanged((ObservableField) object, fieldId);
            case 1:
                return onTitleChanged((ObservableField) object, fieldId);
            case 2:
                return onPriceChanged((ObservableField) object, fieldId);
            case 3:
                return onShopNameChanged((ObservableField) object, fieldId);
            case 4:
                return onValidityChanged((ObservableField) object, fieldId);
            case 5:
                return onLimitChanged((ObservableField) object, fieldId);
            case 6:
                return onEnabledChanged((ObservableField) object, fieldId);
            case 7:
                return onRuleChanged((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onImageUrlChanged(ObservableField<String> ImageUrl, int fieldId) {
        // Only fieldId 0, the id that ObservableField.set reports for a whole-value change, marks
        // slot 0. Other ids return false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onPriceChanged(ObservableField<String> Price, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onShopNameChanged(ObservableField<String> ShopName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onValidityChanged(ObservableField<String> Validity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLimitChanged(ObservableField<String> Limit, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 holds coupon.expired; its bit 0x40 drives the enabled state, the row click handling
     * and the price visibility.
     */
    private boolean onEnabledChanged(ObservableField<Boolean> Enabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onRuleChanged(ObservableField<String> Rule, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String java_lang_stringImageUrl = null;
        String elValue = null;
        String java_lang_stringTitle = null;
        String java_lang_stringPrice = null;
        String java_lang_stringValidity = null;
        DetailClickListener detailListener = null;
        boolean expired = false;
        boolean useEnabled = false;
        UseClickListener useListener = null;
        int priceVisibility = 0;
        String java_lang_stringLimit = null;
        String java_lang_stringRule = null;
        // Takes the pending bits and clears them under the lock. A field that changes during this
        // pass sets fresh bits and schedules another pass, so the change isn't lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once, so every block in this pass uses the same model even if
        // setCoupon runs in the meantime.
        CouponListItemViewModel coupon = this.coupon;

        // 0x3ff covers bits 0x1-0x200; when none of them is set, nothing is read or written.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Example: a change on coupon.logo sets only 0x1, so the only blocks that run are this
            // one and the image update below.
            if ((dirtyFlags & 0x301L) != 0) {
                {
                    final ObservableField<String> logoField = coupon != null ? coupon.logo : null;
                    // Registering before reading moves the slot-0 listener from the old field to
                    // this one. Passing null, as happens when coupon is null, drops the listener.
                    updateRegistration(0, logoField);

                    if (logoField != null) {
                        java_lang_stringImageUrl = logoField.get();
                    }
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                {
                    final ObservableField<String> valueField = coupon != null ? coupon.value : null;
                    updateRegistration(1, valueField);

                    if (valueField != null) {
                        java_lang_stringRule = valueField.get();
                    }
                }
            }
            if ((dirtyFlags & 0x300L) != 0) {
                if (coupon != null) {
                    // A null coupon skips this step and leaves detailListener null, so the detail
                    // button loses its listener.
                    final DetailClickListener listener = (this.detailClickListener == null) ? (this.detailClickListener = new DetailClickListener()) : this.detailClickListener;
                    detailListener = listener.setCoupon(coupon);
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                {
                    final ObservableField<String> titleField = coupon != null ? coupon.title : null;
                    updateRegistration(2, titleField);

                    if (titleField != null) {
                        java_lang_stringTitle = titleField.get();
                    }
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                {
                    final ObservableField<String> colorField = coupon != null ? coupon.color : null;
                    updateRegistration(3, colorField);

                    if (colorField != null) {
                        elValue = colorField.get();
                    }
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                {
                    final ObservableField<String> validityField = coupon != null ? coupon.validity : null;
                    updateRegistration(4, validityField);

                    if (validityField != null) {
                        java_lang_stringValidity = validityField.get();
                    }
                }
            }
            // Runs on 0x40 as well as on a model change, because the use listener and the enabled
            // state both depend on the model and its expired field.
            if ((dirtyFlags & 0x340L) != 0) {
                if (coupon != null) {
                    final UseClickListener listener = (this.useClickListener == null) ? (this.useClickListener = new UseClickListener()) : this.useClickListener;
                    useListener = listener.setCoupon(coupon);
                }

                {
                    final ObservableField<Boolean> expiredField = coupon != null ? coupon.expired : null;
                    updateRegistration(6, expiredField);

                    // safeUnbox turns a null field or a null value into false, so a missing
                    // expired flag counts as not expired.
                    expired = DynamicUtil.safeUnbox(expiredField != null ? expiredField.get() : null);

                    if ((dirtyFlags & 0x340L) != 0) {
                        if (expired) {
                            dirtyFlags |= 0x800L;
                        } else {
                            dirtyFlags |= 0x400L;
                        }
                    }

                    // Example: expired true gives VISIBLE and useEnabled false; a null coupon
                    // gives expired false, GONE and useEnabled true.
                    priceVisibility = expired ? View.VISIBLE : View.GONE;
                    useEnabled = DynamicUtil.safeUnbox(!expired);
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                {
                    final ObservableField<String> unitField = coupon != null ? coupon.unit : null;
                    updateRegistration(5, unitField);

                    if (unitField != null) {
                        java_lang_stringLimit = unitField.get();
                    }
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                {
                    final ObservableField<String> leastCostField = coupon != null ? coupon.leastCost : null;
                    updateRegistration(7, leastCostField);

                    if (leastCostField != null) {
                        java_lang_stringPrice = leastCostField.get();
                    }
                }
            }
        }
        // From here each view is written only when a bit it reads from is set, using the values
        // computed above.
        if ((dirtyFlags & 0x301L) != 0) {
            BindingAdapters.setImageUri(this.couponImage, java_lang_stringImageUrl);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.useButton.setEnabled(useEnabled);
            // Sets couponLayout's click listener and makes the layout clickable only while
            // useEnabled is true.
            ViewBindingAdapter.setOnClick(this.couponLayout, useListener,
                    useEnabled);
            this.priceText.setVisibility(priceVisibility);
        }
        // The button listeners are replaced only when the model changes or on a full rebind, not
        // when a single field changes.
        if ((dirtyFlags & 0x300L) != 0) {
            this.useButton.setOnClickListener(useListener);

            this.detailButton.setOnClickListener(detailListener);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // Hands the coupon.color string to setTintColor for couponLayout; a null string is
            // passed on as it is.
            LevelCardDetailViewModel.setTintColor(this.couponLayout, elValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, java_lang_stringPrice);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.validityText, java_lang_stringValidity);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.shopNameText, java_lang_stringTitle);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.limitText, java_lang_stringLimit);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.ruleText, java_lang_stringRule);
        }
    }

    /**
     * Uses the default DataBindingComponent that is set for the whole app.
     */
    public static CouponItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CouponItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                            boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.item_coupons and builds this binding for it.
        return (CouponItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_coupons, root, attachToRoot, bindingComponent);
    }

    public static CouponItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag doesn't name this layout, so a view from another layout
        // can't be bound with these view indices.
        if (!"layout/item_coupons_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponItemBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks on the detail button to the model's onCheckClick.
     */
    public static class DetailClickListener implements View.OnClickListener {
        private CouponListItemViewModel value;

        /**
         * Returns null for a null model, so no listener gets installed that would have nothing to
         * call.
         */
        public DetailClickListener setCoupon(CouponListItemViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View arg0) {
            // Reports the click to the VdsAgent analytics agent before handing it to the model.
            VdsAgent.onClick(this, arg0);
            // value is non-null here, because this listener is only handed out after setCoupon
            // receives a non-null model.
            this.value.onCheckClick(arg0);
        }
    }
    /**
     * Forwards clicks on the use button and on couponLayout to the model's onIssueClick.
     */
    public static class UseClickListener implements View.OnClickListener {
        private CouponListItemViewModel value;

        public UseClickListener setCoupon(CouponListItemViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View arg0) {
            VdsAgent.onClick(this, arg0);
            this.value.onIssueClick(arg0);
        }
    }
}
