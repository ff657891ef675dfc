/*
 * View hook with a single callback for a successful password verification.
 */
package com.torderel.saturn.my.uiaction;

import com.torderel.core.component.BaseUIAction;

public interface ModifyMobileNoUIAction extends BaseUIAction {
    void verifyPwdSuccess();
}
