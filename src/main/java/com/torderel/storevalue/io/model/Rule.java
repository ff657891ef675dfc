/*
 * A Parcelable rule carrying an id and two amounts, written to and read from a Parcel as three
 * longs.
 */
package com.torderel.storevalue.io.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 充值规则, amounts in cents. Travels to StoreValueDetailsActivity as the "rule" extra.
 */
public class Rule implements Parcelable {
    public long id;
    public long rechargeAmount;   //充值金额
    public long presenterAmount;  //赠送金额

    public Rule() {
    }

    /**
     * Reads in the same order writeToParcel writes: id, rechargeAmount, then presenterAmount.
     * Reordering either side alone would shift every value.
     */
    protected Rule(Parcel in) {
        id = in.readLong();
        rechargeAmount = in.readLong();
        presenterAmount = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(rechargeAmount);
        dest.writeLong(presenterAmount);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    public static final Creator<Rule> CREATOR = new Creator<Rule>() {
        @Override
        public Rule createFromParcel(Parcel in) {
            return new Rule(in);
        }

        @Override
        public Rule[] newArray(int size) {
            return new Rule[size];
        }
    };
}
