/*
 * Marker view type for phone screens, adding nothing to UiView.
 */
package com.torderel.saturn.my.view;

import com.torderel.core.component.UiView;

public interface PhoneView extends UiView {
}
