/*
 * Binds the choose-payment layout to a ChoosePaymentActivity and a ChoosePaymentViewModel: it
 * shows the trade amount, wires the close and start-trading click handlers, and shows or hides
 * each payment option. Setters and observable-field callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits, derives extra branch
 * bits from boolean values, reads only the fields whose bits are set, and pushes the results to
 * the views. Observable fields are tied to local ids 0 to 7 through updateRegistration, so their
 * changes come back through onFieldChange. Instances come from the static inflate and bind
 * factories, which check the root view's layout tag.
 */
package com.torderel.payment.databinding;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.payment.ChoosePaymentActivity;
import com.torderel.payment.R;
import com.torderel.payment.viewmodel.ChoosePaymentViewModel;

public class ActivityChoosePaymentBinding extends android.databinding.ViewDataBinding {

    /**
     * Both stay null because the layout has no included layouts and no views kept only for their
     * ids, so mapBindings finds every view through its binding tag.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView tvAlipay;
    public final android.widget.TextView tvCard;
    public final android.widget.TextView tvCash;
    public final android.widget.TextView tvCharge;
    public final android.widget.TextView tvScan;
    public final android.widget.TextView tvWechat;
    /**
     * Untagged views are reached only by index: mboundView1 gets the close listener and
     * mboundView2 shows the trade amount.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private OnClickListenerImpl mActCloseActivityAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mActStartTradingAndroidViewViewOnClickListener;
    private ChoosePaymentActivity mAct;
    private ChoosePaymentViewModel mViewModel;

    public ActivityChoosePaymentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 is the number of observable local ids, which onFieldChange handles as 0 to 7.
        super(bindingComponent, root, 8);
        // The 9 is the number of tagged views, so bindings holds indices 0 to 8 and the casts
        // below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag once mapBindings has read it, so the tag is not left on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvAlipay = (android.widget.TextView) bindings[6];
        this.tvAlipay.setTag(null);
        this.tvCard = (android.widget.TextView) bindings[3];
        this.tvCard.setTag(null);
        this.tvCash = (android.widget.TextView) bindings[7];
        this.tvCash.setTag(null);
        this.tvCharge = (android.widget.TextView) bindings[8];
        this.tvCharge.setTag(null);
        this.tvScan = (android.widget.TextView) bindings[4];
        this.tvScan.setTag(null);
        this.tvWechat = (android.widget.TextView) bindings[5];
        this.tvWechat.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones value with just the 0x400 bit. Every base mask in
        // executeBindings includes that bit, so the first pass takes every branch keyed on the
        // base flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x400 already forces every base-level
                // branch and other pending bits add nothing.
                mDirtyFlags = 0x400L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 2 :
                setAct((ChoosePaymentActivity) variable);
                break;
            case 44 :
                setViewModel((ChoosePaymentViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setAct(ChoosePaymentActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // Bit 0x100 reruns the listeners, the trade amount, the device flag and every
            // visibility that depends on act.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that the act variable changed, then schedules
        // executeBindings instead of binding at once.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public ChoosePaymentActivity getAct() {
        return mAct;
    }
    public void setViewModel(ChoosePaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 reruns every view that reads a view model field: the charge styling, the
            // scan visibility and the gated option visibilities.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public ChoosePaymentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHaveMemberPay((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeActTradeAmount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMemberPayClick((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHaveCashPay((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelHaveCardPay((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelHaveWeChatPay((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelHaveAliPay((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeActIsTordeRelDevices((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the whole-object change that ObservableField.set
     * reports, and ignores other ids. Here bit 0x1 reruns only the tvCharge visibility (mask
     * 0x781).
     */
    private boolean onChangeViewModelHaveMemberPay(android.databinding.ObservableField<java.lang.Boolean> ViewModelHaveMemberPay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the text of mboundView2 (mask 0x502).
     */
    private boolean onChangeActTradeAmount(android.databinding.ObservableField<java.lang.String> ActTradeAmount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 reruns the tvCharge drawable and text color (mask 0x604) and its click listener and
     * clickability (mask 0x704).
     */
    private boolean onChangeViewModelMemberPayClick(android.databinding.ObservableField<java.lang.Boolean> ViewModelMemberPayClick, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 drives two views: the tvScan visibility (mask 0x608) and the gated tvCash visibility
     * (mask 0x788).
     */
    private boolean onChangeViewModelHaveCashPay(android.databinding.ObservableField<java.lang.Boolean> ViewModelHaveCashPay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 reruns the tvCard visibility (mask 0x790).
     */
    private boolean onChangeViewModelHaveCardPay(android.databinding.ObservableField<java.lang.Boolean> ViewModelHaveCardPay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 reruns the tvWechat visibility (mask 0x7a0).
     */
    private boolean onChangeViewModelHaveWeChatPay(android.databinding.ObservableField<java.lang.Boolean> ViewModelHaveWeChatPay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 reruns the tvAlipay visibility (mask 0x7c0).
     */
    private boolean onChangeViewModelHaveAliPay(android.databinding.ObservableField<java.lang.Boolean> ViewModelHaveAliPay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 is part of masks 0x781, 0x788, 0x790, 0x7a0 and 0x7c0, so the device flag reruns
     * all five gated option visibilities.
     */
    private boolean onChangeActIsTordeRelDevices(android.databinding.ObservableField<java.lang.Boolean> ActIsTordeRelDevices, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change that arrives during this pass sets fresh
            // bits and leads to another pass instead of being lost.
            mDirtyFlags = 0;
        }
        OnClickListenerImpl1 actStartTradingAndroidViewViewOnClickListener = null;
        int tvChargeTEXTCOLOR = 0;
        boolean viewModelMemberPayClickViewModelMemberPayClickBoolean = false;
        boolean actIsTordeRelDevicesBoolean = false;
        // act and viewModel are copied to locals so that the whole pass uses one consistent pair,
        // even if a setter runs meanwhile.
        ChoosePaymentActivity act = mAct;
        android.graphics.drawable.Drawable tvChargeTopDrawable = null;
        int tvScanVISIBLETVGONE = 0;
        ChoosePaymentViewModel viewModel = mViewModel;
        OnClickListenerImpl actCloseActivityAndroidViewViewOnClickListener;
        java.lang.String actTradeAmountGet;

        // 0x7ff covers flags 0 to 10, so any field or variable change, or invalidateAll, enters
        // this block. Sub-masks add the parents of each field. For example, 0x7c0 = haveAliPay
        // 0x40 | isTordeRelDevices 0x80 | act 0x100 | viewModel 0x200 | invalidateAll 0x400.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // With a null act the listener is null, so mboundView1 loses its click handler instead
            // of keeping one tied to an old activity.
            if ((dirtyFlags & 0x500L) != 0 && act != null) {
                if (mActCloseActivityAndroidViewViewOnClickListener == null) {
                    mActCloseActivityAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                actCloseActivityAndroidViewViewOnClickListener = mActCloseActivityAndroidViewViewOnClickListener.setValue(act);
            } else {
                actCloseActivityAndroidViewViewOnClickListener = null;
            }
            // Mask 0x704 includes memberPayClick, because the call to setOnClick for tvCharge
            // needs the listener even when only its clickability changed.
            if ((dirtyFlags & 0x704L) != 0 && act != null) {
                if (mActStartTradingAndroidViewViewOnClickListener == null) {
                    mActStartTradingAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                actStartTradingAndroidViewViewOnClickListener = mActStartTradingAndroidViewViewOnClickListener.setValue(act);
            }
            if ((dirtyFlags & 0x502L) != 0) {
                android.databinding.ObservableField<java.lang.String> actTradeAmount = act != null ? act.tradeAmount : null;
                // Registers the current tradeAmount under id 1 so its later changes reach
                // onChangeActTradeAmount. A null act passes null here.
                updateRegistration(1, actTradeAmount);
                actTradeAmountGet = actTradeAmount != null ? actTradeAmount.get() : null;
            } else {
                actTradeAmountGet = null;
            }
            // Mask 0x7f9 is every base bit except 0x2 and 0x4. The device flag is read once, and
            // each sub-check records its outcome as a high bit that the reads at 392 test.
            // Example: if only 0x80 changes and the flag is true, 0x7c0 matches, 0x10000 is set,
            // and haveAliPay is then read at 423.
            if ((dirtyFlags & 0x7f9L) != 0) {
                android.databinding.ObservableField<java.lang.Boolean> actIsTordeRelDevices = act != null ? act.isTordeRelDevices : null;
                updateRegistration(7, actIsTordeRelDevices);
                // safeUnbox maps a null Boolean to false, so a missing act or an unset field
                // counts as not a device of that kind.
                actIsTordeRelDevicesBoolean = android.databinding.DynamicUtil.safeUnbox(actIsTordeRelDevices != null ? actIsTordeRelDevices.get() : null);
                if((dirtyFlags & 0x7c0L) != 0) {
                    if(actIsTordeRelDevicesBoolean) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x781L) != 0) {
                    if(actIsTordeRelDevicesBoolean) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x790L) != 0) {
                    if(actIsTordeRelDevicesBoolean) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x788L) != 0) {
                    if(actIsTordeRelDevicesBoolean) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if((dirtyFlags & 0x7a0L) != 0) {
                    if(actIsTordeRelDevicesBoolean) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
            }
        } else {
            actTradeAmountGet = null;
            actStartTradingAndroidViewViewOnClickListener = null;
            actCloseActivityAndroidViewViewOnClickListener = null;
        }

        android.databinding.ObservableField<java.lang.Boolean> viewModelHaveCashPay;
        java.lang.Boolean viewModelHaveCashPayGet;
        // Mask 0x70c covers memberPayClick (0x4), haveCashPay (0x8), act, viewModel and
        // invalidateAll.
        if ((dirtyFlags & 0x70cL) != 0) {
            if ((dirtyFlags & 0x704L) != 0) {
                    android.databinding.ObservableField<java.lang.Boolean> viewModelMemberPayClick = viewModel != null ? viewModel.memberPayClick : null;
                    updateRegistration(2, viewModelMemberPayClick);


                    viewModelMemberPayClickViewModelMemberPayClickBoolean = android.databinding.DynamicUtil.safeUnbox(viewModelMemberPayClick != null ? viewModelMemberPayClick.get() : null);
                // Only the true bits 0x4000, 0x1000000 and 0x100000 are tested as such in this
                // pass; the outcome used below is the boolean itself.
                if((dirtyFlags & 0x604L) != 0) {
                    if(viewModelMemberPayClickViewModelMemberPayClickBoolean) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x704L) != 0) {
                    if(viewModelMemberPayClickViewModelMemberPayClickBoolean) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x604L) != 0) {
                    // When memberPayClick is true, tvCharge gets core_text_main and pay_chuzhi;
                    // when it is false or unreadable, it gets core_text_main_light and
                    // pay_chuzhi_useless.
                    tvChargeTEXTCOLOR = ((viewModelMemberPayClickViewModelMemberPayClickBoolean) ? (getColorFromResource(tvCharge, R.color.core_text_main)) : (getColorFromResource(tvCharge, R.color.core_text_main_light)));
                    tvChargeTopDrawable = viewModelMemberPayClickViewModelMemberPayClickBoolean ? getDrawableFromResource(tvCharge, R.drawable.pay_chuzhi) : getDrawableFromResource(tvCharge, R.drawable.pay_chuzhi_useless);
                } else {
                    tvChargeTopDrawable = null;
                    tvChargeTEXTCOLOR = 0;
                }
            } else {
                viewModelMemberPayClickViewModelMemberPayClickBoolean = false;
                tvChargeTEXTCOLOR = 0;
                tvChargeTopDrawable = null;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    // haveCashPay is kept in outer variables so that the block at 400 can reuse
                    // it. tvScan's visibility depends only on this value, not on the device flag.
                    viewModelHaveCashPay = viewModel != null ? viewModel.haveCashPay : null;
                    updateRegistration(3, viewModelHaveCashPay);


                    viewModelHaveCashPayGet = viewModelHaveCashPay != null ? viewModelHaveCashPay.get() : null;
                    boolean viewModelHaveCashPayBoolean = android.databinding.DynamicUtil.safeUnbox(viewModelHaveCashPayGet);
                    tvScanVISIBLETVGONE = viewModelHaveCashPayBoolean ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelHaveCashPayBoolean) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
            } else {
                viewModelHaveCashPay = null;
                viewModelHaveCashPayGet = null;
            }
        } else {
            viewModelHaveCashPay = null;
            viewModelHaveCashPayGet = null;
        }

        java.lang.Boolean viewModelHaveAliPayGet;
        java.lang.Boolean viewModelHaveWeChatPayGet;
        java.lang.Boolean viewModelHaveMemberPayGet;
        java.lang.Boolean viewModelHaveCardPayGet;
        // The mask is the union of the "device flag true" bits 0x10000, 0x4000000, 0x100000000,
        // 0x400000000 and 0x4000000000. So the payment option fields are read and registered only
        // when the device flag is true, and otherwise their values stay null.
        if ((dirtyFlags & 0x4504010000L) != 0) {
            if ((dirtyFlags & 0x4000000L) != 0) {
                    android.databinding.ObservableField<java.lang.Boolean> viewModelHaveMemberPay = viewModel != null ? viewModel.haveMemberPay : null;
                    updateRegistration(0, viewModelHaveMemberPay);
                    viewModelHaveMemberPayGet = viewModelHaveMemberPay != null ? viewModelHaveMemberPay.get() : null;
            } else {
                viewModelHaveMemberPayGet = null;
            }
            // Rereads haveCashPay when the first read was skipped. Example: if only 0x80 changes
            // and the flag is true, mask 0x70c misses, so viewModelHaveCashPayGet is still null,
            // 0x788 sets 0x400000000, and the value is fetched here.
            if ((dirtyFlags & 0x400000000L) != 0) {
                    if (viewModel != null) {
                        viewModelHaveCashPay = viewModel.haveCashPay;
                    }
                    updateRegistration(3, viewModelHaveCashPay);
                    if (viewModelHaveCashPay != null) {
                        viewModelHaveCashPayGet = viewModelHaveCashPay.get();
                    }
            }
            if ((dirtyFlags & 0x100000000L) != 0) {
                    android.databinding.ObservableField<java.lang.Boolean> viewModelHaveCardPay = viewModel != null ? viewModel.haveCardPay : null;
                    updateRegistration(4, viewModelHaveCardPay);
                    viewModelHaveCardPayGet = viewModelHaveCardPay != null ? viewModelHaveCardPay.get() : null;
            } else {
                viewModelHaveCardPayGet = null;
            }
            if ((dirtyFlags & 0x4000000000L) != 0) {
                    android.databinding.ObservableField<java.lang.Boolean> viewModelHaveWeChatPay = viewModel != null ? viewModel.haveWeChatPay : null;
                    updateRegistration(5, viewModelHaveWeChatPay);
                    viewModelHaveWeChatPayGet = viewModelHaveWeChatPay != null ? viewModelHaveWeChatPay.get() : null;
            } else {
                viewModelHaveWeChatPayGet = null;
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                    android.databinding.ObservableField<java.lang.Boolean> viewModelHaveAliPay = viewModel != null ? viewModel.haveAliPay : null;
                    updateRegistration(6, viewModelHaveAliPay);
                    viewModelHaveAliPayGet = viewModelHaveAliPay != null ? viewModelHaveAliPay.get() : null;
            } else {
                viewModelHaveAliPayGet = null;
            }
        } else {
            viewModelHaveWeChatPayGet = null;
            viewModelHaveMemberPayGet = null;
            viewModelHaveAliPayGet = null;
            viewModelHaveCardPayGet = null;
        }

        // each payment option is shown only on tordeRel devices and when the view model enables it
        int tvAliPayVISIBLETVGONE;
        if ((dirtyFlags & 0x7c0L) != 0) {
            // A null value read above unboxes to false, so an option is hidden whenever the view
            // model or its field is missing, as well as when the device flag is false.
            boolean showAliPay = android.databinding.DynamicUtil.safeUnbox(Boolean.valueOf(actIsTordeRelDevicesBoolean ? android.databinding.DynamicUtil.safeUnbox(viewModelHaveAliPayGet) : false));
            if((dirtyFlags & 0x7c0L) != 0) {
                if(showAliPay) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // For example, if the device flag is true and haveAliPay holds true, the view is
            // VISIBLE. If the device flag is false, the view is GONE whatever haveAliPay holds.
            tvAliPayVISIBLETVGONE = showAliPay ? View.VISIBLE : View.GONE;
        } else {
            tvAliPayVISIBLETVGONE = 0;
        }
        int tvChargeVISIBLETVGONE;
        if ((dirtyFlags & 0x781L) != 0) {
            boolean showCharge = android.databinding.DynamicUtil.safeUnbox(Boolean.valueOf(actIsTordeRelDevicesBoolean ? android.databinding.DynamicUtil.safeUnbox(viewModelHaveMemberPayGet) : false));
            if((dirtyFlags & 0x781L) != 0) {
                if(showCharge) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            tvChargeVISIBLETVGONE = showCharge ? View.VISIBLE : View.GONE;
        } else {
            tvChargeVISIBLETVGONE = 0;
        }
        int tvCardVISIBLETVGONE;
        if ((dirtyFlags & 0x790L) != 0) {
            boolean showCard = android.databinding.DynamicUtil.safeUnbox(Boolean.valueOf(actIsTordeRelDevicesBoolean ? android.databinding.DynamicUtil.safeUnbox(viewModelHaveCardPayGet) : false));
            if((dirtyFlags & 0x790L) != 0) {
                if(showCard) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            tvCardVISIBLETVGONE = showCard ? View.VISIBLE : View.GONE;
        } else {
            tvCardVISIBLETVGONE = 0;
        }
        int tvCashVISIBLETVGONE;
        if ((dirtyFlags & 0x788L) != 0) {
            boolean showCash = android.databinding.DynamicUtil.safeUnbox(Boolean.valueOf(actIsTordeRelDevicesBoolean ? android.databinding.DynamicUtil.safeUnbox(viewModelHaveCashPayGet) : false));
            if((dirtyFlags & 0x788L) != 0) {
                if(showCash) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            tvCashVISIBLETVGONE = showCash ? View.VISIBLE : View.GONE;
        } else {
            tvCashVISIBLETVGONE = 0;
        }
        int tvWeChatVISIBLETVGONE;
        if ((dirtyFlags & 0x7a0L) != 0) {
            boolean showWeChat = android.databinding.DynamicUtil.safeUnbox(Boolean.valueOf(actIsTordeRelDevicesBoolean ? android.databinding.DynamicUtil.safeUnbox(viewModelHaveWeChatPayGet) : false));
            if((dirtyFlags & 0x7a0L) != 0) {
                if(showWeChat) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            tvWeChatVISIBLETVGONE = showWeChat ? View.VISIBLE : View.GONE;
        } else {
            tvWeChatVISIBLETVGONE = 0;
        }

        // The five option views share one start-trading listener and are updated only when act
        // changes or on a full invalidation. tvCharge is handled separately at 542.
        if ((dirtyFlags & 0x500L) != 0) {
            this.mboundView1.setOnClickListener(((android.view.View.OnClickListener) (actCloseActivityAndroidViewViewOnClickListener)));
            this.tvAlipay.setOnClickListener(((android.view.View.OnClickListener) (actStartTradingAndroidViewViewOnClickListener)));
            this.tvCard.setOnClickListener(((android.view.View.OnClickListener) (actStartTradingAndroidViewViewOnClickListener)));
            this.tvCash.setOnClickListener(((android.view.View.OnClickListener) (actStartTradingAndroidViewViewOnClickListener)));
            this.tvScan.setOnClickListener(((android.view.View.OnClickListener) (actStartTradingAndroidViewViewOnClickListener)));
            this.tvWechat.setOnClickListener(((android.view.View.OnClickListener) (actStartTradingAndroidViewViewOnClickListener)));
        }
        if ((dirtyFlags & 0x502L) != 0) {
            // The binding adapter sets the text; a null amount, for example when act is null, is
            // passed on as null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, actTradeAmountGet);
        }
        if ((dirtyFlags & 0x7c0L) != 0) {
            this.tvAlipay.setVisibility(tvAliPayVISIBLETVGONE);
        }
        if ((dirtyFlags & 0x790L) != 0) {
            this.tvCard.setVisibility(tvCardVISIBLETVGONE);
        }
        if ((dirtyFlags & 0x788L) != 0) {
            this.tvCash.setVisibility(tvCashVISIBLETVGONE);
        }
        if ((dirtyFlags & 0x781L) != 0) {
            this.tvCharge.setVisibility(tvChargeVISIBLETVGONE);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // The top drawable and the text color are updated together, because both derive from
            // memberPayClick.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tvCharge, tvChargeTopDrawable);
            this.tvCharge.setTextColor(tvChargeTEXTCOLOR);
        }
        if ((dirtyFlags & 0x704L) != 0) {
            // This adapter sets both the listener and clickability, so tvCharge responds to taps
            // only while memberPayClick is true.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvCharge, actStartTradingAndroidViewViewOnClickListener, viewModelMemberPayClickViewModelMemberPayClickBoolean);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // tvScan follows haveCashPay alone, unlike tvCash at 532, which also requires the
            // device flag.
            this.tvScan.setVisibility(tvScanVISIBLETVGONE);
        }
        if ((dirtyFlags & 0x7a0L) != 0) {
            this.tvWechat.setVisibility(tvWeChatVISIBLETVGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChoosePaymentActivity value;
        /**
         * Returns null for a null activity, so the bound view receives no listener rather than one
         * that would call through null.
         */
        public OnClickListenerImpl setValue(ChoosePaymentActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View arg0) {
            // The click is reported to VdsAgent first and then forwarded to the activity's
            // closeActivity with the tapped view.
            VdsAgent.onClick(this, arg0);
            this.value.closeActivity(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ChoosePaymentActivity value;
        public OnClickListenerImpl1 setValue(ChoosePaymentActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View arg0) {
            VdsAgent.onClick(this, arg0);
            // Every payment option view, and tvCharge when clickable, routes here; the activity
            // receives the tapped view and can tell the options apart.
            this.value.startTrading(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static ActivityChoosePaymentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, and DataBindingUtil inflates and attaches the layout
        // according to attachToRoot.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChoosePaymentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityChoosePaymentBinding>inflate(inflater, com.torderel.saturn.R.layout.activity_choose_payment, root, attachToRoot, bindingComponent);
    }
    public static ActivityChoosePaymentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChoosePaymentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and never attaches, then checks and binds the result through
        // bind.
        return bind(inflater.inflate(com.torderel.saturn.R.layout.activity_choose_payment, null, false), bindingComponent);
    }
    public static ActivityChoosePaymentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChoosePaymentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag. Any other view, or an untagged one, is
        // rejected with a RuntimeException before the constructor maps its children.
        if (!"layout/activity_choose_payment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChoosePaymentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.haveMemberPay
        flag 1 (0x2L): act.tradeAmount
        flag 2 (0x4L): viewModel.memberPayClick
        flag 3 (0x8L): viewModel.haveCashPay
        flag 4 (0x10L): viewModel.haveCardPay
        flag 5 (0x20L): viewModel.haveWeChatPay
        flag 6 (0x40L): viewModel.haveAliPay
        flag 7 (0x80L): act.isTordeRelDevices
        flag 8 (0x100L): act
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
