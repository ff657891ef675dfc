package com.torderel.saturn.book.orderrecord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.databinding.OrderDetailBinding;
import com.torderel.saturn.R;
import com.torderel.saturn.book.AccountBookActivity;
import com.torderel.saturn.book.BookScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An order's detail, and its sales slip: the card e-receipt or the QR-pay receipt. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest extends BookScreens {

    /** Taps the order in today's list (row 0 is the date header) and then its sales slip. */
    private OrderDetailActivity openSlip(int row) throws Exception {
        AccountBookActivity book = openBook("merchant", "merchant123");
        PullToRefreshListView list = find(book, PullToRefreshListView.class);
        waitUntil(() -> rows(list).size() > 1);
        row(list, row).performClick();
        OrderDetailActivity detail = follow(book, OrderDetailActivity.class);
        View slip = detail.findViewById(R.id.sales_slip_button);
        waitUntil(() -> slip.getVisibility() == View.VISIBLE);
        slip.performClick();
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return detail;
    }

    @Test
    public void aCardTradeOpensTheEReceipt() throws Exception {
        OrderDetailActivity detail = openSlip(3);

        TransactionSignOrderActivity receipt = follow(detail, TransactionSignOrderActivity.class);
        assertEquals("622202******1234", receipt.getIntent().getStringExtra("card_no"));
        assertEquals(12000L, receipt.getIntent().getLongExtra("amount", 0));
        // EMV tags from the trade's ARQC and then its TC data, whose cryptogram (9F26) comes last
        assertEquals("AABBCCDDEEFF0011", receipt.getIntent().getStringExtra("9F26"));
        assertEquals("PBOC DEBIT", receipt.getIntent().getStringExtra("appl_name"));
        assertEquals("01", receipt.getIntent().getStringExtra("5F34"));
    }

    @Test
    public void aQrPayTradeOpensItsReceipt() throws Exception {
        OrderDetailActivity detail = openSlip(1);
        // the detail shows the order's remark
        assertEquals("Table 4", ((TextView) detail.findViewById(R.id.remark).findViewById(R.id.tv2)).getText().toString());
        // and, in large, the order's amount (38.00), not what was received after the discount (36.00)
        assertEquals("38.00", DataBindingUtil.<OrderDetailBinding>findBinding(detail.findViewById(R.id.remark)).secondaryText.getText().toString());

        AliWeTransactionShowOrderActivity receipt = follow(detail, AliWeTransactionShowOrderActivity.class);
        assertEquals("wechat", receipt.getIntent().getStringExtra("payType"));
        assertEquals("3600", receipt.getIntent().getStringExtra("transAmount"));
        assertEquals("P20261001", receipt.getIntent().getStringExtra("CbTradeNo"));
    }
}
