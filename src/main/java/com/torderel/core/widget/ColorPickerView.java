/*
 * Draws a grid of color swatches, five per row, and lets the user pick one by tapping. onMeasure
 * derives every size from the view width, and onLayout turns those sizes into one cell position
 * per color. onDraw and the touch hit test both read those cells, so the cells are rebuilt
 * whenever the color list changes. The selected swatch is drawn enlarged with a check icon, and a
 * tap reports that swatch's color string to the listener.
 */
package com.torderel.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torderel.core.R;
import logging.core.api.Logger;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {

    /**
     * Strings in #AARRGGBB form, parsed by Color.parseColor on every draw; setColors replaces
     * them.
     */
    private String[] colors = new String[]{"#FF5C6672",  "#FFDD3834", "#FFE12B2B", "#FF3FB64C", "#FF29A1CD", "#FF00A262", "#FF985DC6", "#FF4A85D5","#FFEDB000", "#FFFF7F00", "#FFDA982E", "#FF9BDC00","#FFEE5C3E","#FFFD8B1A"};

    private int columns = 5;

    private Paint paint;

    private Bitmap checkIcon;

    private List<ColorCell> cells;

    private int rowCount;

    private float cellSize;

    private float iconSize;

    private float highlightMargin;

    private float iconInset;

    private float horizontalSpacing;

    private float rowSpacing;

    private float startX;

    private float startY;

    /**
     * -1 means no selection; otherwise this is an index into both colors and cells.
     */
    private int selectedIndex = -1;

    private OnColorSelectedListener colorListener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ColorPickerView(Context context) {
        this(context, null);
    }

    private void initView() {
        checkIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_check);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // Rounds up so a partial last row counts, for example 14 colors / 5 columns = 2.8, giving
        // 3 rows.
        rowCount = (int) Math.ceil((colors.length * 1f) / (columns * 1f));
        cells = new ArrayList<>();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // All sizes are fractions of the width. For a width of 1000: cellSize 83, iconSize 67,
        // highlightMargin 12, iconInset 8, horizontalSpacing 89, startX 114, startY and rowSpacing
        // 83.
        cellSize = width * 0.083f;
        iconSize = width * 0.067f;
        // Covers a top margin plus each row and the gap after it, for example (3 * 2 + 1) * 83 =
        // 581 px for 3 rows.
        int height = (int) ((rowCount * 2 + 1) * cellSize);
        // The extra border drawn around the selected swatch, which also widens every cell's tap
        // area.
        highlightMargin = width * 0.095f - cellSize;
        iconInset = (cellSize - iconSize) / 2;
        horizontalSpacing = width * 0.089f;
        rowSpacing = cellSize;
        startX = width * 0.114f;
        startY = cellSize;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Logger.i("xxx", "onLayout size = " + cells.size());
        layoutCells();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Logger.i("xxx", "onDraw size = " + cells.size());
        // Cells are empty until the first layout, so nothing is drawn before then.
        if (!cells.isEmpty()) {
            for (int i = 0; i < colors.length; i++) {
                ColorCell cell = cells.get(i);
                paint.setColor(Color.parseColor(colors[i]));
                canvas.drawRect(cell.left, cell.top, cell.left + cellSize, cell.top + cellSize, paint);
            }
            // The highlight is drawn after all swatches so that it sits on top: a larger square in
            // the same color, then the check icon inset inside the cell.
            if(selectedIndex >=0){
                ColorCell cell = cells.get(selectedIndex);
                paint.setColor(Color.parseColor(colors[selectedIndex]));
                canvas.drawRect(cell.left - highlightMargin, cell.top - highlightMargin, cell.left + cellSize + highlightMargin, cell.top + cellSize + highlightMargin, paint);
                canvas.drawBitmap(checkIcon, null, new Rect((int)(cell.left+iconInset),(int)(cell.top+iconInset),(int)(cell.left + iconInset + iconSize),(int) (cell.top + iconInset + iconSize)), null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // A tap outside every cell stores -1. Only a hit triggers the redraw and the
                // listener.
                selectedIndex = indexAt(event.getX(), event.getY());
                if (selectedIndex >= 0) {
                    postInvalidate();
                    if (colorListener != null) {
                        colorListener.onColorSelected(colors[selectedIndex]);
                    }
                }
                break;
        }
        // Every event is consumed, including ACTION_DOWN, which is what lets the later ACTION_UP
        // reach this view.
        return true;
    }

    private void layoutCells() {
        // Positions are built only once per color list. Later layouts keep them even if the width
        // changes, until setColors clears the list.
        if (cells.isEmpty()) {
            float x = 0;
            float y = 0;
            for (int i = 0; i < colors.length; i++) {
                if (i % columns == 0) { //第一列
                    x = startX;
                } else {
                    x = x + horizontalSpacing + cellSize;
                }
                // Integer division gives the row. With width 1000, column c sits at x = 114 + 172c
                // and row r at y = 83 + 166r, so index 7 lands at (458, 249).
                y = startY + (cellSize + rowSpacing) * (i / columns);
                ColorCell cell = new ColorCell(x, y);
                cells.add(cell);
            }
        }
    }

    private int indexAt(float x, float y) {
        for (int i = 0; i < cells.size(); i++) {
            ColorCell cell = cells.get(i);
            // The hit box is the cell grown by highlightMargin on each side, and the first
            // matching cell wins.
            if (x >= cell.left - highlightMargin && x <= cell.left + cellSize + highlightMargin && y >= cell.top - highlightMargin && y <= cell.top + cellSize + highlightMargin) {
                return i;
            }
        }
        return -1;
    }

    public void setColors(List<String> colorList){
        if (colorList != null){
            setColors(colorList.toArray(new String[colorList.size()]));
        }
    }

    /**
     * Uses an exact, case-sensitive string match. There is no break, so the last duplicate wins,
     * and no match leaves the selection unchanged.
     */
    public void setSelectColor(String hexCode){
        for (int i=0;i < colors.length;i++){
            if (TextUtils.equals(hexCode,colors[i])){
                selectedIndex = i;
                postInvalidate();
            }
        }
    }

    public void setColors(String[] colors) {
        if (colors != null) {
            // Keeps the given array itself. The cells are cleared and the selection reset because
            // the old positions and index no longer match.
            this.colors = colors;
            this.rowCount = (int) Math.ceil((colors.length * 1f) / (columns * 1f));
            cells.clear();
            selectedIndex = -1;
            // Triggers onMeasure, which computes a height for the new rowCount, and onLayout,
            // which rebuilds the cleared cells.
            requestLayout();
        }
    }

    public void setOnColorSelectedListener(OnColorSelectedListener colorListener) {
        this.colorListener = colorListener;
    }

    public interface OnColorSelectedListener {
        void onColorSelected(String color);
    }

    private static class ColorCell {
        float left;
        float top;

        ColorCell(float left, float top) {
            this.left = left;
            this.top = top;
        }
    }
}
