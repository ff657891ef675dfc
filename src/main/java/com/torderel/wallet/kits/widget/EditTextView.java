/*
 * Lays out a labelled input row made of a title, a ClearEditView and optional right-side controls:
 * a password eye, a countdown button, an image and a read-only content text. initView reads the
 * XML attributes and picks one InputType. applyInputType then sets the keyboard, the input filters
 * and which right-side control shows. The view registers itself as a TextWatcher and tells an
 * InvalidChecker about validity only when it flips. For bank cards, CardNumberWatcher regroups the
 * digits as they are typed, and getText strips that grouping again through formatText.
 */
package com.torderel.wallet.kits.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.wallet.kits.R;
import com.torderel.wallet.kits.photo.StringUtils;

/**
 * 输入框视图,右侧的view表示并非只有眼睛
 */

public class EditTextView extends RelativeLayout implements TextWatcher {
    /**
     * Subclasses that override inflateView must supply the same view ids, because initView looks
     * them all up.
     */
    protected TextView titleView;
    protected ClearEditView editText;
    protected CheckBox eyeCheckBox;
    protected TextView contentView;
    protected TimerButton verifyButton;
    protected ImageView rightImageView;
    protected InputType inputType;
    protected InvalidChecker invalidChecker;
    /**
     * Starts false, so the checker hears nothing while the text stays invalid and is first told
     * true when it becomes valid.
     */
    protected boolean lastValid = false;

    //默认输入框属性
    private enum InputType {
        /**
         * The numbers are the kits_inputType attribute values; fromValue throws
         * IllegalArgumentException for any other number, for example 8, which makes inflation
         * fail.
         */
        TEXT(0), MOBILE(1), PASSWORD(2), VERIFYCODE(3), VERIFYCODE_IMG(4), TEXT_SELECTION(5), ID_CARD(6), BANK_CARD(7);

        final int value;

        InputType(int value) {
            this.value = value;
        }

        static InputType fromValue(int value) {
            for (InputType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            throw new IllegalArgumentException();
        }
    }

    /**
     * 设置输入框是否可获取焦点
     *
     * @param focusable true-可获取焦点;false-不可获取焦点
     */
    @Override
    public void setFocusable(boolean focusable) {
        // Only the inner field's focusability changes; the layout itself keeps its own.
        editText.setFocusable(focusable);
    }

    /**
     * Rewrites the field to the StringUtils.formatBankCard form and moves the cursor, treating
     * every fifth cursor position as the slot next to an inserted separator.
     */
    public class CardNumberWatcher implements TextWatcher {
        private int previousLength;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The length before the edit, used below to tell whether characters were added.
            this.previousLength = s.toString().length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Read before setText, because replacing the text moves the cursor.
            int selectionEnd = editText.getSelectionStart();
            String newValue = s.toString();

            String formatString = StringUtils.formatBankCard(newValue);

            // Besides skipping empty input, this stops the recursion: the setText below re-enters
            // this method with already formatted text, which equals its own format and returns
            // here.
            if (StringUtils.isEmpty(newValue)
                    || newValue.equals(formatString)) {
                return;
            }

            int pos = previousLength;

            // Fires every registered watcher again, including the host view's validity check.
            editText.setText(formatString);


            // Example: if the format grew the text by one separator and the cursor sits at 5, it
            // moves to 6, past the separator; if the format shrank the text, a cursor at 5 moves
            // back to 4.
            if (selectionEnd < formatString.length()) {
                if (selectionEnd % 5 == 0 && newValue.length() < formatString.length()) {
                    selectionEnd++;
                } else if (selectionEnd > 0 && selectionEnd % 5 == 0 && newValue.length() > formatString.length()) {
                    selectionEnd--;
                } else if (selectionEnd % 5 == 0 && newValue.length() == formatString.length() && pos < newValue.length()) {
                    selectionEnd++;
                }
                if (null == editText.getText()) {

                } else {
                    // Clamped because the adjusted position can exceed the new text length.
                    if (selectionEnd <= editText.getText().length()) {
                        editText.setSelection(selectionEnd);
                    } else {
                        editText.setSelection(editText.getText().length());
                    }
                }
            } else {
                // A cursor at or past the end of the formatted text goes to its end.
                editText.setSelection(editText.getText().toString().length());
            }

        }
    }

    /**
     * 设置文字改变的监听
     *
     * @param textWatch 文本变化事件
     */
    public void setEditTextWatch(TextWatcher textWatch) {
        // Adds rather than replaces, so watchers pile up if this is called again.
        editText.addTextChangedListener(textWatch);
    }

    /**
     * 设置删除编辑框里的内容的监听器
     *
     * @param listener 内容被点击后的事件
     */
    public void setOnClearClickListener(ClearEditView.OnClearClickListener listener) {
        // Passed straight to the ClearEditView.
        editText.setClearClickListener(listener);
    }

    public EditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);

    }

    /**
     * Steps run in order: look up views, read attributes, apply the length limit, then apply the
     * input type.
     */
    protected void initView(Context context, AttributeSet attrs) {
        View rootView = inflateView(context);
        //标题
        titleView = (TextView) rootView.findViewById(R.id.tv_edittext_name);
        //主操作项目
        editText = (ClearEditView) rootView.findViewById(R.id.et_edittext);
        //右侧的眼睛,在密码项目时才显示眼睛
        eyeCheckBox = (CheckBox) rootView.findViewById(R.id.ck_right_view);
        //选择类型时显示的内容
        contentView = (TextView) rootView.findViewById(R.id.tv_edittext_content);
        //获取验证码按钮
        verifyButton = (TimerButton) rootView.findViewById(R.id.btn_verify_get);
        rightImageView = (ImageView) rootView.findViewById(R.id.iv_right);
        //清除背景的padding
        eyeCheckBox.setPadding(0, 0, 0, 0);
        // Recycled after the last read, so every attribute access must stay above the recycle
        // call.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EditTextView);
        String title = ta.getString(R.styleable.EditTextView_android_title);
        titleView.setText(title);
        CharSequence hint = ta.getText(R.styleable.EditTextView_hint);
        editText.setHint(hint);

        // The same hint goes to the content text, which stands in for the field in TEXT_SELECTION
        // mode.
        contentView.setHint(ta.getText(R.styleable.EditTextView_hint));
        //设置输入框的最大输入的长度
        int maxLength = ta.getInt(R.styleable.EditTextView_kits_max_length, Integer.MAX_VALUE);
        // The default of Integer.MAX_VALUE leaves length unlimited; MOBILE, PASSWORD and
        // VERIFYCODE then replace this filter array with their own.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        int inputTypeValue = ta.getInt(R.styleable.EditTextView_kits_inputType, InputType.TEXT.value);
        inputType = InputType.fromValue(inputTypeValue);
        applyInputType(inputType);
        int imgsrc = ta.getResourceId(R.styleable.EditTextView_rightImg, -1);

        if (imgsrc != -1) {
            rightImageView.setImageResource(imgsrc);
            rightImageView.setVisibility(VISIBLE);
        }

        ta.recycle();

        // Added after applyInputType, so for BANK_CARD the CardNumberWatcher runs before this
        // validity check.
        editText.addTextChangedListener(this);
    }

    /**
     * Inflates into this view as parent; subclasses can override it to use another layout.
     */
    protected View inflateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.kits_layout_edittextview, this);
    }

    /**
     * Each case changes only the field settings and right-side controls it names; the rest keep
     * their layout defaults.
     */
    protected void applyInputType(InputType type) {
        switch (type) {
            case TEXT:
                editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
                editText.setMaxLines(1);

                break;
            case MOBILE:
                editText.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
                // Caps mobile numbers at 11 characters.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

                break;
            case PASSWORD:
                // A checked eye shows the password in plain text; unchecked masks it again.
                final CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
                    /**
                     * Called when the checked state of a compound button has changed.
                     *
                     * @param buttonView The compound button view whose state has changed.
                     * @param isChecked  The new checked state of buttonView.
                     */
                    @Override
                    @Instrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                        //如果选中，显示密码
                        if (isChecked) {
                            editText.setTransformationMethod(HideReturnsTransformationMethod
                                    .getInstance());
                        } else {
                            // 否则隐藏密码
                            editText.setTransformationMethod(PasswordTransformationMethod
                                    .getInstance());
                        }
                        // 切换后将EditText光标置于末尾
                        editText.setSelection(editText.getText().length());
                    }
                };
                eyeCheckBox.setVisibility(VISIBLE);
                eyeCheckBox.setOnCheckedChangeListener(listener);
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Limits input to 20 characters, and the second filter drops every character not
                // in the allowed set; typing or pasting "ab c" inserts "abc".
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                        String speChat = "abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ.,:;/?@%+-=_*()#!~\"'<>|\\[]{}";
                        if (source == null) {
                            return "";
                        } else {
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < source.length(); i++) {
                                char item = source.charAt(i);
                                if (speChat.contains(String.valueOf(item))) {
                                    sb.append(item);
                                }
                            }

                            return sb.toString();
                        }
                    }
                }});
                break;
            case VERIFYCODE:
                verifyButton.setVisibility(VISIBLE);
                // Clicking starts a 60-second countdown; setRightClickListener replaces this
                // handler, and the countdown then needs an explicit startCountdown.
                verifyButton.setOnClickListener(new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        verifyButton.startCountdown(60);
                    }
                });
                // Verification codes are capped at six digits.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
                editText.setMaxEms(6);

                break;
            case VERIFYCODE_IMG:
                rightImageView.setVisibility(VISIBLE);
                editText.setSingleLine();
                break;
            case TEXT_SELECTION:
                contentView.setVisibility(VISIBLE);
                editText.setVisibility(GONE);
                break;
            case ID_CARD:
                // The digits key listener accepts only the characters in its string.
                editText.setInputType(android.text.InputType.TYPE_NULL);
                editText.setMaxLines(1);
                editText.setKeyListener(DigitsKeyListener.getInstance("0123456789xyzXYZ"));
                break;
            case BANK_CARD:
                editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
                // Added on top of the view's own watcher.
                editText.addTextChangedListener(new CardNumberWatcher());
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Notifies only on a change of validity; for example, typing a second valid character after a
     * valid first one calls onValidityChanged just once.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (invalidChecker != null) {
            boolean valid = invalidChecker.isValid(s.toString());
            if (valid != lastValid) {
                lastValid = valid;
                invalidChecker.onValidityChanged(lastValid);
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
        contentView.setEnabled(enabled);
    }

    /**
     * For BANK_CARD the display grouping is removed; other types return the raw text.
     */
    public String getText() {
        String text = editText.getText().toString();
        return formatText(inputType, text);
    }

    /**
     * Writes both the field and the content text so the value shows in either mode; writing the
     * field also fires the text watchers.
     */
    public void setDefaultText(String text) {
        editText.setText(text);
        contentView.setText(text);
    }

    public void startCountdown(int seconds) {
        verifyButton.startCountdown(seconds);
    }

    public void stopCountdown() {
        verifyButton.stopCountdown();
    }

    /**
     * The listener goes to both right-side controls; only in TEXT_SELECTION mode is the whole row
     * made clickable.
     */
    public void setRightClickListener(OnClickListener listener) {
        verifyButton.setOnClickListener(listener);
        rightImageView.setOnClickListener(listener);
        if (inputType == InputType.TEXT_SELECTION) {
            setOnClickListener(listener);
        }
    }

    public void setInvalidChecker(InvalidChecker checker) {
        this.invalidChecker = checker;
    }

    public interface InvalidChecker {

        /**
         * 判断输入是否有效
         *
         * @param text 输入内容
         * @return true-有效；false-无效
         */
        boolean isValid(String text);

        /**
         * 当有效性改变时调用
         *
         * @param valid 判断结果：true-有效；false-无效
         */
        void onValidityChanged(boolean valid);
    }

    /**
     * 设置右侧的是否显示眼睛的按钮
     *
     * @param isShow true-显示，false-不显示
     */
    public void setEyeVisibility(boolean isShow) {
        // Only visibility changes; the show/hide toggle listener exists only if PASSWORD was
        // applied.
        if (isShow) {
            eyeCheckBox.setVisibility(VISIBLE);
        } else {
            eyeCheckBox.setVisibility(GONE);
        }
    }

    /**
     * Only BANK_CARD changes the text; every other type returns it unchanged.
     */
    public String formatText(InputType inputType, String text) {
        switch (inputType) {
            case BANK_CARD:
                text = StringUtils.unformatBankCard(text);
                break;
        }
        return text;
    }
}
