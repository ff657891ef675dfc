/*
 * Binds the order detail screen's views to three inputs: a response result, an
 * OrderDetailViewModel held as info, and an OrderDetailActivity held as viewModel. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits under the lock, recomputes only the texts, visibilities, title
 * and click listener that depend on the dirty inputs, and writes them to the views. The
 * constructor looks the views up once and marks everything dirty, so the first pass fills every
 * view. Instances come from the static inflate and bind factories.
 */
package com.torderel.books.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.books.R;
import com.torderel.saturn.book.io.model.NewOrderDetailResponse;
import com.torderel.saturn.book.orderrecord.activity.OrderDetailActivity;
import com.torderel.saturn.book.orderrecord.model.OrderDetailViewModel;

public class ActivityOrderDetailBinding extends ViewDataBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no binding tag to their slots in the bindings array.
     * Slots 10 to 18 are filled this way, and slots 0 to 9 come from tagged views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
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
    // views
    public final android.widget.Button btGetSalesSlip;
    public final android.widget.FrameLayout flButton;
    public final android.widget.ImageView ivTradeStatus;
    public final android.view.View line;
    public final android.view.View line2;
    public final android.view.View lineCash;
    public final android.view.View lineDetail;
    public final android.view.View lineWorry;
    public final android.widget.LinearLayout llAmount;
    public final android.widget.LinearLayout llCash;
    public final android.widget.LinearLayout llDetail;
    private final android.widget.LinearLayout llRoot;
    private final android.widget.LinearLayout llResponseStatus;
    private final android.widget.LinearLayout llError;
    public final com.torderel.saturn.book.view.HorizontalItemView remark;
    public final com.torderel.wallet.kits.widget.Titlebar toolbar;
    private final android.widget.TextView tvTradeDescribe;
    private final android.widget.TextView tvErrorDesc;
    public final android.widget.TextView tvAmount;
    // variables
    private NewOrderDetailResponse.Result mResponse;
    /**
     * Supplies the trade description, the formatted amount and the isError flag that drives the
     * llError panel.
     */
    private OrderDetailViewModel mInfo;
    /**
     * Holds the OrderDetailActivity. Its isSettleError() sets the button frame visibility and the
     * toolbar title, and its getSalesSlip(View) receives button clicks.
     */
    private OrderDetailActivity mViewModel;
    /**
     * Created on the first pass that has a non-null viewModel and reused afterwards, so later
     * passes only replace its target.
     */
    private OnClickListenerImpl mGetSalesSlipListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Resolves 19 view slots from the inflated root and clears the binding tag string on each
     * tagged view. It then tags the root with this binding. The closing invalidateAll replaces the
     * initial -1 flag word (all bits set) with 0x8 and schedules the first pass.
     */
    public ActivityOrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 19 must cover every slot index read below, and the highest of those is 18.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btGetSalesSlip = (android.widget.Button) bindings[9];
        this.btGetSalesSlip.setTag(null);
        this.flButton = (android.widget.FrameLayout) bindings[8];
        this.flButton.setTag(null);
        this.ivTradeStatus = (android.widget.ImageView) bindings[10];
        this.line = (android.view.View) bindings[5];
        this.line.setTag(null);
        this.line2 = (android.view.View) bindings[17];
        this.lineCash = (android.view.View) bindings[13];
        this.lineDetail = (android.view.View) bindings[15];
        this.lineWorry = (android.view.View) bindings[11];
        this.llAmount = (android.widget.LinearLayout) bindings[12];
        this.llCash = (android.widget.LinearLayout) bindings[14];
        this.llDetail = (android.widget.LinearLayout) bindings[16];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.llResponseStatus = (android.widget.LinearLayout) bindings[2];
        this.llResponseStatus.setTag(null);
        this.tvTradeDescribe = (android.widget.TextView) bindings[3];
        this.tvTradeDescribe.setTag(null);
        this.llError = (android.widget.LinearLayout) bindings[6];
        this.llError.setTag(null);
        this.tvErrorDesc = (android.widget.TextView) bindings[7];
        this.tvErrorDesc.setTag(null);
        this.remark = (com.torderel.saturn.book.view.HorizontalItemView) bindings[18];
        this.toolbar = (com.torderel.wallet.kits.widget.Titlebar) bindings[1];
        this.toolbar.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[4];
        this.tvAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every section mask (0x9, 0xa, 0xc), so the next pass recomputes
                // all three inputs whatever else is set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by id: 19 goes to setResponse, 30 to setViewModel and 16 to setInfo. Any
     * other id returns false and changes nothing. A value of the wrong type for a known id fails
     * at the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setResponse((NewOrderDetailResponse.Result) variable);
        }
        else if (30 == variableId) {
            setViewModel((OrderDetailActivity) variable);
        }
        else if (16 == variableId) {
            setInfo((OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps the same order: store the value, set its dirty bit under the lock (0x1
     * here, 0x2 for info, 0x4 for viewModel), notify listeners of the id, then request a rebind. A
     * pass that runs afterwards therefore sees both the new value and its bit.
     */
    public void setResponse(NewOrderDetailResponse.Result Response) {
        this.mResponse = Response;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public NewOrderDetailResponse.Result getResponse() {
        return mResponse;
    }
    public void setInfo(OrderDetailViewModel Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public OrderDetailViewModel getInfo() {
        return mInfo;
    }
    public void setViewModel(OrderDetailActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public OrderDetailActivity getViewModel() {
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
            mDirtyFlags = 0;
        }
        java.lang.String infoTradeDescribe = null;
        boolean viewModelSettleError = false;
        java.lang.String responseErrorDesc3 = null;
        // Each input is read into a local once, so every section works with one consistent value
        // even if a setter replaces the field mid-pass.
        com.torderel.saturn.book.io.model.NewOrderDetailResponse.Result response = mResponse;
        java.lang.String responseErrorDesc2 = null;
        boolean infoTradeDescribeJavaLangObjectNull = false;
        java.lang.String infoFormatAmount = null;
        boolean infoFormatAmountJavaLangObjectNull = false;
        int responseTradeStatusJavaLangObjectNullByteOf = 0;
        android.view.View.OnClickListener viewModelGetSalesSlipAndroidViewView = null;
        com.torderel.saturn.book.orderrecord.model.OrderDetailViewModel info = mInfo;
        java.lang.String responseErrorDesc = null;
        java.lang.String responseTradeStatus = null;
        java.lang.String responseErrorCode = null;
        java.lang.String infoTradeDescribeQuot = null;
        boolean infoIsError = false;
        int infoIsErrorAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        int viewModelSettleErrorAndroidViewViewGONEViewVISIBLE = 0;
        boolean responseTradeStatusJavaLangObjectNull = false;
        java.lang.String toolbarAndroidStringWrongOrderDetail = null;
        java.lang.String infoFormatAmountJavaLangObjectNullInfoFormatAmountEmpJa = null;
        com.torderel.saturn.book.orderrecord.activity.OrderDetailActivity viewModel = mViewModel;
        java.lang.String responseErrorDesc4 = null;


        // Response section, run when the response (0x1) or everything (0x8) is dirty. With a null
        // response the code string, description string and status string all stay null.
        if ((dirtyFlags & 0x9L) != 0) {
            if (response != null) {
                // read response.errorCode
                responseErrorCode = response.errorCode;
                // read response.errorDesc
                responseErrorDesc = response.errorDesc;
                // read response.tradeStatus
                responseTradeStatus = response.tradeStatus;
            }


                // read (response.errorDesc) + ("(")
                responseErrorDesc2 = (responseErrorDesc) + ("(");


                // read (response.tradeStatus) != (null)
                responseTradeStatusJavaLangObjectNull = (responseTradeStatus) != (null);
            // The bits ORed in here and in the sections below go only into the local copy and
            // record which branch was taken. mDirtyFlags is not touched.
            if((dirtyFlags & 0x9L) != 0) {
                if(responseTradeStatusJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read (response.errorDesc) + ("(") + (response.errorCode)
                responseErrorDesc4 = (responseErrorDesc2) + (responseErrorCode);
            // read responseTradeStatusJavaLangObjectNull ? View.VISIBLE : View.GONE
            responseTradeStatusJavaLangObjectNullByteOf = ((responseTradeStatusJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read ((response.errorDesc) + ("(") + (response.errorCode)) + (")")
                responseErrorDesc3 = ((responseErrorDesc4) + (")"));
        }
        // Info section, run on 0x2 or 0x8. A null info leaves both strings null and isError false,
        // which the lines below turn into empty text and a GONE error panel.
        if ((dirtyFlags & 0xaL) != 0) {



            if (info != null) {
                // read info.getTradeDescribe()
                infoTradeDescribe = info.getTradeDescribe();
                // read info.getFormatAmount()
                infoFormatAmount = info.getFormatAmount();
                // read info.isError()
                infoIsError = info.isError();
            }


                // read (info.tradeDescribe) == (null)
                infoTradeDescribeJavaLangObjectNull = (infoTradeDescribe) == (null);
                // read (info.formatAmount) == (null)
                infoFormatAmountJavaLangObjectNull = (infoFormatAmount) == (null);
                // read info.isError ? View.VISIBLE : View.GONE
                infoIsErrorAndroidViewViewVISIBLEAndroidViewViewGONE = ((infoIsError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // isError picks the llError visibility: true gives VISIBLE and false gives GONE.
            if((dirtyFlags & 0xaL) != 0) {
                if(infoIsError) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(infoTradeDescribeJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // A null formatted amount becomes "" rather than null, so tvAmount is emptied rather
            // than given a null value.
            if((dirtyFlags & 0xaL) != 0) {
                if(infoFormatAmountJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read info.formatAmount == null ? "" : info.formatAmount
                infoFormatAmountJavaLangObjectNullInfoFormatAmountEmpJa = ((infoFormatAmountJavaLangObjectNull) ? ("") : (infoFormatAmount)
                );


                // read info.tradeDescribe == null ? "" : info.tradeDescribe
                infoTradeDescribeQuot = ((infoTradeDescribeJavaLangObjectNull) ? ("") : (infoTradeDescribe));
        }
        // Activity section, run on 0x4 or 0x8.
        if ((dirtyFlags & 0xcL) != 0) {



        // With a null viewModel the listener local stays null and settleError stays false. The
        // pass then clears the button's click handler, shows the button frame and uses the
        // order_detail title.
        if (viewModel != null) {
            // listener that calls viewModel.getSalesSlip(view)
            viewModelGetSalesSlipAndroidViewView = (((mGetSalesSlipListener == null) ? (mGetSalesSlipListener = new OnClickListenerImpl()) : mGetSalesSlipListener).setValue(viewModel));
                // read viewModel.isSettleError()
                viewModelSettleError = viewModel.isSettleError();
        }
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelSettleError) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }
            // read viewModel.settleError ? View.GONE : View.VISIBLE
            viewModelSettleErrorAndroidViewViewGONEViewVISIBLE = ((viewModelSettleError) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read viewModel.settleError ? R.string.wrong_order_detail : R.string.order_detail
            toolbarAndroidStringWrongOrderDetail = ((viewModelSettleError) ? (toolbar.getResources().getString(R.string.wrong_order_detail)) : (toolbar.getResources().getString(R.string.order_detail)));
        }
        // Views are written only for the sections whose bits were dirty, so views tied to
        // unchanged inputs are left as they are.
        if ((dirtyFlags & 0xcL) != 0) {
            this.btGetSalesSlip.setOnClickListener(viewModelGetSalesSlipAndroidViewView);
            // settleError true hides the whole button frame and switches the title to
            // wrong_order_detail. False shows the frame and uses order_detail.
            this.flButton.setVisibility(viewModelSettleErrorAndroidViewViewGONEViewVISIBLE);
            this.toolbar.setTitle(toolbarAndroidStringWrongOrderDetail);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // line and llResponseStatus are both VISIBLE only when tradeStatus is non-null. The
            // status value itself is not written to any view here.
            this.line.setVisibility(responseTradeStatusJavaLangObjectNullByteOf);
            this.llResponseStatus.setVisibility(responseTradeStatusJavaLangObjectNullByteOf);
            // tvErrorDesc shows errorDesc(errorCode). For example, errorDesc "Timeout" with
            // errorCode "E1" gives "Timeout(E1)". Java concatenation prints a null part as "null",
            // so a null response gives "null(null)".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorDesc, responseErrorDesc3);
        }
        if ((dirtyFlags & 0xaL) != 0)
        {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTradeDescribe, infoTradeDescribeQuot);
                // The llError visibility comes from info.isError, not from the response that
                // supplies tvErrorDesc's text, so the two inputs are set independently.
                this.llError.setVisibility(infoIsErrorAndroidViewViewVISIBLEAndroidViewViewGONE);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, infoFormatAmountJavaLangObjectNullInfoFormatAmountEmpJa);
        }
    }
    /**
     * Forwards clicks to the current OrderDetailActivity. setValue returns null for a null target,
     * which leaves the button with no listener. Otherwise it returns this, so one instance can
     * serve every pass.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OrderDetailActivity value;
        public OnClickListenerImpl setValue(OrderDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View view) {
            // VdsAgent.onClick receives the listener and view first, and then the click goes to
            // getSalesSlip. The value is non-null whenever this listener is attached, because a
            // null target produces no listener.
            VdsAgent.onClick(this, view);
            this.value.getSalesSlip(view);
        }
    }
    /**
     * Uses DataBindingUtil's default binding component.
     */
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate builds the binding for activity_order_detail and attaches the view
     * to root when attachToRoot is true.
     */
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityOrderDetailBinding)DataBindingUtil.<ActivityOrderDetailBinding>inflate(inflater, com.torderel.saturn.R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, which checks the layout tag.
        return bind(inflater.inflate(com.torderel.saturn.R.layout.activity_order_detail, null, false), bindingComponent);
    }
    public static ActivityOrderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/activity_order_detail_0" is accepted. Any other tag, null
        // included, throws a RuntimeException that names the tag.
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailBinding(bindingComponent, view);
    }
}
