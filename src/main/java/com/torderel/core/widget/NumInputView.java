/*
 * Draws a numeric keypad four keys wide on a canvas and turns taps into listener callbacks.
 * onMeasure derives key sizes, onLayout rebuilds the fourteen key rectangles from them, onDraw
 * paints labels and a press highlight from that list, and onTouchEvent maps touch points back to
 * keys through findKeyIndex. downKey and released carry a press from ACTION_DOWN into the redraw,
 * and on ACTION_UP the key is reported as a digit, a function key or a confirm.
 */
package com.torderel.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.torderel.core.R;
import com.torderel.wallet.kits.photo.DensityUtils;

import java.util.ArrayList;

public class NumInputView extends View {
    private float viewWidth;
    private float viewHeight;
    private float screenWidth;
    private float screenHeight;

    private Paint backgroundPaint;
    private Paint strokePaint;
    private Paint blackPaint;
    private Paint digitPaint;
    private Paint whiteTextPaint;

    private float keyWidth;
    private float keyHeight;
    /**
     * The confirm key spans three key rows, from the second row down to the bottom.
     */
    private float tallKeyHeight;
    /**
     * Fixed order: indexes 0-11 are the 3x4 digit block, 12 the delete key and 13 the confirm key;
     * drawing and touch handling both depend on this order.
     */
    private ArrayList<KeyBounds> keys;

    private OnNumSelectedListener listener;

    /**
     * Holds findKeyIndex's raw result, one more than the key's list index, or -1 for a miss.
     */
    private int pressedKey = -1;
    /**
     * List index of the key under the finger at ACTION_DOWN, or -2 when the touch missed every
     * key.
     */
    private int downKey = -1;
    /**
     * Set on ACTION_UP so onDraw stops drawing the press highlight.
     */
    private boolean released;
    private boolean confirmClickable;

    private RectF confirmRect;
    private Bitmap deleteBitmap;
    private Bitmap pressedBitmap;
    private Bitmap normalBitmap;


    private Context context;

    /**
     * Static, so the 250 ms window in isDoubleClick is shared by every NumInputView instance.
     */
    private static long lastClickTime;

    public NumInputView(Context context) {
        this(context, null);
    }

    public NumInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    private void initPaints() {

        keys = new ArrayList<>();

        // Decoded once; their pixel sizes are used unscaled to centre them inside their key cells.
        deleteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_cashier_delete);
        pressedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_btn_press);
        normalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_btn_normal);

        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(0.5f);
        strokePaint.setColor(Color.WHITE);

        digitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        digitPaint.setStyle(Paint.Style.FILL);
        digitPaint.setStrokeWidth(2);
        digitPaint.setTextAlign(Paint.Align.CENTER);
        digitPaint.setFilterBitmap(true);
        digitPaint.setTextSize(DensityUtils.spToPx(context, 25));

        blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackPaint.setColor(Color.BLACK);


        whiteTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whiteTextPaint.setColor(Color.WHITE);
        whiteTextPaint.setTextSize(DensityUtils.spToPx(context, 25));
        whiteTextPaint.setTextAlign(Paint.Align.CENTER);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.parseColor("#f4f5f7"));

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Example: a 400x320 px view gives 100 px wide keys, 80 px tall keys and a 240 px tall
        // confirm key.
        keyWidth = (viewWidth * 0.25f);
        keyHeight = (viewHeight * 0.25f);
        tallKeyHeight = (viewHeight * 0.75f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rebuilt on every layout pass so the key rectangles follow the current measured size.
        initKeys();
        // confirmRect covers the middle of the confirm key: 20% to 80% of a key width across and
        // 13% to 87% of its height down.
        KeyBounds confirmKey = keys.get(13);
        int startX = (int) (confirmKey.left + keyWidth * 0.2f);
        int startY = (int) (confirmKey.top + confirmKey.height * 0.13f);
        int endX = (int) (confirmKey.left + keyWidth * 0.8f);
        int endY = (int) (confirmKey.top + confirmKey.height * 0.87f);
        confirmRect = new RectF(startX, startY, endX, endY);
    }


    private void initKeys() {
        // each layout lays the keys out anew for the current size
        keys.clear();

        // keys 0-11: 3 columns x 4 rows (1-9, blank, 0, .)
        for (int row = 0; row < 12; row++) {
            // Example with 100x80 keys: index 4 gives column 4 % 3 = 1 and row 4 / 3 = 1, so the
            // "5" key sits at (100, 80).
            float left = row % 3 * keyWidth;
            float top = row / 3 * keyHeight;
            KeyBounds keyBounds = new KeyBounds(left, top, keyWidth, keyHeight);
            keys.add(keyBounds);
        }

        // delete
        KeyBounds delKey = new KeyBounds(keyWidth * 3, 0, keyWidth, keyHeight);
        keys.add(delKey);

        // confirm
        KeyBounds confirmKey = new KeyBounds(keyWidth * 3, keyHeight, keyWidth, tallKeyHeight);
        keys.add(confirmKey);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.WHITE);

        // No highlight when nothing is pressed (-1), after a miss (-2), on the blank cell (9), on
        // the confirm key (13), or once released.
        if (downKey < 0 || downKey >= 13 || released || downKey == 9) {
            // draw nothing
        } else {
            KeyBounds bounds = keys.get(downKey);
            float min = Math.min(bounds.width, bounds.height);
            float x = bounds.left + bounds.width / 2f;
            float y = bounds.top + bounds.height / 2f;

            // Radius is the shorter side over 2.5, e.g. 32 px for a 100x80 key.
            canvas.drawCircle(x, y, min / 2.5f, backgroundPaint);
        }

        int index = 0;
        for (KeyBounds bounds : keys) {
            // Ascent is negative, so subtracting the sum lowers the baseline to centre the glyphs;
            // with ascent -30 and descent 8 on an 80 px key the baseline lands 51 px below the
            // top.
            float offset = (digitPaint.descent() + digitPaint.ascent());
            float x = bounds.left + bounds.width / 2f;
            float y = bounds.top + ((bounds.height - offset) / 2);

            // Indexes 0-8 draw "1" to "9"; index 9 is left blank.
            if (index < 9) {
                canvas.drawText(String.valueOf(index + 1), x, y, digitPaint);
            }

            // 0
            if (index == 10)
                canvas.drawText(String.valueOf(0), x, y, digitPaint);

            if (index == 11) {
                canvas.drawText(".", x, y, digitPaint);
            }

            // delete
            if (index == 12) {
                float dx = bounds.left + (bounds.width - deleteBitmap.getWidth()) / 2f;
                float dy = bounds.top + (bounds.height - deleteBitmap.getHeight()) / 2f;
                canvas.drawBitmap(deleteBitmap, dx, dy, digitPaint);
            }

            // confirm
            if (index == 13) {
                // The pressed bitmap marks confirm as enabled, the normal one as disabled.
                if (confirmClickable) {
                    canvas.drawBitmap(pressedBitmap, bounds.left + (bounds.width - pressedBitmap.getWidth()) / 2f,
                            bounds.top + (bounds.height - pressedBitmap.getHeight()) / 2f, digitPaint);
                } else {
                    canvas.drawBitmap(normalBitmap, bounds.left + (bounds.width - normalBitmap.getWidth()) / 2f,
                            bounds.top + (bounds.height - normalBitmap.getHeight()) / 2f, digitPaint);
                }

            }

            index++;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Subtracting one turns findKeyIndex's one-based result into the list index onDraw
            // reads.
            downKey = findKeyIndex(event.getX(), event.getY());
            downKey--;
            released = false;
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();

            released = true;

            // Kept one-based here: 1-9 are digits, 10 the blank cell, 11 the "0" key, 12 the "."
            // key, 13 delete and 14 confirm.
            pressedKey = findKeyIndex(x, y);
            if (pressedKey >= 0 && listener != null) {
                // On the delete key, a tap less than 250 ms after the tap that last reset
                // isDoubleClick's clock fires onConfirm and skips the delete callback.
                if (pressedKey == 13 && isDoubleClick()) {
                    listener.onConfirm();
                    postInvalidate();
                    return true;
                }

                String strPressedKey = String.valueOf(pressedKey);

                // Both the blank cell (10) and the "0" key (11) report "0".
                if (pressedKey == 10 || pressedKey == 11) {
                    listener.onDigitInput(String.valueOf(0));
                } else if (pressedKey == 12) {
                    listener.onDigitInput(".");
                } else if (pressedKey == 13) {
                    // The delete key reports function key 0.
                    listener.onFunctionKey(0);
                } else if (pressedKey == 14) {
                    // The confirm key reports function key 1 only while setConfirmClickable(true)
                    // is in effect; otherwise the tap just redraws.
                    if (confirmClickable) {
                        listener.onFunctionKey(1);
                    }
                    postInvalidate();
                    return true;
                } else {
                    // For 1-9 the one-based value is itself the digit text.
                    listener.onDigitInput(strPressedKey);
                }
            }
        }

        postInvalidate();
        // Returning true for every event keeps the rest of the gesture, including ACTION_UP,
        // coming to this view.
        return true;
    }

    /**
     * find key index of pressed point
     */
    private int findKeyIndex(float x, float y) {
        // First match wins and edges are inclusive, so a point on a shared border goes to the key
        // earlier in the list.
        for (int i = 0; i < keys.size(); i++) {
            KeyBounds bounds = keys.get(i);
            if (x >= bounds.left && x <= bounds.left + bounds.width) {
                if (y >= bounds.top && y <= bounds.top + bounds.height) {
                    return i + 1;
                }
            }
        }
        return -1;
    }

    public void setConfirmClickable(boolean clickable) {
        // Redraws so the confirm key switches between its two bitmaps.
        confirmClickable = clickable;
        postInvalidate();
    }

    private static class KeyBounds {
        float left;
        float top;
        float width;
        float height;

        KeyBounds(float left, float top, float width, float height) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }
    }

    /**
     * @return 是否重复点击
     */
    public static boolean isDoubleClick() {
        boolean flag = false;
        long currentTime = System.currentTimeMillis();
        long interval = currentTime - lastClickTime;
        // Example: taps at 1000 ms and 1200 ms make the second return true and leave lastClickTime
        // at 1000; a third at 1300 ms is 300 ms later, returns false and resets the clock. An
        // interval of 0 does not count.
        if (0L < interval && interval < 250L) {
            flag = true;
        } else {
            lastClickTime = currentTime;
        }
        return flag;
    }

    public void setOnNumSelectedListener(OnNumSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnNumSelectedListener {
        void onDigitInput(String digit);

        void onFunctionKey(int functionKey);

        void onConfirm();
    }
}
