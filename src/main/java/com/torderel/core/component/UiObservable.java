/*
 * Wraps items in an RxJava Observable so callers can consume only the first item or every item.
 */
package com.torderel.core.component;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class UiObservable<T> {
    private Observable<T> source;

    public UiObservable(Iterable<T> iterable) {
        this.source = Observable.fromIterable(iterable);
    }

    public void subscribeFirst(Consumer<T> onNext) {
        // On an empty source, firstElement completes without calling onNext.
        this.source.firstElement().subscribe(onNext);
    }

    public void subscribe(Consumer<T> onNext) {
        this.source.subscribe(onNext);
    }

    /** Same as subscribe: every element, top-most UI first. */
    public void forEach(Consumer<T> onNext) {
        subscribe(onNext);
    }
}
