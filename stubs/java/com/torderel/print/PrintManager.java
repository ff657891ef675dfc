/*
 * Stand-in for the POS printer SDK (com.torderel.print, not available): the device's
 * "torderel_print" service. It takes a print job, keeps it as the device's paper and reports it
 * printed through the job's callback.
 */
package com.torderel.print;

import android.os.RemoteException;

import com.torderel.print.model.PrintJobInfo;

import java.util.ArrayList;
import java.util.List;

public class PrintManager {
    private final List<PrintJobInfo> printed = new ArrayList<>();
    private int jobCount;

    public void printLocaleJob(PrintJobInfo job, IPrintJobStatusCallback callback) {
        String jobId = String.valueOf(++jobCount);
        try {
            if (callback != null) {
                callback.onPrintJobStatusChange(IPrintJobStatusCallback.STATE_PRINTING, jobId);
            }
            printed.add(job);
            if (callback != null) {
                callback.onPrintJobStatusChange(IPrintJobStatusCallback.STATE_DONE, jobId);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /** The jobs printed so far, oldest first. */
    public List<PrintJobInfo> getPrintedJobs() {
        return printed;
    }
}
