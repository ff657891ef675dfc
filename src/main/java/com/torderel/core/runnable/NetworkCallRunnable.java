package com.torderel.core.runnable;

import com.torderel.core.exceptions.HttpException;

import java.io.IOException;

/**
 * Represents a network operation returning a value.
 */
public abstract class NetworkCallRunnable<R> {
    /**
     * This method run on UI thread before {@link #doBackgroundCall()} called
     */
    public void onPreCall() {
        //Do nothing
    }

    /**
     * Execute in background thread, here we supposed that
     * we are doing network operation which is blocking, and
     * may throw {@link IOException}
     *
     * @return The returned value, it will be returned to UI, in
     * {@link #onSuccess(Object)} method.
     * @throws IOException
     * @throws HttpException
     */
    public abstract R doBackgroundCall() throws IOException, HttpException;

    /**
     * This method run on UI thread on success
     *
     * @param r The returned value of {@link #doBackgroundCall()} method
     */
    public abstract void onSuccess(R r);

    /**
     * This method run on UI thread on error, if any exception thrown from
     * {@link #doBackgroundCall()} method execution
     *
     * @param e The {@link HttpException} thrown from {@link #doBackgroundCall()}
     */
    public abstract void onError(HttpException e);

    /**
     * This method run on UI thread after
     * {@link #onSuccess(Object)} or {@link #onError(HttpException)}
     * called
     */
    public void onFinished() {
        //Do nothing
    }
}
