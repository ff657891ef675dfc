package com.torderel.saturn.book.io.model;

/**
 * 发送核对单结果
 */
public class CheckSheetSendResponse {

    /**
     * 结果标识
     */
    public String flag;
    /**
     * 交易流水号
     */
    public String transactionId;

}
