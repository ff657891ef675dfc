/*
 * Tests the screen that e-mails the reconciliation sheet, opened from the book's settlement tab
 * through the mail menu item. openSheet fills in the address that every test needs. The tests then
 * cover three cases: a successful send that ends with the screen finishing, an over-long range
 * that the screen only warns about but the gateway refuses with its code, and the range radio
 * buttons behaving as one group.
 */
package com.torderel.saturn.book.settlementrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.RadioButton;

import com.torderel.core.widget.LineItemEditTextLinearLayout;
import com.torderel.saturn.R;
import com.torderel.saturn.book.AccountBookActivity;
import com.torderel.saturn.book.BookScreens;
import com.torderel.saturn.book.settlementrecord.activity.CheckSheetSendActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** E-mail the reconciliation sheet of the last month; the screen polls until it has gone out. */
@RunWith(RobolectricTestRunner.class)
public class CheckSheetSendTest extends BookScreens {

    private CheckSheetSendActivity openSheet() throws Exception {
        AccountBookActivity book = openBook("merchant", "merchant123");
        // The settlement tab is selected and awaited by the helper before the mail menu item is
        // clicked.
        SettlementRecordTest.settlementTab(book);
        shadowOf(book).clickMenuItem(R.id.action_mail);
        CheckSheetSendActivity sheet = follow(book, CheckSheetSendActivity.class);
        find(sheet, LineItemEditTextLinearLayout.class).editText.setText("anna@example.com");
        return sheet;
    }

    @Test
    public void sendsTheSheetAndPollsUntilItHasGone() throws Exception {
        CheckSheetSendActivity sheet = openSheet();
        sheet.findViewById(R.id.send_button).performClick();

        // queued, then two polls 3 s apart
        waitUntil(sheet::isFinishing);
        assertEquals("发送成功", latestToastText());
        // Once the screen finishes, the sending flag must be back to false.
        assertFalse(sheet.sending.get());
    }

    @Test
    public void aBusinessErrorShowsItsTextAndCode() throws Exception {
        CheckSheetSendActivity sheet = openSheet();
        // a start two months back: the screen only warns, the gateway refuses
        sheet.findViewById(R.id.startTime).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        Calendar start = Calendar.getInstance();
        // Sixty days back is well beyond the 31-day range, so both the screen's own check and the
        // gateway's check are tripped.
        start.add(Calendar.DAY_OF_MONTH, -60);
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(
                start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the dialog's button, so the warning toast
        // exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("时间范围不能超过31天", latestToastText());

        // The send still goes out despite the warning, and the refusal comes back from the gateway
        // as BOOK-3001.
        sheet.findViewById(R.id.send_button).performClick();
        waitUntil(() -> latestToastText().contains("BOOK-3001"));
        assertEquals("对账单时间范围不能超过31天(BOOK-3001)", latestToastText());
        // A refused send leaves the screen open, unlike the successful send.
        assertFalse(sheet.isFinishing());
    }

    @Test
    public void onlyTheLastTappedRangeIsChecked() throws Exception {
        CheckSheetSendActivity sheet = openSheet();
        android.view.View screen = sheet.getWindow().getDecorView();
        clickText(screen, sheet.getString(R.string.today));
        clickText(screen, sheet.getString(R.string.nearly_week));
        // The 100 ms idle lets posted check-state updates run before the buttons are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));

        // Today was tapped first, so the later tap on the week range must have unchecked it.
        assertFalse("today still checked", ((RadioButton) findText(screen, sheet.getString(R.string.today))).isChecked());
        assertTrue("week not checked", ((RadioButton) findText(screen, sheet.getString(R.string.nearly_week))).isChecked());
    }
}
