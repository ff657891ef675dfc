/*
 * Binds one bank branch list row to a BankItemViewModel. The setter and observed changes in the
 * model set bits in mDirtyFlags, and executeBindings uses them to update the name text and show or
 * hide the selection icon. Bit 0x1 marks a new or wholly changed item, 0x2 the name field, 0x4 the
 * selected field, and 0x8 a full refresh. Row clicks go through one fixed callback that calls
 * onItemClick on the model bound at that moment.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.saturn.R;
import com.torderel.saturn.bank.BankItemViewModel;

public class ItemBankBranchBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final ImageView iconView;
    /**
     * Built once in the constructor with source id 1; it routes clicks to
     * _internalCallbackOnClick, so swapping the item needs no new listener.
     */
    private final View.OnClickListener mCallback;
    private BankItemViewModel bankBranchItem;
    private long mDirtyFlags = -1;

    public ItemBankBranchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x8 refreshes everything, because all masks tested in executeBindings
            // (0xf, 0xb, 0xd, 0x8) contain it.
            mDirtyFlags = 0x8L;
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
            // Accepts only variable id 45; anything else returns false.
            case 45 :
                setBankBranchItem((BankItemViewModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setBankBranchItem(BankItemViewModel bankBranchItem) {
        // Observes the new model under local id 0, which routes its property changes through
        // onFieldChange.
        updateRegistration(0, bankBranchItem);
        this.bankBranchItem = bankBranchItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBankBranchItemChanged((BankItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 11 sets 0x2, so only the name is refreshed; field 12 sets 0x4, so only the icon
     * visibility is refreshed; field 0 marks the whole item. Unknown ids return false and request
     * no rebind.
     */
    private boolean onBankBranchItemChanged(BankItemViewModel BankItemViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 11: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 12: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a change arriving mid-pass is left
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int bankBranchItemSelectedViewVISIBLEViewGONE = 0;
        java.lang.String bankBranchItemName = null;
        boolean bankBranchItemSelected = false;
        BankItemViewModel bankBranchItem = this.bankBranchItem;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb combines 0x8, 0x2 and 0x1; a field 12 change alone skips re-reading the name.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (bankBranchItem != null) {
                        // read bankBranchItem.name
                        bankBranchItemName = bankBranchItem.getName();
                    }
            }
            // 0xd combines 0x8, 0x4 and 0x1; a null item leaves selected false, so the icon
            // becomes GONE.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (bankBranchItem != null) {
                        // read bankBranchItem.selected
                        bankBranchItemSelected = bankBranchItem.isSelected();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(bankBranchItemSelected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read bankBranchItem.selected ? View.VISIBLE : View.GONE
                    bankBranchItemSelectedViewVISIBLEViewGONE = ((bankBranchItemSelected) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The fixed callback is attached only on a full refresh, since it never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.nameText, bankBranchItemName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.iconView.setVisibility(bankBranchItemSelectedViewVISIBLEViewGONE);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // bankBranchItem != null
        boolean bankBranchItemJavaLangObjectNull = false;
        // The model is read when the click happens; if none is bound, the click is ignored.
        BankItemViewModel bankBranchItem = this.bankBranchItem;



        bankBranchItemJavaLangObjectNull = (bankBranchItem != null);
        if (bankBranchItemJavaLangObjectNull) {


            bankBranchItem.onItemClick();
        }
    }
    public static ItemBankBranchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBankBranchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates item_bank_branch and casts the binding that DataBindingUtil creates for its
        // root.
        return (ItemBankBranchBinding) DataBindingUtil.inflate(inflater, R.layout.item_bank_branch,
                root, attachToRoot, bindingComponent);
    }
    public static ItemBankBranchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view's tag is exactly layout/item_bank_branch_0.
        if (!"layout/item_bank_branch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBankBranchBinding(bindingComponent, view);
    }
}
