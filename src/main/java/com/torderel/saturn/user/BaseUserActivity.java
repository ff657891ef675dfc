/*
 * A BaseActivity typed as UserBaseView for the user screens; it adds no members.
 */
package com.torderel.saturn.user;

import com.torderel.core.component.BaseActivity;

public class BaseUserActivity extends BaseActivity implements UserBaseView {
}
