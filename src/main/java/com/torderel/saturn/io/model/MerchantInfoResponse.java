/*
 * Groups a merchant's details with tzeroSpecInfo, riskControlInfo, notifyInfo, szeroSpecInfo and a
 * POS-privilege flag. The only constructor takes the merchant and risk-control objects and stores
 * them through their setters. The other four fields start null until they are set.
 */
package com.torderel.saturn.io.model;

public class MerchantInfoResponse {

    /**
     * This field is kept apart from the MerchantInfo field of the same name, so setting one does
     * not change the other and the two can differ.
     */
    private String mchtHasPosPrivilege;
    private MerchantInfo merchInfo;
    private TzeroSpecInfo tzeroSpecInfo;
    private RiskControlInfo riskControlInfo;
    private NotifyInfo notifyInfo;
    /**
     * The field szeroSpecInfo holds a SzeroSpaceInfo, and its accessors follow the field name
     * rather than the type.
     */
    private SzeroSpaceInfo szeroSpecInfo;

    public MerchantInfoResponse(MerchantInfo merchantInfo, RiskControlInfo riskControlInfo) {
        this.setMerchInfo(merchantInfo);
        this.setRiskControlInfo(riskControlInfo);
    }

    public RiskControlInfo getRiskControlInfo() {
        return riskControlInfo;
    }

    public SzeroSpaceInfo getSzeroSpecInfo() {
        return szeroSpecInfo;
    }

    public void setSzeroSpecInfo(SzeroSpaceInfo szeroSpecInfo) {
        this.szeroSpecInfo = szeroSpecInfo;
    }

    public void setRiskControlInfo(RiskControlInfo riskControlInfo) {
        this.riskControlInfo = riskControlInfo;
    }

    public String getMchtHasPosPrivilege() {
        return mchtHasPosPrivilege;
    }

    public void setMchtHasPosPrivilege(String mchtHasPosPrivilege) {
        this.mchtHasPosPrivilege = mchtHasPosPrivilege;
    }

    public MerchantInfo getMerchInfo() {
        return merchInfo;
    }

    public void setMerchInfo(MerchantInfo merchInfo) {
        this.merchInfo = merchInfo;
    }

    public TzeroSpecInfo getTzeroSpecInfo() {
        return tzeroSpecInfo;
    }

    public void setTzeroSpecInfo(TzeroSpecInfo tzeroSpecInfo) {
        this.tzeroSpecInfo = tzeroSpecInfo;
    }

    public NotifyInfo getNotifyInfo() {
        return notifyInfo;
    }

    public void setNotifyInfo(NotifyInfo notifyInfo) {
        this.notifyInfo = notifyInfo;
    }
}
