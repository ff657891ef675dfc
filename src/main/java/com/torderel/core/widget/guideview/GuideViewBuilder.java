package com.torderel.core.widget.guideview;

import java.util.ArrayList;
import java.util.List;

import android.view.View;

/**
 * Collects the settings of a guide overlay that points at a target view.
 */
public class GuideViewBuilder {

    public interface GuideDismissListener {
        void onShown();

        void onDismissed();
    }

    final Configuration configuration = new Configuration();
    final List<GuideViewProvider> components = new ArrayList<>();
    GuideDismissListener dismissListener;
    int targetViewId = View.NO_ID;

    public GuideViewBuilder setTargetView(View view) {
        configuration.targetView = view;
        return this;
    }

    public GuideViewBuilder setTargetViewId(int id) {
        targetViewId = id;
        return this;
    }

    public GuideViewBuilder setHighlightPadding(int padding) {
        configuration.padding = padding;
        return this;
    }

    public GuideViewBuilder setAlpha(int alpha) {
        configuration.maskAlpha = alpha;
        return this;
    }

    public GuideViewBuilder setHighlightStyle(int shape) {
        configuration.shape = shape;
        return this;
    }

    public GuideViewBuilder setOverlayTarget(boolean overlay) {
        configuration.hidden = overlay;
        return this;
    }

    public GuideViewBuilder setOutsideTouchable(boolean touchable) {
        configuration.dismissOnTouch = !touchable;
        return this;
    }

    public GuideViewBuilder setOnGuideDismissListener(GuideDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public GuideViewBuilder addComponent(GuideViewProvider component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}
