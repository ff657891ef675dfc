/*
 * Recharge record detail: the shared transaction fields plus recharge amount, presenter amount and
 * order number.
 */
package com.torderel.storevalue.io.model;

public class RechargeDetail extends BaseDetail {

    public long rechargeAmount;
    public long presenterAmount;
    public String orderNo;
}
