/*
 * Stand-in for the maker's POS SDK (cashbox minisdk, a device library that is not served): the
 * merchant identity a payment screen hands to the SDK.
 */
package com.torderel.cashbox.minisdk.model;

public class Config {
    private final String appCode;
    private final String partnerId;
    private final String iboxMchtNo;
    private final String partnerUserId;

    public Config(String appCode, String partnerId, String iboxMchtNo, String partnerUserId) {
        this.appCode = appCode;
        this.partnerId = partnerId;
        this.iboxMchtNo = iboxMchtNo;
        this.partnerUserId = partnerUserId;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getIboxMchtNo() {
        return iboxMchtNo;
    }

    public String getPartnerUserId() {
        return partnerUserId;
    }
}
