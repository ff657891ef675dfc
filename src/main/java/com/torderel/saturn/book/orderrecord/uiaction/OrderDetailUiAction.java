/*
 * Callbacks by which order-detail results reach the UI; each of the four methods receives an
 * OrderDetailResponse.
 */
package com.torderel.saturn.book.orderrecord.uiaction;

import com.torderel.saturn.book.io.model.OrderDetailResponse;
import com.torderel.saturn.book.uiaction.UiAction;

public interface OrderDetailUiAction extends UiAction {
    void getOrderDetailSuccess(OrderDetailResponse orderDetailResponse);
    void revokeSuccess(OrderDetailResponse orderDetailResponse);
    void getSalesSlipsSuccess(OrderDetailResponse orderDetailResponse);
    void sendQuestionSuccess(OrderDetailResponse orderDetailResponse);
}
