/*
 * Binds the message screen's pull-to-refresh list to a MessageViewModel, feeding its observable
 * messages list into the list view and passing the view model to the refresh-listener binding. A
 * dirty-flag mask records what changed: setting or changing the view model sets 0x2, changes to
 * the messages list set 0x1, and invalidateAll sets 0x8. executeBindings snapshots the mask,
 * re-registers the current messages list in observer slot 0 and pushes items and listener through
 * MessagesListBindings and PullRefreshDataBinding. Instances come from inflate via DataBindingUtil
 * or from bind, which checks the root's tag first.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.saturn.R;
import com.torderel.saturn.message.Message;
import com.torderel.saturn.message.MessageFragment;
import com.torderel.saturn.message.MessageViewModel;
import com.torderel.saturn.message.MessagesListBindings;
import com.torderel.saturn.message.PullRefreshDataBinding;

public class MessageFragmentBinding extends ViewDataBinding {

    public final RelativeLayout emptyView;
    public final PullToRefreshListView messagesList;
    private final LinearLayout rootLayout;
    private MessageViewModel viewModel;
    private MessageFragment fragment;
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x8, the full-refresh bit
     * contained in both masks used in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public MessageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Two observer slots: 0 for the messages list, 1 for the view model.
        super(bindingComponent, root, 2);
        // Three entries: the root at 0, the list at 1, which is tagged so its tag is cleared, and
        // the empty view at 2, found by its id in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyView = (RelativeLayout) bindings[2];
        this.messagesList = (PullToRefreshListView) bindings[1];
        this.messagesList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The empty view is only found by id and exposed as a field; executeBindings never writes
        // to it.
        sViewsWithIds.put(R.id.messages_empty, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 alone is a full refresh because both masks, 0xb and 0xa, include it.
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
            // Id 44 selects the view model and 43 the fragment; any other id returns false.
            case 44:
                setViewModel((MessageViewModel) variable);
                break;
            case 43:
                setFragment((MessageFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(MessageViewModel ViewModel) {
        // Slot 1 observes the view model itself; bit 0x2 is in both masks, so the items and the
        // refresh listener are both reapplied.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public void setFragment(MessageFragment Fragment) {
        this.fragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the messages list registered in executeBindings, slot 1 the view model; true
        // asks the base class for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMessages((android.databinding.ObservableList<Message>) object, fieldId);
            case 1:
                return onChangeViewModel((MessageViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * A list change sets 0x1, which is only in mask 0xb, so the items are reapplied but the
     * refresh listener is not.
     */
    private boolean onChangeViewModelMessages(android.databinding.ObservableList<Message> ViewModelMessages, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only field id 0 of the view model sets 0x2; other property ids return false and cause no
     * rebind.
     */
    private boolean onChangeViewModel(MessageViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is snapshot and cleared under the lock, so changes during the pass set fresh
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<Message> viewModelMessages = null;
        MessageViewModel viewModel = this.viewModel;

        // 0xb is any of 0x1, 0x2 or 0x8; the slot-0 observer moves to the current view model's
        // list, so a replaced view model's old list no longer triggers rebinds.
        if ((dirtyFlags & 0xbL) != 0) {

            if (viewModel != null) {
                // read viewModel.messages
                viewModelMessages = viewModel.messages;
            }
            updateRegistration(0, viewModelMessages);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With no view model, null is passed as the items.
            MessagesListBindings.setItems(this.messagesList, viewModelMessages);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // 0xa skips pure list changes; the view model, possibly null, is passed with the list
            // to PullRefreshDataBinding.
            PullRefreshDataBinding.setPullRefreshOnRefreshListener(this.messagesList, viewModel);
        }
    }

    public static MessageFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MessageFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_message and returns its binding as this type.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_message, root, attachToRoot, bindingComponent);
    }

    public static MessageFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/fragment_message_0 is accepted; any other view throws.
        if (!"layout/fragment_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageFragmentBinding(bindingComponent, view);
    }

}
