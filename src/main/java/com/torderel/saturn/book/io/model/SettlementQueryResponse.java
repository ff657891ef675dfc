/*
 * Describes the settlement summary reply: ResponseModel's payload is Result, a page of
 * SettlementQueryInfo rows with paging counters and flags. Each row covers a clearing period from
 * startDay to endDay, with amounts, status codes beside their descriptions, and the settlement
 * account and bank details. All amounts and dates are Strings and are not converted here.
 */
package com.torderel.saturn.book.io.model;

import com.torderel.core.io.ResponseModel;

import java.util.List;

public class SettlementQueryResponse extends ResponseModel<SettlementQueryResponse.Result> {

    public static class Result {
        /**
         * Paging state sits beside the list; hasNextPage and hasPreviousPage come from the reply,
         * not from comparing page with totalPage.
         */
        public List<SettlementQueryResponse.SettlementQueryInfo> list;
        public int page;
        public int totalPage;
        public int rows;
        public int totalRows;
        public boolean hasNextPage;
        public boolean hasPreviousPage;
    }

    public static class SettlementQueryInfo {
        public String startDay;//清算开始日期
        public String endDay;//清算结束日期
        public String txAmt;//交易总金额
        public String shouldSettleAmount;//清算本金
        public String actualSettleAmount;//清算实收金额
        public String fee;//手续费
        public String settlementStatus;//清算状态
        public String settlementStatusDesc;//清算状态描述
        public String paymentMethodDesc;//交易类型描述
        public String paymentMethod;//交易类型
        public String settlementAccount;//结算户名
        public String settleAcct;//结算账户
        public String settlementDay;//交易日期
        public String settleBankCode;//结算银行编号
        public String settleBankName;//结算银行名称
        public String settleBankNo; //结算地区编号
        public String settleIbox42;//结算的支行联行号
        public String settleType;//结算方式
        public String settleTypeDesc;//结算方式描述
        public String mchtNo;//商户号
        public String mchtName;//商户名称
        public String settleTraceNo;//清算跟踪号
        public String balance;//虚拟账户余额
    }

    public static class KeyNameMapping {
        public String shouldSettleAmount;//清算本金
        public String actualSettleAmount;//清算实收金额
        public String fee;//手续费

    }
}
