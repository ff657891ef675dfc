package com.torderel.coupons.io;

import b.a.n;

import com.torderel.core.io.ResponseModel;
import com.torderel.coupons.io.param.CouponCreateParam;
import com.torderel.coupons.model.CouponsCheckResponse;
import com.torderel.coupons.model.CouponsIssueResponse;
import com.torderel.coupons.model.CouponsListResponse;
import com.torderel.coupons.model.RecordResponse;

import java.util.Map;

/**
 * Remote coupon operations. Paged calls take a page number and a rows-per-page count. The
 * ResponseModel methods return the unconverted server envelope, so callers must check isSuccess
 * themselves.
 */
public interface CouponsRemoteRepository {

    n<CouponsListResponse.Result> getCouponsList(int page, int rows);


    n<CouponsIssueResponse.Result> getIssueCoupon(String cardId);

    n<CouponsCheckResponse.Result> getCheckCoupon(String cardId);

    n<RecordResponse.Result> getUsedList(String startDate, String endDate, String keyword, int page, int rows);

    n<RecordResponse.Result> getIssueList(String startDate, String endDate, String keyword, int page, int rows);

    n<ResponseModel> deleteCoupon(String couponId);


    n<ResponseModel> createCoupon(CouponCreateParam createParam);

    n<ResponseModel> modifyCoupon(CouponCreateParam createParam);

    n<Map<String, String>> colorList();
}
