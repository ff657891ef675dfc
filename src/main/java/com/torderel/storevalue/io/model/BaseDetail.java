/*
 * Plain public-field holder for the transaction fields shared by consume and recharge detail
 * records. ConsumeDetail and RechargeDetail extend it and add their own amounts. It has no
 * behaviour of its own.
 */
package com.torderel.storevalue.io.model;

public class BaseDetail {
    public long id;
    public String mchtName;       //商户名称
    public String transNo;        //交易流水
    public String snNo;           //终端号
    public String storeName;      //门店名称
    public String cashName;       //收银员名称
    public long balance;          // 余额
    public String transTime;      // 交易时间
    public String transStatus;    // 交易状态
    public String transStatusTxt; // 交易状态文字说明
    public long orderAmount;      //充值，持卡人支付金额；消费，收款金额
    public long totalFee;
    public String username;
    public String mobile;         //手机号
    public long bonus;
    public String payType;
}
