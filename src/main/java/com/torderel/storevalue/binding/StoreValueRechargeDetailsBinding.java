/*
 * Fills the recharge details screen from a RechargeDetailPresenter. Fifteen key/value rows take
 * their value texts from the presenter's string fields, the first row's key text and icon follow
 * success, and the print button's visibility follows printable. A single dirty bit stands for
 * everything, so a new presenter or a change to any watched field redraws the whole screen in one
 * pass.
 */
package com.torderel.storevalue.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torderel.saturn.R;
import com.torderel.storevalue.BindingAdapters;
import com.torderel.storevalue.StoreValueKvView;
import com.torderel.storevalue.presenter.RechargeDetailPresenter;

/**
 * Binds the recharge details layout to a RechargeDetailPresenter: one key/value row per field, the
 * status row's key and icon from success, the print button shown on devices that print.
 */
public class StoreValueRechargeDetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The row count; values(), the rows array and the slot and index arithmetic below all depend
     * on it.
     */
    private static final int ROWS = 15;
    private final LinearLayout rootLayout;
    public final Button printButton;
    // bindings[1..ROWS], in the order of values() below; bindings[1] is the status row
    private final StoreValueKvView[] rows = new StoreValueKvView[ROWS];
    private RechargeDetailPresenter viewModel;
    private long dirtyFlags = -1L;

    public StoreValueRechargeDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Seventeen observable slots: 0 to 14 watch the row value fields, 15 watches success and
        // 16 watches printable.
        super(bindingComponent, root, ROWS + 2);
        // Seventeen bound views: the root at 0, the rows at 1 to 15 and the print button at 16.
        final Object[] bindings = mapBindings(bindingComponent, root, ROWS + 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        for (int i = 0; i < ROWS; i++) {
            rows[i] = (StoreValueKvView) bindings[i + 1];
            rows[i].setTag(null);
        }
        this.printButton = (Button) bindings[ROWS + 1];
        this.printButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { dirtyFlags = 0x1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return dirtyFlags != 0; } }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is ignored: any RechargeDetailPresenter is accepted, and anything else,
        // including null, returns false.
        if (variable instanceof RechargeDetailPresenter) {
            setViewModel((RechargeDetailPresenter) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(RechargeDetailPresenter viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    public RechargeDetailPresenter getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change on any of the seventeen slots sets the one bit, so the next pass rebinds
        // every row.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * The order here must match the rows' order in the layout. The array must keep ROWS entries
     * because executeBindings indexes it from 0 to ROWS - 1.
     */
    private ObservableField<String>[] values(RechargeDetailPresenter m) {
        return new ObservableField[]{
                m.totalFee, m.orderAmount, m.presenterAmountText, m.rechargeAmountText,
                m.payer, m.mobile, m.balance, m.bonus, m.storeName, m.snNo,
                m.orderNoText, m.cashierName, m.transNo, m.payType, m.transTime};
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        RechargeDetailPresenter model = viewModel;
        // Without a presenter every entry is null, so each slot is unregistered and every row gets
        // null value text.
        ObservableField<String>[] values = model != null ? values(model) : new ObservableField[ROWS];
        for (int i = 0; i < ROWS; i++) {
            updateRegistration(i, values[i]);
            rows[i].setValueText(values[i] != null ? values[i].get() : null);
        }
        ObservableField<Boolean> success = model != null ? model.success : null;
        ObservableField<Boolean> printable = model != null ? model.printable : null;
        updateRegistration(ROWS, success);
        updateRegistration(ROWS + 1, printable);
        // A missing presenter or an unset success both unbox to false, so the row shows
        // deal_failed with ic_deal_fail until success is set to true.
        boolean succeeded = DynamicUtil.safeUnbox(success != null ? success.get() : null);
        rows[0].setKeyText(rows[0].getResources().getString(succeeded ? R.string.deal_succeed : R.string.deal_failed));
        rows[0].setDrawableStart(getDrawableFromResource(rows[0], succeeded ? R.drawable.ic_deal_succeed : R.drawable.ic_deal_fail));
        BindingAdapters.setVisible(printButton, DynamicUtil.safeUnbox(printable != null ? printable.get() : null));
    }

    public static StoreValueRechargeDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_store_value_recharge_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreValueRechargeDetailsBinding(bindingComponent, view);
    }
}
