/*
 * Declares the coupon server calls as Observables. Lookups and lists emit an already unwrapped
 * Result, while delete, create and modify emit the whole ResponseModel, so the caller can inspect
 * its success flag and error fields.
 */
package com.torderel.coupons.io;

import io.reactivex.Observable;

import com.torderel.core.io.ResponseModel;
import com.torderel.coupons.io.param.CouponCreateParam;
import com.torderel.coupons.model.CouponsCheckResponse;
import com.torderel.coupons.model.CouponsIssueResponse;
import com.torderel.coupons.model.CouponsListResponse;
import com.torderel.coupons.model.RecordResponse;

import java.util.Map;

public interface CouponsRemoteRepository {

    Observable<CouponsListResponse.Result> getCouponsList(int page, int rows);


    Observable<CouponsIssueResponse.Result> getIssueCoupon(String cardId);

    Observable<CouponsCheckResponse.Result> getCheckCoupon(String cardId);

    /**
     * The third argument is the search keyword; the implementation sends it under the key mobile.
     */
    Observable<RecordResponse.Result> getUsedList(String startDate, String endDate, String keyword, int page, int rows);

    Observable<RecordResponse.Result> getIssueList(String startDate, String endDate, String keyword, int page, int rows);

    Observable<ResponseModel> deleteCoupon(String couponId);


    Observable<ResponseModel> createCoupon(CouponCreateParam createParam);

    Observable<ResponseModel> modifyCoupon(CouponCreateParam createParam);

    Observable<Map<String, String>> colorList();
}
