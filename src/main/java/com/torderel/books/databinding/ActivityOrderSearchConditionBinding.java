/*
 * Connects the activity_order_search_condition layout to an OrderSearchConditionActivity: 26 views
 * are found in the inflated tree, and seven of them get click listeners that forward to five
 * activity methods. startDate and endDate share the setDay listener, and startTime and endTime
 * share the setTime listener. btnPrintAgain goes to query, btnRevoke to reset, and editText to
 * clickButton. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind, and
 * executeBindings clears those bits under the lock and reattaches the listeners. A null view model
 * removes all seven listeners.
 */
package com.torderel.books.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.books.R;
import com.torderel.saturn.book.orderrecord.activity.OrderSearchConditionActivity;
import com.torderel.saturn.book.view.BoxViewGroup;

public class ActivityOrderSearchConditionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 8 to 25 are filled by looking up these ids, while slots 0 to 7 are filled from
        // views that carry binding tags. A view missing from this map and also untagged ends up
        // null in its field.
        sViewsWithIds.put(R.id.appbar, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.ll_start, 10);
        sViewsWithIds.put(R.id.tv_startDate, 11);
        sViewsWithIds.put(R.id.line_start_day, 12);
        sViewsWithIds.put(R.id.tv_startTime, 13);
        sViewsWithIds.put(R.id.line_start_time, 14);
        sViewsWithIds.put(R.id.LL_end, 15);
        sViewsWithIds.put(R.id.tv_endDate, 16);
        sViewsWithIds.put(R.id.line_end_day, 17);
        sViewsWithIds.put(R.id.tv_endTime, 18);
        sViewsWithIds.put(R.id.line_end_time, 19);
        sViewsWithIds.put(R.id.tv_payType, 20);
        sViewsWithIds.put(R.id.ll_payType, 21);
        sViewsWithIds.put(R.id.rg_tradeStatus, 22);
        sViewsWithIds.put(R.id.rb_success, 23);
        sViewsWithIds.put(R.id.rb_revoke, 24);
        sViewsWithIds.put(R.id.rb_close, 25);
    }
    // views
    public final LinearLayout LLEnd;
    public final AppBarLayout appbar;
    /**
     * This button's clicks go to the view model's query method through OnClickListenerImpl4.
     */
    public final Button btnPrintAgain;
    public final Button btnRevoke;
    /**
     * This field is typed as a Button and receives clickButton clicks through OnClickListenerImpl.
     */
    public final Button editText;
    public final TextView endDate;
    public final TextView endTime;
    public final View lineEndDay;
    public final View lineEndTime;
    public final View lineStartDay;
    public final View lineStartTime;
    public final BoxViewGroup llPayType;
    public final LinearLayout llStart;
    private final LinearLayout mboundView0;
    public final RadioButton rbClose;
    public final RadioButton rbRevoke;
    public final RadioButton rbSuccess;
    public final RadioGroup rgTradeStatus;
    public final TextView startDate;
    public final TextView startTime;
    public final Toolbar toolbar;
    public final TextView tvEndDate;
    public final TextView tvEndTime;
    public final TextView tvPayType;
    public final TextView tvStartDate;
    public final TextView tvStartTime;
    // variables
    private OrderSearchConditionActivity mViewModel;
    /**
     * Five cached listener objects serve seven views. Each is created once and then only
     * re-pointed at the current view model on later rebinds.
     */
    private OnClickListenerImpl mViewModelClickButtonAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelSetDayAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelResetAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelSetTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelQueryAndroidViewViewOnClickListener;
    // bit 0: viewModel, bit 1: invalidateAll
    private long mDirtyFlags = -1L;

    public ActivityOrderSearchConditionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 26 slots: 0 is the root, 1 to 7 are the tagged click targets, and 8 to 25
        // come from sViewsWithIds. Each cast below must match the widget type at that slot in the
        // layout, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.LLEnd = (LinearLayout) bindings[15];
        this.appbar = (AppBarLayout) bindings[8];
        this.btnPrintAgain = (Button) bindings[7];
        // Only the tagged views in slots 0 to 7 have their lookup tag cleared. The id-mapped views
        // from 8 to 25 keep whatever tag they had.
        this.btnPrintAgain.setTag(null);
        this.btnRevoke = (Button) bindings[6];
        this.btnRevoke.setTag(null);
        this.editText = (Button) bindings[1];
        this.editText.setTag(null);
        this.endDate = (TextView) bindings[4];
        this.endDate.setTag(null);
        this.endTime = (TextView) bindings[5];
        this.endTime.setTag(null);
        this.lineEndDay = (View) bindings[17];
        this.lineEndTime = (View) bindings[19];
        this.lineStartDay = (View) bindings[12];
        this.lineStartTime = (View) bindings[14];
        this.llPayType = (BoxViewGroup) bindings[21];
        this.llStart = (LinearLayout) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbClose = (RadioButton) bindings[25];
        this.rbRevoke = (RadioButton) bindings[24];
        this.rbSuccess = (RadioButton) bindings[23];
        this.rgTradeStatus = (RadioGroup) bindings[22];
        this.startDate = (TextView) bindings[2];
        this.startDate.setTag(null);
        this.startTime = (TextView) bindings[3];
        this.startTime.setTag(null);
        this.toolbar = (Toolbar) bindings[9];
        this.tvEndDate = (TextView) bindings[16];
        this.tvEndTime = (TextView) bindings[18];
        this.tvPayType = (TextView) bindings[20];
        this.tvStartDate = (TextView) bindings[11];
        this.tvStartTime = (TextView) bindings[13];
        setRootTag(root);
        // mDirtyFlags starts at -1, so hasPendingBindings already reports true. This call narrows
        // the flags to 0x2 and schedules the first pass that attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting the flags is fine here, because any bit inside 0x3 leads to the same
                // full rebind in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 that exists before the constructor
            // finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 30 is accepted, and it is routed to setViewModel. Every other id returns false and
     * leaves this binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 30 :
                setViewModel((OrderSearchConditionActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderSearchConditionActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing in 0x1 keeps a pending 0x2 intact, so a rebind that was already requested
            // still happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public OrderSearchConditionActivity getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always reports that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared inside one lock. Bits set after this point start a
            // new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        android.view.View.OnClickListener viewModelClickButtonAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelSetDayAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelResetAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelSetTimeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelQueryAndroidViewViewOnClickListener = null;
        OrderSearchConditionActivity viewModel = mViewModel;

        // For example, after only setViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so the
        // listeners are rebuilt just as they would be after invalidateAll.
        if (((dirtyFlags & 0x3L) != 0)) {



                // Each listener is reused if it exists, otherwise created, and then re-pointed at
                // the current view model. With a null model every local stays null.
                if (viewModel != null) {
                    // read clickButton
                    viewModelClickButtonAndroidViewViewOnClickListener = (((mViewModelClickButtonAndroidViewViewOnClickListener == null) ? (mViewModelClickButtonAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelClickButtonAndroidViewViewOnClickListener).setValue(viewModel));
                    // read setDay
                    viewModelSetDayAndroidViewViewOnClickListener = (((mViewModelSetDayAndroidViewViewOnClickListener == null) ? (mViewModelSetDayAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelSetDayAndroidViewViewOnClickListener).setValue(viewModel));
                    // read reset
                    viewModelResetAndroidViewViewOnClickListener = (((mViewModelResetAndroidViewViewOnClickListener == null) ? (mViewModelResetAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelResetAndroidViewViewOnClickListener).setValue(viewModel));
                    // read setTime
                    viewModelSetTimeAndroidViewViewOnClickListener = (((mViewModelSetTimeAndroidViewViewOnClickListener == null) ? (mViewModelSetTimeAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelSetTimeAndroidViewViewOnClickListener).setValue(viewModel));
                    // read query
                    viewModelQueryAndroidViewViewOnClickListener = (((mViewModelQueryAndroidViewViewOnClickListener == null) ? (mViewModelQueryAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelQueryAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // The same condition as the block above decides whether listeners are reassigned, so views
        // are only touched on passes that had dirty bits.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnPrintAgain.setOnClickListener(viewModelQueryAndroidViewViewOnClickListener);
            this.btnRevoke.setOnClickListener(viewModelResetAndroidViewViewOnClickListener);
            this.editText.setOnClickListener(viewModelClickButtonAndroidViewViewOnClickListener);
            // One setDay listener serves both endDate and startDate. The clicked view is passed
            // through, so setDay receives whichever of the two was tapped.
            this.endDate.setOnClickListener(viewModelSetDayAndroidViewViewOnClickListener);
            // endTime and startTime share the setTime listener in the same way, and the handler
            // receives the tapped view.
            this.endTime.setOnClickListener(viewModelSetTimeAndroidViewViewOnClickListener);
            this.startDate.setOnClickListener(viewModelSetDayAndroidViewViewOnClickListener);
            this.startTime.setOnClickListener(viewModelSetTimeAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivityOrderSearchConditionBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderSearchConditionBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        // View ids above are read from com.torderel.books.R, while the layout comes from
        // com.torderel.saturn.R. The ids must match the ones in this layout for the mapping to
        // work.
        return android.databinding.DataBindingUtil.<ActivityOrderSearchConditionBinding>inflate(inflater, com.torderel.saturn.R.layout.activity_order_search_condition, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderSearchConditionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderSearchConditionBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.torderel.saturn.R.layout.activity_order_search_condition, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderSearchConditionBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderSearchConditionBinding bind(@NonNull android.view.View view, @NonNull DataBindingComponent bindingComponent) {
        // The root must carry this layout's exact tag. Otherwise construction is refused with a
        // RuntimeException that shows the tag that was actually found.
        if (!"layout/activity_order_search_condition_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderSearchConditionBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OrderSearchConditionActivity value;
        public OnClickListenerImpl setValue(OrderSearchConditionActivity value) {
            this.value = value;
            // A null value is stored but null is returned, so the caller attaches no listener and
            // never calls onClick with an empty value.
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // After VdsAgent is notified, the click is passed to clickButton along with the tapped
            // view.
            this.value.clickButton(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private OrderSearchConditionActivity value;
        public OnClickListenerImpl1 setValue(OrderSearchConditionActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // setDay receives either startDate or endDate here, because both views share this
            // single listener instance.
            this.value.setDay(view);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private OrderSearchConditionActivity value;
        public OnClickListenerImpl2 setValue(OrderSearchConditionActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // This listener is attached to btnRevoke, so taps on that button reach reset.
            this.value.reset(view);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private OrderSearchConditionActivity value;
        public OnClickListenerImpl3 setValue(OrderSearchConditionActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // setTime receives either startTime or endTime, because both views share this
            // listener.
            this.value.setTime(view);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private OrderSearchConditionActivity value;
        public OnClickListenerImpl4 setValue(OrderSearchConditionActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // This listener is attached to btnPrintAgain, so taps on that button reach query with
            // the button as the view argument.
            this.value.query(view);
        }
    }
}
