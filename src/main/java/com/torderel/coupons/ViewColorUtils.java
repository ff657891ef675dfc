/*
 * Sets a view's background from a color string. A null or empty string leaves the background
 * unchanged, while an unparseable string makes Color.parseColor throw.
 */
package com.torderel.coupons;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

public class ViewColorUtils {
  public static void setBackgroundColorFromString(View view, String colorString) {
    if(!TextUtils.isEmpty(colorString)) {
      view.setBackgroundColor(Color.parseColor(colorString));
    }
  }
}
