/*
 * Static view helpers: setStrikeThrough replaces a TextView's paint flags with strike-through plus
 * anti-alias, and loadImage hands a URI string to a SimpleDraweeView.
 */
package com.torderel.saturn.hear;

import android.graphics.Paint;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class ViewUtils {

    public static void setStrikeThrough(TextView view, boolean isDiscounted) {
        view.getPaint().setAntiAlias(true);
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public static void loadImage(SimpleDraweeView view, String imageUri) {
        view.setImageURI(imageUri);
    }
}
