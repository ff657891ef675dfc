package com.torderel.gathering.io.model;

/**
 * 用户信息
 */

public class CustomerInfoResponse {

    public String nickName;    //用户昵称
    public String mchtUpNo;    //总店商户号
    public String openId;    //用户微信OPENID
    public String avatar;    //用户头像
    public String lastTrDate;    //用户上次消费时间
    /**
     * Boxed types, so these stay null until set, unlike a primitive that would read 0.
     */
    public Integer trCnt;    //累计交易次数
    public Double trAmt;    //累计交易金额

}
