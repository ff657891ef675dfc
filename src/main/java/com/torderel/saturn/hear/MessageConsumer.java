/*
 * Forwards each item of the HearMessage stream to HearActivity.onMessageReceived; the cast means
 * any other item type throws ClassCastException.
 */
package com.torderel.saturn.hear;

import io.reactivex.functions.Consumer;

final class MessageConsumer implements Consumer {

    private final HearActivity activity;

    private MessageConsumer(HearActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(HearActivity activity) {
        return new MessageConsumer(activity);
    }

    @Override
    public void accept(Object message) throws Exception {
        activity.onMessageReceived((HearMessage) message);
    }
}
