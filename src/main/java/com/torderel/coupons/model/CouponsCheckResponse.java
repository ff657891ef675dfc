/*
 * Plain data holder for one coupon's full details, including counts of how many people received
 * it, how many times it was received, and how many were used. CouponCreateParam.newInstance copies
 * the editable fields from Result when an existing coupon is edited.
 */
package com.torderel.coupons.model;

public class CouponsCheckResponse {

    public static class Result {
        public String cardId;
        public String title;//标题
        public String validityType;
        public String startDate;//有效期-开始时间
        public String endDate;//有效期-结束时间
        /**
         * Copied into CouponCreateParam only when validityType is "2"; in every other case the
         * edit form uses 30.
         */
        public long fixDay;    //固定天数
        public long fixDayBeforeTackEffect;    //领取多少天后生效
        public String couponsType;//优惠劵类型-CASH:代金券 DISCOUNT:折扣券
        public String value;
        public String useCondition;
        public long leastCost;
        public String instructions;//使用说明
        public String color;//背景颜色
        public int inventory;//库存
        public int maxGetCnt;//领取限制
        public String logo;
        public String storeName;
        public String expired;
        public int receivedPeople;
        public int beReceivedTimes;
        public int usedCnt;

    }

}
