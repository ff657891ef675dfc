/*
 * A vertical, centered LinearLayout that inflates book_empty_view into itself, so the
 * placeholder's children become its own.
 */
package com.torderel.saturn.book.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.torderel.saturn.R;

/**
 * The "no records" placeholder the book's lists show in place of an empty result.
 */
public class EmptyView extends LinearLayout {

    public EmptyView(Context context) {
        // Views created in code pass null attributes and get the same setup as views inflated from
        // XML.
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Passing this as the parent attaches the inflated children directly, so the orientation
        // and gravity set above apply to them.
        LayoutInflater.from(context).inflate(R.layout.book_empty_view, this);
    }
}
