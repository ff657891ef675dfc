/*
 * Stand-in for the POS printer SDK (com.torderel.print, not available): a print job, its text
 * blocks in order.
 */
package com.torderel.print.model;

import java.util.ArrayList;
import java.util.List;

public class PrintJobInfo {
    private final List<PrintItemJobInfo> items = new ArrayList<>();

    public void addPrintItemJobTask(PrintItemJobInfo item) {
        items.add(item);
    }

    public List<PrintItemJobInfo> getItems() {
        return items;
    }

    /** The job's text as it comes out of the printer. */
    public String getText() {
        StringBuilder text = new StringBuilder();
        for (PrintItemJobInfo item : items) {
            text.append(item.text);
        }
        return text.toString();
    }
}
