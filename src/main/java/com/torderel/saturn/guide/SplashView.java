/*
 * Marker type for SplashPresenter's view; it declares no methods.
 */
package com.torderel.saturn.guide;

public interface SplashView {
}
