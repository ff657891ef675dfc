/*
 * Binds one bank list row to a BankSelectPresenter. setBankItem and observed changes in the
 * presenter set bits in mDirtyFlags, and executeBindings turns those bits into the name text and
 * the visibility of the selection icon. Bit 0x1 marks a new or wholly changed item, 0x2 the field
 * feeding the name, 0x4 the field feeding the selected state, and 0x8 a full refresh. A row click
 * goes through one fixed callback to whichever presenter is bound at click time.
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
import com.torderel.saturn.bank.BankSelectPresenter;

public class ItemBankBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final ImageView iconView;
    /**
     * Created once in the constructor with source id 1; it calls back into
     * _internalCallbackOnClick, so it never needs replacing when the item changes.
     */
    private final View.OnClickListener mCallback;
    private BankSelectPresenter bankItem;
    private long mDirtyFlags = -1;

    public ItemBankBinding(DataBindingComponent bindingComponent, View root) {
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
            // 0x8 alone triggers every update, because each mask used in executeBindings (0xf,
            // 0xb, 0xd, 0x8) includes it.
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
            // 45 is the only variable id this row accepts; any other id returns false.
            case 45 :
                setBankItem((BankSelectPresenter) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setBankItem(BankSelectPresenter bankItem) {
        // Observes the new presenter under local id 0, so its property notifications reach
        // onFieldChange.
        updateRegistration(0, bankItem);
        this.bankItem = bankItem;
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
                return onBankItemChanged((BankSelectPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Field 10 sets 0x2, refreshing only the name; field 9 sets 0x4, refreshing only the icon
     * visibility; field 0 marks the whole item. Other ids return false and cause no rebind.
     */
    private boolean onBankItemChanged(BankSelectPresenter BankSelectPresenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 10: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 9: {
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
            // Snapshots and resets the flags under the lock, so changes made during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int bankItemSelectedViewVISIBLEViewGONE = 0;
        java.lang.String bankItemName = null;
        boolean bankItemSelected = false;
        BankSelectPresenter bankItem = this.bankItem;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is 0x8, 0x2 and 0x1, so the name is re-read on a full refresh, a new item, or a
            // field 10 change.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (bankItem != null) {
                        // read bankItem.name
                        bankItemName = bankItem.getName();
                    }
            }
            // 0xd is 0x8, 0x4 and 0x1; with a null item, selected stays false and the icon ends up
            // GONE.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (bankItem != null) {
                        // read bankItem.selected
                        bankItemSelected = bankItem.isSelected();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(bankItemSelected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read bankItem.selected ? View.VISIBLE : View.GONE
                    bankItemSelectedViewVISIBLEViewGONE = ((bankItemSelected) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The callback object never changes, so it is attached only on the full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.nameText, bankItemName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.iconView.setVisibility(bankItemSelectedViewVISIBLEViewGONE);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads the item at click time, so a reused row calls its current presenter; with no item
        // the click does nothing.
        BankSelectPresenter bankItem = this.bankItem;
        // bankItem != null
        boolean bankItemJavaLangObjectNull = false;



        bankItemJavaLangObjectNull = (bankItem != null);
        if (bankItemJavaLangObjectNull) {


            bankItem.onItemClick();
        }
    }
    public static ItemBankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates item_bank, and DataBindingUtil returns the binding built for its root, cast to
        // this class.
        return (ItemBankBinding) DataBindingUtil.inflate(inflater, R.layout.item_bank,
                root, attachToRoot, bindingComponent);
    }
    public static ItemBankBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged exactly layout/item_bank_0 is accepted; any other tag throws.
        if (!"layout/item_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBankBinding(bindingComponent, view);
    }
}
