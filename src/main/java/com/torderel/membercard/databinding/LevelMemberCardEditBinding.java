/*
 * Binds the level member card edit screen's views to six settable inputs. Four Booleans
 * (selectable, editable, showDiscount, saveEnabled) decide how the save button looks and whether
 * it can be clicked. A LevelMemberCardEditActivity receives the clicks, and a
 * LevelCardDetailViewModel supplies labels, the card colour and the rule totals. Each setter
 * records a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the object lock and touches only the views whose inputs changed. Four small
 * OnClickListener classes are created lazily, cached in fields and pointed at the current activity
 * on each bind.
 */
package com.torderel.membercard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.core.widget.LineItemEditTextLinearLayout;
import com.torderel.core.widget.LineItemLinearLayout;
import com.torderel.core.widget.LineItemSimpleDrawViewLinearLayout;
import com.torderel.membercard.LevelMemberCardEditActivity;
import com.torderel.membercard.io.model.LevelCardDetailResponse;
import com.torderel.membercard.viewmodel.LevelCardDetailViewModel;
import com.torderel.saturn.R;
import com.torderel.wallet.kits.widget.Titlebar;

public class LevelMemberCardEditBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding tag to binding slots 9 to 12; with sIncludes
     * null, no included layouts take part in mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button saveButton;
    public final LineItemEditTextLinearLayout accumulatedAmountItem;
    public final LineItemSimpleDrawViewLinearLayout coverItem;
    public final LineItemLinearLayout discountItem;
    public final TextView cardTipText;
    public final LineItemEditTextLinearLayout integralItem;
    public final TextView levelDescText;
    public final EditText levelNameEdit;
    public final LineItemLinearLayout noticeItem;
    private final RelativeLayout rootLayout;
    public final LinearLayout rightContainer;
    public final Titlebar toolbar;

    /**
     * Raw values from the setters; a null Boolean here reads as false, because executeBindings
     * unboxes each one through DynamicUtil.safeUnbox.
     */
    private Boolean mSelectable;
    private Boolean mEditable;
    private LevelMemberCardEditActivity mActivity;
    private Boolean mShowDiscount;
    private Boolean mSaveEnabled;
    private LevelCardDetailViewModel mViewModel;
    /**
     * Each listener is created on the first bind that has a non-null activity and then kept, so
     * later rebinds only repoint the activity it holds instead of allocating again.
     */
    private LevelMemberCardEditBinding.CardColorClickListener mCardColorListener;
    private LevelMemberCardEditBinding.SaveClickListener mSaveListener;
    private LevelMemberCardEditBinding.DiscountClickListener mDiscountListener;
    private LevelMemberCardEditBinding.UserNoticeClickListener mNoticeListener;
    /**
     * Bits 0x1 selectable, 0x2 editable, 0x4 activity, 0x8 showDiscount, 0x10 saveEnabled, 0x20
     * viewModel, 0x40 full invalidate; the starting -1 is replaced by 0x40 when the constructor
     * calls invalidateAll. Higher bits are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    public final TextView mainText;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers no observable fields (count 0), so only the setters and
        // invalidateAll ever mark this binding dirty.
        return false;
    }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.right_container, 10);
        sViewsWithIds.put(R.id.tv_main, 11);
        sViewsWithIds.put(R.id.card_tip, 12);
    }

    public LevelMemberCardEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 13 slots: slot 0 is the root, slots 1 to 8 are views found by their binding tags,
        // and slots 9 to 12 are found by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.saveButton = (Button) bindings[8];
        // Only the tag-found views (slots 0 to 8) have their binding tags cleared; the id-found
        // toolbar, right container, main text and tip text keep whatever tag they had.
        this.saveButton.setTag(null);
        this.accumulatedAmountItem = (LineItemEditTextLinearLayout) bindings[5];
        this.accumulatedAmountItem.setTag(null);
        this.coverItem = (LineItemSimpleDrawViewLinearLayout) bindings[1];
        this.coverItem.setTag(null);
        this.discountItem = (LineItemLinearLayout) bindings[6];
        this.discountItem.setTag(null);
        this.integralItem = (LineItemEditTextLinearLayout) bindings[4];
        this.integralItem.setTag(null);
        this.levelNameEdit = (EditText) bindings[2];
        this.levelNameEdit.setTag(null);
        this.noticeItem = (LineItemLinearLayout) bindings[7];
        this.noticeItem.setTag(null);
        this.cardTipText = (TextView) bindings[12];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightContainer = (LinearLayout) bindings[10];
        this.toolbar = (Titlebar) bindings[9];
        this.mainText = (TextView) bindings[11];
        this.levelDescText = (TextView) bindings[3];
        this.levelDescText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the fixed row styling as
        // well as every variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x40 alone satisfies every mask executeBindings
            // tests (0x5f, 0x60, 0x44, 0x5b and 0x40), so everything is recomputed.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll call until executeBindings takes and
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes each variable id to its typed setter; an unknown id returns false so the caller
        // knows the variable is not part of this layout, and a value of the wrong type fails the
        // cast with ClassCastException.
        switch(variableId) {
            case 25 :
                setSelectable((Boolean) variable);
                break;
            case 22 :
                setEditable((Boolean) variable);
                break;
            case 2 :
                setActivity((LevelMemberCardEditActivity) variable);
                break;
            case 24 :
                setShowDiscount((Boolean) variable);
                break;
            case 21 :
                setSaveEnabled((Boolean) variable);
                break;
            case 44 :
                setViewModel((LevelCardDetailViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Like the other five setters: store the value, OR the setter's own bit under the lock, notify
     * listeners with the same id used in setVariable, then schedule a rebind; no view changes
     * until executeBindings runs.
     */
    public void setSelectable(Boolean selectable) {
        this.mSelectable = selectable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setEditable(Boolean editable) {
        this.mEditable = editable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setActivity(LevelMemberCardEditActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setShowDiscount(Boolean showDiscount) {
        this.mShowDiscount = showDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setSaveEnabled(Boolean saveEnabled) {
        this.mSaveEnabled = saveEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setViewModel(LevelCardDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock means a setter that runs during this bind lands in a
        // fresh dirty set for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final Boolean selectable = mSelectable;
        int integralTextColor = 0;
        int amountTextColor = 0;
        String viewModelDiscountLabel = null;
        CardColorClickListener cardColorListener = null;
        final Boolean editable = mEditable;
        String viewModelDescription = null;
        final LevelMemberCardEditActivity activity = mActivity;
        String viewModelLevelLabel = null;
        final Boolean showDiscount = mShowDiscount;
        final Boolean saveEnabled = mSaveEnabled;
        DiscountClickListener discountListener = null;
        UserNoticeClickListener noticeListener = null;
        final LevelCardDetailViewModel viewModel = mViewModel;
        boolean saveEnabledValue;
        SaveClickListener saveListener;

        // Mask 0x5f covers every input except the view model, so the save listener and the
        // saveEnabled value are recomputed when any of them changes or a full invalidate is
        // pending.
        if ((dirtyFlags & 0x5fL) != 0) {
            // The three row listeners depend only on the activity bit or a full invalidate (0x44);
            // with a null activity they stay null, which later removes the rows' click handling.
            if ((dirtyFlags & 0x44L) != 0 && activity != null) {
                if (mCardColorListener == null) {
                    mCardColorListener = new CardColorClickListener();
                }
                cardColorListener = mCardColorListener.setActivity(activity);
                if (mDiscountListener == null) {
                    mDiscountListener = new DiscountClickListener();
                }
                discountListener = mDiscountListener.setActivity(activity);
                if (mNoticeListener == null) {
                    mNoticeListener = new UserNoticeClickListener();
                }
                noticeListener = mNoticeListener.setActivity(activity);
            }
            if (activity != null) {
                if (mSaveListener == null) {
                    mSaveListener = new SaveClickListener();
                }
                // setActivity returns the listener itself for a non-null activity, so saveListener
                // is the cached instance now pointing at that activity.
                saveListener = mSaveListener.setActivity(activity);
            } else {
                saveListener = null;
            }
            // A null saveEnabled unboxes to false; the 0x40000/0x20000 bits only record which
            // branch was taken.
            saveEnabledValue = DynamicUtil.safeUnbox(saveEnabled);
            if ((dirtyFlags & 0x5fL) != 0) {
                if (saveEnabledValue) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            // With none of these inputs dirty, every later block that would apply these nulls is
            // skipped as well, because 0x44 lies inside 0x5f.
            noticeListener = null;
            cardColorListener = null;
            saveEnabledValue = false;
            saveListener = null;
            discountListener = null;
        }

        Long ruleTotalCost;
        boolean hasRuleTotalBonus;
        boolean hasRuleTotalCost;
        Long ruleTotalBonus;
        int viewModelCardColor;
        String levelName;
        // Runs when the view model changed or on a full invalidate (0x60); a null view model, or a
        // null levelCardDetailResponse, leaves every text null and the card colour 0.
        if ((dirtyFlags & 0x60L) != 0) {
            LevelCardDetailResponse response;
            if (viewModel != null) {
                // read viewModel.discountLabel
                viewModelDiscountLabel = viewModel.getDiscountLabel();
                // read viewModel.levelCardDetailResponse
                response = viewModel.levelCardDetailResponse;
                // read viewModel.description
                viewModelDescription = viewModel.getDescription();
                // read viewModel.levelLabel
                viewModelLevelLabel = viewModel.getLevelLabel();
                // read viewModel.cardColor
                viewModelCardColor = viewModel.getCardColor();
            } else {
                viewModelCardColor = 0;
                response = null;
            }
            Long levelValue;
            if (response != null) {
                ruleTotalBonus = response.ruleTotalBonus;
                levelValue = response.levelValue;
                ruleTotalCost = response.ruleTotalCost;
                levelName = response.levelName;
            } else {
                levelName = null;
                levelValue = null;
                ruleTotalBonus = null;
                ruleTotalCost = null;
            }
            hasRuleTotalBonus = ruleTotalBonus != null;
            // A missing levelValue unboxes to 0, so it is treated as not level one.
            long levelValueUnboxed = DynamicUtil.safeUnbox(levelValue);
            hasRuleTotalCost = ruleTotalCost != null;
            if ((dirtyFlags & 0x60L) != 0) {
                if (hasRuleTotalBonus) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0) {
                if (hasRuleTotalCost) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // Level 1 draws the integral and amount right-hand texts in core_text_main_light, and
            // any other level, including a missing one, in core_text_main; for example levelValue
            // 1 gives the light colour and levelValue 3 the main one.
            boolean isLevelOne = levelValueUnboxed == 1L;
            if ((dirtyFlags & 0x60L) != 0) {
                if (isLevelOne) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }
            // read viewModel.levelCardDetailResponse.levelValue == 1 ? @color/core_text_main_light : @color/core_text_main
            integralTextColor = isLevelOne ? getColorFromResource(this.integralItem, R.color.core_text_main_light)
                    : getColorFromResource(this.integralItem, R.color.core_text_main);
            amountTextColor = isLevelOne ? getColorFromResource(this.accumulatedAmountItem, R.color.core_text_main_light)
                    : getColorFromResource(this.accumulatedAmountItem, R.color.core_text_main);
        } else {
            ruleTotalCost = null;
            ruleTotalBonus = null;
            hasRuleTotalCost = false;
            viewModelCardColor = 0;
            viewModelDescription = null;
            viewModelLevelLabel = null;
            levelName = null;
            hasRuleTotalBonus = false;
        }

        // Concatenation turns a Long such as 500 into "500"; bits 0x100 and 0x4000 were set above
        // only for a non-null total, so a null total is never turned into the text "null".
        String ruleTotalBonusText = (dirtyFlags & 0x100L) != 0 ? ruleTotalBonus + "" : null;
        String ruleTotalCostText = (dirtyFlags & 0x4000L) != 0 ? "" + ruleTotalCost : null;
        String amountRightText;
        String integralRightText;
        if ((dirtyFlags & 0x60L) != 0) {
            // read viewModel.levelCardDetailResponse.ruleTotalCost != null ? (ruleTotalCost) + ("") : ""
            amountRightText = !hasRuleTotalCost ? "" : ruleTotalCostText;
            // read viewModel.levelCardDetailResponse.ruleTotalBonus != null ? (ruleTotalBonus) + ("") : ""
            integralRightText = !hasRuleTotalBonus ? "" : ruleTotalBonusText;
        } else {
            integralRightText = null;
            amountRightText = null;
        }

        // saveEnabled ? showDiscount : false
        boolean showDiscountValue;
        // The discount flag counts only while save is enabled: saveEnabled true with showDiscount
        // true gives true, saveEnabled false gives false whatever showDiscount holds, and a null
        // in either reads as false.
        if ((dirtyFlags & 0x5fL) != 0) {
            showDiscountValue = DynamicUtil.safeUnbox(Boolean.valueOf(saveEnabledValue ? DynamicUtil.safeUnbox(showDiscount) : false));
            if ((dirtyFlags & 0x5fL) != 0) {
                if (showDiscountValue) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            showDiscountValue = false;
        }

        boolean selectableValue;
        // selectable is unboxed only when showDiscountValue came out true (bit 0x10000); otherwise
        // it is never read.
        if ((dirtyFlags & 0x10000L) != 0) {
            selectableValue = DynamicUtil.safeUnbox(selectable);
            if ((dirtyFlags & 0x10000L) != 0) {
                if (selectableValue) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            selectableValue = false;
        }
        // editable is read only when selectable came out false (bit 0x200000), so while selectable
        // is true the editable value has no effect.
        boolean editableValue = (dirtyFlags & 0x200000L) != 0 ? DynamicUtil.safeUnbox(editable) : false;

        // selectable ? true : editable
        boolean saveClickable;
        // Trace: saveEnabled true, showDiscount true, selectable false and editable true give
        // showDiscountValue true, then selectable false, then editable true, so saveClickable is
        // true; changing saveEnabled to false instead makes it false.
        if ((dirtyFlags & 0x10000L) != 0) {
            saveClickable = selectableValue ? true : editableValue;
        } else {
            saveClickable = false;
        }

        int saveTextColor;
        int saveBackgroundColor;
        if ((dirtyFlags & 0x5fL) != 0) {
            // Net rule: the save button is clickable only when saveEnabled and showDiscount are
            // both true and at least one of selectable or editable is true.
            if (!showDiscountValue) {
                saveClickable = false;
            }
            // The colours depend on the four Booleans and the full invalidate (0x5b) but not on
            // the activity, so an activity-only change leaves the current button colours in place.
            if ((dirtyFlags & 0x5bL) != 0) {
                if (saveClickable) {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x5bL) != 0) {
                // Clickable gives white text on core_btn_color; not clickable gives
                // core_hint_text_color text on core_button_unselect_color.
                saveTextColor = saveClickable ? getColorFromResource(this.saveButton, R.color.kits_white)
                        : getColorFromResource(this.saveButton, R.color.core_hint_text_color);
                saveBackgroundColor = saveClickable ? getColorFromResource(this.saveButton, R.color.core_btn_color)
                        : getColorFromResource(this.saveButton, R.color.core_button_unselect_color);
            } else {
                saveBackgroundColor = 0;
                saveTextColor = 0;
            }
        } else {
            saveBackgroundColor = 0;
            saveTextColor = 0;
            saveClickable = false;
        }

        if ((dirtyFlags & 0x5bL) != 0) {
            // The background colour is wrapped in a ColorDrawable by Converters before it is set
            // on the button.
            ViewBindingAdapter.setBackground(this.saveButton, Converters.convertColorToDrawable(saveBackgroundColor));
            this.saveButton.setTextColor(saveTextColor);
        }
        if ((dirtyFlags & 0x5fL) != 0) {
            // Also runs on an activity-only change, so the listener and the clickable flag
            // computed from the Booleans are always applied together.
            ViewBindingAdapter.setOnClick(this.saveButton, saveListener, saveClickable);
        }
        // The row labels, text sizes, colours, bottom lines and edit settings depend on no
        // variable, so they are applied only on a full invalidate.
        if ((dirtyFlags & 0x40L) != 0) {
            this.accumulatedAmountItem.setBottomLine(false);
            this.accumulatedAmountItem.setEditTextEnable(true);
            this.accumulatedAmountItem.setEtInputType(true);
            this.accumulatedAmountItem.setMainText(this.accumulatedAmountItem.getResources().getString(R.string.condition_accumulated_amount));
            this.accumulatedAmountItem.setMainTextColor(getColorFromResource(this.accumulatedAmountItem, R.color.core_text_main_light));
            this.accumulatedAmountItem.setMainTextSize(13);
            this.accumulatedAmountItem.setRightTextSize(15);
            this.coverItem.setBottomLine(true);
            this.coverItem.setMainText(this.coverItem.getResources().getString(R.string.level_card_cover));
            this.coverItem.setMainTextColor(getColorFromResource(this.coverItem, R.color.core_text_main_light));
            this.coverItem.setMainTextSize(13);
            this.discountItem.setBottomLine(false);
            this.discountItem.setMainText(this.discountItem.getResources().getString(R.string.have_discount));
            this.discountItem.setMainTextColor(getColorFromResource(this.discountItem, R.color.core_text_main_light));
            this.discountItem.setMainTextSize(13);
            this.discountItem.setRightTextColor(getColorFromResource(this.discountItem, R.color.core_text_main));
            this.discountItem.setRightTextSize(15);
            this.integralItem.setBottomLine(true);
            this.integralItem.setEditTextEnable(true);
            this.integralItem.setEtInputType(true);
            this.integralItem.setMainText(this.integralItem.getResources().getString(R.string.condition_accumulated_integral));
            this.integralItem.setMainTextColor(getColorFromResource(this.integralItem, R.color.core_text_main_light));
            this.integralItem.setMainTextSize(13);
            this.integralItem.setRightTextSize(15);
            this.noticeItem.setBottomLine(false);
            this.noticeItem.setMainText(this.noticeItem.getResources().getString(R.string.notice_for_use));
            this.noticeItem.setMainTextColor(getColorFromResource(this.noticeItem, R.color.core_text_main_light));
            this.noticeItem.setMainTextSize(13);
            this.noticeItem.setRightTextColor(getColorFromResource(this.noticeItem, R.color.core_text_main));
            this.noticeItem.setRightTextSize(15);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Every value applied here comes from the view-model pass above, so a null view model
            // clears these texts and sets the card colour to 0.
            this.accumulatedAmountItem.setRightText(amountRightText);
            this.accumulatedAmountItem.setRightTextColor(amountTextColor);
            this.coverItem.setColor(viewModelCardColor);
            this.discountItem.setRightText(viewModelDiscountLabel);
            this.integralItem.setRightText(integralRightText);
            this.integralItem.setRightTextColor(integralTextColor);
            TextViewBindingAdapter.setText(this.levelNameEdit, levelName);
            this.noticeItem.setRightText(viewModelDescription);
            TextViewBindingAdapter.setText(this.levelDescText, viewModelLevelLabel);
        }
        // A null activity passes null listeners here, so the cover, discount and notice rows stop
        // responding to clicks.
        if ((dirtyFlags & 0x44L) != 0) {
            this.coverItem.setOnClickListener(cardColorListener);
            this.discountItem.setOnClickListener(discountListener);
            this.noticeItem.setOnClickListener(noticeListener);
        }
    }
    public static LevelMemberCardEditBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view fails at once with the tag
        // it actually has in the exception message.
        if (!"layout/activity_edit_level_member_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LevelMemberCardEditBinding(bindingComponent, view);
    }
    /**
     * Forwards a notice row click to the activity's setUserNotice; the discount, save and card
     * colour listeners below follow the same pattern with setDiscount, save and setCardColor.
     */
    public static class UserNoticeClickListener implements android.view.View.OnClickListener{
        private LevelMemberCardEditActivity mActivity;

        public UserNoticeClickListener setActivity(LevelMemberCardEditActivity value) {
            this.mActivity = value;
            // Returning null for a null activity means the view receives no listener, rather than
            // one whose onClick would call through a null activity.
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View arg0) {
            // Reports the click to VdsAgent first, then hands the clicked view to the activity.
            VdsAgent.onClick(this,arg0);
            this.mActivity.setUserNotice(arg0);
        }
    }
    public static class DiscountClickListener implements android.view.View.OnClickListener{
        private LevelMemberCardEditActivity mActivity;

        public DiscountClickListener setActivity(LevelMemberCardEditActivity value) {
            this.mActivity = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View arg0) {
            VdsAgent.onClick(this,arg0);
            // Only bound to the discount row while an activity is set, because executeBindings
            // passes null otherwise.
            this.mActivity.setDiscount(arg0);
        }
    }
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private LevelMemberCardEditActivity mActivity;

        public SaveClickListener setActivity(LevelMemberCardEditActivity value) {
            this.mActivity = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View arg0) {
            VdsAgent.onClick(this,arg0);
            // The save button is made clickable only under the saveClickable rule worked out in
            // executeBindings.
            this.mActivity.save(arg0);
        }
    }
    public static class CardColorClickListener implements android.view.View.OnClickListener{
        private LevelMemberCardEditActivity mActivity;

        public CardColorClickListener setActivity(LevelMemberCardEditActivity value) {
            this.mActivity = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View arg0) {
            VdsAgent.onClick(this,arg0);
            // Attached to the cover row, whose colour is set from the view model's card colour.
            this.mActivity.setCardColor(arg0);
        }
    }
}
