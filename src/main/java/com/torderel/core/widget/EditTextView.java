/*
 * Supplies the layout for a labelled input row on top of the kits EditTextView. It inflates the
 * row into this view, keeps references to its bottom line, input, label, timer button and check
 * box, and recolors the bottom line as the input gains or loses focus. Each public setter changes
 * one of those child views, so it relies on inflateView having already run. An observable Drawable
 * is exposed for data binding of the timer background.
 */
package com.torderel.core.widget;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torderel.core.R;
import com.torderel.wallet.kits.photo.DensityUtils;
import com.torderel.wallet.kits.widget.ClearEditView;
import com.torderel.wallet.kits.widget.TimerButton;

public class EditTextView extends com.torderel.wallet.kits.widget.EditTextView {
    private View bottomLine;
    private EditText contentEditText;
    private TimerButton verifyButton2;
    private TextView mainNameView;
    private ClearEditView contentView2;
    private AppCompatCheckBox rightCheckBox;
    /**
     * Written by setTimeBg. This class never applies it to the button; only observers of the field
     * see the change.
     */
    public ObservableField<Drawable> timeBackground = new ObservableField<Drawable>();

    public EditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View inflateView(Context context) {
        // Inflating with this as the root attaches the row to this view and returns this view.
        View view = LayoutInflater.from(context).inflate(R.layout.core_layout_edittextview, this);
        bottomLine = view.findViewById(R.id.line_bottom);
        contentEditText = (EditText) view.findViewById(R.id.et_edittext);
        verifyButton2 = (TimerButton) view.findViewById(R.id.btn_verify_get);
        mainNameView = (TextView) view.findViewById(R.id.tv_edittext_name);
        // Same id as contentEditText, so this is the same input view viewed as a ClearEditView;
        // setContentTextSize goes through it.
        contentView2 = (ClearEditView) view.findViewById(R.id.et_edittext);
        rightCheckBox = (AppCompatCheckBox) view.findViewById(R.id.ck_right_view);
        contentEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Switches between the two color resources on each focus change, so the line
                // reflects the current focus state.
                if (hasFocus){
                    bottomLine.setBackgroundResource(R.color.core_origin);
                }else {
                    bottomLine.setBackgroundResource(R.color.core_gray);
                }

            }
        });
        return view;
    }

    /**
     * 控制是否隐藏底部黑线
     * @param isHide
     */
    public void setHideBottomLine(boolean isHide){
        // Only hides: passing false leaves the current visibility unchanged.
        if (isHide) {
            bottomLine.setVisibility(View.GONE);
        }
    }


    public void setMainTextSize(float textSize){
        mainNameView.setTextSize(textSize);
    }


    /**
     * 设置输入文本对齐方式
     * @param gravity
     */
    public void setContentTextGravity(int gravity) {
        contentEditText.setGravity(gravity);
        // Setting the gravity also replaces the padding with 63dp left and 2dp right, overriding
        // any earlier padding.
        contentEditText.setPadding(DensityUtils.dp2px(getContext(), 63), 0, DensityUtils.dp2px(getContext(), 2), 0);
    }

    /**
     * 设置输入文本大小
     * @param textSize
     */
    public void setContentTextSize(float textSize) {
        contentView2.setTextSize(textSize);
    }

    /**
     * 控制是否显示验证码获取按钮
     * @param isShow
     */
    public void setShowTimeButton(boolean isShow){
        // Only shows: passing false does not hide a visible button.
        if (isShow) {
            verifyButton2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 控制是否隐藏复选框
     * @param isHide
     */
    public void setHideCheckBox(boolean isHide){
        // Only hides: passing false does not restore the check box.
        if (isHide) {
            rightCheckBox.setVisibility(View.GONE);
        }
    }

    /**
     * 设置时间器背景
     *
     * @param backDrawable
     */
    public void setTimeButtonBg(Drawable backDrawable) {
        verifyButton2.setBackground(backDrawable);
    }


    /**
     * 设置计时器按钮高度
     */
    public void setTimeButtonHeight(int height){
        // The argument is in dp and is converted to px before it is applied.
        verifyButton2.setHeight(DensityUtils.dp2px(getContext(),height));
    }

    /**
     * 设置计时器按钮文字大小
     */
    public void setTimeButtonTextSize(float textSize){
        verifyButton2.setTextSize(textSize);
    }

    /**
     * 注册输入框监听器
     */
    public void setEditTextListener(TextWatcher watcher){
        // Adds rather than replaces, so repeated calls leave every earlier watcher active.
        contentEditText.addTextChangedListener(watcher);
    }

    public void setTimeBg(Drawable backDrawable){
        // Unlike setTimeButtonBg, this updates the observable field instead of setting the button
        // background directly.
        timeBackground.set(backDrawable);
    }
}
