/*
 * Models the settlement error query: the payload Result holds the total differenceAmount, paging
 * counters and a list of SettlementWrongInfo rows. Each row is a trade with its status and a
 * reason code, and getErrorReason turns that code into a display string.
 */
package com.torderel.saturn.book.io.model;

import com.torderel.core.io.ResponseModel;

import java.util.List;

public class SettlementWrongResponse extends ResponseModel<SettlementWrongResponse.Result> {
    public class Result {
        public String differenceAmount;// 差错金额
        public int page;
        public List<SettlementWrongInfo> list;
        public int totalPage;
        public int totalRows;
        public int rows;
    }

    public class SettlementWrongInfo {
        public String tradeTime; // 交易时间
        public String tradeNo; // 交易流水号
        public String reSettleDay; // 预计清算日期
        public String processingResult; // 处理结果
        public String traceNo; // 商户流水号
        public String mchtNo; // 商户号
        public String paymentMethod; // 支付交易类型
        public String paymentMethodDesc; // 交易类型
        public String mchtName; // 商户简称
        public String tradeStatus; // 交易状态
        public String tradeStatusDesc; // 交易状态描述
        public String differenceReason; // 差错原因
        public String actualReceived; // 实收金额

        /**
         * Starts from the risk-control message and replaces it only for code "4". For example, a
         * null reason or "2" gives the risk-control text, while "4" gives the abnormal-merchant
         * text.
         */
        public String getErrorReason() {
            String returnString = "原因:风控拦截，延迟清算";
            if (differenceReason != null) {
                switch (differenceReason) {
                    case "4":
                        returnString = "原因:商户不正常，延迟清算";
                        break;
                    default:
                        break;
                }
            }

            return returnString;
        }
    }
}
