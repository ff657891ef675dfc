/*
 * Holds a trade result as string key/value pairs, with constants naming the keys, and moves it
 * between Android screens through Parcelable. The parcel layout is a count followed by that many
 * key and value string pairs. The backing map may be null, and get and put both handle that case.
 */
package com.torderel.payment.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ResultParcelableMap implements Parcelable {
    public static final String TRANS_TYPE = "trans_type";
    public static final String TRANS_AMOUNT = "amount";
    public static final String PAY_TYPE = "payType";
    public static final String SUBJECT = "subject";
    public static final String PARTNER_TRADE_NO = "outTradeNo";   //商家商户的订单号
    public static final String OPEN_ID = "openId";//用户信息  支付宝/微信
    public static final String CB_TRADE_NO = "cbTradeNo";//支付宝/微信交易流水号
    public static final String CALL_BACK_URL = "callbackUrl";
    public static final String RESV = "resv";// 	商家商户的订单信息
    public static final String TRANSACTION_ID = "transactionId";
    public static final String TRANSACTION_TIME = "transaction_time";
    public static final String MERCHANTNO = "merchantNo"; // 机具编号
    public static final String MERCHANTNAME = "merchantName"; // 商户名
    public static final String PRINT_ORDER_NO = "printOrder"; // 商户订单号
    public static final String DIRECT_PRINTING = "isPrint"; // 是否直接打印;true代表直接打印，false不直接打印
    public static final String PARTNER_ID = "partnerId";
    public static final String PARTNER_USERID = "partnerUserId";
    public static final String ORDER_NO = "orderNo";
    public static final String IBOX_MCHTNO = "iboxMchtNo";
    public static final String MOBILE = "mobile";
    public static final String USE_BONUS = "useBonus";
    public static final String ORDER_TIME = "orderTime";
    public static final String CUT_OFF_TIME = "cutOffTime";
    public static final String CONFIRMCODE = "confirmCode";
    public static final String QRCODE_DATA = "qrCodeData";
    public static final String NON_PREFERENTIAL_AMOUNT = "nonPreferentialAmount";
    public static final String PAID_AMOUNT = "paidAmount";
    public static final String USE_PREFERENCES = "usePreferences";//是否开启分润功能
    /**
     * Null only after reading a parcel whose count is zero or less; the public constructor always
     * creates an empty map.
     */
    private Map<String, String> map;

    /**
     * Creates the map on first use, so put still works after an empty parcel was read; a repeated
     * key replaces its earlier value.
     */
    public void put(String key, String value) {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(key, value);
    }

    public String get(String key) {
        // A null map yields null, the same as an absent key.
        return map == null ? null : map.get(key);
    }

    /**
     * Returns the backing map itself, not a copy, and may return null.
     */
    public Map<String, String> getMap() {
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null map and an empty map both write a count of 0, so either one reads back as a null
        // map.
        if (map == null) {
            dest.writeInt(0);
        } else {
            Set<Map.Entry<String, String>> set = map.entrySet();
            dest.writeInt(set.size());
            for (Map.Entry<String, String> me : set) {
                dest.writeString(me.getKey());
                dest.writeString(me.getValue());
            }
        }
    }

    private ResultParcelableMap(Parcel in) {
        readFromParcel(in);
    }

    public ResultParcelableMap() {
        map = new HashMap<>();
    }


    /**
     * Replaces any current contents; a count of 3, for instance, reads three pairs, each key
     * before its value.
     */
    public void readFromParcel(Parcel in) {
        map = new HashMap<>();
        int count = in.readInt();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                String key = in.readString();
                String value = in.readString();
                map.put(key, value);
            }
        } else {
            map = null;
        }

    }

    public static final Creator<ResultParcelableMap> CREATOR = new Creator<ResultParcelableMap>() {
        @Override
        public ResultParcelableMap createFromParcel(Parcel in) {
            return new ResultParcelableMap(in);
        }

        @Override
        public ResultParcelableMap[] newArray(int size) {
            return new ResultParcelableMap[size];
        }
    };
}
