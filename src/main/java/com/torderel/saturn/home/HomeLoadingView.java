/*
 * Callbacks HomeViewModel.setLoading drives: true calls showLoading, false hideLoading.
 */
package com.torderel.saturn.home;

public interface HomeLoadingView {
    void showLoading();

    void hideLoading();
}
