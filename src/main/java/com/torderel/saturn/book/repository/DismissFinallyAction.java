/*
 * Action whose run calls dismissProgressDialog on the wrapped BookRequestCallback.
 * BookRepository.queryTransactions passes it to doFinally, so the dialog closes however the stream
 * ends; instances come from create.
 */
package com.torderel.saturn.book.repository;

import com.torderel.saturn.book.callback.BookRequestCallback;

import io.reactivex.functions.Action;

final class DismissFinallyAction implements Action {
    private final BookRequestCallback view;
    private DismissFinallyAction(BookRequestCallback view){
        this.view=view;
    }

    public static Action create(BookRequestCallback view){
        return new DismissFinallyAction(view);
    }
    @Override
    public void run() {
        view.dismissProgressDialog();
    }
}
