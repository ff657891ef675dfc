/*
 * Walks from the coupon list's records menu to the two-tab records screen and through its date and
 * mobile searches, checking row counts in which day headers count as rows. Each tab's list is
 * filled by pulling it down and waiting until it stops refreshing. The second test recreates the
 * records screen before searching. It then hands the search's started intent back as a new intent,
 * since that screen is reused rather than built again.
 */
package com.torderel.coupons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;

import com.torderel.core.widget.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The used and issued records of the last 30 days, grouped by day; the date search (today)
 * and the mobile search narrow them.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponRecordTest extends CouponsTesting {

    @Test
    public void listsAndSearchesTheRecords() throws Exception {
        CouponsActivity list = open("torderel://coupons", CouponsActivity.class);
        shadowOf(list).clickMenuItem(R.id.menu_records);
        RecordActivity records = next(list, RecordActivity.class);
        // two records used on two days, four issued on three days: a day header before each day
        assertEquals(4, adapter(refresh(records, 0)).getCount());
        ListView issued = refresh(records, 1);
        // Row 1 is the first record after the first day header, shown as a masked mobile followed
        // by the coupon title.
        assertEquals(7, adapter(issued).getCount());
        assertEquals("138****0001 10元代金券", rowText(issued, 1, R.id.title_text));

        shadowOf(records).clickMenuItem(R.id.menu_search);
        RecordSearchActivity search = next(records, RecordSearchActivity.class);
        search.findViewById(R.id.btn_search_by_date).performClick();
        RecordActivity today = next(search, RecordActivity.class);
        // The date search keeps today only: one header plus one used record gives 2, and one
        // header plus two issued records gives 3.
        assertEquals(2, adapter(refresh(today, 0)).getCount());
        assertEquals(3, adapter(refresh(today, 1)).getCount());

        search.findViewById(R.id.btn_search_by_phone_no).performClick();
        RecordSearchByPhoneNoActivity byPhone = next(search, RecordSearchByPhoneNoActivity.class);
        ((EditText) byPhone.findViewById(R.id.edit_text)).setText("13800000002");
        byPhone.findViewById(R.id.tv_search).performClick();
        RecordActivity customer = next(byPhone, RecordActivity.class);
        // The customer has used nothing, so the used tab has no rows, not even a header.
        assertEquals(0, adapter(refresh(customer, 0)).getCount());
        ListView received = refresh(customer, 1);
        assertEquals(4, adapter(received).getCount());
        assertEquals("138****0002 8.5折折扣券", rowText(received, 1, R.id.title_text));
    }

    @Test
    public void aSearchReachesTheRecordsAfterTheScreenIsRecreated() throws Exception {
        CouponsActivity list = open("torderel://coupons", CouponsActivity.class);
        shadowOf(list).clickMenuItem(R.id.menu_records);
        ActivityController<RecordActivity> records =
                Robolectric.buildActivity(RecordActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        // Recreating before any search makes the search results reach a rebuilt instance, which is
        // the case under test.
        records.recreate();
        // Lets the first loads of the recreated pages finish before the search starts.
        waitForFirstLoads(records.get(), R.id.refresh_list_view);

        // the search by mobile comes back to the single-task screen as a new intent
        shadowOf(records.get()).clickMenuItem(R.id.menu_search);
        RecordSearchActivity search = next(records.get(), RecordSearchActivity.class);
        search.findViewById(R.id.btn_search_by_phone_no).performClick();
        RecordSearchByPhoneNoActivity byPhone = next(search, RecordSearchByPhoneNoActivity.class);
        ((EditText) byPhone.findViewById(R.id.edit_text)).setText("13800000002");
        byPhone.findViewById(R.id.tv_search).performClick();
        // The search intent is delivered to the existing controller, where next would have built a
        // new RecordActivity.
        records.newIntent(shadowOf(byPhone).getNextStartedActivity());

        // the issued page on screen lists the customer's coupons
        ListView received = ((PullToRefreshListView) records.get().getSupportFragmentManager().getFragments().get(1)
                .getView().findViewById(R.id.refresh_list_view)).getRefreshableView();
        waitFor("the customer's records", () -> adapter(received).getCount() == 4);
        assertEquals("138****0002 8.5折折扣券", rowText(received, 1, R.id.title_text));
    }

    /** Pulls tab i's list down and returns it once the records are in. */
    private static ListView refresh(RecordActivity screen, int tab) throws Exception {
        // Pages are taken by index, so tab must follow the order the records screen adds them in:
        // 0 for used, 1 for issued.
        Fragment page = screen.getSupportFragmentManager().getFragments().get(tab);
        PullToRefreshListView pull = page.getView().findViewById(R.id.refresh_list_view);
        pullDown(pull);
        // pullDown idles the looper only once, so this wait covers a load that finishes later.
        waitFor("the records", () -> !pull.isRefreshing());
        return pull.getRefreshableView();
    }
}
