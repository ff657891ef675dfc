/*
 * Static helpers: one splits an amount string into yuan and fen texts, one checks arguments for
 * null, and RxJava timer and interval wrappers deliver on the main thread. The wrappers share one
 * static Disposable that cancel() disposes. Each new timer or interval takes over that handle, so
 * cancel() stops only the latest one.
 */
package com.torderel.payment;

import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.concurrent.TimeUnit;

public class Utils {
    private static Disposable mDisposable;

    public Utils() {
    }

    /**
     * amount is read as a count of fen: the last two characters are fen and the rest yuan. For
     * example, "1234" gives 12 and 34, and "5" gives 0 and 05. An empty string gives 0 and an
     * empty fen, and null is caught and printed.
     */
    public static void setAmount(TextView amountYuanTextView, TextView amountFenTextView, String amount) {
        try {
            String yuan;
            String fen;
            if (amount.length() <= 2) {
                yuan = "0";
                amountYuanTextView.setText(amountYuanTextView.getResources().getString(R.string.pay_amount_yuan_text, new Object[]{yuan}));
                if (amount.length() == 1) {
                    fen = "0" + amount;
                } else {
                    fen = amount;
                }

                amountFenTextView.setText(amountFenTextView.getResources().getString(R.string.pay_amount_fen_text, new Object[]{fen}));
            } else {
                fen = amount.substring(amount.length() - 2);
                yuan = amount.substring(0, amount.length() - 2);
                amountYuanTextView.setText(amountYuanTextView.getResources().getString(R.string.pay_amount_yuan_text, new Object[]{yuan}));
                amountFenTextView.setText(amountFenTextView.getResources().getString(R.string.pay_amount_fen_text, new Object[]{fen}));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns false as soon as any argument is null and true otherwise, including when no
     * arguments are passed; (a, null) gives false.
     */
    public static boolean checkParams(Object... objects) {
        boolean isError = false;
        Object[] items = objects;
        int length = objects.length;

        for (int index = 0; index < length; ++index) {
            Object object = items[index];
            if (object == null) {
                return isError;
            }
        }

        isError = true;
        return isError;
    }

    /**
     * next may be null; the delay then only occupies mDisposable until it ends. Completion or
     * error clears the handle through cancel() while the handle still holds this timer.
     */
    public static void timer(long time, final IRxNext next) {
        // Emits once after time ms and then completes; onNext runs on the main thread.
        Observable.timer(time, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            private Disposable mOwn;

            public void onSubscribe(Disposable d) {
                // mOwn lets the callbacks tell whether the shared handle still belongs to this
                // subscription.
                mOwn = d;
                Utils.mDisposable = d;
            }

            public void onNext(Long value) {
                if (next != null) {
                    next.doNext(value);
                }

            }

            public void onError(Throwable e) {
                if (Utils.mDisposable == mOwn) {
                    Utils.cancel();
                }
            }

            public void onComplete() {
                if (Utils.mDisposable == mOwn) {
                    Utils.cancel();
                }
            }
        });
    }

    /**
     * Errors and completion are ignored here. cancel() stops it while the handle holds it; once a
     * later interval or timer takes the handle, it stops itself at its next tick.
     */
    public static void interval(long time, final IRxNext next) {
        // Emits 0, 1, 2 and so on, once every time ms on the main thread, until disposed.
        Observable.interval(time, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            private Disposable mOwn;

            public void onSubscribe(Disposable d) {
                mOwn = d;
                Utils.mDisposable = d;
            }

            public void onNext(Long value) {
                if (Utils.mDisposable != mOwn) {
                    mOwn.dispose();
                    return;
                }
                if (next != null) {
                    next.doNext(value);
                }

            }

            public void onError(Throwable e) {
            }

            public void onComplete() {
            }
        });
    }

    public static void cancel() {
        // The handle is never set back to null, so the isDisposed check keeps a second cancel from
        // disposing and logging again.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            logging.core.api.Logger.i("取消订阅");
        }

    }

    public interface IRxNext {
        void doNext(long value);
    }
}
