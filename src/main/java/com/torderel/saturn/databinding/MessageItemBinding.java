/*
 * Binds one message row to a MessageItemViewModel and keeps its views in step with that model. The
 * constructor takes the eight views from the inflated layout. A bitmask, mDirtyFlags, records what
 * changed: setViewmodel, invalidateAll and onFieldChange set bits, and requestRebind then runs
 * executeBindings, which takes a copy of the mask, clears it, reads only the getters whose bits
 * are set and writes text, visibility, color and background into the views. Clicks on the whole
 * row and on lilLookWeb both go through _internalCallbackOnClick to viewmodel.taskClicked(), and
 * the static inflate and bind methods build instances.
 */
package com.torderel.saturn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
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

/**
 * Implements OnClickListener.Listener so that the two listener objects built in the constructor
 * call back into _internalCallbackOnClick with source id 1 or 2.
 */
public class MessageItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both are passed to mapBindings as null, so mapBindings is given no included layouts and no
     * table of views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final SimpleDraweeView ivImageContent;
    /**
     * Shown only when descVisible is true, and clicking it calls taskClicked on the current
     * viewmodel.
     */
    public final LineItemLinearLayout lilLookWeb;
    /**
     * The root of the row; a click anywhere on it also calls taskClicked.
     */
    private final LinearLayout mboundView0;
    /**
     * Has no field of its own in the model; it is shown and hidden together with lilLookWeb by
     * descVisible.
     */
    private final ImageView mboundView6;
    public final TextView tvAddDate;
    public final TextView tvDescription;
    public final TextView tvMessageTitle;
    public final TextView tvMessageType;
    // variables
    private MessageItemViewModel mViewmodel;
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * mCallback2 carries source id 1 and goes on the root view; mCallback3 carries id 2 and goes
     * on lilLookWeb.
     */
    private final View.OnClickListener mCallback3;

    public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed objects this binding tracks, namely the viewmodel, which
        // setViewmodel registers in slot 0.
        super(bindingComponent, root, 1);
        // Gathers the 8 tagged views into an array by binding index; each cast below has to match
        // the view at that index in the layout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivImageContent = (SimpleDraweeView) bindings[4];
        // Clears the tag that was used to find the view, so the view's tag is free afterwards;
        // each view below gets the same treatment.
        this.ivImageContent.setTag(null);
        this.lilLookWeb = (LineItemLinearLayout) bindings[7];
        this.lilLookWeb.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvAddDate = (TextView) bindings[2];
        this.tvAddDate.setTag(null);
        this.tvDescription = (TextView) bindings[5];
        this.tvDescription.setTag(null);
        this.tvMessageTitle = (TextView) bindings[1];
        this.tvMessageTitle.setTag(null);
        this.tvMessageType = (TextView) bindings[3];
        this.tvMessageType.setTag(null);
        // Stores this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        // Sets only flag 7, which forces the first executeBindings to read every property and to
        // attach the listeners and fixed text once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, flag 7. Every mask tested in executeBindings (0x91, 0x81, 0xa1, 0x85,
            // 0x83, 0x89, 0xc1, 0x80) contains this bit, so every view is refreshed.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, so this returns true until executeBindings has taken
            // and cleared the mask.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 31 is the id of the viewmodel variable, and notifyPropertyChanged uses the same id;
            // other ids return false so the caller knows this layout has no such variable.
            case 31:
                setViewmodel((MessageItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewmodel(MessageItemViewModel viewmodel) {
        // Listens on the new viewmodel in slot 0 and stops listening on the old one, so its
        // property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, viewmodel);
        this.mViewmodel = viewmodel;
        synchronized (this) {
            // Flag 0 is in every property mask, so a new viewmodel rereads all of its values: for
            // example 0x1 & 0x83 is nonzero, so the title is rewritten. Because 0x1 & 0x80 is
            // zero, the listeners are not attached again; they read mViewmodel at click time
            // anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public MessageItemViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed object, the viewmodel registered by setViewmodel.
                return onChangeViewmodel((MessageItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a property id into its flag bit: 0 (whole object) gives flag 0, 8 descVisible, 9
     * description, 14 imageVisible, 18 kind, 22 time, 23 title. Returning true makes the base
     * class schedule a rebind.
     */
    private boolean onChangeViewmodel(MessageItemViewModel Viewmodel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 8: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 9: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 14: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 18: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 22: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 23: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Ids not listed here set no bit and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a change that comes in while the views are
        // being written sets new bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelImageVisible = false;
        java.lang.String viewmodelKindTvMessageTypeAndroidStringMessageKindEventTvMessageTypeAndroidStringMessageKindNotice = null;
        android.graphics.drawable.Drawable viewmodelKindTvMessageTypeAndroidDrawableBgMessageEventTvMessageTypeAndroidDrawableBgMessageNotice = null;
        boolean viewmodelDescVisible = false;
        java.lang.String viewmodelImageUrl = null;
        int viewmodelDescVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelDescription = null;
        java.lang.String viewmodelTime = null;
        com.torderel.saturn.message.MessageItemViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelTitle = null;
        int viewmodelImageVisibleViewVISIBLEViewGONE = 0;
        boolean viewmodelKind = false;
        int viewmodelKindTvMessageTypeAndroidColorMessageEventTvMessageTypeAndroidColorMessageNotice = 0;

        // 0xff covers flags 0 to 7; the higher bits are set only on the local copy further down.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0x91 means flags 0, 4 or 7: a new viewmodel, an imageVisible change, or a full
            // refresh.
            if ((dirtyFlags & 0x91L) != 0) {
                    // With a null viewmodel every boolean stays false and every string stays null,
                    // so the image and description views end up GONE and the texts are set to
                    // null.
                    if (viewmodel != null) {
                        // read viewmodel.imageVisible
                        viewmodelImageVisible = viewmodel.getImageVisible();
                    }
                if((dirtyFlags & 0x91L) != 0) {
                    if(viewmodelImageVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewmodel.imageVisible ? View.VISIBLE : View.GONE
                    viewmodelImageVisibleViewVISIBLEViewGONE = ((viewmodelImageVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x81 has no property bit for imageUrl, so the image is loaded again only when the
            // viewmodel is set, notifies field 0, or on a full refresh.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.imageUrl
                        viewmodelImageUrl = viewmodel.getImageUrl();
                    }
            }
            // 0xa1 means flags 0, 5 or 7, which covers description changes.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.description
                        viewmodelDescription = viewmodel.getDescription();
                    }
            }
            // 0x85 means flags 0, 2 or 7, which covers time changes.
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.time
                        viewmodelTime = viewmodel.getTime();
                    }
            }
            // 0x83 means flags 0, 1 or 7, which covers title changes.
            if ((dirtyFlags & 0x83L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.title
                        viewmodelTitle = viewmodel.getTitle();
                    }
            }
            // 0x89 means flags 0, 3 or 7. One kind boolean picks three values: true gives the
            // event string, drawable and color, while false, including a null viewmodel, gives the
            // notice ones.
            if ((dirtyFlags & 0x89L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.kind
                        viewmodelKind = viewmodel.getKind();
                    }
                if((dirtyFlags & 0x89L) != 0) {
                    if(viewmodelKind) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewmodel.kind ? @string/message_kind_event : @string/message_kind_notice
                    viewmodelKindTvMessageTypeAndroidStringMessageKindEventTvMessageTypeAndroidStringMessageKindNotice = ((viewmodelKind) ? (tvMessageType.getResources().getString(R.string.message_kind_event)) : (tvMessageType.getResources().getString(R.string.message_kind_notice)));
                    // read viewmodel.kind ? @drawable/bg_message_event : @drawable/bg_message_notice
                    viewmodelKindTvMessageTypeAndroidDrawableBgMessageEventTvMessageTypeAndroidDrawableBgMessageNotice = ((viewmodelKind) ? (getDrawableFromResource(tvMessageType, R.drawable.bg_message_event)) : (getDrawableFromResource(tvMessageType, R.drawable.bg_message_notice)));
                    // read viewmodel.kind ? @color/message_event : @color/message_notice
                    viewmodelKindTvMessageTypeAndroidColorMessageEventTvMessageTypeAndroidColorMessageNotice = ((viewmodelKind) ? (getColorFromResource(tvMessageType, R.color.message_event)) : (getColorFromResource(tvMessageType, R.color.message_notice)));
            }
            // 0xc1 means flags 0, 6 or 7. The one visibility value worked out here is applied to
            // both lilLookWeb and mboundView6.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.descVisible
                        viewmodelDescVisible = viewmodel.getDescVisible();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewmodelDescVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewmodel.descVisible ? View.VISIBLE : View.GONE
                    viewmodelDescVisibleViewVISIBLEViewGONE = ((viewmodelDescVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x81L) != 0) {

            // Gets viewmodelImageUrl as it was read above, which is null when there is no
            // viewmodel.
            SimpleDraweeViewDataBinding.loadImages(this.ivImageContent, viewmodelImageUrl);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.ivImageContent.setVisibility(viewmodelImageVisibleViewVISIBLEViewGONE);
        }
        // Mask 0x80 is set only by invalidateAll, so the listeners, the divider setting, the fixed
        // label and its color are applied on the first bind and on a full refresh, not on
        // setViewmodel.
        if ((dirtyFlags & 0x80L) != 0) {

            this.lilLookWeb.setOnClickListener(mCallback3);
            this.lilLookWeb.setBottomLine(false);
            this.lilLookWeb.setMainText(lilLookWeb.getResources().getString(R.string.message_item_detail));
            this.lilLookWeb.setMainTextColor(getColorFromResource(this.lilLookWeb, R.color.core_text_main));
            // A click on the row goes to source id 1.
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The same descVisible result drives both views, so they always share one visibility.
            this.lilLookWeb.setVisibility(viewmodelDescVisibleViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewmodelDescVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            TextViewBindingAdapter.setText(this.tvAddDate, viewmodelTime);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.tvDescription, viewmodelDescription);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            TextViewBindingAdapter.setText(this.tvMessageTitle, viewmodelTitle);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // Background, text color and label all come from the one kind value read in this pass,
            // so they change together.
            ViewBindingAdapter.setBackground(this.tvMessageType, viewmodelKindTvMessageTypeAndroidDrawableBgMessageEventTvMessageTypeAndroidDrawableBgMessageNotice);
            this.tvMessageType.setTextColor(viewmodelKindTvMessageTypeAndroidColorMessageEventTvMessageTypeAndroidColorMessageNotice);
            TextViewBindingAdapter.setText(this.tvMessageType, viewmodelKindTvMessageTypeAndroidStringMessageKindEventTvMessageTypeAndroidStringMessageKindNotice);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source 1 comes from the row and source 2 from lilLookWeb; both call the same method.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.torderel.saturn.message.MessageItemViewModel viewmodel = mViewmodel;


                // mViewmodel is read once into a local, so the null check and the call use the
                // same object even if setViewmodel runs at the same moment; a click with no
                // viewmodel does nothing.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.taskClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.torderel.saturn.message.MessageItemViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.taskClicked();
                }
                break;
            }
        }
    }

    /**
     * Uses the default binding component; the other inflate and bind overloads without a component
     * argument do the same.
     */
    public static MessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.message_item under root and returns the binding it
        // creates for that layout.
        return DataBindingUtil.<MessageItemBinding>inflate(inflater, R.layout.message_item, root, attachToRoot, bindingComponent);
    }

    public static MessageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MessageItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.message_item, null, false), bindingComponent);
    }

    public static MessageItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MessageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry the tag "layout/message_item_0"; a view from any other layout,
        // or one with no tag, throws a RuntimeException that shows the tag it found.
        if (!"layout/message_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and calls invalidateAll, so the new binding already has a
        // full rebind pending.
        return new MessageItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): viewmodel.title
        flag 2 (0x4L): viewmodel.time
        flag 3 (0x8L): viewmodel.kind
        flag 4 (0x10L): viewmodel.imageVisible
        flag 5 (0x20L): viewmodel.description
        flag 6 (0x40L): viewmodel.descVisible
        flag 7 (0x80L): null
        flag 8 (0x100L): viewmodel.kind ? @string/message_kind_event : @string/message_kind_notice
        flag 9 (0x200L): viewmodel.kind ? @string/message_kind_event : @string/message_kind_notice
        flag 10 (0x400L): viewmodel.kind ? @drawable/bg_message_event : @drawable/bg_message_notice
        flag 11 (0x800L): viewmodel.kind ? @drawable/bg_message_event : @drawable/bg_message_notice
        flag 12 (0x1000L): viewmodel.descVisible ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewmodel.descVisible ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewmodel.imageVisible ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewmodel.imageVisible ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewmodel.kind ? @color/message_event : @color/message_notice
        flag 17 (0x20000L): viewmodel.kind ? @color/message_event : @color/message_notice
    flag mapping end*/
}
