/*
 * Drives a countdown on the main looper with one Runnable that reposts itself. start stamps the
 * stop time from elapsedRealtime and posts mTick. Each tick computes the time left, calls onTick
 * and reposts itself; the first tick that finds no time left clears mRunning and calls onFinish.
 * State is guarded by the object's lock, but the callbacks always run outside the lock, on the
 * main thread.
 */
package com.torderel.payment;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main thread like android.os.CountDownTimer, that can also tell how much time
 * is left. start() restarts it from the full duration; cancel() stops it without onFinish.
 */
public abstract class CountDownTimer {
    private final long mMillisInFuture;
    private final long mCountdownInterval;
    /**
     * The Handler is bound to the main looper, so ticks and callbacks land on the UI thread
     * whichever thread calls start.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mStopTimeInFuture;
    private boolean mRunning;

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public synchronized CountDownTimer start() {
        // Removing any pending tick first means a restart never leaves two tick chains running.
        mHandler.removeCallbacks(mTick);
        mRunning = true;
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.post(mTick);
        return this;
    }

    public synchronized void cancel() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    /**
     * Milliseconds left while running; the full duration before start and 0 once finished or
     * cancelled.
     */
    public synchronized long getCurrentLeftTime() {
        if (!mRunning) {
            // mStopTimeInFuture is zero only before the first start, so that case reports the full
            // duration. After finish or cancel the method reports 0; for example, it reports 30000
            // before start and 0 once cancelled.
            return mStopTimeInFuture == 0 ? mMillisInFuture : 0;
        }
        return Math.max(0, mStopTimeInFuture - SystemClock.elapsedRealtime());
    }

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long left;
            synchronized (CountDownTimer.this) {
                // A tick already queued when cancel runs finds mRunning false here and stops
                // without calling onTick or onFinish.
                if (!mRunning) {
                    return;
                }
                left = mStopTimeInFuture - SystemClock.elapsedRealtime();
                if (left <= 0) {
                    mRunning = false;
                }
            }
            // The callbacks run after the lock is released, so other threads calling start, cancel
            // or getCurrentLeftTime are not held for the length of a callback.
            if (left <= 0) {
                onFinish();
                return;
            }
            onTick(left);
            // The next delay is capped at the time left. With a 1000 ms interval and 400 ms left,
            // the next tick comes 400 ms later and calls onFinish.
            mHandler.postDelayed(this, Math.min(left, mCountdownInterval));
        }
    };
}
