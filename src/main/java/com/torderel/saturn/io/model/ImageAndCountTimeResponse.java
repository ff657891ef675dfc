/*
 * Carries a start-page image URL and display time, plus a static helper that requests that image
 * sized to the screen.
 */
package com.torderel.saturn.io.model;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torderel.wallet.kits.photo.DensityUtils;

public class ImageAndCountTimeResponse {
    public String publicityImageUrl;
    public Integer displayTime;

    public static void loadImage(SimpleDraweeView splashImg, String imgUrl) {
        int screenWidth = DensityUtils.getScreenWidth(splashImg.getContext());
        int screenHeight = DensityUtils.getScreenHeight(splashImg.getContext());
        // For a 1080x1920 screen, "a.png" becomes "a.png?imageView2/2/w/1080/h/1920".
        String imageUrl = imgUrl + "?imageView2/2/w/"
                + screenWidth + "/h/" + screenHeight;
        splashImg.setImageURI(imageUrl);
    }
}
