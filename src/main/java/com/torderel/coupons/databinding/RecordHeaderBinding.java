/*
 * Binds a record header row: the day and amount observable fields of a RecordItemViewModel fill
 * two TextViews. Model or field changes set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits, re-registers on and reads the affected fields,
 * and updates only the matching TextView.
 */
package com.torderel.coupons.databinding;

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

import com.torderel.coupons.viewmodel.RecordItemViewModel;
import com.torderel.saturn.R;

public class RecordHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView dateText;
    /**
     * May be null; both TextViews then get null text on the next bind.
     */
    private RecordItemViewModel record;
    // Bits 0x1-0x2 mark the observable fields, 0x4 the view model, 0x8 a full rebind.
    private long dirtyFlags = -1L;

    public RecordHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: slot 0 holds record.day and slot 1 holds record.amount.
        super(bindingComponent, root, 2);

        // Finds the 3 views by index 0-2 and clears their layout tags after they are found.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        dateText = (TextView) bindings[1];
        dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough, because both masks in executeBindings include it.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Only id 44 is taken; any other id returns false.
            case 44:
                setRecord((RecordItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRecord(RecordItemViewModel Record) {
        this.record = Record;
        synchronized (this) {
            // 0x4 is in both masks, so a new model re-reads and re-registers both fields.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public RecordItemViewModel getRecord() {
        return record;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets 0x1 and slot 1 sets 0x2, following the order of the updateRegistration
        // calls.
        switch (localFieldId) {
            case 0:
                return onSubtitleChanged((ObservableField) object, fieldId);
            case 1:
                return onTitleChanged((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
        // Only whole-value notifications (fieldId 0) mark the slot.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String java_lang_stringSubtitle = null;
        ObservableField<String> java_lang_stringTitle = null;
        String java_lang_stringTitle1 = null;
        // Takes and clears the bits under the lock, so a change made during this pass triggers
        // another one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecordItemViewModel record = this.record;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8, meaning a day change, a new model or a full rebind. Example:
            // day.set(...) gives dirty 0x1, which matches 0xd but not 0xe, so only dateText is
            // rewritten.
            if ((dirtyFlags & 0xdL) != 0) {
                {
                    final ObservableField<String> dayField = record != null ? record.day : null;
                    updateRegistration(0, dayField);

                    if (dayField != null) {
                        java_lang_stringSubtitle = dayField.get();
                    }
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                {
                    // Registers slot 1 on record.amount, or drops its listener when record is
                    // null, before reading the value.
                    java_lang_stringTitle = record != null ? record.amount : null;
                    updateRegistration(1, java_lang_stringTitle);

                    if (java_lang_stringTitle != null) {
                        java_lang_stringTitle1 = java_lang_stringTitle.get();
                    }
                }
            }
        }
        // titleText is written only when amount, the model or a full rebind is marked.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, java_lang_stringTitle1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.dateText, java_lang_stringSubtitle);
        }
    }

    public static RecordHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecordHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
                                              boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RecordHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.item_record_header, root, attachToRoot, bindingComponent);
    }

    public static RecordHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tag that doesn't name this layout stops binding with an exception.
        if (!"layout/item_record_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecordHeaderBinding(bindingComponent, view);
    }
}
