/*
 * Binds the views of the level member card creation layout to six variables: four Boolean flags, a
 * LevelMemberCardCreateActivity and a LevelCardCreateViewModel. Each setter stores its value, sets
 * one bit in dirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the object lock and updates only the views whose inputs changed. The four Booleans combine
 * into one result that sets the create button's background, text color and clickability. Cover,
 * discount, notice and create clicks go through small listener classes that hold the activity and
 * forward each click to one of its methods.
 */
package com.torderel.membercard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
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
import com.torderel.membercard.LevelMemberCardCreateActivity;
import com.torderel.membercard.viewmodel.LevelCardCreateViewModel;
import com.torderel.saturn.R;
import com.torderel.wallet.kits.widget.Titlebar;

public class CreateLevelMemberCardBinding extends ViewDataBinding {

    /**
     * Null because no included layouts are mapped; it is passed straight to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the five views that carry no binding expressions to their slots 8 to 12 in
     * the array mapBindings returns.
     */
    private static final android.util.SparseIntArray sViewIndexes = new android.util.SparseIntArray();

    static {
        sViewIndexes.put(R.id.toolbar, 8);
        sViewIndexes.put(R.id.right_container, 9);
        sViewIndexes.put(R.id.tv_main, 10);
        sViewIndexes.put(R.id.card_name, 11);
        sViewIndexes.put(R.id.card_tip, 12);
    }


    /**
     * Listener caches: each is created on the first executeBindings pass that has a non-null
     * activity, then reused, with withActivity swapping in the current activity.
     */
    private CreateCardClickListener createClickListener;

    /**
     * Written by setIntegralFilled; executeBindings unboxes it only after the name and discount
     * checks both pass.
     */
    private Boolean cardEnabled;

    private CreateLevelMemberCardBinding.UserNoticeClickListener noticeClickListener;

    private DiscountClickListener discountClickListener;

    private CardColorClickListener colorClickListener;

    /**
     * Written by setConsumeFilled; read only when cardEnabled unboxes to false, because it is the
     * second operand of an or.
     */
    private Boolean discountEnabled;

    private LevelMemberCardCreateActivity activity;

    /**
     * Written by setDiscountValid under bit 0x8.
     */
    private Boolean integralEnabled;

    /**
     * Written by setNameValid; executeBindings reuses its local copy of this value to hold the
     * final enabled result.
     */
    private Boolean createEnabled;

    /**
     * Written by setViewModel; only its getLevelCardText value reaches a view, summaryText.
     */
    private LevelCardCreateViewModel cardInfo;

    public final Button createButton;

    public final LineItemEditTextLinearLayout accumulatedAmountItem;

    public final LineItemSimpleDrawViewLinearLayout coverItem;

    public final LineItemLinearLayout discountItem;

    public final LineItemEditTextLinearLayout integralItem;

    public final EditText cardNameEdit;

    public final LineItemLinearLayout noticeItem;

    public final TextView cardTipText;

    private final RelativeLayout rootLayout;

    public final LinearLayout rightContainer;

    public final Titlebar toolbar;

    public final TextView mainText;

    public final TextView summaryText;

    /**
     * Bits: 0x1 setIntegralFilled, 0x2 setConsumeFilled, 0x4 setActivity, 0x8 setDiscountValid,
     * 0x10 setNameValid, 0x20 setViewModel, 0x40 invalidateAll. Higher bits are set only on the
     * local copy inside executeBindings. The initial -1 is replaced by 0x40 when the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public CreateLevelMemberCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the 13 views of the layout into an array indexed by slot: slots 0 to 7 by their
        // binding tags, which the setTag(null) calls below clear, and slots 8 to 12 through
        // sViewIndexes, whose views keep their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewIndexes);
        this.createButton = (Button) bindings[7];
        this.createButton.setTag(null);
        this.accumulatedAmountItem = (LineItemEditTextLinearLayout) bindings[4];
        this.accumulatedAmountItem.setTag(null);
        this.coverItem = (LineItemSimpleDrawViewLinearLayout) bindings[1];
        this.coverItem.setTag(null);
        this.discountItem = (LineItemLinearLayout) bindings[5];
        this.discountItem.setTag(null);
        this.integralItem = (LineItemEditTextLinearLayout) bindings[3];
        this.integralItem.setTag(null);
        this.cardNameEdit = (EditText) bindings[11];
        this.noticeItem = (LineItemLinearLayout) bindings[6];
        this.noticeItem.setTag(null);
        this.cardTipText = (TextView) bindings[12];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightContainer = (LinearLayout) bindings[9];
        this.toolbar = (Titlebar) bindings[8];
        this.mainText = (TextView) bindings[10];
        this.summaryText = (TextView) bindings[2];
        this.summaryText.setTag(null);
        // Links the root to this binding; invalidateAll then schedules a full pass so the fixed
        // labels, colors and listeners are applied even if no variable is ever set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x40 is set, yet every mask tested in executeBindings (0x5f, 0x60, 0x44,
            // 0x5b, 0x40) includes it, so the next pass recomputes every view.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left in dirtyFlags means executeBindings has not yet consumed a change.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable id to its setter; ids 25, 22, 2, 24, 21 and 44 match the ids each
        // setter passes to notifyPropertyChanged. Unknown ids return false and change nothing. A
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 25:
                setIntegralFilled((Boolean) variable);
                break;
            case 22:
                setConsumeFilled((Boolean) variable);
                break;
            case 2:
                setActivity((LevelMemberCardCreateActivity) variable);
                break;
            case 24:
                setDiscountValid((Boolean) variable);
                break;
            case 21:
                setNameValid((Boolean) variable);
                break;
            case 44:
                setViewModel((LevelCardCreateViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Each setter keeps the same order: store the field, set its bit under the lock so the
     * read-modify-write cannot interleave with executeBindings' snapshot-and-clear and lose the
     * bit, notify the property id, then request a rebind. Here the value goes to cardEnabled under
     * bit 0x1.
     */
    public void setIntegralFilled(Boolean cardEnabled) {
        this.cardEnabled = cardEnabled;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Stores into discountEnabled under bit 0x2.
     */
    public void setConsumeFilled(Boolean discountEnabled) {
        this.discountEnabled = discountEnabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Bit 0x4 makes the next pass rebuild or clear all four click listeners.
     */
    public void setActivity(LevelMemberCardCreateActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Stores into integralEnabled under bit 0x8.
     */
    public void setDiscountValid(Boolean integralEnabled) {
        this.integralEnabled = integralEnabled;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Stores into createEnabled under bit 0x10.
     */
    public void setNameValid(Boolean createEnabled) {
        this.createEnabled = createEnabled;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Bit 0x20 alone only refreshes summaryText, because 0x20 is in mask 0x60 but not in 0x5f,
     * 0x5b or 0x44.
     */
    public void setViewModel(LevelCardCreateViewModel cardInfo) {
        this.cardInfo = cardInfo;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears dirtyFlags in one locked step, so setters called during this pass mark
        // bits for the next pass instead of being lost. The local copy then gains extra bits, 0x80
        // and up, that record branch results within this pass only.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean cardEnabled = this.cardEnabled;
        CreateLevelMemberCardBinding.CardColorClickListener androidDatabindingCollectionsNullviewCoverItemSetOn = null;
        Boolean discountEnabled = this.discountEnabled;
        LevelMemberCardCreateActivity activity = this.activity;
        Boolean integralEnabled = this.integralEnabled;
        boolean createEnabledAndroidDatabindingObservablefieldsPojoProxyEscapeDataBindingUnboxPBoolean = false;
        CreateLevelMemberCardBinding.CreateCardClickListener createButtonAndroidDatabindingBindingsDataBindingUtilSetListenerfromBoolean = null;
        CreateLevelMemberCardBinding.DiscountClickListener discountItemClickListener = null;
        CreateLevelMemberCardBinding.UserNoticeClickListener noticeItemClickListener = null;
        Boolean createEnabled = this.createEnabled;
        LevelCardCreateViewModel cardInfo = this.cardInfo;
        int createButtonCreateEnabledViewCoreColorCoreButtonUnselectColorCreateButtonCreateEnabledViewCoreColorCoreBtnColor = 0;
        boolean integralEnabledAndroidDatabindingObservablefieldsPojoProxyEscapeDataBindingUnboxPBooleanIntegralEnabled = false;
        boolean cardEnabledAndroidDatabindingObservablefieldsPojoProxyEscapeDataBindingUnboxPBoolean = false;
        boolean discountEnabledOrCardEnabledCreateEnabledAndroidDatabindingObservablefieldsPojoProxyEscapeDataBindingUnboxPBooleanCreateEnabledAndroidDatabindingObservablefieldsPojoProxyEscapeDataBindingUnboxPBoolean = false;
        boolean discountEnabledAndroidDatabindingObservablefieldsPojoProxyEscapeDataBindingUnboxPBoolean = false;
        int createButtonCreateEnabledAndroidDatabindingViewsPojoProxyEscapeDataBindingUnboxPBooleanCreateEnabledViewKitsWhiteViewCoreColorCoreHintTextColor = 0;
        // 0x5f covers every input bit except the view model's 0x20.
        if ((dirtyFlags & 0x5fL) != 0) {
            // Cover, discount and notice listeners are rebuilt only when the activity changed or
            // after invalidateAll. With a null activity these locals stay null, and the later
            // setOnClickListener calls remove any old listener.
            if (!((dirtyFlags & 0x44L) == 0) && activity != null) {
                {
                    if (this.colorClickListener == null) {
                        this.colorClickListener = new CardColorClickListener();
                    }
                    androidDatabindingCollectionsNullviewCoverItemSetOn = this.colorClickListener.withActivity(activity);
                    if (this.discountClickListener == null) {
                        this.discountClickListener = new DiscountClickListener();
                    }
                    discountItemClickListener = this.discountClickListener.withActivity(activity);
                    if (this.noticeClickListener == null) {
                        this.noticeClickListener = new UserNoticeClickListener();
                    }
                    noticeItemClickListener = this.noticeClickListener.withActivity(activity);
                }
            }
            // The create listener is refreshed on any Boolean change as well, because the
            // setOnClick call below applies clickability together with the listener.
            if (activity != null) {
                if (this.createClickListener == null) {
                    this.createClickListener = new CreateCardClickListener();
                }
                createButtonAndroidDatabindingBindingsDataBindingUtilSetListenerfromBoolean = this.createClickListener.withActivity(activity);
            }

            // First use of this local: it holds the unboxed name flag, with null becoming false.
            // It is overwritten with the combined result further down.
            createEnabledAndroidDatabindingObservablefieldsPojoProxyEscapeDataBindingUnboxPBoolean = android.databinding.DynamicUtil.safeUnbox(createEnabled);
            if ((dirtyFlags & 0x5fL) != 0) {
                if (createEnabledAndroidDatabindingObservablefieldsPojoProxyEscapeDataBindingUnboxPBoolean) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        String cardInfoLevelCardTextCardInfoLevelCardText = null;
        // A null view model leaves the text null.
        if ((dirtyFlags & 0x60L) != 0) {
            if (cardInfo != null) {
                cardInfoLevelCardTextCardInfoLevelCardText = cardInfo.getLevelCardText();
            }
        }
        if ((dirtyFlags & 0x5fL) != 0) {
            // integralEnabled is read only when createEnabled is true. A null integralEnabled
            // counts as false.
            integralEnabledAndroidDatabindingObservablefieldsPojoProxyEscapeDataBindingUnboxPBooleanIntegralEnabled = android.databinding.DynamicUtil.safeUnbox(createEnabledAndroidDatabindingObservablefieldsPojoProxyEscapeDataBindingUnboxPBoolean ? android.databinding.DynamicUtil.safeUnbox(integralEnabled) : false);
            if ((dirtyFlags & 0x5fL) != 0) {
                if (integralEnabledAndroidDatabindingObservablefieldsPojoProxyEscapeDataBindingUnboxPBooleanIntegralEnabled) {
                    // Bit 0x400 records that the name and discount checks passed; only then are
                    // the two fill flags evaluated below.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // With bit 0x400 clear this stays false, so the or-result below also stays false.
            cardEnabledAndroidDatabindingObservablefieldsPojoProxyEscapeDataBindingUnboxPBoolean = android.databinding.DynamicUtil.safeUnbox(cardEnabled);
            if ((dirtyFlags & 0x400L) != 0) {
                if (cardEnabledAndroidDatabindingObservablefieldsPojoProxyEscapeDataBindingUnboxPBoolean) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        // Bit 0x2000 means cardEnabled unboxed to false; only then is discountEnabled read, as in
        // a short-circuit or.
        if ((dirtyFlags & 0x2000L) != 0) {
            discountEnabledAndroidDatabindingObservablefieldsPojoProxyEscapeDataBindingUnboxPBoolean = android.databinding.DynamicUtil.safeUnbox(discountEnabled);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            discountEnabledOrCardEnabledCreateEnabledAndroidDatabindingObservablefieldsPojoProxyEscapeDataBindingUnboxPBooleanCreateEnabledAndroidDatabindingObservablefieldsPojoProxyEscapeDataBindingUnboxPBoolean = cardEnabledAndroidDatabindingObservablefieldsPojoProxyEscapeDataBindingUnboxPBoolean || discountEnabledAndroidDatabindingObservablefieldsPojoProxyEscapeDataBindingUnboxPBoolean;
        }
        // Worked example: setNameValid(true), setDiscountValid(true), setIntegralFilled(false) and
        // setConsumeFilled(true) set 0x400, then 0x2000, so the or-result is false || true = true
        // and the combined result is true. With setNameValid(null) instead, 0x400 is never set and
        // the result is false whatever the fill flags hold.
        if ((dirtyFlags & 0x5fL) != 0) {
            // the create button is enabled only when name and discount are valid and either integral or consume is filled
            createEnabledAndroidDatabindingObservablefieldsPojoProxyEscapeDataBindingUnboxPBoolean = integralEnabledAndroidDatabindingObservablefieldsPojoProxyEscapeDataBindingUnboxPBooleanIntegralEnabled && discountEnabledOrCardEnabledCreateEnabledAndroidDatabindingObservablefieldsPojoProxyEscapeDataBindingUnboxPBooleanCreateEnabledAndroidDatabindingObservablefieldsPojoProxyEscapeDataBindingUnboxPBoolean;
            // 0x5b leaves out the activity (0x4) and view model (0x20) bits, so colors are
            // recomputed only when one of the four Booleans changes or after invalidateAll.
            if ((dirtyFlags & 0x5bL) != 0) {
                if (createEnabledAndroidDatabindingObservablefieldsPojoProxyEscapeDataBindingUnboxPBoolean) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x5bL) != 0) {
                // Enabled gives a core_btn_color background with kits_white text; disabled gives
                // core_button_unselect_color with core_hint_text_color text. Both colors are
                // resolved through createButton.
                createButtonCreateEnabledViewCoreColorCoreButtonUnselectColorCreateButtonCreateEnabledViewCoreColorCoreBtnColor = createEnabledAndroidDatabindingObservablefieldsPojoProxyEscapeDataBindingUnboxPBoolean ? getColorFromResource(createButton, R.color.core_btn_color) : getColorFromResource(createButton, R.color.core_button_unselect_color);
                createButtonCreateEnabledAndroidDatabindingViewsPojoProxyEscapeDataBindingUnboxPBooleanCreateEnabledViewKitsWhiteViewCoreColorCoreHintTextColor = createEnabledAndroidDatabindingObservablefieldsPojoProxyEscapeDataBindingUnboxPBoolean ? getColorFromResource(createButton, R.color.kits_white) : getColorFromResource(createButton, R.color.core_hint_text_color);
            }
        }
        if ((dirtyFlags & 0x5bL) != 0) {
            // The color int is wrapped as a drawable before it is applied as the background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.createButton, android.databinding.adapters.Converters.convertColorToDrawable(createButtonCreateEnabledViewCoreColorCoreButtonUnselectColorCreateButtonCreateEnabledViewCoreColorCoreBtnColor));
            this.createButton.setTextColor(createButtonCreateEnabledAndroidDatabindingViewsPojoProxyEscapeDataBindingUnboxPBooleanCreateEnabledViewKitsWhiteViewCoreColorCoreHintTextColor);
        }
        // Bit 0x40 is set only by invalidateAll, so these fixed labels, hints, colors and sizes
        // are applied on full passes and never on ordinary setter calls.
        if ((dirtyFlags & 0x40L) != 0) {
            this.accumulatedAmountItem.setBottomLine(false);
            this.accumulatedAmountItem.setEditTextEnable(true);
            this.accumulatedAmountItem.setEtInputType(true);
            this.accumulatedAmountItem.setMainText(this.accumulatedAmountItem.getResources().getString(R.string.condition_accumulated_amount));
            this.accumulatedAmountItem.setMainTextColor(getColorFromResource(accumulatedAmountItem, R.color.core_text_main_light));
            this.accumulatedAmountItem.setMainTextSize(13);
            this.accumulatedAmountItem.setRightHintText(this.accumulatedAmountItem.getResources().getString(R.string.amount_input));
            this.accumulatedAmountItem.setRightTextColor(getColorFromResource(accumulatedAmountItem, R.color.core_text_main));
            this.accumulatedAmountItem.setRightTextSize(15);
            this.coverItem.setBottomLine(true);
            this.coverItem.setColor(getColorFromResource(coverItem, R.color.init_card_color));
            this.coverItem.setMainText(this.coverItem.getResources().getString(R.string.level_card_cover));
            this.coverItem.setMainTextColor(getColorFromResource(coverItem, R.color.core_text_main_light));
            this.coverItem.setMainTextSize(13);
            this.discountItem.setBottomLine(false);
            this.discountItem.setMainText(this.discountItem.getResources().getString(R.string.have_discount));
            this.discountItem.setMainTextColor(getColorFromResource(discountItem, R.color.core_text_main_light));
            this.discountItem.setMainTextSize(13);
            this.discountItem.setRightText(this.discountItem.getResources().getString(R.string.choose_please));
            this.discountItem.setRightTextColor(getColorFromResource(discountItem, R.color.core_hint_text_color));
            this.discountItem.setRightTextSize(15);
            this.integralItem.setBottomLine(true);
            this.integralItem.setEditTextEnable(true);
            this.integralItem.setEtInputType(true);
            this.integralItem.setMainText(this.integralItem.getResources().getString(R.string.condition_accumulated_integral));
            this.integralItem.setMainTextColor(getColorFromResource(integralItem, R.color.core_text_main_light));
            this.integralItem.setMainTextSize(13);
            this.integralItem.setRightHintText(this.integralItem.getResources().getString(R.string.integral_input));
            this.integralItem.setRightTextColor(getColorFromResource(integralItem, R.color.core_text_main));
            this.integralItem.setRightTextSize(15);
            this.noticeItem.setBottomLine(false);
            this.noticeItem.setMainText(this.noticeItem.getResources().getString(R.string.notice_for_use));
            this.noticeItem.setMainTextColor(getColorFromResource(noticeItem, R.color.core_text_main_light));
            this.noticeItem.setMainTextSize(13);
            this.noticeItem.setRightText(this.noticeItem.getResources().getString(R.string.use_notice));
            this.noticeItem.setRightTextColor(getColorFromResource(noticeItem, R.color.core_text_main));
            this.noticeItem.setRightTextSize(15);
        }
        // Null listeners here clear the views' click handlers, which happens when the activity was
        // set to null.
        if ((dirtyFlags & 0x44L) != 0) {
            this.coverItem.setOnClickListener(androidDatabindingCollectionsNullviewCoverItemSetOn);
            this.discountItem.setOnClickListener(discountItemClickListener);
            this.noticeItem.setOnClickListener(noticeItemClickListener);
        }
        if ((dirtyFlags & 0x5fL) != 0) {
            // The adapter sets the listener first and then setClickable with the combined result.
            // The order matters because setOnClickListener on its own makes a view clickable
            // again. A null activity leaves the button without a listener.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.createButton, createButtonAndroidDatabindingBindingsDataBindingUtilSetListenerfromBoolean, createEnabledAndroidDatabindingObservablefieldsPojoProxyEscapeDataBindingUnboxPBoolean);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, cardInfoLevelCardTextCardInfoLevelCardText);
        }
    }

    public static CreateLevelMemberCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag matches this layout's tag; any other view, including one
        // with a null tag, raises RuntimeException before construction.
        if (!"layout/activity_creat_level_member_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreateLevelMemberCardBinding(bindingComponent, view);
    }

    /**
     * Each listener class holds one activity and forwards a click to a single method of it; this
     * one calls setCardColor for coverItem.
     */
    public static class CardColorClickListener implements android.view.View.OnClickListener {
        private LevelMemberCardCreateActivity activity;

        public CardColorClickListener withActivity(LevelMemberCardCreateActivity activity) {
            this.activity = activity;
            // Returning null for a null activity lets executeBindings pass null to the view, so no
            // listener stays attached without an activity. The null is still stored in the field.
            return (activity == null) ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // The click is reported to VdsAgent before the activity handles it.
            VdsAgent.onClick(this, view);
            this.activity.setCardColor(view);
        }
    }

    /**
     * Bound to createButton; forwards the click to createCard.
     */
    public static class CreateCardClickListener implements android.view.View.OnClickListener {
        private LevelMemberCardCreateActivity activity;

        public CreateCardClickListener withActivity(LevelMemberCardCreateActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            this.activity.createCard(view);
        }
    }

    /**
     * Forwards discountItem clicks to setDiscount.
     */
    public static class DiscountClickListener implements android.view.View.OnClickListener {
        private LevelMemberCardCreateActivity activity;

        public DiscountClickListener withActivity(LevelMemberCardCreateActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            this.activity.setDiscount(view);
        }
    }

    /**
     * Forwards noticeItem clicks to setUserNotice.
     */
    public static class UserNoticeClickListener implements android.view.View.OnClickListener {
        private LevelMemberCardCreateActivity activity;

        public UserNoticeClickListener withActivity(LevelMemberCardCreateActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            this.activity.setUserNotice(view);
        }
    }
}
