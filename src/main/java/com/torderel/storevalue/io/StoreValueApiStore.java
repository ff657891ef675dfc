/*
 * Declares the Retrofit endpoints of the stored-value service: every method is a POST to a path
 * relative to the base URL of the Retrofit instance that builds it, and each returns an RxJava
 * Observable of the server's ResponseModel envelope. Methods that take a Map send it as the
 * request body, so its keys become the field names the server sees. Methods without parameters
 * send no body.
 */
package com.torderel.storevalue.io;

import io.reactivex.Observable;

import com.torderel.core.io.ResponseModel;
import com.torderel.storevalue.io.model.ConsumeDetail;
import com.torderel.storevalue.io.model.Member;
import com.torderel.storevalue.io.model.PrepaidCharge;
import com.torderel.storevalue.io.model.RechargeDetail;
import com.torderel.storevalue.io.model.RecordResponse;
import com.torderel.storevalue.io.model.Rule;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StoreValueApiStore {

    /**
     * Returns the bare envelope with no payload type, as delete, update and create do, so callers
     * can only read its status fields.
     */
    @POST("bconsumer/v1/prepaid.rule.open.json")
    Observable<ResponseModel> open();

    @POST("bconsumer/v1/prepaid.rule.list.json")
    Observable<ResponseModel<List<Rule>>> getRulesList();

    /**
     * The Integer payload is read by StoreValuePresenter, which treats 0 as an invalid rule set.
     */
    @POST("bconsumer/v1/prepaid.rule.isValid.json")
    Observable<ResponseModel<Integer>> isValid();

    @POST("bconsumer/v1/prepaid.account.memberSearch.json")
    Observable<ResponseModel<Member>> getMember(@Body Map<String, Object> map);

    @POST("bconsumer/v1/prepaid.rule.delete.json")
    Observable<ResponseModel> delete(@Body Map<String, Object> map);

    @POST("bconsumer/v1/prepaid.rule.update.json")
    Observable<ResponseModel> update(@Body Map<String, Object> map);

    @POST("bconsumer/v1/prepaid.rule.create.json")
    Observable<ResponseModel> create(@Body Map<String, Object> map);

    /**
     * The recharge and consume lists share the RecordResponse.Result payload type.
     */
    @POST("bconsumer/v1/prepaid.recharge.list.json")
    Observable<ResponseModel<RecordResponse.Result>> getRechargeList(@Body Map<String, Object> map);

    @POST("bconsumer/v1/prepaid.consume.list.json")
    Observable<ResponseModel<RecordResponse.Result>> getConsumeList(@Body Map<String, Object> map);

    @POST("bconsumer/v1/prepaid.recharge.detail.json")
    Observable<ResponseModel<RechargeDetail>> getRechargeDetail(@Body Map<String, Object> map);

    @POST("bconsumer/v1/prepaid.consume.detail.json")
    Observable<ResponseModel<ConsumeDetail>> getConsumeDetail(@Body Map<String, Object> map);

    @POST("bconsumer/v1/prepaid.account.prepaidCharge.json")
    Observable<ResponseModel<PrepaidCharge>> prepaidCharge(@Body Map<String, Object> map);
}
