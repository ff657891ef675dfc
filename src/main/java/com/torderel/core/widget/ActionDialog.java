/*
 * Wraps a dialog around one layout and lets callers reach its views by id, either to attach click
 * listeners or to drive a ColorPickerView's colours, selection and colour listener. Several method
 * names are aliases that call the same two setters.
 */
package com.torderel.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.List;

import com.torderel.core.R;

/**
 * A dialog sliding from the bottom with the given layout, full width; its views are wired by id.
 */
public class ActionDialog extends Dialog {

    public ActionDialog(Context context, int layoutId) {
        super(context, R.style.core_customMenuDialog);
        setContentView(layoutId);
        // Gravity and layout are set on the window, so the content sits at the bottom edge, as
        // wide as the screen and as tall as it needs.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public View getView(int viewId) {
        return findViewById(viewId);
    }

    public void setClickListener(int viewId, View.OnClickListener listener) {
        // The id must exist in this layout; otherwise findViewById gives null and this call
        // throws.
        findViewById(viewId).setOnClickListener(listener);
    }

    public void setListener(int viewId, View.OnClickListener listener) {
        setClickListener(viewId, listener);
    }

    /** The view must be a ColorPickerView. */
    public void setColorListener(int viewId, ColorPickerView.OnColorSelectedListener listener) {
        ((ColorPickerView) findViewById(viewId)).setOnColorSelectedListener(listener);
    }

    public void setListener(int viewId, ColorPickerView.OnColorSelectedListener listener) {
        setColorListener(viewId, listener);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        setClickListener(viewId, listener);
    }

    public void setOnColorPickListener(int viewId, ColorPickerView.OnColorSelectedListener listener) {
        setColorListener(viewId, listener);
    }

    /** The view must be a ColorPickerView; colours are "#rrggbb". */
    public void setColorList(int viewId, List<String> colors) {
        ((ColorPickerView) findViewById(viewId)).setColors(colors);
    }

    /**
     * A view that is not a ColorPickerView makes the cast throw.
     */
    public void setSelectedColor(int viewId, String color) {
        ((ColorPickerView) findViewById(viewId)).setSelectColor(color);
    }
}
