/*
 * View hooks for two successes: a verification code was fetched, and the mobile number was
 * changed.
 */
package com.torderel.saturn.my.uiaction;

import com.torderel.core.component.BaseUIAction;

public interface BindNewMobileNoUIAction extends BaseUIAction{
    void getVerifyCodeSuccess();
    void modifyMobileNoSuccess();
}
