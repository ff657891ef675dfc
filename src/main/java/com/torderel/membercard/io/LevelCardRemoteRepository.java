package com.torderel.membercard.io;

import b.a.n;

import com.torderel.core.io.ResponseModel;
import com.torderel.membercard.io.model.FetchLevelCardsResponse;
import com.torderel.membercard.io.model.LevelCardCreateOrEditPreResponse;
import com.torderel.membercard.io.model.LevelCardDeletePreResponse;
import com.torderel.membercard.io.model.LevelCardDetailResponse;
import com.torderel.membercard.io.model.LevelCardFetchColorResponse;
import com.torderel.membercard.io.model.LevelCardGrantResponse;

import java.util.List;

/**
 * Remote calls on level member cards. Card ids are long except in editLevelCard, which takes a
 * String.
 */
public interface LevelCardRemoteRepository {

    n<List<FetchLevelCardsResponse>> fetchMemberCards();

    n<LevelCardGrantResponse> grantLevelCard(long levelCardId);

    n<LevelCardDetailResponse> fetchLevelCardDetail(long levelCardId);

    /**
     * 上架
     */
    n<ResponseModel> groundingLevelCard(long levelCardId);

    /**
     * 下架
     */
    n<ResponseModel> soldOutLevelCard(long levelCardId);

    /**
     * 删除预检查
     */
    n<LevelCardDeletePreResponse> levelCardDeletePre(long levelCardId);

    /**
     * 删除
     */
    n<ResponseModel> deleteLevelCard(long levelCardId);

    /**
     * A levelCardId of -1 sends no id. The same response type feeds both the create and the edit
     * pages.
     */
    n<LevelCardCreateOrEditPreResponse> initLevelCard(long levelCardId);

    n<ResponseModel> createLevelCardUseNotice(String description);

    n<ResponseModel> createLevelCard(String color, String levelName, double discount, Long ruleTotalBonus, Long ruleTotalCost);

    n<ResponseModel> editLevelCard(String levelCardId, String color, String levelName, double discount, Long ruleTotalBonus, Long ruleTotalCost);

    /**
     * With -1 as levelCardId, the name is checked without a card id.
     */
    n<ResponseModel> checkLevelCardName(String levelName, long levelCardId);

    /*获取卡片色值*/
    n<List<LevelCardFetchColorResponse>> fetchCardColor();
}
