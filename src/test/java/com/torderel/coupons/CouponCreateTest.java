/*
 * Robolectric test that creates a cash coupon end to end. It fills in the name, value and minimum
 * spend, then sets a 60-day validity and usage notes on their own screens, whose results are
 * handed back to the form. It submits and checks the first row of a reopened list. It then edits
 * the coupon from its detail screen's menu, changes the validity to 90 days and checks the list
 * again.
 */
package com.torderel.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Create a cash coupon (fixed-days validity and instructions on their own screens), then edit it. */
@RunWith(RobolectricTestRunner.class)
public class CouponCreateTest extends CouponsTesting {

    @Test
    public void createsACashCouponAndEditsIt() throws Exception {
        CouponsActivity list = open("torderel://coupons", CouponsActivity.class);
        ListView rows = list.findViewById(android.R.id.list);
        waitFor("the coupons listed", () -> adapter(rows).getCount() == 3);

        list.findViewById(R.id.action_button).performClick();
        // The type dialog's left button leads to the cash coupon form.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_l).performClick();
        CouponsCreateActivity create = next(list, CouponsCreateActivity.class);
        type(create, R.id.et_coupon_name, "20元代金券");
        type(create, R.id.et_value, "20");
        type(create, R.id.et_min_spending, "100");

        create.findViewById(R.id.btn_fix_day).performClick();
        CouponsCreateFixedDaysActivity days = next(create, CouponsCreateFixedDaysActivity.class);
        ((EditText) days.findViewById(R.id.et_amount)).setText("60");
        days.findViewById(R.id.btn_save).performClick();
        // Saving a day count finishes the days screen, and returnResult then delivers its result
        // to the create screen.
        assertTrue(days.isFinishing());
        returnResult(create, days);

        create.findViewById(R.id.li_instructions).performClick();
        CouponsCreateInstructionsActivity notes = next(create, CouponsCreateInstructionsActivity.class);
        ((EditText) notes.findViewById(R.id.et_amount)).setText("周一至周五可用");
        notes.findViewById(R.id.btn_save).performClick();
        returnResult(create, notes);

        // settle is called before the check so that pending updates reach the submit button.
        settle();
        assertTrue(create.findViewById(R.id.btn_submit).isEnabled());
        create.findViewById(R.id.btn_submit).performClick();
        waitFor("create screen closed", create::isFinishing);

        CouponsActivity again = open("torderel://coupons", CouponsActivity.class);
        ListView updated = again.findViewById(android.R.id.list);
        // The list now has four rows, with the new coupon first at row 0.
        waitFor("the new coupon listed", () -> adapter(updated).getCount() == 4);
        assertEquals("20元代金券", rowText(updated, 0, R.id.shop_name_text));
        // rule_text shows the coupon value 20 on its own; the 100 minimum spend does not appear
        // there.
        assertEquals("20", rowText(updated, 0, R.id.rule_text));
        // The validity text is built from the 60 days chosen.
        assertEquals("领取后60天内有效", rowText(updated, 0, R.id.validity_text));

        // edit: its detail screen's edit menu opens the form on the stored values
        row(updated, 0).findViewById(R.id.detail_button).performClick();
        CouponsCheckActivity check = next(again, CouponsCheckActivity.class);
        // The title view is checked for null as well as for its text while the detail screen
        // loads.
        waitFor("the coupon shown", () -> check.findViewById(R.id.title_text) != null
                && "20元代金券".equals(((android.widget.TextView) check.findViewById(R.id.title_text)).getText().toString()));
        org.robolectric.Shadows.shadowOf(check).clickMenuItem(R.id.menu_edit);
        CouponsCreateActivity edit = next(check, CouponsCreateActivity.class);
        edit.findViewById(R.id.btn_fix_day).performClick();
        CouponsCreateFixedDaysActivity editDays = next(edit, CouponsCreateFixedDaysActivity.class);
        // The edit form reopens the days screen on the stored 60.
        assertEquals("60", ((EditText) editDays.findViewById(R.id.et_amount)).getText().toString());
        ((EditText) editDays.findViewById(R.id.et_amount)).setText("90");
        editDays.findViewById(R.id.btn_save).performClick();
        returnResult(edit, editDays);
        settle();
        edit.findViewById(R.id.btn_submit).performClick();
        waitFor("edit screen closed", edit::isFinishing);

        CouponsActivity last = open("torderel://coupons", CouponsActivity.class);
        ListView after = last.findViewById(android.R.id.list);
        // The count stays at four, so editing replaced the coupon instead of adding one.
        waitFor("the edited coupon listed", () -> adapter(after).getCount() == 4);
        // The validity text now follows the edited day count.
        assertEquals("领取后90天内有效", rowText(after, 0, R.id.validity_text));
    }
}
