/*
 * A ViewTypeItem with a single flag, read through isNoMore, that tells whether more items remain
 * to load.
 */
package com.torderel.saturn.book.adapter;

/**
 * noMore is fixed at construction; no setter exists to change it later.
 */
public class LoadMoreItem extends ViewTypeItem {
    private boolean noMore;

    public LoadMoreItem(boolean noMore) {
        this.noMore = noMore;
    }

    public boolean isNoMore() {
        return noMore;
    }

}
