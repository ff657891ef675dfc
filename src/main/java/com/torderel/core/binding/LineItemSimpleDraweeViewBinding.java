/*
 * Binds one row view to a LineItemSimpleDrawViewLinearLayout item: a title, an image whose
 * background colour and visibility follow a colour value, an arrow, a divider margin and a bottom
 * line. The constructor maps the six tagged views and marks everything dirty. setItem, or a change
 * in any of the item's seven observable fields, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the flags under the object lock, re-registers listeners on
 * the fields whose bits are set, and writes only the affected values into the views.
 */
package com.torderel.core.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torderel.core.widget.LineItemLinearLayout;
import com.torderel.core.widget.LineItemSimpleDrawViewLinearLayout;
import com.torderel.saturn.R;

public class LineItemSimpleDraweeViewBinding extends ViewDataBinding {

    /**
     * Both null: mapBindings gets no included layouts and no id-only views, so it collects only
     * the tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final SimpleDraweeView ivImage;
    private final LinearLayout layoutContent;
    private final ImageView ivArrow;
    private final View viewDivider;
    public final LinearLayout layoutBottom;
    public final TextView tvTitle;
    private LineItemSimpleDrawViewLinearLayout item;
    /**
     * One bit per pending change: 0x1 to 0x40 for the item fields registered as local slots 0 to 6
     * in executeBindings, 0x80 for a new item, and 0x100 for invalidateAll. The -1 start value is
     * replaced by 256 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    // Returns the inflated root view.
    @Override
    public View getRoot() {
        // Set by the constructor, before setItem is called.
        return super.getRoot();
    }

    public LineItemSimpleDraweeViewBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the number of local observable-field slots, matching ids 0 to 6 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7);
        // The returned array has one entry per tagged view; indices 0 to 5 are cast to the
        // matching view types below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivImage = (SimpleDraweeView) bindings[3];
        // Each view's tag is cleared once it has been mapped, so the tags used for lookup are not
        // left on the views.
        this.ivImage.setTag(null);
        this.layoutContent = (LinearLayout) bindings[0];
        this.layoutContent.setTag(null);
        this.ivArrow = (ImageView) bindings[4];
        this.ivArrow.setTag(null);
        this.viewDivider = (View) bindings[5];
        this.viewDivider.setTag(null);
        this.layoutBottom = (LinearLayout) bindings[1];
        this.layoutBottom.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even with no item
        // set; then every field reads as null and the defaults apply, such as hidden image and
        // arrow and the default title colour and size.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: every mask tested in executeBindings includes 0x100, so
            // this one bit forces every value to be recomputed.
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the item bit 0x80, counts as pending until executeBindings
            // clears the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 34 is also the id setItem passes to notifyPropertyChanged; any other id returns false
        // and changes nothing.
        switch (variableId) {
            case 34:
                setItem((LineItemSimpleDrawViewLinearLayout) variable);
                return true;
        }
        return false;
    }

    /**
     * Stores the item, then sets bit 0x80, which is part of every mask in executeBindings, so the
     * next rebind re-reads and re-registers all seven fields of the new item.
     */
    public void setItem(LineItemSimpleDrawViewLinearLayout item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public LineItemSimpleDrawViewLinearLayout getItem() {
        return this.item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 mainTextSize,
        // 1 color, 2 clickable, 3 mainText, 4 paddingRight, 5 mainTextColor, 6 bottomLine.
        // Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onLayoutContentChanged((ObservableField) object, fieldId);
            case 1:
                return onDividerChanged((ObservableField) object, fieldId);
            case 2:
                return onTitleVisibleChanged((ObservableField) object, fieldId);
            case 3:
                return onTitleTextChanged((ObservableField) object, fieldId);
            case 4:
                return onTitleColorChanged((ObservableField) object, fieldId);
            case 5:
                return onArrowChanged((ObservableField) object, fieldId);
            case 6:
                return onBottomLineChanged((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0, item.mainTextSize, sets bit 0x1. As in the six handlers below, only a change id of
     * 0, which ObservableField sends when its value is set, marks the flag; any other id returns
     * false and leaves the flags alone.
     */
    private boolean onLayoutContentChanged(ObservableField<Integer> bumpValue, int ackValue) {
        switch (ackValue) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Slot 1, item.color, sets bit 0x2, which drives the image background and visibility.
     */
    private boolean onDividerChanged(ObservableField<Integer> bumpValue, int ackValue) {
        switch (ackValue) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Slot 2, item.clickable, sets bit 0x4, which drives the arrow visibility.
     */
    private boolean onTitleVisibleChanged(ObservableField<Boolean> bumpValue, int ackValue) {
        switch (ackValue) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Slot 3, item.mainText, sets bit 0x8, which drives the title text.
     */
    private boolean onTitleTextChanged(ObservableField<CharSequence> bumpValue, int ackValue) {
        switch (ackValue) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Slot 4, item.paddingRight, sets bit 0x10, which drives the divider margin.
     */
    private boolean onTitleColorChanged(ObservableField<Integer> bumpValue, int ackValue) {
        switch (ackValue) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Slot 5, item.mainTextColor, sets bit 0x20, which drives the title colour.
     */
    private boolean onArrowChanged(ObservableField<Integer> bumpValue, int ackValue) {
        switch (ackValue) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Slot 6, item.bottomLine, sets bit 0x40, which drives the bottom-line background.
     */
    private boolean onBottomLineChanged(ObservableField<Boolean> bumpValue, int ackValue) {
        switch (ackValue) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableField<Integer> titleTextSizeField = null;
        int imageVisibility = 0;
        Integer titleTextSize = null;
        Integer imageColor = null;
        boolean imageColorIsNull = false;
        boolean titleTextSizeIsNull = false;
        LineItemSimpleDrawViewLinearLayout item1 = this.item;
        boolean titleTextColorIsNull;
        CharSequence titleText;
        Drawable bottomDrawable;
        Integer titleTextColor;
        int arrowVisibility;
        int dividerMarginLeft;
        // 0x1ff covers every input bit from 0x1 to 0x100. If none is set, the defaults in the else
        // branch are used, and every view update below is skipped because each mask lies inside
        // 0x1ff.
        if ((0x1ffL & dirtyFlags) != 0L) {
            // 0x181 is 0x100 | 0x80 | 0x1: the title size is rebuilt after invalidateAll, after a
            // new item, or after mainTextSize changes.
            if ((0x181L & dirtyFlags) != 0L) {
                if (item1 != null) {
                    titleTextSizeField = item1.mainTextSize;
                }
                // Moves the slot-0 listener to the current field, or drops it when the field is
                // null, so a replaced item no longer drives this binding.
                updateRegistration(0, titleTextSizeField);
                if (titleTextSizeField != null) {
                    titleTextSize = titleTextSizeField.get();
                }
                titleTextSizeIsNull = titleTextSize == null;
                // Bit 0x80000 marks a non-null size, and only that bit is read later to decide
                // whether to unbox it.
                if ((0x181L & dirtyFlags) != 0L) {
                    if (titleTextSizeIsNull) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((0x182L & dirtyFlags) != 0L) {
                ObservableField<Integer> imageColorField;
                if (item1 != null) {
                    imageColorField = item1.color;
                } else {
                    imageColorField = null;
                }
                updateRegistration(1, imageColorField);
                if (imageColorField != null) {
                    imageColor = imageColorField.get();
                }
                // A non-null colour shows the image and uses the colour as its background; a null
                // colour hides it with GONE, and the background falls back to the kits_transparent
                // colour resource.
                boolean hasImageColor = imageColor != null;
                imageColorIsNull = imageColor == null;
                if ((0x182L & dirtyFlags) != 0L) {
                    if (hasImageColor) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // Bit 0x8000 marks a non-null colour and is the one read later to unbox it.
                if ((0x182L & dirtyFlags) != 0L) {
                    if (imageColorIsNull) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                imageVisibility = hasImageColor ? View.VISIBLE : View.GONE;
            }
            if ((0x184L & dirtyFlags) != 0L) {
                ObservableField<Boolean> arrowVisibleField;
                if (item1 != null) {
                    arrowVisibleField = item1.clickable;
                } else {
                    arrowVisibleField = null;
                }
                updateRegistration(2, arrowVisibleField);
                // safeUnbox turns a null field or a null value into false, so a missing clickable
                // value hides the arrow.
                boolean arrowVisible = DynamicUtil.safeUnbox(arrowVisibleField != null ? arrowVisibleField.get() : null);
                if ((0x184L & dirtyFlags) != 0L) {
                    if (arrowVisible) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                arrowVisibility = arrowVisible ? View.VISIBLE : View.GONE;
            } else {
                // Placeholder only: when 0x184 is clear, the arrow update below is skipped.
                arrowVisibility = 0;
            }
            if ((0x188L & dirtyFlags) != 0L) {
                ObservableField<CharSequence> titleField;
                if (item1 != null) {
                    titleField = item1.mainText;
                } else {
                    titleField = null;
                }
                updateRegistration(3, titleField);
                if (titleField != null) {
                    titleText = titleField.get();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            if ((0x190L & dirtyFlags) != 0L) {
                ObservableField<Integer> dividerMarginField;
                if (item1 != null) {
                    dividerMarginField = item1.paddingRight;
                } else {
                    dividerMarginField = null;
                }
                updateRegistration(4, dividerMarginField);
                // The divider margin comes from item.paddingRight; a null field or value unboxes
                // to 0.
                dividerMarginLeft = DynamicUtil.safeUnbox(dividerMarginField != null ? dividerMarginField.get() : null);
            } else {
                dividerMarginLeft = 0;
            }
            if ((0x1a0L & dirtyFlags) != 0L) {
                ObservableField<Integer> titleTextColorField;
                if (item1 != null) {
                    titleTextColorField = item1.mainTextColor;
                } else {
                    titleTextColorField = null;
                }
                updateRegistration(5, titleTextColorField);
                if (titleTextColorField != null) {
                    titleTextColor = titleTextColorField.get();
                } else {
                    titleTextColor = null;
                }
                // A null mainTextColor selects the core_text_main colour resource; bit 0x2000
                // marks the non-null case, whose value is unboxed below.
                titleTextColorIsNull = titleTextColor == null;
                if ((0x1a0L & dirtyFlags) != 0L) {
                    if (titleTextColorIsNull) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                titleTextColorIsNull = false;
                titleTextColor = null;
            }
            if ((0x1c0L & dirtyFlags) != 0L) {
                ObservableField<Boolean> bottomLineField;
                if (item1 != null) {
                    bottomLineField = item1.bottomLine;
                } else {
                    bottomLineField = null;
                }
                updateRegistration(6, bottomLineField);
                boolean showBottomLine = DynamicUtil.safeUnbox(bottomLineField != null ? bottomLineField.get() : null);
                if ((0x1c0L & dirtyFlags) != 0L) {
                    if (showBottomLine) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // The bottom line is a drawable background on layoutBottom; false or a null field
                // clears the background to null.
                bottomDrawable = showBottomLine ? getDrawableFromResource(this.layoutBottom, R.drawable.core_shape_bottom_line) : null;
            } else {
                bottomDrawable = null;
            }
        } else {
            titleTextSizeIsNull = false;
            arrowVisibility = 0;
            titleTextColorIsNull = false;
            imageColorIsNull = false;
            imageColor = null;
            dividerMarginLeft = 0;
            titleTextSize = null;
            titleText = null;
            imageVisibility = 0;
            titleTextColor = null;
            bottomDrawable = null;
        }
        // Example: mainTextSize holding 14 sets 0x80000, so this value is 14 and the title size
        // becomes 14.0f, which TextViewBindingAdapter.setTextSize applies in pixels. A null size
        // leaves the bit clear, and kits_font_body_1 is read from resources instead.
        int titleTextSizeValue = (0x80000L & dirtyFlags) != 0L ? DynamicUtil.safeUnbox(titleTextSize) : 0;
        int imageColorValue = (0x8000L & dirtyFlags) != 0L ? DynamicUtil.safeUnbox(imageColor) : 0;
        int titleTextColorValue = (0x2000L & dirtyFlags) != 0L ? DynamicUtil.safeUnbox(titleTextColor) : 0;
        // Each result is computed only when its mask is dirty; otherwise 0 is a placeholder that
        // is never applied, because the matching view update below is skipped.
        int tvTitleColor = (0x1a0L & dirtyFlags) != 0L
                ? titleTextColorIsNull ? getColorFromResource(this.tvTitle, R.color.core_text_main) : titleTextColorValue
                : 0;
        int ivImageColor = (0x182L & dirtyFlags) != 0L
                ? imageColorIsNull ? getColorFromResource(this.ivImage, R.color.kits_transparent) : imageColorValue
                : 0;
        float tvTitleTextSize = (0x181L & dirtyFlags) != 0L
                ? titleTextSizeIsNull ? this.tvTitle.getResources().getDimension(R.dimen.kits_font_body_1) : titleTextSizeValue
                : 0.0F;
        // Views are written only for dirty masks, so fields that did not change cost no view
        // calls.
        if ((0x182L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.ivImage, Converters.convertColorToDrawable(ivImageColor));
            this.ivImage.setVisibility(imageVisibility);
        }
        if ((0x184L & dirtyFlags) != 0L) {
            this.ivArrow.setVisibility(arrowVisibility);
        }
        if ((0x190L & dirtyFlags) != 0L) {
            LineItemLinearLayout.setDividerMarginLeft(this.viewDivider, dividerMarginLeft);
        }
        if ((0x1c0L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.layoutBottom, bottomDrawable);
        }
        if ((0x188L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, titleText);
        }
        if ((0x1a0L & dirtyFlags) != 0L) {
            this.tvTitle.setTextColor(tvTitleColor);
        }
        if ((0x181L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextSize(this.tvTitle, tvTitleTextSize);
        }
    }

    public static LineItemSimpleDraweeViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this layout string is accepted; any other tag, including
        // null, throws RuntimeException before a binding is built.
        if (!"layout/core_layout_line_item_simpledraweeview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LineItemSimpleDraweeViewBinding(bindingComponent, view);
    }
}
