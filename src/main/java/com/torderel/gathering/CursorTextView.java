/*
 * TextView that draws a blinking vertical bar at its right edge while setHaveFocus(true) is set.
 * While the view is attached, a Handler invalidates it every 300 ms. Each focused onDraw flips
 * cursorVisible, so the bar appears on alternate draws, and any other redraw also advances the
 * blink. The bar is 3 px wide, as tall as the text size plus 10 px, and centred vertically.
 */
package com.torderel.gathering;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

public class CursorTextView extends TextView {
    private Paint cursorPaint;
    private int viewWidth;
    private int viewHeight;
    private boolean cursorVisible = false;
    private boolean haveFocus = false;
    private boolean enabled = false;

    public CursorTextView(Context context) {
        this(context, null);
    }

    public CursorTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CursorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        cursorPaint = new Paint();
        cursorPaint.setColor(Color.parseColor("#FFFF8200"));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pending ticks are removed first, so repeated attaches do not start parallel blink loops.
        blinkHandler.removeMessages(1);
        blinkHandler.sendEmptyMessageDelayed(1, 300);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping the loop on detach keeps the handler from re-posting for a view that is off
        // screen.
        blinkHandler.removeMessages(1);
        super.onDetachedFromWindow();
    }

    Handler blinkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CursorTextView.this.postInvalidate();
            // Each tick schedules the next one, so the loop runs until removeMessages(1) is
            // called.
            sendEmptyMessageDelayed(1, 300);
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (haveFocus) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            float cursorHeight = getTextSize() + 10.0F;
            // For example, a 60 px tall view with 30 px text gives a 40 px bar starting at y = 10.
            float top = (viewHeight - cursorHeight) / 2.0F;

            if (cursorVisible) {
                canvas.drawRect(viewWidth - 3, top, viewWidth, top + cursorHeight, cursorPaint);
            }
            // The flip happens only in onDraw, so a view that is not redrawn keeps the same blink
            // phase.
            cursorVisible = !cursorVisible;
        }
    }

    public void setHaveFocus(boolean haveFocus) {
        // Nothing is invalidated here; the change appears at the next blink tick, at most 300 ms
        // later.
        this.haveFocus = haveFocus;
    }
}
