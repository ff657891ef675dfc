/*
 * Declares the remote level card operations that LevelCardRemoteImpl implements. Each result is an
 * RxJava Observable. Methods typed ResponseModel report only the outcome, which the subscriber
 * reads from resultCode; the others deliver the unwrapped payload. In initLevelCard and
 * checkLevelCardName, an id of -1 stands for a card not yet created.
 */
package com.torderel.membercard.io;

import io.reactivex.Observable;

import com.torderel.core.io.ResponseModel;
import com.torderel.membercard.io.model.FetchLevelCardsResponse;
import com.torderel.membercard.io.model.LevelCardCreateOrEditPreResponse;
import com.torderel.membercard.io.model.LevelCardDeletePreResponse;
import com.torderel.membercard.io.model.LevelCardDetailResponse;
import com.torderel.membercard.io.model.LevelCardFetchColorResponse;
import com.torderel.membercard.io.model.LevelCardGrantResponse;

import java.util.List;

public interface LevelCardRemoteRepository {

    Observable<List<FetchLevelCardsResponse>> fetchMemberCards();

    Observable<LevelCardGrantResponse> grantLevelCard(long levelCardId);

    Observable<LevelCardDetailResponse> fetchLevelCardDetail(long levelCardId);

    /**
     * 上架
     */
    Observable<ResponseModel> groundingLevelCard(long levelCardId);

    /**
     * 下架
     */
    Observable<ResponseModel> soldOutLevelCard(long levelCardId);

    /**
     * 删除预检查
     */
    Observable<LevelCardDeletePreResponse> levelCardDeletePre(long levelCardId);

    /**
     * 删除
     */
    Observable<ResponseModel> deleteLevelCard(long levelCardId);

    /**
     * Pass -1 when creating a card: the implementation then sends no id. Pass a real id to load
     * that card's data for editing.
     */
    Observable<LevelCardCreateOrEditPreResponse> initLevelCard(long levelCardId);

    Observable<ResponseModel> createLevelCardUseNotice(String description);

    /**
     * ruleTotalBonus and ruleTotalCost are boxed, so either one may be null.
     */
    Observable<ResponseModel> createLevelCard(String color, String levelName, double discount, Long ruleTotalBonus, Long ruleTotalCost);

    /**
     * The card id is a String here, unlike the long ids in the other methods.
     */
    Observable<ResponseModel> editLevelCard(String levelCardId, String color, String levelName, double discount, Long ruleTotalBonus, Long ruleTotalCost);

    /**
     * Pass -1 to check a name for a new card, which sends the name alone.
     */
    Observable<ResponseModel> checkLevelCardName(String levelName, long levelCardId);

    /*获取卡片色值*/
    Observable<List<LevelCardFetchColorResponse>> fetchCardColor();
}
