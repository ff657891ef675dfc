package com.torderel.core.runnable;

/**
 * Executes commands in a background thread.
 */
public interface BackgroundExecutor {
    <R> void execute(NetworkCallRunnable<R> runnable);

    <R> void execute(BackgroundCallRunnable<R> runnable);
}
