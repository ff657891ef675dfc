/*
 * Declares no members of its own, only a distinct subtype of UiView.
 */
package com.torderel.membercard.component;

import com.torderel.core.component.UiView;

public interface GrantLevelCardView extends UiView {
}
