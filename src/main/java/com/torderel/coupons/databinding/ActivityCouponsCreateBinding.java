/*
 * Connects the coupon create and edit screen's views to a CouponCreateViewModel. It finds the
 * views once, watches eleven of the view model's observable fields, and writes their values into
 * the views. Each change is recorded as a bit in mDirtyFlags: bits 0x1 to 0x400 stand for the
 * eleven watched fields, 0x800 for a replaced view model and 0x1000 for a full refresh.
 * executeBindings later consumes those bits and updates only the views whose inputs may have
 * changed. Until setViewModel supplies a view model, every value read falls back to null, false or
 * zero, and three small listener classes forward row clicks back to the view model once it exists.
 */
package com.torderel.coupons.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.core.widget.LineItemLinearLayout;
import com.torderel.core.widget.LineItemSimpleDrawViewLinearLayout;
import com.torderel.coupons.LineItemEditTextSimple;
import com.torderel.coupons.TextFormatUtils;
import com.torderel.coupons.io.param.CouponCreateParam;
import com.torderel.coupons.viewmodel.CouponCreateViewModel;
import com.torderel.saturn.R;
import com.torderel.wallet.kits.widget.Titlebar;

/**
 * Holds the views found in the layout and the dirty-bit bookkeeping that decides which of them
 * executeBindings rewrites.
 */
public class ActivityCouponsCreateBinding extends ViewDataBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views that carry no binding expression and are located by
     * id rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The divider sits in slot 18, directly after the eighteen tagged views in slots 0 to 17,
        // which is why mapBindings is asked for 19 slots.
        sViewsWithIds.put(R.id.v_line, 18);
    }

    public final Button btnSubmit;
    public final Button btnValidityExpiry;
    public final Button btnValidityStart;
    public final LineItemEditTextSimple etAvailableCount;
    public final LineItemEditTextSimple etAvailableTimes;
    public final LineItemEditTextSimple etCouponName;
    public final LineItemEditTextSimple etMinSpending;
    public final LineItemEditTextSimple etValue;
    public final LineItemLinearLayout liDiscount;
    public final LineItemLinearLayout liInstructions;
    public final LineItemSimpleDrawViewLinearLayout liPriceType;
    /**
     * The root and the next two views have no id of their own and are reachable only through this
     * class; mboundView13 shows the fixed-day text and mboundView4 shows the formatted discount
     * text.
     */
    private final LinearLayout mboundView0;
    private final Button mboundView13;
    private final LineItemEditTextSimple mboundView4;
    public final RadioButton rbCash;
    public final RadioButton rbFixedDay;
    public final Titlebar toolbar;
    public final TextView tvHint;
    public final View viewDivider;
    /**
     * The three click listeners are created once, then kept and reused on every later rebind, with
     * only their view-model reference swapped through setValue.
     */
    private InstructionsClickListener mViewModelOnInstructionsClickAndroidViewViewOnClickListener;
    private ColorClickListener mViewModelOnColorPickerClickAndroidViewViewOnClickListener;
    private DiscountClickListener mViewModelOnDiscountClickAndroidViewViewOnClickListener;
    // Each bit marks one observable field or the view model itself as changed.
    private long mDirtyFlags = -1L;
    /**
     * Read once at the start of each executeBindings pass; setViewModel replaces it and marks
     * 0x800 so every group re-reads its fields.
     */
    private CouponCreateViewModel mViewModel;

    public ActivityCouponsCreateBinding(DataBindingComponent bindingComponent, View root) {
        // The 11 passed to the base class is the number of observable slots, 0 to 10, that
        // executeBindings registers through updateRegistration.
        super(bindingComponent, root, 11);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[17];
        // Clearing each tag removes the layout marker that mapBindings used to find the view,
        // leaving the tag free; viewDivider is found by id and its tag is left alone.
        this.btnSubmit.setTag(null);
        this.btnValidityExpiry = (Button) bindings[11];
        this.btnValidityExpiry.setTag(null);
        this.btnValidityStart = (Button) bindings[10];
        this.btnValidityStart.setTag(null);
        this.etAvailableCount = (LineItemEditTextSimple) bindings[14];
        this.etAvailableCount.setTag(null);
        this.etAvailableTimes = (LineItemEditTextSimple) bindings[15];
        this.etAvailableTimes.setTag(null);
        this.etCouponName = (LineItemEditTextSimple) bindings[3];
        this.etCouponName.setTag(null);
        this.etMinSpending = (LineItemEditTextSimple) bindings[7];
        this.etMinSpending.setTag(null);
        this.etValue = (LineItemEditTextSimple) bindings[6];
        this.etValue.setTag(null);
        this.liDiscount = (LineItemLinearLayout) bindings[5];
        this.liDiscount.setTag(null);
        this.liInstructions = (LineItemLinearLayout) bindings[16];
        this.liInstructions.setTag(null);
        this.liPriceType = (LineItemSimpleDrawViewLinearLayout) bindings[2];
        this.liPriceType.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (LineItemEditTextSimple) bindings[4];
        this.mboundView4.setTag(null);
        this.rbCash = (RadioButton) bindings[9];
        this.rbCash.setTag(null);
        this.rbFixedDay = (RadioButton) bindings[12];
        this.rbFixedDay.setTag(null);
        this.toolbar = (Titlebar) bindings[1];
        this.toolbar.setTag(null);
        this.tvHint = (TextView) bindings[8];
        this.tvHint.setTag(null);
        this.viewDivider = (View) bindings[18];
        // Stores this binding on the root view so that later lookups on that root return this
        // instance.
        setRootTag(root);
        // Schedules the first full bind; until it runs, the views show whatever the layout itself
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing also replaces the -1 the field starts with. 0x1000 is
            // part of every group mask in executeBindings, so a full refresh reruns all groups,
            // including the one-time styling that checks 0x1000 alone.
            mDirtyFlags = 4096L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several changes
        // in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, whether from a field change, a new view model or a full refresh, counts as
            // pending until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 44 is the only variable this layout declares; every other id falls through and
            // returns false, telling the caller the value was not taken.
            case 44:
                setViewModel((CouponCreateViewModel) variable);
                break;

            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CouponCreateViewModel ViewModel) {
        // Only the reference changes here; the listeners on the old view model's fields are moved
        // to the new fields when executeBindings calls updateRegistration for each slot again.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x800 appears in every group mask except the styling check, so a new view model
            // refreshes all bound values and listeners but does not reapply the fixed styling.
            mDirtyFlags |= 0x800L;
        }
        // Lets anything observing this binding's own properties learn that variable 44 changed.
        notifyPropertyChanged(44);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, not the
        // order of the handler names. A true result makes the base class request a rebind, while
        // false leaves the flags untouched.
        switch (localFieldId) {
            case 0 :
                // These unchecked casts hold only while each slot number is registered with the
                // matching field type in executeBindings.
                return onSwitchChanged((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onParamChanged((ObservableField<CouponCreateParam>) object, fieldId);
            case 2 :
                return onStartDateChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onEndDateChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onCanEditChanged((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onCashChanged((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onValueChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 8 :
                return onHintChanged((ObservableField<String>) object, fieldId);
            case 9 :
                return onDiscountChanged((ObservableField<String>) object, fieldId);
            case 10 :
                return onSaveChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Forwards a click on the discount row to the view model bound in the last executeBindings
     * pass.
     */
    public static class DiscountClickListener implements android.view.View.OnClickListener{
        private CouponCreateViewModel value;
        public DiscountClickListener setValue(CouponCreateViewModel value) {
            this.value = value;
            // Returning null when there is no view model means the row receives no listener at
            // all, instead of one that would call through a null reference.
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View view) {
            // The click is reported to VdsAgent first and only then forwarded, so the report
            // happens even if the view model's handler throws.
            VdsAgent.onClick(this, view);
            value.onDiscountClick(view);
        }
    }
    /**
     * Same pattern as the discount listener, but forwards to onInstructionsClick for the
     * instructions row.
     */
    public static class InstructionsClickListener implements android.view.View.OnClickListener{
        private CouponCreateViewModel value;
        public InstructionsClickListener setValue(CouponCreateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            value.onInstructionsClick(view);
        }
    }
    /**
     * Same pattern again, but forwards to onColorPickerClick; it is attached to the price type
     * row.
     */
    public static class ColorClickListener implements android.view.View.OnClickListener{
        private CouponCreateViewModel value;
        public ColorClickListener setValue(CouponCreateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            value.onColorPickerClick(view);
        }
    }
    /**
     * Slot 0 is viewModel.discount and sets 0x1. Only fieldId 0 marks it dirty, which is the id
     * ObservableField.set reports for a whole-value change; any other id returns false.
     */
    private boolean onSwitchChanged(ObservableField<Boolean> SwitchChanged,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 is viewModel.params and sets 0x2. ObservableField.set notifies only when it receives
     * a different object, so edits made inside the held CouponCreateParam reach the views only
     * after the field is given a new object.
     */
    private boolean onParamChanged(ObservableField<CouponCreateParam> ParamChanged,
            int fieldId) {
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

    private boolean onStartDateChanged(ObservableField<String> StartDateChanged,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 is viewModel.instructions and sets 0x8, which the instructions group and the
     * instructions row's right-hand text check for.
     */
    private boolean onEndDateChanged(ObservableField<String> EndDateChanged,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onCanEditChanged(ObservableField<Boolean> CanEditChanged,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onCashChanged(ObservableField<Boolean> CashChanged,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onValueChanged(ObservableField<String> ValueChanged,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> TitleChanged,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onHintChanged(ObservableField<String> HintChanged,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onDiscountChanged(ObservableField<String> DiscountChanged,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSaveChanged(ObservableField<Boolean> SaveChanged,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // These defaults of null, false and zero are what a group leaves behind when it runs
        // without a view model or parameters.
        CouponCreateParam param = null;
        String startDate = null;
        ObservableField<Boolean> discountField = null;
        ObservableField<CouponCreateParam> paramField = null;
        String title = null;
        String value = null;
        CouponCreateViewModel viewModel = mViewModel;
        long leastCost = 0L;
        String endDate = null;
        String discountText;
        boolean rangeChecked;
        String inventoryText;
        String submitText;
        DiscountClickListener discountListener;
        String nameTitle;
        String colorName;
        int nameColor;
        String instructionsText;
        String pageTitle;
        String nameHint;
        String fixedDayText;
        boolean discountEnabled;
        String leastCostText;
        ColorClickListener colorListener;
        int color;
        boolean valueIsNull;
        boolean fixedChecked;
        String maxGetCntText;
        int cashVisibility;
        InstructionsClickListener instructionsListener;
        boolean isNew;
        boolean submitEnabled;

        // 0x1fff covers all thirteen stored bits. The bits above it are set only on the local copy
        // during this pass and are read further down to carry branch results.
        if ((dirtyFlags & 0x1fffL) != 0L) {
            // The discount group runs for a discount change, a params change, a new view model or
            // a full refresh; params is included because the discount row's visibility also
            // depends on isNew.
            if ((dirtyFlags & 0x1803L) != 0L) {
                if (viewModel != null) {
                    discountField = viewModel.discount;
                }
                // Points slot 0's listener at the current discount field; passing null drops any
                // earlier registration, so a missing view model leaves nothing observed.
                updateRegistration(0, discountField);
                // safeUnbox turns a null Boolean into false, so an unset discount field counts as
                // disabled.
                discountEnabled = DynamicUtil.safeUnbox(discountField != null ? discountField.get() : null);
                if ((dirtyFlags & 0x1803L) != 0L) {
                    // The bit pair 0x10000000 and 0x40000000 records that discount is enabled; the
                    // later 0x50000000 test reads it to decide whether isNew must be fetched
                    // again.
                    if (discountEnabled) {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                    }
                }
            } else {
                discountEnabled = false;
            }
            // The params group runs on a params change, a new view model or a full refresh, and
            // fills every value that comes from CouponCreateParam.
            if ((dirtyFlags & 0x1802L) != 0L) {
                if (viewModel != null) {
                    paramField = viewModel.params;
                } else {
                    paramField = null;
                }
                updateRegistration(1, paramField);
                if (paramField != null) {
                    param = paramField.get();
                }
                int maxGetCnt;
                String colorValue;
                int inventory;
                String couponsType;
                // With no parameter object, isNew is false and the counts are 0. For example, the
                // available-count text becomes "0", the name field is not editable, and the submit
                // button shows the save string.
                if (param != null) {
                    startDate = param.startDate;
                    title = param.title;
                    maxGetCnt = param.maxGetCnt;
                    inventory = param.inventory;
                    colorValue = param.color;
                    value = param.value;
                    couponsType = param.couponsType;
                    isNew = param.isNew;
                    leastCost = param.leastCost;
                    endDate = param.endDate;
                } else {
                    isNew = false;
                    couponsType = null;
                    colorValue = null;
                    inventory = 0;
                    maxGetCnt = 0;
                }
                if ((dirtyFlags & 0x1802L) != 0L) {
                    if (isNew) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // String.valueOf on an int never returns null, so both count fields always receive
                // digits, even for an empty parameter.
                maxGetCntText = String.valueOf(maxGetCnt);
                inventoryText = String.valueOf(inventory);
                // A null color string gives 0, which is fully transparent; a non-null string goes
                // to Color.parseColor, which throws IllegalArgumentException on text it cannot
                // parse.
                color = colorValue != null ? Color.parseColor(colorValue) : 0;
                valueIsNull = value == null;
                // The value is placed before a fixed suffix character. For example, "8" gives "8"
                // followed by that character, while a null value formats as the text "null" with
                // the suffix.
                discountText = String.format("%1$s\u6298", value);
                // TextUtils.equals accepts null, so a missing coupon type simply counts as not
                // cash; only the exact text "CASH" matches.
                boolean isCash = TextUtils.equals(couponsType, "CASH");
                nameColor = isNew ? getColorFromResource(etCouponName, R.color.core_text_main)
                        : getColorFromResource(etCouponName, R.color.core_text_main_light);
                submitText = isNew ? btnSubmit.getResources().getString(R.string.commit) : btnSubmit.getResources().getString(R.string.save);
                // leastCost is 0 when there is no parameter object, so the minimum-spending field
                // then shows whatever TextFormatUtils.formatAmountFen returns for 0.
                leastCostText = TextFormatUtils.formatAmountFen(leastCost);
                if ((dirtyFlags & 0x1802L) != 0L) {
                    if (valueIsNull) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x1802L) != 0L) {
                    if (isCash) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // A cash coupon shows the value field, the minimum-spending field and the hint;
                // any other type sets all three to GONE.
                cashVisibility = isCash ? View.VISIBLE : View.GONE;
            } else {
                // These defaults never reach the views, because the view updates that use them
                // check the same 0x1802 mask and are skipped as well.
                endDate = null;
                submitText = null;
                cashVisibility = 0;
                isNew = false;
                leastCostText = null;
                color = 0;
                paramField = null;
                inventoryText = null;
                discountText = null;
                nameColor = 0;
                value = null;
                title = null;
                maxGetCntText = null;
                startDate = null;
                param = null;
                valueIsNull = false;
            }
            // The cover-text group reads viewModel.coverText into colorName, which becomes the
            // price type row's main text.
            if ((dirtyFlags & 0x1804L) != 0L) {
                ObservableField<String> colorNameField;
                if (viewModel != null) {
                    colorNameField = viewModel.coverText;
                } else {
                    colorNameField = null;
                }
                // Slot 2 is viewModel.coverText; its change arrives through onStartDateChanged and
                // sets 0x4.
                updateRegistration(2, colorNameField);
                if (colorNameField != null) {
                    colorName = colorNameField.get();
                } else {
                    colorName = null;
                }
            } else {
                colorName = null;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                ObservableField<String> instructionsField;
                if (viewModel != null) {
                    instructionsField = viewModel.instructions;
                } else {
                    instructionsField = null;
                }
                updateRegistration(3, instructionsField);
                if (instructionsField != null) {
                    instructionsText = instructionsField.get();
                } else {
                    instructionsText = null;
                }
            } else {
                instructionsText = null;
            }
            // The mask includes 0x400 as well as 0x10 because the start button's enabled state
            // depends on both fixedDateEnabled and modifiable.
            if ((dirtyFlags & 0x1c10L) != 0L) {
                ObservableField<Boolean> rangeField;
                if (viewModel != null) {
                    rangeField = viewModel.fixedDateEnabled;
                } else {
                    rangeField = null;
                }
                // Slot 4 is viewModel.fixedDateEnabled; its change arrives through onCanEditChanged
                // and sets 0x10.
                updateRegistration(4, rangeField);
                // rangeChecked mirrors viewModel.fixedDateEnabled, and a null value counts as
                // false.
                rangeChecked = DynamicUtil.safeUnbox(rangeField != null ? rangeField.get() : null);
                if ((dirtyFlags & 0x1c10L) != 0L) {
                    if (rangeChecked) {
                        // 0x100000 marks rangeChecked as true for this pass, and only then is
                        // viewModel.modifiable read below.
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x1810L) != 0L) {
                    // fixedChecked is always the opposite of rangeChecked whenever this group
                    // runs.
                    fixedChecked = DynamicUtil.safeUnbox(Boolean.valueOf(!rangeChecked));
                } else {
                    fixedChecked = false;
                }
            } else {
                fixedChecked = false;
                rangeChecked = false;
            }
            // Listeners are rebuilt only on a new view model or a full refresh; with a null view
            // model all three stay null and the rows lose their click handling.
            if ((dirtyFlags & 0x1800L) != 0L && viewModel != null) {
                ColorClickListener colorClickListener;
                // The listener is created lazily on first use and reused afterwards, so a rebind
                // never allocates a new one.
                if (mViewModelOnColorPickerClickAndroidViewViewOnClickListener == null) {
                    colorClickListener = new ColorClickListener();
                    mViewModelOnColorPickerClickAndroidViewViewOnClickListener = colorClickListener;
                } else {
                    colorClickListener = mViewModelOnColorPickerClickAndroidViewViewOnClickListener;
                }
                // viewModel is non-null in this branch, so setValue returns the listener itself
                // and never null here.
                colorListener = colorClickListener.setValue(viewModel);
                InstructionsClickListener instructionsClickListener;
                if (mViewModelOnInstructionsClickAndroidViewViewOnClickListener == null) {
                    instructionsClickListener = new InstructionsClickListener();
                    mViewModelOnInstructionsClickAndroidViewViewOnClickListener = instructionsClickListener;
                } else {
                    instructionsClickListener = mViewModelOnInstructionsClickAndroidViewViewOnClickListener;
                }
                instructionsListener = instructionsClickListener.setValue(viewModel);
                DiscountClickListener discountClickListener;
                if (mViewModelOnDiscountClickAndroidViewViewOnClickListener == null) {
                    discountClickListener = new DiscountClickListener();
                    mViewModelOnDiscountClickAndroidViewViewOnClickListener = discountClickListener;
                } else {
                    discountClickListener = mViewModelOnDiscountClickAndroidViewViewOnClickListener;
                }
                discountListener = discountClickListener.setValue(viewModel);
            } else {
                discountListener = null;
                instructionsListener = null;
                colorListener = null;
            }
            // The submit button's enabled state follows viewModel.editing, with null treated as
            // false.
            if ((dirtyFlags & 0x1820L) != 0L) {
                ObservableField<Boolean> submitEnabledField;
                if (viewModel != null) {
                    submitEnabledField = viewModel.editing;
                } else {
                    submitEnabledField = null;
                }
                // Slot 5 is viewModel.editing; its change arrives through onCashChanged and
                // sets 0x20.
                updateRegistration(5, submitEnabledField);
                submitEnabled = DynamicUtil.safeUnbox(submitEnabledField != null ? submitEnabledField.get() : null);
            } else {
                submitEnabled = false;
            }
            if ((dirtyFlags & 0x1840L) != 0L) {
                ObservableField<String> nameTitleField;
                if (viewModel != null) {
                    nameTitleField = viewModel.titleText;
                } else {
                    nameTitleField = null;
                }
                // Slot 6 is viewModel.titleText; its change arrives through onValueChanged and
                // sets 0x40.
                updateRegistration(6, nameTitleField);
                if (nameTitleField != null) {
                    nameTitle = nameTitleField.get();
                } else {
                    nameTitle = null;
                }
            } else {
                nameTitle = null;
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                ObservableField<String> nameHintField;
                if (viewModel != null) {
                    nameHintField = viewModel.titleHint;
                } else {
                    nameHintField = null;
                }
                // Slot 7 is viewModel.titleHint; its change arrives through onTitleChanged and sets
                // 0x80.
                updateRegistration(7, nameHintField);
                if (nameHintField != null) {
                    nameHint = nameHintField.get();
                } else {
                    nameHint = null;
                }
            } else {
                nameHint = null;
            }
            if ((dirtyFlags & 0x1900L) != 0L) {
                ObservableField<String> fixedDayField;
                if (viewModel != null) {
                    fixedDayField = viewModel.fixDayText;
                } else {
                    fixedDayField = null;
                }
                // Slot 8 is viewModel.fixDayText; its change arrives through onHintChanged and
                // sets 0x100.
                updateRegistration(8, fixedDayField);
                if (fixedDayField != null) {
                    fixedDayText = fixedDayField.get();
                } else {
                    fixedDayText = null;
                }
            } else {
                fixedDayText = null;
            }
            // The heading group supplies the toolbar title; with no view model the title is set to
            // null.
            if ((dirtyFlags & 0x1a00L) != 0L) {
                ObservableField<String> pageTitleField;
                if (viewModel != null) {
                    pageTitleField = viewModel.heading;
                } else {
                    pageTitleField = null;
                }
                // Slot 9 is viewModel.heading; its change arrives through onDiscountChanged and sets
                // 0x200.
                updateRegistration(9, pageTitleField);
                if (pageTitleField != null) {
                    pageTitle = pageTitleField.get();
                } else {
                    pageTitle = null;
                }
            } else {
                pageTitle = null;
            }
        } else {
            // When no stored bit is set, every value takes its default, and every view-update
            // check below also fails apart from the branch-bit checks.
            discountEnabled = false;
            endDate = null;
            inventoryText = null;
            submitText = null;
            discountListener = null;
            nameTitle = null;
            cashVisibility = 0;
            isNew = false;
            value = null;
            valueIsNull = false;
            submitEnabled = false;
            colorName = null;
            nameColor = 0;
            leastCostText = null;
            fixedChecked = false;
            discountText = null;
            startDate = null;
            param = null;
            instructionsListener = null;
            color = 0;
            title = null;
            maxGetCntText = null;
            fixedDayText = null;
            instructionsText = null;
            colorListener = null;
            pageTitle = null;
            rangeChecked = false;
            nameHint = null;
        }
        // When params is dirty, a null value shows the default discount string and any other value
        // shows as it is. For example, "8" appears as "8" on the discount row's right-hand side.
        String discountRightText = (dirtyFlags & 0x1802L) != 0L
                ? valueIsNull ? liDiscount.getResources().getString(R.string.coupons_create_discount_default) : value : null;
        boolean valueInputVisible;
        // This block runs only when discount was found enabled in this pass. It reads params again
        // because a change to discount alone skips the params group, which would otherwise leave
        // isNew at false.
        if ((dirtyFlags & 0x50000000L) != 0L) {
            if (viewModel != null) {
                paramField = viewModel.params;
            }
            updateRegistration(1, paramField);
            if (paramField != null) {
                param = paramField.get();
            }
            if (param != null) {
                isNew = param.isNew;
            }
            if ((dirtyFlags & 0x1802L) != 0L) {
                if (isNew) {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x2000000L;
                }
            }
            // When discount is enabled, the value input is visible only for an existing coupon, so
            // isNew true hides it.
            valueInputVisible = (dirtyFlags & 0x10000000L) != 0L ? !isNew : false;
        } else {
            valueInputVisible = false;
        }
        boolean startEditable;
        // Runs only when rangeChecked was true in this pass; otherwise startEditable stays false
        // and modifiable is not read.
        if ((dirtyFlags & 0x100000L) != 0L) {
            ObservableField<Boolean> startLockedField;
            if (viewModel != null) {
                startLockedField = viewModel.modifiable;
            } else {
                startLockedField = null;
            }
            // Slot 10 is viewModel.modifiable; its change arrives through onSaveChanged and
            // sets 0x400.
            updateRegistration(10, startLockedField);
            // startEditable is the inverse of viewModel.modifiable, and a null modifiable counts
            // as false, which makes startEditable true.
            startEditable = !DynamicUtil.safeUnbox(startLockedField != null ? startLockedField.get() : null);
        } else {
            startEditable = false;
        }
        // Example: fixedDateEnabled true and modifiable false give an enabled start button, while
        // fixedDateEnabled false disables it whatever modifiable holds.
        boolean startEnabled = (dirtyFlags & 0x1c10L) != 0L ? DynamicUtil.safeUnbox(Boolean.valueOf(!rangeChecked ? false : startEditable)) : false;
        int valueInputVisibility;
        int discountVisibility;
        // Discount disabled hides both the discount row and the value input. Discount enabled with
        // a new coupon shows the row and hides the input. Discount enabled with an existing coupon
        // hides the row and shows the input.
        if ((dirtyFlags & 0x1803L) != 0L) {
            if (!discountEnabled) {
                valueInputVisible = false;
            }
            boolean discountVisible;
            if (discountEnabled) {
                discountVisible = isNew;
            } else {
                discountVisible = false;
            }
            if ((dirtyFlags & 0x1803L) != 0L) {
                if (valueInputVisible) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x1803L) != 0L) {
                if (discountVisible) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            valueInputVisibility = valueInputVisible ? View.VISIBLE : View.GONE;
            discountVisibility = discountVisible ? View.VISIBLE : View.GONE;
        } else {
            discountVisibility = 0;
            valueInputVisibility = 0;
        }
        // Each view update below is guarded by the same mask as the group that produced its value,
        // so a view is written only when one of its inputs may have changed.
        if ((dirtyFlags & 0x1820L) != 0L) {
            this.btnSubmit.setEnabled(submitEnabled);
        }
        // Everything taken from CouponCreateParam is written together, so replacing the parameter
        // object refreshes all of it at once.
        if ((dirtyFlags & 0x1802L) != 0L) {
            TextViewBindingAdapter.setText(this.btnSubmit, submitText);
            TextViewBindingAdapter.setText(this.btnValidityExpiry, endDate);
            TextViewBindingAdapter.setText(this.btnValidityStart, startDate);
            this.etAvailableCount.setEditText(inventoryText);
            this.etAvailableTimes.setEditText(maxGetCntText);
            this.etCouponName.setEditColor(nameColor);
            this.etCouponName.setEditText(title);
            // For a new coupon, the name, value and minimum-spending fields are editable and both
            // radio buttons are enabled; for an existing coupon, all of these are locked.
            this.etCouponName.setEditable(isNew);
            this.etMinSpending.setVisibility(cashVisibility);
            this.etMinSpending.setEditText(leastCostText);
            this.etMinSpending.setEditable(isNew);
            this.etValue.setVisibility(cashVisibility);
            this.etValue.setEditText(value);
            this.etValue.setEditable(isNew);
            this.liDiscount.setRightText(discountRightText);
            this.liPriceType.setColor(color);
            this.mboundView4.setEditText(discountText);
            this.rbCash.setEnabled(isNew);
            this.rbFixedDay.setEnabled(isNew);
            this.tvHint.setVisibility(cashVisibility);
        }
        // The expiry button and rbCash follow rangeChecked, while mboundView13 and rbFixedDay
        // follow fixedChecked, so within each pair exactly one is on.
        if ((dirtyFlags & 0x1810L) != 0L) {
            this.btnValidityExpiry.setEnabled(rangeChecked);
            this.mboundView13.setEnabled(fixedChecked);
            CompoundButtonBindingAdapter.setChecked(this.rbCash, rangeChecked);
            CompoundButtonBindingAdapter.setChecked(this.rbFixedDay, fixedChecked);
        }
        if ((dirtyFlags & 0x1c10L) != 0L) {
            this.btnValidityStart.setEnabled(startEnabled);
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            this.etCouponName.setHintText(nameHint);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            this.etCouponName.setTitleText(nameTitle);
        }
        // A null listener here clears the row's click handling, which happens whenever the view
        // model is null.
        if ((dirtyFlags & 0x1800L) != 0L) {
            this.liDiscount.setOnClickListener(discountListener);
            this.liInstructions.setOnClickListener(instructionsListener);
            this.liPriceType.setOnClickListener(colorListener);
        }
        // The discount row and the value input share the 0x1803 guard because their visibilities
        // are computed together from discountEnabled and isNew.
        if ((dirtyFlags & 0x1803L) != 0L) {
            this.liDiscount.setVisibility(discountVisibility);
            this.mboundView4.setVisibility(valueInputVisibility);
        }
        // The fixed styling checks only 0x1000, so it is applied by invalidateAll and not repeated
        // when only the view model or a field changes.
        if ((dirtyFlags & 0x1000L) != 0L) {
            this.liDiscount.setBottomLine(false);
            this.liDiscount.setClickable(true);
            this.liDiscount.setMainText(this.liDiscount.getResources().getString(R.string.coupons_create_discount));
            this.liDiscount.setMainTextColor(getColorFromResource(this.liDiscount, R.color.core_text_main_light));
            this.liDiscount.setMainTextSize(13);
            this.liDiscount.setRightTextColor(getColorFromResource(this.liDiscount, R.color.core_text_main_light));
            this.liDiscount.setRightTextSize(15);
            this.liInstructions.setBottomLine(false);
            this.liInstructions.setClickable(true);
            this.liInstructions.setMainText(this.liInstructions.getResources().getString(R.string.instructions));
            this.liInstructions.setMainTextColor(getColorFromResource(this.liInstructions, R.color.core_text_main_light));
            this.liInstructions.setMainTextSize(13);
            this.liInstructions.setRightTextColor(getColorFromResource(this.liInstructions, R.color.core_text_main));
            this.liInstructions.setRightTextSize(15);
            this.liPriceType.setBottomLine(true);
            this.liPriceType.setMainTextColor(getColorFromResource(this.liPriceType, R.color.core_text_main_light));
            this.liPriceType.setMainTextSize(13);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            this.liInstructions.setRightText(instructionsText);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            this.liPriceType.setMainText(colorName);
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView13, fixedDayText);
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
            this.toolbar.setTitle(pageTitle);
        }
    }

    /**
     * Builds a binding over an already inflated view, but only if that view carries the layout
     * marker tag.
     */
    public static ActivityCouponsCreateBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A root inflated from any other layout, or one with a null tag, fails this check and
        // throws before any view lookup is attempted.
        if (!"layout/activity_coupons_create_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityCouponsCreateBinding(bindingComponent, view);
    }
}
