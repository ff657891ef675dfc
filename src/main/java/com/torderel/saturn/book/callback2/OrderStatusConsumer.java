package com.torderel.saturn.book.callback2;

import com.torderel.saturn.book.callback.BookRequestCallback;

import io.reactivex.functions.Consumer;

/**
 * Unwraps each emitted value and passes it, with the view, to BookRepository.access$2100.
 */
final class OrderStatusConsumer implements Consumer {

    private final BookRequestCallback view;


    private OrderStatusConsumer(BookRequestCallback view) {
        this.view = view;
    }


    public static Consumer create(BookRequestCallback view) {
        return new OrderStatusConsumer(view);
    }


    @Override
    public void accept(Object value) throws Exception {
        // A non-matching value throws ClassCastException here, before access$2100 runs, and the
        // exception leaves accept.
        BookRepository.access$2100(view, (b.a.b.b_2) value);
    }
}
