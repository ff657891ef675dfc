/*
 * Marker interface that ties user-center UI callbacks to BaseUIAction.
 */
package com.torderel.saturn.usercenter;

import com.torderel.core.component.BaseUIAction;

public interface UiAction extends BaseUIAction {
}
