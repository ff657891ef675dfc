/*
 * Shows a short full-width toast pinned to the top of the screen, with a custom layout and
 * background color, from a text or a string resource. Both overloads share one static toast. Each
 * call cancels the one still showing before building a new toast, so only the latest message is
 * visible. Both methods are synchronized on the class, so concurrent calls replace the shared
 * toast one at a time.
 */
package com.torderel.core.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.torderel.core.R;

import logging.core.api.Logger;

/**
 * 向用户弹出消息和警告框
 */
public class AlertUtil {
    /**
     * Shared by both overloads; replaced on every call and cancelled first so toasts do not queue
     * up behind each other.
     */
    private static Toast sToast = null;

    public synchronized static void showTopToast(Context context, CharSequence message, String clo) {
        if (context != null) {
            if (sToast != null) {
                sToast.cancel();
            }
            // Built on the application context so the toast does not hold a reference to the
            // calling Activity.
            sToast = new Toast(context.getApplicationContext());
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // The screen width becomes the message view's layout width so the text spans the whole
            // top edge.
            int width = wm.getDefaultDisplay().getWidth();
            LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.core_layout_top_toast_common, null);
            FrameLayout fl_bg = (FrameLayout) view.findViewById(R.id.fl_bg);
            //E6FE3824
            if (clo == null) {
                fl_bg.setBackgroundColor(Color.parseColor("#E6FE3824"));
            } else {
                fl_bg.setBackgroundColor(Color.parseColor(clo));
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
            TextView tvMsg = (TextView) view.findViewById(R.id.tv_toast_message);
            tvMsg.setLayoutParams(params);
            tvMsg.setText(message);
            sToast.setView(view);
            sToast.setGravity(Gravity.TOP, 0, 0);
            sToast.setDuration(Toast.LENGTH_SHORT);

            // Both branches show the toast the same way; only when the context is not an Activity,
            // or is a finishing Activity, is an exception from showing caught and printed instead
            // of thrown.
            if (context instanceof Activity && !((Activity) context).isFinishing()) {

                VdsAgent.showToast(sToast);

            } else {
                try {

                    VdsAgent.showToast(sToast);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Logger.e("context is Null");
        }
    }


    /**
     * Same steps as the text overload, except the message is read from resources; an unknown resId
     * throws Resources.NotFoundException before anything is shown.
     */
    public synchronized static void showTopToast(Context context, int resId, String clo) {
        if (context != null) {
            if (sToast != null) {
                sToast.cancel();
            }
            sToast = new Toast(context.getApplicationContext());
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.core_layout_top_toast_common, null);
            FrameLayout fl_bg = (FrameLayout) view.findViewById(R.id.fl_bg);
            //E6FE3824
            if (clo == null) {
                fl_bg.setBackgroundColor(Color.parseColor("#E6FE3824"));
            } else {
                fl_bg.setBackgroundColor(Color.parseColor(clo));
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
            TextView tvMsg = (TextView) view.findViewById(R.id.tv_toast_message);
            tvMsg.setLayoutParams(params);
            tvMsg.setText(context.getResources().getString(resId));
            sToast.setView(view);
            sToast.setGravity(Gravity.TOP, 0, 0);
            sToast.setDuration(Toast.LENGTH_SHORT);

            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                //VDS 针对Toast进行hook
                VdsAgent.showToast(sToast);

            } else {
                try {
                    //VDS 针对Toast进行hook
                    VdsAgent.showToast(sToast);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Logger.e("context is Null");
        }
    }
}
