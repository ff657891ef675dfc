package com.torderel.saturn.book.callback2;

import com.torderel.saturn.book.callback.BookRequestCallback;

import io.reactivex.functions.Consumer;

/**
 * Unwraps each emitted value and passes it, with the view, to BookRepository.access$2200.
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
        // Any value not of this type throws ClassCastException here and propagates out of accept.
        BookRepository.access$2200(view, (b.a.b.b_2) value);
    }
}
