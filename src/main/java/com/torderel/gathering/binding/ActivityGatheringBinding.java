/*
 * Binds the gathering screen layout to a TradeViewModel by pushing the values of eleven
 * ObservableFields into view visibility, text, colors, enabled and clickable state. Each field
 * change, and each new view model, sets a bit in the shared mDirtyFlags mask under the object's
 * lock and requests a rebind. executeBindings then takes and clears that mask, recomputes only the
 * groups whose bits are set, and writes only the views in those groups. invalidateAll sets the bit
 * that every group tests, and the constructor calls it so the first pass writes every bound view.
 */
package com.torderel.gathering.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torderel.core.widget.NumInputView;
import com.torderel.gathering.CursorTextView;
import com.torderel.gathering.viewmodel.TradeViewModel;
import com.torderel.saturn.R;

public class ActivityGatheringBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Tells mapBindings where to put views that have an id but no binding expression: toolbar goes
     * in slot 13, et_order_amount in 14 and num_input in 15 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.et_order_amount, 14);
        sViewsWithIds.put(R.id.num_input, 15);
    }
    // views
    public final CursorTextView etInputAmount;
    /**
     * etOrderAmount, numInput and toolbar are only exposed to callers; executeBindings never
     * writes to them, and their tags are left unchanged.
     */
    public final CursorTextView etOrderAmount;
    public final NumInputView numInput;
    public final Toolbar toolbar;
    public final TextView tvActionLabel;
    /**
     * The private views here are reached only through executeBindings, which sets their color,
     * text or visibility.
     */
    private final TextView tvAmountHint;
    public final TextView tvCalculating;
    public final TextView tvCouponTag;
    public final TextView tvDiscountTag;
    private final TextView tvMemberNotice;
    public final TextView tvOrderStatus;
    public final TextView tvTitle;
    // variables
    private TradeViewModel viewModel;
    private final LinearLayout rootLayout;
    private final RelativeLayout layoutActionRow;
    private final RelativeLayout layoutAmountBox;
    private final RelativeLayout layoutMemberRow;
    /**
     * Bits 0x1 to 0x400 match local field slots 0 to 10, 0x800 marks a new view model and 0x1000
     * forces a full rebind. The higher bits tested in executeBindings are only ever set on its
     * local copy. The field starts at -1 (all bits set) until the constructor's invalidateAll call
     * replaces it with 0x1000.
     */
    private long mDirtyFlags = -1L;

    public ActivityGatheringBinding(DataBindingComponent bindingComponent, View root) {
        // The 11 reserves one observer slot for each ObservableField that executeBindings
        // registers with updateRegistration.
        super(bindingComponent, root, 11);
        // The array has 16 entries: slot 0 is the root, slots 1 to 12 are views with binding
        // expressions, and slots 13 to 15 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.etInputAmount = (CursorTextView) bindings[4];
        // Clearing the tags removes the layout marker tags that mapBindings used to locate each
        // bound view.
        this.etInputAmount.setTag(null);
        this.etOrderAmount = (CursorTextView) bindings[14];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutActionRow = (RelativeLayout) bindings[5];
        this.layoutActionRow.setTag(null);
        this.layoutAmountBox = (RelativeLayout) bindings[2];
        this.layoutAmountBox.setTag(null);
        this.layoutMemberRow = (RelativeLayout) bindings[11];
        this.layoutMemberRow.setTag(null);
        this.numInput = (NumInputView) bindings[15];
        this.toolbar = (Toolbar) bindings[13];
        this.tvActionLabel = (TextView) bindings[6];
        this.tvActionLabel.setTag(null);
        this.tvAmountHint = (TextView) bindings[3];
        this.tvAmountHint.setTag(null);
        this.tvCalculating = (TextView) bindings[12];
        this.tvCalculating.setTag(null);
        this.tvCouponTag = (TextView) bindings[8];
        this.tvCouponTag.setTag(null);
        this.tvDiscountTag = (TextView) bindings[9];
        this.tvDiscountTag.setTag(null);
        this.tvMemberNotice = (TextView) bindings[7];
        this.tvMemberNotice.setTag(null);
        this.tvOrderStatus = (TextView) bindings[10];
        this.tvOrderStatus.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass writes every bound view.
        invalidateAll();
    }

    public static ActivityGatheringBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, which is how a view inflated from this layout is
        // recognised. Any other tag, including null, throws before a constructor cast could fail.
        if (!"layout/activity_gathering_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGatheringBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4096 is 0x1000, a bit that every group mask in executeBindings contains (for example
            // 0x1801 and 0x1c04), so the next pass recomputes every group.
            mDirtyFlags = 4096;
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
            case 45:
                setViewModel((TradeViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TradeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x800 is part of every group mask, so a new model, or null, makes every group
            // re-read its fields and move its observers to the new model's fields.
            mDirtyFlags |= 0x800L;
        }
        // Notifies listeners using the same id that setVariable accepts, then schedules the
        // rebind.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration; for example,
        // slot 3 is viewModel.storeName. It returns true only when a dirty bit was set, and an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsCoupon((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelIsDiscount((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelIsVisible((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelStoreName((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelUnitPrice((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelShowCouponTag((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelDiscountText((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelIsSwiping((ObservableField<Boolean>) object, fieldId);
            case 8:
                return onChangeViewModelIsInput((ObservableField<Boolean>) object, fieldId);
            case 9:
                return onChangeViewModelIsLoading((ObservableField<Boolean>) object, fieldId);
            case 10:
                return onChangeViewModelTotalText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Every handler below follows one rule: fieldId 0 means the whole ObservableField changed, so
     * it sets bit 1 shifted left by its slot (slot 0 gives 0x1) and returns true. Any other
     * fieldId is ignored.
     */
    private boolean onChangeViewModelIsCoupon(ObservableField<Boolean> viewModelIsCoupon, int fieldId) {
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

    private boolean onChangeViewModelIsDiscount(ObservableField<Boolean> viewModelIsDiscount, int fieldId) {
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

    private boolean onChangeViewModelIsVisible(ObservableField<Boolean> viewModelIsVisible, int fieldId) {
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

    private boolean onChangeViewModelStoreName(ObservableField<String> viewModelStoreName, int fieldId) {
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
     * Slot 4 holds viewModel.isPrivilegeVisible, and bit 0x10 belongs to both the 0x1850 and
     * 0x1a10 groups, so a change re-runs both of them.
     */
    private boolean onChangeViewModelUnitPrice(ObservableField<Boolean> viewModelUnitPrice, int fieldId) {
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

    private boolean onChangeViewModelShowCouponTag(ObservableField<Boolean> viewModelShowCouponTag, int fieldId) {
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
     * Slot 6 holds viewModel.totalText, and bit 0x40 re-runs the 0x1850 group that sets the text
     * of tvCalculating.
     */
    private boolean onChangeViewModelDiscountText(ObservableField<String> viewModelDiscountText, int fieldId) {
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

    private boolean onChangeViewModelIsSwiping(ObservableField<Boolean> viewModelIsSwiping, int fieldId) {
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

    private boolean onChangeViewModelIsInput(ObservableField<Boolean> viewModelIsInput, int fieldId) {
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

    private boolean onChangeViewModelIsLoading(ObservableField<Boolean> viewModelIsLoading, int fieldId) {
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
     * Slot 10 holds viewModel.discountText, and bit 0x400 is part of the 0x1c04 group that sets
     * tvMemberNotice.
     */
    private boolean onChangeViewModelTotalText(ObservableField<String> viewModelTotalText, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a field change during this pass sets a
        // new bit and causes another pass, so the change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> viewModelIsCoupon = null;
        int viewModelIsCouponViewVisibleViewGone = 0;
        Boolean viewModelUnitPriceGet = null;
        TradeViewModel viewModel = this.viewModel;
        ObservableField<Boolean> viewModelUnitPrice = null;
        String viewModelStoreNameGet;
        int viewModelShowCouponTagViewVisibleViewGone;
        int viewModelIsDiscountViewVisibleViewGone;
        int etInputAmountTextColor;
        boolean viewModelIsSwipingGet;
        int layoutActionRowBackgroundColor;
        int layoutAmountBoxBackgroundColor;
        boolean viewModelUnitPriceUnboxed;
        boolean viewModelIsVisibleGet;
        int tvActionLabelTextColor;
        int tvAmountHintTextColor;
        boolean viewModelIsLoadingGet;

        // 0x1fff covers every real dirty bit. When none is set, the else branch gives every value
        // its default.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Each group mask combines its field bit with 0x800 and 0x1000; here 0x1801 covers
            // slot 0 (isType1Selected).
            if ((dirtyFlags & 0x1801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isType1Selected
                    viewModelIsCoupon = viewModel.isType1Selected;
                }
                // Moves the slot 0 observer to the current field, so changes to a previous model's
                // field no longer mark this binding dirty.
                updateRegistration(0, viewModelIsCoupon);
                // safeUnbox turns a null field or a null value into false, so with no view model
                // tvDiscountTag is GONE.
                boolean viewModelIsCouponGet = DynamicUtil.safeUnbox(viewModelIsCoupon != null ? viewModelIsCoupon.get() : null);
                if ((dirtyFlags & 0x1801L) != 0) {
                    if (viewModelIsCouponGet) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                viewModelIsCouponViewVisibleViewGone = viewModelIsCouponGet ? View.VISIBLE : View.GONE;
            }
            // The isType2Selected group, which drives the visibility of tvOrderStatus.
            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableField<Boolean> viewModelIsDiscount;
                if (viewModel != null) {
                    // read viewModel.isType2Selected
                    viewModelIsDiscount = viewModel.isType2Selected;
                } else {
                    viewModelIsDiscount = null;
                }
                updateRegistration(1, viewModelIsDiscount);
                boolean viewModelIsDiscountGet = DynamicUtil.safeUnbox(viewModelIsDiscount != null ? viewModelIsDiscount.get() : null);
                if ((dirtyFlags & 0x1802L) != 0) {
                    if (viewModelIsDiscountGet) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                viewModelIsDiscountViewVisibleViewGone = viewModelIsDiscountGet ? View.VISIBLE : View.GONE;
            } else {
                viewModelIsDiscountViewVisibleViewGone = 0;
            }
            // 0x1c04 also contains 0x400, so a change to discountText re-runs this
            // isPrivilegeReady group and the member notice that depends on it.
            if ((dirtyFlags & 0x1c04L) != 0) {
                ObservableField<Boolean> viewModelIsVisible;
                if (viewModel != null) {
                    // read viewModel.isPrivilegeReady
                    viewModelIsVisible = viewModel.isPrivilegeReady;
                } else {
                    viewModelIsVisible = null;
                }
                updateRegistration(2, viewModelIsVisible);
                viewModelIsVisibleGet = DynamicUtil.safeUnbox(viewModelIsVisible != null ? viewModelIsVisible.get() : null);
                if ((dirtyFlags & 0x1c04L) != 0) {
                    if (viewModelIsVisibleGet) {
                        // When isPrivilegeReady is true, 0x400000000 is set, which permits
                        // discountText to be read further down.
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
            } else {
                viewModelIsVisibleGet = false;
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                ObservableField<String> viewModelStoreName;
                if (viewModel != null) {
                    // read viewModel.storeName
                    viewModelStoreName = viewModel.storeName;
                } else {
                    viewModelStoreName = null;
                }
                updateRegistration(3, viewModelStoreName);
                if (viewModelStoreName != null) {
                    // read viewModel.storeName.get()
                    viewModelStoreNameGet = viewModelStoreName.get();
                } else {
                    viewModelStoreNameGet = null;
                }
            } else {
                viewModelStoreNameGet = null;
            }
            // 0x1850 covers isPrivilegeVisible (0x10) and totalText (0x40) together, because the
            // text of tvCalculating depends on both.
            if ((dirtyFlags & 0x1850L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isPrivilegeVisible
                    viewModelUnitPrice = viewModel.isPrivilegeVisible;
                } else {
                    viewModelUnitPrice = null;
                }
                updateRegistration(4, viewModelUnitPrice);
                if (viewModelUnitPrice != null) {
                    // read viewModel.isPrivilegeVisible.get()
                    viewModelUnitPriceGet = viewModelUnitPrice.get();
                } else {
                    viewModelUnitPriceGet = null;
                }
                viewModelUnitPriceUnboxed = DynamicUtil.safeUnbox(viewModelUnitPriceGet);
                if ((dirtyFlags & 0x1850L) != 0) {
                    if (viewModelUnitPriceUnboxed) {
                        // When isPrivilegeVisible is true, 0x40000000 is set, which permits
                        // totalText to be read further down.
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            } else {
                viewModelUnitPriceUnboxed = false;
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                ObservableField<Boolean> viewModelShowCouponTag;
                if (viewModel != null) {
                    // read viewModel.isType3Selected
                    viewModelShowCouponTag = viewModel.isType3Selected;
                } else {
                    viewModelShowCouponTag = null;
                }
                updateRegistration(5, viewModelShowCouponTag);
                boolean viewModelShowCouponTagGet = DynamicUtil.safeUnbox(viewModelShowCouponTag != null ? viewModelShowCouponTag.get() : null);
                if ((dirtyFlags & 0x1820L) != 0) {
                    if (viewModelShowCouponTagGet) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                viewModelShowCouponTagViewVisibleViewGone = viewModelShowCouponTagGet ? View.VISIBLE : View.GONE;
            } else {
                viewModelShowCouponTagViewVisibleViewGone = 0;
            }
            // The isPaymentEnabled group: true gives white backgrounds and core_text_main text,
            // and false gives bg_normal backgrounds and hint-colored text.
            if ((dirtyFlags & 0x1880L) != 0) {
                ObservableField<Boolean> viewModelIsSwiping;
                if (viewModel != null) {
                    // read viewModel.isPaymentEnabled
                    viewModelIsSwiping = viewModel.isPaymentEnabled;
                } else {
                    viewModelIsSwiping = null;
                }
                updateRegistration(7, viewModelIsSwiping);
                viewModelIsSwipingGet = DynamicUtil.safeUnbox(viewModelIsSwiping != null ? viewModelIsSwiping.get() : null);
                if ((dirtyFlags & 0x1880L) != 0) {
                    if (viewModelIsSwipingGet) {
                        dirtyFlags = 0x4000L | dirtyFlags | 0x100000L | 0x4000000000L | 0x10000000000L;
                    } else {
                        dirtyFlags = 0x2000L | dirtyFlags | 0x80000L | 0x2000000000L | 0x8000000000L;
                    }
                }
                if (viewModelIsSwipingGet) {
                    layoutAmountBoxBackgroundColor = getColorFromResource(layoutAmountBox, R.color.kits_white);
                } else {
                    layoutAmountBoxBackgroundColor = getColorFromResource(layoutAmountBox, R.color.bg_normal);
                }
                if (viewModelIsSwipingGet) {
                    layoutActionRowBackgroundColor = getColorFromResource(layoutActionRow, R.color.kits_white);
                } else {
                    layoutActionRowBackgroundColor = getColorFromResource(layoutActionRow, R.color.bg_normal);
                }
                if (viewModelIsSwipingGet) {
                    tvActionLabelTextColor = getColorFromResource(tvActionLabel, R.color.core_text_main);
                } else {
                    tvActionLabelTextColor = getColorFromResource(tvActionLabel, R.color.core_hint_text_color);
                }
                tvAmountHintTextColor = viewModelIsSwipingGet ? getColorFromResource(tvAmountHint, R.color.core_text_main)
                        : getColorFromResource(tvAmountHint, R.color.core_hint_text_color);
            } else {
                tvAmountHintTextColor = 0;
                tvActionLabelTextColor = 0;
                viewModelIsSwipingGet = false;
                layoutActionRowBackgroundColor = 0;
                layoutAmountBoxBackgroundColor = 0;
            }
            // The isSubmitting group sets only the text color of etInputAmount: core_text_main
            // when true, the hint color when false.
            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableField<Boolean> viewModelIsInput;
                if (viewModel != null) {
                    // read viewModel.isSubmitting
                    viewModelIsInput = viewModel.isSubmitting;
                } else {
                    viewModelIsInput = null;
                }
                updateRegistration(8, viewModelIsInput);
                boolean viewModelIsInputGet = DynamicUtil.safeUnbox(viewModelIsInput != null ? viewModelIsInput.get() : null);
                if ((dirtyFlags & 0x1900L) != 0) {
                    if (viewModelIsInputGet) {
                        dirtyFlags = 0x1000000L | dirtyFlags;
                    } else {
                        dirtyFlags = 0x800000L | dirtyFlags;
                    }
                }
                etInputAmountTextColor = viewModelIsInputGet ? getColorFromResource(etInputAmount, R.color.core_text_main)
                        : getColorFromResource(etInputAmount, R.color.core_hint_text_color);
            } else {
                etInputAmountTextColor = 0;
            }
            // 0x1a10 covers isLoading (0x200) and isPrivilegeVisible (0x10), the two values that
            // decide whether layoutMemberRow is visible.
            if ((dirtyFlags & 0x1a10L) != 0) {
                ObservableField<Boolean> viewModelIsLoading;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading;
                } else {
                    viewModelIsLoading = null;
                }
                updateRegistration(9, viewModelIsLoading);
                viewModelIsLoadingGet = DynamicUtil.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.get() : null);
                if ((dirtyFlags & 0x1a10L) != 0) {
                    if (viewModelIsLoadingGet) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        // When loading is false, 0x20000000000 is set, and the block after this
                        // one re-reads isPrivilegeVisible.
                        dirtyFlags |= 0x20000000000L;
                    }
                }
            } else {
                viewModelIsLoadingGet = false;
            }
        } else {
            tvAmountHintTextColor = 0;
            tvActionLabelTextColor = 0;
            viewModelIsDiscountViewVisibleViewGone = 0;
            viewModelUnitPriceUnboxed = false;
            viewModelIsVisibleGet = false;
            viewModelUnitPrice = null;
            viewModelUnitPriceGet = null;
            etInputAmountTextColor = 0;
            viewModelIsCouponViewVisibleViewGone = 0;
            layoutActionRowBackgroundColor = 0;
            viewModelIsLoadingGet = false;
            viewModelShowCouponTagViewVisibleViewGone = 0;
            layoutAmountBoxBackgroundColor = 0;
            viewModelStoreNameGet = null;
            viewModelIsSwipingGet = false;
        }
        // unit price is only read here when the loading flag is off
        if ((dirtyFlags & 0x20000000000L) != 0) {
            // This re-read is needed when only isLoading changed (mask 0x200): the 0x1850 block
            // was skipped and left viewModelUnitPriceUnboxed false. Reading the field here gives
            // row visibility its real value.
            if (viewModel != null) {
                viewModelUnitPrice = viewModel.isPrivilegeVisible;
            }
            updateRegistration(4, viewModelUnitPrice);
            // When the field is null, the value falls back to the one read in the 0x1850 block,
            // which is null when that block did not run, so safeUnbox yields false.
            viewModelUnitPriceUnboxed = DynamicUtil.safeUnbox(viewModelUnitPrice != null ? viewModelUnitPrice.get() : viewModelUnitPriceGet);
            if ((dirtyFlags & 0x1850L) != 0) {
                if (viewModelUnitPriceUnboxed) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        }
        boolean viewModelTotalTextNotEmpty;
        ObservableField<String> viewModelTotalText;
        String viewModelTotalTextGet;
        // discountText is read only when isPrivilegeReady was true in this pass.
        if ((dirtyFlags & 0x400000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.discountText
                viewModelTotalText = viewModel.discountText;
            } else {
                viewModelTotalText = null;
            }
            updateRegistration(10, viewModelTotalText);
            if (viewModelTotalText != null) {
                // read viewModel.discountText.get()
                viewModelTotalTextGet = viewModelTotalText.get();
            } else {
                viewModelTotalTextGet = null;
            }
            // read !TextUtils.isEmpty(viewModel.discountText.get())
            viewModelTotalTextNotEmpty = !TextUtils.isEmpty(viewModelTotalTextGet);
        } else {
            viewModelTotalText = null;
            viewModelTotalTextNotEmpty = false;
            viewModelTotalTextGet = null;
        }
        int tvMemberNoticeTextColor;
        if ((dirtyFlags & 0x1c04L) != 0) {
            // When the privilege is not ready, any discountText is ignored, so the notice falls
            // back to the fixed label.
            if (!viewModelIsVisibleGet) {
                viewModelTotalTextNotEmpty = false;
            }
            if ((dirtyFlags & 0x1c04L) != 0) {
                if (viewModelTotalTextNotEmpty) {
                    // 0x10000 marks that discountText is non-empty, so it is read again below
                    // before it is used as the notice text.
                    dirtyFlags = dirtyFlags | 0x10000L | 0x1000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x800000000L;
                }
            }
            // Example: ready and discountText "" gives the fixed label in the hint color; ready
            // and a non-empty text gives that text in core_origin.
            tvMemberNoticeTextColor = viewModelTotalTextNotEmpty ? getColorFromResource(tvMemberNotice, R.color.core_origin)
                    : getColorFromResource(tvMemberNotice, R.color.core_hint_text_color);
        } else {
            tvMemberNoticeTextColor = 0;
            viewModelTotalTextNotEmpty = false;
        }
        int layoutMemberRowViewVisibleViewGone;
        if ((dirtyFlags & 0x1a10L) != 0) {
            // read viewModel.isLoading.get() || viewModel.isPrivilegeVisible.get()
            boolean layoutMemberRowVisible;
            // The row is visible while loading, or otherwise when isPrivilegeVisible is true. For
            // example, loading false and privilege false gives GONE.
            if (viewModelIsLoadingGet) {
                layoutMemberRowVisible = true;
            } else {
                layoutMemberRowVisible = viewModelUnitPriceUnboxed;
            }
            if ((dirtyFlags & 0x1a10L) != 0) {
                if (layoutMemberRowVisible) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            layoutMemberRowViewVisibleViewGone = layoutMemberRowVisible ? View.VISIBLE : View.GONE;
        } else {
            layoutMemberRowViewVisibleViewGone = 0;
        }
        boolean viewModelDiscountTextNotEmpty;
        ObservableField<String> viewModelDiscountText;
        String viewModelDiscountTextGet;
        // totalText is read only when isPrivilegeVisible was true in this pass.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.totalText
                viewModelDiscountText = viewModel.totalText;
            } else {
                viewModelDiscountText = null;
            }
            updateRegistration(6, viewModelDiscountText);
            if (viewModelDiscountText != null) {
                // read viewModel.totalText.get()
                viewModelDiscountTextGet = viewModelDiscountText.get();
            } else {
                viewModelDiscountTextGet = null;
            }
            // read !TextUtils.isEmpty(viewModel.totalText.get())
            viewModelDiscountTextNotEmpty = !TextUtils.isEmpty(viewModelDiscountTextGet);
        } else {
            viewModelDiscountTextNotEmpty = false;
            viewModelDiscountText = null;
            viewModelDiscountTextGet = null;
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            if (viewModel != null) {
                viewModelTotalText = viewModel.discountText;
            }
            updateRegistration(10, viewModelTotalText);
            if (viewModelTotalText != null) {
                viewModelTotalTextGet = viewModelTotalText.get();
            }
        }
        String tvMemberNoticeText = (dirtyFlags & 0x1c04L) != 0
                ? !viewModelTotalTextNotEmpty ? "识别会员和优惠" : viewModelTotalTextGet
                : null;
        if ((dirtyFlags & 0x1850L) != 0) {
            // A hidden privilege counts as empty text, so tvCalculating shows the calculating
            // string.
            if (!viewModelUnitPriceUnboxed) {
                viewModelDiscountTextNotEmpty = false;
            }
            if ((dirtyFlags & 0x1850L) != 0) {
                if (viewModelDiscountTextNotEmpty) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        } else {
            viewModelDiscountTextNotEmpty = false;
        }
        // 0x10000000 is set only when totalText was read and found non-empty, so the value is
        // refreshed right before display.
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (viewModel != null) {
                viewModelDiscountText = viewModel.totalText;
            }
            updateRegistration(6, viewModelDiscountText);
            if (viewModelDiscountText != null) {
                viewModelDiscountTextGet = viewModelDiscountText.get();
            }
        }
        if ((dirtyFlags & 0x1850L) != 0) {
            if (!viewModelDiscountTextNotEmpty) {
                // Null or empty text, or a hidden privilege, falls back to R.string.calculating
                // from the resources of tvCalculating. A non-empty totalText such as "12.00" is
                // shown unchanged.
                viewModelDiscountTextGet = tvCalculating.getResources().getString(R.string.calculating);
            }
        } else {
            viewModelDiscountTextGet = null;
        }
        // batch finished
        if ((dirtyFlags & 0x1880L) != 0) {
            // Each view is written only when its group's mask is set. Input enablement and the
            // clickability of the action row both follow isPaymentEnabled.
            etInputAmount.setEnabled(viewModelIsSwipingGet);
            // Converters wraps the color int in a drawable so it can be applied as a background.
            ViewBindingAdapter.setBackground(layoutAmountBox, Converters.convertColorToDrawable(layoutAmountBoxBackgroundColor));
            tvAmountHint.setTextColor(tvAmountHintTextColor);
            ViewBindingAdapter.setBackground(layoutActionRow, Converters.convertColorToDrawable(layoutActionRowBackgroundColor));
            layoutActionRow.setClickable(viewModelIsSwipingGet);
            tvActionLabel.setTextColor(tvActionLabelTextColor);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            etInputAmount.setTextColor(etInputAmountTextColor);
        }
        if ((dirtyFlags & 0x1a10L) != 0) {
            // Visibility computed from isLoading OR isPrivilegeVisible.
            layoutMemberRow.setVisibility(layoutMemberRowViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x1c04L) != 0) {
            // tvMemberNoticeText is null only when this group did not run, and in that case this
            // block is skipped as well.
            TextViewBindingAdapter.setText(tvMemberNotice, tvMemberNoticeText);
            tvMemberNotice.setTextColor(tvMemberNoticeTextColor);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // Title comes from storeName and is null when there is no view model or no value.
            TextViewBindingAdapter.setText(tvTitle, viewModelStoreNameGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // tvOrderStatus follows isType2Selected, and tvDiscountTag just below follows
            // isType1Selected.
            tvOrderStatus.setVisibility(viewModelIsDiscountViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            tvDiscountTag.setVisibility(viewModelIsCouponViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // tvCouponTag follows isType3Selected.
            tvCouponTag.setVisibility(viewModelShowCouponTagViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x1850L) != 0) {
            // Shows totalText or the calculating fallback.
            TextViewBindingAdapter.setText(tvCalculating, viewModelDiscountTextGet);
        }
    }
}
