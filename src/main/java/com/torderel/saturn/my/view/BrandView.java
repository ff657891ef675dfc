/*
 * Marker view type for brand screens, adding nothing to UiView.
 */
package com.torderel.saturn.my.view;

import com.torderel.core.component.UiView;

public interface BrandView extends UiView {
}
