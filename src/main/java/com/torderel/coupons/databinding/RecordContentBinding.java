/*
 * Binds one record row: four observable fields of a RecordItemViewModel fill four TextViews. A
 * change to the model or to a watched field ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits, re-registers on and reads only the affected
 * fields, and sets only the TextViews that depend on them. The local field ids 0-3 passed to
 * updateRegistration must match the cases in onFieldChange, because each id maps to bit 1 << id.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torderel.coupons.viewmodel.RecordItemViewModel;
import com.torderel.saturn.R;

public class RecordContentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView subtitleText;
    public final TextView noteText;
    /**
     * May be null; every TextView then gets null text on the next bind.
     */
    private RecordItemViewModel record;
    // Bits 0x1-0x8 mark the observable fields, 0x10 the view model, 0x20 a full rebind.
    private long dirtyFlags = -1L;

    public RecordContentBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the number of observable slots, ids 0-3.
        super(bindingComponent, root, 4);

        // Finds the 5 views of the layout by index 0-4 and clears each view's layout tag after it
        // is found.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (TextView) bindings[3];
        titleText.setTag(null);
        valueText = (TextView) bindings[4];
        valueText.setTag(null);
        subtitleText = (TextView) bindings[1];
        subtitleText.setTag(null);
        noteText = (TextView) bindings[2];
        noteText.setTag(null);
        // Stores this binding on the root view, and invalidateAll then makes the first pass bind
        // everything.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough, because every mask in executeBindings includes it.
            dirtyFlags = 32;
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
            // 0x10 is part of every field mask, so replacing the model re-reads all four fields
            // and moves all four registrations.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public RecordItemViewModel getRecord() {
        return record;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n: slot 0 is title, 1 is couponId, 2 is typeName and 3 is useDate.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField) object, fieldId);
            case 1:
                return onValueChanged((ObservableField) object, fieldId);
            case 2:
                return onSubtitleChanged((ObservableField) object, fieldId);
            case 3:
                return onNoteChanged((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        // Only whole-value notifications (fieldId 0) mark the slot; any other id returns false and
        // triggers no rebind.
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

    private boolean onValueChanged(ObservableField<String> Value, int fieldId) {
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

    private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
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

    private boolean onNoteChanged(ObservableField<String> Note, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String recordTitle = null;
        String recordValue = null;
        String recordTypeName = null;
        ObservableField<String> titleField = null;
        String recordUseDate = null;
        // Takes and clears the bits under the lock, so changes that arrive during the pass
        // schedule a new one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecordItemViewModel record = this.record;

        // 0x3f covers all six bits; when it is zero, the pass does nothing.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: record.title.set(...) sets 0x1, so only this block and the titleText update
            // run, and the other three views keep their text.
            if ((dirtyFlags & 0x31L) != 0) {
                {
                    titleField = record != null ? record.title : null;
                    // Moves the slot-0 listener to the current title field, or drops it when
                    // record is null.
                    updateRegistration(0, titleField);

                    if (titleField != null) {
                        recordTitle = titleField.get();
                    }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                {
                    final ObservableField<String> valueField = record != null ? record.couponId : null;
                    updateRegistration(1, valueField);

                    if (valueField != null) {
                        recordValue = valueField.get();
                    }
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                {
                    final ObservableField<String> typeNameField = record != null ? record.typeName : null;
                    updateRegistration(2, typeNameField);

                    if (typeNameField != null) {
                        recordTypeName = typeNameField.get();
                    }
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                {
                    final ObservableField<String> useDateField = record != null ? record.useDate : null;
                    updateRegistration(3, useDateField);

                    if (useDateField != null) {
                        recordUseDate = useDateField.get();
                    }
                }
            }
        }
        // Each TextView is written only when one of the bits it depends on is set.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, recordTitle);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, recordUseDate);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, recordValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.noteText, recordTypeName);
        }
    }

    public static RecordContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecordContentBinding inflate(LayoutInflater inflater, ViewGroup root,
                                               boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates R.layout.item_record_content through DataBindingUtil with the given component.
        return (RecordContentBinding) DataBindingUtil.inflate(inflater, R.layout.item_record_content, root, attachToRoot, bindingComponent);
    }

    public static RecordContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tag that doesn't name this layout means the view indices wouldn't fit, so binding
        // stops with an exception.
        if (!"layout/item_record_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecordContentBinding(bindingComponent, view);
    }
}
