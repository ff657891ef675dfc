/*
 * Binds one record row: four observable strings of a RecordItemViewModel go into four text views,
 * and a tap on the row calls the model's onDetailsClick. All observed fields share one dirty bit,
 * and every pass rewrites all the views and the click listener.
 */
package com.torderel.storevalue.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torderel.saturn.R;
import com.torderel.storevalue.presenter.RecordItemViewModel;

/**
 * One recharge or consume record; a click opens its details.
 */
public class RecordItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView amountText;
    public final TextView statusText;
    private RecordItemViewModel viewModel;
    /**
     * -1 marks everything dirty until invalidateAll sets the single bit used here.
     */
    private long dirtyFlags = -1L;

    public RecordItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 observed fields, matching slots 0 to 3 below.
        super(bindingComponent, root, 4);
        // 5 views: root, title, time, amount and status at indexes 0 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { dirtyFlags = 0x1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return dirtyFlags != 0; } }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // As in the date header, the variable id is not checked, so the same model instance can
        // feed either binding.
        if (variable instanceof RecordItemViewModel) {
            setViewModel((RecordItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(RecordItemViewModel viewModel) {
        // Replacing the model schedules a full pass, which also moves the click listener to the
        // new model.
        this.viewModel = viewModel;
        invalidateAll();
    }

    public RecordItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true for every notification, so each change to any of the four fields schedules
        // a pass.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Read once into a local, so the fields and the listener below all come from the same
        // model even if setViewModel runs in the meantime.
        final RecordItemViewModel model = viewModel;
        ObservableField<String> title = model != null ? model.title : null;
        ObservableField<String> transTime = model != null ? model.transTime : null;
        ObservableField<String> orderAmount = model != null ? model.orderAmount : null;
        ObservableField<String> transStatus = model != null ? model.transStatus : null;
        updateRegistration(0, title);
        updateRegistration(1, transTime);
        updateRegistration(2, orderAmount);
        updateRegistration(3, transStatus);
        TextViewBindingAdapter.setText(titleText, title != null ? title.get() : null);
        TextViewBindingAdapter.setText(timeText, transTime != null ? transTime.get() : null);
        TextViewBindingAdapter.setText(amountText, orderAmount != null ? orderAmount.get() : null);
        TextViewBindingAdapter.setText(statusText, transStatus != null ? transStatus.get() : null);
        // The method reference captures this model object; with a null model the listener is
        // removed, so a tap does nothing.
        rootLayout.setOnClickListener(model == null ? null : model::onDetailsClick);
    }

    public static RecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root at once; with false it is only inflated
        // against root's layout parameters.
        return (RecordItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_store_value_record, root, attachToRoot);
    }

    public static RecordItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check stops the binding of a view from another layout, which would otherwise
        // fail on the casts in the constructor.
        if (!"layout/item_store_value_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecordItemBinding(bindingComponent, view);
    }
}
