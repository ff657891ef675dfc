/*
 * A per-row view model that reuses MessageViewModel's getters for one message and, on click,
 * passes the message's content URI to the navigator.
 */
package com.torderel.saturn.message;

import android.content.Context;
import android.text.TextUtils;

public class MessageItemViewModel extends MessageViewModel {
    private final MessageItemNavigator mMessageItemNavigator;

    public MessageItemViewModel(Context context, MessageRepository repository, MessageItemNavigator messageItemNavigator) {
        super(context, repository);
        mMessageItemNavigator = messageItemNavigator;
    }

    public void taskClicked() {
        boolean isLinkMessage = getType();
        // getType is true for any type other than 1, so clicks on type-1 messages and on messages
        // with an empty URI are ignored.
        if (!isLinkMessage) {
            return;
        }

        String uri = getMessageUri();
        if (TextUtils.isEmpty(uri)) {
            return;
        }

        mMessageItemNavigator.openMessageDetails(uri);
    }

}
