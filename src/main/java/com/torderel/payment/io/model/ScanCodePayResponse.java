package com.torderel.payment.io.model;

public class  ScanCodePayResponse extends BaseResponse {

    //订单号，paymentType = 01时必填
    public String tradeNo;

    public String openId;

    public String channelTradeNo;

    public String confirmCode;

    public String tradeTime;
    //商户编号（抬头） 对接的单内商户，必填 ，定制化对接可为空
    public String merchantNo;
    //商户名称 （抬头） 对接的单内商户，必填 ，定制化对接可为空
    public String merchantName;
    //交易状态 0-草稿; 1-待支付; 2-已取消; 3-销售成功; 4-交易失败; 5-待确认（微信和支付宝需要查询，不产生最终状态标识）
    public String tradeStatus;
    //交易金额 实际交易的金额,paymentType = 01 不返回
    public String transAmount;
    //实际支付的总金额,paymentType = 01 不返回,微信、支付宝、会员卡、会员卡+现金组合时，返回有数据
    public String paidAmount;
    //支付方式 (多种支付方式以逗号分隔)  00：刷卡 01:扫码(微信、支付宝) 02:微信 03：支付宝 04:现金 05:会员卡
    public String paymentType;

    public String helpUrl;
}
