/*
 * Stand-in for the POS printer SDK (com.torderel.print, the "torderel_print" system service of the
 * maker's POS devices; not available): the status callback of a print job, AIDL-shaped.
 */
package com.torderel.print;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPrintJobStatusCallback extends IInterface {
    /** A job is running. */
    int STATE_PRINTING = 1;
    /** A job has been printed. */
    int STATE_DONE = 2;

    void onPrintJobStatusChange(int state, String jobId) throws RemoteException;

    abstract class Stub extends Binder implements IPrintJobStatusCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
