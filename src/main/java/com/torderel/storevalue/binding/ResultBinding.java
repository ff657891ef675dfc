/*
 * Fills the result screen from a StoreValueResultPresenter. Its successVisible field picks the
 * recharge_succeed or recharge_time_out title, icon and message, decides which of the detail and
 * hint texts is shown, and gates whether the amount may show. amountText and messageText fill the
 * amount and detail texts. Each of the four observed fields, the presenter and invalidateAll owns
 * one bit of mDirtyFlags. executeBindings tests masks over those bits so each view is rewritten
 * only when a value it depends on changed. The save button is only looked up and exposed.
 */
package com.torderel.storevalue.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.saturn.R;
import com.torderel.storevalue.BindingAdapters;
import com.torderel.storevalue.presenter.StoreValueResultPresenter;
import com.torderel.wallet.kits.widget.Titlebar;

public class ResultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the save button is found by id, at slot 7; slots 0 to 6 come from binding tags,
        // which the constructor clears after lookup.
        sViewsWithIds.put(R.id.btn_save, 7);
    }

    /**
     * 0x1 presenterVisible, 0x2 successVisible, 0x4 amountText, 0x8 messageText, 0x10 a new
     * presenter, 0x20 a full refresh; -1 starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public final Button btnSave;

    private final LinearLayout rootLayout;
    private final Titlebar titlebar;
    private final ImageView ivResultIcon;
    private final TextView tvResultMessage;
    private final TextView tvResultDetail;
    private final TextView tvResultAmount;
    private final TextView tvResultHint;
    private StoreValueResultPresenter viewModel;

    public ResultBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots: 0 presenterVisible, 1 successVisible, 2 amountText, 3
        // messageText.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnSave = (Button) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titlebar = (Titlebar) bindings[1];
        this.titlebar.setTag(null);
        this.ivResultIcon = (ImageView) bindings[2];
        this.ivResultIcon.setTag(null);
        this.tvResultMessage = (TextView) bindings[3];
        this.tvResultMessage.setTag(null);
        this.tvResultDetail = (TextView) bindings[4];
        this.tvResultDetail.setTag(null);
        this.tvResultAmount = (TextView) bindings[5];
        this.tvResultAmount.setTag(null);
        this.tvResultHint = (TextView) bindings[6];
        this.tvResultHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies inside every field mask used in executeBindings, so a full refresh
            // rewrites every bound view.
            mDirtyFlags = 0x20L;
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
                setViewModel((StoreValueResultPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(StoreValueResultPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot passed to updateRegistration, and each handler sets that slot's
        // dirty bit.
        switch (localFieldId) {
            case 0:
                return onAmountVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onSuccessChanged((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onAmountChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onDetailChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Like the three handlers below, this marks its bit and returns true only for fieldId 0; other
     * ids leave the flags unchanged.
     */
    private boolean onAmountVisibleChanged(ObservableField<Boolean> amountVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onSuccessChanged(ObservableField<Boolean> success, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onAmountChanged(ObservableField<String> amount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onDetailChanged(ObservableField<String> detail, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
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
        ObservableField<Boolean> successField = null;
        StoreValueResultPresenter viewModel = this.viewModel;
        Drawable resultIcon = null;
        String title = null;
        String detail = null;
        String message = null;
        boolean notSuccess = false;
        boolean success = false;
        String amount = null;
        // 0x3f covers all six input bits. Each sub-mask adds field bits to 0x30 (new presenter or
        // full refresh): 0x32 success, 0x34 amount, 0x38 detail, and 0x33 success plus
        // presenterVisible.
        if ((0x3fL & dirtyFlags) != 0) {
            if ((0x33L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    successField = viewModel.successVisible;
                }
                updateRegistration(1, successField);
                
                // A missing presenter, field or value counts as not successful, which selects the
                // time-out strings and icon.
                success = DynamicUtil.safeUnbox(successField != null ? successField.get() : null);
                // Title, icon and message depend only on success, so a presenterVisible change
                // alone (0x1) skips this block and the views it feeds.
                if ((0x32L & dirtyFlags) != 0) {
                    if (success) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                // The 0x800 bit records success so that presenterVisible is read, and its slot
                // registered, only in that case.
                if ((0x33L & dirtyFlags) != 0) {
                    if (success) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((0x32L & dirtyFlags) != 0) {
                    if (success) {
                        message = this.tvResultMessage.getResources().getString(R.string.recharge_succeed);
                        title = this.titlebar.getResources().getString(R.string.recharge_succeed);
                        resultIcon = getDrawableFromResource(this.ivResultIcon, R.drawable.tips_success);
                    } else {
                        message = this.tvResultMessage.getResources().getString(R.string.recharge_time_out);
                        title = this.titlebar.getResources().getString(R.string.recharge_time_out);
                        resultIcon = getDrawableFromResource(this.ivResultIcon, R.drawable.tips_overtime);
                    }
                    // notSuccess is the inverse of success, so whenever 0x32 applies exactly one
                    // of the detail and hint texts is passed true.
                    notSuccess = DynamicUtil.safeUnbox(Boolean.valueOf(!success));
                }
            }
            if ((0x34L & dirtyFlags) != 0) {
                // A missing presenter or field leaves amount null, and that null is what setText
                // receives.
                ObservableField<String> amountField = (viewModel != null) ? viewModel.amountText : null;
                updateRegistration(2, amountField);
                if (amountField != null) {
                    amount = amountField.get();
                }
            }
            if ((0x38L & dirtyFlags) != 0) {
                ObservableField<String> detailField = (viewModel != null) ? viewModel.messageText : null;
                updateRegistration(3, detailField);
                if (detailField != null) {
                    detail = detailField.get();
                }
            }
        }
        Boolean amountVisible = null;
        // Only read when the recharge succeeded.
        if ((0x800L & dirtyFlags) != 0) {
            ObservableField<Boolean> amountVisibleField = (viewModel != null) ? viewModel.presenterVisible : null;
            updateRegistration(0, amountVisibleField);
            if (amountVisibleField != null) {
                amountVisible = amountVisibleField.get();
            }
        }
        boolean showAmount = false;
        if ((0x33L & dirtyFlags) != 0) {
            // Both success and presenterVisible must hold. For example, success true with
            // presenterVisible null gives false, and success false gives false without
            // presenterVisible being read.
            showAmount = DynamicUtil.safeUnbox(Boolean.valueOf(success ? DynamicUtil.safeUnbox(amountVisible) : false));
        }
        // Views are written in mask groups, so an amountText change alone (0x4) only reaches
        // setText on the amount text and leaves title, icon and visibilities untouched.
        if ((0x32L & dirtyFlags) != 0) {
            this.titlebar.setTitle(title);
            ImageViewBindingAdapter.setImageDrawable(this.ivResultIcon, resultIcon);
            TextViewBindingAdapter.setText(this.tvResultMessage, message);
            BindingAdapters.setVisible(this.tvResultDetail, success);
            BindingAdapters.setVisible(this.tvResultHint, notSuccess);
        }
        if ((0x38L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvResultDetail, detail);
        }
        if ((0x34L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvResultAmount, amount);
        }
        // Amount visibility is recomputed on a success or presenterVisible change, apart from its
        // text, which follows 0x34.
        if ((0x33L & dirtyFlags) != 0) {
            BindingAdapters.setVisible(this.tvResultAmount, showAmount);
        }
    }
    public static ResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with a missing or different tag is rejected with a RuntimeException.
        if (!"layout/activity_store_value_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResultBinding(bindingComponent, view);
    }

}
