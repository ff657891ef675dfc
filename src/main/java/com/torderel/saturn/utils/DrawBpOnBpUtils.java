/*
 * Draws one bitmap onto a background and returns a new ARGB_8888 bitmap the size of the
 * background. The resource-id constructor serves onDrawBitmap, which decodes both images anew on
 * each call. The bitmap constructor serves drawPayCodeImage, which also draws a store name and an
 * SN line. Both drawing methods recycle the source bitmaps and set the fields to null, so an
 * instance built from bitmaps supports a single drawPayCodeImage call.
 */
package com.torderel.saturn.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.torderel.wallet.kits.photo.DensityUtils;

public class DrawBpOnBpUtils {

    private Context context;
    private int bgDrawableId;
    private int dpDrawableId;

    private Bitmap bgDrawable;
    private Bitmap dpDrawable;

    public DrawBpOnBpUtils(Context context, int bgDrawableId, int dpDrawableId) {
        this.context = context;
        this.bgDrawableId = bgDrawableId;
        this.dpDrawableId = dpDrawableId;
    }

    /**
     * This constructor suits drawPayCodeImage, which draws the given bitmaps and recycles them.
     */
    public DrawBpOnBpUtils(Context context, Bitmap bgDrawable, Bitmap dpDrawable) {
        this.context = context;
        this.bgDrawable = bgDrawable;
        this.dpDrawable = dpDrawable;
    }

    /**
     * The factor doubles until both dimensions fit within width×height, so unlike
     * calculateInSampleSize the decode is never larger than the target. Example: 500×300 into
     * 100×100 takes the factor from 1 to 8 (62×37).
     */
    private Bitmap getBitmapByBitmap(int dpDrawableId, float width, float height) {
        BitmapFactory.Options options = new BitmapFactory.Options ();

        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource (context.getResources (), dpDrawableId, options);

        int be = 1;
        while (options.outWidth /be>width||options.outHeight/be>height){
            be *=2;
        }
        options.inJustDecodeBounds =false;
        options.inSampleSize = be;
        // 重新读入图片，读取缩放后的bitmap，注意这次要把options.inJustDecodeBounds 设为 false
       return BitmapFactory.decodeResource (context.getResources (), dpDrawableId, options);

    }

    /**
     * 把dpDrawable绘制到背景图上指定的区域
     *
     * @param width  绘制区域的宽
     * @param height 绘制区域的高
     * @param left   绘制区域的左边距
     * @param top    绘制区域的上边距
     * @return
     */
    public Bitmap onDrawBitmap(float width, float height, float left, float top) {

        // The background is decoded at full size, because the output canvas takes its dimensions.
        bgDrawable = BitmapFactory.decodeResource(context.getResources(), bgDrawableId);

        dpDrawable = getBitmapByBitmap(dpDrawableId,width, height);
        //需要绘制的画布
        Bitmap bitmap = Bitmap.createBitmap(bgDrawable.getWidth(), bgDrawable.getHeight(), Bitmap.Config.ARGB_8888);
        //dpDrawable的大小
        Rect r = new Rect(0, 0, dpDrawable.getWidth(), dpDrawable.getHeight());
        //dpDrawable绘制的区域大小
        Rect f = new Rect((int) left, (int) top, (int) (width + left), (int) (height + top));
        //开始绘制
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bgDrawable, 0, 0, null);
        canvas.drawBitmap(dpDrawable, r, f, null);
        Log.e(getClass().getName(), "x:" + left + ";y:" + top + ";top:" + (dpDrawable.getWidth() + left) + "right:" + (dpDrawable.getHeight() + top));
        // The pixels are already drawn onto the new bitmap, so both sources can be released here.
        bgDrawable.recycle();
        dpDrawable.recycle();
        bgDrawable = null;
        dpDrawable = null;
        return bitmap;
    }


    /**
     * 绘制带店铺名和SN的收款码
     *
     * @param storeName
     * @return
     */
    public Bitmap drawPayCodeImage(String storeName, String snText) {
        // The code area is a fixed 220dp square, centered across the width, with its top at 24.5%
        // of the background height plus 10dp. Example: with a 1080px-wide background and a 660px
        // square, code_left is 210.
        int two_code_width = DensityUtils.dp2px(context,220.0F);
        int two_code_height = DensityUtils.dp2px(context,220.0F);
        int bg_width = bgDrawable.getWidth();
        int bg_height = bgDrawable.getHeight();

        //需要绘制的画布
        Bitmap bitmap = Bitmap.createBitmap(bg_width, bg_height, Bitmap.Config.ARGB_8888);
        //dpDrawable绘制的区域大小
        int code_left = (int) ((bg_width - two_code_width) / 2.0f);
        int code_top = (int) (bg_height * 0.245 + DensityUtils.dp2px(context,10.0F));
        Rect f = new Rect(code_left, code_top, code_left + two_code_width, code_top + two_code_height);

        //开始绘制
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bgDrawable, 0, 0, null);
        // A null source rectangle draws the whole dpDrawable scaled into f, whatever its own size.
        canvas.drawBitmap(dpDrawable, null, f, null);
        Paint storeNamePaint = new Paint();
        storeNamePaint.setTextSize(DensityUtils.sp2px(context,20.0F));
        storeNamePaint.setColor(Color.rgb(255, 255, 255));
        storeNamePaint.setAntiAlias(true);
        // The text is centered using its measured width, and drawText takes y as the baseline, set
        // here to 17.5% of the height plus 20dp.
        int storeNameX = (int) ((bg_width - storeNamePaint.measureText(storeName)) / 2.0f);
        int storeNameY = (int) (bg_height * 0.175 + DensityUtils.dp2px(context,20.0F));
        canvas.drawText(storeName, storeNameX, storeNameY, storeNamePaint);

        Paint snPaint = new Paint();
        snPaint.setTextSize(DensityUtils.sp2px(context,12.0F));
        snPaint.setColor(Color.parseColor("#FF424242"));
        snPaint.setAntiAlias(true);
        int snX = (int) ((bg_width - snPaint.measureText(snText)) / 2.0f) ;
        // The SN baseline sits at 61.2% of the background height plus 10dp, below the code area.
        int snY = (int) (bg_height * 0.612 + DensityUtils.dp2px(context,10.0F));
        canvas.drawText(snText, snX, snY, snPaint);
        bgDrawable.recycle();
        dpDrawable.recycle();
        bgDrawable = null;
        dpDrawable = null;
        return bitmap;
    }


}
