package com.torderel.saturn.book.settlementrecord.item;

import com.torderel.saturn.book.callback2.Counter;

/**
 * Declares no members of its own; everything it has comes from Counter.
 */
public class SettlementItem extends Counter {
}
