/*
 * Binds the business bill query screen and routes its clicks to a BizBillQueryActivity that serves
 * as the view model. The constructor finds eighteen views through mapBindings: slots 1 to 6 are
 * the expression-bound controls and slots 7 to 17 are the id-only views. It then requests a full
 * rebind. setViewModel marks bit 0x1 dirty and schedules a rebind, and executeBindings then builds
 * or reuses four cached listener objects aimed at the current view model and attaches them to the
 * two date fields, the two time fields and the two buttons. The dirty word is read and written
 * only while synchronized on the binding.
 */
package com.torderel.books.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.books.R;
import com.torderel.saturn.book.businessrecord.activity.BizBillQueryActivity;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivityBizQueryBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 to 17 hold views that have an id but no binding expression; slots 1 to 6 are
        // found through tags instead, which is why only those views get setTag(null) in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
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
    }

    @NonNull
    public final LinearLayout LLEnd;
    @NonNull
    public final Button btnPrintAgain;
    @NonNull
    public final Button btnRevoke;
    @NonNull
    public final TextView endDate;
    @NonNull
    public final TextView endTime;
    @NonNull
    public final View lineEndDay;
    @NonNull
    public final View lineEndTime;
    @NonNull
    public final View lineStartDay;
    @NonNull
    public final View lineStartTime;
    @NonNull
    public final LinearLayout llStart;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView startDate;
    @NonNull
    public final TextView startTime;
    @NonNull
    public final Titlebar toolbar;
    @NonNull
    public final TextView tvEndDate;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvStartDate;
    @NonNull
    public final TextView tvStartTime;

    private long mDirtyFlags = -1;
    private BizBillQueryActivity mViewModel;
    /**
     * One cached listener per click method, created on the first bind that has a view model and
     * retargeted with setValue on later binds instead of being recreated.
     */
    private OnClickListenerImpl mViewModelSetDayAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelResetAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelSetTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelQueryAndroidViewViewOnClickListener;

    public ActivityBizQueryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.LLEnd = (LinearLayout) bindings[13];
        this.btnPrintAgain = (Button) bindings[6];
        // Clears the binding tag on each expression-bound view after lookup; the id-only views are
        // left untouched.
        this.btnPrintAgain.setTag(null);
        this.btnRevoke = (Button) bindings[5];
        this.btnRevoke.setTag(null);
        this.endDate = (TextView) bindings[3];
        this.endDate.setTag(null);
        this.endTime = (TextView) bindings[4];
        this.endTime.setTag(null);
        this.lineEndDay = (View) bindings[15];
        this.lineEndTime = (View) bindings[17];
        this.lineStartDay = (View) bindings[10];
        this.lineStartTime = (View) bindings[12];
        this.llStart = (LinearLayout) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startDate = (TextView) bindings[1];
        this.startDate.setTag(null);
        this.startTime = (TextView) bindings[2];
        this.startTime.setTag(null);
        this.toolbar = (Titlebar) bindings[7];
        this.tvEndDate = (TextView) bindings[14];
        this.tvEndTime = (TextView) bindings[16];
        this.tvStartDate = (TextView) bindings[9];
        this.tvStartTime = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites rather than ORs, so a pending 0x1 is folded into the full rebind that
                // 0x2 forces; both bits fall under the 0x3 mask in executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            switch(variableId) {
                case 30 :
                    setViewModel((BizBillQueryActivity) variable);
                    variableSet= true;
                    break;
                default:
                    variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable BizBillQueryActivity ViewModel) {
        // The field is written before the flag is raised, so the rebind that follows reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed; notifyPropertyChanged tells observers of
            // this binding that variable 30 changed, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Nullable
    public BizBillQueryActivity getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and zeroing it under the lock means a setViewModel that races with
            // this pass sets a fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelSetDayAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelResetAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelSetTimeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelQueryAndroidViewViewOnClickListener = null;
        // Reads the field once, so all four listeners and the view updates use the same model even
        // if it is replaced mid-pass.
        BizBillQueryActivity viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no view model the four locals stay null, so the setters below remove click
                // handling from all six views rather than keeping stale targets.
                if (viewModel != null) {
                    // read viewModel::setDay
                    viewModelSetDayAndroidViewViewOnClickListener = (((mViewModelSetDayAndroidViewViewOnClickListener == null) ? (mViewModelSetDayAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelSetDayAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::reset
                    viewModelResetAndroidViewViewOnClickListener = (((mViewModelResetAndroidViewViewOnClickListener == null) ? (mViewModelResetAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelResetAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::setTime
                    viewModelSetTimeAndroidViewViewOnClickListener = (((mViewModelSetTimeAndroidViewViewOnClickListener == null) ? (mViewModelSetTimeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelSetTimeAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::query
                    viewModelQueryAndroidViewViewOnClickListener = (((mViewModelQueryAndroidViewViewOnClickListener == null) ? (mViewModelQueryAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelQueryAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // The 0x3 mask is non-zero after either setViewModel or invalidateAll; for example, right
        // after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so listeners are attached.
        if ((dirtyFlags & 0x3L) != 0) {

            // Print-again calls query and revoke calls reset; the start and end date fields share
            // one setDay listener, and the two time fields share one setTime listener, so the
            // handler receives the clicked view as the only sign of which field was tapped.
            this.btnPrintAgain.setOnClickListener(viewModelQueryAndroidViewViewOnClickListener);
            this.btnRevoke.setOnClickListener(viewModelResetAndroidViewViewOnClickListener);
            this.endDate.setOnClickListener(viewModelSetDayAndroidViewViewOnClickListener);
            this.endTime.setOnClickListener(viewModelSetTimeAndroidViewViewOnClickListener);
            this.startDate.setOnClickListener(viewModelSetDayAndroidViewViewOnClickListener);
            this.startTime.setOnClickListener(viewModelSetTimeAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityBizQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBizQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing a parent lets the inflater use its layout params; DataBindingUtil then creates
        // the binding from the inflated root.
        return DataBindingUtil.<ActivityBizQueryBinding>inflate(inflater, com.torderel.saturn.R.layout.activity_biz_query, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBizQueryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBizQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.torderel.saturn.R.layout.activity_biz_query, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBizQueryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBizQueryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is written on the root of this layout at inflation; any other view, including
        // one with no tag, throws here.
        if (!"layout/activity_biz_query_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBizQueryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model to call; setValue replaces it on every bind pass that has a model.
         */
        private BizBillQueryActivity value;
        public OnClickListenerImpl setValue(BizBillQueryActivity value) {
            this.value = value;
            // Returns null for a null model, so a caller would attach no listener instead of one
            // that fails on click; executeBindings only calls it with a non-null model.
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // Reports the click to VdsAgent before delegating, so the event is recorded even if
            // the handler throws.
            VdsAgent.onClick(this,view);
            // Passes the clicked view through unchanged; value is non-null whenever
            // executeBindings attached this listener.
            value.setDay(view);
        }
    }    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private BizBillQueryActivity value;
        public OnClickListenerImpl1 setValue(BizBillQueryActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this,view);
            // Same pattern as the setDay listener: record the click with the agent, then forward
            // it to reset; only btnRevoke uses this listener.
            value.reset(view);
        }
    }    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private BizBillQueryActivity value;
        public OnClickListenerImpl2 setValue(BizBillQueryActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this,view);
            // Shared by startTime and endTime, so the view argument is the only sign of which one
            // was tapped.
            value.setTime(view);
        }
    }    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private BizBillQueryActivity value;
        public OnClickListenerImpl3 setValue(BizBillQueryActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this,view);
            // Only btnPrintAgain uses this listener, which forwards to query.
            value.query(view);
        }
    }
}
