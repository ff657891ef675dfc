/*
 * Robolectric tests of the bonus rule edit screens. Each test opens the rules list, waits for the
 * rule texts from the server, opens a rule's detail and its edit menu, then checks when saving is
 * allowed. They cover the save button following the required fields, a non-integer activate bonus
 * refused with a toast, and a decimal point dropped from typed amounts.
 */
package com.torderel.bonus;

import static com.torderel.bonus.BonusRulesTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;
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
        // Waiting for the loaded rule text makes sure the list holds server data before its item
        // is clicked.
        waitFor("100积分抵1元", () -> "100积分抵1元".equals(value(rules, R.id.rules_item)));
        rules.findViewById(R.id.rules_item).performClick();
        BonusExchangeActivity exchange = next(rules, BonusExchangeActivity.class);
        shadowOf(exchange).clickMenuItem(R.id.menu_edit);
        BonusExchangeEditActivity edit = next(exchange, BonusExchangeEditActivity.class);

        EditText amount = edit.findViewById(R.id.amount_edit);
        amount.setText("");
        // settle is called before each check so that pending updates reach the submit button.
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

    @Test
    public void theActivateBonusMustBeAWholeNumber() throws Exception {
        BonusActivity rules = open("torderel://bonus", BonusActivity.class);
        waitFor("开卡送100积分", () -> "开卡送100积分".equals(value(rules, R.id.condition_item)));
        rules.findViewById(R.id.condition_item).performClick();
        BonusActivateActivity activate = next(rules, BonusActivateActivity.class);
        shadowOf(activate).clickMenuItem(R.id.menu_edit);
        BonusActivateEditActivity edit = next(activate, BonusActivateEditActivity.class);

        ((EditText) edit.findViewById(R.id.amount_edit)).setText("abc");
        settle();
        edit.findViewById(R.id.submit_button).performClick();
        // Saving "abc" stops at the integer check: a toast appears and the screen stays open.
        assertEquals("请输入整数", latestToastText());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void amountFieldsTakeWholeNumbersOnly() throws Exception {
        BonusActivity rules = open("torderel://bonus", BonusActivity.class);
        waitFor("100积分抵1元", () -> "100积分抵1元".equals(value(rules, R.id.rules_item)));
        rules.findViewById(R.id.amount_item).performClick();
        BonusConsumeActivity consume = next(rules, BonusConsumeActivity.class);
        shadowOf(consume).clickMenuItem(R.id.menu_edit);
        BonusConsumeEditActivity edit = next(consume, BonusConsumeEditActivity.class);

        // a decimal point typed on the keyboard is refused, so saving parses whole yuan
        EditText amount = edit.findViewById(R.id.giving_max_input);
        amount.setText("");
        amount.requestFocus();
        // Each character becomes key events from the virtual keyboard map, so the field's key
        // handling sees them as typed.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("12.5".toCharArray())) {
            amount.dispatchKeyEvent(key);
        }
        // Typing "12.5" leaves "125": only the point is refused, and the digits after it are kept.
        assertEquals("125", amount.getText().toString());
        settle();
        edit.findViewById(R.id.submit_button).performClick();
        // Saving returns to the rules list, which shows the whole-yuan value was accepted.
        next(edit, BonusActivity.class);
    }
}
