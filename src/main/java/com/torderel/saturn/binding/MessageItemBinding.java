/*
 * Keeps a message row in step with a MessageItemViewModel that is itself observable. setViewModel
 * registers the model in slot 0, and onFieldChange turns its property notifications into dirty
 * bits. executeBindings takes and clears those bits under the lock and calls only the getters
 * whose bits are set. It then updates the title, time, kind badge, description, image and the
 * detail line item. Clicks on the root layout and on the line item both come back through
 * _internalCallbackOnClick, which forwards them to the model.
 */
package com.torderel.saturn.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torderel.core.widget.LineItemLinearLayout;
import com.torderel.saturn.R;
import com.torderel.saturn.message.MessageItemViewModel;
import com.torderel.saturn.message.SimpleDraweeViewDataBinding;

public class MessageItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No view is looked up by id; mapBindings finds every view through its layout tag.
     */
    private static final SparseIntArray viewsWithIds = null;
    public final SimpleDraweeView image;
    public final LineItemLinearLayout lineItem;
    private final LinearLayout rootLayout;
    private final ImageView icon;
    public final TextView time;
    public final TextView description;
    public final TextView title;
    public final TextView kind;
    // variables
    private MessageItemViewModel viewModel;
    // listeners
    private final View.OnClickListener detailClickListener;
    /**
     * Both listeners are final and built once in the constructor, so rebinding reuses the same
     * listener objects.
     */
    private final View.OnClickListener rootClickListener;

    /**
     * 0x1 is the whole model, 0x2 title, 0x4 time, 0x8 kind, 0x10 imageVisible, 0x20 description,
     * 0x40 descVisible, and 0x80 a full invalidation. Starting at -1 makes every bit pending until
     * invalidateAll narrows it to 0x80.
     */
    private long dirtyFlags = -1L;

    public MessageItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the view model. mapBindings fills eight view slots, 0 to
        // 7.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.image = (SimpleDraweeView) bindings[4];
        this.image.setTag(null);
        this.lineItem = (LineItemLinearLayout) bindings[7];
        this.lineItem.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (ImageView) bindings[6];
        this.icon.setTag(null);
        this.time = (TextView) bindings[2];
        this.time.setTag(null);
        this.description = (TextView) bindings[5];
        this.description.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.kind = (TextView) bindings[3];
        this.kind.setTag(null);
        // Links this binding to its root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        detailClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 for
        // the root layout and 2 for the detail line item.
        rootClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which also attaches the listeners created above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces all pending bits with 0x80. Every mask below contains 0x80, so the next
                // pass recomputes all values and also runs the fixed line-item and listener setup
                // that only this bit triggers.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 45 is the only variable id accepted. Other ids return false and change nothing, and a
        // value of the wrong type makes the cast throw.
        switch (variableId) {
            case 45 :
                setViewModel((MessageItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setViewModel(MessageItemViewModel viewModel) {
        // Registering before storing moves slot 0 off any previous model, so its notifications
        // stop reaching this binding. A null model just clears the slot.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Every mask contains 0x1, so a new model refreshes every value.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torderel.saturn.message.MessageItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MessageItemViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole model changed and sets 0x1. Each other listed id sets one bit,
        // so property 37 sets 0x2 and only the title is re-read and re-applied under mask 0x83.
        // Unlisted ids return false and cause no rebind. imageUrl has no bit of its own, so it is
        // re-read only through 0x1 or 0x80.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 14: { // descVisible
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 15: { // description
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 27: { // imageVisible
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 32: { // kind
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 36: { // time
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 37: { // title
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A notification arriving during the view
        // updates sets fresh bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelDescription = null;
        android.graphics.drawable.Drawable viewModelKindViewKind = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelImageUrlGet = null;
        int lineItemAndroidVisibleViewModelDescVisi = 0;
        java.lang.String viewModelTimeGet = null;
        com.torderel.saturn.message.MessageItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelTimeViewKindAndroidStr = null;
        boolean viewModelKindGet = false;
        int viewModelKindColorViewKind = 0;
        boolean viewModelDescVisibleGet = false;
        boolean viewModelImageVisibleGet = false;
        int imageAndroidVisibleViewModelImageVisible = 0;

        // 0xff covers all eight bits. With none set, no getter is called.
        if ((dirtyFlags & 0xffL) != 0) {


                // Mask 0x91 covers imageVisible, the model and full invalidation. A null model
                // leaves the flag false, so the image becomes GONE.
                if ((dirtyFlags & 0x91L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.imageVisible
                            viewModelImageVisibleGet = viewModel.getImageVisible();
                        }


                        if((dirtyFlags & 0x91L) != 0) {
                            if(viewModelImageVisibleGet) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }
                        // read ViewModel.imageVisible ? View.VISIBLE : View.GONE
                        imageAndroidVisibleViewModelImageVisible = viewModelImageVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }

                // Mask 0x81 has only the model and invalidate bits.
                if ((dirtyFlags & 0x81L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.imageUrl
                            viewModelImageUrlGet = viewModel.getImageUrl();
                        }
                }

                // Mask 0xa1 covers description. The value is passed to setText without a further
                // null check.
                if ((dirtyFlags & 0xa1L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.description
                            viewModelDescription = viewModel.getDescription();
                        }
                }

                // Mask 0x85 covers time.
                if ((dirtyFlags & 0x85L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.time
                            viewModelTimeGet = viewModel.getTime();
                        }
                }

                // Mask 0x83 covers title.
                if ((dirtyFlags & 0x83L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.title
                            viewModelTitleGet = viewModel.getTitle();
                        }
                }

                // Mask 0x89 covers kind. true picks the message_kind_event text, the
                // bg_message_event background and the message_event color. false, including a null
                // model, picks message_kind_notice, bg_message_notice and core_blue.
                if ((dirtyFlags & 0x89L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.kind
                            viewModelKindGet = viewModel.getKind();
                        }


                        if((dirtyFlags & 0x89L) != 0) {
                            if(viewModelKindGet) {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x20000L;
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // read ViewModel.kind ? @string/message_kind_event : @string/message_kind_notice
                        viewModelTimeViewKindAndroidStr = viewModelKindGet ? kind.getResources().getString(R.string.message_kind_event) : kind.getResources().getString(R.string.message_kind_notice);
                        // read ViewModel.kind ? @drawable/bg_message_event : @drawable/bg_message_notice
                        viewModelKindViewKind = viewModelKindGet ? getDrawableFromResource(kind, R.drawable.bg_message_event) : getDrawableFromResource(kind, R.drawable.bg_message_notice);
                        // read ViewModel.kind ? @color/message_event : @color/core_blue
                        viewModelKindColorViewKind = viewModelKindGet ? getColorFromResource(kind, R.color.message_event) : getColorFromResource(kind, R.color.core_blue);
                }

                // Mask 0xc1 covers descVisible. A false value or a null model yields GONE for the
                // two views that share it.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.descVisible
                            viewModelDescVisibleGet = viewModel.getDescVisible();
                        }


                        if((dirtyFlags & 0xc1L) != 0) {
                            if(viewModelDescVisibleGet) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                        // read ViewModel.descVisible ? View.VISIBLE : View.GONE
                        lineItemAndroidVisibleViewModelDescVisi = viewModelDescVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }

        if ((dirtyFlags & 0x81L) != 0) {

            // SimpleDraweeViewDataBinding.loadImages receives the URL, or null when there is no
            // model.
            SimpleDraweeViewDataBinding.loadImages(this.image, viewModelImageUrlGet);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.image.setVisibility(imageAndroidVisibleViewModelImageVisible);
        }
        // Runs only when 0x80 is set, that is after an invalidateAll, including the constructor's.
        // It attaches both click listeners and fixes the line item's bottom line, main text and
        // text color, none of which depends on the model.
        if ((dirtyFlags & 0x80L) != 0) {

            this.lineItem.setOnClickListener(detailClickListener);
            this.lineItem.setBottomLine(false);
            this.lineItem.setMainText(lineItem.getResources().getString(R.string.message_item_detail));
            this.lineItem.setMainTextColor(getColorFromResource(lineItem, R.color.core_text_main));
            this.rootLayout.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // One visibility value drives both the line item and the icon, so they appear and
            // disappear together.
            this.lineItem.setVisibility(lineItemAndroidVisibleViewModelDescVisi);
            this.icon.setVisibility(lineItemAndroidVisibleViewModelDescVisi);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewModelTimeGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelDescription);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // Background, text color and text all come from the one kind value and are applied
            // together.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.kind, viewModelKindViewKind);
            this.kind.setTextColor(viewModelKindColorViewKind);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.kind, viewModelTimeViewKindAndroidStr);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // sourceId is the id each listener was created with: 1 for rootLayout and 2 for lineItem.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.torderel.saturn.message.MessageItemViewModel viewModel = this.viewModel;


                // The field is read once into a local, so the null check and the call see the same
                // model even if setViewModel runs in between. With no model, the click does
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.taskClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.torderel.saturn.message.MessageItemViewModel viewModel = this.viewModel;


                // Same as the root case; a click on the detail line item also calls taskClicked.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.taskClicked();
                }
                break;
            }
        }
    }
    public static MessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the message_item layout into root, attaching it only when
        // attachToRoot is true. The cast expects the binding it returns to be a
        // MessageItemBinding.
        return (MessageItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.message_item, root, attachToRoot, bindingComponent);
    }
    public static MessageItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag is the message_item layout tag is accepted. Any other tag,
        // including null, throws RuntimeException.
        if (!"layout/message_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageItemBinding(bindingComponent, view);
    }
}
