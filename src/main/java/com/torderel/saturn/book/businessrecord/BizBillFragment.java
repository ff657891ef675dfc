/*
 * Shows today's business statement. On each resume, the fragment reads the current user's store
 * and role through the module router and derives a user type from the role. It then asks the book
 * repository for bill details from midnight until now. Successes and failures come back through
 * the single callback field, and every path ends in showBill, so the data-bound layout always has
 * a summary object to display. For the three login-expired business codes, the callback logs in
 * and then repeats the query with the stored times, user type and store number, so those fields
 * must be filled before any request goes out.
 */
package com.torderel.saturn.book.businessrecord;

import android.app.Activity;
import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torderel.saturn.R;
import com.torderel.databinding.FragmentBusinessStatementBinding;
import com.torderel.core.component.BaseFragment;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.widget.ToastUtils;
import com.torderel.saturn.book.callback.BookRequestCallback;
import com.torderel.saturn.book.repository.BookRepository;
import com.torderel.saturn.book.io.model.BizBillDetailResponse;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.photo.DateFormatUtils;
import com.torderel.wallet.kits.photo.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：业务对账单
 */
public class BizBillFragment extends BaseFragment {
    private FragmentBusinessStatementBinding binding;
    private BizBillSummary adapter;
    private String startTime;
    private String endTime;
    private BookRepository bizBillService;
    private String userType;
    private String storeNo;
    private String storeName;
    private String role;

    /**
     * One callback instance serves both the first query in onResume and the retry after login. It
     * hands progress display and login to the fragment and routes every outcome into showBill.
     */
    BookRequestCallback<BizBillDetailResponse> callback = new BookRequestCallback<BizBillDetailResponse>() {
        // These two overrides are left empty, so green toasts from the base callback are not shown
        // on this screen.
        @Override
        public void showGreenToast(String msg) {
        }

        @Override
        public void showGreenToast(int resId) {

        }

        @Override
        public ProgressDialog showProgressDialog(String msg) {
            return BizBillFragment.this.showProgressDialog(msg);
        }

        @Override
        public void dismissProgressDialog() {
            BizBillFragment.this.dismissProgressDialog();
        }

        @Override
        public void onSuccess(BizBillDetailResponse rsp) {
            showBill(rsp);
        }

        @Override
        public void toLoginWithCallback(ModuleCallback callback) {
            BizBillFragment.this.toLoginWithCallback(callback);
        }

        @Override
        public void toLogin() {
            BizBillFragment.this.toLogin();
        }

        @Override
        public void onBusinessFailed(HttpException exception) {
            // The base handler first toasts the server message with its code in parentheses.
            // showBill(null) then clears the detail but keeps any earlier summary.
            super.onBusinessFailed(exception);
            showBill(null);
            //账户过期或未登录，重新登录后再请求接口
            if (TextUtils.equals("GOODA-1U001", exception.getCode()) ||
                    TextUtils.equals("GOODA-1U002", exception.getCode()) ||
                    TextUtils.equals("GOODA-1U003", exception.getCode())) {
                // Only these three codes start a login. On a successful login the query is sent
                // again with the current startTime, endTime, userType and storeNo and this same
                // callback. On a failed login only the error toast is shown.
                toLoginWithCallback(new ModuleCallback() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        bizBillService.queryBizBills(startTime, endTime, userType, storeNo, callback);
                    }

                    @Override
                    public void onFailed(WalletException error) {
                        ToastUtils.showToast(BizBillFragment.this.getActivity(), error.getLocalizedMessage(), null);
                    }
                });
            }
        }

        @Override
        public void onNetWorkException(HttpException exception) {
            // The base handler toasts a network error before the screen is reset.
            super.onNetWorkException(exception);
            showBill(null);
        }

        @Override
        public void onUnExpectedException(Throwable exception) {
            // The base handler toasts a generic error before the screen is reset.
            super.onUnExpectedException(exception);
            showBill(null);
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_business_statement, container, false);
        binding.setFragment(this);
        // Giving the layout an empty summary right after inflation means its bindings have an
        // object to read before any data arrives.
        showBill(null);
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The range runs from midnight today to the current moment. It is recomputed on every
        // resume, so coming back to the screen moves the end forward.
        startTime = DateFormatUtils.formatDate(System.currentTimeMillis()) + " 00:00";

        endTime = DateFormatUtils.formatDateTime(System.currentTimeMillis()).substring(0, 16);
        // A new repository is created on each resume, and the queries started from this screen use
        // it.
        bizBillService = new BookRepository();
        ModuleRouter.dispatch(ModuleRequest.createRequest("torderel://getUserInfo", getActivity()), new ModuleCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    // org.json's get throws JSONException for a missing key. That skips the
                    // remaining reads, but the query below still runs with whatever values were
                    // already set.
                    storeNo = (String) object.get("storeNo");
                    storeName = (String) object.get("storeName");
                    role = (String) object.get("role");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A role of "StoreCashier" gives userType "2", and any other non-empty role gives
                // "1". An empty or null role leaves userType as it was, which is null on first
                // load.
                if (StringUtils.isNotEmpty(role)) {
                    if (TextUtils.equals("StoreCashier", role)) { //店员
                        userType = "2";
                    } else { //店长
                        userType = "1";
                    }
                }

                // The query starts only after user info arrives. If the router reports failure, no
                // request is made and the screen keeps its empty summary.
                bizBillService.queryBizBills(startTime, endTime, userType, storeNo, callback);
            }

            @Override
            public void onFailed(WalletException error) {

            }
        });

    }

    public String getStoreName() {
        return storeName;
    }

    /**
     * The detail binding is always replaced. The summary is rebuilt from a real response; when the
     * response is null, a blank summary is made only if none exists yet, so a failed refresh
     * leaves the previous totals on screen.
     */
    private void showBill(BizBillDetailResponse rsp) {
        binding.setDetail(rsp);
        if (rsp != null) {
            adapter = new BizBillSummary(startTime, endTime);
            adapter.setResponse(rsp);
            binding.setSummary(adapter);
        } else if (adapter == null) {
            adapter = new BizBillSummary(startTime, endTime);
            binding.setSummary(adapter);
        }
    }
}
