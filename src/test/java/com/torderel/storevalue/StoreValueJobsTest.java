package com.torderel.storevalue;

import static com.torderel.storevalue.StoreValueTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.payment.ChoosePaymentActivity;
import com.torderel.payment.QrCodeScanActivity;
import com.torderel.print.PrintManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 30-33: open the service, find a member and recharge, manage rules, records. */
@RunWith(RobolectricTestRunner.class)
public class StoreValueJobsTest {
    private StoreValueTestSupport app;

    @Before
    public void setUp() {
        app = new StoreValueTestSupport();
    }

    @Test
    public void openTheService() {
        app.openStoreValue();
        ActivityController<StoreValueNotOpenActivity> notOpen = app.next(StoreValueNotOpenActivity.class);

        notOpen.get().findViewById(R.id.btn_open).performClick();

        app.next(StoreValueActivity.class);
        assertTrue(notOpen.get().isFinishing());
        // open now: a second visit goes straight to the recharge screen
        app.openStoreValue();
        app.next(StoreValueActivity.class);
    }

    @Test
    public void findAMemberAndRecharge() throws Exception {
        app.post("bconsumer/v1/prepaid.rule.open.json", "{}");
        app.openStoreValue();
        StoreValueActivity home = app.next(StoreValueActivity.class).get();
        RecyclerView rules = home.findViewById(R.id.rv_store_values);
        waitFor(() -> rules.getAdapter().getItemCount() == 3); // two rules and the amount input

        findMember(home, "13800138000");
        waitFor(() -> home.findViewById(R.id.rl_member).getVisibility() == View.VISIBLE);
        assertEquals("Zhang Wei", ((TextView) home.findViewById(R.id.tv_member_name)).getText().toString());
        assertEquals("余额：30.00元", ((TextView) home.findViewById(R.id.tv_member_balance)).getText().toString());

        // the 100 yuan rule (gift 10): charge, then the buyer pays with a pay code
        shadowOf(app.app).grantPermissions(Manifest.permission.CAMERA);
        rules.getChildAt(0).performClick();
        ChoosePaymentActivity choose = app.next(ChoosePaymentActivity.class).get();
        choose.findViewById(R.id.tv_scan).performClick();
        QrCodeScanActivity scan = app.next(QrCodeScanActivity.class).get();
        scan.handleResult(new Result("134567890123456789", null, null, BarcodeFormat.QR_CODE));
        waitFor(scan::isFinishing);

        StoreValueResultActivity result = app.next(StoreValueResultActivity.class).get();
        waitFor(() -> ((TextView) result.findViewById(R.id.tv_result_detail)).getText().length() > 0);
        assertEquals("赠送10.00元，共到账110.00元", ((TextView) result.findViewById(R.id.tv_result_detail)).getText().toString());
        assertEquals("100.00", ((TextView) result.findViewById(R.id.tv_result_amount)).getText().toString());

        // the member's balance now holds the paid amount and the gift
        findMember(home, "13800138000");
        waitFor(() -> "余额：140.00元".equals(((TextView) home.findViewById(R.id.tv_member_balance)).getText().toString()));
    }

    @Test
    public void aMemberThatIsNotFound() throws Exception {
        app.post("bconsumer/v1/prepaid.rule.open.json", "{}");
        app.openStoreValue();
        StoreValueActivity home = app.next(StoreValueActivity.class).get();

        findMember(home, "13600136000");

        waitFor(() -> toastText() != null);
        assertEquals("未找到该会员(PREPAID-M001)", toastText());
        assertEquals(View.GONE, home.findViewById(R.id.rl_member).getVisibility());
        // no rule can be charged without a member
        RecyclerView rules = home.findViewById(R.id.rv_store_values);
        assertTrue(!rules.getChildAt(0).isClickable());
    }

    @Test
    public void manageRules() throws Exception {
        app.post("bconsumer/v1/prepaid.rule.open.json", "{}");
        app.openStoreValue();
        StoreValueActivity home = app.next(StoreValueActivity.class).get();
        home.findViewById(R.id.tv_manage).performClick();
        ActivityController<StoreValueManageActivity> manage = app.next(StoreValueManageActivity.class);
        ListView list = ((PullToRefreshListView) manage.get().findViewById(R.id.lv_rules)).getRefreshableView();
        waitFor(() -> rowCount(list) == 2);

        // create 200 + 30
        manage.pause();
        manage.get().findViewById(R.id.btn_create).performClick();
        StoreValueCreateActivity create = app.next(StoreValueCreateActivity.class).get();
        ((EditText) create.findViewById(R.id.et_recharge_amount)).setText("200");
        ((EditText) create.findViewById(R.id.et_give_amount)).setText("30");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        create.findViewById(R.id.btn_submit).performClick();
        waitFor(create::isFinishing);
        manage.resume();
        waitFor(() -> rowCount(list) == 3 && "充200元送30元".equals(rowText(list, 1)));

        // change the gift of the 100 rule to 15
        manage.pause();
        row(list, 0).performClick();
        StoreValueDetailsActivity details = app.next(StoreValueDetailsActivity.class).get();
        ((EditText) details.findViewById(R.id.et_give_amount)).setText("15");
        details.findViewById(R.id.btn_save).performClick();
        waitFor(details::isFinishing);
        manage.resume();
        waitFor(() -> "充100元送15元".equals(rowText(list, 0)));

        // delete the 500 rule
        manage.pause();
        row(list, 2).performClick();
        StoreValueDetailsActivity delete = app.next(StoreValueDetailsActivity.class).get();
        delete.findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(delete::isFinishing);
        manage.resume();
        waitFor(() -> rowCount(list) == 2 && "充200元送30元".equals(rowText(list, 1)));
    }

    @Test
    public void rechargeAndConsumeRecords() throws Exception {
        app.post("bconsumer/v1/prepaid.rule.open.json", "{}");
        ShadowBuild.setModel("S300"); // a POS that prints
        PrintManager printer = new PrintManager();
        ((ShadowContextImpl) Shadow.extract(app.app.getBaseContext())).setSystemService("torderel_print", printer);
        app.openStoreValue();
        StoreValueActivity home = app.next(StoreValueActivity.class).get();
        shadowOf(home).clickMenuItem(R.id.menu_records);

        // the last 30 days: the seed's recharge
        StoreValueRecordActivity records = app.next(StoreValueRecordActivity.class).get();
        ListView recharges = recordList(records, 0);
        waitFor(() -> rowCount(recharges) == 2); // day header + record
        row(recharges, 1).performClick();
        StoreValueRechargeDetailsActivity rechargeDetails = app.next(StoreValueRechargeDetailsActivity.class).get();
        waitFor(() -> rechargeDetails.findViewById(R.id.btn_print).getVisibility() == View.VISIBLE);
        rechargeDetails.findViewById(R.id.btn_print).performClick();
        assertTrue(printer.getPrintedJobs().get(0).getText().contains("充值凭证"));

        // search by mobile: Li Na's consume
        shadowOf(records).clickMenuItem(R.id.menu_search);
        StoreValueRecordSearchActivity search = app.next(StoreValueRecordSearchActivity.class).get();
        search.findViewById(R.id.btn_search_by_phone_no).performClick();
        StoreValueRecordSearchByPhoneNoActivity byPhone = app.next(StoreValueRecordSearchByPhoneNoActivity.class).get();
        ((EditText) byPhone.findViewById(R.id.edit_text)).setText("13900139000");
        byPhone.findViewById(R.id.tv_search).performClick();
        StoreValueRecordActivity found = app.next(StoreValueRecordActivity.class).get();
        ListView consumes = recordList(found, 1);
        waitFor(() -> rowCount(consumes) == 2);
        row(consumes, 1).performClick();
        StoreValueConsumeDetailsActivity consumeDetails = app.next(StoreValueConsumeDetailsActivity.class).get();
        waitFor(() -> consumeDetails.findViewById(R.id.btn_print).getVisibility() == View.VISIBLE);
        consumeDetails.findViewById(R.id.btn_print).performClick();
        String receipt = printer.getPrintedJobs().get(1).getText();
        assertTrue(receipt, receipt.contains("消费凭证") && receipt.contains("139****9000") && receipt.contains("30.00"));
    }

    /** Types the mobile; the search goes out after the field's 500 ms pause. */
    private static void findMember(StoreValueActivity home, String mobile) {
        ((EditText) home.findViewById(R.id.et_phone_number)).setText(mobile);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The text of the app's top toast (a custom view). */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast_message)).getText().toString();
    }

    /** The laid-out row of an item, after the list's header rows. */
    private static View row(ListView list, int position) {
        return list.getChildAt(list.getHeaderViewsCount() + position);
    }

    private static int rowCount(ListView list) {
        return list.getChildCount() - list.getHeaderViewsCount();
    }

    private static String rowText(ListView list, int position) {
        View row = row(list, position);
        return row == null ? null : ((TextView) row).getText().toString();
    }

    /** The list of the recharge (0) or consume (1) tab. */
    private static ListView recordList(StoreValueRecordActivity records, int tab) {
        android.support.v4.view.ViewPager pager = records.findViewById(R.id.view_pager);
        StoreValueRecordFragment fragment = (StoreValueRecordFragment) ((FragmentTabAdapter) pager.getAdapter()).getItem(tab);
        return waitFor(() -> fragment.getView() == null ? null
                : ((PullToRefreshListView) fragment.getView().findViewById(R.id.lv_records)).getRefreshableView());
    }
}
