/*
 * Wires the business bill query screen to a BizBillQueryActivity. The constructor collects 19
 * views, where slots 0 to 7 are found by binding tags and 8 to 18 by the ids in viewIdMap.
 * setActivity stores the activity, sets dirty bit 1 and requests a rebind, while invalidateAll
 * sets bit 2. executeBindings then points the query, reset, date and time views at cached click
 * listeners that forward to the activity, and shows the activity's store name on the line item. On
 * a full rebind it also applies that item's fixed label, colors and text sizes.
 */
package com.torderel.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.core.widget.LineItemLinearLayout;
import com.torderel.saturn.R;
import com.torderel.saturn.book.businessrecord.BizBillQueryActivity;
import com.torderel.wallet.kits.widget.Titlebar;

public class BizQueryActivityBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    private BizBillQueryActivity activity;
    /**
     * Click adapters cached across rebinds: each is created on the first bind that has a non-null
     * activity and is afterwards only re-pointed.
     */
    private SetDayClickListener dayListener;
    private ResetClickListener resetListener;
    private SetTimeClickListener timeListener;
    private QueryClickListener queryListener;
    /**
     * Bit 1 means the activity changed and bit 2 means everything must be rebound; the
     * constructor's -1 is replaced by invalidateAll.
     */
    private long pendingFlags;
    public final LinearLayout linearLayout;
    public final Button queryButton;
    public final Button resetButton;
    public final TextView startDateValue;
    public final TextView startTimeValue;
    public final View endDateLine;
    public final View endTimeLine;
    public final View startDateLine;
    public final View startTimeLine;
    public final LinearLayout startLayout;
    private final RelativeLayout relativeLayout;
    public final TextView endDateValue;
    public final TextView endTimeValue;
    public final LineItemLinearLayout lineItemLayout;
    public final Titlebar toolbar;
    public final TextView endDateTab;
    public final TextView endTimeTab;
    public final TextView startDateTab;
    public final TextView startTimeTab;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Only views without binding tags appear here; each value is the slot mapBindings fills
        // for that id.
        viewIdMap.put(R.id.toolbar, 8);
        viewIdMap.put(R.id.ll_start, 9);
        viewIdMap.put(R.id.tv_startDate, 10);
        viewIdMap.put(R.id.line_start_day, 11);
        viewIdMap.put(R.id.tv_startTime, 12);
        viewIdMap.put(R.id.line_start_time, 13);
        viewIdMap.put(R.id.LL_end, 14);
        viewIdMap.put(R.id.tv_endDate, 15);
        viewIdMap.put(R.id.line_end_day, 16);
        viewIdMap.put(R.id.tv_endTime, 17);
        viewIdMap.put(R.id.line_end_time, 18);
    }

    public BizQueryActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.pendingFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 19, includes, viewIdMap);
        this.linearLayout = (LinearLayout) bindings[14];
        this.queryButton = (Button) bindings[7];
        // Each view mapped through its binding tag has that tag cleared here.
        this.queryButton.setTag(null);
        this.resetButton = (Button) bindings[6];
        this.resetButton.setTag(null);
        this.startDateValue = (TextView) bindings[4];
        this.startDateValue.setTag(null);
        this.startTimeValue = (TextView) bindings[5];
        this.startTimeValue.setTag(null);
        this.endDateLine = (View) bindings[16];
        this.endTimeLine = (View) bindings[18];
        this.startDateLine = (View) bindings[11];
        this.startTimeLine = (View) bindings[13];
        this.startLayout = (LinearLayout) bindings[9];
        this.relativeLayout = (RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.endDateValue = (TextView) bindings[2];
        this.endDateValue.setTag(null);
        this.endTimeValue = (TextView) bindings[3];
        this.endTimeValue.setTag(null);
        this.lineItemLayout = (LineItemLinearLayout) bindings[1];
        this.lineItemLayout.setTag(null);
        this.toolbar = (Titlebar) bindings[8];
        this.endDateTab = (TextView) bindings[15];
        this.endTimeTab = (TextView) bindings[17];
        this.startDateTab = (TextView) bindings[10];
        this.startTimeTab = (TextView) bindings[12];
        setRootTag(root);
        // Sets bit 2 so the first executeBindings also applies the line item's fixed styling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.pendingFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            // Id 44 selects the activity; any other id returns false so the caller knows the
            // variable was not taken.
            case 44:
                setActivity((BizBillQueryActivity) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setActivity(BizBillQueryActivity activity) {
        this.activity = activity;

        // The bit is set under the same lock executeBindings uses to read and clear the flags, so
        // a change made during a bind is kept for the next pass.
        synchronized (this) {
            this.pendingFlags |= 1;
        }

        // Tells registered property callbacks that variable 44 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(44);

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }

        SetDayClickListener dayListener;
        SetDayClickListener activitySetDayListener;
        String lineItemLayoutRightText;
        ResetClickListener resetListener;
        QueryClickListener queryListener;
        SetTimeClickListener timeListener;
        ResetClickListener activityResetListener;
        SetTimeClickListener activitySetTimeListener;
        BizBillQueryActivity activity;

        // Starting every listener and the store name at null means a null activity leaves the
        // views below with no click listener and a null right text.
        activitySetDayListener = null;
        lineItemLayoutRightText = null;
        activityResetListener = null;
        activitySetTimeListener = null;
        queryListener = null;
        activity = this.activity;
        // Mask 3 matches either bit. After construction the flags are 2, and 2 & 3 = 2, so
        // listeners are built if an activity was already set.
        if ((dirtyFlags & 3) != 0 && activity != null) {
            // Reuses the cached listener when one exists, so repeated rebinds do not allocate new
            // ones.
            if (this.dayListener == null) {
                dayListener = new SetDayClickListener();
                this.dayListener = dayListener;
            } else {
                dayListener = this.dayListener;
            }
            // setActivity returns the listener itself here because the activity is non-null.
            activitySetDayListener = dayListener.setActivity(activity);

            lineItemLayoutRightText = activity.getStoreName();

            if (this.resetListener == null) {
                resetListener = new ResetClickListener();
                this.resetListener = resetListener;
            } else {
                resetListener = this.resetListener;
            }
            activityResetListener = resetListener.setActivity(activity);

            if (this.timeListener == null) {
                timeListener = new SetTimeClickListener();
                this.timeListener = timeListener;
            } else {
                timeListener = this.timeListener;
            }
            activitySetTimeListener = timeListener.setActivity(activity);

            if (this.queryListener == null) {
                queryListener = new QueryClickListener();
                this.queryListener = queryListener;
            } else {
                queryListener = this.queryListener;
            }
            // The local queryListener is overwritten with the return value, which is the same
            // object for a non-null activity.
            queryListener = queryListener.setActivity(activity);
        }

        // Runs even when activity is null, so previously set listeners are replaced by null; the
        // cached listener fields keep their old activity in that case.
        if ((3 & dirtyFlags) != 0) {
            this.queryButton.setOnClickListener(queryListener);
            this.resetButton.setOnClickListener(activityResetListener);
            // The start and end date views share one day listener, and the two time views share
            // one time listener; the activity receives the clicked view.
            this.startDateValue.setOnClickListener(activitySetDayListener);
            this.startTimeValue.setOnClickListener(activitySetTimeListener);
            this.endDateValue.setOnClickListener(activitySetDayListener);
            this.endTimeValue.setOnClickListener(activitySetTimeListener);
            this.lineItemLayout.setRightText(lineItemLayoutRightText);
        }

        // Mask 2 matches only a full rebind. A setActivity call alone leaves flags at 1, and 1 & 2
        // = 0, so the label, colors and sizes are not reapplied.
        if ((2 & dirtyFlags) != 0) {
            this.lineItemLayout.setBottomLine(false);
            this.lineItemLayout.setMainText(this.lineItemLayout.getResources().getString(R.string.store));
            this.lineItemLayout.setMainTextColor(getColorFromResource(this.lineItemLayout, R.color.core_text_main_light));
            this.lineItemLayout.setMainTextSize(13);
            this.lineItemLayout.setRightTextColor(getColorFromResource(this.lineItemLayout, R.color.core_text_main));
            this.lineItemLayout.setRightTextSize(15);
        }
    }

    public static BizQueryActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's name; any other tag, including null,
        // raises a RuntimeException naming it.
        if ("layout/activity_biz_query_0".equals(view.getTag())) {
            return new BizQueryActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Forwards a click on the query button to the activity's query method. setActivity returns
     * null for a null activity, so the binding then sets no listener on the view.
     */
    public static class QueryClickListener implements View.OnClickListener {
        private BizBillQueryActivity activity;

        public QueryClickListener setActivity(BizBillQueryActivity activity) {
            this.activity = activity;
            // Returning null rather than this lets executeBindings pass the result straight to
            // setOnClickListener.
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            // The click is handed to VdsAgent first, then the activity handles it.
            VdsAgent.onClick(this, v);
            this.activity.query(v);
        }
    }

    /**
     * Same contract as QueryClickListener, delegating to setTime. It is shared by startTimeValue and
     * endTimeValue.
     */
    public static class SetTimeClickListener implements View.OnClickListener {
        private BizBillQueryActivity activity;

        public SetTimeClickListener setActivity(BizBillQueryActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Passes the clicked view, which is either startTimeValue or endTimeValue.
            this.activity.setTime(v);
        }
    }

    /**
     * Forwards a click on the reset button to the activity's reset method, with the same
     * null-activity return rule as QueryClickListener.
     */
    public static class ResetClickListener implements View.OnClickListener {
        private BizBillQueryActivity activity;

        public ResetClickListener setActivity(BizBillQueryActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            this.activity.reset(v);
        }
    }

    /**
     * Same contract as QueryClickListener, delegating to setDay. It is shared by startDateValue and
     * endDateValue.
     */
    public static class SetDayClickListener implements View.OnClickListener {
        private BizBillQueryActivity activity;

        public SetDayClickListener setActivity(BizBillQueryActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // Passes the clicked view, which is either startDateValue or endDateValue.
            this.activity.setDay(view);
        }
    }

}
