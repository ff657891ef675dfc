/*
 * Shows a countdown on a button, one tick per second. startCountdown disables the button and
 * schedules a java.util.Timer task. The task runs off the UI thread and only posts message 901 to
 * the handler. The handler, tied to the thread that builds the button, updates the text or calls a
 * CountingListener. When the count reaches zero it calls stopCountdown, which restores the saved
 * text, re-enables the button and notifies the listener.
 */
package com.torderel.wallet.kits.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.Button;

import com.torderel.wallet.kits.R;

import java.util.Timer;
import java.util.TimerTask;

public class TimerButton extends Button {
    private boolean counting;
    /**
     * One Timer per button, kept across countdowns; stopCountdown cancels only the current task.
     */
    private Timer timer;
    private TimerTask countTask;
    private String originalText;

    /**
     * Seconds still to show; decremented by the handler after each tick.
     */
    private int remaining;

    public TimerButton(Context context) {
        // The delegated constructor already sets the text and the timer; the lines after it repeat
        // that.
        this(context, null, 0);
        originalText = getText().toString();
        timer = new Timer();
    }

    public TimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        originalText = getText().toString();
        timer = new Timer();

    }

    public TimerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        originalText = getText().toString();
        timer = new Timer();

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TimerButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        originalText = getText().toString();
        timer = new Timer();

    }

    /**
     * Ignored while a task exists. For example, with delay 3 the ticks at 1, 2 and 3 seconds show
     * 3, 2 and 1, and the tick at 4 seconds stops the countdown.
     */
    public void startCountdown(int delay) {
        if (countTask == null) {
            setEnabled(false);
            if (listener != null) {
                listener.onStart();
            }
            counting = true;
            originalText = getText().toString();
            remaining = delay;
            countTask = new TimerTask() {
                @Override
                public void run() {
                    Message msg = handler.obtainMessage();
                    msg.what = 901;
                    handler.sendMessage(msg);
                }
            };
            // The first tick comes after one second, then once every second.
            timer.schedule(countTask, 1000, 1000);
        }
    }

    /**
     * Also safe to call with no countdown running; it still restores the text and calls onFinish.
     * Clearing countTask lets startCountdown run again.
     */
    public void stopCountdown() {
        counting = false;
        try {
            if (null != countTask) {
                countTask.cancel();
            }

            setCompoundDrawables(null, null, null, null);
            setText(originalText);
            if (listener != null) {
                listener.onFinish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        countTask = null;
        setEnabled(true);
    }

    public interface TimerListener {

        void onStart();

        void onFinish();

    }

    public interface CountingListener extends TimerListener {
        void onTick(int remaining);
    }

    /**
     * Shared by both setters, so the listener set last wins.
     */
    public TimerListener listener;

    public void setTimerListener(TimerListener listener) {
        this.listener = listener;
    }

    public void setTimerCountingListenr(CountingListener listener) {
        this.listener = listener;
    }

    /**
     * Created with the no-argument constructor, so it uses the Looper of the constructing thread
     * and runs the UI updates there.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 901:
                    logging.core.api.Logger.d("time:" + remaining);
                    if (remaining > 0) {
                        // A CountingListener receives each tick instead of the default text, and
                        // the caller then decides what the button shows.
                        if ((listener != null) && (listener instanceof CountingListener)) {
                            ((CountingListener) listener).onTick(remaining);
                        } else {

                            setText(getResources().getString(R.string.kits_second, remaining));
                        }
                        remaining--;
                    } else {
                        stopCountdown();
                    }
                    break;
            }
        }
    };

}
