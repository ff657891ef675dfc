/*
 * Adapts GatheringApiStore into GatheringRemoteRepository: each method obtains a Retrofit proxy
 * through TordeRelRequest.create, invokes the matching endpoint and passes the result through
 * DataFormatConverterUtil.map, which turns Observable<ResponseModel<T>> into Observable<T>. The
 * Map overloads forward the caller's body unchanged, while the typed overloads build the body
 * themselves from their arguments.
 */
package com.torderel.gathering.io;

import io.reactivex.Observable;

import com.torderel.core.io.DataFormatConverterUtil;
import com.torderel.core.io.TordeRelRequest;
import com.torderel.gathering.io.model.CalcPrivilegeDetailResponse;
import com.torderel.gathering.io.model.CustomerInfoResponse;
import com.torderel.gathering.io.model.StoreResponse;

import java.util.HashMap;
import java.util.Map;

public class GatheringRemoteImpl implements GatheringRemoteRepository{

    @Override
    public Observable<CustomerInfoResponse> getCustomerInfo(Map map) {
        // A fresh proxy is requested on every call; this class keeps no state between calls.
        return DataFormatConverterUtil.map(TordeRelRequest.create(GatheringApiStore.class, 2).getCustomerInfo(map));
    }

    @Override
    public Observable<CalcPrivilegeDetailResponse> calcPrivilegeDetail(Map map) {
        return DataFormatConverterUtil.map(TordeRelRequest.create(GatheringApiStore.class, 2).calcPrivilegeDetail(map));
    }

    @Override
    public Observable<CalcPrivilegeDetailResponse> calcPrivilegeDetail(String platform, String openid, String mobile
            , String qrCodeData, String mchtNo, String mchtName, String brandMchtNo, String storeNo, String storeName
            , String useBonus, String totalAmount, String noParticiAmount, Integer startPay, Integer maxListCnt
            , String respType) {
        // Each argument is stored under its own key with no checks, so a null argument goes into
        // the map as a null value rather than being left out.
        Map map = new HashMap();
        map.put("platform", platform);
        map.put("openid", openid);
        map.put("mobile", mobile);
        map.put("qrCodeData", qrCodeData);
        map.put("mchtNo", mchtNo);
        map.put("mchtName", mchtName);
        map.put("brandMchtNo", brandMchtNo);
        map.put("storeNo", storeNo);
        map.put("storeName", storeName);
        map.put("useBonus", useBonus);
        map.put("totalAmount", totalAmount);
        map.put("noParticiAmount", noParticiAmount);
        map.put("startPay", startPay);
        map.put("maxListCnt", maxListCnt);
        map.put("respType", respType);
        // tradeType is fixed here and cannot be set by the caller of this overload.
        map.put("tradeType","3");
        // This overload goes through create without a timeout, while the map overloads pass 2.
        return DataFormatConverterUtil.map(TordeRelRequest.create(GatheringApiStore.class).calcPrivilegeDetail
                (map));
    }

    @Override
    public Observable<StoreResponse.Result> getStores(int page,int rows) {
        Map map = new HashMap();
        // containsCurrentStore is always sent as "1"; page and rows go through as given, with no
        // range check.
        map.put("containsCurrentStore", "1");
        map.put("page", page);
        map.put("rows", rows);
        return DataFormatConverterUtil.map(TordeRelRequest.create(GatheringApiStore.class).
                getStores(map));
    }

}
