/*
 * Binds an eight-view line-item row to eleven observable properties read from a
 * LineItemLinearLayout source, which setRoot supplies. Changes are recorded as bits in
 * mDirtyFlags: 0x1 through 0x400 each stand for one observable, 0x800 means a new source was set,
 * and 0x1000 means everything must be rebound. executeBindings takes and clears those bits under
 * the lock and rereads only the properties whose masks match. It puts resource defaults in place
 * of null sizes and colors, then writes text, size, color, visibility, background and padding to
 * the views. The static inflate and bind methods create the binding, and bind first checks the tag
 * on the root view.
 */
package com.torderel.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.core.R;
import com.torderel.core.widget.LineItemLinearLayout;

/**
 * Each public view field is cast from a fixed slot of the array that mapBindings returns, so slot
 * numbers must stay in step with the layout. After construction only mRoot and mDirtyFlags change.
 */
public class CoreLayoutLineItemBinding extends ViewDataBinding  {

    /**
     * Passed to mapBindings as null, so no included layouts and no views located by id alone are
     * expected.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits, read and written only inside synchronized(this). Bits 0x1 to 0x400
     * follow localFieldId 0 to 10, 0x800 marks a new source and 0x1000 marks a full rebind. The
     * starting value of -1 is replaced by invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1L;
    public final ImageView ivLeftIcon;
    private final LinearLayout rootContainer;
    private final ImageView arrowView;
    private final View paddingView;
    public final LinearLayout rightContainer;
    public final TextView tvMain;
    public final TextView tvRight;
    public final TextView tvTag;
    /**
     * The source of every observable read in executeBindings. While it is null, each observable
     * resolves to null and the views take their fallback values: null text, hidden icon, arrow and
     * tag, resource sizes and colors, no bottom-line background and zero padding.
     */
    private LineItemLinearLayout mRoot;

    public CoreLayoutLineItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 11 is the number of observable slots. It matches the localFieldId cases 0 to 10 in
        // onFieldChange and the eleven updateRegistration calls in executeBindings.
        super(bindingComponent, root, 11);
        // The 8 is the number of views collected. Slot 0 holds the LinearLayout kept as
        // rootContainer, and slots 1 to 7 hold the child views cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivLeftIcon = (ImageView) bindings[1];
        // Each view's tag is reset to null as soon as it has been cast from its slot. The same
        // step is repeated for all eight views.
        this.ivLeftIcon.setTag(null);
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.arrowView = (ImageView) bindings[6];
        this.arrowView.setTag(null);
        this.paddingView = (View) bindings[7];
        this.paddingView.setTag(null);
        this.rightContainer = (LinearLayout) bindings[2];
        this.rightContainer.setTag(null);
        this.tvMain = (TextView) bindings[3];
        this.tvMain.setTag(null);
        this.tvRight = (TextView) bindings[4];
        this.tvRight.setTag(null);
        this.tvTag = (TextView) bindings[5];
        this.tvTag.setTag(null);
        // Links the root view to this binding object through the base class.
        setRootTag(root);
        // Sets 0x1000 and schedules the first executeBindings. Every property mask is therefore
        // dirty even before setRoot is called, and with mRoot still null all views get their
        // fallback values.
        invalidateAll();
    }

    /**
     * Assigns 0x1000 outright rather than OR-ing it in. 0x1000 is part of the 0x1fff guard and of
     * every per-property mask (0x1801 through 0x1c00), so this single bit makes the next pass
     * reread and rewrite every property.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including bits from setRoot or onFieldChange that
     * executeBindings has not yet consumed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 20 is handled; it goes to setRoot, and the cast throws ClassCastException
     * for a value that is not a LineItemLinearLayout. Any other id returns false, telling the
     * caller the variable does not belong to this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 20 :
                setRoot((LineItemLinearLayout) variable);
                return true;
        }
        return false;
    }

    /**
     * Stores the source first and then sets 0x800, which every property mask includes. The next
     * pass therefore rereads all eleven observables from the new object, and updateRegistration
     * moves each slot's listener from the old observable to the new one. notifyPropertyChanged
     * uses the same id 20 that setVariable accepts.
     */
    public void setRoot(LineItemLinearLayout root) {
        this.mRoot = root;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Returns whatever setRoot last stored, or null before the first call. Because it overrides
     * the base getRoot, every caller that asks this binding for its root receives this object.
     */
    @Override
    public LineItemLinearLayout getRoot() {
        return mRoot;
    }

    /**
     * Called when a registered observable fires. localFieldId is the slot given to
     * updateRegistration, and slot n sets bit 1 << n: slot 0 sets 0x1, slot 5 sets 0x20 and slot
     * 10 sets 0x400. A true result tells the base class to schedule a rebind, while an unknown
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMainTextSizeChanged((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onClickableChanged((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onSecondTextChanged((ObservableField<CharSequence>) object, fieldId);
            case 3 :
                return onSecondTextSizeChanged((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onSecondTextColorChanged((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onMainTextChanged((ObservableField<CharSequence>) object, fieldId);
            case 6 :
                return onPaddingRightChanged((ObservableField<Integer>) object, fieldId);
            case 7 :
                return onMainTextColorChanged((ObservableField<Integer>) object, fieldId);
            case 8 :
                return onLeftDrawableChanged((ObservableField<Drawable>) object, fieldId);
            case 9 :
                return onBottomLineChanged((ObservableField<Boolean>) object, fieldId);
            case 10 :
                return onTagChanged((ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the ten below act only on fieldId 0, the id an ObservableField reports when
     * its whole value changes. Each ORs in its own bit under the lock and returns true. Any other
     * fieldId leaves the flags unchanged and returns false.
     */
    private boolean onMainTextSizeChanged(ObservableField<Integer> MainTextSize, int fieldId) {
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
    private boolean onClickableChanged(ObservableField<Boolean> Clickable, int fieldId) {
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
    private boolean onSecondTextChanged(ObservableField<CharSequence> SecondText, int fieldId) {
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
    private boolean onSecondTextSizeChanged(ObservableField<Integer> SecondTextSize, int fieldId) {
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
    private boolean onSecondTextColorChanged(ObservableField<Integer> SecondTextColor, int fieldId) {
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
    private boolean onMainTextChanged(ObservableField<CharSequence> MainText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPaddingRightChanged(ObservableField<Integer> PaddingRight, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMainTextColorChanged(ObservableField<Integer> MainTextColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLeftDrawableChanged(ObservableField<Drawable> LeftDrawable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBottomLineChanged(ObservableField<Boolean> BottomLine, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10 owns 0x400, the highest per-observable bit; the next bit up, 0x800, belongs to
     * setRoot.
     */
    private boolean onTagChanged(ObservableField<CharSequence> Tag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two phases: first it reads the dirty observables and computes values into locals,
     * then it writes to the views under the same masks. A view is touched only when its property,
     * the source or the whole binding is dirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen in one locked step. A change that arrives while the views
        // are being written sets fresh bits and schedules another rebind instead of being wiped
        // out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Boolean> clickable = null;
        android.databinding.ObservableField<java.lang.Integer> mainTextSize = null;
        java.lang.Integer mainTextSizeGet = null;
        android.databinding.ObservableField<java.lang.Integer> secondTextSize = null;
        java.lang.Integer secondTextSizeGet = null;
        java.lang.Boolean clickableGet = null;
        int secondTextColorGetSafeUnbox = 0;
        android.databinding.ObservableField<java.lang.Integer> mainTextColor = null;
        android.databinding.ObservableField<java.lang.Integer> secondTextColor = null;
        float mainTextSizeRTvMainAndroidContentResourcesGetDimensionMain_1 = 0;
        java.lang.Boolean bottomLineGet = null;
        int mainTextSizeGetSafeUnbox = 0;
        android.databinding.ObservableField<java.lang.Integer> paddingRight = null;
        java.lang.Integer paddingRightGet = null;
        java.lang.CharSequence secondTextGet = null;
        android.databinding.ObservableField<java.lang.CharSequence> secondText = null;
        float secondTextSizeRTvRightAndroidContentResourcesGetDimensionJavaLangObjectNull_1 = 0;
        boolean leftDrawableGetJavaLangObjectNull = false;
        java.lang.Integer secondTextColorGet = null;
        int secondTextSizeGetSafeUnbox = 0;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> leftDrawable = null;
        boolean mainTextColorR_1 = false;
        int paddingRightGetSafeUnbox = 0;
        android.graphics.drawable.Drawable leftDrawableGet = null;
        boolean tagGetJavaLangObjectNull = false;
        boolean bottomLineGetSafeUnbox = false;
        boolean secondTextColorR_1 = false;
        java.lang.CharSequence mainTextGet = null;
        int clickableRvArrowViewAndroidVISIBLEArrowViewAndroidGONE = 0;
        boolean secondTextSizeR = false;
        int tagRvTvTagAndroidVISIBLETvTagAndroidGONE = 0;
        int secondTextColorRTvRightAndroidContentResourcesGetColorSecondTextColorGetSafeUnbox = 0;
        java.lang.CharSequence tagGet = null;
        android.databinding.ObservableField<java.lang.CharSequence> mainText = null;
        int leftIconVisibilityRIvLeftIconAndroidVISIBLEIvLeftIconAndroidGONE = 0;
        boolean clickableGetSafeUnbox = false;
        java.lang.Integer mainTextColorGet = null;
        int mainTextColorGetSafeUnbox = 0;
        int mainTextColorRTvMainAndroidContentResourcesGetColorMainTextColorGetSafeUnbox = 0;
        android.databinding.ObservableField<java.lang.Boolean> bottomLine = null;
        android.databinding.ObservableField<java.lang.CharSequence> tag = null;
        // mRoot is read once into a local, so every read in this pass comes from the same source
        // even if setRoot runs at the same moment.
        com.torderel.core.widget.LineItemLinearLayout root = mRoot;
        android.graphics.drawable.Drawable rightContainerAndroidBackgroundDrawableCoreShapeBottomLinerightContainerAndroidBackgroundNull = null;
        boolean mainTextSizeR_1 = false;

        // 0x1fff covers every bit from 0x1 to 0x1000, so this block runs whenever any change has
        // been recorded. The higher bits tested after it are only ever set inside this method.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // 0x1801 is the mainTextSize bit 0x1 plus 0x800 and 0x1000. For example, after setRoot
            // the flags are 0x800, and 0x800 & 0x1801 is nonzero, so this block runs along with
            // every other property block.
            if ((dirtyFlags & 0x1801L) != 0) {

                if (root != null) {
                    // read root.mainTextSize
                    mainTextSize = root.mMainTextSize;
                }
                // Points slot 0 at the current observable, or clears the slot when it is null, so
                // later set() calls on it reach onMainTextSizeChanged through onFieldChange.
                updateRegistration(0, mainTextSize);

                if (mainTextSize != null) {
                    // read root.mainTextSize.get()
                    mainTextSizeGet = mainTextSize.get();
                }

                // read root.mainTextSize.get() == null
                mainTextSizeR_1 = mainTextSizeGet == null;
                // Records which way the null test went in local high bits: 0x100000 for null and
                // 0x80000 for a value. Only 0x80000 is checked later, where it decides whether the
                // value is unboxed.
                if((dirtyFlags & 0x1801L) != 0) {
                    if(mainTextSizeR_1) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            // Arrow visibility, mask 0x1802. A null field, a null value or FALSE all unbox to
            // false and give GONE; only TRUE shows the arrow.
            if ((dirtyFlags & 0x1802L) != 0) {

                if (root != null) {
                    // read root.clickable
                    clickable = root.mClickable;
                }
                updateRegistration(1, clickable);

                if (clickable != null) {
                    // read root.clickable.get()
                    clickableGet = clickable.get();
                }

                // read safeUnbox(root.clickable.get())
                clickableGetSafeUnbox = android.databinding.DynamicUtil.safeUnbox(clickableGet);
                if((dirtyFlags & 0x1802L) != 0) {
                    if(clickableGetSafeUnbox) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }

                // read safeUnbox(root.clickable.get()) ? View.VISIBLE : View.GONE
                clickableRvArrowViewAndroidVISIBLEArrowViewAndroidGONE = ((clickableGetSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x1804. The second text is passed on unchanged, so a null value clears tvRight.
            if ((dirtyFlags & 0x1804L) != 0) {

                if (root != null) {
                    // read root.secondText
                    secondText = root.mSecondText;
                }
                updateRegistration(2, secondText);

                if (secondText != null) {
                    // read root.secondText.get()
                    secondTextGet = secondText.get();
                }
            }
            // Mask 0x1808. If the size value is non-null, 0x200000 is set further down, and that
            // bit allows it to be unboxed later.
            if ((dirtyFlags & 0x1808L) != 0) {

                if (root != null) {
                    // read root.secondTextSize
                    secondTextSize = root.mSecondTextSize;
                }
                updateRegistration(3, secondTextSize);

                if (secondTextSize != null) {
                    // read root.secondTextSize.get()
                    secondTextSizeGet = secondTextSize.get();
                }

                // read root.secondTextSize.get() == null
                secondTextSizeR = secondTextSizeGet == null;
                if((dirtyFlags & 0x1808L) != 0) {
                    if(secondTextSizeR) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            // Mask 0x1810. A non-null color sets 0x800000 further down, which allows it to be
            // unboxed later.
            if ((dirtyFlags & 0x1810L) != 0) {

                if (root != null) {
                    // read root.secondTextColor
                    secondTextColor = root.mSecondTextColor;
                }
                updateRegistration(4, secondTextColor);

                if (secondTextColor != null) {
                    // read root.secondTextColor.get()
                    secondTextColorGet = secondTextColor.get();
                }

                // read root.secondTextColor.get() == null
                secondTextColorR_1 = secondTextColorGet == null;
                if((dirtyFlags & 0x1810L) != 0) {
                    if(secondTextColorR_1) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            // Mask 0x1820. The main text is passed to tvMain unchanged, including null.
            if ((dirtyFlags & 0x1820L) != 0) {

                if (root != null) {
                    // read root.mainText
                    mainText = root.mMainText;
                }
                updateRegistration(5, mainText);

                if (mainText != null) {
                    // read root.mainText.get()
                    mainTextGet = mainText.get();
                }
            }
            // Mask 0x1840. A missing field or a null value unboxes to 0, and 0 is what the padding
            // helper receives.
            if ((dirtyFlags & 0x1840L) != 0) {

                if (root != null) {
                    // read root.paddingRight
                    paddingRight = root.mPaddingRight;
                }
                updateRegistration(6, paddingRight);

                if (paddingRight != null) {
                    // read root.paddingRight.get()
                    paddingRightGet = paddingRight.get();
                }

                // read safeUnbox(root.paddingRight.get())
                paddingRightGetSafeUnbox = android.databinding.DynamicUtil.safeUnbox(paddingRightGet);
            }
            // Mask 0x1880. A non-null color sets 0x2000000, which allows it to be unboxed later.
            if ((dirtyFlags & 0x1880L) != 0) {

                if (root != null) {
                    // read root.mainTextColor
                    mainTextColor = root.mMainTextColor;
                }
                updateRegistration(7, mainTextColor);

                if (mainTextColor != null) {
                    // read root.mainTextColor.get()
                    mainTextColorGet = mainTextColor.get();
                }

                // read root.mainTextColor.get() == null
                mainTextColorR_1 = mainTextColorGet == null;
                if((dirtyFlags & 0x1880L) != 0) {
                    if(mainTextColorR_1) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            // Mask 0x1900. The icon is VISIBLE only when the drawable is non-null. The drawable
            // itself, even null, is still set on ivLeftIcon in the write phase.
            if ((dirtyFlags & 0x1900L) != 0) {

                if (root != null) {
                    // read root.leftDrawable
                    leftDrawable = root.mLeftDrawable;
                }
                updateRegistration(8, leftDrawable);

                if (leftDrawable != null) {
                    // read root.leftDrawable.get()
                    leftDrawableGet = leftDrawable.get();
                }

                // read (root.leftDrawable.get()) != (null)
                leftDrawableGetJavaLangObjectNull = (leftDrawableGet) != (null);
                if((dirtyFlags & 0x1900L) != 0) {
                    if(leftDrawableGetJavaLangObjectNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read (root.leftDrawable.get()) != (null) ? View.VISIBLE : View.GONE
                leftIconVisibilityRIvLeftIconAndroidVISIBLEIvLeftIconAndroidGONE = ((leftDrawableGetJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x1a00. TRUE loads core_shape_bottom_line through rightContainer's resources.
            // FALSE or null gives a null background, which removes any earlier bottom line.
            if ((dirtyFlags & 0x1a00L) != 0) {

                if (root != null) {
                    // read root.bottomLine
                    bottomLine = root.mBottomLine;
                }
                updateRegistration(9, bottomLine);

                if (bottomLine != null) {
                    // read root.bottomLine.get()
                    bottomLineGet = bottomLine.get();
                }

                // read safeUnbox(root.bottomLine.get())
                bottomLineGetSafeUnbox = android.databinding.DynamicUtil.safeUnbox(bottomLineGet);
                if((dirtyFlags & 0x1a00L) != 0) {
                    if(bottomLineGetSafeUnbox) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read safeUnbox(root.bottomLine.get()) ? @drawable/core_shape_bottom_line : @null
                rightContainerAndroidBackgroundDrawableCoreShapeBottomLinerightContainerAndroidBackgroundNull = ((bottomLineGetSafeUnbox) ? (getDrawableFromResource(rightContainer, R.drawable.core_shape_bottom_line)) : (null));
            }
            // Mask 0x1c00. Drives both the visibility and the text of tvTag from one value.
            if ((dirtyFlags & 0x1c00L) != 0) {

                if (root != null) {
                    // read root.tag
                    tag = root.mTag;
                }
                updateRegistration(10, tag);

                if (tag != null) {
                    // read root.tag.get()
                    tagGet = tag.get();
                }

                // read (root.tag.get()) != (null)
                tagGetJavaLangObjectNull = (tagGet) != (null);
                if((dirtyFlags & 0x1c00L) != 0) {
                    if(tagGetJavaLangObjectNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read (root.tag.get()) != (null) ? View.VISIBLE : View.GONE
                tagRvTvTagAndroidVISIBLETvTagAndroidGONE = ((tagGetJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Values are unboxed only when the matching non-null bit was set. Otherwise the int keeps
        // its 0 and the expressions below pick the resource fallback, so a null value is never
        // applied as 0.
        if ((dirtyFlags & 0x200000L) != 0) {

                // read safeUnbox(root.secondTextSize.get())
                secondTextSizeGetSafeUnbox = android.databinding.DynamicUtil.safeUnbox(secondTextSizeGet);
        }
        if ((dirtyFlags & 0x80000L) != 0) {

                // read safeUnbox(root.mainTextSize.get())
                mainTextSizeGetSafeUnbox = android.databinding.DynamicUtil.safeUnbox(mainTextSizeGet);
        }
        if ((dirtyFlags & 0x800000L) != 0) {

                // read safeUnbox(root.secondTextColor.get())
                secondTextColorGetSafeUnbox = android.databinding.DynamicUtil.safeUnbox(secondTextColorGet);
        }
        if ((dirtyFlags & 0x2000000L) != 0) {

                // read safeUnbox(root.mainTextColor.get())
                mainTextColorGetSafeUnbox = android.databinding.DynamicUtil.safeUnbox(mainTextColorGet);
        }

        // Example: mainTextSize holding 14 gives mainTextSizeR_1 false and a size of 14.0f.
        // Holding null gives getDimension(R.dimen.font_body_1) from tvMain's resources, a float
        // already converted to pixels.
        if ((dirtyFlags & 0x1801L) != 0) {

                // read (root.mainTextSize.get() == null) ? @dimen/font_body_1 : safeUnbox(root.mainTextSize.get())
                mainTextSizeRTvMainAndroidContentResourcesGetDimensionMain_1 = ((mainTextSizeR_1) ? (tvMain.getResources().getDimension(R.dimen.font_body_1)) : (mainTextSizeGetSafeUnbox));
        }
        // The same choice for tvRight: a null value falls back to
        // getDimension(R.dimen.font_caption), and a value such as 12 is used as 12.0f.
        if ((dirtyFlags & 0x1808L) != 0) {

                // read (root.secondTextSize.get() == null) ? @dimen/font_caption : safeUnbox(root.secondTextSize.get())
                secondTextSizeRTvRightAndroidContentResourcesGetDimensionJavaLangObjectNull_1 = ((secondTextSizeR) ? (tvRight.getResources().getDimension(R.dimen.font_caption)) : (secondTextSizeGetSafeUnbox));
        }
        // A null value falls back to R.color.core_text_main_light. A non-null value goes straight
        // to setTextColor, so it must hold a color value, not a resource id.
        if ((dirtyFlags & 0x1810L) != 0) {

                // read (root.secondTextColor.get() == null) ? @color/core_text_main_light : safeUnbox(root.secondTextColor.get())
                secondTextColorRTvRightAndroidContentResourcesGetColorSecondTextColorGetSafeUnbox = ((secondTextColorR_1) ? (getColorFromResource(tvRight, R.color.core_text_main_light)) : (secondTextColorGetSafeUnbox));
        }
        // Same rule for tvMain: null uses R.color.core_text_main, and otherwise the stored int is
        // used as the color itself.
        if ((dirtyFlags & 0x1880L) != 0) {

                // read (root.mainTextColor.get() == null) ? @color/core_text_main : safeUnbox(root.mainTextColor.get())
                mainTextColorRTvMainAndroidContentResourcesGetColorMainTextColorGetSafeUnbox = ((mainTextColorR_1) ? (getColorFromResource(tvMain, R.color.core_text_main)) : (mainTextColorGetSafeUnbox));
        }
        // The write phase reuses the read-phase masks. The locals it applies were computed in this
        // same pass whenever the mask matches.
        if ((dirtyFlags & 0x1900L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLeftIcon, leftDrawableGet);
            this.ivLeftIcon.setVisibility(leftIconVisibilityRIvLeftIconAndroidVISIBLEIvLeftIconAndroidGONE);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // With mask 0x1802, arrowView shows only when clickable holds TRUE.
            this.arrowView.setVisibility(clickableRvArrowViewAndroidVISIBLEArrowViewAndroidGONE);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // Passes the spacer view and the unboxed padding value (0 when null) to the static
            // helper on LineItemLinearLayout.
            com.torderel.core.widget.LineItemLinearLayout.setRightPaddignWidth(this.paddingView, paddingRightGetSafeUnbox);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            // A null value here removes the background from rightContainer instead of keeping the
            // previous one.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rightContainer, rightContainerAndroidBackgroundDrawableCoreShapeBottomLinerightContainerAndroidBackgroundNull);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMain, mainTextGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            this.tvMain.setTextColor(mainTextColorRTvMainAndroidContentResourcesGetColorMainTextColorGetSafeUnbox);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // Receives either the resource dimension or the unboxed value chosen above, never the
            // uninitialized 0 for a null source value.
            android.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvMain, mainTextSizeRTvMainAndroidContentResourcesGetDimensionMain_1);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRight, secondTextGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            this.tvRight.setTextColor(secondTextColorRTvRightAndroidContentResourcesGetColorSecondTextColorGetSafeUnbox);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvRight, secondTextSizeRTvRightAndroidContentResourcesGetDimensionJavaLangObjectNull_1);
        }
        // Visibility and text share one mask, so a null tag both hides tvTag and clears its text
        // in the same pass.
        if ((dirtyFlags & 0x1c00L) != 0) {

            this.tvTag.setVisibility(tagRvTvTagAndroidVISIBLETvTagAndroidGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, tagGet);
        }
    }
    /**
     * Uses the default binding component and lets the caller choose the parent and whether to
     * attach to it.
     */
    public static CoreLayoutLineItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CoreLayoutLineItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent ) {
        // DataBindingUtil inflates the layout and builds its binding. The cast requires that
        // layout to be bound by this class.
        return (CoreLayoutLineItemBinding)DataBindingUtil.inflate(inflater, com.torderel.books.R.layout.core_layout_line_item, root, attachToRoot, bindingComponent);
    }
    public static CoreLayoutLineItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the row is created detached and gets no
     * layout parameters from a parent. bind then checks its tag.
     */
    public static CoreLayoutLineItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.torderel.books.R.layout.core_layout_line_item, null, false), bindingComponent);
    }

    public static CoreLayoutLineItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Fails fast with a RuntimeException that reports the tag actually found when the view's tag
     * is not exactly "layout/core_layout_line_item_0". Only a matching view reaches the
     * constructor, which relies on that layout's slot order.
     */
    public static CoreLayoutLineItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/core_layout_line_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CoreLayoutLineItemBinding(bindingComponent, view);
    }

}
