/*
 * Retrofit declaration of the level card endpoints, which TordeRelRequest.create turns into a
 * callable proxy. Every method is a POST to a path under bconsumer/v1. All but the list call take
 * their parameters as a Map body that LevelCardRemoteImpl fills. Replies come wrapped in
 * ResponseModel: where a payload is expected, its type is the generic argument, while a bare
 * ResponseModel marks a call whose outcome is read only from the result fields.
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
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MemberCardApiStore {

    @POST("bconsumer/v1/member.levelcard.list.json")
    Observable<ResponseModel<List<FetchLevelCardsResponse>>> fetchMemberCards();

    @POST("bconsumer/v1/member.levelcard.qrcode.json")
    Observable<ResponseModel<LevelCardGrantResponse>> grantLevelCard(@Body Map params);

    @POST("bconsumer/v1/member.levelcard.view.json")
    Observable<ResponseModel<LevelCardDetailResponse>> fetchLevelCardDetail(@Body Map params);

    @POST("bconsumer/v1/member.levelcard.grounding.json")
    Observable<ResponseModel> groundingLevelCard(@Body Map params);

    @POST("bconsumer/v1/member.levelcard.soldout.json")
    Observable<ResponseModel> soldOutLevelCard(@Body Map params);

    @POST("bconsumer/v1/member.levelcard.predelete.json")
    Observable<ResponseModel<LevelCardDeletePreResponse>> levelCardDeletePre(@Body Map params);

    @POST("bconsumer/v1/member.levelcard.delete.json")
    Observable<ResponseModel> deleteLevelCard(@Body Map params);

    /**
     * The body is either empty, for a new card, or holds levelCardId, for an existing one.
     */
    @POST("bconsumer/v1/member.levelcard.preupdate.json")
    Observable<ResponseModel<LevelCardCreateOrEditPreResponse>> initLevelCard(@Body Map params);

    /**
     * The body holds one key, description, with the use-notice text.
     */
    @POST("bconsumer/v1/member.levelcard.tplupdate.json")
    Observable<ResponseModel> createLevelCardUseNotice(@Body Map params);

    @POST("bconsumer/v1/member.levelcard.create.json")
    Observable<ResponseModel> createLevelCard(@Body Map parmas);

    @POST("bconsumer/v1/member.levelcard.update.json")
    Observable<ResponseModel> editLevelCard(@Body Map params);

    /**
     * The body holds levelName, plus levelCardId when an existing card is being renamed.
     */
    @POST("bconsumer/v1/member.levelcard.checkname.json")
    Observable<ResponseModel> checkLevelCardName(@Body Map params);

    @POST("bconsumer/v1/member.levelcard.color.json")
    Observable<ResponseModel<List<LevelCardFetchColorResponse>>> fetchCardColor(@Body Map paras);
}
