/*
 * Drives the coupon create screen under Robolectric to check its form rules. setUp opens the
 * coupon list and waits for its three rows. newCashCoupon then goes from the list's action button,
 * through the dialog's left button, to a create screen with three fields filled, and each test
 * changes one field from there. Submit state and toasts are read only after settle, because the
 * screen's check runs on a delay, and a refused request must leave the screen unfinished.
 */
package com.torderel.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The create screen's form checks: an empty or invalid field stops the request. */
@RunWith(RobolectricTestRunner.class)
public class CouponFormChecksTest extends CouponsTesting {

    private CouponsActivity list;

    @Before
    public void setUp() throws Exception {
        // The URI is dispatched from the home screen the base class signed in to. The wait that
        // follows keeps the create flow from starting before the rows exist.
        list = open("torderel://coupons", CouponsActivity.class);
        ListView rows = list.findViewById(android.R.id.list);
        waitFor("the coupons listed", () -> adapter(rows).getCount() == 3);
    }

    private CouponsCreateActivity newCashCoupon() throws Exception {
        list.findViewById(R.id.action_button).performClick();
        // The dialog the action button opens is the latest one shown. Its left button must lead to
        // the create screen, which next then asserts.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_l).performClick();
        CouponsCreateActivity create = next(list, CouponsCreateActivity.class);
        // Name, value and minimum spending are filled; the first test confirms that these three
        // are enough to enable submit.
        type(create, R.id.et_coupon_name, "5元代金券");
        type(create, R.id.et_value, "5");
        type(create, R.id.et_min_spending, "20");
        return create;
    }

    @Test
    public void anEmptyFieldKeepsSubmitOff() throws Exception {
        CouponsCreateActivity create = newCashCoupon();
        // Without settle the delayed check would not have run, and isEnabled would still show the
        // state from before typing.
        settle();
        assertTrue(create.findViewById(R.id.btn_submit).isEnabled());

        type(create, R.id.et_value, "");
        settle();
        assertFalse(create.findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    public void anInventoryAboveTheLimitIsRefusedBeforeAnyRequest() throws Exception {
        CouponsCreateActivity create = newCashCoupon();
        // This is one above 50000000. The toast must be the inventory tip and the screen must stay
        // open.
        type(create, R.id.et_available_count, "50000001");
        settle();
        create.findViewById(R.id.btn_submit).performClick();
        settle();

        assertEquals(create.getString(R.string.coupons_create_inventory_tips), latestToastText());
        assertFalse(create.isFinishing());
    }

    @Test
    public void anElevenDigitInventoryIsRefusedToo() throws Exception {
        CouponsCreateActivity create = newCashCoupon();
        // Eleven digits exceed the int range, so this checks the refusal where Integer.parseInt
        // would throw instead of returning a number.
        type(create, R.id.et_available_count, "99999999999");
        settle();
        create.findViewById(R.id.btn_submit).performClick();
        settle();

        assertEquals(create.getString(R.string.coupons_create_inventory_tips), latestToastText());
        assertFalse(create.isFinishing());
    }

    @Test
    public void theDaysAndInstructionsScreensRefuseBadInput() throws Exception {
        CouponsCreateActivity create = newCashCoupon();
        create.findViewById(R.id.btn_fix_day).performClick();
        CouponsCreateFixedDaysActivity days = next(create, CouponsCreateFixedDaysActivity.class);
        ((EditText) days.findViewById(R.id.et_amount)).setText("1096");
        days.findViewById(R.id.btn_save).performClick();
        assertEquals(days.getString(R.string.error_fix_day_tips), latestToastText());
        assertFalse(days.isFinishing());

        create.findViewById(R.id.li_instructions).performClick();
        CouponsCreateInstructionsActivity notes = next(create, CouponsCreateInstructionsActivity.class);
        ((EditText) notes.findViewById(R.id.et_amount)).setText("");
        notes.findViewById(R.id.btn_save).performClick();
        assertEquals(notes.getString(R.string.error_instructions_tips), latestToastText());
        assertFalse(notes.isFinishing());
    }
}
