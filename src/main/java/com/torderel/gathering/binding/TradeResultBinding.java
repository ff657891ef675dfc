/*
 * Binds the trade result screen's fifteen views to a TradeResultActivity and a
 * CustomerInfoViewModel. Setters and observable callbacks only OR bits into mDirtyFlags and
 * request a rebind; executeBindings later takes a snapshot of those bits and pushes only the
 * affected values into the views. Nine observable fields are registered under local ids 0 to 8,
 * and each has its own dirty bit; the activity, the view model and a full refresh use bits 0x200,
 * 0x400 and 0x800. Click handling goes through four small listener classes that forward to the
 * activity and are reused across rebinds.
 */
package com.torderel.gathering.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.gathering.TradeResultActivity;
import com.torderel.gathering.viewmodel.CustomerInfoViewModel;
import com.torderel.saturn.R;
import com.torderel.saturn.hear.ViewUtils;

/**
 * Most branches in executeBindings test a mask that includes 0x800 (full refresh) and 0x400 (view
 * model replaced), so a fresh or replaced view model recomputes nearly every view.
 */
public class TradeResultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No views are looked up by id alone, so mapBindings only collects views that carry
        // binding tags in the layout.
        sViewsWithIds = null;
    }

    public final Button actionButton;
    private final RelativeLayout rootLayout;
    public final Button continueButton;
    private final TextView couponsView;
    private final TextView hintText;
    private final View separatorTop;
    private final TextView statusText;
    private final View separatorBottom;
    public final TextView detailText;
    public final SimpleDraweeView iconImage;
    public final TextView labelText;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView headerText;
    public final SimpleDraweeView bannerImage;
    private TradeResultActivity activity;
    private CustomerInfoViewModel viewModel;
    private ContinueClickListener continueListener;
    private CouponsClickListener couponsListener;
    private BooksClickListener booksListener;
    private HomeClickListener homeListener;
    /**
     * Starts with every bit set, so nothing counts as clean until the constructor's invalidateAll
     * replaces it with 0x800.
     */
    private long mDirtyFlags = -1L;

    public TradeResultBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 is the number of local observable slots; it must match the registration ids 0 to 8
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 9);
        // 15 is the number of tagged views; the indexes read below must stay within 0 to 14 and
        // match the layout's binding tags.
        Object[] bindings = mapBindings(bindingComponent, root, 15,
                sIncludes, sViewsWithIds);
        this.actionButton = (Button) bindings[13];
        // Each view's tag is cleared after lookup, so the tag is free again once mapBindings has
        // used it to find the view.
        this.actionButton.setTag(null);
        this.continueButton = (Button) bindings[14];
        this.continueButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.couponsView = (TextView) bindings[10];
        this.couponsView.setTag(null);
        this.hintText = (TextView) bindings[11];
        this.hintText.setTag(null);
        this.separatorTop = (View) bindings[12];
        this.separatorTop.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.separatorBottom = (View) bindings[6];
        this.separatorBottom.setTag(null);
        this.detailText = (TextView) bindings[9];
        this.detailText.setTag(null);
        this.iconImage = (SimpleDraweeView) bindings[1];
        this.iconImage.setTag(null);
        this.labelText = (TextView) bindings[5];
        this.labelText.setTag(null);
        this.primaryText = (TextView) bindings[3];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) bindings[4];
        this.secondaryText.setTag(null);
        this.headerText = (TextView) bindings[8];
        this.headerText.setTag(null);
        this.bannerImage = (SimpleDraweeView) bindings[7];
        this.bannerImage.setTag(null);
        // The binding is stored on the root view after all views are resolved.
        setRootTag(root);
        // Forces the first pass to push every value, since no field has been bound yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x800 alone is enough, because every apply block in
            // executeBindings tests a mask that includes it.
            mDirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left over, including a branch bit that was never cleared, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 2 (activity) and 44 (view model) are accepted; for any other id the method
        // returns false and nothing changes.
        switch (variableId) {

            case 2: {
                // A variable of the wrong type throws ClassCastException here rather than being
                // ignored.
                setActivity((TradeResultActivity) variable);
            }
            break;
            case 44: {
                setViewModel((CustomerInfoViewModel) variable);
            }
            break;
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setActivity(TradeResultActivity activity) {
        // The reference is stored before the bit is set, so the pass triggered below always reads
        // the new activity.
        this.activity = activity;
        synchronized (this) {
            // 0x200 refreshes the click listeners and the coupon state read from the activity.
            mDirtyFlags |= 0x200;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(CustomerInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x400 sits in almost every mask, so a new view model rebinds every text, image and
            // visibility.
            mDirtyFlags |= 0x400;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration: 0 nickname, 1 the activity's
        // successObservable, 2 visitCountText, 3 avatarUrl, 4 phoneText, 5 isInfoLoaded, 6
        // addressText, 7 logoText, 8 isReady.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelFlag((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelDetail((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelAmount((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelVisible((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelHint((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelMessage((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other id returns false and the change is
        // dropped.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x1 reaches only the header text block, through mask 0xc01.
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFlag(ObservableField<Boolean> ViewModelFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Slot 1 holds the activity's successObservable, so bit 0x2 reaches the coupon
                    // and separator visibility blocks gated by 0xf02.
                    mDirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelDetail(ObservableField<String> ViewModelDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelAmount(ObservableField<String> ViewModelAmount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x10 (phoneText) and 0x80 (logoText) both feed mask 0xc90, because the
                    // two amounts are compared against each other.
                    mDirtyFlags |= 0x10;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelVisible(ObservableField<Boolean> ViewModelVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x20 (isInfoLoaded) drives the header visibility and the detail text's
                    // top margin together.
                    mDirtyFlags |= 0x20;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelHint(ObservableField<String> ViewModelHint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelMessage(ObservableField<String> ViewModelMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(ObservableField<Boolean> ViewModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x100 (isReady) is the widest dependency: status text, icon, action
                    // button, hint, primary amount and coupon visibility all follow it.
                    mDirtyFlags |= 0x100;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String titleText = null;
        TradeResultActivity activity = this.activity;
        String amountText = null;
        CustomerInfoViewModel viewModel = this.viewModel;
        ContinueClickListener continueClick;
        CouponsClickListener couponsClick;
        // Listeners change only when the activity changes or on a full refresh; with no activity
        // both listeners stay null and clicks are ignored.
        if ((0xa00L & dirtyFlags) != 0L && activity != null) {
            if (continueListener == null) {
                continueListener = new ContinueClickListener();
            }
            // setActivity returns the same listener object, so the views keep one listener
            // instance per binding.
            continueClick = continueListener.setActivity(activity);
            if (couponsListener == null) {
                couponsListener = new CouponsClickListener();
            }
            couponsClick = couponsListener.setActivity(activity);
        } else {
            continueClick = null;
            couponsClick = null;
        }
        int primaryVisibility;
        int detailTextSize;
        String imageUrl;
        String actionText;
        boolean success;
        Drawable iconDrawable;
        String labelValue;
        boolean amountEmpty;
        String originalAmountText;
        String statusValue;
        int hintVisibility;
        boolean amountUnchanged;
        String detailValue;
        int headerVisibility;
        // 0xfff covers all twelve base bits; the branches below set extra high bits only in the
        // local copy to record which way each condition went.
        if ((0xfffL & dirtyFlags) != 0L) {
            if ((0xc01L & dirtyFlags) != 0L) {
                ObservableField<String> title = viewModel != null ? viewModel.nickname : null;
                // updateRegistration is called even with a null field, so the binding stops
                // watching an old view model's field when the view model is replaced.
                updateRegistration(0, title);
                if (title != null) {
                    titleText = title.get();
                }
            }
            if ((0xc04L & dirtyFlags) != 0L) {
                ObservableField<String> label = viewModel != null ? viewModel.visitCountText : null;
                updateRegistration(2, label);
                labelValue = label != null ? label.get() : null;
            } else {
                labelValue = null;
            }
            if ((0xc08L & dirtyFlags) != 0L) {
                ObservableField<String> image = viewModel != null ? viewModel.avatarUrl : null;
                updateRegistration(3, image);
                imageUrl = image != null ? image.get() : null;
            } else {
                imageUrl = null;
            }
            // Both amounts are read together because visibility and the displayed text depend on
            // comparing them.
            if ((0xc90L & dirtyFlags) != 0L) {
                ObservableField<String> amount;
                ObservableField<String> originalAmount;
                if (viewModel != null) {
                    amount = viewModel.phoneText;
                    originalAmount = viewModel.logoText;
                } else {
                    originalAmount = null;
                    amount = null;
                }
                updateRegistration(4, amount);
                updateRegistration(7, originalAmount);
                if (amount != null) {
                    amountText = amount.get();
                }
                originalAmountText = originalAmount != null ? originalAmount.get() : null;
                amountEmpty = TextUtils.isEmpty(amountText);
                // TextUtils.equals treats two nulls as equal, so when neither field holds a value
                // the original amount is also hidden.
                amountUnchanged = TextUtils.equals(amountText, originalAmountText);
                if ((0xc90L & dirtyFlags) != 0L) {
                    dirtyFlags |= amountEmpty ? 0x20000000L : 0x10000000L;
                }
                if ((0xc90L & dirtyFlags) != 0L) {
                    dirtyFlags |= amountUnchanged ? 0x2000L : 0x1000L;
                }
            } else {
                amountText = null;
                originalAmountText = null;
                amountEmpty = false;
                amountUnchanged = false;
            }
            if ((0xc20L & dirtyFlags) != 0L) {
                ObservableField<Boolean> showTitle = viewModel != null ? viewModel.isInfoLoaded : null;
                updateRegistration(5, showTitle);
                // safeUnbox turns a null Boolean into false, so a missing view model or empty
                // field hides the header.
                boolean titleShown = DynamicUtil.safeUnbox(showTitle != null ? showTitle.get() : null);
                if ((0xc20L & dirtyFlags) != 0L) {
                    if (titleShown) {
                        dirtyFlags |= 0x80000000L | 0x200000000L;
                    } else {
                        dirtyFlags |= 0x40000000L | 0x100000000L;
                    }
                }
                headerVisibility = titleShown ? View.VISIBLE : View.GONE;
                // The value goes to setTextTopMargin on detailText, giving 36 once the info is
                // loaded and 26 before.
                detailTextSize = titleShown ? 36 : 26;
            } else {
                detailTextSize = 0;
                headerVisibility = 0;
            }
            if ((0xc40L & dirtyFlags) != 0L) {
                ObservableField<String> detail = viewModel != null ? viewModel.addressText : null;
                updateRegistration(6, detail);
                detailValue = detail != null ? detail.get() : null;
            } else {
                detailValue = null;
            }
            if ((0xf02L & dirtyFlags) != 0L) {
                // Mask 0xf02 also includes 0x2 and 0x200, so success is re-read when the activity
                // or its coupon flag changes, because coupon visibility needs it.
                ObservableField<Boolean> successField = viewModel != null ? viewModel.isReady : null;
                updateRegistration(8, successField);
                success = DynamicUtil.safeUnbox(successField != null ? successField.get() : null);
                if ((0xd00L & dirtyFlags) != 0L) {
                    if (success) {
                        dirtyFlags |= 0x80000L | 0x200000L | 0x800000L | 0x800000000L | 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x40000L | 0x100000L | 0x400000L | 0x400000000L | 0x1000000000L;
                    }
                }
                if ((0xf02L & dirtyFlags) != 0L) {
                    // Bit 0x2000000 marks success true, which gates reading the activity's
                    // successObservable further down.
                    dirtyFlags |= success ? 0x2000000L : 0x1000000L;
                }
                if ((0xf00L & dirtyFlags) != 0L) {
                    // These two bits choose whether the home or the books listener gets built for
                    // the action button.
                    dirtyFlags |= success ? 0x8000000000L : 0x4000000000L;
                }
                // Texts and the icon only change with 0xd00 (isReady, view model or full refresh),
                // not when only the activity changes.
                if ((0xd00L & dirtyFlags) != 0L) {
                    // Success hides the hint and shows the primary amount; a timed-out trade shows
                    // the hint, hides the amount and points the button at the books screen.
                    hintVisibility = success ? View.GONE : View.VISIBLE;
                    actionText = success ? actionButton.getResources().getString(R.string.to_home)
                            : actionButton.getResources().getString(R.string.to_books);
                    iconDrawable = success ? getDrawableFromResource(iconImage, R.drawable.trade_success)
                            : getDrawableFromResource(iconImage, R.drawable.trade_overtime);
                    primaryVisibility = success ? View.VISIBLE : View.GONE;
                    statusValue = success ? statusText.getResources().getString(R.string.trade_success)
                            : statusText.getResources().getString(R.string.trade_over_time);
                } else {
                    primaryVisibility = 0;
                    actionText = null;
                    statusValue = null;
                    iconDrawable = null;
                    hintVisibility = 0;
                }
            } else {
                primaryVisibility = 0;
                actionText = null;
                statusValue = null;
                hintVisibility = 0;
                success = false;
                iconDrawable = null;
            }
        } else {
            amountText = null;
            labelValue = null;
            detailValue = null;
            amountEmpty = false;
            originalAmountText = null;
            amountUnchanged = false;
            headerVisibility = 0;
            success = false;
            primaryVisibility = 0;
            statusValue = null;
            detailTextSize = 0;
            imageUrl = null;
            titleText = null;
            hintVisibility = 0;
            actionText = null;
            iconDrawable = null;
        }
        // the original amount is hidden when it equals the paid amount or no paid amount is known
        int secondaryVisibility;
        if ((0xc90L & dirtyFlags) != 0L) {
            // Example: phoneText "18.00" and logoText "20.00" differ, so primaryText shows 18.00
            // and secondaryText shows a struck-through 20.00; with phoneText empty, primaryText
            // shows 20.00 and secondaryText becomes INVISIBLE.
            boolean hideOriginal = amountUnchanged || amountEmpty;
            if (amountEmpty) {
                amountText = originalAmountText;
            }
            if ((0xc90L & dirtyFlags) != 0L) {
                dirtyFlags |= hideOriginal ? 0x20000000000L : 0x10000000000L;
            }
            // INVISIBLE rather than GONE keeps the secondary text's space in the layout.
            secondaryVisibility = hideOriginal ? View.INVISIBLE : View.VISIBLE;
        } else {
            secondaryVisibility = 0;
            // Reset because amountText may still hold a value from an earlier branch, and it must
            // not leak into the apply step when the amount bits are clean.
            amountText = null;
        }
        BooksClickListener booksClick;
        HomeClickListener homeClick;
        Boolean couponsAllowed;
        // Runs only when one of the bits set above asks for the coupon flag or for a home or books
        // listener.
        if ((0xc002000000L & dirtyFlags) != 0L) {
            if ((0x2000000L & dirtyFlags) != 0L) {
                ObservableField<Boolean> couponsField = activity != null ? activity.successObservable : null;
                updateRegistration(1, couponsField);
                // Left as a nullable Boolean; it is unboxed below only when success is true.
                couponsAllowed = couponsField != null ? couponsField.get() : null;
            } else {
                couponsAllowed = null;
            }
            if ((0x4000000000L & dirtyFlags) != 0L && activity != null) {
                if (booksListener == null) {
                    booksListener = new BooksClickListener();
                }
                booksClick = booksListener.setActivity(activity);
            } else {
                booksClick = null;
            }
            if ((0x8000000000L & dirtyFlags) != 0L && activity != null) {
                if (homeListener == null) {
                    homeListener = new HomeClickListener();
                }
                homeClick = homeListener.setActivity(activity);
            } else {
                homeClick = null;
            }
        } else {
            homeClick = null;
            booksClick = null;
            couponsAllowed = null;
        }
        boolean showCoupons;
        int couponsVisibility;
        if ((0xf02L & dirtyFlags) != 0L) {
            // Coupons are shown only when isReady is true and the activity's successObservable
            // holds true.
            showCoupons = DynamicUtil.safeUnbox(Boolean.valueOf(success ? couponsAllowed.booleanValue() : false));
            if ((0xf02L & dirtyFlags) != 0L) {
                if (showCoupons) {
                    // Bit 0x4000000 records that coupons are hidden; the separator rule below
                    // reads it.
                    dirtyFlags |= 0x8000L | 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000L | 0x4000000L;
                }
            }
            couponsVisibility = showCoupons ? View.VISIBLE : View.GONE;
        } else {
            couponsVisibility = 0;
            showCoupons = false;
        }
        // The action button goes home after success and to the books otherwise; the listener is
        // left untouched when none of 0xf00 is dirty.
        View.OnClickListener actionClick = (0xf00L & dirtyFlags) != 0L ? success ? homeClick : booksClick : null;
        // Together with the override below, separators show when coupons are visible or the trade
        // did not succeed; for example, success with coupons allowed shows them, and success
        // without coupons hides them.
        boolean showSeparators = (0x4000000L & dirtyFlags) != 0L && !success;
        int separatorVisibility;
        if ((0xf02L & dirtyFlags) != 0L) {
            if (showCoupons) {
                showSeparators = true;
            }
            if ((0xf02L & dirtyFlags) != 0L) {
                dirtyFlags |= showSeparators ? 0x20000L : 0x10000L;
            }
            separatorVisibility = showSeparators ? View.VISIBLE : View.GONE;
        } else {
            separatorVisibility = 0;
        }
        // The apply steps run after all values are computed, each guarded by its own mask so
        // unchanged views are not touched.
        if ((0xd00L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(actionButton, actionText);
            hintText.setVisibility(hintVisibility);
            TextViewBindingAdapter.setText(statusText, statusValue);
            CustomerInfoViewModel.setAvatarDrawable(iconImage, iconDrawable);
            primaryText.setVisibility(primaryVisibility);
        }
        if ((0xf00L & dirtyFlags) != 0L) {
            actionButton.setOnClickListener(actionClick);
        }
        if ((0xa00L & dirtyFlags) != 0L) {
            continueButton.setOnClickListener(continueClick);
            couponsView.setOnClickListener(couponsClick);
        }
        if ((0xf02L & dirtyFlags) != 0L) {
            // bannerImage shares the coupon visibility, so the banner and the coupon entry always
            // appear and disappear together.
            couponsView.setVisibility(couponsVisibility);
            separatorTop.setVisibility(separatorVisibility);
            separatorBottom.setVisibility(separatorVisibility);
            bannerImage.setVisibility(couponsVisibility);
        }
        if ((0xc20L & dirtyFlags) != 0L) {
            // The margin is written whenever isInfoLoaded, the view model or a full refresh is
            // dirty, so detailText's margin and headerText's visibility stay in step.
            CustomerInfoViewModel.setTextTopMargin(detailText, Integer.valueOf(detailTextSize));
            headerText.setVisibility(headerVisibility);
        }
        if ((0xc40L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(detailText, detailValue);
        }
        if ((0xc04L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(labelText, labelValue);
        }
        if ((0xc90L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(primaryText, amountText);
            secondaryText.setVisibility(secondaryVisibility);
        }
        // The original amount text is set on 0xc80 only, so a change to phoneText alone does not
        // rewrite it.
        if ((0xc80L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(secondaryText, originalAmountText);
        }
        if ((0x800L & dirtyFlags) != 0L) {
            // Strike-through is set only on a full refresh, so it is applied once rather than on
            // every amount change.
            ViewUtils.setStrikeThrough(secondaryText, true);
        }
        if ((0xc01L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(headerText, titleText);
        }
        if ((0xc08L & dirtyFlags) != 0L) {
            // The banner image URL comes from the view model's avatarUrl; a null URL is still
            // passed on when the view model is removed.
            CustomerInfoViewModel.setAvatarUrl(bannerImage, imageUrl);
        }
    }

    public static TradeResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag names the layout variant; a view inflated from any other layout is rejected
        // with a RuntimeException before any cast runs.
        if (!"layout/activity_trade_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TradeResultBinding(bindingComponent, view);
    }

    /**
     * Holds the activity for the continue button; instances live as long as the binding and are
     * repointed on each activity change.
     */
    public static class ContinueClickListener implements android.view.View.OnClickListener {
        private TradeResultActivity activity;

        public ContinueClickListener setActivity(TradeResultActivity activity) {
            this.activity = activity;
            // Returning null for a null activity lets the binding clear the click listener instead
            // of installing one that would throw.
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // The click is reported to VdsAgent first, then forwarded to continueGathering on the
            // activity.
            VdsAgent.onClick(this, view);
            activity.continueGathering(view);
        }
    }

    /**
     * Wires the coupon text view to the activity's sendCoupons; set together with the continue
     * listener under mask 0xa00.
     */
    public static class CouponsClickListener implements android.view.View.OnClickListener {
        private TradeResultActivity activity;

        public CouponsClickListener setActivity(TradeResultActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            activity.sendCoupons(view);
        }
    }

    /**
     * Used by the action button when isReady is false.
     */
    public static class BooksClickListener implements android.view.View.OnClickListener {
        private TradeResultActivity activity;

        public BooksClickListener setActivity(TradeResultActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // The activity field can be null only if setActivity was passed null, and in that case
            // the binding never installs this listener.
            activity.toBooks(view);
        }
    }

    /**
     * Used by the action button when isReady is true.
     */
    public static class HomeClickListener implements android.view.View.OnClickListener {
        private TradeResultActivity activity;

        public HomeClickListener setActivity(TradeResultActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            activity.toHome(view);
        }
    }
}
