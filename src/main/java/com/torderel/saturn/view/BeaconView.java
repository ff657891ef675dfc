/*
 * Draws a square pulsing beacon: a bitmap icon in the centre with up to two filled rings that grow
 * from half the icon size out to the view edge while fading. Two infinite ValueAnimators feed
 * progress values through a shared update listener, and that listener redraws the view on every
 * frame. onDraw both paints the rings and starts the animators, so the animation is driven by
 * redraws. The animator listener cancels each animator at its first repeat, which makes each ring
 * a single pass, and the repeating flag keeps onDraw from restarting them too early. start() and
 * stop() toggle the stopped flag, which gates all ring drawing.
 */
package com.torderel.saturn.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.torderel.saturn.R;

public class BeaconView extends View {
    /**
     * 最大透明度
     */
    private int maxAlpha = 255;

    /**
     * 中间图标直径
     */
    private float maxRadius;

    /**
     * 初始半径
     */
    private float minRadius;

    /**
     * 当前半径
     */
    private float radius1;

    private float radius2;

    /**
     * 0-1之间
     */
    private float progress1;

    /**
     * Latest animated value of animator2, written by the update listener and read in onDraw.
     */
    private float progress2;

    /**
     * 填充画笔
     */
    private Paint fillPaint;

    /**
     * 扩散波圈圈
     */
    private Paint strokePaint;

    private ValueAnimator animator1;

    private ValueAnimator animator2;

    /**
     * Length of one ring pass in milliseconds. It is read only when the animators are built in
     * init, so changing it later has no effect.
     */
    private int duration = 800;

    /**
     * 中间的麦包图
     */
    private Bitmap voiceBitmap;

    /**
     * Square of side maxRadius centred in the view, computed in onLayout. onDraw scales the icon
     * into it.
     */
    private Rect bitmapBounds;

    /**
     * Shared colour of both paints, parsed once in init.
     */
    private String color = "#FFFF9F00";

    /**
     * Set from the end of the first ring's pass until the end of the second ring's pass. While it
     * is set, onDraw starts neither animator, so the second ring finishes alone before a new cycle
     * begins.
     */
    private boolean repeating;

    /**
     * Starts true, so nothing pulses until start() is called.
     */
    private boolean stopped;

    private int viewWidth;

    /**
     * Shared by both animators and told apart by identity. Posting a redraw on each frame is what
     * keeps onDraw, and with it the ring logic, running.
     */
    private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (animation == animator1) {
                progress1 = (Float) animation.getAnimatedValue();
            } else if (animation == animator2) {
                progress2 = (Float) animation.getAnimatedValue();
            }
            postInvalidate();
        }
    };

    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        // Cancelling the second ring clears repeating and redraws. Because radius1 was reset to 0,
        // the next onDraw skips the halfway check and restarts only animator1, which begins a new
        // cycle.
        @Override
        public void onAnimationCancel(Animator animation) {
            if (animation == animator2) {
                repeating = false;
                postInvalidate();
            }
        }

        // Both animators repeat infinitely, so the first repeat marks the end of one pass, and
        // cancelling here turns each into a single pass. Zeroing radius1 stops the halfway check
        // in onDraw from firing again before the first ring restarts.
        @Override
        public void onAnimationRepeat(Animator animation) {
            if (animation == animator1) {
                repeating = true;
                animator1.cancel();
                radius1 = 0;
            }

            if (animation == animator2) {
                animator2.cancel();
            }
        }
    };

    public BeaconView(Context context) {
        this(context, null);
    }


    public BeaconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        stopped = true;

        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setFilterBitmap(true);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.parseColor(color));
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setDither(true);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor(color));
        strokePaint.setStyle(Paint.Style.FILL);

        animator1 = getAnimator();
        animator2 = getAnimator();

        voiceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.voice);

    }

    /**
     * Progress runs from 0 to 1 with deceleration, so each ring expands quickly, then slows while
     * it fades.
     */
    private ValueAnimator getAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(duration);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(updateListener);
        animator.addListener(animatorListener);
        return animator;
    }


    /**
     * The height spec is ignored and the height is set to the width, so the view is always square.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredWidth);
    }

    /**
     * Example with a width of 86: maxRadius is 56 and minRadius is 28. The offset is (86-56)/2 =
     * 15, so the icon bounds are Rect(15, 15, 71, 71).
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getMeasuredWidth();
        maxRadius = viewWidth * 56f / 86;//56是图标直径 86是动画区域直径
        minRadius = maxRadius / 2;
        int minus = (int) ((viewWidth - maxRadius) / 2);
        int i = (int) (minus + maxRadius);
        bitmapBounds = new Rect(minus, minus, i, i);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!stopped) {
            if (animator1.isRunning()) {
                // Alpha falls linearly with progress. At progress 0.25, alpha is 255*0.75 = 191.
                // The ring radius goes from minRadius to half the width; at width 86 and progress
                // 0.5 it is 28 + 15*0.5 = 35.5.
                strokePaint.setAlpha((int) (maxAlpha * (1 - progress1)));
                radius1 = minRadius + (viewWidth / 2f - minRadius) * progress1;
                canvas.drawCircle(viewWidth / 2f, viewWidth / 2f, radius1, strokePaint);
            }

            if (animator2.isRunning()) {
                strokePaint.setAlpha((int) (maxAlpha * (1 - progress2)));
                radius2 = minRadius + (viewWidth / 2f - minRadius) * progress2;
                canvas.drawCircle(viewWidth / 2f, viewWidth / 2f, radius2, strokePaint);
            }

            // The second ring starts once the first has grown halfway from minRadius to the edge,
            // which is radius 35.5 at width 86. startAnimator2 ignores calls while animator2 is
            // already running.
            if (radius1 >= minRadius + (viewWidth / 2f - minRadius) / 2 && !repeating) {
                startAnimator2();
            }

            if (!repeating) {
                startAnimator1();
            }
        }

        // The icon is drawn last so it covers the ring centres, and it is drawn even while
        // stopped.
        canvas.drawBitmap(voiceBitmap, null, bitmapBounds, fillPaint);
    }

    private void startAnimator1() {
        if (!animator1.isRunning()) {
            animator1.start();
        }
    }

    private void startAnimator2() {
        if (!animator2.isRunning()) {
            animator2.start();
        }
    }

    /**
     * Acts only when stopped, so repeated calls do not reset a running cycle. invalidate lets
     * onDraw start animator1.
     */
    public void start() {
        if (stopped) {
            stopped = false;
            repeating = false;
            radius1 = 0;
            invalidate();
        }
    }

    /**
     * The cancelled animators stop posting redraws, and the stopped flag keeps onDraw from
     * starting them again. The icon stays visible.
     */
    public void stop() {
        stopped = true;
        animator1.cancel();
        animator2.cancel();
    }
}
