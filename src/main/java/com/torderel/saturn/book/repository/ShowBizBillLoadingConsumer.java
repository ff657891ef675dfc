/*
 * Raw Consumer whose accept ignores its argument and shows the callback's progress dialog with the
 * text "loading". BookRepository.queryBizBills attaches it through doOnSubscribe, so the dialog
 * appears when the request is subscribed.
 */
package com.torderel.saturn.book.repository;

import com.torderel.saturn.book.callback.BookRequestCallback;

import io.reactivex.functions.Consumer;

final class ShowBizBillLoadingConsumer implements Consumer{
    private final BookRequestCallback view;
    private ShowBizBillLoadingConsumer(BookRequestCallback view){
        this.view=view;
    }
    public static Consumer create(BookRequestCallback view){
        return new ShowBizBillLoadingConsumer(view);
    }
    @Override
    public void accept(Object o) throws Exception {
        view.showProgressDialog("loading");
    }
}
