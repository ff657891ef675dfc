/*
 * Stand-in for the POS printer SDK (com.torderel.print, not available): one block of text of a
 * print job.
 */
package com.torderel.print.model;

public class PrintItemJobInfo {
    public final String text;
    public final CharacterParams params;

    public PrintItemJobInfo(String text, CharacterParams params) {
        this.text = text;
        this.params = params;
    }
}
