/*
 * String keys for reading IC card data: EMV-style tag strings, map keys for the application label,
 * name and expiry, and three application identifiers. Each identifier is paired by name with a
 * display label.
 */
package com.torderel.saturn.book.constant;

public interface TCDataConstants {
    //IC卡信息的tag

    String AID = "84";
    String AIP = "82";
    String TSI = "E800";
    String TVR = "95";
    String TERM_CAP = "9F33";
    String IAD = "9F10";
    String TXN_CERT = "9F26";//应用密文
    String CVM = "9F34";
    String UNPR_NUM = "9F37";//随机数
    String ATC = "9F36";
    /**
     * ARQC and TXN_CERT hold the same tag string, so a lookup by value cannot tell which name was
     * meant.
     */
    String ARQC = "9F26";
    String CARD_SN = "5F34";

    String APPL_LABEL_KEY = "appl_label";
    String APPL_NAME_KEY = "appl_name";
    String EXP_DATE = "expireDate";

    String PBOC_DEBIT = "A000000333010101";

    String PBOC_CREDIT = "A000000333010102";

    String PBOC_QUASICREDIT = "A000000333010103";

    String PBOC_DEBIT_VALUE = "PBOC DEBIT";

    String PBOC_CREDIT_VALUE = "PBOC CREDIT";

    String PBOC_QUASICREDIT_VALUE = "PBOC QUASICREDIT";
}
