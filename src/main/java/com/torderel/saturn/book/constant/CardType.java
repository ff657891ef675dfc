/*
 * String codes "1" to "4" for four card kinds; being strings, they match only the exact text, so
 * "01" would not equal DEBIT_CARD.
 */
package com.torderel.saturn.book.constant;

public class CardType {

    /**
     * 借记卡
     */
    public static final String DEBIT_CARD = "1";

    /**
     * 信用卡
     */
    public static final String CREDIT_CARD = "2";

    /**
     * 准贷记卡
     */
    public static final String SEMI_CREDIT_CARD = "3";

    /**
     * 预付卡
     */
    public static final String PREPAID_CARD = "4";
}
