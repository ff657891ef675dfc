/*
 * Colours four labels of the record search screen from a CountViewModel's count field. The label
 * matching the current value gets core_origin, and the others get core_text_main_light. The
 * buttons and the start and end rows are only looked up and exposed for other code to wire up.
 * setViewModel, a count change and invalidateAll each set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings then reads and clears those bits under the object lock and recolours all
 * four labels together.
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
import android.widget.TextView;

import com.torderel.saturn.R;
import com.torderel.storevalue.presenter.CountViewModel;

public class RecordSearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The nine views listed here are found by resource id at slots 5 to 13. Slots 0 to 4, the
        // root and the four labels, come from binding tags, which is why only those have their
        // tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_search_by_phone_no, 5);
        sViewsWithIds.put(R.id.ll_start, 6);
        sViewsWithIds.put(R.id.btn_start_date, 7);
        sViewsWithIds.put(R.id.btn_start_time, 8);
        sViewsWithIds.put(R.id.ll_end, 9);
        sViewsWithIds.put(R.id.btn_end_date, 10);
        sViewsWithIds.put(R.id.btn_end_time, 11);
        sViewsWithIds.put(R.id.btn_reset, 12);
        sViewsWithIds.put(R.id.btn_search_by_date, 13);
    }

    /**
     * 0x1 marks a count change, 0x2 a new view model and 0x4 a full refresh; -1 starts with every
     * bit set.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public final Button btnEndDate;

    public final Button btnEndTime;

    public final Button btnReset;

    public final Button btnSearchByDate;

    public final TextView tvSearchByPhoneNo;

    public final Button btnStartDate;

    public final Button btnStartTime;

    public final LinearLayout llEnd;

    public final LinearLayout llStart;

    public final TextView tvStartLabel;

    public final TextView tvEndLabel;

    public final TextView tvPhoneLabel;

    public final TextView tvSearchTypeLabel;
    private CountViewModel viewModel;

    public RecordSearchBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by executeBindings for the count field.
        super(bindingComponent, root, 1);
        // 14 is the slot count, one past the highest id slot, 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnEndDate = (Button) bindings[10];
        this.btnEndTime = (Button) bindings[11];
        this.btnReset = (Button) bindings[12];
        this.btnSearchByDate = (Button) bindings[13];
        this.tvSearchByPhoneNo = (TextView) bindings[5];
        this.btnStartDate = (Button) bindings[7];
        this.btnStartTime = (Button) bindings[8];
        this.llEnd = (LinearLayout) bindings[9];
        this.llStart = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvStartLabel = (TextView) bindings[3];
        this.tvStartLabel.setTag(null);
        this.tvEndLabel = (TextView) bindings[4];
        this.tvEndLabel.setTag(null);
        this.tvPhoneLabel = (TextView) bindings[1];
        this.tvPhoneLabel.setTag(null);
        this.tvSearchTypeLabel = (TextView) bindings[2];
        this.tvSearchTypeLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            case 44:
                setViewModel((CountViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSearchTypeChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the count dirty and returns true; other ids are ignored.
     */
    private boolean onSearchTypeChanged(ObservableField<Integer> searchType, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> searchType = null;
        CountViewModel viewModel = this.viewModel;
        int endLabelColor = 0;
        int searchTypeLabelColor = 0;
        int startLabelColor = 0;
        int phoneLabelColor = 0;
        // Any of the three low bits recomputes all four label colours at once; no path updates a
        // single label alone.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                searchType = viewModel.count;
            }
            updateRegistration(0, searchType);
            // A null view model, field or value unboxes to 0, which selects the phone label.
            int searchTypeInt = DynamicUtil.safeUnbox(searchType != null ? searchType.get() : null);
            // The label of the selected search type is highlighted.
            boolean phoneLabelSelected = searchTypeInt == 0;
            // Each value maps to one label: 0 phone, 1 search type, 2 start, 3 end. A value
            // outside 0 to 3 matches none and leaves all four in core_text_main_light.
            boolean endLabelSelected = searchTypeInt == 3;
            boolean searchTypeLabelSelected = searchTypeInt == 1;
            boolean startLabelSelected = searchTypeInt == 2;
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= phoneLabelSelected ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= endLabelSelected ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= searchTypeLabelSelected ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= startLabelSelected ? 0x10L : 0x8L;
            }
            // Colours are resolved from resources against each label's own view. For example, a
            // count of 2 gives core_origin to tvStartLabel and core_text_main_light to the other
            // three.
            phoneLabelColor = getColorFromResource(this.tvPhoneLabel, phoneLabelSelected ? R.color.core_origin : R.color.core_text_main_light);
            endLabelColor = getColorFromResource(this.tvEndLabel, endLabelSelected ? R.color.core_origin : R.color.core_text_main_light);
            searchTypeLabelColor = getColorFromResource(this.tvSearchTypeLabel, searchTypeLabelSelected ? R.color.core_origin : R.color.core_text_main_light);
            startLabelColor = getColorFromResource(this.tvStartLabel, startLabelSelected ? R.color.core_origin : R.color.core_text_main_light);
        }
        // This uses the same mask as the computation above, so colours are written only when just
        // recomputed; with no dirty bit the labels keep their current colours.
        if ((dirtyFlags & 0x7L) != 0) {
            this.tvStartLabel.setTextColor(startLabelColor);
            this.tvEndLabel.setTextColor(endLabelColor);
            this.tvPhoneLabel.setTextColor(phoneLabelColor);
            this.tvSearchTypeLabel.setTextColor(searchTypeLabelColor);
        }
    }
    public static RecordSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with a missing or different tag is rejected with a RuntimeException.
        if (!"layout/activity_store_value_record_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecordSearchBinding(bindingComponent, view);
    }

}
