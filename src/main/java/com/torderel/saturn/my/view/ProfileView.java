/*
 * Marker view type for profile screens, adding nothing to UiView.
 */
package com.torderel.saturn.my.view;

import com.torderel.core.component.UiView;

public interface ProfileView extends UiView {
}
