/*
 * Holds the parsed bonus rule list, one Result per rule type with its Rule amounts, and lets both
 * travel between Android components as Parcelables. Each class writes its fields in one fixed
 * order, and its protected Parcel constructor, which CREATOR calls, reads them back in the same
 * order.
 */
package com.torderel.bonus.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of bonus.rule.list.json per rule type. businessType "1" activation, "2" consumption,
 * "3" exchange of points for money; status "1" is switched on. Amounts are in cents, and -999
 * means "no limit".
 */
public class BonusRuleListResponse {

    public static class Result implements Parcelable {
        public String id;
        public String businessType;
        public String status;
        public Rule bonusRule;

        public Result() {
        }

        /**
         * Reads must follow writeToParcel exactly: id, businessType, status, then the nested rule.
         * Swapping two string reads mixes the values up without any error.
         */
        protected Result(Parcel in) {
            id = in.readString();
            businessType = in.readString();
            status = in.readString();
            // Rule's class loader lets the framework find Rule.CREATOR; a null rule written by
            // writeParcelable comes back as null.
            bonusRule = in.readParcelable(Rule.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(businessType);
            dest.writeString(status);
            dest.writeParcelable(bonusRule, flags);
        }

        @Override
        public int describeContents() {
            // 0 because neither class holds a file descriptor.
            return 0;
        }

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }

    public static class Rule implements Parcelable {
        public int bonus;
        public long amount;
        public int maxBonus;
        public int minAmount;

        public Rule() {
        }

        /**
         * amount is the only long, so reading it with readInt, or moving it, shifts every later
         * field.
         */
        protected Rule(Parcel in) {
            bonus = in.readInt();
            amount = in.readLong();
            maxBonus = in.readInt();
            minAmount = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(bonus);
            dest.writeLong(amount);
            dest.writeInt(maxBonus);
            dest.writeInt(minAmount);
        }

        @Override
        public int describeContents() {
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
}
