/*
 * Binds the order detail screen to three inputs: an order result, a RecordFormatter view model and
 * the OrderDetailActivity. Each setter stores its value, sets its bit in dirtyFlags and requests a
 * rebind. executeBindings later takes and clears the flags, then updates only the view groups
 * whose bit, or the rebind-everything bit 8, is set. The result drives the error row, the view
 * model drives the status and amount texts, and the activity drives the title, the sales slip
 * container and the sales slip button click. dirtyFlags is the shared state, and it is only read
 * or written under the object lock.
 */
package com.torderel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.book.io.model.NewOrderDetailResponse;
import com.torderel.saturn.book.orderrecord.OrderDetailActivity;
import com.torderel.saturn.book.orderrecord.viewmodel.RecordFormatter;
import com.torderel.saturn.book.view.HorizontalItemView;
import com.torderel.wallet.kits.widget.Titlebar;

public class OrderDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the IDs of views that are found by ID to their slots in the array that mapBindings
     * returns; slots 10 to 18 are filled this way.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button salesSlipButton;
    public final FrameLayout salesSlipContainer;
    public final ImageView tradeStatusIcon;
    public final View worryLine;
    private OrderDetailActivity activity;
    /**
     * Kept across rebinds so the button is always given the same listener object; only its
     * activity reference is replaced.
     */
    private SalesSlipClickListener salesSlipListener;
    public final View secondLine;
    // bit 1: result, bit 2: view model, bit 4: activity, bit 8: rebind everything
    private long dirtyFlags;
    public final View cashLine;
    public final View detailLine;
    public final View lineWorry;
    public final LinearLayout amountLayout;
    public final LinearLayout cashLayout;
    public final LinearLayout detailLayout;
    private final LinearLayout rootLayout;
    private final LinearLayout errorLayout;
    private final TextView primaryText;
    private final LinearLayout secondaryLayout;
    private final TextView errorText;
    public final HorizontalItemView remarkItem;
    private RecordFormatter mViewModel;
    private NewOrderDetailResponse.Result result;
    public final Titlebar titlebar;
    public final TextView secondaryText;

    static {
        sViewsWithIds.put(R.id.iv_trade_status, 10);
        sViewsWithIds.put(R.id.line_worry, 11);
        sViewsWithIds.put(R.id.ll_amount, 12);
        sViewsWithIds.put(R.id.line_cash, 13);
        sViewsWithIds.put(R.id.ll_cash, 14);
        sViewsWithIds.put(R.id.line_detail, 15);
        sViewsWithIds.put(R.id.ll_detail, 16);
        sViewsWithIds.put(R.id.line2, 17);
        sViewsWithIds.put(R.id.remark, 18);
    }

    /**
     * Accepts only a root whose tag marks it as the activity_order_detail layout; any other tag,
     * including null, throws a RuntimeException.
     */
    public static OrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new OrderDetailBinding(bindingComponent, view);
        }
    }

    public OrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument tells the base class there are no observable fields to track, which is
        // why onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Collects 19 views; slots not listed in sViewsWithIds are the layout's bound views, and
        // those have their tags cleared below once found.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.salesSlipButton = (Button) bindings[9];
        this.salesSlipButton.setTag(null);
        this.salesSlipContainer = (FrameLayout) bindings[8];
        this.salesSlipContainer.setTag(null);
        this.tradeStatusIcon = (ImageView) bindings[10];
        this.worryLine = (View) bindings[5];
        this.worryLine.setTag(null);
        this.secondLine = (View) bindings[17];
        this.cashLine = (View) bindings[13];
        this.detailLine = (View) bindings[15];
        this.lineWorry = (View) bindings[11];
        this.amountLayout = (LinearLayout) bindings[12];
        this.cashLayout = (LinearLayout) bindings[14];
        this.detailLayout = (LinearLayout) bindings[16];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorLayout = (LinearLayout) bindings[2];
        this.errorLayout.setTag(null);
        this.primaryText = (TextView) bindings[3];
        this.primaryText.setTag(null);
        this.secondaryLayout = (LinearLayout) bindings[6];
        this.secondaryLayout.setTag(null);
        this.errorText = (TextView) bindings[7];
        this.errorText.setTag(null);
        this.remarkItem = (HorizontalItemView) bindings[18];
        this.titlebar = (Titlebar) bindings[1];
        this.titlebar.setTag(null);
        this.secondaryText = (TextView) bindings[4];
        this.secondaryText.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 set above with bit 8 and schedules the first pass, so every view group
        // is bound once even before any variable is set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 overlaps each mask used in executeBindings (9, 10 and 12), so all three groups
            // refresh; for example, 8 & 12 is 8, not 0.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setter or invalidateAll has marked work that executeBindings has not
            // yet taken.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown variable IDs return false; a known ID with a value of the wrong type fails the
        // cast with a ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 44:
                this.setActivity((OrderDetailActivity) variable);
                break;
            case 29:
                setViewModel((RecordFormatter) variable);
                break;
            case 33:
                this.setResult((NewOrderDetailResponse.Result) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the result and marks bit 1, so only the error row group (mask 9) is recomputed; views
     * change only when executeBindings runs after the requested rebind.
     */
    public void setResult(NewOrderDetailResponse.Result result) {
        this.result = result;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Takes and clears the flags under the lock, so a setter that runs during this pass sets
        // its bit again for the next pass instead of having it wiped.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String resultErrorCode = null;
        NewOrderDetailResponse.Result result = this.result;
        String errorText = null;
        String resultErrorDesc = null;
        String resultTradeStatus = null;
        RecordFormatter viewModel = this.mViewModel;
        OrderDetailActivity activity = this.activity;
        String viewModelStatusText = null;
        boolean viewModelCancellable = false;
        String viewModelTotalAmount = null;
        boolean viewModelTotalAmountNull = false;
        boolean viewModelStatusTextNull = false;
        String stringTitle = null;
        int secondaryVisibility = 0;
        int salesSlipVisibility = 0;
        int tradeStatusVisibility = 0;
        boolean activitySettleError = false;
        SalesSlipClickListener newActivity = null;
        String primaryValue = null;
        String secondaryValue = null;

        // Runs when the result changed (bit 1) or on a full rebind (bit 8); a null result leaves
        // the code, description and trade status null.
        if ((9 & dirty) != 0) {
            if (result != null) {
                resultErrorCode = result.errorCode;
                resultErrorDesc = result.errorDesc;
                resultTradeStatus = result.tradeStatus;
            }

            // Builds "description(code)" by plain concatenation: description "Timeout" and code
            // "E12" give "Timeout(E12)", and null parts print as "null".
            errorText = resultErrorDesc + "(";
            boolean hasTradeStatus = resultTradeStatus != null;
            if ((9 & dirty) != 0) {
                if (hasTradeStatus) {
                    dirty |= 2048;
                } else {
                    dirty |= 1024;
                }
            }

            String errorTextWithCode = errorText + resultErrorCode;
            // The error row is shown (0, View.VISIBLE) only when the result has a trade status;
            // otherwise it is gone (8, View.GONE).
            tradeStatusVisibility = hasTradeStatus ? 0 : 8;
            errorText = errorTextWithCode + ")";
        }

        // View model group: a null view model leaves both texts null and cancellable false, so the
        // secondary layout is gone and both texts become empty.
        if ((10 & dirty) != 0) {
            if (viewModel != null) {
                viewModelStatusText = viewModel.getStatusText();
                viewModelTotalAmount = viewModel.getTotalAmount();
                viewModelCancellable = viewModel.isCancellable();
            }

            if ((10 & dirty) != 0) {
                if (viewModelCancellable) {
                    dirty |= 512;
                } else {
                    dirty |= 256;
                }
            }

            viewModelStatusTextNull = viewModelStatusText == null;
            viewModelTotalAmountNull = viewModelTotalAmount == null;
            // The secondary layout is visible only when the view model reports the order as
            // cancellable.
            secondaryVisibility = viewModelCancellable ? 0 : 8;
            if ((10 & dirty) != 0) {
                if (viewModelStatusTextNull) {
                    dirty |= 32768;
                } else {
                    dirty |= 16384;
                }
            }

            if ((10 & dirty) != 0) {
                if (viewModelTotalAmountNull) {
                    dirty |= 32;
                } else {
                    dirty |= 16;
                }
            }
        }

        // Activity group: the listener is pointed at the activity and the settle error state is
        // read from it; with a null activity, newActivity stays null, which clears the button's
        // click listener, and settle error counts as false.
        if ((12 & dirty) != 0) {
            if (activity != null) {
                if (this.salesSlipListener != null) {
                    newActivity = this.salesSlipListener;
                } else {
                    newActivity = new SalesSlipClickListener();
                    this.salesSlipListener = newActivity;
                }

                newActivity = newActivity.withActivity(activity);
                activitySettleError = activity.isSettleError();
            }

            if ((12 & dirty) != 0) {
                if (activitySettleError) {
                    dirty |= 8192;
                    dirty |= 128;
                } else {
                    dirty |= 4096;
                    dirty |= 64;
                }
            }

            // On a settle error the sales slip container is gone and the title uses the
            // wrong_order_detail string; otherwise the container shows and the title uses
            // order_detail. The titlebar's resources serve only to look up these strings.
            salesSlipVisibility = activitySettleError ? 8 : 0;
            stringTitle = activitySettleError
                    ? this.titlebar.getResources().getString(R.string.wrong_order_detail)
                    : this.titlebar.getResources().getString(R.string.order_detail);
        }

        if ((10 & dirty) != 0) {
            // A null status or amount becomes an empty string before it reaches the TextView.
            primaryValue = viewModelStatusTextNull ? "" : viewModelStatusText;
            secondaryValue = viewModelTotalAmountNull ? "" : viewModelTotalAmount;
        }

        // Views are written only after all values are computed, each group guarded by the same
        // mask as its computation, so a pass that only changed the result leaves the
        // activity-driven views untouched.
        if ((12 & dirty) != 0) {
            this.salesSlipButton.setOnClickListener(newActivity);
            this.salesSlipContainer.setVisibility(salesSlipVisibility);
            this.titlebar.setTitle(stringTitle);
        }

        if ((9 & dirty) != 0) {
            // The divider and the error layout share the trade status visibility, so the divider
            // appears only together with the error row.
            this.worryLine.setVisibility(tradeStatusVisibility);
            this.errorLayout.setVisibility(tradeStatusVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, errorText);
        }

        if ((10 & dirty) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, primaryValue);
            this.secondaryLayout.setVisibility(secondaryVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, secondaryValue);
        }

    }

    /**
     * Marks bit 4, so only the mask-12 group (title, sales slip container and button listener) is
     * recomputed.
     */
    public void setActivity(OrderDetailActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }

        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Marks bit 2, so only the mask-10 group (status text, amount text and secondary layout) is
     * recomputed.
     */
    public void setViewModel(RecordFormatter viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }

        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Forwards clicks on the sales slip button to the activity's getSalesSlip, after reporting the
     * click to VdsAgent.
     */
    public static class SalesSlipClickListener implements View.OnClickListener {
        private OrderDetailActivity activity;

        public SalesSlipClickListener withActivity(OrderDetailActivity activity) {
            this.activity = activity;
            // Returns null for a null activity, so the caller installs no listener at all.
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // The binding installs this listener only after withActivity got a non-null activity,
            // so the activity is set here.
            this.activity.getSalesSlip(v);
        }
    }
}
