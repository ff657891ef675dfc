/*
 * Plain public-field holder for one charge: its amounts, transaction number and callback URL.
 */
package com.torderel.storevalue.io.model;

public class PrepaidCharge {
    public long amount;
    public String transNo;
    public long presenterAmount;
    public String callbackUrl;
}
