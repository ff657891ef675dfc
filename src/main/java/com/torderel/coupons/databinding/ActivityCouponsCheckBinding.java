/*
 * Binds a CouponsCheckViewModel to a coupon detail layout with an image, several text views, three
 * LineItemLinearLayout rows, a footer text and an action button. Thirteen ObservableFields of the
 * view model are watched under local ids 0 to 12. A change to any of them sets its own bit through
 * onFieldChange, setViewModel adds 0x2000 and invalidateAll resets the flags to 0x4000.
 * executeBindings takes and clears those bits, re-reads only the fields whose mask matches and
 * writes only the matching views. Each field's mask is its own bit plus 0x6000, so a new model or
 * a full rebind refreshes every field, while the fixed row styling is applied only on a full
 * rebind.
 */
package com.torderel.coupons.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torderel.core.widget.LineItemLinearLayout;
import com.torderel.coupons.viewmodel.CouponsCheckViewModel;
import com.torderel.membercard.viewmodel.LevelCardDetailViewModel;
import com.torderel.saturn.R;
import com.torderel.storevalue.BindingAdapters;

public class ActivityCouponsCheckBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final Button actionButton;
    public final SimpleDraweeView imageView;
    public final RelativeLayout rootLayout;
    public final TextView titleText;
    private CouponsCheckViewModel viewModel;
    // Bits 0x1-0x1000 track the observed fields, 0x2000 the view model, 0x4000 a full rebind
    private long dirtyFlags = -1;
    private final LinearLayout headerLayout;
    private final LineItemLinearLayout numberItem;
    private final TextView subtitleText;
    private final TextView statusText;
    private final TextView nameText;
    private final LineItemLinearLayout cancelItem;
    private final LineItemLinearLayout peopleItem;
    private final TextView codeText;
    private final TextView amountText;
    private final TextView footerText;

    public ActivityCouponsCheckBinding(DataBindingComponent bindingComponent, View view) {
        // 13 is the count of watched fields, matching local ids 0 to 12 used by
        // updateRegistration.
        super(bindingComponent, view, 13);
        // mapBindings returns 14 views by index. Index 0 is the root LinearLayout kept in
        // headerLayout, 1 is the RelativeLayout that gets tinted and 13 is the action button; each
        // tag is cleared once found.
        Object[] bindings = mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds);
        this.actionButton = (Button) bindings[13];
        this.actionButton.setTag(null);
        this.imageView = (SimpleDraweeView) bindings[2];
        this.imageView.setTag(null);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.numberItem = (LineItemLinearLayout) bindings[10];
        this.numberItem.setTag(null);
        this.cancelItem = (LineItemLinearLayout) bindings[11];
        this.cancelItem.setTag(null);
        this.footerText = (TextView) bindings[12];
        this.footerText.setTag(null);
        this.peopleItem = (LineItemLinearLayout) bindings[9];
        this.peopleItem.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.amountText = (TextView) bindings[8];
        this.amountText.setTag(null);
        this.codeText = (TextView) bindings[7];
        this.codeText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16384 (0x4000) is part of every field mask and is the only bit checked before the
            // row styling, so this pass rereads everything and restyles the rows.
            this.dirtyFlags = 16384;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 44 is handled; any other id returns false.
            case 44:
                setViewModel((CouponsCheckViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(CouponsCheckViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 8192 (0x2000) is part of every field mask but not the 16384 test, so replacing the
            // model re-reads all thirteen fields and updates their views without restyling the
            // three rows.
            this.dirtyFlags |= 8192;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Routes by the local id given to updateRegistration: handler n reacts only to fieldId 0, the
     * whole-value change from ObservableField.set, and ORs in bit 1<<n. For example, id 12
     * (cancellable) sets 4096.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImageUrl((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelCancelText((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelNumberText((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelCodeText((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelNameText((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelCouponText((ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelSubtitle((ObservableField) object, fieldId);
            case 7:
                return onChangeViewModelEnabled((ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelAmount((ObservableField) object, fieldId);
            case 9:
                return onChangeViewModelVisible((ObservableField) object, fieldId);
            case 10:
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 11:
                return onChangePeopleText((ObservableField) object, fieldId);
            case 12:
                return onChangeViewModelFooterVisible((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelImageUrl(ObservableField<String> viewModelImageUrl, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCancelText(ObservableField<String> viewModelCancelText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelNumberText(ObservableField<String> viewModelNumberText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCodeText(ObservableField<String> viewModelCodeText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelNameText(ObservableField<String> viewModelNameText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCouponText(ObservableField<String> viewModelCouponText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSubtitle(ObservableField<String> viewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Although typed Boolean, bit 128 (the admin field) ends up controlling the action button's
     * visibility, not its enabled state.
     */
    private boolean onChangeViewModelEnabled(ObservableField<Boolean> viewModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelAmount(ObservableField<String> viewModelAmount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelVisible(ObservableField<Boolean> viewModelVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 512;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1024;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangePeopleText(ObservableField<String> peopleText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2048;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 4096 (the cancellable field) drives two views: the footer's visibility and the action
     * button's enabled state.
     */
    private boolean onChangeViewModelFooterVisible(ObservableField<Boolean> viewModelFooterVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4096;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a field set during this pass
            // marks a new bit and triggers another rebind rather than being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String imageUrl = null;
        String cancelText = null;
        String numberText = null;
        String code = null;
        String name = null;
        String couponText = null;
        String subtitle = null;
        int actionButtonVisibility = 0;
        String amount = null;
        int statusVisibility = 0;
        String title = null;
        String peopleText = null;
        int footerVisibility = 0;
        boolean actionButtonEnabled = false;
        CouponsCheckViewModel viewModel = this.viewModel;
        // 32767 (0x7FFF) covers all fifteen bits in use, so no field is read when nothing is
        // dirty.
        if ((32767 & dirtyFlags) != 0) {
            // 24577 = 0x6000|1. For example, after logo.set the flags are 1, so only this read and
            // the later setImageUri call run; 1&24578 is 0, so usedCount is skipped.
            if ((24577 & dirtyFlags) != 0) {
                // With a null model the field is null and imageUrl stays null, and that null is
                // still passed to setImageUri.
                ObservableField<String> viewModelImageUrl = viewModel != null ? viewModel.logo : null;
                updateRegistration(0, viewModelImageUrl);
                if (viewModelImageUrl != null) {
                    imageUrl = viewModelImageUrl.get();
                }
            }
            if ((24578 & dirtyFlags) != 0) {
                // usedCount supplies the right-hand text of cancelItem.
                ObservableField<String> viewModelCancelText = viewModel != null ? viewModel.usedCount : null;
                updateRegistration(1, viewModelCancelText);
                if (viewModelCancelText != null) {
                    cancelText = viewModelCancelText.get();
                }
            }
            if ((24580 & dirtyFlags) != 0) {
                // beReceivedTimes supplies the right-hand text of numberItem.
                ObservableField<String> viewModelNumberText = viewModel != null ? viewModel.beReceivedTimes : null;
                updateRegistration(2, viewModelNumberText);
                if (viewModelNumberText != null) {
                    numberText = viewModelNumberText.get();
                }
            }
            if ((24584 & dirtyFlags) != 0) {
                // unit is shown in codeText.
                ObservableField<String> viewModelCodeText = viewModel != null ? viewModel.unit : null;
                updateRegistration(3, viewModelCodeText);
                if (viewModelCodeText != null) {
                    code = viewModelCodeText.get();
                }
            }
            if ((24592 & dirtyFlags) != 0) {
                // leastCost is shown in nameText.
                ObservableField<String> viewModelNameText = viewModel != null ? viewModel.leastCost : null;
                updateRegistration(4, viewModelNameText);
                if (viewModelNameText != null) {
                    name = viewModelNameText.get();
                }
            }
            if ((24608 & dirtyFlags) != 0) {
                // color is not text: it is handed to LevelCardDetailViewModel.setTintColor for
                // rootLayout.
                ObservableField<String> viewModelCouponText = viewModel != null ? viewModel.color : null;
                updateRegistration(5, viewModelCouponText);
                if (viewModelCouponText != null) {
                    couponText = viewModelCouponText.get();
                }
            }
            if ((24640 & dirtyFlags) != 0) {
                // validity is shown in subtitleText.
                ObservableField<String> viewModelSubtitle = viewModel != null ? viewModel.validity : null;
                updateRegistration(6, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    subtitle = viewModelSubtitle.get();
                }
            }
            if ((24704 & dirtyFlags) != 0) {
                ObservableField<Boolean> viewModelEnabled = viewModel != null ? viewModel.admin : null;
                updateRegistration(7, viewModelEnabled);
                // A null model or null value unboxes to false, which hides the button.
                boolean enabled = DynamicUtil.safeUnbox(viewModelEnabled != null ? viewModelEnabled.get() : null);
                if ((24704 & dirtyFlags) != 0) {
                    if (enabled) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                // 0 is View.VISIBLE and 8 View.GONE, so the button shows only while admin holds
                // true.
                actionButtonVisibility = enabled ? 0 : 8;
            }
            if ((24832 & dirtyFlags) != 0) {
                // value is shown in amountText.
                ObservableField<String> viewModelAmount = viewModel != null ? viewModel.value : null;
                updateRegistration(8, viewModelAmount);
                if (viewModelAmount != null) {
                    amount = viewModelAmount.get();
                }
            }
            if ((25088 & dirtyFlags) != 0) {
                // expired controls statusText: shown when true, GONE when false or null.
                ObservableField<Boolean> viewModelVisible = viewModel != null ? viewModel.expired : null;
                updateRegistration(9, viewModelVisible);
                boolean visible = DynamicUtil.safeUnbox(viewModelVisible != null ? viewModelVisible.get() : null);
                if ((25088 & dirtyFlags) != 0) {
                    if (visible) {
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
                statusVisibility = visible ? 0 : 8;
            }
            if ((25600 & dirtyFlags) != 0) {
                // title feeds titleText directly.
                ObservableField<String> viewModelTitle = viewModel != null ? viewModel.title : null;
                updateRegistration(10, viewModelTitle);
                if (viewModelTitle != null) {
                    title = viewModelTitle.get();
                }
            }
            if ((26624 & dirtyFlags) != 0) {
                // receivedPeople supplies the right-hand text of peopleItem.
                ObservableField<String> viewModelPeopleText = viewModel != null ? viewModel.receivedPeople : null;
                updateRegistration(11, viewModelPeopleText);
                if (viewModelPeopleText != null) {
                    peopleText = viewModelPeopleText.get();
                }
            }
            if ((28672 & dirtyFlags) != 0) {
                // When cancellable is true the footer shows and the button is disabled. When it is
                // false or the model is null, the footer is GONE and the button is enabled.
                ObservableField<Boolean> viewModelFooterVisible = viewModel != null ? viewModel.cancellable : null;
                updateRegistration(12, viewModelFooterVisible);
                boolean footerVisible = DynamicUtil.safeUnbox(viewModelFooterVisible != null ? viewModelFooterVisible.get() : null);
                if ((28672 & dirtyFlags) != 0) {
                    if (footerVisible) {
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 524288;
                    }
                }
                footerVisibility = footerVisible ? 0 : 8;
                // The button is enabled only while the footer is hidden
                actionButtonEnabled = DynamicUtil.safeUnbox(Boolean.valueOf(!footerVisible));
            }
        }
        // Writes follow all reads. The button takes its enabled state from cancellable here and
        // its visibility from admin below, so it can be visible yet disabled.
        if ((28672 & dirtyFlags) != 0) {
            this.actionButton.setEnabled(actionButtonEnabled);
            this.footerText.setVisibility(footerVisibility);
        }
        if ((24704 & dirtyFlags) != 0) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        // The image is updated only when logo, the model or a full rebind is dirty.
        if ((24577 & dirtyFlags) != 0) {
            BindingAdapters.setImageUri(this.imageView, imageUrl);
        }
        // Only a full rebind (0x4000 alone) applies the rows' fixed labels, colours and text sizes
        // (13 main, 15 right). None of this depends on the model, so setViewModel leaves it alone.
        if ((16384 & dirtyFlags) != 0) {
            this.numberItem.setBottomLine(false);
            this.numberItem.setMainText(this.numberItem.getResources().getString(R.string.coupon_number));
            this.numberItem.setMainTextColor(getColorFromResource(this.numberItem, R.color.core_text_main_light));
            this.numberItem.setMainTextSize(13);
            this.numberItem.setRightTextColor(getColorFromResource(this.numberItem, R.color.core_text_main));
            this.numberItem.setRightTextSize(15);
            this.cancelItem.setBottomLine(false);
            this.cancelItem.setMainText(this.cancelItem.getResources().getString(R.string.coupon_cancellation));
            this.cancelItem.setMainTextColor(getColorFromResource(this.cancelItem, R.color.core_text_main_light));
            this.cancelItem.setMainTextSize(13);
            this.cancelItem.setRightTextColor(getColorFromResource(this.cancelItem, R.color.core_text_main));
            this.cancelItem.setRightTextSize(15);
            this.peopleItem.setBottomLine(false);
            this.peopleItem.setMainText(this.peopleItem.getResources().getString(R.string.coupon_number_of_people));
            this.peopleItem.setMainTextColor(getColorFromResource(this.peopleItem, R.color.core_text_main_light));
            this.peopleItem.setMainTextSize(13);
            this.peopleItem.setRightTextColor(getColorFromResource(this.peopleItem, R.color.core_text_main));
            this.peopleItem.setRightTextSize(15);
        }
        // The three rows' right-hand text is updated independently, each gated by its own field
        // bit.
        if ((24580 & dirtyFlags) != 0) {
            this.numberItem.setRightText(numberText);
        }
        if ((24578 & dirtyFlags) != 0) {
            this.cancelItem.setRightText(cancelText);
        }
        if ((26624 & dirtyFlags) != 0) {
            this.peopleItem.setRightText(peopleText);
        }
        // The tint follows the color field or any model or full rebind.
        if ((24608 & dirtyFlags) != 0) {
            LevelCardDetailViewModel.setTintColor(this.rootLayout, couponText);
        }
        if ((25600 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((24640 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        // statusText's visibility is gated by the expired bit plus 0x6000.
        if ((25088 & dirtyFlags) != 0) {
            this.statusText.setVisibility(statusVisibility);
        }
        if ((24592 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if ((24832 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.amountText, amount);
        }
        if ((24584 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.codeText, code);
        }
    }

    public static ActivityCouponsCheckBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with the activity_coupons_check layout is accepted; anything else
        // throws, naming the tag it found.
        if ("layout/activity_coupons_check_0".equals(view.getTag())) {
            return new ActivityCouponsCheckBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
