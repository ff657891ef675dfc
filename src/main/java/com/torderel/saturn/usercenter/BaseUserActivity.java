/*
 * Shared base for user-center screens, joining BaseActivity with UiAction.
 */
package com.torderel.saturn.usercenter;

import com.torderel.core.component.BaseActivity;

public class BaseUserActivity extends BaseActivity implements UiAction {

}
