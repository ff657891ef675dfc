/*
 * Plain data holder for an issued coupon's display fields. It has the list coupon's fields, minus
 * expired and plus qrCodeUrl, and carries no behaviour.
 */
package com.torderel.coupons.model;

public class CouponsIssueResponse {

    public static class Result {
        public String cardId;
        public String title;//标题
        public String validityType;
        public String startDate;//有效期-开始时间
        public String endDate;//有效期-结束时间
        public long fixDay;    //固定天数
        public long fixDayBeforeTackEffect;    //领取多少天后生效
        public String couponsType;//优惠劵类型-CASH:代金券 DISCOUNT:折扣券
        public String value;
        public String useCondition;
        public long leastCost;
        public String color;//背景颜色
        public String logo;//电子券logo
        public String storeName;//商户名称
        public String qrCodeUrl;//券码
    }


}
