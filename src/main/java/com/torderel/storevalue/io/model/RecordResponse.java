/*
 * Plain holders for a paged record reply. Result carries the page and row totals, the rows as
 * Record items and the per-day sums as DayAmountInfo items. Record repeats a subset of the fields
 * in the detail classes.
 */
package com.torderel.storevalue.io.model;

import java.util.List;

public class RecordResponse {

    public static class Record {
        public long id;
        public String transStatus;    // 交易状态
        public String transStatusTxt; // 交易状态文字说明
        public String transTime;      // 交易时间
        public String mobile;         //手机号
        public String username;
        public long orderAmount;      //充值，持卡人支付金额；消费，收款金额
        public String payType;
    }

    public static class DayAmountInfo {
        public String day;
        public long amount;
    }

    /**
     * totalPage and totalRow describe the whole result, while dataList holds only the rows of one
     * page.
     */
    public static class Result {
        public int totalPage;
        public int totalRow;
        public List<Record> dataList;
        public List<DayAmountInfo> dayAmountInfo;
    }
}
