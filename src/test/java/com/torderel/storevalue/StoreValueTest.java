/*
 * Walks the stored-value screens end to end as a signed-in brand admin. The flows are opening the
 * service, finding a member by mobile and recharging by rule or by typed amount, managing rules,
 * and browsing and printing records. Every screen the app starts is built with next, so a test
 * follows the app by asking for the next activity of the type it expects, in the order the flow
 * starts them. Most tests first post the open call, so the service is already open. The private
 * helpers at the end skip the lists' header rows and run the payment steps.
 */
package com.torderel.storevalue;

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
import com.torderel.saturn.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Open the service, find a member and recharge, manage rules, records. */
@RunWith(RobolectricTestRunner.class)
public class StoreValueTest extends StoreValueTestSupport {

    @Test
    public void openTheService() throws Exception {
        // the brand admin opens the service and keeps its rules
        HomeActivity home = signIn("brandadmin", "brand123");
        // openStoreValue goes through the transition screen; while the service is not open, the
        // next screen it starts is the not-open one.
        openStoreValue(home);
        ActivityController<StoreValueNotOpenActivity> notOpen = next(StoreValueNotOpenActivity.class);

        // Opening the service here starts the recharge screen and finishes the not-open one, as
        // the two checks after it show.
        notOpen.get().findViewById(R.id.btn_open).performClick();

        next(StoreValueActivity.class);
        assertTrue(notOpen.get().isFinishing());
        // open now: a second visit goes straight to the recharge screen
        openStoreValue(home);
        next(StoreValueActivity.class);
    }

    @Test
    public void findAMemberAndRecharge() throws Exception {
        // Opens the service on the backend before signing in, so the transition leads straight to
        // the recharge screen with no not-open step.
        post("bconsumer/v1/prepaid.rule.open.json", "{}");
        openStoreValue(signIn("brandadmin", "brand123"));
        StoreValueActivity home = next(StoreValueActivity.class).get();
        RecyclerView rules = home.findViewById(R.id.rv_store_values);
        // The adapter count is waited on because the rules arrive after the screen is set up;
        // until then the count is lower.
        waitFor("the rules", () -> rules.getAdapter().getItemCount() == 3); // two rules and the amount input

        // findMember types the mobile and advances the looper 600 ms so the search has gone out;
        // the member row appears only once its answer is shown.
        findMember(home, "13800138000");
        waitFor("the member", () -> home.findViewById(R.id.rl_member).getVisibility() == View.VISIBLE);
        assertEquals("Zhang Wei", ((TextView) home.findViewById(R.id.tv_member_name)).getText().toString());
        // 30.00 is the balance before this test's recharge; the final check expects it to grow by
        // the paid 100 plus the gift of 10.
        assertEquals("余额：30.00元", ((TextView) home.findViewById(R.id.tv_member_balance)).getText().toString());

        // the 100 yuan rule (gift 10): charge, then the buyer pays with a pay code
        rules.getChildAt(0).performClick();
        // The rule click has just opened the payment module, which payWithAPayCode expects as the
        // next started screen.
        payWithAPayCode();

        StoreValueResultActivity result = next(StoreValueResultActivity.class).get();
        waitFor("the result", () -> ((TextView) result.findViewById(R.id.tv_result_detail)).getText().length() > 0);
        // The detail adds paid amount and gift: 100 + 10 gives the 110.00 credited, while the
        // amount line shows only the 100.00 paid.
        assertEquals("赠送10.00元，共到账110.00元", ((TextView) result.findViewById(R.id.tv_result_detail)).getText().toString());
        assertEquals("100.00", ((TextView) result.findViewById(R.id.tv_result_amount)).getText().toString());

        // the member's balance now holds the paid amount and the gift
        findMember(home, "13800138000");
        // Searching again reloads the member: 30.00 + 100 + 10 = 140.00. The wait compares the
        // exact text, so it ends only once the new answer is shown.
        waitFor("the new balance", () -> "余额：140.00元".equals(((TextView) home.findViewById(R.id.tv_member_balance)).getText().toString()));
    }

    @Test
    public void typeAnAmountAndRecharge() throws Exception {
        post("bconsumer/v1/prepaid.rule.open.json", "{}");
        openStoreValue(signIn("brandadmin", "brand123"));
        StoreValueActivity home = next(StoreValueActivity.class).get();
        RecyclerView rules = home.findViewById(R.id.rv_store_values);
        waitFor("the rules", () -> rules.getAdapter().getItemCount() == 3);
        findMember(home, "13800138000");
        waitFor("the member", () -> home.findViewById(R.id.rl_member).getVisibility() == View.VISIBLE);

        // 250 typed in the amount row is confirmed and paid with a pay code
        ((EditText) rules.getChildAt(2).findViewById(R.id.et_amount)).setText("250");
        // Idling lets the typed text reach the screen, which then shows the confirm button checked
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = home.findViewById(R.id.btn_confirm);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();
        payWithAPayCode();

        StoreValueResultActivity result = next(StoreValueResultActivity.class).get();
        waitFor("the result", () -> ((TextView) result.findViewById(R.id.tv_result_amount)).getText().length() > 0);
        // A typed amount is charged as it stands and shown with two decimals: 250 becomes 250.00.
        assertEquals("250.00", ((TextView) result.findViewById(R.id.tv_result_amount)).getText().toString());
    }

    @Test
    public void aMemberThatIsNotFound() throws Exception {
        post("bconsumer/v1/prepaid.rule.open.json", "{}");
        openStoreValue(signIn("brandadmin", "brand123"));
        StoreValueActivity home = next(StoreValueActivity.class).get();

        // The backend has no member for this mobile, so the search answers with an error toast and
        // the member row stays hidden.
        findMember(home, "13600136000");

        waitFor("the toast", () -> latestToastText() != null);
        // The whole text is fixed here: the server's message followed by its code in brackets.
        assertEquals("未找到该会员(PREPAID-M001)", latestToastText());
        assertEquals(View.GONE, home.findViewById(R.id.rl_member).getVisibility());
        // no rule can be charged without a member
        RecyclerView rules = home.findViewById(R.id.rv_store_values);
        assertTrue(!rules.getChildAt(0).isClickable());
    }

    @Test
    public void manageRules() throws Exception {
        post("bconsumer/v1/prepaid.rule.open.json", "{}");
        openStoreValue(signIn("brandadmin", "brand123"));
        StoreValueActivity home = next(StoreValueActivity.class).get();
        home.findViewById(R.id.tv_manage).performClick();
        ActivityController<StoreValueManageActivity> manage = next(StoreValueManageActivity.class);
        // PullToRefreshListView wraps a plain ListView; the row helpers need that inner list to
        // skip its header rows.
        ListView list = ((PullToRefreshListView) manage.get().findViewById(R.id.lv_rules)).getRefreshableView();
        // rowCount leaves out header rows, so 2 means the two rules already on the backend.
        waitFor("the rules", () -> rowCount(list) == 2);

        // create 200 + 30
        manage.pause();
        // The manage screen is paused before its child screen opens and resumed after the child
        // finishes, as the lifecycle would run. Each changed list is only waited for after that
        // resume.
        manage.get().findViewById(R.id.btn_create).performClick();
        StoreValueCreateActivity create = next(StoreValueCreateActivity.class).get();
        ((EditText) create.findViewById(R.id.et_recharge_amount)).setText("200");
        ((EditText) create.findViewById(R.id.et_give_amount)).setText("30");
        // Advances the main looper 300 ms after typing, so anything the two fields posted with a
        // delay has run before submit is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        create.findViewById(R.id.btn_submit).performClick();
        waitFor("the rule created", create::isFinishing);
        manage.resume();
        // The new rule lists between 100 and 500, so it shows at index 1 of three rows.
        waitFor("the new rule listed", () -> rowCount(list) == 3 && "充200元送30元".equals(rowText(list, 1)));

        // change the gift of the 100 rule to 15
        manage.pause();
        // Row 0 is the 100 rule, the lowest amount.
        row(list, 0).performClick();
        StoreValueDetailsActivity details = next(StoreValueDetailsActivity.class).get();
        ((EditText) details.findViewById(R.id.et_give_amount)).setText("15");
        details.findViewById(R.id.btn_save).performClick();
        waitFor("the rule saved", details::isFinishing);
        manage.resume();
        // Only the gift changed, so the row now reads charge 100, gift 15.
        waitFor("the changed rule listed", () -> "充100元送15元".equals(rowText(list, 0)));

        // delete the 500 rule
        manage.pause();
        // Row 2 is the 500 rule, after 100 and the new 200.
        row(list, 2).performClick();
        StoreValueDetailsActivity delete = next(StoreValueDetailsActivity.class).get();
        // Delete opens a confirmation dialog; the next line confirms it through its positive
        // button, and the details screen finishing marks the delete as done.
        delete.findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the rule deleted", delete::isFinishing);
        manage.resume();
        // With the 500 rule gone, two rows remain and the 200 rule is still second.
        waitFor("the rule gone", () -> rowCount(list) == 2 && "充200元送30元".equals(rowText(list, 1)));
    }

    @Test
    public void rechargeAndConsumeRecords() throws Exception {
        post("bconsumer/v1/prepaid.rule.open.json", "{}");
        ShadowBuild.setModel("S300"); // a POS that prints
        // A PrintManager is set as the app's torderel_print system service, so the print buttons
        // record jobs in it and the receipts can be read back in order.
        PrintManager printer = new PrintManager();
        ((ShadowContextImpl) Shadow.extract(RuntimeEnvironment.getApplication().getBaseContext())).setSystemService("torderel_print", printer);
        openStoreValue(signIn("brandadmin", "brand123"));
        StoreValueActivity home = next(StoreValueActivity.class).get();
        shadowOf(home).clickMenuItem(R.id.menu_records);

        // the last 30 days: the seed's recharge
        StoreValueRecordActivity records = next(StoreValueRecordActivity.class).get();
        // Tab 0 holds recharges and tab 1 consumes; recordList waits until the tab's fragment has
        // a view.
        ListView recharges = recordList(records, 0);
        waitFor("the recharges", () -> rowCount(recharges) == 2); // day header + record
        // Row 0 after the list headers is the day header, so row 1 is the record itself.
        row(recharges, 1).performClick();
        StoreValueRechargeDetailsActivity rechargeDetails = next(StoreValueRechargeDetailsActivity.class).get();
        // Waits until the details show the print button, so the click prints loaded details.
        waitFor("the recharge details", () -> rechargeDetails.findViewById(R.id.btn_print).getVisibility() == View.VISIBLE);
        rechargeDetails.findViewById(R.id.btn_print).performClick();
        // The first printed job is this recharge receipt, recognised by its title.
        assertTrue(printer.getPrintedJobs().get(0).getText().contains("充值凭证"));

        // search by mobile: Li Na's consume
        shadowOf(records).clickMenuItem(R.id.menu_search);
        StoreValueRecordSearchActivity search = next(StoreValueRecordSearchActivity.class).get();
        search.findViewById(R.id.btn_search_by_phone_no).performClick();
        StoreValueRecordSearchByPhoneNoActivity byPhone = next(StoreValueRecordSearchByPhoneNoActivity.class).get();
        ((EditText) byPhone.findViewById(R.id.edit_text)).setText("13900139000");
        byPhone.findViewById(R.id.tv_search).performClick();
        // next builds the records screen from the intent the search started, limited to this
        // mobile.
        StoreValueRecordActivity found = next(StoreValueRecordActivity.class).get();
        ListView consumes = recordList(found, 1);
        waitFor("the consumes", () -> rowCount(consumes) == 2);
        row(consumes, 1).performClick();
        StoreValueConsumeDetailsActivity consumeDetails = next(StoreValueConsumeDetailsActivity.class).get();
        waitFor("the consume details", () -> consumeDetails.findViewById(R.id.btn_print).getVisibility() == View.VISIBLE);
        consumeDetails.findViewById(R.id.btn_print).performClick();
        String receipt = printer.getPrintedJobs().get(1).getText();
        // The receipt masks the mobile: 13900139000 keeps its first three and last four digits,
        // giving 139****9000, and 30.00 is the consumed amount. The receipt is the failure message
        // so it shows on a mismatch.
        assertTrue(receipt, receipt.contains("消费凭证") && receipt.contains("139****9000") && receipt.contains("30.00"));
    }

    @Test
    public void aSearchReachesTheRecordsAfterTheScreenIsRecreated() throws Exception {
        post("bconsumer/v1/prepaid.rule.open.json", "{}");
        openStoreValue(signIn("brandadmin", "brand123"));
        StoreValueActivity home = next(StoreValueActivity.class).get();
        shadowOf(home).clickMenuItem(R.id.menu_records);
        ActivityController<StoreValueRecordActivity> records = next(StoreValueRecordActivity.class);
        ListView before = shownRecordList(records.get(), "consume_record");
        waitFor("the consumes", () -> rowCount(before) == 4); // two days, one record each
        // Recreating destroys and restores the screen and its pages; the first loads of the
        // restored pages are awaited before searching.
        records.recreate();
        waitForFirstLoads(records.get(), R.id.lv_records);

        // the search by mobile comes back to the single-task screen as a new intent
        shadowOf(records.get()).clickMenuItem(R.id.menu_search);
        next(StoreValueRecordSearchActivity.class).get().findViewById(R.id.btn_search_by_phone_no).performClick();
        StoreValueRecordSearchByPhoneNoActivity byPhone = next(StoreValueRecordSearchByPhoneNoActivity.class).get();
        ((EditText) byPhone.findViewById(R.id.edit_text)).setText("13900139000");
        byPhone.findViewById(R.id.tv_search).performClick();
        // The search brings the single-task records screen back; its intent is delivered through
        // newIntent to the existing controller instead of building another activity.
        records.newIntent(waitForStarted(StoreValueRecordActivity.class));

        // the page on screen now lists only Li Na's consume
        ListView consumes = shownRecordList(records.get(), "consume_record");
        // Two rows: the day header and the one consume for this mobile.
        waitFor("Li Na's consume", () -> rowCount(consumes) == 2);
    }

    /** Types the mobile; the search goes out after the field's 500 ms pause. */
    /** The charge opened the payment module: the buyer's pay code is scanned and paid. */
    private static void payWithAPayCode() throws Exception {
        // Granted up front so the scan screen has camera permission when it is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ChoosePaymentActivity choose = next(ChoosePaymentActivity.class).get();
        choose.findViewById(R.id.tv_scan).performClick();
        QrCodeScanActivity scan = next(QrCodeScanActivity.class).get();
        // handleResult gets a QR result built here instead of one from a camera scan.
        scan.handleResult(new Result("134567890123456789", null, null, BarcodeFormat.QR_CODE));
        // The scan screen finishing marks the payment as done.
        waitFor("the payment", scan::isFinishing);
    }

    /**
     * Sets the mobile and advances the main looper 600 ms, so a search the field posts with a
     * delay inside that time has gone out; the caller still waits for the answer.
     */
    private static void findMember(StoreValueActivity home, String mobile) {
        ((EditText) home.findViewById(R.id.et_phone_number)).setText(mobile);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The laid-out row of an item, after the list's header rows. */
    private static View row(ListView list, int position) {
        // getChildAt counts only laid-out children and gives null for a position beyond them.
        return list.getChildAt(list.getHeaderViewsCount() + position);
    }

    private static int rowCount(ListView list) {
        // Laid-out rows minus header rows; it counts only what is on screen, so a list longer than
        // the screen counts fewer than its items.
        return list.getChildCount() - list.getHeaderViewsCount();
    }

    private static String rowText(ListView list, int position) {
        View row = row(list, position);
        // null when the row is not laid out, so a wait comparing the text just keeps polling.
        return row == null ? null : ((TextView) row).getText().toString();
    }

    /** The list of the page the screen shows for a record type (restored pages included). */
    private static ListView shownRecordList(StoreValueRecordActivity records, String recordType) throws Exception {
        // Idling first runs pending fragment transactions, so getFragments lists the current
        // pages.
        shadowOf(Looper.getMainLooper()).idle();
        for (android.support.v4.app.Fragment fragment : records.getSupportFragmentManager().getFragments()) {
            // Fragments without a view are passed over, so the first page of the type that has a
            // laid-out list is returned.
            if (recordType.equals(fragment.getArguments().getString("record_type")) && fragment.getView() != null) {
                return ((PullToRefreshListView) fragment.getView().findViewById(R.id.lv_records)).getRefreshableView();
            }
        }
        // Thrown as AssertionError, so a missing page fails the test like an assert would.
        throw new AssertionError("no " + recordType + " page shown");
    }

    /** The list of the recharge (0) or consume (1) tab. */
    private static ListView recordList(StoreValueRecordActivity records, int tab) throws Exception {
        android.support.v4.view.ViewPager pager = records.findViewById(R.id.view_pager);
        // Taken from the pager's adapter by tab index, so it is the adapter's own fragment for
        // that tab.
        StoreValueRecordFragment fragment = (StoreValueRecordFragment) ((FragmentTabAdapter) pager.getAdapter()).getItem(tab);
        // The pager creates the page view after setup, so it is waited for before the list is
        // looked up.
        waitFor("the records tab", () -> fragment.getView() != null);
        return ((PullToRefreshListView) fragment.getView().findViewById(R.id.lv_records)).getRefreshableView();
    }
}
