/*
 * Keeps a row's image, four text views, pay-type icon and container background in step with seven
 * ObservableField values of a HearItemViewModel. Changes arrive in two ways. setViewModel marks
 * the whole model dirty. Each field registered during executeBindings reports through
 * onFieldChange, which sets one bit per field. A later requestRebind runs executeBindings, which
 * takes and clears the bits under the lock. It then re-reads only the dirty fields, moves their
 * registrations to the current observables, and pushes the values to the views. dirtyFlags is the
 * only state the paths share, and every access to it synchronizes on this.
 */
package com.torderel.saturn.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torderel.saturn.R;
import com.torderel.saturn.hear.HearItemViewModel;
import com.torderel.saturn.hear.ViewUtils;

public class ItemHearBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array. Only ll_top is looked up by id, landing in
     * slot 8; mapBindings fills the other slots from the views' binding tags.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_top, 8);
    }
    public final SimpleDraweeView image;
    public final LinearLayout llTop;
    private final RelativeLayout rootLayout;
    public final RelativeLayout container;
    public final TextView title;
    public final TextView time;
    public final TextView name;
    public final TextView description;
    public final TextView payType;
    // variables
    private HearItemViewModel viewModel;

    /**
     * One bit per source of change. Bits 0x1 to 0x40 are the seven observed fields in slot order:
     * isPaid, confirmCode, discountAmount, nickname, headImage, afterDiscountAmount, payTime. 0x80
     * is a new view model and 0x100 a full invalidation. Starting at -1 sets every bit, so
     * hasPendingBindings is true until the constructor's invalidateAll narrows it.
     */
    private long dirtyFlags = -1L;

    public ItemHearBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 reserves the observable slots 0 to 6 that updateRegistration uses. The 9 passed to
        // mapBindings is the number of views, indexed 0 to 8.
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.image = (SimpleDraweeView) bindings[1];
        // Each tagged view has its tag cleared once it is captured. llTop is found by id and is
        // left as is.
        this.image.setTag(null);
        this.llTop = (LinearLayout) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container = (RelativeLayout) bindings[2];
        this.container.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        this.time = (TextView) bindings[5];
        this.time.setTag(null);
        this.name = (TextView) bindings[6];
        this.name.setTag(null);
        this.description = (TextView) bindings[4];
        this.description.setTag(null);
        this.payType = (TextView) bindings[7];
        this.payType.setTag(null);
        // Links this binding to its root view so the binding can be found again from that view.
        setRootTag(root);
        // Schedules the first full bind. Until it runs, the views show only the layout's own
        // content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the bits rather than ORing them. Every mask in executeBindings contains
                // 0x100, so the next pass re-reads every field. It also applies the strike-through
                // setting, which only this bit triggers.
                dirtyFlags = 0x100L;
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
        // 44 is the only variable id accepted. Any other id leaves the binding untouched and
        // returns false. A value of the wrong type makes the cast throw ClassCastException.
        switch (variableId) {
            case 44 :
                setViewModel((HearItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    /**
     * The model object itself is not registered here; executeBindings registers its seven fields
     * one by one. Every field mask contains 0x80, so swapping models re-reads all values and moves
     * each registration to the new model's field.
     */
    public void setViewModel(HearItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        // Listeners of this binding learn that variable 44 changed before the rebind is scheduled.
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public HearItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and slot n maps to bit 1 << n. For
        // example, a change in slot 3 (nickname) sets 0x8. An unknown slot returns false, which
        // asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPayType((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTime((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelName((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelLabel((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelDate((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPayType(android.databinding.ObservableField<Boolean> ViewModelPayType, int fieldId) {
        // Only fieldId 0 marks the field dirty; ObservableField.set reports a change under that
        // id. Returning true lets the base class schedule the rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTime(android.databinding.ObservableField<String> ViewModelTime, int fieldId) {
        // Slot 1, the confirmCode field, maps to bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDescription(android.databinding.ObservableField<String> ViewModelDescription, int fieldId) {
        // Slot 2, the discountAmount field, maps to bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelName(android.databinding.ObservableField<String> ViewModelName, int fieldId) {
        // Slot 3, the nickname field, maps to bit 0x8.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        // Slot 4, the headImage field, maps to bit 0x10.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLabel(android.databinding.ObservableField<String> ViewModelLabel, int fieldId) {
        // Slot 5, the afterDiscountAmount field, maps to bit 0x20.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDate(android.databinding.ObservableField<String> ViewModelDate, int fieldId) {
        // Slot 6, the payTime field, maps to bit 0x40.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A change that lands while the views are
        // being updated then sets fresh bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelDescriptionGet = null;
        Drawable viewModelPayTypeContainer = null;
        com.torderel.saturn.hear.HearItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelNameGet = null;
        boolean viewModelPayTypeGet_2 = false;
        android.databinding.ObservableField<java.lang.Boolean> viewModelPayType = null;
        android.databinding.ObservableField<java.lang.String> viewModelTime = null;
        android.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        android.databinding.ObservableField<java.lang.String> viewModelDate = null;
        android.databinding.ObservableField<java.lang.String> viewModelLabel = null;
        java.lang.String viewModelLabelGet = null;
        java.lang.String viewModelDateGet = null;
        java.lang.String viewModelTimeGet = null;
        Drawable ViewModelPayTypeViewSetter = null;

        // 0x1ff covers all nine bits. When none is set, no model field is read.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // 0x181 is the isPaid bit, the model bit and the invalidate bit.
                if ((dirtyFlags & 0x181L) != 0) {

                    // With no model, the observable stays null and the slot is cleared below.
                    if (viewModel != null) {
                        // read ViewModel.payType
                        viewModelPayType = viewModel.isPaid;
                    }
                    // Points slot 0 at the current isPaid observable, dropping any listener on a
                    // previous one. safeUnbox then turns a null model, field or value into false,
                    // which selects the wechat drawables. If isPaid holds true, payType gets
                    // ic_im_alipay as its left drawable and container gets bg_hear_item_ali.
                    updateRegistration(0, viewModelPayType);


                    // read ViewModel.payType.get()
                    viewModelPayTypeGet_2 = android.databinding.DynamicUtil.safeUnbox(viewModelPayType != null ? viewModelPayType.get() : null);
                    if((dirtyFlags & 0x181L) != 0) {
                        if(viewModelPayTypeGet_2) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // read ViewModel.payType.get() ? @drawable/ic_im_alipay : @drawable/ic_im_wechat
                    ViewModelPayTypeViewSetter = viewModelPayTypeGet_2 ? getDrawableFromResource(payType, R.drawable.ic_im_alipay) : getDrawableFromResource(payType, R.drawable.ic_im_wechat);
                    // read ViewModel.payType.get() ? @drawable/bg_hear_item_ali : @drawable/bg_hear_item_wechat
                    viewModelPayTypeContainer = viewModelPayTypeGet_2 ? getDrawableFromResource(container, R.drawable.bg_hear_item_ali) : getDrawableFromResource(container, R.drawable.bg_hear_item_wechat);
                }

                // Mask 0x182 covers confirmCode, the model and full invalidation. The value read
                // here is later set on the time view.
                if ((dirtyFlags & 0x182L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.confirmCode
                            viewModelTime = viewModel.confirmCode;
                        }
                        // A null observable leaves the text null, which is what the view then
                        // receives.
                        updateRegistration(1, viewModelTime);


                        if (viewModelTime != null) {
                            // read ViewModel.confirmCode.get()
                            viewModelTimeGet = viewModelTime.get();
                        }
                }

                // Mask 0x184 covers discountAmount. Its value goes to the description view.
                if ((dirtyFlags & 0x184L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.discountAmount
                            viewModelDescription = viewModel.discountAmount;
                        }
                        updateRegistration(2, viewModelDescription);


                        if (viewModelDescription != null) {
                            // read ViewModel.discountAmount.get()
                            viewModelDescriptionGet = viewModelDescription.get();
                        }
                }

                // Mask 0x188 covers nickname. Its value goes to the name view.
                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.nickname
                            viewModelName = viewModel.nickname;
                        }
                        updateRegistration(3, viewModelName);


                        if (viewModelName != null) {
                            // read ViewModel.nickname.get()
                            viewModelNameGet = viewModelName.get();
                        }
                }

                // Mask 0x190 covers headImage. The string read here is handed to
                // ViewUtils.loadImage for the image view.
                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.headImage
                            viewModelTitle = viewModel.headImage;
                        }
                        updateRegistration(4, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read ViewModel.headImage.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }

                // Mask 0x1a0 covers afterDiscountAmount. Its value becomes the title view's text.
                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.afterDiscountAmount
                            viewModelDate = viewModel.afterDiscountAmount;
                        }
                        updateRegistration(5, viewModelDate);


                        if (viewModelDate != null) {
                            // read ViewModel.afterDiscountAmount.get()
                            viewModelDateGet = viewModelDate.get();
                        }
                }

                // Mask 0x1c0 covers payTime. Its value becomes the payType view's text.
                if ((dirtyFlags & 0x1c0L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.payTime
                            viewModelLabel = viewModel.payTime;
                        }
                        updateRegistration(6, viewModelLabel);


                        if (viewModelLabel != null) {
                            // read ViewModel.payTime.get()
                            viewModelLabelGet = viewModelLabel.get();
                        }
                }
        }

        // Each view update uses the same mask as the read that feeds it. A view is touched only
        // when its value was recomputed, and the rest keep their current content.
        if ((dirtyFlags & 0x190L) != 0) {

            ViewUtils.loadImage(this.image, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Both drawables come from the one isPaid value, so background and icon always change
            // together.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.container, viewModelPayTypeContainer);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.payType, ViewModelPayTypeViewSetter);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelDateGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelNameGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelDescriptionGet);
        }
        // No field bit or model bit feeds this step; only invalidateAll does. After the
        // constructor's invalidateAll, the description is set without strike-through once, and
        // later field changes leave that setting alone.
        if ((dirtyFlags & 0x100L) != 0) {

            ViewUtils.setStrikeThrough(this.description, false);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // payType shows the payTime text next to the left drawable chosen from isPaid.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payType, viewModelLabelGet);
        }
    }
    public static ItemHearBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag is the item_hear layout tag is accepted. Any other tag, including
        // null, throws RuntimeException instead of binding the wrong views.
        if (!"layout/item_hear_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHearBinding(bindingComponent, view);
    }
}
