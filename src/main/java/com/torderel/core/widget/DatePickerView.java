/*
 * Draws a vertical wheel of strings and lets the user drag it: the selected string appears in
 * larger text between two divider lines, with its neighbours above and below. Dragging accumulates
 * scrollOffset. Each time the offset passes half an item spacing, the selection moves by one item,
 * by rotating the list in loop mode or by moving selectedIndex otherwise. On release, a Timer
 * ticks every 10 ms and a Handler created with the view eases scrollOffset back to zero in 10 px
 * steps, then reports the selected string. Nothing is drawn until onMeasure has sized the text and
 * dividers.
 */
package com.torderel.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torderel.core.R;
import com.torderel.wallet.kits.photo.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DatePickerView extends View {
    /**
     * The drag step in px is 15/11 of normalTextSize. This field is static, so changing it affects
     * every instance.
     */
    public static float itemSpacingRatio = 15f / 11f;
    private List<String> items;
    /**
     * Index into items of the string drawn at the center.
     */
    private int selectedIndex;

    private Paint selectedPaint;
    private Paint normalPaint;
    private Paint dividerPaint;

    private float selectedTextSize;
    private float normalTextSize;

    private int viewHeight;
    private int viewWidth;

    private float lastTouchY;
    private float dividerOffset;

    private OnSelectListener selectListener;

    private Timer timer;
    private ScrollTask scrollTask;

    private boolean isLoop = true;
    /**
     * Drag displacement in px, positive downward, not yet turned into a selection change; it also
     * shifts every drawn item.
     */
    private float scrollOffset = 0f;

    /**
     * Set by onMeasure; onDraw skips drawing until the sizes it needs exist.
     */
    private boolean measured = false;

    private boolean canScroll = true;

    private int gravity;
    private Context context;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.core_discount);
        if (typedArray.hasValue(R.styleable.core_discount_core_gravity)) {
            // Left at 0 when the attribute is absent, which drawWheel treats as centered.
            this.gravity = typedArray.getInteger(R.styleable.core_discount_core_gravity, 0);
        }
        // Must be assigned before initPaints, which reads this field for ContextCompat.getColor.
        this.context = context;
        initPaints();
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    private void notifySelected() {
        if (selectListener != null) {
            selectListener.onItemSelected(items.get(selectedIndex));
        }
    }

    public void setData(List<String> items) {
        // Keeps the caller's list rather than a copy, so the rotations done in loop mode reorder
        // that list in place.
        this.items = items;
        // Starts a quarter of the way down, for example 12 items gives index 3.
        selectedIndex = items.size() / 4;
        invalidate();
    }

    public void setSelected(int selected) {
        selectedIndex = selected;
        if (isLoop) {
            // In loop mode the list is rotated so the chosen item ends up at the middle. With 10
            // items and a selection of 7, distance = 5 - 7 = -2, so two first-to-end moves put
            // that item at index 5.
            int distance = items.size() / 2 - selectedIndex;
            if (distance < 0) {
                for (int i = 0; i < -distance; i++) {
                    moveFirstToEnd();
                    selectedIndex--;
                }
            } else if (distance > 0) {
                for (int i = 0; i < distance; i++) {
                    moveLastToFront();
                    selectedIndex++;
                }
            }
        }
        invalidate();
    }

    public void setSelected(String selected) {
        for (int i = 0; i < items.size(); i++) {
            // The first equal entry wins; no match leaves the selection unchanged.
            if (items.get(i).equals(selected)) {
                setSelected(i);
                break;
            }
        }
    }

    /**
     * Does nothing when not looping, so in that mode only selectedIndex changes during a drag.
     */
    private void moveFirstToEnd() {
        if (isLoop) {
            String first = items.get(0);
            items.remove(0);
            items.add(first);
        }
    }

    private void moveLastToFront() {
        if (isLoop) {
            String last = items.get(items.size() - 1);
            items.remove(items.size() - 1);
            items.add(0, last);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // Selected and normal text are 17sp and 15sp, converted to px on each measure.
        selectedTextSize = DensityUtils.sp2px(getContext(), 17.0f) * 1.0f;
        normalTextSize = DensityUtils.sp2px(getContext(), 15.0f) * 1.0f;
        // Equals 22/165 of the height, for example a 330 px view puts each divider 44 px from the
        // center.
        dividerOffset = (viewHeight * (44 / 2f) / 165f);

        selectedPaint.setTextSize(selectedTextSize);
        normalPaint.setTextSize(normalTextSize);

        measured = true;

        invalidate();
    }

    private void initPaints() {
        timer = new Timer();
        items = new ArrayList<>();

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.core_text_main));

        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setColor(ContextCompat.getColor(context, R.color.core_hint_text_color));

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setStrokeWidth(0.5f);
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.core_gray));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (measured) {
            drawWheel(canvas);
        }
    }

    private void drawWheel(Canvas canvas) {
        float centerX = (float) (viewWidth / 2.0);
        float itemX;
        // gravity attribute: 2 = right, 1 = left, otherwise centered
        if (gravity == 2) {
            itemX = (float) (viewWidth * 0.7);
        } else if (gravity == 1) {
            itemX = (float) (viewWidth * 0.3);
        } else {
            itemX = centerX;
        }
        float centerY = (float) (viewHeight / 2.0 + scrollOffset);
        Paint.FontMetricsInt metricsInt = selectedPaint.getFontMetricsInt();
        // Font metrics top is negative and bottom positive, so subtracting their average centers
        // the glyphs on centerY. For example, top -40 and bottom 10 give drawY = centerY + 15.
        float drawY = (float) (centerY - (metricsInt.top / 2.0 + metricsInt.bottom / 2.0));

        //绘制边线
        canvas.drawLine(0,viewHeight / 2f - dividerOffset,viewWidth,viewHeight / 2f - dividerOffset,dividerPaint);
        //绘制数据项
        canvas.drawText(items.get(selectedIndex), itemX, drawY, selectedPaint);
        //绘制边线
        canvas.drawLine(0,viewHeight / 2f + dividerOffset,viewWidth,viewHeight / 2f + dividerOffset,dividerPaint);

        //绘制非选择项
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            // These loops stop at the list ends, so fewer neighbours are drawn near either end
            // when the list is not rotated.
            drawItem(canvas, i, -1);
        }
        for (int i = 1; (selectedIndex + i) < items.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    private void drawItem(Canvas canvas, int index, int type) {
        float centerX = (float) (viewWidth / 2.0);
        float itemX;
        // gravity attribute: 2 = right, 1 = left, otherwise centered
        if (gravity == 2) {
            itemX = (float) (viewWidth * 0.7);
        } else if (gravity == 1) {
            itemX = (float) (viewWidth * 0.3);
        } else {
            itemX = centerX;
        }
        float itemOffset = 0;
        if(index == 1){
            // The first neighbour sits 3/11 of the height from the center and each further one
            // adds 2/11. With a height of 330, offsets are 90, 150 and 210 px.
            itemOffset = viewHeight * 0.27272728f * index + type * scrollOffset;
        }else {
            itemOffset = 0.18181819f * viewHeight * (index - 1) + viewHeight * 0.27272728f + type * scrollOffset;
        }
        // type appears twice and type * type is 1, so scrollOffset moves items above and below in
        // the same direction as the drag.
        float centerY = (float) (viewHeight / 2.0 + itemOffset * type);
        Paint.FontMetricsInt metricsInt = normalPaint.getFontMetricsInt();
        float drawY = (float) (centerY - (metricsInt.top / 2.0 + metricsInt.bottom / 2.0));

        canvas.drawText(items.get(selectedIndex + type * index), itemX, drawY, normalPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastTouchY;
                // The shift triggers at half a step, for example normalTextSize 45 px gives a step
                // of about 61.4 and a threshold of about 30.7.
                if (scrollOffset > itemSpacingRatio * normalTextSize / 2.0f) {
                    // Without looping, the top item cannot move further down, so the offset keeps
                    // growing but the selection stays put.
                    if (!isLoop && selectedIndex == 0) {
                        lastTouchY = event.getY();
                        invalidate();
                        break;
                    }
                    if (!isLoop) {
                        // In loop mode selectedIndex stays fixed and the list rotates instead;
                        // moveLastToFront does nothing when not looping.
                        selectedIndex--;
                    }
                    moveLastToFront();
                    // Removing one step keeps the text visually under the finger after the
                    // selection moves.
                    scrollOffset -= itemSpacingRatio * normalTextSize;
                } else if (scrollOffset < -itemSpacingRatio * normalTextSize / 2.0f) {
                    // This stop applies in either mode whenever the selection is the last index.
                    if (selectedIndex == items.size() - 1) {
                        lastTouchY = event.getY();
                        invalidate();
                        break;
                    }
                    if (!isLoop) {
                        selectedIndex++;
                    }
                    moveFirstToEnd();
                    scrollOffset += itemSpacingRatio * normalTextSize;
                }
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                settleScroll();
                break;
            default:
                break;
        }
        return true;
    }

    private void onTouchDown(MotionEvent event) {
        // Stops any settle animation still running so that the new drag takes over the offset.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    private void settleScroll() {
        // A negligible offset is zeroed without starting the timer, so the listener is not called
        // for it.
        if (Math.abs(scrollOffset) < 1e-4) {
            scrollOffset = 0;
            return;
        }

        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }

        scrollTask = new ScrollTask(scrollHandler);
        // Runs at once and then every 10 ms on the Timer's own thread. The task only sends a
        // message, so the offset itself changes on the Handler's thread.
        timer.schedule(scrollTask, 0, 10);
    }

    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Steps 10 px toward zero per tick, for example 35 → 25 → 15 → 5, then a value below
            // 10 snaps to 0 and notifies.
            if (Math.abs(scrollOffset) < 10) {
                scrollOffset = 0;
                // Messages sent before the cancel may still be queued. Clearing scrollTask makes
                // those later messages skip notifySelected, so the listener fires once.
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else {
                scrollOffset = scrollOffset - (scrollOffset / Math.abs(scrollOffset)) * 10;
            }

            invalidate();
        }
    };

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When scrolling is disabled the event is not dispatched at all, and false tells the
        // parent it was not handled.
        return canScroll && super.dispatchTouchEvent(event);
    }


    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public interface OnSelectListener {
        void onItemSelected(String text);
    }

    class ScrollTask extends TimerTask {

        Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // Sends an empty message; all offset handling happens in scrollHandler.
            handler.sendMessage(handler.obtainMessage());
        }
    }
}
