/*
 * Draws a scan overlay on the framing rectangle supplied by ViewFinderView: a mask, four L-shaped
 * corner marks, a line that moves downward, a hint text under the frame, and an optional torch
 * icon centred at the frame bottom. Drawing the torch records its bounds in mLightBmpRect, and
 * dispatchTouchEvent hit-tests touches against that rectangle to call OnLightClickListener. The
 * three bitmaps are decoded in the constructor, recycled on detach and decoded again on re-attach.
 * Every draw step checks isRecycled before using a bitmap.
 */
package com.torderel.payment.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.torderel.payment.R;
import com.torderel.payment.zxing.core.ViewFinderView;
import com.torderel.wallet.kits.photo.DensityUtils;
import com.torderel.wallet.kits.photo.StringUtils;

public class TordeRelFinderView extends ViewFinderView {
    protected Paint mTextPaint;
    /**
     * Alpha 160 of 255 makes the scan line and torch icon partly transparent.
     */
    protected Paint mScannerBmpPaint;

    // 提示文字
    private String mText = "";
    private Bitmap mScanerBmp;
    /**
     * Offset of the scan line below frame.top; drawScannerLine advances it on each draw.
     */
    private int mYPosition;
    /**
     * Points at either the off or the on bitmap, as chosen by updateLightState.
     */
    private Bitmap mScanerLightBmp;
    private Bitmap mScanerLightBmp_Off;
    private Bitmap mScanerLightBmp_On;
    private OnLightClickListener mLightClickListener;
    private boolean mIsLightShow = false;
    /**
     * Set only while the torch is drawn, and keeps its last value after the torch is hidden.
     */
    private Rect mLightBmpRect;
    /**
     * A 40 dp gap between the frame bottom and the hint text baseline.
     */
    private int OFFSET_Y;
    /**
     * Thickness and arm length, in pixels, of each corner mark.
     */
    private int mAngleThick = 2;
    private int mAngleLength = 40;
    private Context context;

    public TordeRelFinderView(Context context) {
        super(context);
        this.context = context;
        mScannerBmpPaint = new Paint();
        mScannerBmpPaint.setAntiAlias(false);
        mScannerBmpPaint.setAlpha(160);

        mTextPaint = new Paint();
        mTextPaint.setColor(getResources().getColor(com.torderel.payment.R.color.kits_white));

        mTextPaint.setTextSize(DensityUtils.sp2px(getContext(), 15));
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        setBorderColor(context.getResources().getColor(com.torderel.payment.R.color.kits_orange));
        setSquareViewFinder(true);
        OFFSET_Y = DensityUtils.dip2px(getContext(), 40);
        mScanerBmp = BitmapFactory.decodeResource(getResources(), R.drawable.qrscanner_line);
        mScanerLightBmp_Off = BitmapFactory.decodeResource(getResources(), R.drawable.qrscaner_light);
        mScanerLightBmp_On = BitmapFactory.decodeResource(getResources(), R.drawable.qrscanner_light_on);
        mScanerLightBmp = mScanerLightBmp_Off;
        // FILL_AND_STROKE makes the thin corner rectangles render as solid bars.
        mBorderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Hit tests use strict bounds, so touches exactly on the edge are ignored. DOWN inside the
     * torch is consumed only while the torch is shown. UP calls the listener whenever it falls
     * inside the last recorded rectangle, without checking mIsLightShow.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        logging.core.api.Logger.dump( event.getAction() );
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                logging.core.api.Logger.d( "DOWN", new Object[0]);
                if(mIsLightShow && mLightBmpRect != null) {
                    if(x > mLightBmpRect.left && x < mLightBmpRect.right && y > mLightBmpRect.top && y < mLightBmpRect.bottom) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                logging.core.api.Logger.d( "UP", new Object[0]);
                if(mLightClickListener != null && mLightBmpRect != null) {
                    if(x > mLightBmpRect.left && x < mLightBmpRect.right && y > mLightBmpRect.top && y < mLightBmpRect.bottom) {
                        mLightClickListener.onCLick();
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The mask is drawn first so that the border, line, text and torch appear above it.
        Rect frame = getFramingRect();
        if (frame == null) {
            return
                    ;
        }

        drawViewFinderMask(canvas);
        drawViewFinderBorder(canvas);
        drawScannerLine(canvas);
        drawViewFinderText(canvas);
        drawScannerLight(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 初始化资源
        if (mScanerLightBmp_Off == null || mScanerLightBmp_Off.isRecycled()) {
            mScanerLightBmp_Off = BitmapFactory.decodeResource(getResources(), R.drawable.qrscaner_light);
            mScanerLightBmp = mScanerLightBmp_Off;
        }
        if (mScanerLightBmp_On == null || mScanerLightBmp_On.isRecycled()) {
            mScanerLightBmp_On = BitmapFactory.decodeResource(getResources(), R.drawable.qrscanner_light_on);
        }
        if (mScanerBmp == null || mScanerBmp.isRecycled()) {
            mScanerBmp = BitmapFactory.decodeResource(getResources(), R.drawable.qrscanner_line);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        logging.core.api.Logger.d( "onDetachedFromWindow!", new Object[0] );
        if (mScanerBmp != null && !mScanerBmp.isRecycled()) {
            mScanerBmp.recycle();
        }

        if (mScanerLightBmp_Off != null && !mScanerLightBmp_Off.isRecycled()) {
            mScanerLightBmp_Off.recycle();
        }

        if (mScanerLightBmp_On != null && !mScanerLightBmp_On.isRecycled()) {
            mScanerLightBmp_On.recycle();
        }
    }

    /**
     * postInvalidate lets this be called from threads other than the UI thread.
     */
    public void updateLightShow(boolean flag) {
        mIsLightShow = flag;
        postInvalidate();
    }

    public void updateLightState(boolean state) {
        mScanerLightBmp = state ? mScanerLightBmp_On : mScanerLightBmp_Off;
        postInvalidate();
    }

    public void setLightListener(OnLightClickListener mLightClickListener) {
        this.mLightClickListener = mLightClickListener;
    }

    /**
     * Strings longer than 16 characters keep their first 16 plus "..". For example, a 20-character
     * hint is drawn as 18 characters. A null string is stored as it is.
     */
    public void setText(String string) {
        if (string != null && string.length() > 16) {
            string = string.substring(0, 16) + "..";
            mText = string;
        } else {
            mText = string;
        }
        postInvalidate();
    }

    /**
     * The x position centres the bitmap in the frame, and the bitmap's bottom edge sits on
     * frame.bottom. For example, with a frame left of 100, a frame width of 600 and a bitmap width
     * of 80, x is 360 and the hit rectangle spans 360 to 440.
     */
    protected void drawScannerLight(Canvas canvas) {
        Rect frame = getFramingRect();
        if (frame != null && mScanerLightBmp != null && !mScanerLightBmp.isRecycled() && mIsLightShow) {
            canvas.drawBitmap(mScanerLightBmp, frame.left
                    + (frame.width() - mScanerLightBmp.getWidth()) / 2, frame.bottom - mScanerLightBmp.getHeight(), mScannerBmpPaint);
            mLightBmpRect = new Rect(frame.left + (frame.width() - mScanerLightBmp.getWidth()) / 2,
                    frame.bottom - mScanerLightBmp.getHeight(),
                    frame.left + frame.width() / 2 + mScanerLightBmp.getWidth() / 2,
                    frame.bottom);
        }
    }

    protected void drawScannerLine(Canvas canvas) {
        Rect frame = getFramingRect();
        int height = canvas.getHeight();
        if (frame != null && mScanerBmp != null && !mScanerBmp.isRecycled()) {
            // The line moves 4 px per frame and returns to 0 once its bottom would pass
            // frame.bottom. The drawn y is frame.top plus the current offset.
            int middle = frame.top + (mYPosition += 4);
            if (middle + mScanerBmp.getHeight() > frame.bottom) {
                mYPosition = 0;
            }
            canvas.drawBitmap(mScanerBmp, frame.left,
                    frame.top + mYPosition, mScannerBmpPaint);

            // 只刷新扫描框的内容，其他地方不刷新,刷新延时
            postInvalidateDelayed(10, frame.left - 10, frame.top - 10,
                    frame.right + 10, frame.bottom + 10);
        }
    }

    /**
     * Centre alignment on the paint plus x at half the canvas width centres the text across the
     * whole view, not just the frame.
     */
    public void drawViewFinderText(Canvas canvas) {
        Rect frame = getFramingRect();
        if (frame != null) {
            if (StringUtils.isNotEmpty(mText)) {
                canvas.drawText(mText, canvas.getWidth() / 2, frame.bottom
                        + OFFSET_Y, mTextPaint);
            }
        }
    }

    @Override
    public void drawViewFinderBorder(Canvas canvas) {
        Rect frame = getFramingRect();
        int left = frame.left;
        int top = frame.top;
        int right = frame.right;
        int bottom = frame.bottom;
        canvas.drawRect(left, top, left + mAngleLength, top + mAngleThick, mBorderPaint);
        canvas.drawRect(left, top, left + mAngleThick, top + mAngleLength, mBorderPaint);

        canvas.drawRect(right - mAngleLength, top, right, top + mAngleThick, mBorderPaint);
        canvas.drawRect(right - mAngleThick, top, right, top + mAngleLength, mBorderPaint);

        canvas.drawRect(left, bottom - mAngleLength + 1, left + mAngleThick, bottom + 1, mBorderPaint);
        canvas.drawRect(left, bottom - mAngleThick + 1, left + mAngleLength, bottom + 1, mBorderPaint);

        canvas.drawRect(right - mAngleLength, bottom - mAngleThick + 1,
                right, bottom + 1, mBorderPaint);
        canvas.drawRect(right - mAngleThick, bottom - mAngleLength + 1,
                right, bottom + 1, mBorderPaint);
    }

    /**
     * Called from dispatchTouchEvent when a touch is released inside the torch rectangle.
     */
    interface OnLightClickListener {
        void onCLick();
    }
}
