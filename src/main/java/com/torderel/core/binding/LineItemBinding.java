/*
 * Keeps a line-item row in sync with the ObservableFields of one LineItemLinearLayout. setLineItem
 * stores the source and flags a rebind. executeBindings then reads each field, registers a
 * listener on it under a local id from 0 to 10, and pushes the value into the icon, status icon,
 * divider, bottom layout and three texts. When a registered field later changes, onFieldChange
 * sets that id's bit, so the next pass refreshes only the views that depend on it. Missing sizes
 * and colours fall back to resource values, and a null icon or tag hides its view.
 */
package com.torderel.core.binding;

import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.core.widget.LineItemLinearLayout;
import com.torderel.saturn.R;

public class LineItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because no child is looked up by resource id. mapBindings finds every bound view
     * through its layout tag, and each of those tags is cleared right after the cast below.
     */
    private static final SparseIntArray viewsWithIds = null;
    public final LinearLayout bottomLayout;
    public final TextView contentText;
    public final TextView hintText;
    public final ImageView iconView;
    public final TextView titleText;
    private LineItemLinearLayout lineItem;
    /**
     * Bits 0x1 to 0x400 mark local field ids 0 to 10, 0x800 marks a new lineItem and 0x1000 marks
     * invalidateAll. Bits from 0x2000 upward are set only on the local copy inside
     * executeBindings, never on this field.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final View dividerLine;
    private final ImageView statusIcon;
    public LineItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the number of observable slots, matching the registration ids 0 to 10 used in
        // executeBindings. 8 is the slot count for the root and its seven bound children.
        super(bindingComponent, root, 11);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusIcon = (ImageView) bindings[6];
        this.statusIcon.setTag(null);
        this.dividerLine = (View) bindings[7];
        this.dividerLine.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[2];
        this.bottomLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.hintText = (TextView) bindings[5];
        this.hintText.setTag(null);
        setRootTag(root);
        // Sets bit 0x1000, which is part of every section mask in executeBindings, so the first
        // pass binds every view and registers every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left over from a field change, setLineItem or invalidateAll counts as
            // pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 34 is the only one accepted. The value is cast to LineItemLinearLayout, so another
        // type under that id throws ClassCastException.
        switch (variableId) {
            case 34:
                setLineItem((LineItemLinearLayout) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLineItem(LineItemLinearLayout lineItem) {
        this.lineItem = lineItem;
        // Bit 0x800 belongs to every section mask in executeBindings. Replacing the source
        // therefore refreshes all views and moves every listener onto the new source's fields.
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        // Uses the same id 34 that setVariable accepts, so observers of this binding learn that
        // the item was replaced before the rebind is scheduled.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public LineItemLinearLayout getLineItem() {
        return lineItem;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings, and each case
        // sets bit 1 << id. For example, rightText is registered under id 2, so its changes arrive
        // here as case 2 and set 0x4, which the rightText section tests through its mask 0x1804.
        // Ids outside 0 to 10 return false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleSize((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeVisibility((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeTitleText((ObservableField<CharSequence>) object, fieldId);
            case 3:
                return onChangeContentColor((ObservableField<Integer>) object, fieldId);
            case 4:
                return onChangeContentSize((ObservableField<Integer>) object, fieldId);
            case 5:
                return onChangeHintText((ObservableField<CharSequence>) object, fieldId);
            case 6:
                return onChangeIconColor((ObservableField<Integer>) object, fieldId);
            case 7:
                return onChangeIconDrawable((ObservableField<Integer>) object, fieldId);
            case 8:
                return onChangeBottomDrawable((ObservableField<Drawable>) object, fieldId);
            case 9:
                return onChangeDividerVisibility((ObservableField<Boolean>) object, fieldId);
            case 10:
                return onChangeHintVisibility((ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleSize(ObservableField<Integer> lineItemMainTextSize, int fieldId) {
        // Only fieldId 0, the whole-value change that an ObservableField reports when set, marks
        // the bit. Any other field id is ignored and returns false, so no rebind follows.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeVisibility(ObservableField<Boolean> lineItemClickable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTitleText(ObservableField<CharSequence> lineItemMainText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeContentColor(ObservableField<Integer> lineItemRightTextColor, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeContentSize(ObservableField<Integer> lineItemRightTextSize, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeHintText(ObservableField<CharSequence> lineItemRightText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeIconColor(ObservableField<Integer> lineItemMainTextColor, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeIconDrawable(ObservableField<Integer> lineItemIcon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeBottomDrawable(ObservableField<Drawable> lineItemIconColor, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeDividerVisibility(ObservableField<Boolean> lineItemDividerLine, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is the highest field bit. Combined with 0x800 and 0x1000 it gives the mask 0x1c00
     * that guards the tag section.
     */
    private boolean onChangeHintVisibility(ObservableField<CharSequence> lineItemTag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and then zeroes the flags under the lock. A field change that arrives during this
        // pass sets a fresh bit and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<Integer> lineItemMainTextSizeGet = null;
        Integer lineItemRightTextSize = null;
        Integer lineItemMainTextSize = null;
        int lineItemClickableVisibility = 0;
        int lineItemMainTextSizeIsNull = 0;
        // Read once into a local so that every section works on the same source, even if
        // setLineItem runs during the pass.
        LineItemLinearLayout lineItem = this.lineItem;
        Drawable lineItemIcon = null;
        Drawable lineItemBottomLineBackground = null;
        int lineItemRightTextSizeIsNull = 0;
        CharSequence lineItemRightText = null;
        Integer lineItemRightTextColor = null;
        int lineItemRightTextColorIsNull = 0;
        Integer lineItemMainTextColor = null;
        CharSequence lineItemTag = null;
        int lineItemMainTextColorIsNull = 0;
        int lineItemTagVisibility = 0;
        CharSequence lineItemMainText = null;
        int lineItemPaddingRight = 0;
        int lineItemIconVisibility = 0;
        // 0x1fff covers all thirteen tracked bits. When none is set, nothing is read and every
        // view update below is skipped.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Each section's mask is its own field bit plus 0x800 and 0x1000. Here 0x1801 reruns
            // this section for a mainTextSize change, a new lineItem or invalidateAll.
            if ((dirtyFlags & 0x1801L) != 0) {
                if(lineItem != null) {
                    lineItemMainTextSizeGet = lineItem.mainTextSize;
                }
                // Registering under id 0 routes later changes of this field back through
                // onFieldChange case 0. With a null lineItem the field is null, and any previous
                // listener on id 0 is dropped.
                updateRegistration(0, lineItemMainTextSizeGet);
                if (lineItemMainTextSizeGet != null) {
                    lineItemMainTextSize = lineItemMainTextSizeGet.get();
                }
                // A null lineItem, a null field or a null value all count as missing, which later
                // selects the resource text size.
                if (lineItemMainTextSize == null) {
                    lineItemMainTextSizeIsNull = 1;
                }
                // Records the branch in the local flags: 0x8000000 when a size is present,
                // 0x10000000 when it is missing. Only 0x8000000 is read again, to decide whether
                // to unbox the value.
                if ((dirtyFlags & 0x1801L) != 0) {
                    if(lineItemMainTextSizeIsNull != 0) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableField<Boolean> lineItemClickableGet = null;
                if(lineItem != null) {
                    lineItemClickableGet = lineItem.clickable;
                }
                updateRegistration(1, lineItemClickableGet);
                // safeUnbox turns a missing value into false, so a null field, null value or null
                // lineItem makes the status icon GONE.
                boolean lineItemClickable = DynamicUtil.safeUnbox(lineItemClickableGet != null ? lineItemClickableGet.get() : null);
                if ((dirtyFlags & 0x1802L) != 0) {
                    if(lineItemClickable) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                lineItemClickableVisibility = lineItemClickable ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                ObservableField<CharSequence> lineItemRightTextGet = null;
                if(lineItem != null) {
                    lineItemRightTextGet = lineItem.rightText;
                }
                // Id 2 holds the rightText field, whose value is written into contentText further
                // down.
                updateRegistration(2, lineItemRightTextGet);
                if (lineItemRightTextGet != null) {
                    lineItemRightText = lineItemRightTextGet.get();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                ObservableField<Integer> lineItemRightTextSizeGet = null;
                if(lineItem != null) {
                    lineItemRightTextSizeGet = lineItem.rightTextSize;
                }
                updateRegistration(3, lineItemRightTextSizeGet);
                if (lineItemRightTextSizeGet != null) {
                    lineItemRightTextSize = lineItemRightTextSizeGet.get();
                }
                if (lineItemRightTextSize == null) {
                    lineItemRightTextSizeIsNull = 1;
                }
                // 0x800000 marks a present right text size and 0x1000000 a missing one, following
                // the same scheme as the main size.
                if ((dirtyFlags & 0x1808L) != 0) {
                    if(lineItemRightTextSizeIsNull != 0) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                ObservableField<Integer> lineItemRightTextColorGet = null;
                if(lineItem != null) {
                    lineItemRightTextColorGet = lineItem.rightTextColor;
                }
                updateRegistration(4, lineItemRightTextColorGet);
                if (lineItemRightTextColorGet != null) {
                    lineItemRightTextColor = lineItemRightTextColorGet.get();
                }
                if (lineItemRightTextColor == null) {
                    lineItemRightTextColorIsNull = 1;
                }
                // 0x80000 marks a present right text colour and 0x100000 a missing one. The
                // missing case later picks core_text_main_light.
                if ((dirtyFlags & 0x1810L) != 0) {
                    if(lineItemRightTextColorIsNull != 0) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                ObservableField<CharSequence> lineItemMainTextGet = null;
                if(lineItem != null) {
                    lineItemMainTextGet = lineItem.mainText;
                }
                // The mainText field, registered as id 5, becomes titleText's text.
                updateRegistration(5, lineItemMainTextGet);
                if (lineItemMainTextGet != null) {
                    lineItemMainText = lineItemMainTextGet.get();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                ObservableField<Integer> lineItemPaddingRightGet = null;
                if(lineItem != null) {
                    lineItemPaddingRightGet = lineItem.paddingRight;
                }
                updateRegistration(6, lineItemPaddingRightGet);
                // A null padding value unboxes to 0, and that 0 is still passed to
                // LineItemLinearLayout.setPaddingRight for the divider view.
                lineItemPaddingRight = DynamicUtil.safeUnbox(lineItemPaddingRightGet != null ? lineItemPaddingRightGet.get() : null);
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                ObservableField<Integer> lineItemMainTextColorGet = null;
                if(lineItem != null) {
                    lineItemMainTextColorGet = lineItem.mainTextColor;
                }
                updateRegistration(7, lineItemMainTextColorGet);
                if (lineItemMainTextColorGet != null) {
                    lineItemMainTextColor = lineItemMainTextColorGet.get();
                }
                if (lineItemMainTextColor == null) {
                    lineItemMainTextColorIsNull = 1;
                }
                // 0x200000 marks a present title colour and 0x400000 a missing one. The missing
                // case later picks core_text_main.
                if ((dirtyFlags & 0x1880L) != 0) {
                    if(lineItemMainTextColorIsNull != 0) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableField<Drawable> lineItemIconGet = null;
                if(lineItem != null) {
                    lineItemIconGet = lineItem.icon;
                }
                updateRegistration(8, lineItemIconGet);
                if (lineItemIconGet != null) {
                    lineItemIcon = lineItemIconGet.get();
                }
                // The icon is shown only when a drawable is present. A null field or value sets
                // 0x2000 and GONE, while a drawable sets 0x4000 and VISIBLE.
                int lineItemIconNotNull = 0;
                if (lineItemIcon != null) {
                    lineItemIconNotNull = 1;
                }
                if ((dirtyFlags & 0x1900L) != 0) {
                    if(lineItemIconNotNull != 0) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                lineItemIconVisibility = lineItemIconNotNull != 0 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                ObservableField<Boolean> lineItemBottomLineGet = null;
                if(lineItem != null) {
                    lineItemBottomLineGet = lineItem.bottomLine;
                }
                updateRegistration(9, lineItemBottomLineGet);
                boolean lineItemBottomLine = DynamicUtil.safeUnbox(lineItemBottomLineGet != null ? lineItemBottomLineGet.get() : null);
                if ((dirtyFlags & 0x1a00L) != 0) {
                    if(lineItemBottomLine) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // True loads core_shape_bottom_line as bottomLayout's background. False or a
                // missing value leaves a null drawable, which clears the background when applied.
                lineItemBottomLineBackground = lineItemBottomLine ? getDrawableFromResource(bottomLayout, R.drawable.core_shape_bottom_line) : null;
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                ObservableField<CharSequence> lineItemTagGet = null;
                if(lineItem != null) {
                    lineItemTagGet = lineItem.tag;
                }
                updateRegistration(10, lineItemTagGet);
                if (lineItemTagGet != null) {
                    lineItemTag = lineItemTagGet.get();
                }
                int lineItemTagNotNull = 0;
                // Any non-null tag, including an empty one, makes hintText VISIBLE. Only null
                // hides it.
                if (lineItemTag != null) {
                    lineItemTagNotNull = 1;
                }
                if ((dirtyFlags & 0x1c00L) != 0) {
                    if(lineItemTagNotNull != 0) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                lineItemTagVisibility = lineItemTagNotNull != 0 ? View.VISIBLE : View.GONE;
            }
        }

        // null sizes and colours fall back to the layout's default resources
        int lineItemRightTextSizeValue = (dirtyFlags & 0x800000L) != 0 ? DynamicUtil.safeUnbox(lineItemRightTextSize) : 0;
        // Each value is unboxed only when its present bit was set above. Example: mainTextSize
        // holding 14 sets 0x8000000, so this yields 14 and titleText gets size 14.0. Holding null
        // sets 0x10000000 instead, this stays 0, and titleTextSize takes kits_font_body_1.
        int lineItemMainTextSizeValue = (dirtyFlags & 0x8000000L) != 0 ? DynamicUtil.safeUnbox(lineItemMainTextSize) : 0;
        int lineItemRightTextColorValue = (dirtyFlags & 0x80000L) != 0 ? DynamicUtil.safeUnbox(lineItemRightTextColor) : 0;
        int lineItemMainTextColorValue = (dirtyFlags & 0x200000L) != 0 ? DynamicUtil.safeUnbox(lineItemMainTextColor) : 0;
        // Each result is 0 when its section did not run. The matching setter below is skipped
        // under the same mask, so that 0 never reaches a view.
        int contentTextColor = (dirtyFlags & 0x1810L) != 0
                ? lineItemRightTextColorIsNull != 0 ? getColorFromResource(this.contentText, R.color.core_text_main_light) : lineItemRightTextColorValue
                : 0;
        int titleTextColor = (dirtyFlags & 0x1880L) != 0
                ? lineItemMainTextColorIsNull != 0 ? getColorFromResource(titleText, R.color.core_text_main) : lineItemMainTextColorValue
                : 0;
        float contentTextSize = (dirtyFlags & 0x1808L) != 0
                ? lineItemRightTextSizeIsNull != 0 ? this.contentText.getResources().getDimension(R.dimen.kits_font_caption) : lineItemRightTextSizeValue
                : 0.0F;
        float titleTextSize = (dirtyFlags & 0x1801L) != 0
                ? lineItemMainTextSizeIsNull != 0 ? titleText.getResources().getDimension(R.dimen.kits_font_body_1) : lineItemMainTextSizeValue
                : 0.0F;

        // Every view update is guarded by the same mask as the section that computed its value.
        // Only views tied to a changed field, a new lineItem or invalidateAll are touched.
        if ((dirtyFlags & 0x1900L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, lineItemIcon);
            this.iconView.setVisibility(lineItemIconVisibility);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            this.statusIcon.setVisibility(lineItemClickableVisibility);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // The padding value goes to dividerLine rather than to the row itself.
            LineItemLinearLayout.setPaddingRight(this.dividerLine, lineItemPaddingRight);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            ViewBindingAdapter.setBackground(bottomLayout, lineItemBottomLineBackground);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            TextViewBindingAdapter.setText(titleText, lineItemMainText);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            this.titleText.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setTextSize(titleText, titleTextSize);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, lineItemRightText);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            this.contentText.setTextColor(contentTextColor);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setTextSize(this.contentText, contentTextSize);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // hintText receives the tag field's text, and its visibility follows the null check
            // made in the tag section.
            TextViewBindingAdapter.setText(this.hintText, lineItemTag);
            this.hintText.setVisibility(lineItemTagVisibility);
        }
    }
    public static LineItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's key is accepted. Anything else, including an
        // untagged view, throws before construction.
        if (!"layout/core_layout_line_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LineItemBinding(bindingComponent, view);
    }
}
