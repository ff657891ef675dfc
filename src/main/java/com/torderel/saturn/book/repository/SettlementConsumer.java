package com.torderel.saturn.book.repository;

import com.torderel.saturn.book.callback.BookRequestCallback;

import io.reactivex.functions.Consumer;

/**
 * Shows the loading dialog when the request is subscribed; the argument is ignored.
 */
final class SettlementConsumer implements Consumer {

    private final BookRequestCallback view;


    private SettlementConsumer(BookRequestCallback view) {
        this.view = view;
    }


    public static Consumer create(BookRequestCallback view) {
        return new SettlementConsumer(view);
    }


    @Override
    public void accept(Object value) throws Exception {
        view.showProgressDialog("loading");
    }
}
