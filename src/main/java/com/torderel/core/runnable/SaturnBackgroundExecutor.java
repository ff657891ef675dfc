/*
 * Runs NetworkCallRunnable and BackgroundCallRunnable work on a fixed thread pool and returns to
 * the main thread for their callbacks through one static Handler bound to the main Looper. Each
 * execute call wraps the runnable in an inner Runnable. On a pool thread, that Runnable lowers the
 * thread priority, posts the pre-callback, runs the blocking work and then posts a result
 * callback. Both posts go to the same main-thread Handler in that order, so the pre-callback
 * always runs before the result callback. Failures caught from a network call reach the caller as
 * an HttpException.
 */
package com.torderel.core.runnable;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.google.common.base.Preconditions;
import com.google.gson.JsonParseException;
import com.torderel.core.exceptions.ErrorCode;
import com.torderel.core.exceptions.HttpException;
import com.torderel.wallet.kits.core.error.WalletException;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SaturnBackgroundExecutor implements BackgroundExecutor {
    /**
     * Shared by every instance; posting to it is what moves the pre and result callbacks onto the
     * UI thread.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * Created lazily by getInstance; the public constructor can still build separate executors
     * with their own pools.
     */
    private static SaturnBackgroundExecutor INSTANCE;

    private final ExecutorService mExecutorService;

    public SaturnBackgroundExecutor(ExecutorService executorService) {
        // Guava's checkNotNull throws NullPointerException with this message, so a missing pool
        // fails here rather than on the first execute call.
        mExecutorService = Preconditions.checkNotNull(executorService, "executorService cannot be null");
    }

    public static SaturnBackgroundExecutor getInstance() {
        if (INSTANCE == null) {
            synchronized (SaturnBackgroundExecutor.class) {
                if (INSTANCE == null) {
                    // Double-checked creation under the class lock, so concurrent first callers
                    // build only one pool.
                    final int cores = Runtime.getRuntime().availableProcessors();
                    // The pool size scales with the CPU count, for example 4 cores gives 4 * 2 + 1
                    // = 9 threads.
                    INSTANCE = new SaturnBackgroundExecutor(Executors.newFixedThreadPool(cores * 2 + 1));
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public <R> void execute(final NetworkCallRunnable<R> runnable) {
        mExecutorService.execute(new NetworkRunner<R>(runnable));
    }

    @Override
    public <R> void execute(BackgroundCallRunnable<R> runnable) {
        mExecutorService.execute(new BackgroundCallRunner<R>(runnable));
    }

    class NetworkRunner<R> implements Runnable {
        private final NetworkCallRunnable<R> mBackgroundRunnable;

        NetworkRunner(NetworkCallRunnable<R> backgroundRunnable) {
            mBackgroundRunnable = backgroundRunnable;
        }

        @Override
        public final void run() {
            // Pool threads are reused, so this lowered priority stays on the thread for later
            // tasks as well.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            // onPreCall is posted, not awaited, so doBackgroundCall may already be running on this
            // thread before onPreCall executes.
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    mBackgroundRunnable.onPreCall();
                }
            });
            // At most one of these is set: result on a normal return, exception when a handled
            // failure occurs.
            R result = null;
            HttpException exception = null;
            // Every handled failure becomes an HttpException. The JsonParseException wrapper and
            // IllegalArgumentException map to CONVERSION, and IOException maps to NETWORK. Other
            // unchecked exceptions also map to CONVERSION, so a callback is still posted for them.
            try {
                result = mBackgroundRunnable.doBackgroundCall();
            } catch (JsonParseException errorWrapper) {
                exception = new HttpException(WalletException.ErrorType.CONVERSION, ErrorCode.CODE_IO_EXCEPTION, errorWrapper.getMessage());
            } catch (IllegalArgumentException e) {
                exception = new HttpException(WalletException.ErrorType.CONVERSION, ErrorCode.CODE_JSON_PARSE, e.getMessage());
            } catch (IOException e) {
                exception = new HttpException(WalletException.ErrorType.NETWORK, ErrorCode.CODE_IO_EXCEPTION, e.getMessage());
            } catch (HttpException e) {
                // An HttpException thrown by the call is forwarded unchanged.
                exception = e;
            } catch (RuntimeException e) {
                // This catch comes last because JsonParseException and IllegalArgumentException
                // both extend RuntimeException, and Java rejects a subclass catch placed after its
                // superclass.
                exception = new HttpException(WalletException.ErrorType.CONVERSION, ErrorCode.CODE_IO_EXCEPTION, e.getMessage());
            }
            // Posted on both success and failure, so the main thread always gets a callback for
            // each handled outcome.
            sHandler.post(new ResultCallback(result, exception));
        }

        private class ResultCallback implements Runnable {
            private final R mResult;
            private final HttpException mException;

            private ResultCallback(R result, HttpException exception) {
                mResult = result;
                mException = exception;
            }

            @Override
            public void run() {
                // A non-null result takes priority. A call that returns null without throwing
                // reaches neither onSuccess nor onError, only onFinished.
                if (mResult != null) {
                    mBackgroundRunnable.onSuccess(mResult);
                } else if (mException != null) {
                    mBackgroundRunnable.onError(mException);
                }
                // Runs after whichever branch was taken, including when neither was.
                mBackgroundRunnable.onFinished();
            }
        }
    }

    /**
     * No exceptions are caught here. An exception from runAsync leaves run before the postExecute
     * callback is posted.
     */
    private class BackgroundCallRunner<R> implements Runnable {
        private final BackgroundCallRunnable<R> mBackgroundRunnable;

        BackgroundCallRunner(BackgroundCallRunnable<R> backgroundRunnable) {
            mBackgroundRunnable = backgroundRunnable;
        }

        @Override
        public final void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    mBackgroundRunnable.preExecute();
                }
            });
            // Runs on the pool thread. Any value, including null, is handed to postExecute
            // unchanged.
            R result = mBackgroundRunnable.runAsync();
            sHandler.post(new ResultCallback(result));
        }

        private class ResultCallback implements Runnable {
            private final R mResult;

            private ResultCallback(R result) {
                mResult = result;
            }

            @Override
            public void run() {
                mBackgroundRunnable.postExecute(mResult);
            }
        }
    }
}
