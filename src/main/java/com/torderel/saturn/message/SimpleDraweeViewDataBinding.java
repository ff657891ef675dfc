/*
 * Loads an image URL into a SimpleDraweeView and leaves the view unchanged when the URL is null or
 * empty.
 */
package com.torderel.saturn.message;

import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;

public class SimpleDraweeViewDataBinding {
    public static void loadImages(SimpleDraweeView simpleDraweeView, String url) {
        if (!TextUtils.isEmpty(url)) {
            simpleDraweeView.setImageURI(url);
        }
    }
}
