/*
 * One page of messages. totalCount has no setter and stays 0 unless the response fills it. msgList
 * is null when absent, so check it before passing it to Message.setFromService, which iterates it.
 */
package com.torderel.saturn.io.model;

import java.util.List;

/**
 * One page of gooda/v1/messageList.json: the entries and the total count.
 */
public class MessageListRep {

    private int totalCount;
    private List<MessageRep> msgList;

    public int getTotalCount() {
        return totalCount;
    }

    public List<MessageRep> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<MessageRep> msgList) {
        this.msgList = msgList;
    }
}
