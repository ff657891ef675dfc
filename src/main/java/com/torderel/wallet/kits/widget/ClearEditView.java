/*
 * An edit text that treats its right compound drawable as a clear button. A text watcher shows the
 * drawable while text is present and hides it when empty, and a touch released over it empties the
 * field, then notifies an optional listener. Nothing happens unless a right drawable has been set.
 */
package com.torderel.wallet.kits.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An edit text whose right drawable, shown while it holds text, clears it when touched.
 */
public class ClearEditView extends AppCompatEditText {

    public interface OnClearClickListener {
        void onClearClick();
    }

    private OnClearClickListener clearClickListener;

    public ClearEditView(Context context) {
        this(context, null);
    }

    public ClearEditView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
    }

    public void setClearClickListener(OnClearClickListener listener) {
        this.clearClickListener = listener;
    }

    private Drawable clearIcon() {
        // Index 2 of getCompoundDrawables is the right drawable, in the order left, top, right,
        // bottom.
        return getCompoundDrawables()[2];
    }

    private void updateClearIcon() {
        Drawable icon = clearIcon();
        if (icon != null) {
            // Visibility changes only on text edits, and onTouchEvent relies on this flag to know
            // whether the icon is showing.
            icon.setVisible(getText() != null && getText().length() > 0, false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable icon = clearIcon();
        // The hit area is the icon's width inside the right padding: with width 400, padding 16
        // and an icon 48 wide, touches at x of 336 or more clear the field.
        if (event.getAction() == MotionEvent.ACTION_UP && icon != null && icon.isVisible()
                && event.getX() >= getWidth() - getPaddingRight() - icon.getIntrinsicWidth()) {
            // Clearing fires afterTextChanged, which hides the icon before the listener runs.
            setText("");
            if (clearClickListener != null) {
                clearClickListener.onClearClick();
            }
            // Returning true consumes the release so the base class does not handle it as well.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
