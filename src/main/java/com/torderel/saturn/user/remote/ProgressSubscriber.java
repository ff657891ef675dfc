package com.torderel.saturn.user.remote;

import b.a.g_2;
import b.a.h_2;

import com.torderel.core.io.Progress;
import com.torderel.core.io.ProgressListener;

final class ProgressSubscriber implements h_2<Progress> {
    private final ProgressListener[] listeners;

    private ProgressSubscriber(ProgressListener[] listeners) {
        this.listeners = listeners;
    }

    public static h_2<Progress> create(ProgressListener[] listeners) {
        return new ProgressSubscriber(listeners);
    }

    @Override
    public void a(g_2<Progress> emitter) throws Exception {
        // Puts a forwarder for this delegate into the shared slot that UserApiClient.downloadFile
        // reads.
        listeners[0] = ProgressForwarder.create(emitter);
    }
}
