/*
 * Footer row model holding the no-more-refresh flag the adapter passes in when it creates the
 * footer.
 */
package com.torderel.saturn.book.viewmodel;

public class FooterViewModel extends AdapterViewModel {

    private boolean isNoMoreRefresh;

    public FooterViewModel(boolean isNoMoreRefresh) {
        this.isNoMoreRefresh = isNoMoreRefresh;
    }

    public boolean isNoMoreRefresh() {
        return isNoMoreRefresh;
    }

    public void setNoMoreRefresh(boolean noMoreRefresh) {
        isNoMoreRefresh = noMoreRefresh;
    }
}
