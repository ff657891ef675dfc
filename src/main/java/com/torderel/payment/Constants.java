package com.torderel.payment;

/**
 * Payment SDK constants.
 */
public class Constants {
    /**
     * How long the scan screen waits for a payment before it reports PAYMENT_1001, in ms.
     */
    public static final int SCAN_TIMEOUT_TIME = 30 * 1000;
}
