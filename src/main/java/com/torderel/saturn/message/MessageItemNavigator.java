package com.torderel.saturn.message;

/**
 * Implemented by the hosting activity; it receives the message's content URI.
 */
public interface MessageItemNavigator {


    /**
     * Opens the details of a message.
     *
     * @param messageId the content URI of the clicked message.
     */
    void openMessageDetails(String messageId);

}
