/*
 * Drives the order search screen as a brand admin: pick a store, pick a payment type from the
 * tagged radio buttons, search, and check the result list. It then resets and searches again. The
 * second search checks what the reset leaves in the extras handed to the result screen, and that a
 * type tapped after the reset stays checked.
 */
package com.torderel.saturn.book.orderrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.RadioButton;

import com.torderel.core.widget.LineItemLinearLayout;
import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.saturn.R;
import com.torderel.saturn.book.AccountBookActivity;
import com.torderel.saturn.book.BookScreens;
import com.torderel.saturn.book.view.BoxViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search the orders by store and payment type; the types come from resource.list. */
@RunWith(RobolectricTestRunner.class)
public class OrderSearchTest extends BookScreens {

    @Test
    public void searchByStoreAndPaymentType() throws Exception {
        AccountBookActivity book = openBook("brandadmin", "brand123");
        shadowOf(book).clickMenuItem(R.id.action_search);
        OrderSearchActivity search = follow(book, OrderSearchActivity.class);
        BoxViewGroup payTypes = find(search, BoxViewGroup.class);
        // The payment type buttons exist only once the types have arrived, so the test waits for
        // all five before looking one up by its tag.
        waitUntil(() -> payTypes.getChildCount() == 5);

        // a brand admin picks the store
        pickStore(search, 2, 1);

        assertEquals("Harbour Store", find(search, LineItemLinearLayout.class).rightText.get().toString());

        // The button's tag is the payment code that later travels to the result screen as the
        // "payment" extra.
        RadioButton wechat = (RadioButton) payTypes.findViewWithTag("01");
        assertEquals("微信", wechat.getText().toString());
        wechat.performClick();
        search.findViewById(R.id.search_button).performClick();

        // today's WeChat orders of the Harbour store
        OrderSearchConditionResultActivity result = follow(search, OrderSearchConditionResultActivity.class);
        PullToRefreshListView list = find(result, PullToRefreshListView.class);
        OrderRecordAdapter adapter = (OrderRecordAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        waitUntil(() -> adapter.getCount() > 0);
        // The count is 3: the date header, the single matching order, and the footer of a short
        // page.
        assertEquals(3, adapter.getCount());
        assertEquals("T1007", adapter.itemAt(1).record.traceNo);

        // 重置 puts the brand admin's own store (all stores) back for the next query too, and the
        // payment type tapped again after it stays picked
        search.findViewById(R.id.reset_button).performClick();
        wechat.performClick();
        search.findViewById(R.id.search_button).performClick();
        Intent again = follow(search, OrderSearchConditionResultActivity.class).getIntent();
        // An empty storeNo is what the reset puts back, in place of the store picked before.
        assertEquals("", again.getStringExtra("storeNo"));
        assertEquals("01", again.getStringExtra("payment"));
        // The reset ran before this tap, so the check shows that the tap is not undone by it.
        assertTrue(wechat.isChecked());
    }
}
