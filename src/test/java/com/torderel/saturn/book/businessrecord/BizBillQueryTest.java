/*
 * Opens the business bill query from the bill tab of the account book, sets a period or a store,
 * and checks what the result screen receives. The first test sets yesterday as the start date
 * through the date picker dialog and reads the summed total. The second test picks a store as the
 * brand admin, resets the form, and checks the store number passed on.
 */
package com.torderel.saturn.book.businessrecord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.torderel.saturn.R;
import com.torderel.saturn.book.AccountBookActivity;
import com.torderel.saturn.book.BookScreens;
import com.torderel.core.widget.LineItemLinearLayout;
import com.torderel.saturn.book.view.HorizontalItemView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The business bill of a chosen period, summed from the store's orders (bizbill.detail v2). */
@RunWith(RobolectricTestRunner.class)
public class BizBillQueryTest extends BookScreens {

    @Test
    public void billOfYesterdayAndToday() throws Exception {
        AccountBookActivity book = openBook("merchant", "merchant123");
        // Tab 1 is the business bill tab; the search menu item opens the query for the tab that is
        // selected.
        find(book, TabLayout.class).getTabAt(1).select();
        shadowOf(book).clickMenuItem(R.id.action_search);
        BizBillQueryActivity query = follow(book, BizBillQueryActivity.class);

        // the period starts yesterday
        query.findViewById(R.id.startDate).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Sets the picker's date directly and then confirms with the positive button, which hands
        // the date to the query screen.
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(
                yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the dialog's posted work so the start date is set before the search.
        shadowOf(Looper.getMainLooper()).idle();
        query.findViewById(R.id.search_button).performClick();

        BizBillQueryResultActivity result = follow(query, BizBillQueryResultActivity.class);
        TextView bizAmount = find(result, HorizontalItemView.class).findViewById(R.id.tv2);
        // Texts that start with 0.00 don't end the wait, so the assertion reads the summed total
        // and not a zero one.
        waitUntil(() -> bizAmount.getText().length() > 0 && !bizAmount.getText().toString().startsWith("0.00"));
        // store S001: nine sales today and two yesterday
        assertEquals("1118.40/11笔", bizAmount.getText().toString());
    }

    @Test
    public void resetQueriesTheOwnStoreAgain() throws Exception {
        AccountBookActivity book = openBook("brandadmin", "brand123");
        find(book, TabLayout.class).getTabAt(1).select();
        shadowOf(book).clickMenuItem(R.id.action_search);
        BizBillQueryActivity query = follow(book, BizBillQueryActivity.class);
        LineItemLinearLayout store = find(query, LineItemLinearLayout.class);
        // The store row turns visible only after some time for this account, so the pick waits for
        // it.
        waitUntil(() -> store.getVisibility() == View.VISIBLE);

        // the brand admin picks the Harbour store (the list holds all stores, then each store), then 重置
        pickStore(query, 3, 2);
        assertEquals("Harbour Store", store.rightText.get().toString());
        query.findViewById(R.id.reset_button).performClick();

        query.findViewById(R.id.search_button).performClick();
        // After the reset, the search passes an empty storeNo and not the Harbour store picked
        // above.
        assertEquals("", follow(query, BizBillQueryResultActivity.class).getIntent().getStringExtra("storeNo"));
    }
}
