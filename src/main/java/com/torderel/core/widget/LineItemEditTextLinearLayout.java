/*
 * A form row with a title on the left and an editable field on the right, built by inflating a
 * data-binding layout into itself and handing itself to the binding as its item. Each setter
 * writes into one of the public ObservableFields and the bound layout picks up the change, so
 * callers configure the row through setters rather than by touching child views. editText is the
 * only child exposed directly, for reading or listening to the typed text.
 */
package com.torderel.core.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.torderel.core.R;
import com.torderel.core.binding.LineItemEditTextBinding;
import com.torderel.wallet.kits.photo.DensityUtils;

/**
 * 左对齐标题LinearLayout，如 [支付密码 | 请输入支付密码]
 */
public class LineItemEditTextLinearLayout extends LinearLayout {

    public ObservableField<CharSequence> mainText = new ObservableField<>();
    public ObservableField<CharSequence> rightText = new ObservableField<>();
    public ObservableField<CharSequence> rightHintText = new ObservableField<>();
    public ObservableField<Boolean> clickable = new ObservableField<>();
    public ObservableField<Boolean> editTextEnable = new ObservableField<>();
    /**
     * Starts true, so the bottom divider shows until setBottomLine(false); gravityEnd starts false
     * and the other fields stay null until their setter runs.
     */
    public ObservableField<Boolean> bottomLine = new ObservableField<>(true);
    public ObservableField<Integer> mainTextColor = new ObservableField<>();
    public ObservableField<Integer> mainTextSize = new ObservableField<>();
    public ObservableField<Integer> rightTextColor = new ObservableField<>();
    public ObservableField<Integer> rightTextSize = new ObservableField<>();
    public ObservableField<Integer> paddingRight = new ObservableField<>();
    public ObservableField<Integer> maxLength = new ObservableField<>();
    public ObservableField<CharSequence> tag = new ObservableField<>();
    public ObservableField<Boolean> etInputType = new ObservableField<>();
    public ObservableField<Boolean> gravityEnd = new ObservableField<>(false);

    /**
     * Taken from the binding in initView, so it is non-null once either constructor returns.
     */
    public EditText editText;

    public LineItemEditTextLinearLayout(Context context, AttributeSet atts) {
        super(context, atts);
        initView(context, atts);
    }

    public LineItemEditTextLinearLayout(Context context) {
        this(context, null);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
    }

    @Override
    public void setClickable(boolean isClickable) {
        // Mirrors the state into the observable so the bound layout sees it as well as the view
        // itself.
        super.setClickable(isClickable);
        clickable.set(isClickable);
    }

    public void setEditTextEnable(boolean enable) {
        editTextEnable.set(enable);
    }

    private void initView(Context context, AttributeSet attrs) {
        LineItemEditTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.core_layout_line_item_edittext, this, true);
        editText = binding.contentEdit;
        binding.setItem(this);
        // Applied after setItem so the bound layout starts with a right padding of 16 dp, stored
        // in pixels; a later setPaddingRight call replaces it.
        setPaddingRight(16);
    }

    public EditText getEditText() {
        return editText;
    }
    
    public void setMainText(CharSequence charSequence) {
        mainText.set(charSequence);
    }

    public void setRightText(CharSequence charSequence) {
        rightText.set(charSequence);
    }

    public void setRightHintText(CharSequence charSequence) {
        rightHintText.set(charSequence);
    }

    public void setMainTextSize(int sizeSp) {
        // The value passes through DensityUtils.dpToPx, so the stored size is in pixels, the same
        // conversion setPaddingRight uses.
        mainTextSize.set(DensityUtils.dpToPx(getContext(), sizeSp));
    }

    public void setRightTextColor(int color) {
        rightTextColor.set(color);
    }

    public void setRightTextSize(int sizeSp) {
        rightTextSize.set(DensityUtils.dpToPx(getContext(), sizeSp));
    }

    /**
     * With a String or CharSequence argument, Java picks this overload over View.setTag(Object),
     * so the text lands in the observable tag field rather than the view's own tag.
     */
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

    public void setEtInputType(boolean enable) {
        etInputType.set(enable);
    }

    public void setMaxLength(int length){
        maxLength.set(length);
    }

    public void setGravityEnd(boolean enable) {
        gravityEnd.set(enable);
    }
}
