/*
 * Declares the remote operations of the stored-value feature with typed arguments instead of
 * request maps. StoreValueRepositoryImpl builds the maps and, for calls that carry data, unwraps
 * the ResponseModel so callers get the payload directly.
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

public interface StoreValueRemoteRepository {

    Observable<ResponseModel> open();

    Observable<List<Rule>> getRulesList();

    Observable<Integer> isValid();

    Observable<Member> getMember(String mobile, String appCode);

    Observable<ResponseModel> delete(long id);

    /**
     * Both amounts are whole cents passed as long, not decimal strings.
     */
    Observable<ResponseModel> update(long id, long rechargeAmountInCents, long presenterAmountInCents);

    Observable<ResponseModel> create(long rechargeAmountInCents, long presenterAmountInCents);

    /**
     * page and size select one page of the records between startTime and endTime; the time strings
     * are passed on unchanged.
     */
    Observable<RecordResponse.Result> getRechargeList(String outerMid, String startTime, String endTime, int page, int size);

    Observable<RecordResponse.Result> getConsumeList(String outerMid, String startTime, String endTime, int page, int size);

    Observable<RechargeDetail> getRechargeDetail(long id);

    Observable<ConsumeDetail> getConsumeDetail(long id);

    Observable<PrepaidCharge> prepaidCharge(long shopId, long amount, String onCode);
}
