package com.torderel.bonus;

import static com.torderel.bonus.BonusRulesTest.value;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.torderel.coupons.CouponsTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rule edit screens offer to save only while their required fields are filled. */
@RunWith(RobolectricTestRunner.class)
public class BonusEditChecksTest extends CouponsTesting {

    @Test
    public void anEmptyRequiredFieldTurnsSaveOff() throws Exception {
        BonusActivity rules = open("torderel://bonus", BonusActivity.class);
        waitFor("100积分抵1元", () -> "100积分抵1元".equals(value(rules, R.id.rules_item)));
        rules.findViewById(R.id.rules_item).performClick();
        BonusExchangeActivity exchange = next(rules, BonusExchangeActivity.class);
        shadowOf(exchange).clickMenuItem(R.id.menu_edit);
        BonusExchangeEditActivity edit = next(exchange, BonusExchangeEditActivity.class);

        EditText amount = edit.findViewById(R.id.amount_edit);
        amount.setText("");
        settle();
        assertFalse(edit.findViewById(R.id.submit_button).isEnabled());

        amount.setText("5");
        settle();
        assertTrue(edit.findViewById(R.id.submit_button).isEnabled());

        // the limits may stay empty ("no limit"): only the points and the amount are required
        ((EditText) edit.findViewById(R.id.min_amount_edit)).setText("");
        settle();
        assertTrue(edit.findViewById(R.id.submit_button).isEnabled());
    }
}
