/*
 * Plain data for a paged trade list: page counters plus one TransactionRecordInfo per trade, all
 * in public fields, with money kept as strings. The ints default to 0, and list stays null when
 * nothing fills it.
 */
package com.torderel.saturn.book.io.model;

import java.util.List;

/**
 * One page of trades from order.batchQueryPay / order.queryPay.
 */
public class TransactionRecord {
    public List<TransactionRecordInfo> list;
    public int page;
    public int rows;
    public int totalPage;
    public int totalRows;

    /**
     * The three amount fields are text, so any sum or comparison needs parsing first; the three
     * getters only return the public fields.
     */
    public static class TransactionRecordInfo {
        public String traceNo;//交易流水号
        public String tradeTime;//交易时间 yyyy-MM-dd HH:mm:ss
        public String tradeStatus;//交易状态 1成功 0关闭 2确认中 3撤销 -1未支付
        public String amount;//订单金额
        public String actualReceived;//实收金额
        public String paymentMethod;//支付方式
        public String paymentMethodDesc;//支付方式描述
        public String confirmCode;//确认码
        public String storeNo;//门店编号
        public String storeName;//门店名称
        public String mchtDiscount;//商户优惠

        public String getTradeTime() {
            return tradeTime;
        }

        public String getTradeStatus() {
            return tradeStatus;
        }

        public String getMchtDiscount() {
            return mchtDiscount;
        }
    }
}
