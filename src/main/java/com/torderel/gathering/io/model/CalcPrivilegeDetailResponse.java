/*
 * Carries the result of a privilege calculation (a list of per-entry details plus transCode,
 * resultAmount and a useBonus string) and flattens the whole tree into an Android Parcel so it can
 * pass between components. The outer class writes its list with writeTypedList and reads it back
 * through the nested CREATOR, so each PrivilegeDetail is flattened by its own writeToParcel. Both
 * classes read fields in exactly the order they write them, so a field added, removed or moved
 * must change in the Parcel constructor and writeToParcel together, or every later value is read
 * from the wrong position.
 */
package com.torderel.gathering.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 类描述：会员信息详情
 */

public class CalcPrivilegeDetailResponse implements Parcelable {
    /**
     * A null list is written by writeTypedList as an empty marker that createTypedArrayList reads
     * back as null, so null survives a round trip and is not turned into an empty list.
     */
    public List<PrivilegeDetail> list;
    public String                transCode;
    public long                  resultAmount;
    public String                useBonus;

    /**
     * Leaves every field at its default (null or 0); callers fill the public fields directly.
     */
    public CalcPrivilegeDetailResponse() {
    }

    /**
     * Reads list, transCode, resultAmount, useBonus in that order, matching writeToParcel step for
     * step.
     */
    protected CalcPrivilegeDetailResponse(Parcel in) {
        list = in.createTypedArrayList(PrivilegeDetail.CREATOR);
        transCode = in.readString();
        resultAmount = in.readLong();
        useBonus = in.readString();
    }

    /**
     * Android finds this field by its exact name CREATOR to rebuild instances; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<CalcPrivilegeDetailResponse> CREATOR =
            new Creator<CalcPrivilegeDetailResponse>() {
                @Override
                public CalcPrivilegeDetailResponse createFromParcel(Parcel in) {
                    return new CalcPrivilegeDetailResponse(in);
                }

                @Override
                public CalcPrivilegeDetailResponse[] newArray(int size) {
                    return new CalcPrivilegeDetailResponse[size];
                }
            };

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first because the Parcel constructor reads it first.
        dest.writeTypedList(list);
        dest.writeString(transCode);
        dest.writeLong(resultAmount);
        dest.writeString(useBonus);
    }

    /**
     * One privilege entry; type and state hold string codes matching the TYPE_ and STATE_
     * constants below, so they are compared as text such as "1", not as numbers.
     */
    public static class PrivilegeDetail implements Parcelable {
        public final static String TYPE_VIP = "1";
        public final static String TYPE_COUPON_PAY = "2";
        public final static String TYPE_COUPON = "3";

        public final static String STATE_AVAILABLE = "1";
        public final static String STATE_NOT_AVAILABLE = "2";
        public final static String STATE_NOT_MEET_CONDITION = "3";


        public String type;        // 1:会员 2:代金券开单卡支付 3:优惠券
        public String state;       // 1:可用 2:不可用 3:不满足使用条件
        public long amount;    // 优惠总金额
        public String memberName;  // 用户姓名
        public String levelName;   // 用户等级
        public String discount;    // 消费折扣
        public String mobile;      // 用户手机
        public long balance;   // 用户会员卡余额

        public String avatar;      // 用户头像
        public long trAmt;     // 累计交易金额
        public long trCnt;     // 累计交易次数


        /**
         * This useBonus is a long and belongs to the entry, separate from the outer class's String
         * useBonus.
         */
        public long bonus;
        public long useBonus;
        public long bonusAmount;
        public String logUrl;
        public String color;
        public long memberTotalAmount;


        public String dpType;         // 1:折扣 2:减免
        public String dpDiscount;     // 折扣(8.5折 值为85)
        public long dpLeastAmount; // 实付多少金额
        public long dpReduceAmount;// 抵扣金额

        public long dpTotalAmount;    // 优惠金额


        public String couponId;          // 优惠券id
        public String couponCode;        // 优惠券Code
        public String couponTitle;       // 优惠券名称
        public String couponType;        // 优惠券类型 1:折扣 2:减免
        public String couponDiscount;    // 折扣(8.5折 值为85)
        public long couponLeastAmount;// 满多少金额
        public long couponReduceAmount; // 抵扣金额
        public long couponTotalAmount;   // 优惠券总金额


        public PrivilegeDetail() {
        }


        /**
         * Reads all 30 fields in the same order writeToParcel writes them, with strings and longs
         * interleaved; reading a long where a string was written misaligns every field after it.
         */
        protected PrivilegeDetail(Parcel in) {
            type = in.readString();
            state = in.readString();
            amount = in.readLong();
            memberName = in.readString();
            levelName = in.readString();
            discount = in.readString();
            mobile = in.readString();
            balance = in.readLong();
            avatar = in.readString();
            trAmt = in.readLong();
            trCnt = in.readLong();
            bonus = in.readLong();
            useBonus = in.readLong();
            bonusAmount = in.readLong();
            logUrl = in.readString();
            color = in.readString();
            memberTotalAmount = in.readLong();
            dpType = in.readString();
            dpDiscount = in.readString();
            dpLeastAmount = in.readLong();
            dpReduceAmount = in.readLong();

            dpTotalAmount = in.readLong();

            couponId = in.readString();
            couponCode = in.readString();
            couponTitle = in.readString();
            couponType = in.readString();
            couponDiscount = in.readString();
            couponLeastAmount = in.readLong();
            couponReduceAmount = in.readLong();
            couponTotalAmount = in.readLong();
        }

        /**
         * Used both by Android directly and by the outer class's createTypedArrayList to rebuild
         * each list element.
         */
        public static final Creator<PrivilegeDetail> CREATOR = new Creator<PrivilegeDetail>() {
            @Override
            public PrivilegeDetail createFromParcel(Parcel in) {
                return new PrivilegeDetail(in);
            }

            @Override
            public PrivilegeDetail[] newArray(int size) {
                return new PrivilegeDetail[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here is the contract the Parcel constructor depends on; keep the two
         * lists identical.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
            dest.writeString(state);
            dest.writeLong(amount);
            dest.writeString(memberName);
            dest.writeString(levelName);
            dest.writeString(discount);
            dest.writeString(mobile);
            dest.writeLong(balance);
            dest.writeString(avatar);
            dest.writeLong(trAmt);
            dest.writeLong(trCnt);
            dest.writeLong(bonus);
            dest.writeLong(useBonus);
            dest.writeLong(bonusAmount);
            dest.writeString(logUrl);
            dest.writeString(color);
            dest.writeLong(memberTotalAmount);
            dest.writeString(dpType);
            dest.writeString(dpDiscount);
            dest.writeLong(dpLeastAmount);
            dest.writeLong(dpReduceAmount);

            dest.writeLong(dpTotalAmount);

            dest.writeString(couponId);
            dest.writeString(couponCode);
            dest.writeString(couponTitle);
            dest.writeString(couponType);
            dest.writeString(couponDiscount);
            dest.writeLong(couponLeastAmount);
            dest.writeLong(couponReduceAmount);
            dest.writeLong(couponTotalAmount);
        }

        /**
         * Lists every field except avatar, trAmt and trCnt, even though those three are parceled;
         * strings are wrapped in single quotes and null prints as null.
         */
        @Override
        public String toString() {
            return "PrivilegeDetail{" + "type='" + type + '\'' + ", state='" + state + '\''
                    + ", amount=" + amount + ", memberName='" + memberName + '\''
                    + ", levelName='" + levelName + '\'' + ", discount='" + discount + '\''
                    + ", mobile='" + mobile + '\'' + ", balance=" + balance + ", bonus=" + bonus
                    + ", useBonus=" + useBonus + ", bonusAmount=" + bonusAmount + ", logUrl='"
                    + logUrl + '\'' + ", color='" + color + '\'' + ", memberTotalAmount="
                    + memberTotalAmount + ", dpType='" + dpType + '\'' + ", dpDiscount='"
                    + dpDiscount + '\'' + ", dpLeastAmount=" + dpLeastAmount + ", dpReduceAmount="
                    + dpReduceAmount + ", dpTotalAmount=" + dpTotalAmount + ", couponId='"
                    + couponId + '\'' + ", couponCode='" + couponCode + '\'' + ", couponTitle='"
                    + couponTitle + '\'' + ", couponType='" + couponType + '\''
                    + ", couponDiscount='" + couponDiscount + '\'' + ", couponLeastAmount="
                    + couponLeastAmount + ", couponReduceAmount=" + couponReduceAmount
                    + ", couponTotalAmount=" + couponTotalAmount + '}';
        }
    }
}
