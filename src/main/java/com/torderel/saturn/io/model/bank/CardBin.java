/*
 * Holds binNum with its bank code and name, all as public strings.
 */
package com.torderel.saturn.io.model.bank;

public class CardBin {
    public String binNum;
    public String bankCode;
    public String bankName;
}
