/*
 * Binds one list row for a level member card: a LevelCardViewModel and the selected and expanded
 * flags become texts, a logo, a tint colour, visibility and click handling on the row's views.
 * Setters and observable-field callbacks only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes those bits, recomputes only the values whose inputs changed and
 * pushes them to the views. Five observable fields of the item are watched through registration
 * slots 0 to 4. Three small listener classes pass clicks on to the item and are reused across
 * rebinds.
 */
package com.torderel.membercard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.membercard.adapter.MemberCardViewHolder;
import com.torderel.membercard.io.model.FetchLevelCardsResponse;
import com.torderel.membercard.viewmodel.LevelCardDetailViewModel;
import com.torderel.membercard.viewmodel.LevelCardGrantViewModel;
import com.torderel.membercard.viewmodel.LevelCardViewModel;
import com.torderel.saturn.R;

public class ItemLevelMemberCardListBinding extends ViewDataBinding {

    /**
     * Both are null because no included layouts or id-only views are mapped, so mapBindings finds
     * every view through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private Boolean selected;
    private MemberCardViewHolder presenter;
    private Boolean expanded;
    private LevelCardViewModel item;
    /**
     * The three listener instances are created lazily on the first pass that needs them and then
     * kept, so a rebind only swaps the item they point at instead of allocating new listeners.
     */
    private FirstClickListener firstClickListener;
    private SecondClickListener secondClickListener;
    private ThirdClickListener thirdClickListener;
    // bits 0x1-0x10: observable item fields, 0x20: selected, 0x80: expanded, 0x100: item, 0x200: everything
    private long mDirtyFlags = -1L;

    public final SimpleDraweeView logoImage;
    public final LinearLayout cardLayout;
    public final TextView titleText;
    public final TextView statusText;
    public final TextView clickableText;
    public final TextView nameText;
    public final TextView descText;
    public final TextView moreText;
    public final TextView brandText;

    private final LinearLayout rootLayout;
    private final ImageView statusIcon;
    private final RelativeLayout actionLayout;

    /**
     * Must run on a root inflated from the matching layout, because the view order in the bindings
     * array comes from that layout's binding tags.
     */
    public ItemLevelMemberCardListBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots and matches localFieldId 0 to 4 in onFieldChange
        // and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 5);
        // Walks the tree once and returns 12 views, indexed by their binding tag number; index 0
        // is the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.logoImage = (SimpleDraweeView) bindings[2];
        // Each mapped view's tag is cleared once it is captured, so the binding tags don't stay on
        // the views as ordinary tags.
        this.logoImage.setTag(null);
        this.cardLayout = (LinearLayout) bindings[1];
        this.cardLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusIcon = (ImageView) bindings[11];
        this.statusIcon.setTag(null);
        this.actionLayout = (RelativeLayout) bindings[9];
        this.actionLayout.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.clickableText = (TextView) bindings[8];
        this.clickableText.setTag(null);
        this.nameText = (TextView) bindings[6];
        this.nameText.setTag(null);
        this.descText = (TextView) bindings[7];
        this.descText.setTag(null);
        this.moreText = (TextView) bindings[5];
        this.moreText.setTag(null);
        this.brandText = (TextView) bindings[3];
        this.brandText.setTag(null);
        // Stores this binding on the root view so the data binding helpers can later find it from
        // the view.
        setRootTag(root);
        // Sets bit 0x200, which is part of every mask in executeBindings, so the first pass
        // computes and sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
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
            case 4:
                setPresenter((MemberCardViewHolder) variable);
                break;
            case 17:
                setExpanded((Boolean) variable);
                break;
            case 30:
                setSelected((Boolean) variable);
                break;
            case 44:
                setItem((LevelCardViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Each of these setters stores the value first, then sets its dirty bit under the lock and
     * notifies the same id that setVariable dispatches on. The view changes only on the next
     * executeBindings pass.
     */
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setPresenter(MemberCardViewHolder presenter) {
        this.presenter = presenter;
    }
    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setItem(LevelCardViewModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemVisible((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeItemExpanded((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeItemName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeItemCode((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeItemStatus((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemVisible(ObservableField<Boolean> ItemVisible, int fieldId) {
        // ObservableField reports a changed value with fieldId 0, so only that id sets the slot's
        // dirty bit. Returning true tells the base class that a rebind is needed.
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
    private boolean onChangeItemExpanded(ObservableField<Boolean> ItemExpanded, int fieldId) {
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
    private boolean onChangeItemName(ObservableField<String> ItemName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemCode(ObservableField<String> ItemCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemStatus(ObservableField<String> ItemStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int notSelected = 0;
        String itemBuildValidity = null;
        FirstClickListener grantClickListener = null;
        String itemBrandName = null;
        SpannableString itemBuildDiscount = null;
        View.OnClickListener actionClickListener = null;
        String itemStatusLabel = null;
        SecondClickListener checkClickListener = null;
        SpannableString itemBuildLevelTitle = null;
        String itemColorValue = null;
        // The bound variables are read once into locals, so the whole pass works on one consistent
        // set of values.
        Boolean selected = this.selected;
        Boolean expanded = this.expanded;
        String itemLogoUrl = null;
        LevelCardViewModel item = this.item;
        String itemStatusValueGet;
        Boolean itemCanGroundGet;
        int canGroundVisibility;
        boolean statusIsTwo;
        ObservableField<String> itemStatusValue;
        boolean statusIsOne;
        ObservableField<Boolean> itemCanGround;
        boolean canGround;

        // 0x3bf covers every input bit, so the whole block is skipped when nothing relevant
        // changed, for example after a setPresenter call, which sets no bit.
        if ((dirtyFlags & 0x3bfL) != 0) {
            // 0x301 means item.canGround changed, the item was replaced, or everything is invalid.
            if ((dirtyFlags & 0x301L) != 0) {
                if (item != null) {
                    // read item.canGround
                    itemCanGround = item.canGround;
                } else {
                    itemCanGround = null;
                }
                // Registering on each pass moves the listener to the new item's field when the
                // item is replaced; passing null drops the old registration.
                updateRegistration(0, itemCanGround);
                if (itemCanGround != null) {
                    // read item.canGround.get()
                    itemCanGroundGet = itemCanGround.get();
                } else {
                    itemCanGroundGet = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing item or field reads as
                // "cannot ground".
                canGround = DynamicUtil.safeUnbox(itemCanGroundGet);
                if ((dirtyFlags & 0x301L) != 0) {
                    if (canGround) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                canGroundVisibility = canGround ? View.VISIBLE : View.GONE;
            } else {
                canGround = false;
                canGroundVisibility = 0;
                itemCanGroundGet = null;
                itemCanGround = null;
            }
            // 0x300 means only the item itself or a full rebind. These values are plain method
            // results and plain fields, not observables, so a change inside them is not picked up
            // until the item is set again.
            if ((dirtyFlags & 0x300L) != 0) {
                FetchLevelCardsResponse levelCardResponse;
                if (item != null) {
                    // read item.buildValidity()
                    itemBuildValidity = item.buildValidity();
                    // read item.buildDiscount()
                    itemBuildDiscount = item.buildDiscount();
                    // read item.levelCardResponse
                    levelCardResponse = item.levelCardResponse;
                    if (secondClickListener == null) {
                        secondClickListener = new SecondClickListener();
                    }
                    // setItem returns null for a null item, so the clickable text gets a null
                    // listener rather than one that would call into nothing.
                    checkClickListener = secondClickListener.setItem(item);
                    // read item.buildLevelTitle()
                    itemBuildLevelTitle = item.buildLevelTitle();
                } else {
                    levelCardResponse = null;
                }
                if (levelCardResponse != null) {
                    // read item.levelCardResponse.brandName
                    itemBrandName = levelCardResponse.brandName;
                    // read item.levelCardResponse.logoUrl
                    itemLogoUrl = levelCardResponse.logoUrl;
                }
            }
            // 0x393 covers the inputs of the card's click state. The card listener is prepared
            // here, and again later when status is not "1", because both the card and the action
            // area may use it.
            if ((dirtyFlags & 0x393L) != 0 && item != null) {
                if (firstClickListener == null) {
                    firstClickListener = new FirstClickListener();
                }
                grantClickListener = firstClickListener.setItem(item);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<String> itemStatusLabelField;
                if (item != null) {
                    // read item.statusLabel
                    itemStatusLabelField = item.statusLabel;
                } else {
                    itemStatusLabelField = null;
                }
                // Slot 2 must be re-registered even when the item is null, so that a replaced item
                // stops reporting label changes.
                updateRegistration(2, itemStatusLabelField);
                if (itemStatusLabelField != null) {
                    // read item.statusLabel.get()
                    itemStatusLabel = itemStatusLabelField.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<String> itemColorValueField;
                if (item != null) {
                    // read item.colorValue
                    itemColorValueField = item.colorValue;
                } else {
                    itemColorValueField = null;
                }
                updateRegistration(3, itemColorValueField);
                if (itemColorValueField != null) {
                    // read item.colorValue.get()
                    itemColorValue = itemColorValueField.get();
                }
            }
            // 0x3b3 covers statusValue, grounded, canGround, selected, expanded, item and full
            // rebind, which are all the inputs of the action highlight and the status icon.
            if ((dirtyFlags & 0x3b3L) != 0) {
                if (item != null) {
                    // read item.statusValue
                    itemStatusValue = item.statusValue;
                } else {
                    itemStatusValue = null;
                }
                updateRegistration(4, itemStatusValue);
                if (itemStatusValue != null) {
                    // read item.statusValue.get()
                    itemStatusValueGet = itemStatusValue.get();
                } else {
                    itemStatusValueGet = null;
                }
                if ((dirtyFlags & 0x3b2L) != 0) {
                    // TextUtils.equals accepts null, so a missing status is simply neither "1" nor
                    // "2".
                    statusIsOne = TextUtils.equals("1", itemStatusValueGet);
                    if ((dirtyFlags & 0x3b2L) != 0) {
                        if (statusIsOne) {
                            dirtyFlags |= 0x20000000L;
                        } else {
                            dirtyFlags |= 0x10000000L;
                        }
                    }
                } else {
                    statusIsOne = false;
                }
                // Bit 0x20000 is set only when status is "2", and it decides whether expanded is
                // read at all in the step below.
                statusIsTwo = TextUtils.equals("2", itemStatusValueGet);
                if ((dirtyFlags & 0x3b3L) != 0) {
                    if (statusIsTwo) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                itemStatusValueGet = null;
                statusIsTwo = false;
                itemStatusValue = null;
                statusIsOne = false;
            }
        } else {
            itemStatusValueGet = null;
            itemStatusValue = null;
            itemCanGroundGet = null;
            canGround = false;
            statusIsTwo = false;
            statusIsOne = false;
            canGroundVisibility = 0;
            itemCanGround = null;
        }

        boolean notExpanded;
        // Example: status "2" with expanded null gives notExpanded true, because safeUnbox turns
        // null into false.
        if ((dirtyFlags & 0x20000L) != 0) {
            // read !expanded
            notExpanded = !DynamicUtil.safeUnbox(expanded);
        } else {
            notExpanded = false;
        }

        // status "2" while not expanded
        boolean statusTwoNotExpanded;
        if ((dirtyFlags & 0x3b3L) != 0) {
            // This is simply statusIsTwo && notExpanded. With status "1", statusTwoNotExpanded
            // stays false whatever expanded holds.
            statusTwoNotExpanded = DynamicUtil.safeUnbox(Boolean.valueOf(statusIsTwo ? notExpanded : false));
            // Bit 0x400 (status "2" is not collapsed) is the only path on which selected is read;
            // bit 0x400000 is the only path, besides 0x40000 below, on which grounded is read.
            if ((dirtyFlags & 0x3b2L) != 0) {
                if (statusTwoNotExpanded) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x393L) != 0) {
                if (statusTwoNotExpanded) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        } else {
            statusTwoNotExpanded = false;
        }

        // Selected only matters when statusTwoNotExpanded is false. Bit 0x8000000 then means "not
        // selected", which is the only case where status "1" can highlight the action.
        if ((dirtyFlags & 0x400L) != 0) {
            // read !selected
            if (!DynamicUtil.safeUnbox(selected)) {
                notSelected = 1;
            } else {
                notSelected = 0;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (notSelected != 0) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        }

        Boolean itemGroundedGet;
        ObservableField<Boolean> itemGrounded;
        boolean grounded;
        // grounded is read here when the status-2 collapsed case is absent for the card state. The
        // same slot 1 is registered again below when the action is not highlighted, and the field
        // is fetched again if it was not read here.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (item != null) {
                // read item.grounded
                itemGrounded = item.grounded;
            } else {
                itemGrounded = null;
            }
            updateRegistration(1, itemGrounded);
            if (itemGrounded != null) {
                // read item.grounded.get()
                itemGroundedGet = itemGrounded.get();
            } else {
                itemGroundedGet = null;
            }
            grounded = DynamicUtil.safeUnbox(itemGroundedGet);
            if ((dirtyFlags & 0x440000L) != 0) {
                if (grounded) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            itemGroundedGet = null;
            itemGrounded = null;
            grounded = false;
        }

        // Reads statusValue again for the not-selected case. The current field value is preferred,
        // and the value read earlier is used only when the field itself is null.
        if ((dirtyFlags & 0x8000000L) != 0) {
            if (item != null) {
                // read item.statusValue
                itemStatusValue = item.statusValue;
            }
            updateRegistration(4, itemStatusValue);
            statusIsOne = TextUtils.equals("1", itemStatusValue != null ? itemStatusValue.get() : itemStatusValueGet);
            if ((dirtyFlags & 0x3b2L) != 0) {
                if (statusIsOne) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        }

        // highlighted when not selected with status "1", or status "2" while not expanded
        boolean highlightAction;
        // Example: status "1" with selected false gives notSelected 1 and highlightAction true.
        // With selected true, highlightAction stays false unless the status-2 collapsed case
        // applies.
        if ((dirtyFlags & 0x400L) != 0) {
            if (notSelected != 0) {
                highlightAction = statusIsOne;
            } else {
                highlightAction = false;
            }
        } else {
            highlightAction = false;
        }
        // highlightAction ends up as (status "2" and not expanded) or (status "1" and not
        // selected). Bit 0x40000 marks it false, and only then can grounded still turn the
        // highlight on.
        if ((dirtyFlags & 0x3b2L) != 0) {
            if (statusTwoNotExpanded) {
                highlightAction = true;
            }
            if ((dirtyFlags & 0x3b2L) != 0) {
                if (highlightAction) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        } else {
            highlightAction = false;
        }

        if ((dirtyFlags & 0x40000L) != 0) {
            if (item != null) {
                // read item.grounded
                itemGrounded = item.grounded;
            }
            updateRegistration(1, itemGrounded);
            grounded = DynamicUtil.safeUnbox(itemGrounded != null ? itemGrounded.get() : itemGroundedGet);
            if ((dirtyFlags & 0x440000L) != 0) {
                if (grounded) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        // Bit 0x10000000 means status is not "1", so the action area will use the card's grant
        // listener.
        if ((dirtyFlags & 0x10000000L) != 0 && item != null) {
            if (firstClickListener == null) {
                firstClickListener = new FirstClickListener();
            }
            grantClickListener = firstClickListener.setItem(item);
        }
        View.OnClickListener groundClickListener;
        // Bit 0x20000000 means status is "1". Only then is a ground listener built; otherwise it
        // stays null.
        if ((dirtyFlags & 0x20000000L) != 0 && item != null) {
            if (thirdClickListener == null) {
                thirdClickListener = new ThirdClickListener();
            }
            groundClickListener = thirdClickListener.setItem(item);
        } else {
            groundClickListener = null;
        }
        if ((dirtyFlags & 0x3b2L) != 0) {
            // Status "1" sends action clicks to groundLevelCard, and any other status sends them
            // to onGrantClicked.
            actionClickListener = !statusIsOne ? grantClickListener : groundClickListener;
        }

        // When grounded is true (bit 0x2000), expanded is read directly, because notExpanded was
        // only computed for status "2".
        boolean groundedNotExpandedValue = (dirtyFlags & 0x2000L) != 0 ? !DynamicUtil.safeUnbox(expanded) : notExpanded;
        boolean groundedNotExpanded;
        if ((dirtyFlags & 0x440000L) != 0) {
            // groundedNotExpanded is grounded && !expanded. Example: grounded true and expanded
            // false give true, so the action is highlighted below even when status is "1" and the
            // row is selected.
            groundedNotExpanded = !grounded ? false : groundedNotExpandedValue;
        } else {
            groundedNotExpanded = false;
        }

        int titleTextColor;
        boolean actionClickable;
        // actionHighlighted is highlightAction or groundedNotExpanded. A highlighted action area
        // gets the light title colour and is made not clickable, so its listener stays attached
        // but cannot fire.
        if ((dirtyFlags & 0x3b2L) != 0) {
            boolean actionHighlighted;
            if (highlightAction) {
                actionHighlighted = true;
            } else {
                actionHighlighted = groundedNotExpanded;
            }
            if ((dirtyFlags & 0x3b2L) != 0) {
                if (actionHighlighted) {
                    dirtyFlags = dirtyFlags | 0x200000L | 0x800000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100000L | 0x400000000L;
                }
            }
            actionClickable = !actionHighlighted;
            // Colours are resolved from the title view's own context, so they follow that view's
            // resources.
            titleTextColor = actionHighlighted ? getColorFromResource(titleText, R.color.core_text_main_light)
                    : getColorFromResource(titleText, R.color.core_text_main);
        } else {
            titleTextColor = 0;
            actionClickable = false;
        }

        int statusIconVisibility;
        if ((dirtyFlags & 0x393L) != 0) {
            // The status-2 collapsed case is folded in here. The status icon therefore shows for
            // (status "2" and collapsed) or (grounded and collapsed), which never includes an
            // expanded row.
            if (statusTwoNotExpanded) {
                groundedNotExpanded = true;
            }
            if ((dirtyFlags & 0x392L) != 0) {
                if (groundedNotExpanded) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x393L) != 0) {
                if (groundedNotExpanded) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x392L) != 0) {
                statusIconVisibility = groundedNotExpanded ? View.VISIBLE : View.GONE;
            } else {
                statusIconVisibility = 0;
            }
        } else {
            groundedNotExpanded = false;
            statusIconVisibility = 0;
        }

        // Bit 0x40000000 means neither case above holds, which is the only time canGround still
        // decides whether the card can be clicked.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (item != null) {
                // read item.canGround
                itemCanGround = item.canGround;
            }
            updateRegistration(0, itemCanGround);
            canGround = DynamicUtil.safeUnbox(itemCanGround != null ? itemCanGround.get() : itemCanGroundGet);
            if ((dirtyFlags & 0x301L) != 0) {
                if (canGround) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        }

        boolean cardClickable;
        if ((dirtyFlags & 0x393L) != 0) {
            // Card clickability is !(canGround or the collapsed cases). Example: canGround false,
            // status "1" and expanded true give a clickable card; canGround true gives a card that
            // does not take clicks.
            if (groundedNotExpanded) {
                canGround = true;
            }
            if ((dirtyFlags & 0x393L) != 0) {
                if (canGround) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            cardClickable = !canGround;
        } else {
            cardClickable = false;
        }

        // The view updates are applied in groups, each under the mask of the inputs it depends on,
        // so an unrelated field change doesn't reset, say, the logo.
        if ((dirtyFlags & 0x300L) != 0) {
            // loadImage receives the logo view and URL directly; a null URL comes through when the
            // item or its levelCardResponse is null.
            LevelCardGrantViewModel.loadImage(this.logoImage, itemLogoUrl);
            this.clickableText.setOnClickListener(checkClickListener);
            TextViewBindingAdapter.setText(this.nameText, itemBuildValidity);
            TextViewBindingAdapter.setText(this.descText, itemBuildDiscount);
            TextViewBindingAdapter.setText(this.moreText, itemBuildLevelTitle);
            TextViewBindingAdapter.setText(this.brandText, itemBrandName);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // The card's tint follows the observable colorValue, so it updates without the item
            // being set again.
            LevelCardDetailViewModel.setTintColor(this.cardLayout, itemColorValue);
        }
        if ((dirtyFlags & 0x393L) != 0) {
            // ViewBindingAdapter.setOnClick attaches the listener and then sets clickable from the
            // flag. The card keeps grantClickListener but stops taking clicks when cardClickable
            // is false.
            ViewBindingAdapter.setOnClick(this.cardLayout, grantClickListener, cardClickable);
        }
        if ((dirtyFlags & 0x392L) != 0) {
            this.statusIcon.setVisibility(statusIconVisibility);
        }
        if ((dirtyFlags & 0x3b2L) != 0) {
            // The action area listener and the title colour come from the same highlight decision
            // and are always updated together.
            ViewBindingAdapter.setOnClick(this.actionLayout, actionClickListener, actionClickable);
            this.titleText.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemStatusLabel);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // statusText follows canGround alone: VISIBLE when it is true, GONE when it is false
            // or missing.
            this.statusText.setVisibility(canGroundVisibility);
        }
    }

    public static ItemLevelMemberCardListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout's binding tag; any other view, including one with no tag,
        // causes a RuntimeException instead of a wrongly mapped binding.
        if (!"layout/item_level_member_card_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLevelMemberCardListBinding(bindingComponent, view);
    }

    /**
     * The three listener classes differ only in which item method onClick calls. setItem returns
     * null for a null item, so a view is never given a listener without an item.
     */
    public static class ThirdClickListener implements View.OnClickListener {
        private LevelCardViewModel item;

        public ThirdClickListener setItem(LevelCardViewModel item) {
            this.item = item;
            return (item == null) ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            // The VdsAgent hook sees the click first, then the call goes to the item that was last
            // set, which is the item of the most recent rebind.
            VdsAgent.onClick(this, v);
            item.groundLevelCard(v);
        }
    }
    /**
     * Used only by clickableText, and it opens the check page for the bound item.
     */
    public static class SecondClickListener implements View.OnClickListener {
        private LevelCardViewModel item;

        public SecondClickListener setItem(LevelCardViewModel item) {
            this.item = item;
            return (item == null) ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            item.openCheckPage(v);
        }
    }
    /**
     * Shared by the card layout and by the action area when status is not "1". It calls
     * onGrantClicked on the bound item.
     */
    public static class FirstClickListener implements View.OnClickListener {
        private LevelCardViewModel item;

        public FirstClickListener setItem(LevelCardViewModel item) {
            this.item = item;
            return (item == null) ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            item.onGrantClicked(v);
        }
    }
}
