/*
 * Turns server MessageRep entries into rows for the message tab. setFromService maps each entry,
 * parses type and kind from text with fallbacks, and lets the type choose what contentUri holds.
 * The rest is plain getters and setters.
 */
package com.torderel.saturn.message;

import com.torderel.saturn.io.model.MessageRep;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the message tab. type 1 is a plain text message (its text is kept in contentUri,
 * which the row shows in place of the description); other types carry a link in contentUri that
 * a tap opens, and type 3 also an image. kind 1 is an event, anything else a notice.
 */
public class Message {

    private String title;
    private String time;
    private int type;
    private int kind;
    private String contentUri;
    private String imageUri;
    private String description;

    /**
     * Maps the server's entries: subject, push date, type, kind, content and preview image; the
     * link of a link message comes in resv1.
     */
    public static List<Message> setFromService(List<MessageRep> reps) {
        // A new list on every call; an empty input gives an empty list, and the output keeps the
        // input order.
        List<Message> messages = new ArrayList<>();
        for (MessageRep rep : reps) {
            Message message = new Message();
            message.setTitle(rep.getMsgSubject());
            message.setTime(rep.getPushDate());
            // A missing or unparsable type counts as 1, the plain-text kind; for example, "abc" or
            // null gives 1 and " 3 " gives 3.
            message.setType(parse(rep.getMsgType(), 1));
            // A missing or unparsable kind falls back to 0, which is not 1, so such a message
            // counts as a notice.
            message.setKind(parse(rep.getMsgKind(), 0));
            message.setImageUri(rep.getPreviewImageUrl());
            // description keeps the content for every type, even when contentUri holds the same
            // text.
            message.setDescription(rep.getMsgContent());
            // Runs after setType, so the parsed type decides: type 1 copies msgContent, and any
            // other value copies resv1.
            message.setContentUri(message.getType() == 1 ? rep.getMsgContent() : rep.getResv1());
            messages.add(message);
        }
        return messages;
    }

    private static int parse(String value, int fallback) {
        try {
            // trim lets padded numbers parse; the null check comes first because calling trim on
            // null would throw.
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getContentUri() {
        return contentUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
