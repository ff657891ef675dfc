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

/**
 * All rule amounts are in cents. Callers convert from display text before calling.
 */
public interface StoreValueRemoteRepository {

    n<ResponseModel> open();

    n<List<Rule>> getRulesList();

    n<Integer> isValid();

    n<Member> getMember(String mobile, String appCode);

    n<ResponseModel> delete(long id);

    n<ResponseModel> update(long id, long rechargeAmountInCents, long presenterAmountInCents);

    n<ResponseModel> create(long rechargeAmountInCents, long presenterAmountInCents);

    /**
     * outerMid is sent to the server as "mobile".
     */
    n<RecordResponse.Result> getRechargeList(String outerMid, String startTime, String endTime, int page, int size);

    n<RecordResponse.Result> getConsumeList(String outerMid, String startTime, String endTime, int page, int size);

    n<RechargeDetail> getRechargeDetail(long id);

    n<ConsumeDetail> getConsumeDetail(long id);

    /**
     * onCode is sent under "appcode", and shopId under "id".
     */
    n<PrepaidCharge> prepaidCharge(long shopId, long amount, String onCode);
}
