/*
 * Implements the repository over BonusApiStore by building each request body as a map. The list
 * call passes the raw response through DataFormatConverterUtil.map to get an Observable of the
 * result list. The two update calls return the API's ResponseModel Observable unchanged.
 */
package com.torderel.bonus.io;

import io.reactivex.Observable;

import com.torderel.bonus.model.BonusRuleListResponse;
import com.torderel.core.io.DataFormatConverterUtil;
import com.torderel.core.io.TordeRelRequest;
import com.torderel.core.io.ResponseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BonusRemoteRepositoryImpl implements BonusRemoteRepository {


    @Override
    public Observable<List<BonusRuleListResponse.Result>> getBonusRuleList() {
        return DataFormatConverterUtil.map(TordeRelRequest.create(BonusApiStore.class).getBonusRuleList());
    }

    @Override
    public Observable<ResponseModel> updateBonusStatus(String id, String businessType, String status) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("businessType", businessType);
        params.put("status", status);
        return TordeRelRequest.create(BonusApiStore.class).updateBonusStatus(params);
    }

    @Override
    public Observable<ResponseModel> updateBonus(String id, String businessType, int bonusMoney, int bonusThreshold, int perDayAmountThreshold, int bonusFactor) {
        Map<String, Object> rule = new HashMap<>();
        // -999 表示不设置该项
        switch (businessType) {
            case "1":
                rule.put("bonus", bonusMoney);
                break;
            case "2":
                rule.put("bonus", bonusMoney);
                rule.put("amount", bonusThreshold);
                if (perDayAmountThreshold != -999) {
                    rule.put("maxBonus", perDayAmountThreshold);
                }
                break;
            case "3":
                rule.put("bonus", bonusMoney);
                rule.put("amount", bonusThreshold);
                if (perDayAmountThreshold != -999) {
                    rule.put("maxBonus", perDayAmountThreshold);
                }
                if (bonusFactor != -999) {
                    rule.put("minAmount", bonusFactor);
                }
                break;
        }

        // The rule map is nested under bonusRule, beside the id and the type.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("businessType", businessType);
        params.put("bonusRule", rule);
        return TordeRelRequest.create(BonusApiStore.class).updateBonus(params);
    }

}
