/*
 * Shows a summary of business bills for a time range and a store. On creation it reads the range
 * and the store from the launching intent, then asks the module router for the user's role. It
 * turns the role into a query type and sends everything, with resultCallback, to BookRepository.
 * Success passes the response to showResult; each failure calls showResult(null), which keeps an
 * earlier summary or binds an empty one. Three specific business error codes also start a login
 * and then rerun the same query.
 */
package com.torderel.saturn.book.businessrecord;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.torderel.saturn.R;
import com.torderel.databinding.BizQueryResultActivityBinding;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.widget.ToastUtils;
import com.torderel.saturn.book.BaseBookActivity;
import com.torderel.saturn.book.callback.BookRequestCallback;
import com.torderel.saturn.book.repository.BookRepository;
import com.torderel.saturn.book.io.model.BizBillDetailResponse;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.photo.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BizBillQueryResultActivity extends BaseBookActivity {

    private BizQueryResultActivityBinding binding;

    private String startTime;
    private String endTime;
    private BizBillSummary summary;
    private String role;
    private String storeNo;
    private String queryType;
    private String storeName;

    /**
     * The same callback serves the first query and the rerun after login, so both results go
     * through showResult.
     */
    BookRequestCallback<BizBillDetailResponse> resultCallback = new BookRequestCallback<BizBillDetailResponse>() {
        public void handleKeyCode(String keyCode) {

        }

        public void handleResponseStatus(int responseStatus) {

        }

        @Override
        public ProgressDialog showProgressDialog(String loadingText) {
            // Progress dialogs are delegated to the activity's own implementation.
            return BizBillQueryResultActivity.this.showProgressDialog(loadingText);
        }

        @Override
        public void dismissProgressDialog() {
            BizBillQueryResultActivity.this.dismissProgressDialog();
        }

        @Override
        public void onSuccess(BizBillDetailResponse result) {
            showResult(result);
        }

        @Override
        public void onBusinessFailed(HttpException e) {
            // The base handling runs first; the screen then falls back to the last or an empty
            // summary.
            super.onBusinessFailed(e);
            showResult(null);
            if (TextUtils.equals("GOODA-1U001", e.getCode())
                    || TextUtils.equals("GOODA-1U002", e.getCode())
                    || TextUtils.equals("GOODA-1U003", e.getCode())) {
                // retry the query once the user has logged in again
                BizBillQueryResultActivity.this.toLogin(new ModuleCallback() {

                    @Override
                    public void onSuccess(JSONObject body) {
                        // The rerun reuses the fields captured in loadBills; queryType is still
                        // null if the role was empty.
                        presenter.queryBizBills(startTime, endTime, queryType, storeNo, resultCallback);
                    }

                    @Override
                    public void onFailed(WalletException e) {
                        ToastUtils.showToast(BizBillQueryResultActivity.this, e.getLocalizedMessage(), null);
                    }
                });
            }
        }

        @Override
        public void onNetWorkException(HttpException e) {
            super.onNetWorkException(e);
            showResult(null);
        }

        @Override
        public void onUnExpectedException(Throwable tr) {
            super.onUnExpectedException(tr);
            showResult(null);
        }
    };
    /**
     * Created in onCreate before loadBills, because the query callbacks use it.
     */
    private BookRepository presenter;

    /**
     * The extra keys must match the ones loadBills reads, for example "mStartTime" and "storeNo".
     */
    public static void start(Context from, String startTime, String endTime, String mchtNo,
                             String userId, String boxId, String payment, String storeNO, String storeName) {

        Intent intent = new Intent(from, BizBillQueryResultActivity.class);
        intent.putExtra("mStartTime", startTime);
        intent.putExtra("mEndTime", endTime);
        intent.putExtra("mchtNo", mchtNo);
        intent.putExtra("userId", userId);
        intent.putExtra("boxSn", boxId);
        intent.putExtra("payment", payment);
        intent.putExtra("storeNo", storeNO);
        intent.putExtra("storeName", storeName);
        from.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_biz_query_result);
        // Gives the layout's binding expressions access to this activity.
        binding.setActivity(this);
        presenter = new BookRepository();
        // Runs after presenter is set, because the user-info callback calls
        // presenter.queryBizBills.
        loadBills();
    }

    private void loadBills() {
        Intent intent = getIntent();
        startTime = intent.getStringExtra("mStartTime");
        endTime = intent.getStringExtra("mEndTime");
        storeNo = intent.getStringExtra("storeNo");
        storeName = intent.getStringExtra("storeName");
        ModuleRequest getUserInfoRequest = ModuleRequest.createRequest("torderel://getUserInfo", getActivity());
        ModuleRouter.dispatch(getUserInfoRequest, new ModuleCallback() {
            @Override
            public void onSuccess(JSONObject body) {
                try {
                    // If "role" is missing, the exception is only printed and role keeps its
                    // previous value, which is null on the first load.
                    role = (String) body.get("role");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // An empty role leaves queryType unset, but the query below is still sent.
                if (StringUtils.isNotEmpty(role)) {
                    // "StoreCashier" maps to query type "2"; any other non-empty role maps to "1".
                    if (TextUtils.equals("StoreCashier", role)) {
                        queryType = "2";
                    } else {
                        queryType = "1";
                    }
                }
                presenter.queryBizBills(startTime, endTime, queryType, storeNo, resultCallback);
            }

            @Override
            public void onFailed(WalletException e) {
            }
        });
    }

    private void showResult(BizBillDetailResponse response) {
        // Each successful response replaces the summary with a new one.
        if (response != null) {
            summary = new BizBillSummary(startTime, endTime);
            summary.setResponse(response);
            binding.setModel(summary);
            binding.setDetailResponse(response);
        } else if (summary == null) {
            summary = new BizBillSummary(startTime, endTime);
            binding.setModel(summary);
        }
    }

    public String getStoreName() {
        return storeName;
    }
}
