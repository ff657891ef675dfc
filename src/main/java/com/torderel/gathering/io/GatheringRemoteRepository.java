/*
 * Declares the network calls behind the gathering screens as RxJava Observables: customer info,
 * the privilege calculation and a paged store list.
 */
package com.torderel.gathering.io;

import com.torderel.gathering.io.model.CalcPrivilegeDetailResponse;
import com.torderel.gathering.io.model.CustomerInfoResponse;
import com.torderel.gathering.io.model.StoreResponse;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Remote source of the gathering screens; each call answers the payload of its response.
 */
public interface GatheringRemoteRepository {

    /**
     * Takes a raw Map of request parameters built by the caller.
     */
    Observable<CustomerInfoResponse> getCustomerInfo(Map map);

    Observable<CalcPrivilegeDetailResponse> calcPrivilegeDetail(Map map);

    /**
     * The same calculation as the Map form, but with every request field passed by position; the
     * boxed Integers allow null.
     */
    Observable<CalcPrivilegeDetailResponse> calcPrivilegeDetail(String platform, String openid, String mobile
            , String qrCodeData, String mchtNo, String mchtName, String brandMchtNo, String storeNo, String storeName
            , String useBonus, String totalAmount, String noParticiAmount, Integer startPay, Integer maxListCnt
            , String respType);

    /**
     * Unlike the other calls, this one emits StoreResponse's inner Result, for the given page and
     * number of rows.
     */
    Observable<StoreResponse.Result> getStores(int page, int rows);
}
