/*
 * Compound row view that inflates a title label and an edit field into itself and configures both
 * once at construction from the line_item_edittext_simple attributes. Afterwards its setters, text
 * getter and watcher hook act directly on those two inner views. Each attribute is applied only
 * when present in the XML, so anything not set keeps what the inflated layout defines.
 */
package com.torderel.coupons;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LineItemEditTextSimple extends LinearLayout {
  private TextView    titleView;
  private EditText    editView;

  private LinearLayout rootLayout;

  public LineItemEditTextSimple(Context context) {
    this(context, null);
  }

  public LineItemEditTextSimple(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context, attrs);
  }

  @Override
  public void setOnClickListener(View.OnClickListener listener) {
    super.setOnClickListener(listener);
  }

  private void initViews(Context context, AttributeSet attrs) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // Inflating with this as the root attaches the layout's views as children here, which is what
    // lets the findViewById calls below resolve them.
    inflater.inflate(R.layout.line_item_edittext_simple, this);

    rootLayout = (LinearLayout) findViewById(R.id.ll_root);
    titleView = (TextView) findViewById(R.id.tv_title);
    editView = (EditText) findViewById(R.id.et_edit);

    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.line_item_edittext_simple);
    if (typedArray.hasValue(R.styleable.line_item_edittext_simple_bottomLine)) {
      boolean bottomLine = typedArray.getBoolean(R.styleable.line_item_edittext_simple_bottomLine, false);

      // A false value passes resource 0, which removes the root's background rather than keeping
      // the layout's one.
      int lineResId = bottomLine ? R.drawable.core_shape_bottom_line : 0;
      rootLayout.setBackgroundResource(lineResId);
    }
    if (typedArray.hasValue(R.styleable.line_item_edittext_simple_titleText)) {
      titleView.setText(typedArray.getString(R.styleable.line_item_edittext_simple_titleText));
    }
    if (typedArray.hasValue(R.styleable.line_item_edittext_simple_hintText)) {
      editView.setHint(typedArray.getString(R.styleable.line_item_edittext_simple_hintText));
    }
    if (typedArray.hasValue(R.styleable.line_item_edittext_simple_editable)) {
      boolean editable = typedArray.getBoolean(R.styleable.line_item_edittext_simple_editable, false);
      editView.setEnabled(editable);
    }
    if (typedArray.hasValue(R.styleable.line_item_edittext_simple_editColor)) {
      int colorResId = typedArray.getInt(R.styleable.line_item_edittext_simple_editColor, 0);
      // The integer read from the attribute is handed straight to setTextColor, which treats it as
      // an ARGB color value.
      editView.setTextColor(colorResId);
    }
    if (typedArray.hasValue(R.styleable.line_item_edittext_simple_isNumber)) {
      boolean isNumber = typedArray.getBoolean(R.styleable.line_item_edittext_simple_isNumber, false);
      // Only the input class is set, so either choice also replaces any input-type flags the
      // layout gave the field.
      int inputType = isNumber ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT;
      editView.setInputType(inputType);
    }
    if (typedArray.hasValue(R.styleable.line_item_edittext_simple_maxLength)) {
      int maxLength = typedArray.getInt(R.styleable.line_item_edittext_simple_maxLength, Integer.MAX_VALUE);
      // setFilters replaces the whole filter array, so any other filters on the field are dropped
      // once maxLength is given.
      InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
      editView.setFilters(filters);
    }

    // Recycling must come after every attribute read above, because the TypedArray cannot be used
    // afterwards.
    typedArray.recycle();
  }

  public void setTitleText(String text) {
    titleView.setText(text);
  }

  public void setHintText(String resId) {
    editView.setHint(resId);
  }

  public void setEditText(String resId) {
    editView.setText(resId);
  }

  public void setEditable(boolean editable) {
    editView.setEnabled(editable);
  }

  public void setEditColor(int colorResId) {
    editView.setTextColor(colorResId);
  }

  public String getText() {
    return editView.getText().toString();
  }

  public void addEditTextWatcher(TextWatcher textWatcher) {
    editView.addTextChangedListener(textWatcher);
  }

  /**
   * The index must lie within the current text length, otherwise EditText throws.
   */
  public void setSelection(int index) {
    editView.setSelection(index);
  }
}
