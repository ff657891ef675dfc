/*
 * Forwards the silent checkbox of the hear screen to VdsAgent and then to
 * HearActivity.setSilentMode. Checking drops music and ring volumes to zero, unchecking restores
 * their maxima, and a refused change shows a toast.
 */
package com.torderel.saturn.hear;

import android.widget.CompoundButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class SilentModeListener implements CompoundButton.OnCheckedChangeListener {

    private final HearActivity activity;

    private SilentModeListener(HearActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(HearActivity activity) {
        return new SilentModeListener(activity);
    }

    @Override
    @Instrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        activity.setSilentMode(buttonView, isChecked);
    }
}
