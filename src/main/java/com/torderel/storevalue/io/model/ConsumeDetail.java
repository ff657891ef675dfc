/*
 * Consume record detail: the shared transaction fields plus five privilege amount fields.
 */
package com.torderel.storevalue.io.model;

public class ConsumeDetail extends BaseDetail {

    public long privilegePaybill;
    public long privilegeBonus;
    public long privilegeCoupon;
    public long privilegeDiscount;
    public long privilegeAmount;   //优惠金额
}
