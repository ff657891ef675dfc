/*
 * Adds torch support to the barcode scanner view. It supplies TordeRelFinderView as its overlay
 * and estimates scene brightness from each preview frame's luminance bytes to show or hide the
 * torch icon. Tapping the icon toggles the camera flash. Light-sensor readings drive the same icon
 * through onSensorChanged. Icon changes from preview frames go through updateLightVisible, which
 * posts them to the main thread and keeps a shown icon up for at least two seconds.
 */
package com.torderel.android.qrcodescanner.customview;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;

import me.dm7.barcodescanner.core.CameraUtils;
import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scanner view that swaps in TordeRelFinderView and shows the light icon when the scene is dark.
 */
public class TordeRelScannerView extends ZXingScannerView implements SensorEventListener, TordeRelFinderView.LightListener
{

    /**
     * Kept so that a tip set before the finder view exists is applied when createViewFinderView
     * builds it.
     */
    private String text = "";
    private TordeRelFinderView finderView;
    /**
     * Time from elapsedRealtime, in ms, of the last request to show the icon.
     */
    private long lastLightTime;//上次显示的时间
    private Handler handler;


    public TordeRelScannerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected IViewFinder createViewFinderView(Context mContext)
    {
        // Building the finder only once keeps the same instance, with its text and light state, if
        // the base class asks again; the listener is reattached every time.
        if (finderView == null)
        {
            finderView = new TordeRelFinderView(mContext);
            finderView.setText(text);
        }
        finderView.setLightListener(this);
        return finderView;
    }

    @Override
    public void startCamera()
    {
        super.startCamera();
    }

    @Override
    public void stopCamera()
    {
        super.stopCamera();

    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        if (finderView != null)
        {
            float value = event.values[0];
            // Readings of 45 or less show the icon, and 150 or more hide it only while the flash
            // is off. Values in between leave it unchanged, so readings around one threshold do
            // not make it flicker.
            if (value <= 45)
            {
                finderView.setLightVisible(true);
            } else if (!getFlash() && value >= 150)
            {//从外面进来并且光线亮了
                // 能够关闭掉闪光灯，已经打开的时候不能关掉
                finderView.setLightVisible(false);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {

    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera)
    {
        super.onPreviewFrame(data, camera);
        //检测周围亮度，然后支持把灯光打开
        try
        {
            Camera.Size size = camera.getParameters().getPreviewSize();
            // Only the first width*height bytes are averaged, the luminance plane of the YUV
            // frame, giving a value from 0 to 255.
            float averageBrightness = averageBrightness(data, size.width, size.height);
            // A result of -1 from averageBrightness counts as dark. Below 15 the visibility
            // follows CameraUtils.isFlashSupported(camera). Above 50 the icon is hidden only if the flash is off.
            if (averageBrightness < 15)
            {
                updateLightVisible(CameraUtils.isFlashSupported(camera));
            } else if (!getFlash() && averageBrightness > 50)
            {
                updateLightVisible(false);
            }
        } catch (Exception e)
        {
            // Errors are only printed; the frame has already gone to super.onPreviewFrame above,
            // so decoding is not affected.
            e.printStackTrace();
        }
    }

    @Override
    public void onLightClick()
    {
        // 操作闪关灯并且改变图标
        toggleFlash();
        if (finderView != null)
        {
            // The icon follows getFlash() as read after toggleFlash(), not the previous state.
            finderView.setLightOn(getFlash());
        }
    }

    public void setText(String text)
    {
        this.text = text;
        if (finderView != null)
        {
            finderView.setText(this.text);
        }
    }

    /**
     * synchronized guards lastLightTime and the lazily created handler between callers.
     */
    private synchronized void updateLightVisible(final boolean visible)
    {
        //保持至少两秒的间隔
        if (visible)
        {
            lastLightTime = SystemClock.elapsedRealtime();
        } else
        {
            long time = SystemClock.elapsedRealtime();
            // Example: after a show at 10000 ms, a hide at 11500 is dropped and one at 12100 goes
            // through. Each dark frame refreshes the time, so a dark scene keeps pushing the hide
            // back.
            if (time - lastLightTime < 2000)
            {
                return;
            }
        }
        if (handler == null)
        {
            handler = new Handler(Looper.getMainLooper());
        }
        // Posting through a main-looper Handler makes setLightVisible and its redraw run on the UI
        // thread, whichever thread calls in.
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                finderView.setLightVisible(visible);
            }
        });
    }

    /**
     * 计算预览帧的平均亮度，出错时返回 -1
     * @param yuvData
     * @param dataWidth
     * @param dataHeight
     * @return
     */
    private float averageBrightness(byte[] yuvData, int dataWidth, int dataHeight)
    {
        float currentBrightness = 0;
        try
        {
            //总共是width*height
            for (int i = 0; i < dataHeight * dataWidth; i++)
            {
                // Java bytes are signed, so negative values get 256 added: byte -56 counts as 200.
                if (yuvData[i] < 0)
                {
                    currentBrightness += yuvData[i] + 256;
                } else
                {
                    currentBrightness += yuvData[i];
                }
            }
        } catch (Exception ex)
        {
            logging.core.api.Logger.e("Error calculating the light value", ex);
            return -1;
        }
        // The sum is divided by the pixel count: a 640x480 frame summing 30,720,000 gives 100. An
        // array shorter than width*height throws inside the loop and -1 is returned instead.
        return currentBrightness / ((float) dataWidth * dataHeight);
    }
}
