/*
 * Stand-in for the maker's POS SDK (cashbox minisdk, a device library that is not served): the pay
 * types the app names when it reports a scanned trade back to its caller.
 */
package com.torderel.cashbox.minisdk;

public enum PayType {
    TYPE_ALIPAY_SCAN,
    TYPE_WEIPAY_SCAN
}
