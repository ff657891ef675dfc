/*
 * Binds an OrderSearchConditionFragment to the search condition form: four click handlers, the
 * store row's right text and, on a full refresh, the store row's fixed styling. setFragment marks
 * bit 0x1 and invalidateAll sets 0x2. executeBindings wires listeners and the store name when
 * either bit is set, and applies the styling only for 0x2. Each listener is a nested class created
 * once per binding on first need, then re-pointed at the current fragment through its setFragment.
 * That setFragment returns the listener itself, or null for a null fragment, so the view is
 * detached. Clicks are reported to VdsAgent before being passed to the matching fragment method.
 */
package com.torderel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.core.widget.LineItemLinearLayout;
import com.torderel.saturn.R;
import com.torderel.saturn.book.orderrecord.OrderSearchConditionFragment;
import com.torderel.saturn.book.view.BoxViewGroup;

public class FragmentOrderSearchConditionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by resource id alone take slots 8 to 23; slots 0 to 7 are the tagged views,
     * which is why only those get setTag(null) in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_start, 8);
        sViewsWithIds.put(R.id.tv_startDate, 9);
        sViewsWithIds.put(R.id.line_start_day, 10);
        sViewsWithIds.put(R.id.tv_startTime, 11);
        sViewsWithIds.put(R.id.line_start_time, 12);
        sViewsWithIds.put(R.id.LL_end, 13);
        sViewsWithIds.put(R.id.tv_endDate, 14);
        sViewsWithIds.put(R.id.line_end_day, 15);
        sViewsWithIds.put(R.id.tv_endTime, 16);
        sViewsWithIds.put(R.id.line_end_time, 17);
        sViewsWithIds.put(R.id.tv_payType, 18);
        sViewsWithIds.put(R.id.ll_payType, 19);
        sViewsWithIds.put(R.id.rg_tradeStatus, 20);
        sViewsWithIds.put(R.id.rb_success, 21);
        sViewsWithIds.put(R.id.rb_revoke, 22);
        sViewsWithIds.put(R.id.rb_close, 23);
    }
    // views
    public final LinearLayout endLayout;
    public final Button searchButton;
    public final Button resetButton;
    public final TextView endDate;
    public final TextView endTime;
    public final View endDayLine;
    public final View endTimeLine;
    public final View startDayLine;
    public final View startTimeLine;
    public final BoxViewGroup payTypeLayout;
    public final LinearLayout startLayout;
    private final LinearLayout rootLayout;
    public final RadioButton closeRadio;
    public final RadioButton revokeRadio;
    public final RadioButton successRadio;
    public final RadioGroup tradeStatusGroup;
    public final TextView startDate;
    public final TextView startTime;
    public final LineItemLinearLayout storeItem;
    public final TextView endDateText;
    public final TextView endTimeText;
    public final TextView payTypeText;
    public final TextView startDateText;
    public final TextView startTimeText;
    // variables
    private OrderSearchConditionFragment fragment;
    // listeners
    private FragmentOrderSearchConditionBinding.StartDateClickListener startDateClickListener;
    private FragmentOrderSearchConditionBinding.ResetClickListener resetClickListener;
    private FragmentOrderSearchConditionBinding.EndDateClickListener endDateClickListener;
    private FragmentOrderSearchConditionBinding.SearchClickListener searchClickListener;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentOrderSearchConditionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 24 slots: the eight tagged views plus the sixteen id-only views registered in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        // endLayout and the other id-only views are only exposed as fields; executeBindings never
        // writes to them.
        this.endLayout = (LinearLayout) bindings[13];
        this.searchButton = (Button) bindings[7];
        this.searchButton.setTag(null);
        this.resetButton = (Button) bindings[6];
        this.resetButton.setTag(null);
        this.endDate = (TextView) bindings[4];
        this.endDate.setTag(null);
        this.endTime = (TextView) bindings[5];
        this.endTime.setTag(null);
        this.endDayLine = (View) bindings[15];
        this.endTimeLine = (View) bindings[17];
        this.startDayLine = (View) bindings[10];
        this.startTimeLine = (View) bindings[12];
        this.payTypeLayout = (BoxViewGroup) bindings[19];
        this.startLayout = (LinearLayout) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeRadio = (RadioButton) bindings[23];
        this.revokeRadio = (RadioButton) bindings[22];
        this.successRadio = (RadioButton) bindings[21];
        this.tradeStatusGroup = (RadioGroup) bindings[20];
        this.startDate = (TextView) bindings[2];
        this.startDate.setTag(null);
        this.startTime = (TextView) bindings[3];
        this.startTime.setTag(null);
        this.storeItem = (LineItemLinearLayout) bindings[1];
        this.storeItem.setTag(null);
        this.endDateText = (TextView) bindings[14];
        this.endTimeText = (TextView) bindings[16];
        this.payTypeText = (TextView) bindings[18];
        this.startDateText = (TextView) bindings[9];
        this.startTimeText = (TextView) bindings[11];
        setRootTag(root);
        // This first pass also applies the fixed storeItem styling, because only a full refresh
        // sets 0x2.
        invalidateAll();
    }

    /**
     * Replaces pending bits with 0x2, which falls inside the 0x3 listener mask and is the only bit
     * that restyles storeItem.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

    /**
     * Only id 44 is accepted; any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (44 == variableId) {
            setFragment((OrderSearchConditionFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting 0x1 rewires all four listeners and the store name on the next pass, but does not
     * reapply the static styling.
     */
    public void setFragment(OrderSearchConditionFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock: a setFragment arriving during this pass sets 0x1 again
        // and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torderel.saturn.book.orderrecord.OrderSearchConditionFragment fragment = this.fragment;
        FragmentOrderSearchConditionBinding.StartDateClickListener FragmentOrderSearchConditionFragmentOnStartDateClickAndroidViewView = null;
        java.lang.String fragmentStoreName = null;
        FragmentOrderSearchConditionBinding.ResetClickListener FragmentOrderSearchConditionFragmentOnResetAndroidViewView = null;
        FragmentOrderSearchConditionBinding.EndDateClickListener FragmentOrderSearchConditionFragmentOnEndDateClickAndroidViewView = null;
        FragmentOrderSearchConditionBinding.SearchClickListener FragmentOrderSearchConditionFragmentOnSearchAndroidViewView = null;

        // Mask 0x3 is the fragment bit or full refresh; e.g. setFragment(f) alone leaves
        // dirtyFlags at 0x1, so listeners and store name are rebuilt here but the 0x2 styling
        // block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each cached listener is created on first use and reused on later passes; with a
            // non-null fragment, its setFragment repoints it and returns the same instance.
            if (fragment != null) {
                // read fragment::onStartDateClick
                FragmentOrderSearchConditionBinding.StartDateClickListener fragmentOnStartDateClickAndroidViewView = (startDateClickListener == null) ? (startDateClickListener = new FragmentOrderSearchConditionBinding.StartDateClickListener()) : startDateClickListener;

                FragmentOrderSearchConditionFragmentOnStartDateClickAndroidViewView = fragmentOnStartDateClickAndroidViewView.setFragment(fragment);
            }
            // Without a fragment the name stays null.
            if (fragment != null) {
                // read fragment.storeName
                fragmentStoreName = fragment.getStoreName();
            }
            if (fragment != null) {
                // read fragment::onReset
                FragmentOrderSearchConditionBinding.ResetClickListener fragmentOnResetAndroidViewView = (resetClickListener == null) ? (resetClickListener = new FragmentOrderSearchConditionBinding.ResetClickListener()) : resetClickListener;

                FragmentOrderSearchConditionFragmentOnResetAndroidViewView = fragmentOnResetAndroidViewView.setFragment(fragment);
            }
            if (fragment != null) {
                // read fragment::onEndDateClick
                FragmentOrderSearchConditionBinding.EndDateClickListener fragmentOnEndDateClickAndroidViewView = (endDateClickListener == null) ? (endDateClickListener = new FragmentOrderSearchConditionBinding.EndDateClickListener()) : endDateClickListener;

                FragmentOrderSearchConditionFragmentOnEndDateClickAndroidViewView = fragmentOnEndDateClickAndroidViewView.setFragment(fragment);
            }
            if (fragment != null) {
                // read fragment::onSearch
                FragmentOrderSearchConditionBinding.SearchClickListener fragmentOnSearchAndroidViewView = (searchClickListener == null) ? (searchClickListener = new FragmentOrderSearchConditionBinding.SearchClickListener()) : searchClickListener;

                FragmentOrderSearchConditionFragmentOnSearchAndroidViewView = fragmentOnSearchAndroidViewView.setFragment(fragment);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null fragment, all six views get a null listener and the store row's right
            // text is set to null. Each picker listener is shared by two views: onStartDateClick
            // (the date picker) by endDate and startDate, onEndDateClick (the time picker) by
            // endTime and startTime.
            this.searchButton.setOnClickListener(FragmentOrderSearchConditionFragmentOnSearchAndroidViewView);
            this.resetButton.setOnClickListener(FragmentOrderSearchConditionFragmentOnResetAndroidViewView);
            this.endDate.setOnClickListener(FragmentOrderSearchConditionFragmentOnStartDateClickAndroidViewView);
            this.endTime.setOnClickListener(FragmentOrderSearchConditionFragmentOnEndDateClickAndroidViewView);
            this.startDate.setOnClickListener(FragmentOrderSearchConditionFragmentOnStartDateClickAndroidViewView);
            this.startTime.setOnClickListener(FragmentOrderSearchConditionFragmentOnEndDateClickAndroidViewView);
            this.storeItem.setRightText(fragmentStoreName);
        }
        // Runs only on a full refresh: no bottom line, main text from the store string resource,
        // two resource colors and text sizes 13 and 15; setFragment alone never reapplies these.
        if ((dirtyFlags & 0x2L) != 0) {

            this.storeItem.setBottomLine(false);
            this.storeItem.setMainText(this.storeItem.getResources().getString(R.string.store));
            this.storeItem.setMainTextColor(getColorFromResource(this.storeItem, R.color.core_text_main_light));
            this.storeItem.setMainTextSize(13);
            this.storeItem.setRightTextColor(getColorFromResource(this.storeItem, R.color.core_text_main));
            this.storeItem.setRightTextSize(15);
        }
    }

    /**
     * Throws RuntimeException unless the view carries this layout's tag, so bind cannot wrap
     * another layout's views.
     */
    public static FragmentOrderSearchConditionBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_order_search_condition_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderSearchConditionBinding(bindingComponent, view);
    }

    /**
     * Holds the fragment to call on click; executeBindings keeps one instance per binding and
     * attaches it to both date views.
     */
    public static class StartDateClickListener implements android.view.View.OnClickListener {

        private OrderSearchConditionFragment fragment;

        /**
         * Stores the value even when null, but returns this only for a non-null value, so the
         * result can go straight to setOnClickListener and detach the view when there is no
         * fragment.
         */
        public FragmentOrderSearchConditionBinding.StartDateClickListener setFragment(OrderSearchConditionFragment value) {
            this.fragment = value;
            return value == null ? null : this;
        }

        /**
         * executeBindings only attaches an instance whose setFragment got a non-null fragment, so
         * fragment is set when a click arrives through it; the click is reported to VdsAgent
         * before onStartDateClick runs.
         */
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            fragment.onStartDateClick(view);
        }
    }

    /**
     * Same shape as StartDateClickListener, forwarding to onReset; executeBindings attaches it
     * only to resetButton.
     */
    public static class ResetClickListener implements android.view.View.OnClickListener {

        private OrderSearchConditionFragment fragment;

        public FragmentOrderSearchConditionBinding.ResetClickListener setFragment(OrderSearchConditionFragment value) {
            this.fragment = value;
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            fragment.onReset(view);
        }
    }

    /**
     * Same shape as StartDateClickListener, forwarding to onEndDateClick.
     */
    public static class EndDateClickListener implements android.view.View.OnClickListener {

        private OrderSearchConditionFragment fragment;

        public FragmentOrderSearchConditionBinding.EndDateClickListener setFragment(OrderSearchConditionFragment value) {
            this.fragment = value;
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            fragment.onEndDateClick(view);
        }
    }

    /**
     * Same shape as StartDateClickListener, forwarding to onSearch; executeBindings attaches it
     * only to searchButton.
     */
    public static class SearchClickListener implements android.view.View.OnClickListener {

        private OrderSearchConditionFragment fragment;

        public FragmentOrderSearchConditionBinding.SearchClickListener setFragment(OrderSearchConditionFragment value) {
            this.fragment = value;
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            fragment.onSearch(view);
        }
    }
}
