/*
 * Binds a LineItemEditTextLinearLayout model's fifteen observable fields onto one row of six
 * views: container, title, subtitle, edit field, icon and divider. Each observable is registered
 * under a local field id from 0 to 14. A change sets that id's bit in mDirtyFlags, and
 * requestRebind later runs executeBindings, which takes a snapshot of the flags and clears them.
 * It then reads only the dirty fields, fills in defaults for nulls and updates only the affected
 * views. setItem adds bit 0x8000 and invalidateAll sets bit 0x10000; every section mask contains
 * both bits, so either one refreshes every view.
 */
package com.torderel.core.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.core.widget.LineItemEditTextLinearLayout;
import com.torderel.core.widget.LineItemLinearLayout;
import com.torderel.saturn.R;

/**
 * Holds the views found by mapBindings and the current item. All access to mDirtyFlags goes
 * through this object's monitor, because field changes may be reported while a binding pass is
 * running.
 */
public class LineItemEditTextBinding extends ViewDataBinding {

    /**
     * Passed as null to mapBindings, so no included layouts and no id-only views are requested;
     * each view is found through its binding tag index.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final EditText contentEdit;

    public final LinearLayout container;
    private final View dividerView;
    private final ImageView iconView;
    private LineItemEditTextLinearLayout item;
    /**
     * Starts at -1, so every bit is set, until the constructor's invalidateAll replaces it with
     * 0x10000. Bits 0x1 to 0x4000 belong to local field ids 0 to 14, 0x8000 to setItem and 0x10000
     * to invalidateAll. Higher bits are only ever set on executeBindings' local copy, where they
     * record whether each value was null and which branch was taken.
     */
    private long mDirtyFlags = -1;
    public final TextView subtitleText;

    public final TextView titleText;

    public LineItemEditTextBinding(DataBindingComponent bindingComponent, View root) {
        // The 15 is the number of local observable slots, matching ids 0 to 14 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 15);

        // Returns six views indexed by binding tag: 0 container, 1 title, 2 subtitle, 3 edit
        // field, 4 icon, 5 divider. Each tag is cleared after the cast below so the views carry no
        // binding tag.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag(null);

        this.dividerView = (View) bindings[5];
        this.dividerView.setTag(null);

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);

        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);

        this.contentEdit = (EditText) bindings[3];
        this.contentEdit.setTag(null);

        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);

        // Schedules the first full pass; without it the views would keep their layout defaults
        // until some field changed.
        invalidateAll();
    }



    public static LineItemEditTextBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // A root whose tag is anything else, including null, is rejected before any view is cast,
        // so a wrong layout fails here rather than with a ClassCastException inside the
        // constructor.
        if (!"layout/core_layout_line_item_edittext_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new LineItemEditTextBinding(dataBindingComponent, view);
    }

    @Override
    public View getRoot() {
        // The root is the container, binding index 0.
        return container;
    }

    public LineItemEditTextLinearLayout getItem() {
        return item;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: since 0x10000 is in every section mask, any pending
            // per-field bits are covered by it anyway.
            mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including a full invalidation that has not been executed
            // yet.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a field change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> mainTextSizeField = null;
        Integer rightTextSize = null;
        Integer mainTextSize = null;
        CharSequence rightHint = null;
        int iconVisibility = 0;
        boolean mainTextSizeNull = false;
        LineItemEditTextLinearLayout item = this.item;
        int inputType;
        int sidePadding;
        CharSequence mainText;
        Integer mainTextColor;
        int tagVisibility;
        Drawable background;
        CharSequence tag;
        boolean rightTextSizeNull;
        boolean editable;
        boolean mainTextColorNull;
        boolean rightTextColorNull;
        Integer rightTextColor;
        int gravity;
        CharSequence rightText;
        Integer maxLength;
        boolean maxLengthNull;

        // 0x1ffff covers all seventeen request bits. If none is set, the else branch resets every
        // value; no view setter below runs either, because each setter is guarded by its section's
        // mask.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // Each section's mask is its field bit plus 0x8000 and 0x10000; for example, id 0
            // gives 0x1 | 0x18000 = 0x18001. A section therefore runs when its own field changed,
            // the item was replaced or everything was invalidated.
            if ((dirtyFlags & 0x18001L) != 0) {
                if (item != null) {
                    mainTextSizeField = item.mainTextSize;
                }
                // Moves the id 0 listener to the current item's field. A null item or field leaves
                // nothing registered at that id, and a new item's field replaces the old one here.
                updateRegistration(0, mainTextSizeField);
                if (mainTextSizeField != null) {
                    mainTextSize = mainTextSizeField.get();
                }
                mainTextSizeNull = mainTextSize == null;
                if ((dirtyFlags & 0x18001L) != 0) {
                    // Records the null outcome on the local flags: 0x400000000 when null,
                    // 0x200000000 when present. Later steps use these to choose between the
                    // kits_font_body_1 default and the unboxed value.
                    if (mainTextSizeNull) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                ObservableField<CharSequence> rightHintField;
                if (item != null) {
                    rightHintField = item.rightHintText;
                } else {
                    rightHintField = null;
                }
                updateRegistration(1, rightHintField);
                if (rightHintField != null) {
                    rightHint = rightHintField.get();
                }
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                ObservableField<Boolean> clickableField;
                if (item != null) {
                    clickableField = item.clickable;
                } else {
                    clickableField = null;
                }
                updateRegistration(2, clickableField);
                // safeUnbox turns a null Boolean into false, so a missing item or unset value
                // hides the icon.
                boolean clickable = DynamicUtil.safeUnbox(clickableField != null ? clickableField.get() : null);
                if ((dirtyFlags & 0x18004L) != 0) {
                    if (clickable) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                // clickable true shows the icon; false or null removes it from layout with GONE.
                iconVisibility = clickable ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                ObservableField<CharSequence> rightTextField;
                if (item != null) {
                    rightTextField = item.rightText;
                } else {
                    rightTextField = null;
                }
                updateRegistration(3, rightTextField);
                if (rightTextField != null) {
                    rightText = rightTextField.get();
                } else {
                    rightText = null;
                }
            } else {
                rightText = null;
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                ObservableField<Integer> rightTextSizeField;
                if (item != null) {
                    rightTextSizeField = item.rightTextSize;
                } else {
                    rightTextSizeField = null;
                }
                updateRegistration(4, rightTextSizeField);
                if (rightTextSizeField != null) {
                    rightTextSize = rightTextSizeField.get();
                }
                // A null size sets 0x40000000 and later falls back to the kits_font_caption
                // dimension; a present size sets 0x20000000 and is unboxed.
                rightTextSizeNull = rightTextSize == null;
                if ((dirtyFlags & 0x18010L) != 0) {
                    if (rightTextSizeNull) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            } else {
                rightTextSizeNull = false;
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                ObservableField<Integer> rightTextColorField;
                if (item != null) {
                    rightTextColorField = item.rightTextColor;
                } else {
                    rightTextColorField = null;
                }
                updateRegistration(5, rightTextColorField);
                if (rightTextColorField != null) {
                    rightTextColor = rightTextColorField.get();
                } else {
                    rightTextColor = null;
                }
                // A null colour sets 0x400000 and later falls back to core_text_main_light; a
                // present colour sets 0x200000.
                rightTextColorNull = rightTextColor == null;
                if ((dirtyFlags & 0x18020L) != 0) {
                    if (rightTextColorNull) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                rightTextColor = null;
                rightTextColorNull = false;
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                ObservableField<Integer> maxLengthField;
                if (item != null) {
                    maxLengthField = item.maxLength;
                } else {
                    maxLengthField = null;
                }
                updateRegistration(6, maxLengthField);
                if (maxLengthField != null) {
                    maxLength = maxLengthField.get();
                } else {
                    maxLength = null;
                }
                // A null maxLength sets 0x1000000000 and later becomes the default of 9; a present
                // one sets 0x800000000.
                maxLengthNull = maxLength == null;
                if ((dirtyFlags & 0x18040L) != 0) {
                    if (maxLengthNull) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
            } else {
                maxLengthNull = false;
                maxLength = null;
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                ObservableField<CharSequence> mainTextField;
                if (item != null) {
                    mainTextField = item.mainText;
                } else {
                    mainTextField = null;
                }
                updateRegistration(7, mainTextField);
                if (mainTextField != null) {
                    mainText = mainTextField.get();
                } else {
                    mainText = null;
                }
            } else {
                mainText = null;
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                ObservableField<Boolean> inputTypeField;
                if (item != null) {
                    inputTypeField = item.etInputType;
                } else {
                    inputTypeField = null;
                }
                updateRegistration(8, inputTypeField);
                // etInputType is a Boolean rather than an input type: true selects
                // TYPE_CLASS_NUMBER, and false or null selects TYPE_CLASS_TEXT.
                boolean numberInput = DynamicUtil.safeUnbox(inputTypeField != null ? inputTypeField.get() : null);
                if ((dirtyFlags & 0x18100L) != 0) {
                    if (numberInput) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                inputType = numberInput ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT;
            } else {
                inputType = 0;
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                ObservableField<Integer> sidePaddingField;
                if (item != null) {
                    // item.paddingRight feeds the divider width through
                    // LineItemLinearLayout.setViewWidth; null unboxes to 0.
                    sidePaddingField = item.paddingRight;
                } else {
                    sidePaddingField = null;
                }
                updateRegistration(9, sidePaddingField);
                sidePadding = DynamicUtil.safeUnbox(sidePaddingField != null ? sidePaddingField.get() : null);
            } else {
                sidePadding = 0;
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                ObservableField<Integer> mainTextColorField;
                if (item != null) {
                    mainTextColorField = item.mainTextColor;
                } else {
                    mainTextColorField = null;
                }
                updateRegistration(10, mainTextColorField);
                if (mainTextColorField != null) {
                    mainTextColor = mainTextColorField.get();
                } else {
                    mainTextColor = null;
                }
                // A null title colour sets 0x4000000 and later falls back to core_text_main; a
                // present one sets 0x2000000.
                mainTextColorNull = mainTextColor == null;
                if ((dirtyFlags & 0x18400L) != 0) {
                    if (mainTextColorNull) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                mainTextColorNull = false;
                mainTextColor = null;
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                ObservableField<Boolean> gravityEndField;
                if (item != null) {
                    gravityEndField = item.gravityEnd;
                } else {
                    gravityEndField = null;
                }
                updateRegistration(11, gravityEndField);
                boolean gravityEnd = DynamicUtil.safeUnbox(gravityEndField != null ? gravityEndField.get() : null);
                if ((dirtyFlags & 0x18800L) != 0) {
                    if (gravityEnd) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // gravityEnd true aligns the edit text to END; false or null aligns it to START.
                gravity = gravityEnd ? Gravity.END : Gravity.START;
            } else {
                gravity = 0;
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                ObservableField<Boolean> hasBottomLineField;
                if (item != null) {
                    hasBottomLineField = item.bottomLine;
                } else {
                    hasBottomLineField = null;
                }
                updateRegistration(12, hasBottomLineField);
                boolean hasBottomLine = DynamicUtil.safeUnbox(hasBottomLineField != null ? hasBottomLineField.get() : null);
                if ((dirtyFlags & 0x19000L) != 0) {
                    if (hasBottomLine) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // The drawable is loaded from the container's resources only when bottomLine is
                // true; false or null clears the container background.
                background = hasBottomLine ? getDrawableFromResource(container, R.drawable.core_shape_bottom_line) : null;
            } else {
                background = null;
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                ObservableField<Boolean> editableField;
                if (item != null) {
                    editableField = item.editTextEnable;
                } else {
                    editableField = null;
                }
                updateRegistration(13, editableField);
                // Null unboxes to false, so an unset editTextEnable leaves the edit field
                // disabled.
                editable = DynamicUtil.safeUnbox(editableField != null ? editableField.get() : null);
            } else {
                editable = false;
            }
            if ((dirtyFlags & 0x1c000L) != 0) {
                ObservableField<CharSequence> tagField;
                if (item != null) {
                    tagField = item.tag;
                } else {
                    tagField = null;
                }
                updateRegistration(14, tagField);
                if (tagField != null) {
                    tag = tagField.get();
                } else {
                    tag = null;
                }
                // Only null hides the subtitle; an empty but non-null tag still makes it VISIBLE,
                // showing no text.
                boolean hasTag = tag != null;
                if ((dirtyFlags & 0x1c000L) != 0) {
                    if (hasTag) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                tagVisibility = hasTag ? View.VISIBLE : View.GONE;
            } else {
                tagVisibility = 0;
                tag = null;
            }
        } else {
            // These defaults are never applied to views, since no section bit is set and every
            // setter below checks one.
            maxLengthNull = false;
            rightText = null;
            mainTextSizeNull = false;
            tag = null;
            rightTextSizeNull = false;
            iconVisibility = 0;
            mainTextColorNull = false;
            inputType = 0;
            rightTextColor = null;
            rightHint = null;
            rightTextColorNull = false;
            maxLength = null;
            gravity = 0;
            sidePadding = 0;
            mainTextSize = null;
            mainText = null;
            mainTextColor = null;
            rightTextSize = null;
            tagVisibility = 0;
            background = null;
            editable = false;
        }
        // values are unboxed only when the matching "not null" flag was set above
        int rightTextSizeValue = (dirtyFlags & 0x20000000L) != 0 ? DynamicUtil.safeUnbox(rightTextSize) : 0;
        // Unboxing happens only when the non-null flag was recorded. For example, mainTextSize 14
        // sets 0x200000000 and yields 14, while null skips unboxing and yields 0, which is then
        // ignored below.
        int mainTextSizeValue = (dirtyFlags & 0x200000000L) != 0 ? DynamicUtil.safeUnbox(mainTextSize) : 0;
        int rightTextColorValue = (dirtyFlags & 0x200000L) != 0 ? DynamicUtil.safeUnbox(rightTextColor) : 0;
        int mainTextColorValue = (dirtyFlags & 0x2000000L) != 0 ? DynamicUtil.safeUnbox(mainTextColor) : 0;
        int maxLengthValue = (dirtyFlags & 0x800000000L) != 0 ? DynamicUtil.safeUnbox(maxLength) : 0;
        // Picks the colour for the edit text. Null uses core_text_main_light from the edit field's
        // resources, otherwise the unboxed value is used; 0 is only a placeholder when the section
        // did not run.
        int rightTextColorFinal = (dirtyFlags & 0x18020L) != 0
                ? rightTextColorNull ? getColorFromResource(contentEdit, R.color.core_text_main_light) : rightTextColorValue
                : 0;
        int mainTextColorFinal = (dirtyFlags & 0x18400L) != 0
                ? mainTextColorNull ? getColorFromResource(titleText, R.color.core_text_main) : mainTextColorValue
                : 0;
        // getDimension returns pixels, and TextViewBindingAdapter.setTextSize applies its float in
        // pixels, so a model size of 12 means 12px rather than 12sp.
        float rightTextSizeFinal = (dirtyFlags & 0x18010L) != 0
                ? rightTextSizeNull ? contentEdit.getResources().getDimension(R.dimen.kits_font_caption) : rightTextSizeValue
                : 0.0F;
        float mainTextSizeFinal = (dirtyFlags & 0x18001L) != 0
                ? mainTextSizeNull ? titleText.getResources().getDimension(R.dimen.kits_font_body_1) : mainTextSizeValue
                : 0.0F;
        // Null gives 9 and 20 gives 20. The result goes to setMaxLength, which limits how many
        // characters the edit field accepts.
        int maxLengthFinal = (dirtyFlags & 0x18040L) != 0 ? maxLengthNull ? 9 : maxLengthValue : 0;

        // Each view update repeats its section's mask, so only properties whose inputs were
        // re-read this pass are touched.
        if ((dirtyFlags & 0x18004L) != 0) {
            this.iconView.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            LineItemLinearLayout.setViewWidth(this.dividerView, sidePadding);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            ViewBindingAdapter.setBackground(this.container, background);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, mainText);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            this.titleText.setTextColor(mainTextColorFinal);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            TextViewBindingAdapter.setTextSize(this.titleText, mainTextSizeFinal);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            this.contentEdit.setEnabled(editable);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            this.contentEdit.setGravity(gravity);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            this.contentEdit.setHint(rightHint);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.contentEdit, maxLengthFinal);
        }
        // The input type is applied only when the build SDK level reported by the base class is at
        // least 3.
        if ((dirtyFlags & 0x18100L) != 0 && getBuildSdkInt() >= 3) {
            this.contentEdit.setInputType(inputType);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            TextViewBindingAdapter.setText(this.contentEdit, rightText);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            this.contentEdit.setTextColor(rightTextColorFinal);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            TextViewBindingAdapter.setTextSize(this.contentEdit, rightTextSizeFinal);
        }
        // Text and visibility are set together from the same tag value, so a null tag both clears
        // the text and hides the view.
        if ((dirtyFlags & 0x1c000L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, tag);
            this.subtitleText.setVisibility(tagVisibility);
        }
    }

    /**
     * The item is stored before bit 0x8000 is set, so the next pass reads the new item and
     * re-registers all fifteen fields from it. A null item is accepted; every field then reads as
     * null and the defaults apply. notifyPropertyChanged(34) reports variable id 34 to any
     * property listeners.
     */
    public void setItem(LineItemEditTextLinearLayout item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 34 is handled; a value of the wrong type fails the cast, and every
        // other id returns false.
        switch (variableId) {
            case 34:
                setItem((LineItemEditTextLinearLayout) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings. Each handler
        // marks that id's bit, and returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onItemValueChanged((ObservableField<Integer>) object, fieldId);
            case 1:
                return onHintChanged((ObservableField<CharSequence>) object, fieldId);
            case 2:
                return onIconVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onContentTextChanged((ObservableField<CharSequence>) object, fieldId);
            case 4:
                return onCaptionSizeChanged((ObservableField<Integer>) object, fieldId);
            case 5:
                return onTextColorLightChanged((ObservableField<Integer>) object, fieldId);
            case 6:
                return onGravityChanged((ObservableField<Integer>) object, fieldId);
            case 7:
                return onTitleChanged((ObservableField<CharSequence>) object, fieldId);
            case 8:
                return onInputTypeChanged((ObservableField<Boolean>) object, fieldId);
            case 9:
                return onLineMarginChanged((ObservableField<Integer>) object, fieldId);
            case 10:
                return onTitleColorChanged((ObservableField<Integer>) object, fieldId);
            case 11:
                return onEditGravityChanged((ObservableField<Boolean>) object, fieldId);
            case 12:
                return onBackgroundChanged((ObservableField<Boolean>) object, fieldId);
            case 13:
                return onEditableChanged((ObservableField<Boolean>) object, fieldId);
            case 14:
                return onSubtitleChanged((ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }

    /**
     * Local id 0 is item.mainTextSize. A whole-object change (fieldId 0, as reported by
     * ObservableField.set) sets bit 0x1; any other field id is ignored and returns false.
     */
    private boolean onItemValueChanged(ObservableField<Integer> ItemValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Local id 1, item.rightHintText, sets bit 0x2.
     */
    private boolean onHintChanged(ObservableField<CharSequence> Hint, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Local id 2, item.clickable, sets bit 0x4.
     */
    private boolean onIconVisibleChanged(ObservableField<Boolean> IconVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Local id 3, item.rightText, sets bit 0x8.
     */
    private boolean onContentTextChanged(ObservableField<CharSequence> ContentText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Local id 4, item.rightTextSize, sets bit 0x10.
     */
    private boolean onCaptionSizeChanged(ObservableField<Integer> CaptionSize, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    /**
     * Local id 5, item.rightTextColor, sets bit 0x20.
     */
    private boolean onTextColorLightChanged(ObservableField<Integer> TextColorLight, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /**
     * Local id 6 is registered for item.maxLength and sets bit 0x40.
     */
    private boolean onGravityChanged(ObservableField<Integer> Gravity, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    /**
     * Local id 7, item.mainText, sets bit 0x80.
     */
    private boolean onTitleChanged(ObservableField<CharSequence> Title, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    /**
     * Local id 8, item.etInputType, sets bit 0x100.
     */
    private boolean onInputTypeChanged(ObservableField<Boolean> InputType, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    /**
     * Local id 9, item.paddingRight, sets bit 0x200.
     */
    private boolean onLineMarginChanged(ObservableField<Integer> LineMargin, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    /**
     * Local id 10, item.mainTextColor, sets bit 0x400.
     */
    private boolean onTitleColorChanged(ObservableField<Integer> TitleColor, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }

    /**
     * Local id 11, item.gravityEnd, sets bit 0x800.
     */
    private boolean onEditGravityChanged(ObservableField<Boolean> EditGravity, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }

    /**
     * Local id 12, item.bottomLine, sets bit 0x1000.
     */
    private boolean onBackgroundChanged(ObservableField<Boolean> Background, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Local id 13, item.editTextEnable, sets bit 0x2000.
     */
    private boolean onEditableChanged(ObservableField<Boolean> Editable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Local id 14, item.tag, sets bit 0x4000.
     */
    private boolean onSubtitleChanged(ObservableField<CharSequence> Subtitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
        }
        return false;
    }
}
