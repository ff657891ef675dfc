/*
 * Binds an OrderRecordViewModel's remark into the titleText of the item_header layout. setRecord
 * sets bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears these bits under the
 * object lock and, when either is present, writes the remark, or null for a null record. The line
 * and margin views are exposed to callers but receive no bound values.
 */
package com.torderel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.saturn.R;
import com.torderel.saturn.book.orderrecord.viewmodel.OrderRecordViewModel;

public class ItemHeaderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    public final View line;
    private final LinearLayout rootLayout;
    public final TextView titleText;
    public final View marginView;


    // variables
    private OrderRecordViewModel record;

    private long dirtyFlags = -1;


    static {
        // line and marginView are found by id through this map, at binding positions 2 and 3, so
        // the constructor does not clear their tags.
        sViewsWithIds.put(R.id.view_margin, 2);
        sViewsWithIds.put(R.id.line, 3);
    }
    public ItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four positions: the root layout at 0, titleText at 1, marginView at 2 and line at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.line = (View) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.marginView = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2, which alone still satisfies the 0x3 mask in executeBindings.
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

    /**
     * Sets bit 0x1, notifies property 1 and schedules a rebind; a null record clears the title on
     * the next pass.
     */
    public void setRecord(OrderRecordViewModel record) {
        this.record = record;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setRecord that arrives during this
        // pass triggers another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String recordRemark = null;
        OrderRecordViewModel record = this.record;

        // Either bit forces a fresh remark read; a null record leaves recordRemark null, which
        // clears titleText.
        if ((dirtyFlags & 0x3L) != 0) {


                if (record != null) {
                    // read record.remark
                    recordRemark = record.getRemark();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read record.remark
                TextViewBindingAdapter.setText(this.titleText, recordRemark);
        }
    }

    public static ItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_header, root, attachToRoot, bindingComponent);
    }
    public static ItemHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, throwing a RuntimeException that
        // shows the tag found.
        if (!"layout/item_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHeaderBinding(bindingComponent, view);
    }
}
