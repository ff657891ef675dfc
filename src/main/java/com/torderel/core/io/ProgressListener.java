/*
 * A callback that receives each Progress snapshot through one update call.
 */
package com.torderel.core.io;

public interface ProgressListener {
    void update(Progress progress);
}
