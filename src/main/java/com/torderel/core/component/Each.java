/*
 * Wraps an iterable in an RxJava Observable so callers can act on just its first item or on every
 * item. Each call subscribes anew, so the same Each can be consumed more than once.
 */
package com.torderel.core.component;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class Each<T> {

	private Observable<T> mTObservable;

    public Each(Iterable<T> it) {
        mTObservable = Observable.fromIterable(it);
    }

    /**
     * firstElement emits only the first item, and does nothing when the iterable is empty.
     */
    public void latest(Consumer<T> comsumer) {
        mTObservable.firstElement().subscribe(comsumer);
    }

    public void forEach(Consumer<T> comsumer) {
        mTObservable.subscribe(comsumer);
    }
}
