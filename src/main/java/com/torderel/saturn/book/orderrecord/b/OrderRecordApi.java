package com.torderel.saturn.book.orderrecord.b;

import com.torderel.saturn.book.callback.ProgressToastView;

/**
 * Adds no members of its own; implementers supply only what ProgressToastView declares.
 */
public interface OrderRecordApi extends ProgressToastView {
}
