/*
 * Inflates a keypad of ten digit keys and a delete key, and sends every key click through one
 * internal listener. That listener logs the view id and forwards the click to an optional external
 * listener set with setKeyClickListener. Until one is set, clicks are only logged.
 */
package com.torderel.wallet.kits.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.wallet.kits.R;

import logging.core.api.Logger;

/**
 * 自定义安全键盘
 */
public class PasswordKeyboardView extends RelativeLayout {
    private OnClickListener mKeyClickLisetener;

    /**
     * Only this constructor sets bottom gravity; views inflated from XML use the two-argument
     * constructor and keep their layout gravity.
     */
    public PasswordKeyboardView(Context context) {
        this(context, null);
        setGravity(Gravity.BOTTOM);
    }

    public PasswordKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View v = LayoutInflater.from(context).inflate(R.layout.kits_layout_safe_pwd_input, this);
        // mOnClickListener is already non-null here because field initializers run after super()
        // and before the rest of the constructor body.
        v.findViewById(R.id.tv_0).setOnClickListener(mOnClickListener);
        v.findViewById(R.id.tv_1).setOnClickListener(mOnClickListener);
        v.findViewById(R.id.tv_2).setOnClickListener(mOnClickListener);
        v.findViewById(R.id.tv_3).setOnClickListener(mOnClickListener);
        v.findViewById(R.id.tv_4).setOnClickListener(mOnClickListener);
        v.findViewById(R.id.tv_5).setOnClickListener(mOnClickListener);
        v.findViewById(R.id.tv_6).setOnClickListener(mOnClickListener);
        v.findViewById(R.id.tv_7).setOnClickListener(mOnClickListener);
        v.findViewById(R.id.tv_8).setOnClickListener(mOnClickListener);
        v.findViewById(R.id.tv_9).setOnClickListener(mOnClickListener);
        v.findViewById(R.id.iv_delete).setOnClickListener(mOnClickListener);
    }

    OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            Logger.d("clickId=" + v.getId());
            // The null check lets keys be clicked before any external listener is registered.
            if (mKeyClickLisetener != null) mKeyClickLisetener.onClick(v);
        }
    };

    /**
     * 设置点击监听器
     *
     * @param clickListener 点击监听器
     */
    public void setKeyClickListener(OnClickListener clickListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        mKeyClickLisetener = clickListener;
    }

}
