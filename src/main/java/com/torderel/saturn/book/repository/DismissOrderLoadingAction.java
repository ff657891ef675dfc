/*
 * Action that calls dismissProgressDialog on a ProgressToastView rather than a callback.
 * BookRepository.addRemark uses it in doFinally to close the dialog that ShowOrderLoadingConsumer
 * opened.
 */
package com.torderel.saturn.book.repository;

import com.torderel.saturn.book.callback.ProgressToastView;

import io.reactivex.functions.Action;

final class DismissOrderLoadingAction implements Action{
    private final ProgressToastView view;
    private DismissOrderLoadingAction(ProgressToastView view){
        this.view=view;
    }
    public static Action create(ProgressToastView view){
        return new DismissOrderLoadingAction(view);
    }
    @Override
    public void run() {
        view.dismissProgressDialog();
    }
}
