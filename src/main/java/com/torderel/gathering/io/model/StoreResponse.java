/*
 * Models a paged list of stores: Result holds the paging counters and the list, and Store is a
 * single store record that can be parceled between Android components. Store writes and reads its
 * 13 fields in the same order, so changes must be made in both places together.
 */
package com.torderel.gathering.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StoreResponse {

    /**
     * Result is not Parcelable, so only its Store entries, not a whole page, can be put in a
     * Parcel.
     */
    public static class Result {
        public int totalPage;
        public int totalRows;
        public int page;
        public int rows;
        public List<Store> list;
    }

    public static class Store implements Parcelable {
        public long id;
        public String storeNo;
        public String storeName;
        public String storeAddress;
        public String hasAdmin;
        public String mchtNo;
        public String userId;
        public String mobile;
        public String role;
        public String mchtName;
        public String brandMchtNo;
        public String userName;

        /**
         * Parceled along with the data fields, so the selection state survives a round trip.
         */
        public boolean isSelect;

        public Store() {
        }

        protected Store(Parcel in) {
            id = in.readLong();
            storeNo = in.readString();
            storeName = in.readString();
            storeAddress = in.readString();
            hasAdmin = in.readString();
            mchtNo = in.readString();
            userId = in.readString();
            mobile = in.readString();
            role = in.readString();
            mchtName = in.readString();
            brandMchtNo = in.readString();
            userName = in.readString();
            // Any non-zero byte reads as true; writeToParcel writes 1 or 0.
            isSelect = in.readByte() != 0;
        }

        public static final Creator<Store> CREATOR = new Creator<Store>() {
            @Override
            public Store createFromParcel(Parcel in) {
                return new Store(in);
            }

            @Override
            public Store[] newArray(int size) {
                return new Store[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(storeNo);
            dest.writeString(storeName);
            dest.writeString(storeAddress);
            dest.writeString(hasAdmin);
            dest.writeString(mchtNo);
            dest.writeString(userId);
            dest.writeString(mobile);
            dest.writeString(role);
            dest.writeString(mchtName);
            dest.writeString(brandMchtNo);
            dest.writeString(userName);
            // A boolean is sent as one byte because the constructor reads it back with readByte.
            dest.writeByte((byte) (isSelect ? 1 : 0));

        }
    }
}
