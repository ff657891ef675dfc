/*
 * Action that hides the BookRequestCallback's progress dialog when run.
 * BookRepository.queryTradingData runs it through doFinally, closing the dialog
 * ShowTradingLoadingConsumer opened at subscription.
 */
package com.torderel.saturn.book.repository;

import com.torderel.saturn.book.callback.BookRequestCallback;

import io.reactivex.functions.Action;

final class DismissTradingLoadingAction implements Action{
    private final BookRequestCallback view;
    private DismissTradingLoadingAction(BookRequestCallback view){
        this.view=view;
    }
    public static Action create(BookRequestCallback view){
        return new DismissTradingLoadingAction(view);
    }
    @Override
    public void run() {
        view.dismissProgressDialog();
    }
}
