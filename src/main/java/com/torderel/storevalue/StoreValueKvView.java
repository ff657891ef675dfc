/*
 * A horizontal key/value row that inflates a layout with a key TextView and a value TextView into
 * itself. It then applies the styleable XML attributes through the same public setters code can
 * call later. Every attribute is optional, because each setter runs only when hasValue reports
 * that attribute. Any attribute that is left out keeps whatever the inflated layout defines. Sizes
 * and paddings are read as pixel dimensions, so callers of the setters must pass pixels, not sp or
 * dp.
 */
package com.torderel.storevalue;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Description: key value View
 */
public class StoreValueKvView extends LinearLayout {
    private TextView keyTextView;
    private TextView valueTextView;

    public StoreValueKvView(Context context) {
        this(context, null);
    }

    public StoreValueKvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Running from the constructor guarantees keyTextView and valueTextView are set before any
        // setter can be reached.
        initAttributes(context, attrs);
    }

    public void initAttributes(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        // Inflating with this view as the root attaches the children directly, which is why
        // findViewById below can find them.
        StoreValueKvView.inflate(context, R.layout.view_store_value_kv, this);

        keyTextView = (TextView) findViewById(R.id.tv_key);
        valueTextView = (TextView) findViewById(R.id.tv_value);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.store_value_kv_view);
        if (a.hasValue(R.styleable.store_value_kv_view_keyText)) {
            setKeyText(a.getString(R.styleable.store_value_kv_view_keyText));
        }
        if (a.hasValue(R.styleable.store_value_kv_view_valueText)) {
            setValueText(a.getString(R.styleable.store_value_kv_view_valueText));
        }
        if (a.hasValue(R.styleable.store_value_kv_view_isAlignEnd)) {
            setIsAlignEnd(a.getBoolean(R.styleable.store_value_kv_view_isAlignEnd, false));
        }
        if (a.hasValue(R.styleable.store_value_kv_view_keySize)) {
            // getDimension already converts dp or sp from XML into pixels, matching setKeySize's
            // pixel unit.
            setKeySize(a.getDimension(R.styleable.store_value_kv_view_keySize, 0f));
        }
        if (a.hasValue(R.styleable.store_value_kv_view_valueSize)) {
            setValueSize(a.getDimension(R.styleable.store_value_kv_view_valueSize, 0f));
        }
        if (a.hasValue(R.styleable.store_value_kv_view_keyColor)) {
            setKeyColor(a.getColor(R.styleable.store_value_kv_view_keyColor, Color.BLACK));
        }
        if (a.hasValue(R.styleable.store_value_kv_view_valueColor)) {
            setValueColor(a.getColor(R.styleable.store_value_kv_view_valueColor, Color.BLACK));
        }
        if (a.hasValue(R.styleable.store_value_kv_view_keyPadding)) {
            // The float pixel value is truncated by the int cast; for example, 12.7 px becomes 12.
            setKeyPadding((int) a.getDimension(R.styleable.store_value_kv_view_keyPadding, 0f));
        }
        if (a.hasValue(R.styleable.store_value_kv_view_drawablePadding)) {
            setDrawablePadding((int) a.getDimension(R.styleable.store_value_kv_view_drawablePadding, 0f));
        }
        if (a.hasValue(R.styleable.store_value_kv_view_drawableStart)) {
            setDrawableStart(a.getDrawable(R.styleable.store_value_kv_view_drawableStart));
        }
        // The TypedArray is recycled only after the last attribute has been read.
        a.recycle();
    }

    public void setKeyText(String key) {
        keyTextView.setText(key);
    }

    public void setValueText(String value) {
        valueTextView.setText(value);
    }

    public void setKeyColor(int color) {
        keyTextView.setTextColor(color);
    }

    public void setValueColor(int color) {
        valueTextView.setTextColor(color);
    }

    public void setKeySize(float px) {
        // The size is taken as raw pixels, so 24f is 24 px on every screen density.
        keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void setValueSize(float px) {
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }
    
    public void setIsAlignEnd(boolean isAlignEnd) {
        // Only the value text is aligned; both choices keep it vertically centred.
        valueTextView.setGravity(isAlignEnd ? Gravity.END|Gravity.CENTER_VERTICAL : Gravity.START|Gravity.CENTER_VERTICAL);
    }

    public void setKeyPadding(int leftPadding) {
        // Only the left side is set, and top, right and bottom padding are reset to 0.
        keyTextView.setPadding(leftPadding, 0, 0, 0);
    }

    public void setDrawableStart(Drawable drawable) {
        // Intrinsic bounds size the drawable to its own dimensions; passing null removes the start
        // drawable.
        keyTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setDrawablePadding(int leftPadding) {
        // This sets the gap between the start drawable and the key text, not the view's left
        // padding.
        keyTextView.setCompoundDrawablePadding(leftPadding);
    }
}
