package com.torderel.saturn.book.callback2;

import com.torderel.saturn.book.callback.BookRequestCallback;

import io.reactivex.functions.Consumer;

/**
 * Unwraps each emitted value and passes it, with the view, to BookRepository.access$2000.
 */
final class OrderDetailConsumer implements Consumer {

    private final BookRequestCallback view;


    private OrderDetailConsumer(BookRequestCallback view) {
        this.view = view;
    }


    public static Consumer create(BookRequestCallback view) {
        return new OrderDetailConsumer(view);
    }


    @Override
    public void accept(Object value) throws Exception {
        // A value of any other type fails this cast with ClassCastException, which propagates out
        // of accept.
        BookRepository.access$2000(view, (b.a.b.b_2) value);
    }
}
