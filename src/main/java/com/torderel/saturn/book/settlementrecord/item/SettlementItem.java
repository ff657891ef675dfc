package com.torderel.saturn.book.settlementrecord.item;

import com.torderel.saturn.book.adapter.ViewTypeItem;

/**
 * Declares no members of its own; everything it has comes from ViewTypeItem.
 */
public class SettlementItem extends ViewTypeItem {
}
