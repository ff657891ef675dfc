/*
 * A marker for user screens: a UiView that adds no members.
 */
package com.torderel.saturn.user;

import com.torderel.core.component.UiView;

public interface UserBaseView extends UiView {

}
