package com.torderel.core.runnable;

/**
 * Unit of work for BackgroundExecutor. preExecute and postExecute run on the UI thread, and
 * runAsync runs on a pool thread.
 */
public abstract class BackgroundCallRunnable<R> {
    /**
     * The method runs on the UI thread
     * before the work starts in a background thread
     */
    public void preExecute() {
        //Do nothing
    }

    /**
     * The method runs on the background thread
     *
     * @return The command handling result
     */
    public abstract R runAsync();

    /**
     * The method runs on the UI thread
     * after the work is finished in a background thread
     *
     * @param result The handling result
     */
    public void postExecute(R result) {
        //Do nothing
    }
}
