/*
 * Adds a full-size MaskLayout to a parent view group. It paints a translucent black layer with a
 * transparent cutout over the target, plus the provider's hint view placed below the cutout. The
 * hole is measured once, at show, in the parent's coordinates. Settings are read live from the
 * builder, and dismiss removes the mask and notifies the listener once.
 */
package com.torderel.core.widget.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A mask over a view group with a hole around the target view and the provider's hint view below
 * the target. A tap dismisses it when the builder or setAutoDismiss allows it; a tap on the hole
 * reaches the target when the target is clickable.
 */
public class GuideView {
    private final GuideViewBuilder builder;
    /**
     * Off by default; when on, any tap, inside or outside the hole, dismisses.
     */
    private boolean autoDismiss;
    private ViewGroup parent;
    /**
     * Null before show and after dismiss.
     */
    private MaskLayout mask;

    GuideView(GuideViewBuilder builder) {
        this.builder = builder;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void show(Activity activity) {
        // No id, an id that is not found, or a view that is not a ViewGroup all fall back to the
        // window's decor view.
        View found = builder.parentViewId == View.NO_ID ? null : activity.findViewById(builder.parentViewId);
        parent = found instanceof ViewGroup ? (ViewGroup) found : (ViewGroup) activity.getWindow().getDecorView();
        mask = new MaskLayout(activity);
        int[] parentAt = new int[2];
        int[] targetAt = new int[2];
        parent.getLocationInWindow(parentAt);
        // The target must already be laid out; before layout its width and height are zero and the
        // hole shrinks to the padding.
        builder.targetView.getLocationInWindow(targetAt);
        int pad = builder.highlightPadding;
        // Example: a parent at (0, 100) and a target at (40, 300) sized 200 by 80, with padding 8,
        // give a hole from (32, 192) to (248, 288).
        mask.hole.set(targetAt[0] - parentAt[0] - pad, targetAt[1] - parentAt[1] - pad,
                targetAt[0] - parentAt[0] + builder.targetView.getWidth() + pad,
                targetAt[1] - parentAt[1] + builder.targetView.getHeight() + pad);
        if (builder.viewProvider != null) {
            View hint = builder.viewProvider.createView(LayoutInflater.from(activity));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = (int) mask.hole.left + builder.viewProvider.getLeftMargin();
            // The hint's left edge lines up with the hole's left and its top with the hole's
            // bottom, then the provider's margins shift it.
            lp.topMargin = (int) mask.hole.bottom + builder.viewProvider.getTopMargin();
            lp.rightMargin = builder.viewProvider.getRightMargin();
            lp.bottomMargin = builder.viewProvider.getBottomMargin();
            mask.addView(hint, lp);
        }
        parent.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.dismissListener != null) {
            builder.dismissListener.onShown();
        }
    }

    public void dismiss() {
        // Clearing mask makes a second call a no-op, so onDismissed fires only once per show.
        if (mask != null && mask.getParent() != null) {
            parent.removeView(mask);
            mask = null;
            if (builder.dismissListener != null) {
                builder.dismissListener.onDismissed();
            }
        }
    }

    private class MaskLayout extends FrameLayout {
        final RectF hole = new RectF();
        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            // A software layer lets the CLEAR paint erase the mask's own pixels, so the content
            // underneath shows through the hole.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            maskPaint.setColor(Color.argb(builder.alpha, 0, 0, 0));
            holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
            if (builder.highlightStyle == 1) {
                // Style 1 rounds the hole with half its shorter side, giving a pill or a circle;
                // any other value draws a plain rectangle.
                float radius = Math.min(hole.width(), hole.height()) / 2;
                canvas.drawRoundRect(hole, radius, radius, holePaint);
            } else {
                canvas.drawRect(hole, holePaint);
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                boolean inHole = hole.contains(event.getX(), event.getY());
                if (inHole && builder.targetClickable) {
                    builder.targetView.performClick();
                }
                if (autoDismiss || (!inHole && builder.outsideTouchable)) {
                    dismiss();
                }
            }
            // Consuming every event keeps touches away from the views beneath, so the target is
            // reached only through performClick on ACTION_UP.
            return true;
        }
    }
}
