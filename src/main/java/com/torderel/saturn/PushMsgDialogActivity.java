/*
 * Shows a pushed message's title and text in a dialog-style activity opened from a notification.
 * Taps outside are ignored, so it closes through its OK button.
 */
package com.torderel.saturn;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PushMsgDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_push_msg_dialog);

        TextView mMsgTv = (TextView) findViewById(R.id.tv_msg);
        TextView mTitileTv = (TextView) findViewById(R.id.tv_title);

        View mOkBtn = this.findViewById(R.id.btn_ok);

        mOkBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                PushMsgDialogActivity.this.finish();
            }
        });

        Intent intent = getIntent();

        String strTitle = intent.getStringExtra("notification_title");

        // A missing or empty notification_title extra falls back to the app name; the message is
        // shown as given.
        if (!TextUtils.isEmpty(strTitle)) {
            mTitileTv.setText(strTitle);
        } else {
            mTitileTv.setText(R.string.app_name);
        }
        String strMsg = intent.getStringExtra("notification_msg");
        mMsgTv.setText(strMsg);

        // On API 11 and later, the platform is told not to finish the activity on outside touches.
        if (Build.VERSION.SDK_INT >= 11) {
            setFinishOnTouchOutside(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An ACTION_DOWN outside the window is consumed here as well, so an outside touch never
        // reaches the default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchOutside(this, event)) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * A touch counts as outside only beyond the window bounds plus the touch slop. With a width of
     * 600 and a slop of 16, x = 617 is outside, but 616 and -16 are not.
     */
    private boolean isTouchOutside(Activity activity, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int slop = ViewConfiguration.get(activity).getScaledWindowTouchSlop();
        View decorView = activity.getWindow().getDecorView();
        return (x < -slop)
                || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }
}
