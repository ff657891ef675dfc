/*
 * Lifecycle contract for view models: attach binds one to an activity and detatch releases it.
 */
package com.torderel.payment.viewmodel;

import com.torderel.core.component.BaseActivity;

public interface BaseViewModel {
    void attach(BaseActivity activity);

    void detatch();
}
