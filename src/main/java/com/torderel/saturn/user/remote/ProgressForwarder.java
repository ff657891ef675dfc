package com.torderel.saturn.user.remote;

import b.a.g_2;

import com.torderel.core.io.Progress;
import com.torderel.core.io.ProgressListener;

final class ProgressForwarder implements ProgressListener {

    private final g_2<Progress> delegate;

    private ProgressForwarder(g_2<Progress> delegate) {
        this.delegate = delegate;
    }

    public static ProgressListener create(g_2<Progress> delegate) {
        return new ProgressForwarder(delegate);
    }

    @Override
    public void update(Progress progress) {
        delegate.a(progress);
        // The final update is passed on first; delegate.a() follows only when isDone is set.
        if (progress.isDone) {
            delegate.a();
        }
    }
}
