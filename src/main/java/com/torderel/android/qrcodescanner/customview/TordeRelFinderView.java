/*
 * Draws the scanner overlay on top of the camera preview. onDraw paints, in order, the dark mask,
 * four L-shaped corner marks, an animated scan line, a tip text below the frame and, when enabled,
 * a torch icon at the bottom of the frame. Everything is placed relative to getFramingRect(), and
 * nothing is drawn while it is null. drawLight records the icon's bounds in lightRect, which
 * dispatchTouchEvent uses as the hit area for reporting taps through LightListener. The three
 * bitmaps are decoded in the constructor, recycled on detach and decoded again on the next attach.
 */
package com.torderel.android.qrcodescanner.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.torderel.android.qrcodescanner.R;
import com.torderel.wallet.kits.photo.DensityUtils;
import com.torderel.wallet.kits.photo.StringUtils;

import me.dm7.barcodescanner.core.ViewFinderView;

public class TordeRelFinderView extends ViewFinderView
{

    private Rect lightRect;
    /**
     * Pixel distance of the scan line below the frame top; grows by 4 on each drawScanLine call
     * and wraps to 0.
     */
    private int scanLineOffset;
    private String text = "";//提示语
    /**
     * Set by setLightVisible; when false the icon is not drawn and a DOWN on its area is not
     * consumed.
     */
    private  boolean lightVisible = false;//灯光是否显示
    /**
     * Each corner is two bars, cornerLength pixels long and cornerThickness pixels deep.
     */
    private int cornerThickness = 4;
    private int cornerLength = 40;
    protected Paint bitmapPaint = new Paint();
    protected Paint textPaint;
    private int textOffset;
    private Bitmap scanLineBitmap;
    private Bitmap lightOffBitmap;
    /**
     * Holds either lightOffBitmap or lightOnBitmap, swapped by setLightOn; drawLight paints
     * whichever it holds.
     */
    private Bitmap currentLightBitmap;
    private Bitmap lightOnBitmap;
    private LightListener lightListener;

    public TordeRelFinderView(Context context) {
        super(context);
        bitmapPaint.setAntiAlias(false);
        // An alpha of 0xa0 makes the scan line and torch icon partly see-through over the preview.
        bitmapPaint.setAlpha(0xa0);
        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(com.torderel.wallet.kits.R.color.kits_white));
        textPaint.setTextSize(DensityUtils.spToPx(getContext(), 15));
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setBorderColor(context.getResources().getColor(com.torderel.wallet.kits.R.color.kits_orange));
        setSquareViewFinder(true);
        // Gap between the frame bottom and the text baseline: 40dp converted to pixels for the
        // screen density.
        textOffset = DensityUtils.dpToPx(getContext(), 40);
        //init images
        scanLineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qrscanner_line);

        lightOffBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qrscaner_light);
        currentLightBitmap = lightOffBitmap;
        lightOnBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qrscanner_light_on);
        // mBorderPaint is the paint drawViewFinderBorder() uses for the corner bars, so they are filled solid.
        mBorderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        logging.core.api.Logger.dump(ev.getAction());
        final float x = ev.getX();
        final float y = ev.getY();
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                logging.core.api.Logger.d("DOWN");
                // Consuming a DOWN inside the visible icon keeps the following UP coming to this
                // view, so the pair can be treated as a tap.
                if (lightVisible && lightRect != null && x > lightRect.left && x < lightRect.right && y > lightRect.top && y < lightRect.bottom)
                {
                    return true;
                } else
                {
                    return super.dispatchTouchEvent(ev);
                }
            case MotionEvent.ACTION_UP:
                logging.core.api.Logger.d("UP");
                // An UP outside the icon, or with no listener set, falls through to the default
                // case and is dispatched normally.
                if (lightListener != null && lightRect != null && x > lightRect.left && x < lightRect.right && y > lightRect.top && y < lightRect.bottom)
                {
                    lightListener.onLightClick();
                    return true;
                }
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        if (null != getFramingRect())
        {
            // Later calls paint over earlier ones, so the mask lies underneath and the torch icon
            // is painted last, over the scan line and text.
            drawViewFinderMask(canvas);//画外面的阴影
            drawViewFinderBorder(canvas);//画四个角
            drawScanLine(canvas);//画扫描线
            drawText(canvas);//画文字
            drawLight(canvas);      //画灯光
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Re-decodes any bitmap that onDetachedFromWindow recycled, so the view can be attached
        // again after removal; a fresh off image also becomes the current icon.
        if (lightOffBitmap == null || lightOffBitmap.isRecycled())
        {
            lightOffBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qrscaner_light);
            currentLightBitmap = lightOffBitmap;
        }
        if (lightOnBitmap == null || lightOnBitmap.isRecycled())
        {
            lightOnBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qrscanner_light_on);
        }
        if (scanLineBitmap == null || scanLineBitmap.isRecycled())
        {
            scanLineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qrscanner_line);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        logging.core.api.Logger.d("onDetachedFromWindow!");
        // Recycling frees the bitmap memory; the draw methods check isRecycled, so a detached view
        // skips these images until it is reattached.
        if (scanLineBitmap != null && !scanLineBitmap.isRecycled())
        {
            scanLineBitmap.recycle();
        }
        if (lightOffBitmap != null && !lightOffBitmap.isRecycled())
        {
            lightOffBitmap.recycle();
        }
        if (lightOnBitmap != null && !lightOnBitmap.isRecycled())
        {
            lightOnBitmap.recycle();
        }
    }

    public void setLightVisible(boolean show)
    {
        this.lightVisible = show;
        postInvalidate();
    }

    public void setLightOn(boolean isOn)
    {
        currentLightBitmap = isOn ? lightOnBitmap : lightOffBitmap;
        postInvalidate();
    }


    public void setLightListener(LightListener lightListener)
    {
        this.lightListener = lightListener;
    }

    public void setText(String text)
    {
        // Long tips are cut: a 20-character text becomes its first 16 characters plus "..", 18 in
        // all. drawText only draws a text that StringUtils.isNotEmpty accepts.
        if (text != null && text.length()>16)
        {
            text = text.substring(0, 16) + "..";
        }
        this.text = text;
        postInvalidate();
    }

    /**
     * 绘制灯光图标
     * @param canvas
     */
    protected void drawLight(Canvas canvas)
    {
        Rect frame = getFramingRect();
        if (frame != null && currentLightBitmap != null && !currentLightBitmap.isRecycled() && lightVisible)
        {
            // The icon is centered horizontally in the frame, with its bottom edge on the frame
            // bottom. With a frame spanning x 100 to 600 and a 60 px wide icon, the icon's left
            // edge is 100 + (500 - 60) / 2 = 320.
            canvas.drawBitmap(currentLightBitmap, frame.left + (frame.width() - currentLightBitmap.getWidth()) / 2,
                    frame.bottom - currentLightBitmap.getHeight(),
                    bitmapPaint);
            // lightRect is rebuilt on every draw from the same numbers, so touches are tested
            // against where the icon was last painted; in the same example the right edge is 100 +
            // 250 + 30 = 380.
            lightRect = new Rect(frame.left + (frame.width() - currentLightBitmap.getWidth()) / 2,
                    frame.bottom - currentLightBitmap.getHeight(),
                    frame.left + frame.width() / 2 + currentLightBitmap.getWidth() / 2,
                    frame.bottom);
        }
    }

    /**
     * 绘制扫描线
     * @param canvas
     */
    protected void drawScanLine(Canvas canvas)
    {
        Rect frame = getFramingRect();
        if (frame != null && scanLineBitmap != null && !scanLineBitmap.isRecycled())
        {
            scanLineOffset += 4;
            // Wraps to the top once the line would cross the frame bottom. With top 100, bottom
            // 600 and a 10 px line, offset 492 gives 602 > 600, so it resets to 0.
            if (frame.top + scanLineOffset + scanLineBitmap.getHeight() > frame.bottom)
            {
                scanLineOffset = 0;
            }
            canvas.drawBitmap(scanLineBitmap, frame.left + (frame.width() - scanLineBitmap.getWidth()) / 2, frame.top + scanLineOffset, bitmapPaint);
            // Schedules another redraw in 10 ms, invalidating only the frame plus a 10 px margin;
            // this keeps the line moving for as long as the frame is drawn.
            postInvalidateDelayed(10, frame.left - 10, frame.top - 10, frame.right + 10, frame.bottom + 10);
        }
    }

    /**
     * 绘制文字
     * @param canvas
     */
    public void drawText(Canvas canvas)
    {

        Rect frame = getFramingRect();
        if (frame != null && StringUtils.isNotEmpty(text))
        {
            // x is the canvas center and textPaint uses Align.CENTER, so the text is centered on
            // the whole view rather than on the frame.
            canvas.drawText(text, canvas.getWidth()/2, frame.bottom + textOffset, textPaint);
        }
    }


    @Override
    public void drawViewFinderBorder(Canvas canvas)
    {
        Rect frame = getFramingRect();
        int left = frame.left;
        int top = frame.top;
        int right = frame.right;
        int bottom = frame.bottom;

        // Each pair draws one corner: a horizontal bar cornerLength wide and a vertical bar
        // cornerLength tall, both cornerThickness deep.
        canvas.drawRect(left, top, left + cornerLength, top + cornerThickness, mBorderPaint);
        canvas.drawRect(left, top, left + cornerThickness, top + cornerLength, mBorderPaint);

        canvas.drawRect(right - cornerLength, top, right, top + cornerThickness, mBorderPaint);
        canvas.drawRect(right - cornerThickness, top, right, top + cornerLength, mBorderPaint);

        // The bottom bars are shifted down by 1, so they end at bottom + 1 and include the pixel
        // row at frame.bottom.
        canvas.drawRect(left, bottom - cornerLength + 1, left + cornerThickness, bottom + 1, mBorderPaint);
        canvas.drawRect(left, bottom - cornerThickness + 1, left + cornerLength, bottom + 1, mBorderPaint);

        canvas.drawRect(right - cornerLength, bottom - cornerThickness + 1, right, bottom + 1, mBorderPaint);
        canvas.drawRect(right - cornerThickness, bottom - cornerLength + 1, right, bottom + 1, mBorderPaint);


    }

    /**
     * Callback for taps inside the torch icon; TordeRelScannerView implements it to toggle the
     * flash.
     */
    interface LightListener
    {
        void onLightClick();
    }
}
