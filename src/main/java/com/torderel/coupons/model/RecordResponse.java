/*
 * Paged usage records. Result.result is an array of Content, and each Content pairs a list of
 * DayAmountInfo (day and amount) with a list of Record entries.
 */
package com.torderel.coupons.model;

import java.util.List;

public class RecordResponse {
    public static class Record {
        public String title;
        public String value;
        public String useDate;
        public String couponsType;//CASH:代金券 DISCOUNT:折扣券
        public String couponId;
        public String couponsText;
    }

    public static class Content {
        public List<DayAmountInfo> dayAmountInfo;
        public List<Record> dataList;

    }

    public static class DayAmountInfo {
        public String day;
        public int amount;
    }

    public static class Result {
        public Content[] result;
        public int totalRow;
        public int totalPage;
    }

}
