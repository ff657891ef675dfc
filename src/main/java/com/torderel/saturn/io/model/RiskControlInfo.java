/*
 * Serializable data holder for a merchant's risk-control limits, remaining amounts and status.
 * Every amount, count and limit is kept as a String and passed in and out unchanged by plain
 * getter and setter pairs, so nothing here parses values, checks ranges or relates one limit to
 * another. Only riskStatus is an int, so it reads 0 until set, while each String field reads null
 * until set. No call order is needed, since every field is independent of the others.
 */
package com.torderel.saturn.io.model;

import java.io.Serializable;

/**
 * 风控信息
 */
public class RiskControlInfo implements Serializable {

    /**
     * Kept fixed so that an instance serialized before a field was added still deserializes, with
     * the added field coming back as null, or 0 for an int. Changing a field's type still breaks
     * reading of older data, and a renamed field loses its old value.
     */
    private static final long serialVersionUID = 1L;
    private String saLimitAmt;//	短信限额金额
    /**
     * Paired with saT1RemainAmt below. The two remaining amounts are separate values, and neither
     * is derived from saLimitAmt here.
     */
    private String saT0RemainAmt;
    private String saT1RemainAmt;
    private String saLimitNum;//	保证金日限额笔数
    private String saSingleAmt;//	保证金单笔限额
    /**
     * The T0 and T1 daily maxima sit side by side, and no ordering between them is enforced. A
     * caller that wants to compare them must parse both and handle null.
     */
    private String maxT0DailyAmount;//普通卡日限额
    private String maxT1DailyAmount;//圈存卡日限额
    /**
     * Has its own accessors and is not tied to the T0 or T1 values.
     */
    private String maxS0DailyAmount;
    /**
     * This and minTradeAmount bound a single trade only as stored text. Nothing here checks that
     * the minimum is at or below the maximum.
     */
    private String maxTradeAmount;//商户单笔限额
    private String minTradeAmount;
    /**
     * The four card limits split T0 and T1 by credit and debit card, and each is set and read on
     * its own.
     */
    private String maxT0TradeAmountOfCreditCard;//普通卡信用卡日限额
    private String maxT0TradeAmountOfDebitCard;//普通卡储蓄卡日限额
    private String maxT1TradeAmountOfCreditCard;
    private String maxT1TradeAmountOfDebitCard;
    /**
     * Text, while riskStatus below is a primitive, so an unset riskStatus cannot be told apart
     * from an explicit 0.
     */
    private String t0RankStatus;
    private int riskStatus;
    /**
     * A String, so any counting must parse it first, and an unset count reads null.
     */
    private String count;
    private String t0MinTradeAmount;//TBR最低提现金额
    private String s0MinTradeAmount;

    /**
     * Remaining, maximum and minimum amounts for the WeChat and Alipay channels, kept apart from
     * the card limits above.
     */
    private String wechatRemainAmt;
    private String alipayRemainAmt;
    private String wechatMaxTradeAmount;
    private String alipayMaxTradeAmount;

    private String wechatMinTradeAmount;
    private String alipayMinTradeAmount;


    /**
     * Accessors return and store the String reference as given, with no trimming, formatting or
     * default put in its place.
     */
    public String getWechatRemainAmt() {
        return wechatRemainAmt;
    }

    public void setWechatRemainAmt(String wechatRemainAmt) {
        this.wechatRemainAmt = wechatRemainAmt;
    }

    public String getAlipayRemainAmt() {
        return alipayRemainAmt;
    }

    public void setAlipayRemainAmt(String alipayRemainAmt) {
        this.alipayRemainAmt = alipayRemainAmt;
    }

    public String getWechatMaxTradeAmount() {
        return wechatMaxTradeAmount;
    }

    public void setWechatMaxTradeAmount(String wechatMaxTradeAmount) {
        this.wechatMaxTradeAmount = wechatMaxTradeAmount;
    }

    public String getAlipayMaxTradeAmount() {
        return alipayMaxTradeAmount;
    }

    public void setAlipayMaxTradeAmount(String alipayMaxTradeAmount) {
        this.alipayMaxTradeAmount = alipayMaxTradeAmount;
    }

    public String getWechatMinTradeAmount() {
        return wechatMinTradeAmount;
    }

    public void setWechatMinTradeAmount(String wechatMinTradeAmount) {
        this.wechatMinTradeAmount = wechatMinTradeAmount;
    }

    public String getAlipayMinTradeAmount() {
        return alipayMinTradeAmount;
    }

    public void setAlipayMinTradeAmount(String alipayMinTradeAmount) {
        this.alipayMinTradeAmount = alipayMinTradeAmount;
    }

    public String getMinTradeAmount() {
        return minTradeAmount;
    }

    public void setMinTradeAmount(String minTradeAmount) {
        this.minTradeAmount = minTradeAmount;
    }

    public String getSaT1RemainAmt() {
        return saT1RemainAmt;
    }

    public void setSaT1RemainAmt(String saT1RemainAmt) {
        this.saT1RemainAmt = saT1RemainAmt;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getSaSingleAmt() {
        return saSingleAmt;
    }

    public void setSaSingleAmt(String saSingleAmt) {
        this.saSingleAmt = saSingleAmt;
    }

    public String getMaxT0DailyAmount() {
        return maxT0DailyAmount;
    }

    public void setMaxT0DailyAmount(String maxT0DailyAmount) {
        this.maxT0DailyAmount = maxT0DailyAmount;
    }

    public String getMaxT1DailyAmount() {
        return maxT1DailyAmount;
    }

    public void setMaxT1DailyAmount(String maxT1DailyAmount) {
        this.maxT1DailyAmount = maxT1DailyAmount;
    }

    public String getMaxT1TradeAmountOfCreditCard() {
        return maxT1TradeAmountOfCreditCard;
    }

    public void setMaxT1TradeAmountOfCreditCard(String maxT1TradeAmountOfCreditCard) {
        this.maxT1TradeAmountOfCreditCard = maxT1TradeAmountOfCreditCard;
    }

    public String getSaLimitAmt() {
        return saLimitAmt;
    }

    public void setSaLimitAmt(String saLimitAmt) {
        this.saLimitAmt = saLimitAmt;
    }

    public String getSaLimitNum() {
        return saLimitNum;
    }

    public void setSaLimitNum(String saLimitNum) {
        this.saLimitNum = saLimitNum;
    }

    public String getMaxS0DailyAmount() {
        return maxS0DailyAmount;
    }

    public void setMaxS0DailyAmount(String maxS0DailyAmount) {
        this.maxS0DailyAmount = maxS0DailyAmount;
    }

    public String getMaxT0TradeAmountOfCreditCard() {
        return maxT0TradeAmountOfCreditCard;
    }

    public void setMaxT0TradeAmountOfCreditCard(String maxT0TradeAmountOfCreditCard) {
        this.maxT0TradeAmountOfCreditCard = maxT0TradeAmountOfCreditCard;
    }

    public String getSaT0RemainAmt() {
        return saT0RemainAmt;
    }

    public void setSaT0RemainAmt(String saT0RemainAmt) {
        this.saT0RemainAmt = saT0RemainAmt;
    }

    public String getMaxT1TradeAmountOfDebitCard() {
        return maxT1TradeAmountOfDebitCard;
    }

    public void setMaxT1TradeAmountOfDebitCard(String maxT1TradeAmountOfDebitCard) {
        this.maxT1TradeAmountOfDebitCard = maxT1TradeAmountOfDebitCard;
    }

    public String getMaxTradeAmount() {
        return maxTradeAmount;
    }

    public void setMaxTradeAmount(String maxTradeAmount) {
        this.maxTradeAmount = maxTradeAmount;
    }

    public String getMaxT0TradeAmountOfDebitCard() {
        return maxT0TradeAmountOfDebitCard;
    }

    public void setMaxT0TradeAmountOfDebitCard(String maxT0TradeAmountOfDebitCard) {
        this.maxT0TradeAmountOfDebitCard = maxT0TradeAmountOfDebitCard;
    }

    public String getT0RankStatus() {
        return t0RankStatus;
    }

    public void setT0RankStatus(String t0RankStatus) {
        this.t0RankStatus = t0RankStatus;
    }

    public int getRiskStatus() {
        return riskStatus;
    }

    /**
     * Any int is accepted, including negatives, and no value is given a meaning here.
     */
    public void setRiskStatus(int riskStatus) {
        this.riskStatus = riskStatus;
    }

    public String getT0MinTradeAmount() {
        return t0MinTradeAmount;
    }

    public void setT0MinTradeAmount(String t0MinTradeAmount) {
        this.t0MinTradeAmount = t0MinTradeAmount;
    }

    public String getS0MinTradeAmount() {
        return s0MinTradeAmount;
    }

    public void setS0MinTradeAmount(String s0MinTradeAmount) {
        this.s0MinTradeAmount = s0MinTradeAmount;
    }


}
