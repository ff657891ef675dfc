package com.torderel.storevalue.io;

import b.a.n;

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

/**
 * Endpoints of the prepaid module. Every call is a POST with a path relative to the Retrofit base
 * URL.
 */
public interface StoreValueApiStore {

    /**
     * open, delete, update and create return a bare ResponseModel with no typed payload.
     */
    @POST("bconsumer/v1/prepaid.rule.open.json")
    n<ResponseModel> open();

    @POST("bconsumer/v1/prepaid.rule.list.json")
    n<ResponseModel<List<Rule>>> getRulesList();

    @POST("bconsumer/v1/prepaid.rule.isValid.json")
    n<ResponseModel<Integer>> isValid();

    /**
     * Body keys for this and the later map-based calls are built in StoreValueRepositoryImpl. They
     * must match the server names exactly.
     */
    @POST("bconsumer/v1/prepaid.account.memberSearch.json")
    n<ResponseModel<Member>> getMember(@Body Map<String, Object> map);

    @POST("bconsumer/v1/prepaid.rule.delete.json")
    n<ResponseModel> delete(@Body Map<String, Object> map);

    @POST("bconsumer/v1/prepaid.rule.update.json")
    n<ResponseModel> update(@Body Map<String, Object> map);

    @POST("bconsumer/v1/prepaid.rule.create.json")
    n<ResponseModel> create(@Body Map<String, Object> map);

    @POST("bconsumer/v1/prepaid.recharge.list.json")
    n<ResponseModel<RecordResponse.Result>> getRechargeList(@Body Map<String, Object> map);

    @POST("bconsumer/v1/prepaid.consume.list.json")
    n<ResponseModel<RecordResponse.Result>> getConsumeList(@Body Map<String, Object> map);

    @POST("bconsumer/v1/prepaid.recharge.detail.json")
    n<ResponseModel<RechargeDetail>> getRechargeDetail(@Body Map<String, Object> map);

    @POST("bconsumer/v1/prepaid.consume.detail.json")
    n<ResponseModel<ConsumeDetail>> getConsumeDetail(@Body Map<String, Object> map);

    @POST("bconsumer/v1/prepaid.account.prepaidCharge.json")
    n<ResponseModel<PrepaidCharge>> prepaidCharge(@Body Map<String, Object> map);
}
