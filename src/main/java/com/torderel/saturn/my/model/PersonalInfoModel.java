/*
 * Serializable holder that groups four records fetched separately: merchant, risk control,
 * TzeroSpecInfo and SzeroSpaceInfo. It exposes them through plain getters and setters with no
 * checks. Each field stays null until its setter is called. Serializing an instance also needs
 * each of the four field types to be serializable.
 */
package com.torderel.saturn.my.model;

import com.torderel.saturn.io.model.MerchantInfo;
import com.torderel.saturn.io.model.RiskControlInfo;
import com.torderel.saturn.io.model.SzeroSpaceInfo;
import com.torderel.saturn.io.model.TzeroSpecInfo;

import java.io.Serializable;

public class PersonalInfoModel implements Serializable {

    //商家状态 普通商家-NORMAL 开通商家-OPEN 推荐商家-RECOMMEND
    public static enum MERCHANT_TYPE {
        NORMAL,
        OPEN,
        RECOMMEND,
        /**
         * NONE is a fourth value beyond the three merchant states listed above.
         */
        NONE
    }

    /**
     * This class holds no listener and never calls one; whoever keeps a MerchatListener decides
     * when to pass it a MerchantInfo.
     */
    public interface MerchatListener {
        void notifyUdeskUpdate(MerchantInfo merchantInfo);
    }

    private MerchantInfo mMerchantInfo;//商户
    private RiskControlInfo mRiskControlInfo; //风控
    private TzeroSpecInfo mTzeroSpecInfo;
    private SzeroSpaceInfo mSzeroSpaceInfo;//Szero

    public MerchantInfo getMerchantInfo() {
        return mMerchantInfo;
    }

    public void setMerchantInfo(MerchantInfo merchantInfo) {
        mMerchantInfo = merchantInfo;
    }

    public RiskControlInfo getRiskControlInfo() {
        return mRiskControlInfo;
    }

    public void setRiskControlInfo(RiskControlInfo riskControlInfo) {
        mRiskControlInfo = riskControlInfo;
    }

    public TzeroSpecInfo getTzeroSpecInfo() {
        return mTzeroSpecInfo;
    }

    public void setTzeroSpecInfo(TzeroSpecInfo tzeroSpecInfo) {
        mTzeroSpecInfo = tzeroSpecInfo;
    }

    public SzeroSpaceInfo getSzeroSpaceInfo() {
        return mSzeroSpaceInfo;
    }

    public void setSzeroSpaceInfo(SzeroSpaceInfo szeroSpaceInfo) {
        mSzeroSpaceInfo = szeroSpaceInfo;
    }
}
