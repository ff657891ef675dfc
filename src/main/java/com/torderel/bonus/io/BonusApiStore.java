/*
 * Retrofit interface for the bonus rule endpoints, all POST: the list call returns the rules
 * wrapped in ResponseModel, and the two update calls send a Map as the request body and return a
 * bare ResponseModel.
 */
package com.torderel.bonus.io;

import io.reactivex.Observable;

import com.torderel.bonus.model.BonusRuleListResponse;
import com.torderel.core.io.ResponseModel;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BonusApiStore {
    /**
     * 查询奖励规则列表
     */
    @POST("bconsumer/v1/bonus.rule.list.json")
    Observable<ResponseModel<List<BonusRuleListResponse.Result>>> getBonusRuleList(
    );
    /**
     * 更新奖励规则状态
     */
    @POST("bconsumer/v1/bonus.rule.status.update.json")
    Observable<ResponseModel> updateBonusStatus(@Body Map params);

    /**
     * 更新奖励规则
     */
    @POST("bconsumer/v1/bonus.rule.update.json")
    Observable<ResponseModel> updateBonus(@Body Map params);
}
