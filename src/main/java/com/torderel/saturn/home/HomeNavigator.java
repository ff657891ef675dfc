/*
 * Navigation callbacks for an advertising view: one for a click on it, one for dismissing it.
 */
package com.torderel.saturn.home;

public interface HomeNavigator {

    void advertisingClicked();

    void dismissAdvertising();
}
