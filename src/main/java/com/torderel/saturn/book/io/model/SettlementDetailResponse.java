/*
 * A page of settlement detail rows plus the counters needed to request neighbouring pages; every
 * amount in a row is a String and is not parsed here.
 */
package com.torderel.saturn.book.io.model;

import java.util.List;

public class SettlementDetailResponse {

    public List<SettlementDetailInfo> list; // 清算明细数据

    public boolean hasNextPage;
    public boolean hasPreviousPage;
    public int totalPage;
    public int totalRows;
    public int page;

    public int rows;

    /**
     * This is a non-static inner class, so creating one needs an enclosing
     * SettlementDetailResponse instance.
     */
    public class SettlementDetailInfo {
        public String endDay;
        public String startDay;

        public String actualReceived; // 实收金额
        public String actualSettleAmount; // 实际清算金额
        public String fee; // 手续费
        public String feeDerate; //手续费优惠

        public String paymentMethod; // 交易类型
        public String paymentMethodDesc; // 交易类型中文描述
        public String settleType; // 结算类型
        public String settlementStatus; // 清算状态
        public String settlementStatusDesc; // 清算状态中文描述

        public String txAmt; // 交易总金额
        public String shouldSettleAmount; // 清算本金

    }

}
