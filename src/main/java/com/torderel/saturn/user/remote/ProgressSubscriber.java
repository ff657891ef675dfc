/*
 * Runs when the progress Flowable is subscribed and publishes a ProgressForwarder for that emitter
 * through a shared array, which downloadFile then passes to the download request.
 */
package com.torderel.saturn.user.remote;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.torderel.core.io.Progress;
import com.torderel.core.io.ProgressListener;

final class ProgressSubscriber implements FlowableOnSubscribe<Progress> {
    private final ProgressListener[] listeners;

    private ProgressSubscriber(ProgressListener[] listeners) {
        this.listeners = listeners;
    }

    public static FlowableOnSubscribe<Progress> create(ProgressListener[] listeners) {
        return new ProgressSubscriber(listeners);
    }

    @Override
    public void subscribe(FlowableEmitter<Progress> emitter) throws Exception {
        // Slot 0 is overwritten on each subscription, so the array must have at least one element.
        listeners[0] = ProgressForwarder.create(emitter);
    }
}
