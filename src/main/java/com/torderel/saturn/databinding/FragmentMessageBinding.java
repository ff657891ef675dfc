/*
 * Binds the fragment_message layout to a MessageViewModel. Its messages list is handed to
 * MessagesListBindings.setItems for the pull-to-refresh list, and the view model itself is
 * installed as that list's refresh listener through PullRefreshDataBinding. setViewModel and the
 * change callbacks set bits in mDirtyFlags and request a rebind; executeBindings takes and clears
 * them and re-runs only the adapters whose mask matches. The view model is observed in slot 1 and
 * its messages list in slot 0, with slot 0 moved to the current list on each relevant pass. A
 * MessageFragment can also be stored as a variable, but it plays no part in the binding pass.
 */
package com.torderel.saturn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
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

public class FragmentMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the empty-state view is found by id, in slot 2; slots 0 and 1 are the root and the
        // list.
        sViewsWithIds.put(R.id.messages_empty, 2);
    }
    // views
    public final RelativeLayout messagesEmpty;
    public final PullToRefreshListView messagesList;
    private final LinearLayout mboundView0;
    // variables
    private MessageFragment mView;
    private MessageViewModel mViewModel;

    public FragmentMessageBinding(DataBindingComponent bindingComponent, View root) {
        // There are 2 observed local fields: slot 0 for the messages list and slot 1 for the view
        // model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messagesEmpty = (RelativeLayout) bindings[2];
        this.messagesList = (PullToRefreshListView) bindings[1];
        this.messagesList.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x8 set, which is in both masks of executeBindings, so the first pass
        // sets the items and the refresh listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 29 and 30 are the ids of the fragment and view model variables; any other id returns
        // false.
        if (29 == variableId) {
            setView((MessageFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(MessageFragment View) {
        // Only stores the reference: it sets no dirty bit, requests no rebind, and executeBindings
        // never reads mView.
        this.mView = View;
    }

    public MessageFragment getView() {
        return mView;
    }

    public void setViewModel(MessageViewModel ViewModel) {
        // Slot 1 now watches the new model; the list views change only when the requested rebind
        // runs.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public MessageViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessages((ObservableList<Message>) object, fieldId);
            case 1 :
                return onChangeViewModel((MessageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessages(ObservableList<Message> ViewModelMessages, int fieldId) {
        // Field id 0 covers any change to the list and sets bit 0x1. Only the 0xb mask tests that
        // bit, so the items are set again and the refresh listener is left as it is.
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
    private boolean onChangeViewModel(MessageViewModel ViewModel, int fieldId) {
        // Only field id 0 counts; other property changes on the model return false, since nothing
        // bound here reads them.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so changes made during the pass set new bits instead of
        // being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field element
        ObservableList<Message> viewModelMessages = null;
        // viewModel
        MessageViewModel viewModel = mViewModel;
        // 0xb is 0x8, 0x2 and 0x1 together: a full invalidation, a new model or a list change
        // makes the pass read messages again. A null model leaves the list null, and that null is
        // still passed to setItems.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.messages
                    viewModelMessages = viewModel.messages;
                }
                // Pointing slot 0 at the list on every such pass keeps the observed list the one
                // the current model holds.
                updateRegistration(0, viewModelMessages);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            MessagesListBindings.setItems(this.messagesList, viewModelMessages);
        }
        // 0xa leaves out 0x1, so a list change alone does not reinstall the listener; a null model
        // is passed through as the listener.
        if ((dirtyFlags & 0xaL) != 0) {
            PullRefreshDataBinding.setPullRefreshOnRefreshListener(this.messagesList, viewModel);
        }
    }

    public static FragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FragmentMessageBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_message, root, attachToRoot,
                bindingComponent);
    }

    public static FragmentMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_message, null, false), bindingComponent);
    }

    public static FragmentMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view, including one with no tag,
        // throws.
        if (!"layout/fragment_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMessageBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.messages
        flag 1 (0x2L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
