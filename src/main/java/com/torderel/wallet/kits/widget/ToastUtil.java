/*
 * Shows a long, centred toast with a custom layout. A single static Toast is kept, so each new
 * message cancels the one still showing. A null context only logs an error.
 */
package com.torderel.wallet.kits.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.torderel.wallet.kits.R;

/**
 * 用于显示toast
 */
public class ToastUtil {

    /**
     * Shared by every caller; replaced on each call.
     */
    private static Toast toast;

    /**
     * Does nothing, not even logging, when the context is null.
     */
    public static void showToast(Context context, int resId) {
        String message;
        if (context != null) {
            message = context.getString(resId);
            showToast(context, message);
        }
    }


    /**
     * Synchronized so that concurrent calls cannot interleave cancelling and replacing the shared
     * toast.
     */
    public synchronized static void showToast(final Context context, final CharSequence content) {

        if (context != null) {
            if (toast != null) {
                toast.cancel();
            }

            // Built from the application context, so the static field holds no Activity.
            toast = new Toast(context.getApplicationContext());
            LayoutInflater inflater = (LayoutInflater)
                    context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.kits_layout_toast_common, null);

            TextView textView = (TextView) view.findViewById(R.id.tv_toast_message);

            textView.setText(content);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            // Both branches show the same toast; outside a live Activity, any exception from
            // showing is caught and printed.
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                VdsAgent.showToast((Toast) toast);
            } else {
                try {
                    VdsAgent.showToast((Toast) toast);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            logging.core.api.Logger.e("context is Null");
        }


    }


}
