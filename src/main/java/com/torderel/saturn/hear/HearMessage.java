/*
 * Describes one hear message parsed from JSON by Gson: an id, type, text and title plus a nested
 * MessageContent with payment and voice fields, all kept as strings. Both classes are SerialMarker
 * types, so a message can travel as an Intent extra, as HearActivity.start does.
 */
package com.torderel.saturn.hear;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.torderel.wallet.kits.photo.SerialMarker;

public class HearMessage implements SerialMarker {

    public String messageId;
    public String messageType;
    public String text;
    public String title;
    public MessageContent messageContent;

    /**
     * Malformed JSON raises JsonSyntaxException to the caller.
     */
    public static HearMessage getHearMessage(Gson gson, String message) throws JsonSyntaxException {
        return gson.fromJson(message, HearMessage.class);
    }

    /**
     * Amounts and codes stay strings; HearItemViewModel compares afterMchtDiscountAmount with
     * totalAmount as text and checks paymentMethod against "4".
     */
    public class MessageContent implements SerialMarker {
        public String nickname;
        public String headimgurl;
        public String confirmCode;
        public String paymentMethod;
        public String paymentMethodDesc;
        public String payTime;
        public String feedback;
        public String totalAmount;
        public String totalDiscount;
        public String finalAmount;
        public String msgSwitch;
        public String voiceSwitch;
        public String voiceMessage;
        public String voiceType;
        public String showTime;
        public String afterMchtDiscountAmount;
        public String avoidDisCountAmount;
    }
}
