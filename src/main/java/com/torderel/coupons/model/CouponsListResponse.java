/*
 * One page of coupons. Result wraps the page's Coupon entries together with totalRow and
 * totalPage, and Coupon carries display and validity fields as public data with no logic.
 */
package com.torderel.coupons.model;

import java.util.List;

public class CouponsListResponse {

    public static class Coupon {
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
        public String logo;
        public String storeName;
        public String expired;
    }
    public static class Result {
        /**
         * The page's coupon entries, under a field that is also named result.
         */
        public List<Coupon> result;
        public int totalRow;
        public int totalPage;
    }

}
