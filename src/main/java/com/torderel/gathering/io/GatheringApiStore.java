/*
 * Declares the Retrofit endpoints for the gathering screens: each method POSTs a caller-built Map
 * as the request body and emits the server's ResponseModel envelope around a typed payload.
 */
package com.torderel.gathering.io;

import io.reactivex.Observable;

import com.torderel.core.io.ResponseModel;
import com.torderel.gathering.io.model.CalcPrivilegeDetailResponse;
import com.torderel.gathering.io.model.CustomerInfoResponse;
import com.torderel.gathering.io.model.StoreResponse;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GatheringApiStore {

    /**
     * 获取信息
     */
    @POST("bconsumer/v1/ck.custTradeSum.json")
    Observable<ResponseModel<CustomerInfoResponse>> getCustomerInfo(@Body Map map);

    /**
     * 计算用户优惠明细
     */
    @POST("preference-service/v1/ck.calcPrivilegeDetail.json")
    Observable<ResponseModel<CalcPrivilegeDetailResponse>> calcPrivilegeDetail(@Body Map map);

    /**
     * Paged store query; unlike the other two endpoints it yields StoreResponse.Result, the nested
     * type, rather than the whole response class.
     */
    @POST("gooda/v1/store.pageQuery.json")
    Observable<ResponseModel<StoreResponse.Result>> getStores(@Body Map map);
}
