/*
 * Contract for the bonus rule calls: fetch the rule list, change a rule's status, and update a
 * rule's values by business type, each returned as an RxJava Observable.
 */
package com.torderel.bonus.io;

import io.reactivex.Observable;

import com.torderel.bonus.model.BonusRuleListResponse;
import com.torderel.core.io.ResponseModel;

import java.util.List;

public interface BonusRemoteRepository {


    Observable<List<BonusRuleListResponse.Result>> getBonusRuleList();

    Observable<ResponseModel> updateBonusStatus(String id, String businessType, String status);

    Observable<ResponseModel> updateBonus(String id, String businessType, int bonusMoney, int bonusThreshold, int perDayAmountThreshold, int bonusFactor);
}
