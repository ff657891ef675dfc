/*
 * Robolectric test of the bonus rules list. It checks the three rule texts, switches the
 * points-for-money rule on and off from its detail screen, edits the rule and checks that the list
 * shows the new values. The static value and text helpers read a rule row's tv_value and a plain
 * TextView, and BonusEditChecksTest also uses them.
 */
package com.torderel.bonus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.torderel.coupons.CouponsTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * torderel://bonus shows the three rules; the points-for-money rule is switched on and
 * off, then its rule is edited and the list shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class BonusRulesTest extends CouponsTesting {

    @Test
    public void switchesAndEditsARule() throws Exception {
        BonusActivity rules = open("torderel://bonus", BonusActivity.class);
        waitFor("开卡送100积分", () -> "开卡送100积分".equals(value(rules, R.id.condition_item)));
        assertEquals("每消费10元送1积分", value(rules, R.id.amount_item));
        assertEquals("100积分抵1元", value(rules, R.id.rules_item));
        // A disabled value text marks the rule as switched off, while the condition rule's enabled
        // text at the end shows the opposite.
        assertFalse(rules.findViewById(R.id.rules_item).findViewById(R.id.tv_value).isEnabled());

        rules.findViewById(R.id.rules_item).performClick();
        BonusExchangeActivity exchange = next(rules, BonusExchangeActivity.class);
        // Switching on needs no confirmation; switching off below asks through a dialog first.
        exchange.findViewById(R.id.submit_button).performClick();
        // switched on, the button offers to switch it off
        waitFor("the rule switched on", () -> exchange.getString(R.string.unable).equals(text(exchange, R.id.submit_button)));
        exchange.findViewById(R.id.submit_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the rule switched off", () -> exchange.getString(R.string.enable).equals(text(exchange, R.id.submit_button)));

        shadowOf(exchange).clickMenuItem(R.id.menu_edit);
        BonusExchangeEditActivity edit = next(exchange, BonusExchangeEditActivity.class);
        // amounts show in yuan, the server keeps cents
        assertEquals("1", text(edit, R.id.amount_edit));
        assertEquals("20", text(edit, R.id.min_amount_edit));
        ((EditText) edit.findViewById(R.id.bonus_edit)).setText("200");
        ((EditText) edit.findViewById(R.id.amount_edit)).setText("3");
        settle();
        edit.findViewById(R.id.submit_button).performClick();
        BonusActivity after = next(edit, BonusActivity.class);
        // "200积分抵3元" reflects both edited fields, the points and the amount.
        waitFor("200积分抵3元", () -> "200积分抵3元".equals(value(after, R.id.rules_item)));
        // Editing leaves the rule switched off.
        assertFalse(after.findViewById(R.id.rules_item).findViewById(R.id.tv_value).isEnabled());
        assertTrue(after.findViewById(R.id.condition_item).findViewById(R.id.tv_value).isEnabled());
    }

    static String value(Activity screen, int item) {
        // A rule row keeps its value in a child tv_value, hence the nested lookup.
        return ((TextView) screen.findViewById(item).findViewById(R.id.tv_value)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
