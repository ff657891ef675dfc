/*
 * Holds one entry of a message list: id, preview image URL, interface type, message type and kind,
 * content, subject, push time and a resv1 value. Every value is a plain field with accessors, and
 * none is converted.
 */
package com.torderel.saturn.io.model;

public class MessageRep {

    /**
     * id and businType are boxed, so they may be null, and unboxing a null, as in long x =
     * getId(), throws NullPointerException.
     */
    private Long id; // 消息Id
    private String previewImageUrl; // 图片url 原图
    private Integer businType; // 消息体接口类型
    private String msgType; // 消息类型
    private String msgKind; // 消息种类
    private String msgContent; // 消息内容
    /**
     * pushDate stays a string, and nothing here parses it, so its format is whatever was set.
     */
    private String pushDate; // 消息推送时间
    private String msgSubject; // 消息主题
    private String resv1; // 消息体Id

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }

    public Integer getBusinType() {
        return businType;
    }

    public void setBusinType(Integer businType) {
        this.businType = businType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getPushDate() {
        return pushDate;
    }

    public void setPushDate(String pushDate) {
        this.pushDate = pushDate;
    }

    public String getMsgSubject() {
        return msgSubject;
    }

    public void setMsgSubject(String msgSubject) {
        this.msgSubject = msgSubject;
    }

    public String getResv1() {
        return resv1;
    }

    public void setResv1(String resv1) {
        this.resv1 = resv1;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgKind() {
        return msgKind;
    }

    public void setMsgKind(String msgKind) {
        this.msgKind = msgKind;
    }
}
