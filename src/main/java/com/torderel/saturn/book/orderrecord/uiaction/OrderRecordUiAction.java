/*
 * Callbacks for the order record list; the list load and the order-number query both deliver a
 * TransactionRecord.
 */
package com.torderel.saturn.book.orderrecord.uiaction;

import com.torderel.saturn.book.io.model.TransactionRecord;
import com.torderel.saturn.book.uiaction.UiAction;

/**
 * 流水列表相关uiaction
 */

public interface OrderRecordUiAction extends UiAction {
    void getOrderRecordSuccess(TransactionRecord record);
    void queryOrderNoSuccess(TransactionRecord record);
}
