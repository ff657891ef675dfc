/*
 * Despite its name this is a Consumer, not a subscriber: accept ignores its argument and shows a
 * "loading" dialog on the callback. BookRepository.queryTransactions uses it in doOnSubscribe.
 */
package com.torderel.saturn.book.repository;

import com.torderel.saturn.book.callback.BookRequestCallback;

import io.reactivex.functions.Consumer;

final class ShowLoadingSubscriber implements Consumer {
    private final BookRequestCallback view;
    private ShowLoadingSubscriber(BookRequestCallback view){
        this.view=view;
    }
    public static Consumer create(BookRequestCallback view){
        return new ShowLoadingSubscriber(view);
    }
    @Override
    public void accept(Object o) throws Exception {
        view.showProgressDialog("loading");
    }
}
