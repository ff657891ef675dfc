/*
 * Raw Consumer that shows a "loading" progress dialog on a ProgressToastView, ignoring its
 * argument. BookRepository.addRemark runs it on subscribe, and DismissOrderLoadingAction later
 * closes the dialog.
 */
package com.torderel.saturn.book.repository;

import com.torderel.saturn.book.callback.ProgressToastView;

import io.reactivex.functions.Consumer;

final class ShowOrderLoadingConsumer implements Consumer{
    private final ProgressToastView view;
    private ShowOrderLoadingConsumer(ProgressToastView view){
        this.view=view;
    }
    public static Consumer create(ProgressToastView view){
        return new ShowOrderLoadingConsumer(view);
    }
    @Override
    public void accept(Object o) throws Exception {
        view.showProgressDialog("loading");
    }
}
