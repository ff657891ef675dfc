/*
 * Holds the settings for a guide overlay: the view to highlight, the offsets and corner radius
 * around it, the mask and highlight colors and alpha, shape, padding, animation duration and touch
 * flags. writeToParcel writes twelve ints and two flag bytes in a fixed order, and
 * readConfiguration reads them back in that order into a new instance. targetView, hidden,
 * gravityX, gravityY and dismissOnTouch are not written, so a copy read from a Parcel has their
 * defaults.
 */
package com.torderel.core.widget.guideview;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Guide Configuration
 */
class Configuration implements Parcelable {

    /****** 覆盖(View)设置，可指定自定义View ******/

    View targetView = null;

    /****** 区域尺寸设置 ******/

    int leftOffset = 0;
    int topOffset = 0;
    int rightOffset = 0;
    int bottomOffset = 0;
    int cornerRadius = 0;

    /****** 遮罩层设置 ******/

    int maskAlpha = 255;
    int highlightColor = Color.WHITE;
    int borderColor = Color.WHITE;

    int shape = 0;
    int padding = 0;
    /**
     * The default is the resource id android.R.color.black, not an ARGB value like highlightColor
     * and borderColor.
     */
    int maskColor = android.R.color.black;

    int animationDuration = 20;
    boolean clickable = true;
    boolean fullscreen = false;
    boolean hidden = false;
    int gravityX = -1;
    int gravityY = -1;
    boolean dismissOnTouch;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match readConfiguration field by field. A new field has to go at the
        // same position in both, or later values shift into the wrong fields.
        dest.writeInt(maskAlpha);
        dest.writeInt(highlightColor);
        dest.writeInt(borderColor);
        dest.writeInt(maskColor);
        dest.writeInt(shape);
        dest.writeInt(leftOffset);
        dest.writeInt(topOffset);
        dest.writeInt(rightOffset);
        dest.writeInt(bottomOffset);
        dest.writeInt(cornerRadius);
        dest.writeInt(padding);
        dest.writeInt(animationDuration);
        // Each boolean is written as one byte, 1 for true and 0 for false; the reader treats only
        // 1 as true.
        dest.writeByte((byte) (clickable ? 1 : 0));
        dest.writeByte((byte) (fullscreen ? 1 : 0));
    }

    public static final Parcelable.Creator<Configuration> CREATOR = new Parcelable.Creator<Configuration>() {

        @Override
        public Configuration createFromParcel(Parcel source) {
            return readConfiguration(source);
        }

        @Override
        public Configuration[] newArray(int size) {
            return newConfigurationArray(size);
        }

        public Configuration readConfiguration(Parcel in) {
            Configuration configuration = new Configuration();
            configuration.maskAlpha = in.readInt();
            configuration.highlightColor = in.readInt();
            configuration.borderColor = in.readInt();
            configuration.maskColor = in.readInt();
            configuration.shape = in.readInt();
            configuration.leftOffset = in.readInt();
            configuration.topOffset = in.readInt();
            configuration.rightOffset = in.readInt();
            configuration.bottomOffset = in.readInt();
            configuration.cornerRadius = in.readInt();
            configuration.padding = in.readInt();
            configuration.animationDuration = in.readInt();
            configuration.clickable = in.readByte() == 1;
            configuration.fullscreen = in.readByte() == 1;
            return configuration;
        }

        public Configuration[] newConfigurationArray(int size) {
            return new Configuration[size];
        }

    };

}
