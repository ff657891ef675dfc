/*
 * Carries one trade's sales-slip detail: merchant and channel identifiers, amounts, card and
 * issuer data, refund flags, timing estimates, location and memo fields. Every value is a public
 * String, so the class converts nothing, and callers parse amounts, times and coordinates
 * themselves. Every field has a getter that returns it unchanged, and only six fields also have
 * setters. Because the fields are public, a setter does exactly what direct assignment does, and
 * no accessor checks for null or format.
 */
package com.torderel.saturn.book.io.model;

public class TradingDataDetailResponse {

    /**
     * 商户门店号（PayEray）
     */
    public String merchantNo;
    /**
     * 商户门店名称（PayEray）
     */
    public String merchantName;
    /**
     * 交易时间
     */
    public String tradeTime;
    /**
     * 交易类型（PayEray）
     */
    public String paymentType;
    /**
     * 交易状态（PayEray）
     */
    public String tradeStatus;

    /**
     * 清算周期（PayEray）
     */
    public String settlementCycle;
    /**
     * 渠道商户号
     */
    public String channelMchtNo;
    /**
     * 渠道商户名
     */
    public String channelMchtName;
    /**
     * 服务类型
     */
    public String serveType;

    /**
     * 产品号
     */
    public String appCode;
    /**
     * 商户自定义订单号
     */
    public String outTradeNo;

    /**
     * 交易金额
     */
    public String transAmount;

    /**
     * 付款方商户号
     */
    public String merchantPayerNo;
    /**
     * 付款方商户名
     */
    public String merchantPayerName;
    /**
     * 收单机构
     */
    public String acquirer;
    /**
     * 发卡行（PayEray）
     */
    public String issuer;

    /**
     * 优惠金额
     */
    public String kqDiscountAmount;
    /**
     * 第三方优惠备注信息
     */
    public String zlRemark;
    /**
     * 退款标识
     */
    public String cancelFlag;
    /**
     * 不可退款原因说明
     */
    public String unCancelRemark;
    /**
     * 第三方参考号
     */
    public String referNo;
    /**
     * 通道终端号
     */
    public String channelTermianlNo;
    /**
     * 发卡行 id
     */
    public String bankCode;
    /**
     * 发卡行名称
     */
    public String bankName;
    /**
     * 交易流水号
     */
    public String tradeNo;
    /**
     * 终端号
     */
    public String terminalNo;
    /**
     * 支付卡号（PayEray）
     */
    public String cardNo;

    /**
     * arqc
     */
    public String arqc;
    //tc
    public String tcData;
    /**
     * Kept as received text; this class enforces no date format.
     */
    public String expireDate;

    /**
     * Stored as text; no value is interpreted in this class.
     */
    public String settleFlag;

    public String operatorNo;//商户，备选终端号

    /**PayEray上行下行字段**/

    /**
     * MemoStatus
     */
    public String memoStatus;
    /**
     * memo
     */
    public String memo;
    /**
     * authNo
     */
    public String authNo;
    /**
     * VoucherNo
     */
    public String voucherNo;

    /**
     * 签购单url
     */
    public String signUrl;
    /**
     * 预计到账时间
     */
    public String estimateClearTime;
    /**
     * 预计结算时间
     */
    public String estimateSettleTime;

    /**
     * 纬度
     */
    public String latitude;
    /**
     * 经度
     */
    public String longitude;

    /**
     * This field has a getter but no setter; assign the public field directly to change it.
     */
    public String memberName;

    public String batchNo;

    /**
     * Getter and setter pairs exist only for arqc, tcData, expireDate and the three channel
     * fields; each reads or writes the field with no checks, so null passes through.
     */
    public String getArqc() {
        return arqc;
    }

    /**
     * Replaces the stored value outright, including with null.
     */
    public void setArqc(String arqc) {
        this.arqc = arqc;
    }

    public String getTcData() {
        return tcData;
    }

    public void setTcData(String tcData) {
        this.tcData = tcData;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getChannelMchtName() {
        return channelMchtName;
    }

    public void setChannelMchtName(String channelMchtName) {
        this.channelMchtName = channelMchtName;
    }

    public String getChannelMchtNo() {
        return channelMchtNo;
    }

    public void setChannelMchtNo(String channelMchtNo) {
        this.channelMchtNo = channelMchtNo;
    }

    public String getChannelTermianlNo() {
        return channelTermianlNo;
    }

    public void setChannelTermianlNo(String channelTermianlNo) {
        this.channelTermianlNo = channelTermianlNo;
    }

    /**
     * From here on only getters remain; each returns its field as stored, so a field never
     * assigned comes back null.
     */
    public String getEstimateSettleTime() {
        return estimateSettleTime;
    }

    /**
     * The amount is text; convert it, for example with BigDecimal, before summing or comparing.
     */
    public String getTransAmount() {
        return transAmount;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    /**
     * Both time estimates are raw strings; no parsing or time zone handling happens here.
     */
    public String getEstimateClearTime() {
        return estimateClearTime;
    }

    public String getSettlementCycle() {
        return settlementCycle;
    }

    public String getServeType() {
        return serveType;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getMerchantPayerNo() {
        return merchantPayerNo;
    }

    public String getMerchantPayerName() {
        return merchantPayerName;
    }

    public String getKqDiscountAmount() {
        return kqDiscountAmount;
    }

    public String getZlRemark() {
        return zlRemark;
    }

    public String getCancelFlag() {
        return cancelFlag;
    }

    public String getUnCancelRemark() {
        return unCancelRemark;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public String getSignUrl() {
        return signUrl;
    }

    /**
     * Latitude and longitude are strings; parse both before using them as coordinates, and handle
     * null, which is the field default.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getSettleFlag() {
        return settleFlag;
    }

    public String getMemoStatus() {
        return memoStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getAuthNo() {
        return authNo;
    }

    public String getReferNo() {
        return referNo;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public String getAcquirer() {
        return acquirer;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getOperatorNo() {
        return operatorNo;
    }

}
