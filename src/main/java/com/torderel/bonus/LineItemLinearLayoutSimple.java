/*
 * A row layout that inflates a title and value TextView pair into itself and fills them from the
 * XML attributes titleText, valueText and isEnable. Afterwards, setValueText and setIsEnable
 * change only the value view.
 */
package com.torderel.bonus;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LineItemLinearLayoutSimple extends LinearLayout {

	private TextView titleView;
	private TextView valueView;

	public LineItemLinearLayoutSimple(Context context) {
		this(context, null);
	}

	public LineItemLinearLayoutSimple(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// Inflating with this as the root adds the children directly to this layout, which lets
		// the findViewById calls that follow locate them.
		LayoutInflater.from(context).inflate(R.layout.lint_item_linearlayout_simple, this);
		titleView = ((TextView) findViewById(R.id.tv_title));
		valueView = ((TextView) findViewById(R.id.tv_value));

		// With the one-argument constructor attrs is null, so no values come from a layout tag.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.line_item_linearlayout_simple);

		if (a.hasValue(R.styleable.line_item_linearlayout_simple_titleText)) {
			titleView.setText(a.getString(R.styleable.line_item_linearlayout_simple_titleText));
		}

		if (a.hasValue(R.styleable.line_item_linearlayout_simple_valueText)) {
			valueView.setText(a.getString(R.styleable.line_item_linearlayout_simple_valueText));
		}

		// The enabled state changes only when isEnable is given; otherwise the value view keeps
		// the state from the inflated layout.
		if (a.hasValue(R.styleable.line_item_linearlayout_simple_isEnable)) {
			boolean enable = a.getBoolean(R.styleable.line_item_linearlayout_simple_isEnable, false);
			valueView.setEnabled(enable);
		}

		// Returns the TypedArray for reuse; every attribute must be read before this call.
		a.recycle();
	}

	public void setIsEnable(boolean isEnable) {
		valueView.setEnabled(isEnable);
	}

	public void setValueText(String text) {
		valueView.setText(text);
	}

}
