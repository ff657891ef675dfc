/*
 * Holds one merchant's profile as Serializable data: partner and name, contact and mobile,
 * settlement bank account, level, device serial number, QR code URL, rate and settlement time, and
 * several string flags. The accessors are plain, except that isMchtQuatoEnabled turns a string
 * flag into a boolean. serialVersionUID is fixed at 1, so adding fields keeps older serialized
 * copies readable, and fields found in the stream but absent from the class are dropped on
 * reading.
 */
package com.torderel.saturn.io.model;

import java.io.Serializable;

public class MerchantInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * LEVEL_PERSONAL is an int to match the level field, and an unset level reads as 0, not 4.
     */
    public static final int LEVEL_PERSONAL = 4;

    /**
     * 有POS特权的标识位
     */
    public static final String POS_PRIVILEGE_AVALIABLE = "1";
    /**
     * 主商户的标识
     */
    public static final String MERCHANT_TYPE_NORMAL = "1";

    private String partner;// 合作商号
    /**
     * This is a primitive boolean, so an unset flag reads as false. Its accessors are
     * isMainMerchant and setMainMerchant, and the setter has no "is" in its name.
     */
    private boolean isMainMerchant; // 是否为主商户

    private String merchantContact;// 商户联系人
    private String bankAcName;// 商户结算信息所属账户名称
    private String merchantMobile;
    private String bankAccout;
    private String oaaBankName; // 银行名称
    private int level; // 用户等级
    private String mchtName; // 商户名称
    private String boxSn; //SN号

    /**
     * This flag is stored as raw text. Comparing as POS_PRIVILEGE_AVALIABLE.equals(value) gives
     * false rather than an exception when the flag is null.
     */
    private String mchtHasPosPrivilege;

    /**
     * 是否有达量状态
     */
    private String mchtQuatoEnabled;
    private String isComarketing;
    private String comarketingRemark;

    // 二维码url
    private String qrCodeUrl;

    /**
     * dataAll and level are primitives, so an absent value reads as 0 and cannot be told apart
     * from a real zero.
     */
    private int dataAll;

    private String settleDate;// 结算时间

    private String rate;// 费率

    public String getBankAcName() {
        return bankAcName;
    }

    public void setBankAcName(String bankAcName) {
        this.bankAcName = bankAcName;
    }

    public String getMerchantContact() {
        return merchantContact;
    }

    public void setMerchantContact(String merchantContact) {
        this.merchantContact = merchantContact;
    }

    public String getMchtHasPosPrivilege() {
        return mchtHasPosPrivilege;
    }

    public void setMchtHasPosPrivilege(String mchtHasPosPrivilege) {
        this.mchtHasPosPrivilege = mchtHasPosPrivilege;
    }

    public String getBankAccout() {
        return bankAccout;
    }

    public void setBankAccout(String bankAccout) {
        this.bankAccout = bankAccout;
    }

    public boolean isMainMerchant() {
        return isMainMerchant;
    }

    public void setMainMerchant(boolean isMainMerchant) {
        this.isMainMerchant = isMainMerchant;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public int getDataAll() {
        return dataAll;
    }

    public void setDataAll(int dataAll) {
        this.dataAll = dataAll;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }

    public String getOaaBankName() {
        return oaaBankName;
    }

    public void setOaaBankName(String oaaBankName) {
        this.oaaBankName = oaaBankName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getMchtName() {
        return mchtName;
    }

    public void setMchtName(String mchtName) {
        this.mchtName = mchtName;
    }

    public String getBoxSn() {
        return boxSn;
    }

    public void setBoxSn(String boxSn) {
        this.boxSn = boxSn;
    }

    public String getMerchantMobile() {
        return merchantMobile;
    }

    public void setMerchantMobile(String merchantMobile) {
        this.merchantMobile = merchantMobile;
    }

    /**
     * Returns true only for exactly "1"; null, "0", "" and " 1" all give false.
     */
    public boolean isMchtQuatoEnabled() {
        return "1".equals(mchtQuatoEnabled);
    }

    /**
     * Returns the raw string, including null, for code that needs more than the boolean view.
     */
    public String getMchtQuatoEnabled() {
        return mchtQuatoEnabled;
    }

    public void setMchtQuatoEnabled(String mchtQuatoEnabled) {
        this.mchtQuatoEnabled = mchtQuatoEnabled;
    }

    public String getIsComarketing() {
        return isComarketing;
    }

    public void setIsComarketing(String isComarketing) {
        this.isComarketing = isComarketing;
    }

    public String getComarketingRemark() {
        return comarketingRemark;
    }

    public void setComarketingRemark(String comarketingRemark) {
        this.comarketingRemark = comarketingRemark;
    }
}
