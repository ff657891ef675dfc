/*
 * Action that hides the wrapped BookRequestCallback's progress dialog when run.
 * BookRepository.queryResourceList uses it in doFinally, pairing it with ShowLoadingConsumer on
 * subscribe.
 */
package com.torderel.saturn.book.repository;

import com.torderel.saturn.book.callback.BookRequestCallback;

import io.reactivex.functions.Action;

final class DismissLoadingAction implements Action {
    private final BookRequestCallback view;
    private DismissLoadingAction(BookRequestCallback view){
        this.view=view;
    }

    public static Action create(BookRequestCallback view){
        return new DismissLoadingAction(view);
    }
    @Override
    public void run() {
        view.dismissProgressDialog();
    }

}
