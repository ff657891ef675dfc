/*
 * A read-only title-and-value row: it inflates a data-binding layout into itself, passes itself in
 * as the binding's lineItem, and exposes text, icon, colors, sizes and divider through
 * ObservableFields that the setters fill. Three static helpers write pixel values straight into a
 * view's layout params, which is how values such as the stored right padding become margins on the
 * child views.
 */
package com.torderel.core.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.core.R;
import com.torderel.core.binding.LineItemBinding;
import com.torderel.wallet.kits.photo.DensityUtils;

/**
 * 左对齐标题LinearLayout
 */
public class LineItemLinearLayout extends LinearLayout {

    public ObservableField<CharSequence> mainText = new ObservableField<>();
    public ObservableField<CharSequence> rightText = new ObservableField<>();
    public ObservableField<Drawable> icon = new ObservableField<>();
    public ObservableField<Boolean> clickable = new ObservableField<>();
    /**
     * The divider shows by default; the other fields stay null until their setter is called.
     */
    public ObservableField<Boolean> bottomLine = new ObservableField<>(true);
    public ObservableField<Integer> mainTextColor = new ObservableField<>();
    public ObservableField<Integer> mainTextSize = new ObservableField<>();
    public ObservableField<Integer> rightTextColor = new ObservableField<>();
    public ObservableField<Integer> rightTextSize = new ObservableField<>();
    public ObservableField<Integer> paddingRight = new ObservableField<>();
    public ObservableField<CharSequence> tag = new ObservableField<>();

    /**
     * Taken from the binding's contentText child in initView, for callers that need the TextView
     * itself.
     */
    public TextView mainTextView;

    public LineItemLinearLayout(Context context, AttributeSet atts) {
        super(context, atts);
        initView(context, atts);
    }

    public LineItemLinearLayout(Context context) {
        this(context, null);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
    }

    @Override
    public void setClickable(boolean isClickable) {
        super.setClickable(isClickable);
        clickable.set(isClickable);
    }

    private void initView(Context context, AttributeSet attrs) {
        LineItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.core_layout_line_item, this, true);
        mainTextView = binding.contentText;
        binding.setLineItem(this);
        // Default right padding of 16 dp, stored in pixels; this instance method and the static
        // setPaddingRight(View, int) are overloads, and only the static one takes pixels.
        setPaddingRight(16);
    }
    
    public void setMainText(CharSequence charSequence) {
        mainText.set(charSequence);
    }

    public void setRightText(CharSequence charSequence) {
        rightText.set(charSequence);
    }

    public void setMainTextSize(int sizeSp) {
        // Stored in pixels after dpToPx, like the padding value.
        mainTextSize.set(DensityUtils.dpToPx(getContext(), sizeSp));
    }

    public void setRightTextColor(int color) {
        rightTextColor.set(color);
    }

    public void setRightTextSize(int sizeSp) {
        rightTextSize.set(DensityUtils.dpToPx(getContext(), sizeSp));
    }

    /**
     * Requires the view to already have layout params; passing them back through setLayoutParams
     * is what makes the new width take effect on the next layout.
     */
    public static void setViewWidth(View imageView, int width) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        imageView.setLayoutParams(layoutParams);
    }

    public void setIconSrc(Drawable drawable) {
        icon.set(drawable);
    }

    public void setTag(CharSequence charSequence) {
        tag.set(charSequence);
    }

    public void setBottomLine(boolean enable) {
        bottomLine.set(enable);
    }

    public void setMainTextColor(int color) {
        mainTextColor.set(color);
    }

    public void setPaddingRight(int paddingDp) {
        paddingRight.set(DensityUtils.dpToPx(getContext(), paddingDp));
    }

    /**
     * Binding adapter: the bound right padding, in pixels, becomes the view's right margin.
     */
    public static void setPaddingRight(View view, int paddingPx) {
        // The cast requires a parent whose params extend MarginLayoutParams, such as a
        // LinearLayout; any other params type throws ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.rightMargin = paddingPx;
        // Handing the same params object back is what requests a relayout with the new margin.
        view.setLayoutParams(params);
    }

    /**
     * Binding adapter: the divider starts this many pixels from the left.
     */
    public static void setDividerMarginLeft(View view, int marginPx) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Same cast precondition as setPaddingRight(View, int).
        params.leftMargin = marginPx;
        view.setLayoutParams(params);
    }
}
