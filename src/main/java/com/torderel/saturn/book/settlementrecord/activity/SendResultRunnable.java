package com.torderel.saturn.book.settlementrecord.activity;

import com.torderel.saturn.book.io.model.CheckSheetSendResponse;


/**
 * Holds the owner and the response so that sendCheckSheet runs later, on whatever thread executes
 * this Runnable.
 */
final class SendResultRunnable implements Runnable {
    private final CheckSheetSendActivity.SendCallback owner;
    private final CheckSheetSendResponse response;

    private SendResultRunnable(CheckSheetSendActivity.SendCallback owner, CheckSheetSendResponse response) {
        this.owner = owner;
        this.response = response;
    }

    public static Runnable create(CheckSheetSendActivity.SendCallback owner, CheckSheetSendResponse response) {
        return new SendResultRunnable(owner, response);
    }

    @Override
    public void run() {
        owner.sendCheckSheet(response);
    }
}
