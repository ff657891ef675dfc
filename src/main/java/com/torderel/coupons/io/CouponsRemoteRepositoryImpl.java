/*
 * Implements the coupon repository by putting each call's arguments into a fresh HashMap and
 * invoking the matching CouponsApiStore method obtained from TordeRelRequest.create. Lookup, list
 * and color calls pass the store's Observable through DataFormatConverterUtil.map to emit the
 * Result type. Delete, create and modify return the store's ResponseModel Observable as it is.
 */
package com.torderel.coupons.io;

import io.reactivex.Observable;

import com.torderel.core.io.DataFormatConverterUtil;
import com.torderel.core.io.TordeRelRequest;
import com.torderel.core.io.ResponseModel;
import com.torderel.coupons.io.param.CouponCreateParam;
import com.torderel.coupons.model.CouponsCheckResponse;
import com.torderel.coupons.model.CouponsIssueResponse;
import com.torderel.coupons.model.CouponsListResponse;
import com.torderel.coupons.model.RecordResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds each request as a key/value map and sends it through a CouponsApiStore created by
 * TordeRelRequest. The server reads the map keys, and those do not always match the Java parameter
 * names.
 */
public class CouponsRemoteRepositoryImpl implements CouponsRemoteRepository {


    /**
     * 优惠卡券-优惠券列表
     *
     * @param page 当前页
     * @param rows 每页记录数
     */
    @Override
    public Observable<CouponsListResponse.Result> getCouponsList(int page, int rows) {
        // page and rows go under the same key names. No bounds are checked here, so any values the
        // caller passes reach the server.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("rows", rows);
        // The store is requested from TordeRelRequest on every call, and
        // DataFormatConverterUtil.map turns its Observable into one of CouponsListResponse.Result.
        return DataFormatConverterUtil.map(TordeRelRequest.create(CouponsApiStore.class).getCouponsList(map));
    }

    /**
     * 优惠券领取页面-优惠券领取信息
     *
     * @param cardId 优惠券ID
     */
    @Override
    public Observable<CouponsIssueResponse.Result> getIssueCoupon(String cardId) {
        Map<String, Object> map = new HashMap<>();
        // cardId is the only key for both the issue and check lookups; they differ only in which
        // store method is called.
        map.put("cardId", cardId);
        return DataFormatConverterUtil.map(TordeRelRequest.create(CouponsApiStore.class).getIssueCoupon(map));
    }

    /**
     * 优惠券领取页面-优惠券核销信息
     *
     * @param cardId 优惠券ID
     */
    @Override
    public Observable<CouponsCheckResponse.Result> getCheckCoupon(String cardId) {
        Map<String, Object> map = new HashMap<>();
        map.put("cardId", cardId);
        return DataFormatConverterUtil.map(TordeRelRequest.create(CouponsApiStore.class).getCheckCoupon(map));
    }

    /**
     * 优惠券列表-已使用
     *
     * @param startDate 开始时间
     * @param endDate   结束时间
     * @param mobile    核销人手机号
     * @param page      当前页
     * @param rows      每页记录数
     */
    @Override
    public Observable<RecordResponse.Result> getUsedList(String startDate, String endDate, String mobile, int page, int rows) {
        Map<String, Object> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        // The parameter named mobile receives CouponsDataSource's keyword argument, so whatever
        // the user searched for is sent as the mobile filter.
        map.put("mobile", mobile);
        map.put("page", page);
        map.put("rows", rows);
        return DataFormatConverterUtil.map(TordeRelRequest.create(CouponsApiStore.class).getUsedList(map));
    }

    /**
     * 优惠券列表-已领取
     *
     * @param startDate 开始时间
     * @param endDate   结束时间
     * @param mobile    领取人手机号
     * @param page      当前页
     * @param rows      每页记录数
     */
    @Override
    public Observable<RecordResponse.Result> getIssueList(String startDate, String endDate, String mobile, int page, int rows) {
        Map<String, Object> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        // Same five keys as getUsedList; only the store method differs.
        map.put("mobile", mobile);
        map.put("page", page);
        map.put("rows", rows);
        return DataFormatConverterUtil.map(TordeRelRequest.create(CouponsApiStore.class).getIssueList(map));
    }

    /**
     * 优惠券列表-删除
     *
     * @param cardId 优惠券Id
     */
    @Override
    public Observable<ResponseModel> deleteCoupon(String cardId) {
        Map<String, Object> map = new HashMap<>();
        map.put("cardId", cardId);
        // No DataFormatConverterUtil.map here: the raw ResponseModel goes back so that
        // CouponsDataSource can test isSuccess and raise the server's error.
        return TordeRelRequest.create(CouponsApiStore.class).deleteCoupon(map);
    }

    /**
     * 添加优惠券
     */
    @Override
    public Observable<ResponseModel> createCoupon(CouponCreateParam createParam) {
        Map<String, Object> map = new HashMap<>();
        // Each CouponCreateParam field is copied under a key of the same name. HashMap accepts
        // nulls, so a field left unset still appears as a null value.
        map.put("title", createParam.title);
        map.put("validityType", createParam.validityType);
        map.put("startDate", createParam.startDate);
        map.put("endDate", createParam.endDate);
        map.put("couponsType", createParam.couponsType);
        map.put("value", createParam.value);
        map.put("useCondition", createParam.useCondition);
        map.put("inventory", createParam.inventory);
        map.put("maxGetCnt", createParam.maxGetCnt);
        map.put("instructions", createParam.instructions);
        map.put("color", createParam.color);
        // fixDay and leastCost are sent whatever validityType is; this method does not drop fields
        // that the chosen validity or coupon type leaves unused.
        map.put("fixDay", createParam.fixDay);
        map.put("leastCost", createParam.leastCost);
        return TordeRelRequest.create(CouponsApiStore.class).createCoupon(map);
    }

    /**
     * 修改优惠券
     */
    @Override
    public Observable<ResponseModel> modifyCoupon(CouponCreateParam createParam) {
        Map<String, Object> map = new HashMap<>();
        // cardId is the one key added beyond createCoupon's thirteen; the rest of the map is built
        // the same way.
        map.put("cardId", createParam.cardId);
        map.put("title", createParam.title);
        map.put("validityType", createParam.validityType);
        map.put("startDate", createParam.startDate);
        map.put("endDate", createParam.endDate);
        map.put("couponsType", createParam.couponsType);
        map.put("value", createParam.value);
        map.put("useCondition", createParam.useCondition);
        map.put("inventory", createParam.inventory);
        map.put("maxGetCnt", createParam.maxGetCnt);
        map.put("instructions", createParam.instructions);
        map.put("color", createParam.color);
        map.put("fixDay", createParam.fixDay);
        map.put("leastCost", createParam.leastCost);
        return TordeRelRequest.create(CouponsApiStore.class).modifyCoupon(map);
    }

    /**
     * 颜色列表
     */
    @Override
    public Observable<Map<String, String>> colorList() {
        // Takes no arguments, so no map is built; the store's reply is converted to a
        // String-to-String map.
        return DataFormatConverterUtil.map(TordeRelRequest.create(CouponsApiStore.class).colorList());
    }

}
