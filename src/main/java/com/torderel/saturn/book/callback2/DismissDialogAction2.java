package com.torderel.saturn.book.callback2;

import com.torderel.saturn.book.callback.BookRequestCallback;

import io.reactivex.functions.Action;

final class DismissDialogAction2 implements Action {

    private final BookRequestCallback view;


    private DismissDialogAction2(BookRequestCallback view) {
        this.view = view;
    }


    /**
     * Each call builds a new instance bound to this view; nothing is cached or shared.
     */
    public static Action create(BookRequestCallback view) {
        return new DismissDialogAction2(view);
    }


    @Override
    public void run() {
        // No null check on view, so a null passed to create throws NullPointerException here.
        view.dismissProgressDialog();
    }
}
