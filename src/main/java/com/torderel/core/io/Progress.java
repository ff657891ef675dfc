/*
 * An immutable snapshot of progress handed to ProgressListener.update, holding a current count, a
 * total and a completion flag.
 */
package com.torderel.core.io;

public class Progress {
    public final long    current;
    public final long    total;
    public final boolean isDone;

    public Progress(long current, long total, boolean isDone) {
        this.current = current;
        this.total = total;
        this.isDone = isDone;
    }
}
