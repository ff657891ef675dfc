package com.torderel.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import java.util.List;

/**
 * A bottom dialog over a layout: callers wire the layout's views by id.
 */
public class ActionDialog extends Dialog {
    private final View view;

    public interface OnColorPickListener {
        void onColorPick(String color);
    }

    public ActionDialog(Context context, int layoutId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(view);
    }

    public View getView() {
        return view;
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        view.findViewById(viewId).setOnClickListener(listener);
    }

    /**
     * The picker with this id shows the colours, given as "#rrggbb".
     */
    public void setColorList(int pickerId, List<String> colors) {
        ((ColorPickerView) view.findViewById(pickerId)).setColors(colors);
    }

    public void setSelectedColor(int pickerId, String color) {
        ((ColorPickerView) view.findViewById(pickerId)).setSelectColor(color);
    }

    public void setOnColorPickListener(int pickerId, OnColorPickListener listener) {
        ((ColorPickerView) view.findViewById(pickerId)).setOnColorSelectedListener(listener::onColorPick);
    }
}
