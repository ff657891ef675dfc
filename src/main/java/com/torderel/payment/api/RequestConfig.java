/*
 * Carries the caller's payment request as nullable strings that Android can pass between screens
 * through Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, which differs from declaration order.
 */
package com.torderel.payment.api;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestConfig implements Parcelable {
    public String appCode;
    public String transactionId;
    public String orderNo;
    public String outTradeNo;
    public String resv;
    public String callbackUrl;
    public String partnerId;
    public String transAmount;
    public String nonPreferentialAmount;
    public String paidAmount;//经分后需支付金额
    public String mobile;
    public String partnerUserId;
    public String useBonus;
    public String longitude;
    public String latitude;
    public String signType;
    public String confirmCode;
    public String sign;
    public String orderTime;
    public String cutOffTime;
    public String iboxMchtNo;
    public String qrCodeData;//外部qrCode数据
    public String usePreferences;//是否开发分润功能


    public RequestConfig() {

    }

    /**
     * Reads in exactly the order writeToParcel writes; a new field must go at the same position in
     * both, or every later field shifts into the wrong member.
     */
    protected RequestConfig(Parcel in) {
        appCode = in.readString();
        partnerId = in.readString();
        iboxMchtNo = in.readString();
        partnerUserId = in.readString();
        transactionId = in.readString();
        orderNo = in.readString();
        outTradeNo = in.readString();
        transAmount = in.readString();
        orderTime = in.readString();
        cutOffTime = in.readString();
        resv = in.readString();
        confirmCode = in.readString();
        signType = in.readString();
        sign = in.readString();
        mobile = in.readString();
        qrCodeData = in.readString();
        useBonus = in.readString();
        nonPreferentialAmount = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        callbackUrl = in.readString();
        paidAmount = in.readString();
        usePreferences = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appCode);
        dest.writeString(partnerId);
        dest.writeString(iboxMchtNo);
        dest.writeString(partnerUserId);
        dest.writeString(transactionId);
        dest.writeString(orderNo);
        dest.writeString(outTradeNo);
        dest.writeString(transAmount);
        dest.writeString(orderTime);
        dest.writeString(cutOffTime);
        dest.writeString(resv);
        dest.writeString(confirmCode);
        dest.writeString(signType);
        dest.writeString(sign);
        dest.writeString(mobile);
        dest.writeString(qrCodeData);
        dest.writeString(useBonus);
        dest.writeString(nonPreferentialAmount);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(callbackUrl);
        dest.writeString(paidAmount);
        dest.writeString(usePreferences);
    }

    /**
     * Android reads this static CREATOR field to rebuild instances, for example when the
     * requestConfig Intent extra is read.
     */
    public static final Creator<RequestConfig> CREATOR = new Creator<RequestConfig>() {
        @Override
        public RequestConfig createFromParcel(Parcel in) {
            return new RequestConfig(in);
        }

        @Override
        public RequestConfig[] newArray(int size) {
            return new RequestConfig[size];
        }
    };
}
