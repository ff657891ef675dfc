package com.torderel.coupons.io;

import io.reactivex.Observable;

import com.torderel.core.io.ResponseModel;
import com.torderel.coupons.model.CouponsCheckResponse;
import com.torderel.coupons.model.CouponsIssueResponse;
import com.torderel.coupons.model.CouponsListResponse;
import com.torderel.coupons.model.RecordResponse;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 定义API接口
 */

public interface CouponsApiStore {
    //获取卡券列表
    @POST("bconsumer/v1/coupons.list.json")
    Observable<ResponseModel<CouponsListResponse.Result>> getCouponsList(@Body Map requestBody);

    //获取发放卡券码
    @POST("bconsumer/v1/coupons.distribute.json")
    Observable<ResponseModel<CouponsIssueResponse.Result>> getIssueCoupon(@Body Map requestBody);

    //核券
    @POST("bconsumer/v1/coupons.view.json")
    Observable<ResponseModel<CouponsCheckResponse.Result>> getCheckCoupon(@Body Map requestBody);

    //获取发出记录
    @POST("bconsumer/v1/coupons.grantList.json")
    Observable<ResponseModel<RecordResponse.Result>> getIssueList(@Body Map requestBody);

    //获取使用记录
    @POST("bconsumer/v1/coupons.usedlist.json")
    Observable<ResponseModel<RecordResponse.Result>> getUsedList(@Body Map requestBody);

    //修改卡券
    @POST("bconsumer/v1/coupons.modify.json")
    Observable<ResponseModel> modifyCoupon(@Body Map requestBody);

    //删除卡券
    @POST("bconsumer/v1/coupons.del.json")
    Observable<ResponseModel> deleteCoupon(@Body Map requestBody);

    // 创建卡券
    @POST("bconsumer/v1/coupons.create.json")
    Observable<ResponseModel> createCoupon(@Body Map requestBody);

    //卡券颜色
    @POST("bconsumer/v1/coupons.colorList.json")
    Observable<ResponseModel<Map<String, String>>> colorList();

}
