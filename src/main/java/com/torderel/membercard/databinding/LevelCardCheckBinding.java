/*
 * Binds the level-card check screen's views to a LevelMemberCardCheckActivity and a
 * LevelCardDetailViewModel. setActivity, setViewModel and change notices from three observable
 * fields on the activity each set a bit in mDirtyFlags and ask for a rebind. executeBindings then
 * snapshots those bits and recomputes only the values whose inputs changed. It sets button
 * colours, texts, visibilities and click listeners, the logo, the tint and the status visibility.
 * Five small listener classes forward clicks to methods on the current activity and are cached and
 * reused across passes.
 */
package com.torderel.membercard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.membercard.LevelMemberCardCheckActivity;
import com.torderel.membercard.io.model.LevelCardDetailResponse;
import com.torderel.membercard.viewmodel.LevelCardDetailViewModel;
import com.torderel.membercard.viewmodel.LevelCardGrantViewModel;
import com.torderel.saturn.R;

/**
 * Bits 0x1, 0x2 and 0x4 of mDirtyFlags mark changes of the three observed fields
 * (activity.colorField, statusField, brandAdminFlag), 0x8 a new activity, 0x10 a new view model
 * and 0x20 a full invalidation; every higher bit is set only inside executeBindings to record
 * which side of a condition was taken, so later blocks compute just the values that side needs.
 */
public class LevelCardCheckBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps R.id.tv_title to binding slot 14, the only view that mapBindings finds by id instead of
     * by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 14);
    }

    public final Button deleteButton;

    public final SimpleDraweeView logoImage;

    public final ImageView backImage;

    public final ImageView editImage;

    public final LinearLayout containerLayout;

    public final RelativeLayout rootLayout;

    public final TextView statusText;

    public final TextView nameText;

    public final TextView summaryText;

    public final TextView validityText;

    public final TextView pointsText;

    public final TextView descriptionText;

    public final TextView brandNameText;

    public final android.widget.TextView titleText;

    /**
     * Supplies the three observed fields, the date text and the targets of every click listener;
     * replaced through setActivity or setVariable id 2.
     */
    private LevelMemberCardCheckActivity activity;

    public final Button saleOutButton;

    /**
     * Supplies the card detail response and the built texts; replaced through setViewModel or
     * setVariable id 44.
     */
    private LevelCardDetailViewModel viewModel;

    /**
     * Listener objects are created once on first need and then only re-pointed at the current
     * activity in later passes.
     */
    private LevelCardCheckBinding.GroundingClickListener groundingListener;

    private LevelCardCheckBinding.DeleteClickListener deleteListener;

    private LevelCardCheckBinding.EditClickListener editListener;

    private LevelCardCheckBinding.BackClickListener backListener;

    private SaleOutClickListener saleOutListener;

    // bit set of bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public LevelCardCheckBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots (0, 1, 2) that executeBindings fills through
        // updateRegistration.
        super(bindingComponent, root, 3);

        // Collects the 15 views into an array indexed by binding slot; each tagged view then has
        // its tag cleared, which titleText skips because it was found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, INCLUDES, sViewsWithIds);

        this.deleteButton = (Button) bindings[12];
        this.deleteButton.setTag(null);

        this.saleOutButton = (Button) bindings[13];
        this.saleOutButton.setTag(null);

        this.logoImage = (SimpleDraweeView) bindings[4];
        this.logoImage.setTag(null);

        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);

        this.editImage = (ImageView) bindings[2];
        this.editImage.setTag(null);

        this.containerLayout = (LinearLayout) bindings[3];
        this.containerLayout.setTag(null);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);

        this.nameText = (TextView) bindings[10];
        this.nameText.setTag(null);

        this.summaryText = (TextView) bindings[8];
        this.summaryText.setTag(null);

        this.validityText = (TextView) bindings[9];
        this.validityText.setTag(null);

        this.pointsText = (TextView) bindings[7];
        this.pointsText.setTag(null);

        this.descriptionText = (TextView) bindings[11];
        this.descriptionText.setTag(null);

        this.brandNameText = (TextView) bindings[5];
        this.brandNameText.setTag(null);

        this.titleText = (android.widget.TextView) bindings[14];

        setRootTag(root);
        // Schedules the first full evaluation, so views are filled even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 alone is enough because every mask tested in
            // executeBindings includes 0x20, so the next pass refreshes every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, base or derived, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 2 or 44, so the caller can tell the variable does
        // not belong to this layout.
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                setActivity((LevelMemberCardCheckActivity) variable);
                break;
            case 44:
                setViewModel((LevelCardDetailViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(LevelMemberCardCheckActivity activity) {
        this.activity = activity;
        // The flag is set under the same lock that executeBindings uses to take its snapshot, so a
        // change made during a pass is kept for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(LevelCardDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 was registered to activity.colorField, slot 1 to statusField and slot 2 to
        // brandAdminFlag by updateRegistration in executeBindings; an unknown slot returns false
        // and triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onStatusChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onOnSaleChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Handles slot 0, which executeBindings registers as activity.colorField, so a value change
     * sets 0x1 and the container tint is reapplied; any fieldId other than 0 is ignored.
     */
    private boolean onNameChanged(ObservableField<String> nameField, int fieldId) {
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
     * A change of activity.statusField sets 0x2, which reaches the status text visibility and the
     * choice of sale-out listener.
     */
    private boolean onStatusChanged(ObservableField<String> statusField, int fieldId) {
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

    /**
     * Handles slot 2, which is activity.brandAdminFlag, so a change sets 0x4 and the edit icon and
     * both button visibilities are recomputed.
     */
    private boolean onOnSaleChanged(ObservableField<Boolean> onSaleField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
            // The flags are taken and cleared atomically, so a notice that arrives while this pass
            // runs sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String onSoldOutText = null;
        String colorFieldValue = null;
        String brandName = null;
        SpannableString discount = null;
        int saleOutBackgroundColor = 0;
        DeleteClickListener deleteClick = null;
        int saleOutTextColor = 0;
        View.OnClickListener saleOutButtonListener = null;
        LevelMemberCardCheckActivity activity = this.activity;
        int deleteButtonVisibility = 0;
        LevelCardDetailViewModel viewModel = this.viewModel;
        String dateInfo;
        int statusTextVisibility;
        EditClickListener editClick;
        boolean statusIsOne;
        boolean brandAdmin;
        BackClickListener backClick;
        int editImageVisibility;
        // For example, after setViewModel alone only 0x10 is set: masks 0x30, 0x38, 0x3a and 0x3c
        // match while 0x28, 0x29 and 0x2a do not, so the back and edit listeners, date text, tint
        // and status visibility are left as they were.
        if ((dirtyFlags & 0x3fL) != 0) {
            // With a null activity, every listener stays null, so the back and edit icons get no
            // click handler.
            if ((dirtyFlags & 0x28L) != 0 && activity != null) {
                editListener = (editListener == null) ? new EditClickListener() : editListener;
                editClick = editListener.setActivity(activity);
                backListener = (backListener == null) ? new BackClickListener() : backListener;
                backClick = backListener.setActivity(activity);
                dateInfo = activity.getDateInfo();
            } else {
                editClick = null;
                backClick = null;
                dateInfo = null;
            }
            // When this condition fails, deleteClick keeps its initial null.
            if ((dirtyFlags & 0x38L) != 0 && activity != null) {
                deleteListener = (deleteListener == null) ? new LevelCardCheckBinding.DeleteClickListener() : deleteListener;
                deleteClick = deleteListener.setActivity(activity);
            }
            if ((dirtyFlags & 0x29L) != 0) {
                ObservableField<String> colorField;
                if (activity != null) {
                    colorField = activity.colorField;
                } else {
                    colorField = null;
                }
                // Re-subscribes slot 0 to whatever field the current activity holds, dropping the
                // previous subscription; a null activity leaves the slot unsubscribed.
                updateRegistration(0, colorField);
                if (colorField != null) {
                    colorFieldValue = colorField.get();
                }
            }
            if ((dirtyFlags & 0x3aL) != 0) {
                ObservableField<String> statusField;
                if (activity != null) {
                    statusField = activity.statusField;
                } else {
                    statusField = null;
                }
                updateRegistration(1, statusField);
                // TextUtils.equals accepts null, so a missing field or a null value counts as not
                // equal to "1".
                statusIsOne = TextUtils.equals("1", statusField != null ? statusField.get() : null);
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (statusIsOne) {
                        // 0x80000 or 0x40000 records the status branch for the visibility;
                        // 0x800000 or 0x400000 below decides whether the grounding or the sale-out
                        // listener is built later.
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x3aL) != 0) {
                    if (statusIsOne) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                    statusTextVisibility = statusIsOne ? View.VISIBLE : View.GONE;
                } else {
                    statusTextVisibility = 0;
                }
            } else {
                statusTextVisibility = 0;
                statusIsOne = false;
            }
            if ((dirtyFlags & 0x3cL) != 0) {
                ObservableField<Boolean> brandAdminFlagField;
                if (activity != null) {
                    brandAdminFlagField = activity.brandAdminFlag;
                } else {
                    brandAdminFlagField = null;
                }
                updateRegistration(2, brandAdminFlagField);
                // safeUnbox turns a null Boolean into false, so a missing flag hides every
                // admin-only control.
                brandAdmin = DynamicUtil.safeUnbox(brandAdminFlagField != null ? brandAdminFlagField.get() : null);
                if ((dirtyFlags & 0x3cL) != 0) {
                    if (brandAdmin) {
                        // A true flag sets 0x800 and 0x200000000 so the block below re-reads
                        // onDelete and onSoldOut even when only this flag changed, because the
                        // delete and sale-out visibilities need them and the view-model block may
                        // have been skipped.
                        dirtyFlags |= 0x800L | 0x200000000L;
                    } else {
                        dirtyFlags |= 0x400L | 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x2cL) != 0) {
                    if (brandAdmin) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x2cL) != 0) {
                    editImageVisibility = brandAdmin ? View.VISIBLE : View.GONE;
                } else {
                    editImageVisibility = 0;
                }
            } else {
                brandAdmin = false;
                editImageVisibility = 0;
            }
        } else {
            brandAdmin = false;
            editClick = null;
            statusTextVisibility = 0;
            editImageVisibility = 0;
            statusIsOne = false;
            colorFieldValue = null;
            dateInfo = null;
            deleteClick = null;
            backClick = null;
        }
        String conditionText;
        boolean deleteClickable;
        boolean isOnDelete;
        SpannableString levelTitlePoints;
        Integer onDelete;
        Integer onSoldOut;
        String description;
        String logoUrl;
        int onSoldOutValue;
        boolean isOnSoldOut;
        LevelCardDetailResponse levelCardDetailResponse;
        // Skipped when only colorField or brandAdminFlag changed; then the on-sale and on-delete
        // values stay at their defaults unless the brandAdmin branch reloads them.
        if ((dirtyFlags & 0x3aL) != 0) {
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // Texts and the logo are rebuilt only when the view model changed or everything is
                // invalidated (0x30); a statusField or activity change alone reuses the values
                // already on screen.
                conditionText = viewModel.buildConditionText();
                discount = viewModel.buildDiscount();
                levelTitlePoints = viewModel.buildLevelTitle();
            } else {
                levelTitlePoints = null;
                conditionText = null;
            }
            if (viewModel != null) {
                levelCardDetailResponse = viewModel.levelCardDetailResponse;
            } else {
                levelCardDetailResponse = null;
            }
            if (levelCardDetailResponse != null) {
                onSoldOut = levelCardDetailResponse.onSoldOut;
            } else {
                onSoldOut = null;
            }
            // A null response or null onSoldOut unboxes to 0, so missing data is treated as not
            // sold out.
            onSoldOutValue = DynamicUtil.safeUnbox(onSoldOut);
            isOnSoldOut = onSoldOutValue == 1;
            if ((dirtyFlags & 0x30L) != 0) {
                if (isOnSoldOut) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x20000003aL) != 0) {
                if (isOnSoldOut) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                // The first label is used only when onSoldOut is exactly 1; any other value,
                // including a missing one, gives the second.
                onSoldOutText = isOnSoldOut ? "下架" : "上架";
            } else {
                onSoldOutText = null;
            }
            if ((dirtyFlags & 0x30L) != 0 && levelCardDetailResponse != null) {
                brandName = levelCardDetailResponse.brandName;
                logoUrl = levelCardDetailResponse.logoUrl;
                description = levelCardDetailResponse.description;
            } else {
                description = null;
                logoUrl = null;
                brandName = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (levelCardDetailResponse != null) {
                    onDelete = levelCardDetailResponse.onDelete;
                } else {
                    onDelete = null;
                }
                // Only a value of exactly 1 enables deletion; null unboxes to 0.
                isOnDelete = DynamicUtil.safeUnbox(onDelete) == 1;
                if ((dirtyFlags & 0x38L) != 0) {
                    if (isOnDelete) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    if (isOnDelete) {
                        // When deletion is enabled, 0x20000000 and 0x8000000000 make the colour
                        // blocks below check whether the card is also neither sold out nor
                        // grounded.
                        dirtyFlags |= 0x20000000L | 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x10000000L | 0x4000000000L;
                    }
                }
                deleteClickable = isOnDelete;
            } else {
                onDelete = null;
                deleteClickable = false;
                isOnDelete = false;
            }
        } else {
            onSoldOutValue = 0;
            onSoldOut = null;
            description = null;
            levelCardDetailResponse = null;
            deleteClickable = false;
            isOnDelete = false;
            conditionText = null;
            levelTitlePoints = null;
            logoUrl = null;
            onDelete = null;
            isOnSoldOut = false;
            discount = null;
        }
        SaleOutClickListener saleOutClick;
        // At most one of the sale-out and grounding listeners is built per pass, matching the
        // statusIsOne branch recorded earlier.
        if ((dirtyFlags & 0x400000L) != 0 && activity != null) {
            saleOutListener = (saleOutListener == null) ? new SaleOutClickListener() : saleOutListener;
            saleOutClick = saleOutListener.setActivity(activity);
        } else {
            saleOutClick = null;
        }
        GroundingClickListener groundingClick;
        if ((dirtyFlags & 0x800000L) != 0 && activity != null) {
            groundingListener = (groundingListener == null) ? new GroundingClickListener() : groundingListener;
            groundingClick = groundingListener.setActivity(activity);
        } else {
            groundingClick = null;
        }
        // Example: brandAdminFlag becomes true with no other change, so dirtyFlags is 0x4 plus
        // 0x800 and 0x200000000; the 0x3a block is skipped, and here onSoldOut and onDelete are
        // read straight from the view model's response so the visibilities at the 0x3c blocks are
        // right.
        if ((dirtyFlags & 0x200000800L) != 0) {
            if (viewModel != null) {
                levelCardDetailResponse = viewModel.levelCardDetailResponse;
            }
            if ((dirtyFlags & 0x200000000L) != 0) {
                // Falls back to the value read earlier only when the response is null.
                onSoldOutValue = DynamicUtil.safeUnbox(levelCardDetailResponse != null ? levelCardDetailResponse.onSoldOut : onSoldOut);
                isOnSoldOut = onSoldOutValue == 1;
                if ((dirtyFlags & 0x30L) != 0) {
                    if (isOnSoldOut) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x20000003aL) != 0) {
                    if (isOnSoldOut) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            }
            if ((dirtyFlags & 0x800L) != 0) {
                isOnDelete = DynamicUtil.safeUnbox(levelCardDetailResponse != null ? levelCardDetailResponse.onDelete : onDelete) == 1;
                if ((dirtyFlags & 0x38L) != 0) {
                    if (isOnDelete) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    if (isOnDelete) {
                        dirtyFlags |= 0x20000000L | 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x10000000L | 0x4000000000L;
                    }
                }
            }
        }
        // The delete button shows only when the user is brand admin and onDelete is 1; otherwise
        // it is GONE.
        if ((dirtyFlags & 0x3cL) != 0) {
            boolean deleteButtonShown;
            if (brandAdmin) {
                deleteButtonShown = isOnDelete;
            } else {
                deleteButtonShown = false;
            }
            if ((dirtyFlags & 0x3cL) != 0) {
                if (deleteButtonShown) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            deleteButtonVisibility = deleteButtonShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            // When the status is "1", the sale-out button calls grounding on the activity;
            // otherwise it calls saleOut.
            saleOutButtonListener = statusIsOne ? groundingClick : saleOutClick;
        }
        boolean isOnSoldOutZero;
        // Reached only when deletion is enabled; the sold-out test here feeds the delete button
        // colours.
        if ((dirtyFlags & 0x8020000000L) != 0) {
            isOnSoldOutZero = onSoldOutValue == 0;
            if ((dirtyFlags & 0x8020000000L) != 0) {
                if (isOnSoldOutZero) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        } else {
            isOnSoldOutZero = false;
        }
        boolean saleOutActive;
        Integer onGrounding;
        // onGrounding is read only when the card is not sold out (0x10000), since being sold out
        // already makes the button active.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (viewModel != null) {
                levelCardDetailResponse = viewModel.levelCardDetailResponse;
            }
            if (levelCardDetailResponse != null) {
                onGrounding = levelCardDetailResponse.onGrounding;
            } else {
                onGrounding = null;
            }
            saleOutActive = DynamicUtil.safeUnbox(onGrounding) == 1;
        } else {
            onGrounding = null;
            saleOutActive = false;
        }
        // saleOutActive ends up true when onSoldOut is 1 or onGrounding is 1; with both 0 or
        // missing the button gets the unselected colours and is not clickable.
        if ((dirtyFlags & 0x20000003aL) != 0) {
            if (isOnSoldOut) {
                saleOutActive = true;
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (saleOutActive) {
                    dirtyFlags |= 0x2000L | 0x200000L;
                } else {
                    dirtyFlags |= 0x1000L | 0x100000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                saleOutBackgroundColor = saleOutActive ? getColorFromResource(saleOutButton, R.color.core_origin)
                        : getColorFromResource(saleOutButton, R.color.core_button_unselect_color);
                saleOutTextColor = saleOutActive ? getColorFromResource(saleOutButton, R.color.kits_white)
                        : getColorFromResource(saleOutButton, R.color.core_hint_text_color);
            } else {
                saleOutTextColor = 0;
                saleOutBackgroundColor = 0;
            }
        } else {
            saleOutActive = false;
        }
        int saleOutButtonVisibility;
        // The sale-out button shows only for a brand admin with saleOutActive true.
        if ((dirtyFlags & 0x3cL) != 0) {
            boolean saleOutButtonShown;
            if (brandAdmin) {
                saleOutButtonShown = saleOutActive;
            } else {
                saleOutButtonShown = false;
            }
            if ((dirtyFlags & 0x3cL) != 0) {
                if (saleOutButtonShown) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            saleOutButtonVisibility = saleOutButtonShown ? View.VISIBLE : View.GONE;
        } else {
            saleOutButtonVisibility = 0;
        }
        boolean isOnGroundingZero;
        // Only when onSoldOut is 0 does onGrounding matter for the delete colours, so it is read
        // only then.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (viewModel != null) {
                levelCardDetailResponse = viewModel.levelCardDetailResponse;
            }
            isOnGroundingZero = DynamicUtil.safeUnbox(levelCardDetailResponse != null ? levelCardDetailResponse.onGrounding : onGrounding) == 0;
        } else {
            isOnGroundingZero = false;
        }
        int deleteTextColor;
        int deleteBackgroundColor;
        // Example: onDelete 1, onSoldOut 0 and onGrounding 0 give white text on core_origin;
        // onDelete 1 with onSoldOut 1 forces isOnGroundingZero false, giving core_btn_color text
        // on white.
        if ((dirtyFlags & 0x8020000000L) != 0) {
            if (!isOnSoldOutZero) {
                isOnGroundingZero = false;
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                if (isOnGroundingZero) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x8000000000L) != 0) {
                if (isOnGroundingZero) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            deleteTextColor = (dirtyFlags & 0x20000000L) != 0
                    ? isOnGroundingZero ? getColorFromResource(deleteButton, R.color.kits_white)
                    : getColorFromResource(deleteButton, R.color.core_btn_color) : 0;
            deleteBackgroundColor = (dirtyFlags & 0x8000000000L) != 0
                    ? isOnGroundingZero ? getColorFromResource(deleteButton, R.color.core_origin)
                    : getColorFromResource(deleteButton, R.color.kits_white) : 0;
        } else {
            deleteBackgroundColor = 0;
            deleteTextColor = 0;
        }
        // When onDelete is not 1, the delete button always gets hint-coloured text on the
        // unselected background, whatever was chosen above.
        if ((dirtyFlags & 0x30L) != 0) {
            if (!isOnDelete) {
                deleteTextColor = getColorFromResource(deleteButton, R.color.core_hint_text_color);
            }
            if (!isOnDelete) {
                deleteBackgroundColor = getColorFromResource(deleteButton, R.color.core_button_unselect_color);
            }
        } else {
            deleteBackgroundColor = 0;
            deleteTextColor = 0;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Colours, texts and the logo are pushed only on a view-model change or full
            // invalidation, the same 0x30 condition that computed them.
            ViewBindingAdapter.setBackground(this.deleteButton, Converters.convertColorToDrawable(deleteBackgroundColor));
            this.deleteButton.setTextColor(deleteTextColor);
            ViewBindingAdapter.setBackground(this.saleOutButton, Converters.convertColorToDrawable(saleOutBackgroundColor));
            TextViewBindingAdapter.setText(this.saleOutButton, onSoldOutText);
            this.saleOutButton.setTextColor(saleOutTextColor);
            LevelCardGrantViewModel.loadImage(this.logoImage, logoUrl);
            TextViewBindingAdapter.setText(this.nameText, conditionText);
            TextViewBindingAdapter.setText(this.validityText, discount);
            TextViewBindingAdapter.setText(this.pointsText, levelTitlePoints);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            TextViewBindingAdapter.setText(this.brandNameText, brandName);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            this.deleteButton.setVisibility(deleteButtonVisibility);
            this.saleOutButton.setVisibility(saleOutButtonVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The listener is attached with deleteClickable, so the button is clickable only when
            // onDelete is 1.
            ViewBindingAdapter.setOnClick(this.deleteButton, deleteClick, deleteClickable);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            ViewBindingAdapter.setOnClick(this.saleOutButton, saleOutButtonListener, saleOutActive);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.backImage.setOnClickListener(backClick);
            this.editImage.setOnClickListener(editClick);
            TextViewBindingAdapter.setText(this.summaryText, dateInfo);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.editImage.setVisibility(editImageVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // A null colour value is passed as is when the activity or its field is missing.
            LevelCardDetailViewModel.setTintColor(this.containerLayout, colorFieldValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.statusText.setVisibility(statusTextVisibility);
        }
    }

    /**
     * Accepts only a root whose tag is "layout/activity_check_level_card_0" and throws
     * RuntimeException otherwise, so a binding is never built over another layout.
     */
    public static LevelCardCheckBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_check_level_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LevelCardCheckBinding(bindingComponent, view);
    }

    /**
     * Each listener class follows one pattern: setActivity stores the target and returns this, or
     * null for a null activity so no handler is attached; onClick reports to VdsAgent first and
     * then calls the activity.
     */
    public static class GroundingClickListener implements View.OnClickListener {

        private LevelMemberCardCheckActivity activity;

        public GroundingClickListener setActivity(LevelMemberCardCheckActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // Runs only on a listener that executeBindings attached, which it does only after
            // setActivity was given a non-null activity.
            activity.grounding(view);
        }
    }

    public static class BackClickListener implements View.OnClickListener {

        private LevelMemberCardCheckActivity activity;

        public BackClickListener setActivity(LevelMemberCardCheckActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // Attached to backImage whenever the activity or all bindings were marked dirty.
            activity.back(view);
        }
    }

    public static class DeleteClickListener implements View.OnClickListener {

        private LevelMemberCardCheckActivity activity;

        public DeleteClickListener setActivity(LevelMemberCardCheckActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // Reached only while deleteButton is clickable, which needs onDelete equal to 1.
            activity.delete(view);
        }
    }

    public static class SaleOutClickListener implements View.OnClickListener {

        private LevelMemberCardCheckActivity activity;

        public SaleOutClickListener setActivity(LevelMemberCardCheckActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // Used for saleOutButton only when the status field is not "1".
            activity.saleOut(view);
        }
    }

    public static class EditClickListener implements View.OnClickListener {

        private LevelMemberCardCheckActivity activity;

        public EditClickListener setActivity(LevelMemberCardCheckActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // Attached to editImage, which is visible only for a brand admin.
            activity.edit(view);
        }
    }
}
