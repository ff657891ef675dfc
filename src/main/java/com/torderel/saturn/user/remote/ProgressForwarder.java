/*
 * Adapts the download layer's ProgressListener callbacks onto a Flowable emitter. Each update
 * becomes an item of the progress stream in UserApiClient.downloadFile, and an update marked done
 * also completes the stream.
 */
package com.torderel.saturn.user.remote;

import io.reactivex.FlowableEmitter;

import com.torderel.core.io.Progress;
import com.torderel.core.io.ProgressListener;

final class ProgressForwarder implements ProgressListener {

    private final FlowableEmitter<Progress> delegate;

    private ProgressForwarder(FlowableEmitter<Progress> delegate) {
        this.delegate = delegate;
    }

    public static ProgressListener create(FlowableEmitter<Progress> delegate) {
        return new ProgressForwarder(delegate);
    }

    @Override
    public void update(Progress progress) {
        delegate.onNext(progress);
        // The final update is passed on first; delegate.onComplete() follows only when isDone is set.
        if (progress.isDone) {
            delegate.onComplete();
        }
    }
}
