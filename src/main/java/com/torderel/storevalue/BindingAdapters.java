/*
 * Static helpers that each apply one value to a view. None of them keeps state, so they can be
 * called in any order and as often as needed.
 */
package com.torderel.storevalue;

import android.graphics.Paint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class BindingAdapters {

    public static void setImageUri(SimpleDraweeView view, String url) {
        view.setImageURI(url);
    }

    public static void setUnderline(TextView textView, boolean underline) {
        if (underline) {
            // setFlags replaces the whole flag set with just underline and anti-alias, dropping
            // any other paint flags already on this text.
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    public static void addTextWatcher(EditText editText, TextWatcher textWatcher) {
        if (textWatcher != null) {
            editText.addTextChangedListener(textWatcher);
        }
    }

    public static void setCursorToEnd(EditText editText, String text) {
        try {
            // Puts the cursor after the last character of text, or at 0 for null or empty text. If
            // text is longer than the field's content, setSelection throws and the exception is
            // only logged.
            editText.setSelection(TextUtils.isEmpty(text) ? 0 : text.length());
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    public static void setVisible(View view, boolean visible) {
        // Hidden views use GONE, so they also give up their layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
