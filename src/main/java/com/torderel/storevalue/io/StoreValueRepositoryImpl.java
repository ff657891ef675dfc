/*
 * Implements StoreValueRemoteRepository by turning typed arguments into a request map, calling the
 * matching StoreValueApiStore endpoint and returning its Observable. Nothing is cached between
 * calls. The request is made only when a caller subscribes to the returned Observable. Calls that
 * only report success (open, delete, update, create) hand back the raw ResponseModel, and the rest
 * pass through DataFormatConverterUtil.map.
 */
package com.torderel.storevalue.io;

import io.reactivex.Observable;

import com.torderel.core.io.DataFormatConverterUtil;
import com.torderel.core.io.TordeRelRequest;
import com.torderel.core.io.ResponseModel;
import com.torderel.storevalue.io.model.ConsumeDetail;
import com.torderel.storevalue.io.model.Member;
import com.torderel.storevalue.io.model.PrepaidCharge;
import com.torderel.storevalue.io.model.RechargeDetail;
import com.torderel.storevalue.io.model.RecordResponse;
import com.torderel.storevalue.io.model.Rule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each call builds a fresh service through TordeRelRequest.create. Typed results go through
 * DataFormatConverterUtil.map to reach the payload.
 */
public class StoreValueRepositoryImpl implements StoreValueRemoteRepository {

    /**
     * Returned without DataFormatConverterUtil.map, so the caller receives the whole envelope
     * rather than a payload.
     */
    @Override
    public Observable<ResponseModel> open() {
        return TordeRelRequest.create(StoreValueApiStore.class).open();
    }

    @Override
    public Observable<List<Rule>> getRulesList() {
        return DataFormatConverterUtil.map(TordeRelRequest
                .create(StoreValueApiStore.class)
                .getRulesList());
    }

    @Override
    public Observable<Integer> isValid() {
        return DataFormatConverterUtil.map(TordeRelRequest
                .create(StoreValueApiStore.class)
                .isValid());
    }

    @Override
    public Observable<Member> getMember(String mobile, String appCode) {
        // A fresh HashMap for each call, so parameters never carry over between requests.
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", mobile);
        // The appCode argument travels under the key membershipNumber. Either value may be null,
        // because HashMap accepts null values and the map is handed on as is.
        param.put("membershipNumber", appCode);
        return DataFormatConverterUtil.map(TordeRelRequest
                .create(StoreValueApiStore.class)
                .getMember(param));
    }

    @Override
    public Observable<ResponseModel> delete(long rule_id) {
        Map<String, Object> param = new HashMap<>();
        // The rule id goes under the plain key id, the same key that update uses.
        param.put("id", rule_id);
        return TordeRelRequest.create(StoreValueApiStore.class).delete(param);
    }

    @Override
    public Observable<ResponseModel> update(long rule_id, long rechargeAmountInCents, long presenterAmountInCents) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", rule_id);
        // Amounts are boxed Long values in cents, so a 100.00 threshold is sent as 10000.
        param.put("rechargeAmount", rechargeAmountInCents);
        param.put("presenterAmount", presenterAmountInCents);
        return TordeRelRequest.create(StoreValueApiStore.class).update(param);
    }

    @Override
    public Observable<ResponseModel> create(long rechargeAmountInCents, long presenterAmountInCents) {
        Map<String, Object> param = new HashMap<>();
        param.put("rechargeAmount", rechargeAmountInCents);
        param.put("presenterAmount", presenterAmountInCents);
        return TordeRelRequest.create(StoreValueApiStore.class).create(param);
    }

    @Override
    public Observable<RecordResponse.Result> getRechargeList(String outerMid, String startTime, String endTime, int page, int size) {
        Map<String, Object> param = new HashMap<>();
        // The outerMid argument is sent under the key mobile, and the page size is sent under
        // rows.
        param.put("mobile", outerMid);
        param.put("startTime", startTime);
        param.put("endTime", endTime);
        param.put("page", page);
        param.put("rows", size);

        return DataFormatConverterUtil.map(TordeRelRequest
                .create(StoreValueApiStore.class)
                .getRechargeList(param));
    }

    @Override
    public Observable<RecordResponse.Result> getConsumeList(String outerMid, String startTime, String endTime, int page, int size) {
        Map<String, Object> param = new HashMap<>();
        // Uses the same keys as getRechargeList; only the endpoint differs.
        param.put("mobile", outerMid);
        param.put("startTime", startTime);
        param.put("endTime", endTime);
        param.put("page", page);
        param.put("rows", size);
        return DataFormatConverterUtil.map(TordeRelRequest
                .create(StoreValueApiStore.class)
                .getConsumeList(param));
    }

    @Override
    public Observable<RechargeDetail> getRechargeDetail(long id) {
        Map<String, Object> param = new HashMap<>();
        // The id selects the single recharge record to fetch.
        param.put("id", id);
        return DataFormatConverterUtil.map(TordeRelRequest.create(StoreValueApiStore.class).getRechargeDetail(param));
    }

    @Override
    public Observable<ConsumeDetail> getConsumeDetail(long id) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        return DataFormatConverterUtil.map(TordeRelRequest.create(StoreValueApiStore.class).getConsumeDetail(param));
    }

    @Override
    public Observable<PrepaidCharge> prepaidCharge(long shopId, long amount, String onCode) {
        Map<String, Object> param = new HashMap<>();
        // The shop id is sent under the key id and the onCode argument under the lowercase key
        // appcode, not under the membershipNumber key that getMember uses.
        param.put("id", shopId);
        param.put("amount", amount);
        param.put("appcode", onCode);
        return DataFormatConverterUtil.map(TordeRelRequest.create(StoreValueApiStore.class).prepaidCharge(param));
    }
}
