/*
 * Shows a full-width colored banner toast at the top of the screen, and a styled loading dialog.
 * The three showToast overloads share one static Toast: each call cancels the previous banner,
 * builds a fresh one from the application context, inflates the common banner layout, colors its
 * background and stretches the message to the display width before showing it through VdsAgent.
 * All three are synchronized on the class, so concurrent calls replace the shared toast one at a
 * time. showLoadingDialog uses none of that state and returns the dialog for the caller to
 * dismiss.
 */
package com.torderel.core.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.torderel.core.R;

public class ToastUtils {
    /**
     * Holds the last toast built here so the next call can cancel it.
     */
    private static Toast toast;

    public synchronized static void showToast(Context context, CharSequence tip, String hexColorStr) {
        if (context != null) {
            if(toast != null){
                // Cancelling first keeps an earlier banner from staying on screen or queueing
                // ahead of the new one.
                toast.cancel();
            }
            // The application context keeps the toast from holding a reference to the caller's
            // Activity.
            toast = new Toast(context.getApplicationContext());
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int wtWidth = wm.getDefaultDisplay().getWidth();

            LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.core_layout_top_toast_common,null);
            FrameLayout fl_bg = (FrameLayout) view.findViewById(R.id.fl_bg);
            // A null color string picks the fixed default; Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse, and nothing here catches it.
            fl_bg.setBackgroundColor(hexColorStr != null ? Color.parseColor(hexColorStr) : Color.parseColor("#E6FE3824"));

            // The message is sized to the full display width in pixels so the banner spans the
            // screen whatever the layout's own width.
            FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(wtWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView tv_toast_message = (TextView) view.findViewById(R.id.tv_toast_message);
            tv_toast_message.setLayoutParams(flParams);
            tv_toast_message.setText(tip);

            toast.setView(view);
            // Top gravity with zero offsets pins the banner to the top edge.
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                // toast was just assigned a new Toast, so the instanceof test is true and the show
                // goes through VdsAgent.showToast.
                if(!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }

            } else {
                // Contexts that are not Activities, or Activities already finishing, still get the
                // toast, but an exception while showing is caught and printed instead of thrown.
                try {
                    if(!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }else {
            // A null context only logs; no toast is built and the previous one is left alone.
            logging.core.api.Logger.e("context is Null");
        }

    }

    /**
     * Same banner as the text overload, with the message read from a string resource; getString
     * throws Resources.NotFoundException for an unknown id.
     */
    public static synchronized void showToast(Context context, int id, String hexColorStr) {
        if (context != null) {
            if(toast != null){
                toast.cancel();
            }
            toast = new Toast(context.getApplicationContext());
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int wtWidth = wm.getDefaultDisplay().getWidth();
            //获得布局的hint view
            LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.core_layout_top_toast_common, null);
            FrameLayout fl_bg = (FrameLayout) view.findViewById(R.id.fl_bg);
            fl_bg.setBackgroundColor(hexColorStr != null ? Color.parseColor(hexColorStr) : Color.parseColor("#E6FE3824"));
            FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(wtWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView tv_toast_message = (TextView) view.findViewById(R.id.tv_toast_message);
            tv_toast_message.setLayoutParams(flParams);
            tv_toast_message.setText(context.getResources().getString(id));
            toast.setView(view);

            toast.setGravity(Gravity.TOP, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                if(!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
            } else {
                try {
                    if(!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }else {
            logging.core.api.Logger.e("context is Null");
        }

    }

    /**
     * @param duration Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     */

    public static synchronized void showToast(Context context,CharSequence charSequence,String hexColorStr,int duration) {
        // Same banner as the text overload, but the caller chooses the display length.
        if (context != null) {
            if(toast != null){
                toast.cancel();
            }
            toast = new Toast(context.getApplicationContext());
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int wtWidth = wm.getDefaultDisplay().getWidth();

            LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.core_layout_top_toast_common,null);
            FrameLayout fl_bg = (FrameLayout) view.findViewById(R.id.fl_bg);
            fl_bg.setBackgroundColor(hexColorStr != null ? Color.parseColor(hexColorStr) : Color.parseColor("#E6FE3824"));

            FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(wtWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView tv_toast_message = (TextView) view.findViewById(R.id.tv_toast_message);
            tv_toast_message.setLayoutParams(flParams);
            tv_toast_message.setText(charSequence);

            toast.setView(view);
            toast.setGravity(Gravity.TOP, 0, 0);
            // Passed straight through, so any value other than the two constants is left to Toast
            // to interpret.
            toast.setDuration(duration);
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                if(!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
            } else {
                try {
                    if(!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }else {
            logging.core.api.Logger.e("context is Null");
        }
    }


    public static ProgressDialog showLoadingDialog(Context context, boolean cancelable) {
        // Created before any check so the same dialog is returned on every path, including the
        // early return and the exception path.
        ProgressDialog progressDialog = new ProgressDialog(context, R.style.core_loading_dialog);
        try {
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    if(!(progressDialog instanceof ProgressDialog)) {
                        progressDialog.show();
                    } else {
                        VdsAgent.showDialog(progressDialog);
                    }
                } else {
                    // For a finishing Activity the dialog is returned unshown, without the loading
                    // view or the cancelable setting.
                    return progressDialog;
                }
            } else {
                // A non-Activity context has no window token, so the dialog gets a system alert
                // window type; showing it needs the overlay permission, and a failure ends up in
                // the catch.
                progressDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                if(!(progressDialog instanceof ProgressDialog)) {
                    progressDialog.show();
                } else {
                    VdsAgent.showDialog(progressDialog);
                }
            }
            // Set after show because ProgressDialog builds its own content view during its first
            // show, which would replace a view set earlier.
            progressDialog.setContentView(R.layout.core_loading_view);
            progressDialog.setCancelable(cancelable);
        } catch (Exception exception) {
            // The error is only printed and the dialog is still returned, possibly not showing.
            exception.printStackTrace();
        }

        return progressDialog;
    }
}
