/*
 * RxJava Action that, when run, hides the progress dialog of the BookRequestCallback given to
 * create. BookRepository.queryBizBills attaches it through doFinally so the dialog closes on
 * success, error or disposal.
 */
package com.torderel.saturn.book.repository;

import com.torderel.saturn.book.callback.BookRequestCallback;

import io.reactivex.functions.Action;

final class DismissBizBillLoadingAction implements Action{
    private final BookRequestCallback view;
    private DismissBizBillLoadingAction(BookRequestCallback view){
        this.view=view;
    }
    public static Action create(BookRequestCallback view){
        return new DismissBizBillLoadingAction(view);
    }
    @Override
    public void run() {
        view.dismissProgressDialog();
    }
}
