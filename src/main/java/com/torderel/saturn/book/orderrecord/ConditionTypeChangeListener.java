/*
 * Relays a RadioGroup checked-change into OrderSearchConditionFragment.onPayStatusChanged, passing
 * the group and the newly checked id unchanged, after the VdsAgent analytics agent has recorded
 * it.
 */
package com.torderel.saturn.book.orderrecord;

import android.widget.RadioGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ConditionTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final OrderSearchConditionFragment fragment;

    private ConditionTypeChangeListener(OrderSearchConditionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so this factory is the only way to build one, and it returns the
     * listener as the plain interface type.
     */
    public static RadioGroup.OnCheckedChangeListener create(OrderSearchConditionFragment fragment) {
        return new ConditionTypeChangeListener(fragment);
    }

    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        VdsAgent.onCheckedChanged(this, group, checkedId);
        fragment.onPayStatusChanged(group, checkedId);
    }
}
