/*
 * Shows a one-time guide screen and closes it as soon as the user lifts a finger anywhere on it.
 * The preference flag is written before the activity starts, so the guide appears at most once
 * even if it is left without any interaction.
 */
package com.torderel.storevalue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.widget.PrefsUtil;

public class StoreValueGuideActivity extends BaseActivity {
    /** 第一次使用时进行提示引导 */
    public static void showIfFirstStart(Context context) {
        // An absent key reads as false, so the guide shows on the first call for a given
        // preferences store.
        Boolean isShowed = PrefsUtil.getBoolean(context, "store_value_first_start", false);
        if (!isShowed) {
            PrefsUtil.putBoolean(context, "store_value_first_start", true);
            context.startActivity(new Intent(context, StoreValueGuideActivity.class));
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_value_guide);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            finish();
            // Zero animation resources make the guide disappear without any exit transition.
            overridePendingTransition(0, 0);
        }
        return super.onTouchEvent(event);
    }
}
