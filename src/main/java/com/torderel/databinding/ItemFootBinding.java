/*
 * Wraps the item_foot layout, which holds one TextView, and accepts an OrderRecordViewModel under
 * binding id 1. Construction and invalidateAll set bit 0x2 and request a rebind. executeBindings
 * only clears the pending bits and writes nothing to footText, and setRecord stores the record
 * without marking anything dirty.
 */
package com.torderel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torderel.saturn.R;
import com.torderel.saturn.book.orderrecord.viewmodel.OrderRecordViewModel;

public class ItemFootBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final TextView footText;


    // variables
    private OrderRecordViewModel record;

    private long dirtyFlags = -1;


    public ItemFootBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.footText = (TextView) bindings[0];
        this.footText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2, so hasPendingBindings stays true until the next executeBindings clears
            // it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 1 :
                setRecord((OrderRecordViewModel) variable);
                return true;
        }
        return false;
    }

    public void setRecord(OrderRecordViewModel record) {
        // Only stores the reference: no dirty bit, no property notification and no rebind follow.
        this.record = record;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits makes hasPendingBindings return false; no view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ItemFootBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFootBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_foot, root, attachToRoot, bindingComponent);
    }
    public static ItemFootBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, throwing a RuntimeException that
        // shows the tag found.
        if (!"layout/item_foot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFootBinding(bindingComponent, view);
    }
}
