/*
 * Wraps a single PopupWindow. Callers set a content view and a size on the Builder, call build,
 * then showAsDropDown under an anchor and later dismiss. The window is made once in the
 * constructor and never rebuilt, so each show reuses the same content view and size.
 */
package com.torderel.gathering.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The store picker's drop-down: a focusable PopupWindow around a content view, dismissed by a tap
 * outside it.
 */
public class StorePopup {
    private final PopupWindow mPopupWindow;

    private StorePopup(Builder builder) {
        // The last argument makes the window focusable, so it takes key input while shown.
        mPopupWindow = new PopupWindow(builder.contentView, builder.width, builder.height, true);
        // Colour 0 is fully transparent, so only the content view is visible.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    /**
     * Returns this so a caller can build, show and keep the popup in one expression.
     */
    public StorePopup showAsDropDown(View anchor, int xOff, int yOff) {
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        /**
         * -2 is the wrap-content value, so a size that is never set wraps the content in both
         * directions.
         */
        private int width = -2;
        private int height = -2;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * Width and height in pixels, or -1 (match parent) / -2 (wrap content).
         */
        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Each call makes a new window from the Builder's current settings; a content view left
         * unset reaches PopupWindow as null.
         */
        public StorePopup build() {
            return new StorePopup(this);
        }
    }
}
