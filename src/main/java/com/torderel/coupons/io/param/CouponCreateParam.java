/*
 * Form state for creating or editing a coupon, handed between screens as a Parcelable. One factory
 * copies an existing coupon from CouponsCheckResponse.Result with isNew false. The other starts a
 * new coupon of a given type with preset defaults and isNew true. Both fill the start date with
 * today as yyyy-MM-dd and the end date with TextFormatUtils.formatDateOffset(30, true) when no
 * date is given. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, or values land in the wrong fields.
 */
package com.torderel.coupons.io.param;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.torderel.coupons.TextFormatUtils;
import com.torderel.coupons.model.CouponsCheckResponse;
import com.torderel.wallet.kits.photo.DateFormatUtils;

public class CouponCreateParam implements Parcelable {
    public boolean isNew;
    public String cardId;
    public String title;//标题
    /**
     * The factories treat "2" as the case that keeps fixDay; for any other value the edit factory
     * resets fixDay to 30.
     */
    public String validityType;
    public String startDate;//有效期-开始时间
    public String endDate;//有效期-结束时间
    public String couponsType;//优惠劵类型-CASH:代金券 DISCOUNT:折扣券
    /**
     * For CASH it holds the server value after TextFormatUtils.trimLastTwoDigits; for DISCOUNT it
     * holds the value unchanged; for any other type it stays null.
     */
    public String value;
    public String useCondition;
    public int inventory;//库存
    public int maxGetCnt;//领取限制
    public String instructions;//使用说明
    public String color;//背景颜色
    public long fixDay;
    /**
     * Copied from the server only for CASH coupons; otherwise it stays 0.
     */
    public long leastCost;

    public static CouponCreateParam newInstance(CouponsCheckResponse.Result data) {
        // Today's date, built by formatting the current epoch millis passed as a string.
        String startDate = DateFormatUtils.formatMillis(String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd");
        String endDate = TextFormatUtils.formatDateOffset(30, true);

        CouponCreateParam bean = new CouponCreateParam();
        bean.isNew = false;
        bean.cardId = data.cardId;
        bean.title = data.title;
        bean.validityType = data.validityType;
        // A null or empty server date falls back to today, and the end date falls back to the
        // offset date, so both dates are always set.
        bean.startDate = TextUtils.isEmpty(data.startDate) ? startDate : data.startDate;
        bean.endDate = TextUtils.isEmpty(data.endDate) ? endDate : data.endDate;
        bean.couponsType = data.couponsType;
        bean.inventory = data.inventory;
        bean.maxGetCnt = data.maxGetCnt;
        bean.instructions = data.instructions;
        bean.color = data.color;

        // A couponsType other than CASH or DISCOUNT leaves value, useCondition and leastCost at
        // their defaults.
        if (TextUtils.equals("CASH", bean.couponsType)) {
            bean.leastCost = data.leastCost;
            bean.value = TextFormatUtils.trimLastTwoDigits(data.value);
            bean.useCondition = data.useCondition;
        } else if (TextUtils.equals("DISCOUNT", bean.couponsType)) {
            bean.value = data.value;
        }
        // Only validityType "2" keeps the server's fixDay; any other value, null included, gets
        // 30.
        if (TextUtils.equals("2", data.validityType)) {
            bean.fixDay = data.fixDay;
        } else {
            bean.fixDay = 30;
        }
        return bean;
    }


    /**
     * 新创建
     */
    public static CouponCreateParam newInstance(String couponsType) {
        CouponCreateParam bean = new CouponCreateParam();
        String startDate = DateFormatUtils.formatMillis(String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd");
        String endDate = TextFormatUtils.formatDateOffset(30, true);
        bean.isNew = true;
        bean.couponsType = couponsType;
        // New coupons start as type "2" with fixDay 30, yet the start and end dates are filled as
        // well.
        bean.validityType = "2";
        bean.startDate = startDate;
        bean.endDate = endDate;
        bean.fixDay = 30;
        bean.color = "#ee903c";
        bean.inventory = 1000;
        bean.maxGetCnt = 1;
        bean.instructions = "到店请出示优惠券";
        if (TextUtils.equals("CASH", bean.couponsType)) {
            bean.leastCost = 0;
        }
        return bean;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as a byte, 1 or 0; the constructor reads any nonzero byte as
        // true.
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        dest.writeString(this.cardId);
        dest.writeString(this.title);
        dest.writeString(this.validityType);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.couponsType);
        dest.writeString(this.value);
        dest.writeString(this.useCondition);
        dest.writeInt(this.inventory);
        dest.writeInt(this.maxGetCnt);
        dest.writeString(this.instructions);
        dest.writeString(this.color);
        dest.writeLong(this.fixDay);
        dest.writeLong(this.leastCost);
    }

    public CouponCreateParam() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding a field means adding it at the same
     * position in both.
     */
    protected CouponCreateParam(Parcel in) {
        this.isNew = in.readByte() != 0;
        this.cardId = in.readString();
        this.title = in.readString();
        this.validityType = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.couponsType = in.readString();
        this.value = in.readString();
        this.useCondition = in.readString();
        this.inventory = in.readInt();
        this.maxGetCnt = in.readInt();
        this.instructions = in.readString();
        this.color = in.readString();
        this.fixDay = in.readLong();
        this.leastCost = in.readLong();
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<CouponCreateParam> CREATOR = new Creator<CouponCreateParam>() {
        @Override
        public CouponCreateParam createFromParcel(Parcel source) {
            return new CouponCreateParam(source);
        }

        @Override
        public CouponCreateParam[] newArray(int size) {
            return new CouponCreateParam[size];
        }
    };

    @Override
    public String toString() {
        return "CouponCreateParam{" +
                "isNew=" + isNew +
                ", cardId='" + cardId + '\'' +
                ", title='" + title + '\'' +
                ", validityType='" + validityType + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", couponsType='" + couponsType + '\'' +
                ", value='" + value + '\'' +
                ", useCondition='" + useCondition + '\'' +
                ", inventory=" + inventory +
                ", maxGetCnt=" + maxGetCnt +
                ", instructions='" + instructions + '\'' +
                ", color='" + color + '\'' +
                ", fixDay=" + fixDay +
                ", leastCost=" + leastCost +
                '}';
    }
}
