/*
 * Collects the settings of a guide overlay in package-private fields with chained setters, and
 * build hands this same builder to a GuideView. Nothing is copied, so setters called after build
 * still change how that GuideView shows, draws and reacts.
 */
package com.torderel.core.widget.guideview;

import android.view.View;

/**
 * Describes a guide overlay: the view it points at, the view group it covers, the mask and the
 * hint view (a GuideViewProvider).
 */
public class GuideViewBuilder {

    public interface GuideDismissListener {
        void onShown();

        void onDismissed();
    }

    /**
     * Required: show reads its position and size, and a tap on the hole clicks it.
     */
    View targetView;
    /**
     * NO_ID makes show cover the window's decor view.
     */
    int parentViewId = View.NO_ID;
    /**
     * Pixels added on every side of the target.
     */
    int highlightPadding;
    /**
     * 255 by default, which gives a fully opaque black mask.
     */
    int alpha = 255;
    /** 0 = rectangle, 1 = round highlight. */
    int highlightStyle;
    /**
     * With this and outsideTouchable at their true defaults, a tap on the hole clicks the target
     * and a tap outside dismisses.
     */
    boolean targetClickable = true;
    boolean outsideTouchable = true;
    GuideDismissListener dismissListener;
    GuideViewProvider viewProvider;

    public GuideViewBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public GuideViewBuilder setParentViewId(int parentViewId) {
        this.parentViewId = parentViewId;
        return this;
    }

    public GuideViewBuilder setHighlightPadding(int highlightPadding) {
        this.highlightPadding = highlightPadding;
        return this;
    }

    /** Mask alpha, 0 to 255. */
    public GuideViewBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideViewBuilder setHighlightStyle(int highlightStyle) {
        this.highlightStyle = highlightStyle;
        return this;
    }

    public GuideViewBuilder setTargetClickable(boolean targetClickable) {
        this.targetClickable = targetClickable;
        return this;
    }

    /** Whether a touch outside the highlight dismisses the guide. */
    public GuideViewBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public GuideViewBuilder setGuideDismissListener(GuideDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public GuideViewBuilder setViewProvider(GuideViewProvider viewProvider) {
        this.viewProvider = viewProvider;
        return this;
    }

    public GuideView build() {
        return new GuideView(this);
    }
}
