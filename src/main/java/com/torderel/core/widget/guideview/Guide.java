package com.torderel.core.widget.guideview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A dimmed overlay over the activity's window with the builder's components placed beside the
 * target view; a touch dismisses it.
 */
public class Guide {
    private final GuideViewBuilder builder;
    private FrameLayout overlay;
    private boolean checkLocInWindow;

    Guide(GuideViewBuilder builder) {
        this.builder = builder;
    }

    public void setShouldCheckLocInWindow(boolean check) {
        this.checkLocInWindow = check;
    }

    public void show(Activity activity) {
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView();
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.argb(builder.configuration.maskAlpha, 0, 0, 0));
        Rect target = new Rect();
        View targetView = builder.configuration.targetView;
        if (targetView != null) {
            if (checkLocInWindow) {
                int[] location = new int[2];
                targetView.getLocationInWindow(location);
                target.set(location[0], location[1], location[0] + targetView.getWidth(), location[1] + targetView.getHeight());
            } else {
                targetView.getGlobalVisibleRect(target);
            }
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (GuideViewProvider component : builder.components) {
            View view = component.createView(inflater);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = Math.max(0, target.left + component.getLeftMargin() + component.getRightMargin());
            params.topMargin = target.bottom + component.getTopMargin();
            overlay.addView(view, params);
        }
        overlay.setOnClickListener(v -> dismiss());
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.dismissListener != null) {
            builder.dismissListener.onShown();
        }
    }

    public void dismiss() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            if (builder.dismissListener != null) {
                builder.dismissListener.onDismissed();
            }
        }
        overlay = null;
    }
}
