/*
 * An RxJava Action that dismisses the progress dialog on the given callback when run, undoing the
 * showProgressDialog calls made by this package's consumers.
 */
package com.torderel.saturn.book.repository;

import com.torderel.saturn.book.callback.BookRequestCallback;

import io.reactivex.functions.Action;

final class DismissDialogAction implements Action {

    private final BookRequestCallback view;


    private DismissDialogAction(BookRequestCallback view) {
        this.view = view;
    }


    /**
     * Each call returns a new instance; view must be non-null, because run calls it directly.
     */
    public static Action create(BookRequestCallback view) {
        return new DismissDialogAction(view);
    }


    @Override
    public void run() {
        view.dismissProgressDialog();
    }
}
