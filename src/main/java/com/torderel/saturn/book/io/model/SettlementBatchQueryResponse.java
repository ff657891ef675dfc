/*
 * Models a paged batch settlement reply: ResponseModel carries the envelope, and its payload is
 * the nested Result with totals, account holder and bank, the trade time range, paging counters
 * and per-trade rows. The nested classes are static, so they can be created without an outer
 * instance.
 */
package com.torderel.saturn.book.io.model;

import com.torderel.core.io.ResponseModel;

import java.util.List;

public class SettlementBatchQueryResponse extends ResponseModel<SettlementBatchQueryResponse.Result> {

    public static class Result {

        public String totalActualReceived;
        public String totalFee;
        public String totalActualSettleAmount;

        public List<SettlementBatchQueryInfo> list;

        public String accountHolder;
        public String accountBank;

        public String tradeStartTime;
        public String tradeEndTime;

        /**
         * These paging fields are primitives, so they read as false or 0 when never set, not null.
         */
        public boolean hasNextPage;
        public boolean hasPreviousPage;
        public int page;

        public int totalPage;
        public int totalRows;
        public int rows;
    }

    public static class SettlementBatchQueryInfo {
        public String tradeNo;
        public String tradeTime;
        public String mchtName;
        public String mchtNo;
        public String traceNo;
        public String actualReceived;
        public String fee;
        public String actualSettleAmount;
        public String paymentMethod;

    }
}
