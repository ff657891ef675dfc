/*
 * Error consumer for BookRepository.addRemark: accept casts its argument to Throwable and toasts
 * its localized message on the ProgressToastView. Any non-Throwable argument would make that cast
 * throw ClassCastException.
 */
package com.torderel.saturn.book.repository;

import com.torderel.saturn.book.callback.ProgressToastView;

import io.reactivex.functions.Consumer;

final class ShowOrderErrorConsumer implements Consumer{
    private final ProgressToastView view;
    private ShowOrderErrorConsumer(ProgressToastView view){
        this.view=view;
    }
    public static Consumer create(ProgressToastView view){
        return new ShowOrderErrorConsumer(view);
    }
    @Override
    public void accept(Object o) throws Exception {
        view.displayToast(((Throwable)o).getLocalizedMessage());
    }
}
