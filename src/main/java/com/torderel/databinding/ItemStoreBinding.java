/*
 * Binds one store row of a selection list to a StoreSelectViewModel, showing storeNameField in
 * storeName and writing user edits back into it. executeBindings registers storeNameField as
 * observable slot 0, so a change to that field reaches onFieldChange, sets bit 0x1 and rebinds the
 * text. setItem sets bit 0x2 and invalidateAll sets bit 0x4. Clicks on the container go to a
 * reused OnClickListenerImpl that calls confirmSelection on the current item. The text watcher is
 * installed only on a full invalidation.
 */
package com.torderel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.book.orderrecord.viewmodel.StoreSelectViewModel;

/**
 * Binds StoreSelectViewModel.storeNameField two-way to storeName. In dirtyFlags, 0x1 means item.storeNameField changed its value,
 * 0x2 a new item and 0x4 a full invalidation. The mask 0x7 means any of these.
 */
public class ItemStoreBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View line;
    public final TextView storeName;
    private final LinearLayout container;
    /**
     * Created on the first rebind with a non-null item and then reused, with only its item
     * swapped.
     */
    private ItemStoreBinding.OnClickListenerImpl clickListener;
    private StoreSelectViewModel item;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1;
    /**
     * Writes text edited in storeName back into item.storeNameField. Nothing is written when item or
     * item.storeNameField is null.
     */
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text first, then looks up the target field; the write-back changes
            // storeNameField, which sets bit 0x1 and requests a rebind of storeName.
            String itemNameGet = TextViewBindingAdapter.getTextString(storeName);
            // item != null
            boolean itemJavaLangObjectNull = false;
            StoreSelectViewModel item = ItemStoreBinding.this.item;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                // item.storeNameField != null
                boolean itemNameJavaLangObjectNull = false;
                ObservableField<CharSequence> itemName = item.storeNameField;

                itemNameJavaLangObjectNull = (itemName) != (null);
                if (itemNameJavaLangObjectNull) {


                    itemName.set(itemNameGet);
                }
            }
        }
    };

    static {
        // The line view has no binding expression and is found by id at slot 2.
        sViewsWithIds.put(R.id.line, 2);
    }

    public ItemStoreBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, local field 0, which executeBindings ties to item.storeNameField.
        super(bindingComponent, root, 1);
        // Three slots: 0 is the container, 1 is storeName and 2 is line.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.line = (View) bindings[2];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.storeName = (TextView) bindings[1];
        this.storeName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 remains, yet it falls inside both the 0x6 and 0x7 masks, so a full pass
            // sets the listener, the text and the text watcher.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
                setItem((StoreSelectViewModel) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(StoreSelectViewModel _Item) {
        this.item = _Item;
        synchronized (this) {
            // Bit 0x2 selects the listener and text updates but not the watcher, which stays
            // attached from the first full pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public StoreSelectViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the item.storeNameField registered in executeBindings.
                return onChangeItemName((ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemName(ObservableField<CharSequence> ItemName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // ObservableField.set reports field id 0; returning true makes the base class
                    // request a rebind, while any other id returns false and causes no rebind.
                    dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemStoreBinding.OnClickListenerImpl itemClickListenerAndroidViewViewOnClickListener = null;
        ObservableField<CharSequence> itemItemName = null;
        StoreSelectViewModel item = this.item;
        CharSequence itemItemNameJavaLangObject = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // read item.storeNameField != null
            boolean ItemNameJavaLangObjectNull = false;


            if (item != null) {
                itemItemName = item.storeNameField;
            }
            // Runs even when itemItemName is null, which drops the listener on a previous item's
            // field so an old view model can no longer mark this row dirty.
            updateRegistration(0, itemItemName);

            // A null field leaves the text value null, so storeName is cleared.
            ItemNameJavaLangObjectNull = (itemItemName) != (null);
            if (ItemNameJavaLangObjectNull) {
                // read item.storeNameField.get()
                itemItemNameJavaLangObject = itemItemName.get();
            }


            // Listener work happens only for a new item or a full invalidation; a text-only change
            // (0x1) keeps the current listener.
            if ((dirtyFlags & 0x6L) != 0) {
                {

                    if (item != null) {
                        if (clickListener == null) {
                            clickListener = new ItemStoreBinding.OnClickListenerImpl();
                        }
                        itemClickListenerAndroidViewViewOnClickListener = clickListener.setItem(item);
                    }
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null item this passes null and removes the container's click handler.
            this.container.setOnClickListener(itemClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.storeName, itemItemNameJavaLangObject);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed only on full invalidation, so the watcher is attached once per binding and
            // not on every item swap.
            TextViewBindingAdapter.setTextWatcher(this.storeName, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textWatcher);
        }
    }

    public static ItemStoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemStoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_store, root, attachToRoot, bindingComponent);
    }

    public static ItemStoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_store_0 is accepted; any other tag throws.
        if (!"layout/item_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStoreBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private StoreSelectViewModel item;

        /**
         * Returns null for a null value so the result can go straight to setOnClickListener and
         * clear the handler.
         */
        public ItemStoreBinding.OnClickListenerImpl setItem(StoreSelectViewModel value) {
            this.item = value;
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View arg0) {
            // VdsAgent.onClick records the tap with the growingio SDK before the view model is
            // called.
            VdsAgent.onClick(this, arg0);
            // Acts on whatever item the last setItem stored.
            this.item.confirmSelection(arg0);
        }
    }
}
