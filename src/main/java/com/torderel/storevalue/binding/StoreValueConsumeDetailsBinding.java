/*
 * Keeps a consume-details screen of nineteen views in step with a ConsumeDetailViewModel through
 * Android data binding. Each of the nineteen ObservableFields read from the view model has a local
 * id i from 0 to 18 and a dirty bit 1<<i; bit 0x80000 marks a new view model and 0x100000 a full
 * invalidation. Changes reported through onFieldChange or setViewModel only OR bits into
 * dirtyFlags under the object lock and ask for a rebind. executeBindings later takes and clears
 * those bits, re-reads only the fields whose masks match, re-registers their listeners and pushes
 * strings, a drawable and visibility into the views. bind checks an inflated root and builds the
 * binding, whose constructor requests the first full pass.
 */
package com.torderel.storevalue.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torderel.saturn.R;
import com.torderel.storevalue.StoreValueKvView;
import com.torderel.storevalue.presenter.ConsumeDetailViewModel;

public class StoreValueConsumeDetailsBinding extends ViewDataBinding {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id mapping, and
     * every slot it returns is a view that carries a binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds  = null;
    /**
     * The only view exposed outside the class; every other view is written only by
     * executeBindings.
     */
    public final Button     printButton;
    private final LinearLayout        rootLayout;
    /**
     * Gets three inputs: its start drawable and key text follow success, while its value text
     * follows totalFee on a separate bit.
     */
    private final StoreValueKvView    statusView;
    private final StoreValueKvView    storeNameView;
    private final StoreValueKvView    orderNoView;
    private final StoreValueKvView     amountView;
    private final StoreValueKvView     payTypeView;
    private final StoreValueKvView     cardNoView;
    private final StoreValueKvView     balanceView;
    private final StoreValueKvView     timeView;
    private final StoreValueKvView     operatorView;
    /**
     * Shows privilegeBonus, driven by bit 0x2.
     */
    private final StoreValueKvView     secondaryView;
    private final StoreValueKvView     discountView;
    private final StoreValueKvView     feeView;
    private final StoreValueKvView     pointsView;
    private final StoreValueKvView     couponView;
    private final StoreValueKvView     totalView;
    /**
     * Shows payer, driven by bit 0x1000.
     */
    private final StoreValueKvView     dateView;
    /**
     * Shows snNo, driven by bit 0x4.
     */
    private final StoreValueKvView     channelView;
    /**
     * Bit i for i in 0..18 marks the ObservableField registered under local id i as changed,
     * 0x80000 a new view model and 0x100000 a full invalidation. The -1 start value is replaced by
     * invalidateAll at the end of the constructor, before any pass can read it.
     */
    private long dirtyFlags = -1L;
    /**
     * May be null; a pass then reads every field and value as null, and both booleans as false.
     */
    private ConsumeDetailViewModel viewModel;

    public StoreValueConsumeDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The 19 is the number of local field ids, matching the ids 0 to 18 used by onFieldChange
        // and updateRegistration.
        super(bindingComponent, root, 19);
        // Returns one slot per tagged view; indices 0 to 18 below are each taken exactly once, and
        // each cast must match the view type at that slot in the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes,
                sViewsWithIds);
        this.printButton = (Button) bindings[18];
        // Clearing the tag after the cast removes the binding marker that mapBindings used to find
        // the view.
        this.printButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView = (StoreValueKvView) bindings[1];
        this.statusView.setTag(null);
        this.storeNameView = (StoreValueKvView) bindings[10];
        this.storeNameView.setTag(null);
        this.orderNoView = (StoreValueKvView) bindings[11];
        this.orderNoView.setTag(null);
        this.amountView = (StoreValueKvView) bindings[12];
        this.amountView.setTag(null);
        this.payTypeView = (StoreValueKvView) bindings[13];
        this.payTypeView.setTag(null);
        this.cardNoView = (StoreValueKvView) bindings[14];
        this.cardNoView.setTag(null);
        this.balanceView = (StoreValueKvView) bindings[15];
        this.balanceView.setTag(null);
        this.timeView = (StoreValueKvView) bindings[16];
        this.timeView.setTag(null);
        this.operatorView = (StoreValueKvView) bindings[17];
        this.operatorView.setTag(null);
        this.secondaryView = (StoreValueKvView) bindings[2];
        this.secondaryView.setTag(null);
        this.discountView = (StoreValueKvView) bindings[3];
        this.discountView.setTag(null);
        this.feeView = (StoreValueKvView) bindings[4];
        this.feeView.setTag(null);
        this.pointsView = (StoreValueKvView) bindings[5];
        this.pointsView.setTag(null);
        this.couponView = (StoreValueKvView) bindings[6];
        this.couponView.setTag(null);
        this.totalView = (StoreValueKvView) bindings[7];
        this.totalView.setTag(null);
        this.dateView = (StoreValueKvView) bindings[8];
        this.dateView.setTag(null);
        this.channelView = (StoreValueKvView) bindings[9];
        this.channelView.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Without this first invalidation the views would stay empty until some field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x100000 is in every mask of executeBindings, so this one
            // bit re-reads and re-pushes all nineteen views and makes any older per-field bits
            // redundant.
            this.dirtyFlags = 0x100000L;
        }
        // Only schedules executeBindings; the views are not updated before this returns.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass clears the flags, and again after any
            // field or view-model change.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 44 is accepted, cast to ConsumeDetailViewModel; any other id returns
        // false. A value of another type throws ClassCastException, while null is accepted and
        // binds every view to empty values.
        boolean variableSet = true;
        switch (variableId) {
            case 44:
                setViewModel((ConsumeDetailViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ConsumeDetailViewModel viewModel) {
        // Written outside the lock; executeBindings copies it into a local once, so a single pass
        // uses one view model throughout.
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80000 is in every mask, so the next pass re-reads all nineteen fields from the new
            // model and moves each listener registration onto them.
            this.dirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSuccess((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelSecondaryValue((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelChannelValue((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelStoreNameValue((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelOrderNoValue((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelFeeValue((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelPayTypeValue((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelPointsValue((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelTimeValue((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelAmountValue((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeViewModelCouponValue((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeViewModelTotalValue((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeViewModelDateValue((ObservableField<String>) object, fieldId);
            case 13:
                return onChangeViewModelStatusValue((ObservableField<String>) object, fieldId);
            case 14:
                return onChangeViewModelCardNoValue((ObservableField<String>) object, fieldId);
            case 15:
                return onChangeViewModelOperatorValue((ObservableField<String>) object, fieldId);
            case 16:
                return onChangeViewModelDiscountValue((ObservableField<String>) object, fieldId);
            case 17:
                return onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
            case 18:
                return onChangeViewModelBalanceValue((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, which ObservableField.set reports for a whole-value change, sets a bit; any
     * other id leaves the flags alone and returns false. Bit 0x1 redraws statusView's icon and key
     * text.
     */
    private boolean onChangeViewModelSuccess(ObservableField<Boolean> ViewModelSuccess, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 sends privilegeBonus to secondaryView.
     */
    private boolean onChangeViewModelSecondaryValue(ObservableField<String> ViewModelSecondaryValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 sends snNo to channelView.
     */
    private boolean onChangeViewModelChannelValue(ObservableField<String> ViewModelChannelValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 sends storeName to storeNameView.
     */
    private boolean onChangeViewModelStoreNameValue(ObservableField<String> ViewModelStoreNameValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 sends transNo to orderNoView.
     */
    private boolean onChangeViewModelOrderNoValue(ObservableField<String> ViewModelOrderNoValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 sends privilegePaybill to feeView.
     */
    private boolean onChangeViewModelFeeValue(ObservableField<String> ViewModelFeeValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 sends payType to payTypeView's value text only, not to its visibility.
     */
    private boolean onChangeViewModelPayTypeValue(ObservableField<String> ViewModelPayTypeValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 sends bonus to pointsView.
     */
    private boolean onChangeViewModelPointsValue(ObservableField<String> ViewModelPointsValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 sends transTime to timeView.
     */
    private boolean onChangeViewModelTimeValue(ObservableField<String> ViewModelTimeValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x200 sends orderAmount to amountView.
     */
    private boolean onChangeViewModelAmountValue(ObservableField<String> ViewModelAmountValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x400 sends privilegeCoupon to couponView.
     */
    private boolean onChangeViewModelCouponValue(ObservableField<String> ViewModelCouponValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x800 sends privilegeAmount to totalView.
     */
    private boolean onChangeViewModelTotalValue(ObservableField<String> ViewModelTotalValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1000 sends payer to dateView.
     */
    private boolean onChangeViewModelDateValue(ObservableField<String> ViewModelDateValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2000 sends totalFee to statusView's value text, leaving its icon and key text alone.
     */
    private boolean onChangeViewModelStatusValue(ObservableField<String> ViewModelStatusValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4000 sends mobile to cardNoView.
     */
    private boolean onChangeViewModelCardNoValue(ObservableField<String> ViewModelCardNoValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8000 sends cashierName to operatorView.
     */
    private boolean onChangeViewModelOperatorValue(ObservableField<String> ViewModelOperatorValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10000 sends privilegeDiscount to discountView.
     */
    private boolean onChangeViewModelDiscountValue(ObservableField<String> ViewModelDiscountValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20000 recomputes the shared visibility of printButton and payTypeView from printable.
     */
    private boolean onChangeViewModelEnabled(ObservableField<Boolean> ViewModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40000 sends balance to balanceView.
     */
    private boolean onChangeViewModelBalanceValue(ObservableField<String> ViewModelBalanceValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside one lock means a change arriving during the pass sets
            // fresh bits and requests another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<Boolean> viewModelSuccess = null;
        ObservableField<String> viewModelSecondaryValue = null;
        ObservableField<String> viewModelChannelValue = null;
        ObservableField<String> viewModelStoreNameValue = null;
        ObservableField<String> viewModelOrderNoValue = null;
        ObservableField<String> viewModelFeeValue = null;
        ObservableField<String> viewModelPayTypeValue = null;
        ObservableField<String> viewModelPointsValue_1 = null;
        ObservableField<String> viewModelTimeValue_1 = null;
        ObservableField<String> viewModelAmountValue_1 = null;
        ObservableField<String> viewModelCouponValue_1 = null;
        ObservableField<String> viewModelTotalValue_1 = null;
        ObservableField<String> viewModelDateValue_1 = null;
        ObservableField<String> viewModelStatusValue_1 = null;
        ObservableField<String> viewModelCardNoValue_1 = null;
        ObservableField<String> viewModelOperatorValue_1 = null;
        ObservableField<String> viewModelDiscountValue_1 = null;
        boolean viewModelEnabledGet = false;
        ObservableField<Boolean> viewModelEnabled = null;
        ObservableField<String> viewModelBalanceValue_1 = null;
        // Read once so the whole pass uses a single view model even if setViewModel runs
        // meanwhile.
        ConsumeDetailViewModel viewModel = this.viewModel;
        String statusViewViewModelSuccessString100 = null;
        boolean viewModelSuccessBoolean = false;
        Drawable statusViewViewModelSuccessViewDrawableAndroidDrawableIcDealSucceedViewStatusViewR = null;
        String viewModelSecondaryValueGet = null;
        String viewModelChannelValueGet = null;
        String viewModelStoreNameValueGet = null;
        String viewModelOrderNoValueGet = null;
        String viewModelFeeValueGet = null;
        String viewModelPayTypeValueGet = null;
        String viewModelPointsValueGet = null;
        String viewModelTimeValueGet = null;
        String viewModelAmountValueGet = null;
        String viewModelCouponValueGet = null;
        String viewModelTotalValueGet = null;
        String viewModelDateValueGet = null;
        String viewModelStatusValueGet = null;
        String viewModelCardNoValueGet = null;
        String viewModelOperatorValueGet = null;
        String viewModelDiscountValueGet = null;
        String viewModelBalanceValueGet = null;

        // 0x1fffff covers bits 0 to 20, that is every per-field bit plus 0x80000 and 0x100000;
        // when none is set, no field is read and every view step below also fails its own mask.
        if ((dirtyFlags & 0x1fffffL) != 0) {

            // Worked case: with only 0x1 set, this block and the icon and key-text step run, and
            // the other eighteen blocks skip because none of their masks contain 0x1.
            if ((dirtyFlags & 0x180001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.success
                        viewModelSuccess = viewModel.success;
                    }
                // Attaches the change listener to the current success field under local id 0,
                // replacing a registration on a previous model's field; with null, nothing stays
                // registered for that id.
                updateRegistration(0, viewModelSuccess);


                // read DynamicUtil.safeUnbox(viewModel.success.get())
                viewModelSuccessBoolean = DynamicUtil.safeUnbox(viewModelSuccess != null ? viewModelSuccess.get() : null);
            if((dirtyFlags & 0x180001L) != 0) {
                if(viewModelSuccessBoolean) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                }
            }
                if(viewModelSuccessBoolean) {
                    // Text and icon follow one boolean: true picks deal_succeed and
                    // ic_deal_succeed, false picks deal_failed and ic_deal_fail.
                    statusViewViewModelSuccessString100 = statusView.getResources().getString(R.string.deal_succeed);
                }
                else {
                    statusViewViewModelSuccessString100 = statusView.getResources().getString(R.string.deal_failed);
                }
                statusViewViewModelSuccessViewDrawableAndroidDrawableIcDealSucceedViewStatusViewR =
                        viewModelSuccessBoolean ? getDrawableFromResource(statusView, R.drawable.ic_deal_succeed) : getDrawableFromResource(statusView, R.drawable.ic_deal_fail);
            }
            if ((dirtyFlags & 0x180002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondaryValue
                        viewModelSecondaryValue = viewModel.privilegeBonus;
                    }
                updateRegistration(1, viewModelSecondaryValue);


                // A null field leaves the string null, and that null is still passed to
                // setValueText in the second stage.
                if (viewModelSecondaryValue != null) {
                    // read viewModel.secondaryValue.get()
                    viewModelSecondaryValueGet = viewModelSecondaryValue.get();
                }
            }
            if ((dirtyFlags & 0x180004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.channelValue
                        viewModelChannelValue = viewModel.snNo;
                    }
                updateRegistration(2, viewModelChannelValue);


                if (viewModelChannelValue != null) {
                    // read viewModel.channelValue.get()
                    viewModelChannelValueGet = viewModelChannelValue.get();
                }
            }
            if ((dirtyFlags & 0x180008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.storeNameValue
                        viewModelStoreNameValue = viewModel.storeName;
                    }
                // Every read block registers under the local id equal to its bit position, here id
                // 3 for bit 0x8, which is what lets onFieldChange map a change back to its bit.
                updateRegistration(3, viewModelStoreNameValue);


                if (viewModelStoreNameValue != null) {
                    // read viewModel.storeNameValue.get()
                    viewModelStoreNameValueGet = viewModelStoreNameValue.get();
                }
            }
            if ((dirtyFlags & 0x180010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderNoValue
                        viewModelOrderNoValue = viewModel.transNo;
                    }
                updateRegistration(4, viewModelOrderNoValue);


                if (viewModelOrderNoValue != null) {
                    // read viewModel.orderNoValue.get()
                    viewModelOrderNoValueGet = viewModelOrderNoValue.get();
                }
            }
            if ((dirtyFlags & 0x180020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.feeValue
                        viewModelFeeValue = viewModel.privilegePaybill;
                    }
                updateRegistration(5, viewModelFeeValue);


                if (viewModelFeeValue != null) {
                    // read viewModel.feeValue.get()
                    viewModelFeeValueGet = viewModelFeeValue.get();
                }
            }
            if ((dirtyFlags & 0x180040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payTypeValue
                        viewModelPayTypeValue = viewModel.payType;
                    }
                updateRegistration(6, viewModelPayTypeValue);


                if (viewModelPayTypeValue != null) {
                    // read viewModel.payTypeValue.get()
                    viewModelPayTypeValueGet = viewModelPayTypeValue.get();
                }
            }
            if ((dirtyFlags & 0x180080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pointsValue
                        viewModelPointsValue_1 = viewModel.bonus;
                    }
                updateRegistration(7, viewModelPointsValue_1);


                if (viewModelPointsValue_1 != null) {
                    // read viewModel.pointsValue.get()
                    viewModelPointsValueGet = viewModelPointsValue_1.get();
                }
            }
            if ((dirtyFlags & 0x180100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeValue
                        viewModelTimeValue_1 = viewModel.transTime;
                    }
                updateRegistration(8, viewModelTimeValue_1);


                if (viewModelTimeValue_1 != null) {
                    // read viewModel.timeValue.get()
                    viewModelTimeValueGet = viewModelTimeValue_1.get();
                }
            }
            if ((dirtyFlags & 0x180200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amountValue
                        viewModelAmountValue_1 = viewModel.orderAmount;
                    }
                updateRegistration(9, viewModelAmountValue_1);


                if (viewModelAmountValue_1 != null) {
                    // read viewModel.amountValue.get()
                    viewModelAmountValueGet = viewModelAmountValue_1.get();
                }
            }
            if ((dirtyFlags & 0x180400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.couponValue
                        viewModelCouponValue_1 = viewModel.privilegeCoupon;
                    }
                updateRegistration(10, viewModelCouponValue_1);


                if (viewModelCouponValue_1 != null) {
                    // read viewModel.couponValue.get()
                    viewModelCouponValueGet = viewModelCouponValue_1.get();
                }
            }
            if ((dirtyFlags & 0x180800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalValue
                        viewModelTotalValue_1 = viewModel.privilegeAmount;
                    }
                updateRegistration(11, viewModelTotalValue_1);


                if (viewModelTotalValue_1 != null) {
                    // read viewModel.totalValue.get()
                    viewModelTotalValueGet = viewModelTotalValue_1.get();
                }
            }
            if ((dirtyFlags & 0x181000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateValue
                        viewModelDateValue_1 = viewModel.payer;
                    }
                updateRegistration(12, viewModelDateValue_1);


                if (viewModelDateValue_1 != null) {
                    // read viewModel.dateValue.get()
                    viewModelDateValueGet = viewModelDateValue_1.get();
                }
            }
            if ((dirtyFlags & 0x182000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusValue
                        viewModelStatusValue_1 = viewModel.totalFee;
                    }
                updateRegistration(13, viewModelStatusValue_1);


                if (viewModelStatusValue_1 != null) {
                    // read viewModel.statusValue.get()
                    viewModelStatusValueGet = viewModelStatusValue_1.get();
                }
            }
            if ((dirtyFlags & 0x184000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardNoValue
                        viewModelCardNoValue_1 = viewModel.mobile;
                    }
                updateRegistration(14, viewModelCardNoValue_1);


                if (viewModelCardNoValue_1 != null) {
                    // read viewModel.cardNoValue.get()
                    viewModelCardNoValueGet = viewModelCardNoValue_1.get();
                }
            }
            if ((dirtyFlags & 0x188000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.operatorValue
                        viewModelOperatorValue_1 = viewModel.cashierName;
                    }
                updateRegistration(15, viewModelOperatorValue_1);


                if (viewModelOperatorValue_1 != null) {
                    // read viewModel.operatorValue.get()
                    viewModelOperatorValueGet = viewModelOperatorValue_1.get();
                }
            }
            if ((dirtyFlags & 0x190000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.discountValue
                        viewModelDiscountValue_1 = viewModel.privilegeDiscount;
                    }
                updateRegistration(16, viewModelDiscountValue_1);


                if (viewModelDiscountValue_1 != null) {
                    // read viewModel.discountValue.get()
                    viewModelDiscountValueGet = viewModelDiscountValue_1.get();
                }
            }
            if ((dirtyFlags & 0x1a0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.printable;
                    }
                updateRegistration(17, viewModelEnabled);


                // read DynamicUtil.safeUnbox(viewModel.enabled.get())
                viewModelEnabledGet = DynamicUtil.safeUnbox(viewModelEnabled != null ? viewModelEnabled.get() : null);
            }
            if ((dirtyFlags & 0x1c0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.balanceValue
                        viewModelBalanceValue_1 = viewModel.balance;
                    }
                updateRegistration(18, viewModelBalanceValue_1);


                if (viewModelBalanceValue_1 != null) {
                    // read viewModel.balanceValue.get()
                    viewModelBalanceValueGet = viewModelBalanceValue_1.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1a0000L) != 0) {

            // One flag controls two views: the print button and the pay-type row are shown or
            // hidden together.
            com.torderel.storevalue.BindingAdapters.setVisible(this.printButton, viewModelEnabledGet);
            // Both calls run under mask 0x1a0000, so a change to printable alone (0x20000) changes
            // visibility without touching the pay-type value text, which has its own mask
            // 0x180040.
            com.torderel.storevalue.BindingAdapters.setVisible(this.payTypeView, viewModelEnabledGet);
        }
        // The same mask as the read block above; if the masks differed, a pass could push the
        // still-null locals and blank the icon and key text.
        if ((dirtyFlags & 0x180001L) != 0) {

            this.statusView.setDrawableStart(statusViewViewModelSuccessViewDrawableAndroidDrawableIcDealSucceedViewStatusViewR);
            this.statusView.setKeyText(statusViewViewModelSuccessString100);
        }
        if ((dirtyFlags & 0x182000L) != 0) {

            // Runs on 0x2000, new model or invalidation, independent of the success step above.
            this.statusView.setValueText(viewModelStatusValueGet);
        }
        if ((dirtyFlags & 0x180008L) != 0) {

            this.storeNameView.setValueText(viewModelStoreNameValueGet);
        }
        if ((dirtyFlags & 0x180010L) != 0) {

            this.orderNoView.setValueText(viewModelOrderNoValueGet);
        }
        if ((dirtyFlags & 0x180200L) != 0) {

            this.amountView.setValueText(viewModelAmountValueGet);
        }
        if ((dirtyFlags & 0x180040L) != 0) {

            // Sets only the text; whether this row is shown is decided by printable in the
            // visibility step.
            this.payTypeView.setValueText(viewModelPayTypeValueGet);
        }
        if ((dirtyFlags & 0x184000L) != 0) {

            this.cardNoView.setValueText(viewModelCardNoValueGet);
        }
        // Mask 0x1c0000 is bit 0x40000 plus the two full-refresh bits.
        if ((dirtyFlags & 0x1c0000L) != 0) {

            this.balanceView.setValueText(viewModelBalanceValueGet);
        }
        if ((dirtyFlags & 0x180100L) != 0) {

            this.timeView.setValueText(viewModelTimeValueGet);
        }
        if ((dirtyFlags & 0x188000L) != 0) {

            this.operatorView.setValueText(viewModelOperatorValueGet);
        }
        if ((dirtyFlags & 0x180002L) != 0) {

            // Gets privilegeBonus read under bit 0x2.
            this.secondaryView.setValueText(viewModelSecondaryValueGet);
        }
        if ((dirtyFlags & 0x190000L) != 0) {

            this.discountView.setValueText(viewModelDiscountValueGet);
        }
        if ((dirtyFlags & 0x180020L) != 0) {

            this.feeView.setValueText(viewModelFeeValueGet);
        }
        if ((dirtyFlags & 0x180080L) != 0) {

            this.pointsView.setValueText(viewModelPointsValueGet);
        }
        if ((dirtyFlags & 0x180400L) != 0) {

            this.couponView.setValueText(viewModelCouponValueGet);
        }
        if ((dirtyFlags & 0x180800L) != 0) {

            this.totalView.setValueText(viewModelTotalValueGet);
        }
        if ((dirtyFlags & 0x181000L) != 0) {

            // Gets payer read under bit 0x1000.
            this.dateView.setValueText(viewModelDateValueGet);
        }
        if ((dirtyFlags & 0x180004L) != 0) {

            // Gets snNo read under bit 0x4; this is the last view written in a pass.
            this.channelView.setValueText(viewModelChannelValueGet);
        }
    }

    /**
     * Entry point for a root that is already inflated; the tag check runs before the constructor
     * casts any slot of the binding array.
     */
    public static StoreValueConsumeDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails the comparison and throws RuntimeException naming the tag,
        // so a root from another layout is refused before any view is touched.
        if (!"layout/activity_store_value_consume_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreValueConsumeDetailsBinding(bindingComponent, view);

    }
}
