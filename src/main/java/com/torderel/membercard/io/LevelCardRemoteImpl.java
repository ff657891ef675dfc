/*
 * Builds request bodies for level card operations and sends each one through a MemberCardApiStore
 * proxy that TordeRelRequest creates per call. Calls that return data pass the wrapped reply
 * through DataFormatConverterUtil.map, so callers receive the payload type. Status-only calls
 * return the raw ResponseModel, and the subscriber reads resultCode itself, as
 * DeleteLevelCardSuccessConsumer does. An id of -1 means a card that does not exist yet:
 * initLevelCard and checkLevelCardName then leave levelCardId out of the body.
 */
package com.torderel.membercard.io;

import io.reactivex.Observable;

import com.torderel.core.io.DataFormatConverterUtil;
import com.torderel.core.io.TordeRelRequest;
import com.torderel.core.io.ResponseModel;
import com.torderel.membercard.io.model.FetchLevelCardsResponse;
import com.torderel.membercard.io.model.LevelCardCreateOrEditPreResponse;
import com.torderel.membercard.io.model.LevelCardDeletePreResponse;
import com.torderel.membercard.io.model.LevelCardDetailResponse;
import com.torderel.membercard.io.model.LevelCardFetchColorResponse;
import com.torderel.membercard.io.model.LevelCardGrantResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LevelCardRemoteImpl implements LevelCardRemoteRepository {
    @Override
    public Observable<List<FetchLevelCardsResponse>> fetchMemberCards() {
        // The list endpoint takes no body, so nothing is built before the call.
        return DataFormatConverterUtil.map(TordeRelRequest
                .create(MemberCardApiStore.class)
                .fetchMemberCards());
    }

    @Override
    public Observable<LevelCardGrantResponse> grantLevelCard(long levelCardId) {
        // The body is a one-key map: for example, id 42 sends {levelCardId: 42}. The detail,
        // grounding, sold-out, pre-delete and delete calls build the same map.
        Map<String, Long> params = new HashMap<>();
        params.put("levelCardId", levelCardId);

        return DataFormatConverterUtil.map(TordeRelRequest
                .create(MemberCardApiStore.class)
                .grantLevelCard(params));
    }

    @Override
    public Observable<LevelCardDetailResponse> fetchLevelCardDetail(long levelCardId) {
        Map<String, Long> params = new HashMap<>();
        params.put("levelCardId", levelCardId);

        return DataFormatConverterUtil.map(TordeRelRequest
                .create(MemberCardApiStore.class)
                .fetchLevelCardDetail(params));
    }

    @Override
    public Observable<ResponseModel> groundingLevelCard(long levelCardId) {
        Map<String, Long> params = new HashMap<>();
        params.put("levelCardId", levelCardId);

        // Not passed through DataFormatConverterUtil.map, so the subscriber gets the ResponseModel
        // itself and must check resultCode.
        return TordeRelRequest
                .create(MemberCardApiStore.class)
                .groundingLevelCard(params);
    }

    @Override
    public Observable<ResponseModel> soldOutLevelCard(long levelCardId) {
        Map<String, Long> params = new HashMap<>();
        params.put("levelCardId", levelCardId);

        return TordeRelRequest
                .create(MemberCardApiStore.class)
                .soldOutLevelCard(params);
    }

    @Override
    public Observable<LevelCardDeletePreResponse> levelCardDeletePre(long levelCardId) {
        Map<String, Long> params = new HashMap<>();
        params.put("levelCardId", levelCardId);

        return DataFormatConverterUtil.map(TordeRelRequest
                .create(MemberCardApiStore.class)
                .levelCardDeletePre(params));
    }

    @Override
    public Observable<ResponseModel> deleteLevelCard(long levelCardId) {
        Map<String, Long> params = new HashMap<>();
        params.put("levelCardId", levelCardId);

        return TordeRelRequest
                .create(MemberCardApiStore.class)
                .deleteLevelCard(params);
    }

    @Override
    public Observable<LevelCardCreateOrEditPreResponse> initLevelCard(long levelCardId) {
        Map<String, Long> params = new HashMap<>();
        // -1 marks create mode, and the body stays an empty map. Any other id, for example 7,
        // sends {levelCardId: 7} so an existing card is loaded.
        if (levelCardId != -1) {
            params.put("levelCardId", levelCardId);
        }

        return DataFormatConverterUtil.map(TordeRelRequest
                .create(MemberCardApiStore.class)
                .initLevelCard(params));
    }

    @Override
    public Observable<ResponseModel> createLevelCardUseNotice(String description) {
        Map<String, String> params = new HashMap<>();
        params.put("description", description);

        return TordeRelRequest.
                create(MemberCardApiStore.class)
                .createLevelCardUseNotice(params);
    }

    @Override
    public Observable<ResponseModel> createLevelCard(String color, String levelName, double discount, Long ruleTotalBonus, Long ruleTotalCost) {
        // The map is typed Object because the values mix String, double and Long; the boxed Long
        // rules may be null, and HashMap stores null values.
        Map<String, Object> params = new HashMap<>();
        params.put("color", color);
        params.put("levelName", levelName);
        // The discount goes out under the key "discont". editLevelCard uses the same key, so the
        // two requests must change together.
        params.put("discont", discount);
        params.put("ruleTotalBonus", ruleTotalBonus);
        params.put("ruleTotalCost", ruleTotalCost);

        return TordeRelRequest
                .create(MemberCardApiStore.class)
                .createLevelCard(params);

    }

    @Override
    public Observable<ResponseModel> editLevelCard(String levelCardId, String color, String levelName, double discount, Long ruleTotalBonus, Long ruleTotalCost) {
        Map<String, Object> params = new HashMap<>();
        // Unlike the other methods, the id arrives as a String and is sent as a String.
        params.put("levelCardId", levelCardId);
        params.put("color", color);
        params.put("levelName", levelName);
        params.put("discont", discount);
        params.put("ruleTotalBonus", ruleTotalBonus);
        params.put("ruleTotalCost", ruleTotalCost);

        return TordeRelRequest
                .create(MemberCardApiStore.class)
                .editLevelCard(params);
    }

    @Override
    public Observable<ResponseModel> checkLevelCardName(String levelName, long levelCardId) {
        Map<String, Object> params = new HashMap<>();
        params.put("levelName", levelName);

        // With a real id, the name and the id are sent together, for example {levelName: "Gold",
        // levelCardId: 7}. With -1, only the name is sent.
        if (levelCardId != -1) {
            params.put("levelCardId", levelCardId);
        }

        return TordeRelRequest
                .create(MemberCardApiStore.class)
                .checkLevelCardName(params);
    }

    @Override
    public Observable<List<LevelCardFetchColorResponse>> fetchCardColor() {
        // An empty map is still passed because the API method declares an @Body parameter, and
        // Retrofit rejects a null body.
        HashMap<String, Object> paras = new HashMap<>();
        return DataFormatConverterUtil.map(
                TordeRelRequest
                        .create(MemberCardApiStore.class)
                        .fetchCardColor(paras));
    }

}
