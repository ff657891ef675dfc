/*
 * Raw Consumer that ignores what it receives and shows the wrapped callback's "loading" progress
 * dialog. BookRepository.queryResourceList uses it as its doOnSubscribe hook, paired with
 * DismissLoadingAction.
 */
package com.torderel.saturn.book.repository;

import com.torderel.saturn.book.callback.BookRequestCallback;

import io.reactivex.functions.Consumer;

final class ShowLoadingConsumer implements Consumer{
    private final BookRequestCallback view;
    private  ShowLoadingConsumer(BookRequestCallback view){
        this.view=view;
    }
    public static Consumer create(BookRequestCallback view){
        return new ShowLoadingConsumer(view);
    }
    @Override
    public void accept(Object o) throws Exception {
        view.showProgressDialog("loading");
    }
}
