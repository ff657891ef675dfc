/*
 * Data binding for the day header layout. The constructor maps the three views, a
 * RecordItemViewModel supplies two observable strings, and executeBindings copies them into the
 * text views. A new model, or a change to either observed field, sets the single dirty bit and
 * schedules another executeBindings pass.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.saturn.R;
import com.torderel.storevalue.presenter.RecordItemViewModel;

/**
 * The day header of the record list: the day and that day's total.
 */
public class RecordDateHeaderBinding extends ViewDataBinding {
    /**
     * Both are null because the binding uses no included layouts and no views addressed only by
     * id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    public final TextView dateText;
    public final TextView amountText;
    private RecordItemViewModel viewModel;
    /**
     * Starts with all bits set, but the constructor's invalidateAll narrows it to bit 1 at once.
     */
    private long dirtyFlags = -1L;

    public RecordDateHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observed fields, slots 0 and 1 in executeBindings.
        super(bindingComponent, root, 2);
        // 3 is the view count: index 0 is the root, 1 the date and 2 the amount.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tags after mapBindings has read them removes the binding markers the layout
        // carried.
        this.rootLayout.setTag(null);
        this.dateText = (TextView) bindings[1];
        this.dateText.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Both state methods take the lock because invalidation can come from another thread than the
     * one running the bindings.
     */
    @Override public void invalidateAll() { synchronized (this) { dirtyFlags = 0x1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return dirtyFlags != 0; } }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof RecordItemViewModel) {
            setViewModel((RecordItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(RecordItemViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    public RecordItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // A change to either field redraws both texts, since there is only one dirty bit.
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the model is read, so a change arriving during the pass sets the bit
            // again and schedules another pass.
            dirtyFlags = 0;
        }
        ObservableField<String> day = viewModel != null ? viewModel.day : null;
        ObservableField<String> amount = viewModel != null ? viewModel.amount : null;
        // Re-registering moves the listeners to the current model's fields; with a null model the
        // old registrations are dropped.
        updateRegistration(0, day);
        updateRegistration(1, amount);
        // With a null model or field, null is passed and the text ends up empty.
        TextViewBindingAdapter.setText(dateText, day != null ? day.get() : null);
        TextViewBindingAdapter.setText(amountText, amount != null ? amount.get() : null);
    }

    public static RecordDateHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (RecordDateHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.item_store_value_record_date, root, attachToRoot);
    }

    public static RecordDateHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only views inflated from this layout, whose root carries this tag.
        if (!"layout/item_store_value_record_date_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecordDateHeaderBinding(bindingComponent, view);
    }
}
