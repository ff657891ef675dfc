/*
 * Results screen for a business-bill query. It reads the start and end time from its intent, gets
 * user info through the URI dispatcher, takes storeNo from it and runs queryBizBillDetail through
 * a RequestViewModel, with mBaseBookUiAction receiving the outcome. A response becomes a fresh
 * BizBillViewModel bound to the layout, while errors keep the existing view model or create an
 * empty one. Three business error codes send the user to login and repeat the same query on
 * success.
 */
package com.torderel.saturn.book.businessrecord.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.torderel.books.R;
import com.torderel.books.databinding.ActivityBizQueryResultBinding;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.widget.AlertUtil;
import com.torderel.saturn.book.accountmain.actvity.BaseBookActivity;
import com.torderel.saturn.book.businessrecord.viewmodel.BizBillViewModel;
import com.torderel.saturn.book.io.model.BizBillDetailResponse;
import com.torderel.saturn.book.uiaction.BaseBookUiAction;
import com.torderel.saturn.book.viewmodel.RequestViewModel;
import com.torderel.wallet.kits.core.exception.BaseException;
import com.torderel.wallet.kits.core.modules.UriCallback;
import com.torderel.wallet.kits.core.modules.UriDispatcher;
import com.torderel.wallet.kits.core.modules.UriWraper;

import org.json.JSONException;
import org.json.JSONObject;

public class BizBillQueryResultActivity extends BaseBookActivity {
    private static final String EXTRA_START_TIME = "startTime";
    private static final String EXTRA_END_TIME = "endTime";
    private static final String EXTRA_MCHT_NO = "mchtNo";
    private static final String EXTRA_USER_ID = "userId";
    private static final String EXTRA_BOX_SN = "boxSn";
    private static final String EXTRA_PAYMENT = "payment";
    private static final String EXTRA_GATHER_TYPE = "gatherType";
    private BizBillViewModel mViewModel;
    private String startTime;
    private String endTime;
    private RequestViewModel mInstance;
    private String mStoreNo;
    private ActivityBizQueryResultBinding mBinding;

    /**
     * Six strings are stored as extras, but this screen reads back only the start and end time.
     */
    public static void skipToBizBillQueryResultActivity(Context context, String startTime, String endTime, String mchtNo, String userId, String boxSn, String payment) {
        Intent intent = new Intent(context, BizBillQueryResultActivity.class);
        intent.putExtra(EXTRA_START_TIME, startTime);
        intent.putExtra(EXTRA_END_TIME, endTime);
        intent.putExtra(EXTRA_MCHT_NO, mchtNo);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_BOX_SN, boxSn);
        intent.putExtra(EXTRA_PAYMENT, payment);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_biz_query_result);
        // Created before loadData because the user-info callback uses it to run the query.
        mInstance = new RequestViewModel();
        loadData();
    }

    private void loadData() {
        Intent intent = getIntent();
        startTime = intent.getStringExtra(EXTRA_START_TIME);
        endTime = intent.getStringExtra(EXTRA_END_TIME);
        UriDispatcher.dispatcher(UriWraper.from("torderel://getUserInfo", getActivity()), new UriCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // If this throws JSONException, the trace is printed and mStoreNo keeps its
                    // previous value, null on the first load, and the query still runs with it.
                    mStoreNo = (String) jsonObject.get("storeNo");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Times and store number come from fields, so the retry after login reuses exactly
                // these values.
                mInstance.queryBizBillDetail(startTime, endTime, mStoreNo, mBaseBookUiAction);
            }

            @Override
            public void onFailed(BaseException e) {

            }
        });

    }

    /**
     * With a response, a new view model replaces the old one. With null, the current one is kept,
     * and one without a result is created only if none exists, so the layout has a view model
     * after any outcome.
     */
    private void setViewModel(BizBillDetailResponse r) {
        if (r != null) {
            mViewModel = new BizBillViewModel(startTime, endTime);
            mViewModel.setResult(r);
            mBinding.setViewModel(mViewModel);
            mBinding.setResponse(r);
        } else {
            if (mViewModel == null) {
                mViewModel = new BizBillViewModel(startTime, endTime);
                mBinding.setViewModel(mViewModel);
            }
        }
    }

    /**
     * Assigned when the activity is constructed, so it is already set when the user-info callback
     * passes it to the query; its progress methods delegate to the activity's own helpers.
     */
    BaseBookUiAction<BizBillDetailResponse> mBaseBookUiAction = new BaseBookUiAction<BizBillDetailResponse>() {

        @Override
        public ProgressDialog showProgressDialog(String message) {
            return BizBillQueryResultActivity.this.showProgressDialog(message);
        }

        @Override
        public void dismissProgressDialog() {
            BizBillQueryResultActivity.this.dismissProgressDialog();
        }

        @Override
        public void onSuccess(BizBillDetailResponse r) {
            setViewModel(r);
        }

        @Override
        public void onBusinessFailed(HttpException e) {
            super.onBusinessFailed(e);
            setViewModel(null);
            // 登录状态失效时重新登录后再查询
            if (TextUtils.equals("GOODA-1U001", e.getCode())
                    || TextUtils.equals("GOODA-1U002", e.getCode())
                    || TextUtils.equals("GOODA-1U003", e.getCode())) {
                // After a successful login the same query runs again with this same callback
                // object, so another session error can start another login round.
                toLogin(new UriCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        mInstance.queryBizBillDetail(startTime, endTime, mStoreNo, mBaseBookUiAction);
                    }

                    @Override
                    public void onFailed(BaseException e) {
                        // A failed login shows its message as a top toast and the query is not
                        // retried.
                        AlertUtil.showTopToast(BizBillQueryResultActivity.this, e.getLocalizedMessage(), null);
                    }
                });
            }
        }

        @Override
        public void onNetWorkException(HttpException e) {
            super.onNetWorkException(e);
            setViewModel(null);
        }

        @Override
        public void onUnExpectedException(Throwable throwable) {
            super.onUnExpectedException(throwable);
            setViewModel(null);
        }
    };
}
