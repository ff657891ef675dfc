/*
 * Inflates the simpledraweeview row layout into itself and binds itself as the item, so the row's
 * title, hint text, color, text style, divider and right padding follow the ObservableFields its
 * setters fill. Unlike the other row widgets it keeps no reference to any child view, so every
 * change goes through these fields.
 */
package com.torderel.core.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.torderel.core.R;
import com.torderel.core.binding.LineItemSimpleDraweeViewBinding;
import com.torderel.wallet.kits.photo.DensityUtils;

/**
 * 左对齐标题LinearLayout
 */
public class LineItemSimpleDrawViewLinearLayout extends LinearLayout {

    public ObservableField<CharSequence> mainText = new ObservableField<>();
    public ObservableField<CharSequence> rightHintText = new ObservableField<>();
    public ObservableField<Boolean> clickable = new ObservableField<>();
    public ObservableField<Boolean> bottomLine = new ObservableField<>(true);
    public ObservableField<Integer> mainTextColor = new ObservableField<>();
    public ObservableField<Integer> mainTextSize = new ObservableField<>();
    public ObservableField<Integer> paddingRight = new ObservableField<>();
    /**
     * Raw color int from setColor, stored as given with no density conversion, unlike the size and
     * padding fields.
     */
    public ObservableField<Integer> color = new ObservableField<>();

    public LineItemSimpleDrawViewLinearLayout(Context context, AttributeSet atts) {
        super(context, atts);
        initView(context, atts);
    }

    public LineItemSimpleDrawViewLinearLayout(Context context) {
        this(context, null);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
    }

    @Override
    public void setClickable(boolean isClickable) {
        super.setClickable(isClickable);
        // Keeps the clickable observable in step with the view's own clickable state.
        clickable.set(isClickable);
    }

    private void initView(Context context, AttributeSet attrs) {
        LineItemSimpleDraweeViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.core_layout_line_item_simpledraweeview, this, true);
        binding.setItem(this);
        // Sets the 16 dp default after the item is bound; like the size setters it stores the
        // dpToPx result in pixels.
        setPaddingRight(16);
    }
    
    public void setMainText(CharSequence charSequence) {
        mainText.set(charSequence);
    }

    public void setRightHintText(CharSequence charSequence) {
        rightHintText.set(charSequence);
    }

    public void setMainTextSize(int sizeSp) {
        mainTextSize.set(DensityUtils.dpToPx(getContext(), sizeSp));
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

    public void setColor(int color) {
        // The parameter shadows the field, so this.color is needed to reach the observable.
        this.color.set(color);
    }
}
