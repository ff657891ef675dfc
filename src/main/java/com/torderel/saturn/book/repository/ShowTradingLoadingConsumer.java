/*
 * Raw Consumer that shows the BookRequestCallback's "loading" dialog and ignores the value it
 * receives. BookRepository.queryTradingData attaches it through doOnSubscribe, paired with
 * DismissTradingLoadingAction.
 */
package com.torderel.saturn.book.repository;

import com.torderel.saturn.book.callback.BookRequestCallback;

import io.reactivex.functions.Consumer;

final class ShowTradingLoadingConsumer implements Consumer{
    private final BookRequestCallback view;
    private ShowTradingLoadingConsumer(BookRequestCallback view){
        this.view=view;
    }
    public static Consumer create(BookRequestCallback view){
        return new ShowTradingLoadingConsumer(view);
    }
    @Override
    public void accept(Object o) throws Exception {
        view.showProgressDialog("loading");
    }
}
