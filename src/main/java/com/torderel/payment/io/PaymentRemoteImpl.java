/*
 * Implements the repository by passing each call to a service built from PaymentApiStore through
 * PaymentHttpRequest.create, which is called again on every request. The map goes through
 * unchanged, and the Observable is returned without being subscribed, so the caller decides when
 * the request runs.
 */
package com.torderel.payment.io;

import io.reactivex.Observable;

import com.torderel.payment.http.PaymentHttpRequest;
import com.torderel.payment.io.model.PaymentTypeResponse;
import com.torderel.payment.io.model.ScanCodePayResponse;

import java.util.Map;

public class PaymentRemoteImpl implements PaymentRemoteRepository {

    @Override
    public Observable<PaymentTypeResponse> getPaymentMethod(Map map) {
        return PaymentHttpRequest.create(PaymentApiStore.class).getPaymentMethod(map);
    }

    @Override
    public Observable<ScanCodePayResponse> scanTrade(Map map) {
        return PaymentHttpRequest.create(PaymentApiStore.class).scanTrade(map);
    }

    @Override
    public Observable<ScanCodePayResponse> queryTradeStatus(Map map) {
        return PaymentHttpRequest.create(PaymentApiStore.class).queryTradeStatus(map);
    }


}
