/*
 * Binds the record search screen layout to an IntState whose value field selects which of four
 * date and time labels is highlighted. The constructor maps sixteen views, with the toolbar, app
 * bar, buttons and layouts found by id and the four labels found by binding tag, then schedules a
 * first rebind. setViewModel and the listener on value set dirty bits 2 and 1, and invalidateAll
 * sets bit 4. executeBindings reads the current value, picks a color for each label and applies
 * all four colors together.
 */
package com.torderel.coupons.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.coupons.viewmodel.IntState;
import com.torderel.saturn.R;

public class RecordSearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids in the static block take slots 5 to 15; slots 1 to 4 hold the tagged labels and slot
     * 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppBarLayout appBarLayout;
    public final Button btnEndDate;
    public final Button btnEndTime;
    public final Button btnReset;
    public final Button btnSearchByDate;
    public final TextView btnSearchByPhoneNo;
    public final Button btnStartDate;
    public final Button btnStartTime;
    public final LinearLayout llEnd;
    public final LinearLayout llStart;
    private final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView tvEndDateLabel;
    public final TextView tvEndTimeLabel;
    public final TextView tvStartDateLabel;
    public final TextView tvStartTimeLabel;
    private long mDirtyFlags;
    private IntState viewModel;

    static {
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.btn_search_by_phone_no, 7);
        sViewsWithIds.put(R.id.ll_start, 8);
        sViewsWithIds.put(R.id.btn_start_date, 9);
        sViewsWithIds.put(R.id.btn_start_time, 10);
        sViewsWithIds.put(R.id.ll_end, 11);
        sViewsWithIds.put(R.id.btn_end_date, 12);
        sViewsWithIds.put(R.id.btn_end_time, 13);
        sViewsWithIds.put(R.id.btn_reset, 14);
        sViewsWithIds.put(R.id.btn_search_by_date, 15);
    }

    public RecordSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Sixteen slots: the root, the four labels, then the eleven id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[5];
        this.btnEndDate = (Button) bindings[12];
        this.btnEndTime = (Button) bindings[13];
        this.btnReset = (Button) bindings[14];
        this.btnSearchByDate = (Button) bindings[15];
        // Cast to TextView, so the phone-number search view does not have to be a Button.
        this.btnSearchByPhoneNo = (TextView) bindings[7];
        this.btnStartDate = (Button) bindings[9];
        this.btnStartTime = (Button) bindings[10];
        this.llEnd = (LinearLayout) bindings[11];
        this.llStart = (LinearLayout) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[6];
        this.tvEndDateLabel = (TextView) bindings[3];
        // Each label's binding tag is cleared once it is mapped, leaving setRootTag to link only
        // the root to this binding.
        this.tvEndDateLabel.setTag(null);
        this.tvEndTimeLabel = (TextView) bindings[4];
        this.tvEndTimeLabel.setTag(null);
        this.tvStartDateLabel = (TextView) bindings[1];
        this.tvStartDateLabel.setTag(null);
        this.tvStartTimeLabel = (TextView) bindings[2];
        this.tvStartTimeLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 requests a full rebind, which recolors all four labels.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 44:
                // A variable that is not an IntState makes this cast throw.
                setViewModel((IntState) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(IntState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 tells executeBindings to look up value on the new model and re-register its
            // listener.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the value field that executeBindings registers with
                // updateRegistration.
                return onStatusChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onStatusChanged(ObservableField<Integer> status, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 records that value changed; returning true has the base class schedule
                    // a rebind.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each int holds the resolved color for one label; all start at 0 and are only set when a
        // bit in mask 7 is present.
        int viewModelStatusInt12Int22res0 = 0;
        boolean viewModelStatusF2 = false;
        boolean viewModelStatusF0 = false;
        boolean viewModelStatusF3 = false;
        IntState viewModel = this.viewModel;
        int viewModelStatusInt12Int22 = 0;
        int viewModelStatusInt12Int22res1 = 0;
        int viewModelStatusInt12Int22res2 = 0;
        if ((7 & dirtyFlags) != 0) {
            // A null model or a null value field yields status 0 after unboxing, so the start date
            // label is highlighted by default.
            ObservableField<Integer> status = viewModel != null ? viewModel.value : null;
            updateRegistration(0, status);
            // safeUnbox turns a null Integer into 0.
            int statusInteger = DynamicUtil.safeUnbox(status != null ? status.get() : null);
            // Status 0 to 3 selects the start date, start time, end date or end time label in that
            // order; note that viewModelStatusF0 tests for 1, not 0.
            boolean viewModelStatusInt0 = statusInteger == 0;
            viewModelStatusF3 = statusInteger == 3;
            viewModelStatusF2 = statusInteger == 2;
            viewModelStatusF0 = statusInteger == 1;
            // Each comparison sets one bit of a pair in the local copy, from 1024 or 512 for
            // status 0 down to 16 or 8 for status 1; only mask 7 is tested afterwards.
            if ((7 & dirtyFlags) != 0) {
                if (viewModelStatusInt0) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if ((7 & dirtyFlags) != 0) {
                if (viewModelStatusF3) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((7 & dirtyFlags) != 0) {
                if (viewModelStatusF2) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if ((7 & dirtyFlags) != 0) {
                if (viewModelStatusF0) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // The label matching the selected index is highlighted, the others use the main text color.
            viewModelStatusInt12Int22 = viewModelStatusInt0 ? getColorFromResource(this.tvStartDateLabel, R.color.core_origin) : getColorFromResource(this.tvStartDateLabel, R.color.core_text_main_light);
            // Example: status 3 resolves core_origin here and core_text_main_light for the other
            // three labels.
            TextView endTimeLabel = this.tvEndTimeLabel;
            if (viewModelStatusF3) {
                viewModelStatusInt12Int22res0 = getColorFromResource(endTimeLabel, R.color.core_origin);
            } else {
                viewModelStatusInt12Int22res0 = getColorFromResource(endTimeLabel, R.color.core_text_main_light);
            }
            // getColorFromResource resolves the color through the given view's context, so each
            // label is looked up through its own view.
            viewModelStatusInt12Int22res1 = viewModelStatusF2 ? getColorFromResource(this.tvEndDateLabel, R.color.core_origin) : getColorFromResource(this.tvEndDateLabel, R.color.core_text_main_light);
            // Status 1 highlights tvStartTimeLabel; a status outside 0 to 3, such as 5, leaves all
            // four labels in the main text color.
            viewModelStatusInt12Int22res2 = viewModelStatusF0 ? getColorFromResource(this.tvStartTimeLabel, R.color.core_origin) : getColorFromResource(this.tvStartTimeLabel, R.color.core_text_main_light);
        }
        // The colors are applied together once all are resolved, so every rebind sets all four
        // labels, not only the one whose state changed.
        if ((7 & dirtyFlags) != 0) {
            this.tvEndDateLabel.setTextColor(viewModelStatusInt12Int22res1);
            this.tvEndTimeLabel.setTextColor(viewModelStatusInt12Int22res0);
            this.tvStartDateLabel.setTextColor(viewModelStatusInt12Int22);
            this.tvStartTimeLabel.setTextColor(viewModelStatusInt12Int22res2);
        }
    }

    public static RecordSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with the record search layout's tag is accepted; any other tag
        // throws.
        if ("layout/activity_record_search_0".equals(view.getTag())) {
            return new RecordSearchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
