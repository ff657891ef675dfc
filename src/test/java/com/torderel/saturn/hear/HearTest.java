package com.torderel.saturn.hear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.torderel.saturn.SaturnTestSupport;
import com.torderel.saturn.home.HomeActivity;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** torderel://hear or the home page's payment notice opens the live payment feed (and its sound guide the first time); payments arrive in it. */
@RunWith(RobolectricTestRunner.class)
public class HearTest extends SaturnTestSupport {

    @Test
    public void hearShowsIncomingPayments() throws Exception {
        HomeActivity home = signIn("merchant", "merchant123");
        // The queue is drained so that activities started by the sign-in are not mistaken for the
        // ones this test waits for.
        drainStartedActivities();
        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest("torderel://hear", home));
        Intent hearIntent = waitForStarted(HearActivity.class);

        HearActivity hear = Robolectric.buildActivity(HearActivity.class, hearIntent).setup().get();
        assertNotNull(waitForStarted(HearGuideActivity.class));
        push(paymentPush("pay-2001", "8.50", "4417"));

        android.support.v7.widget.RecyclerView list = hear.findViewById(com.torderel.saturn.R.id.rv_voice_message);
        // One push should produce exactly one row.
        waitFor("payment listed", () -> list.getAdapter().getItemCount() == 1);
        // Laying out binds the row views; findText searches views, so the confirmation text is
        // found only after this step.
        layout(hear);
        assertNotNull(findText(hear.getWindow().getDecorView(), "确认码 4417"));
    }

    @Test
    public void paymentNoticeOnHomeOpensHear() throws Exception {
        HomeActivity home = signIn("merchant", "merchant123");
        waitFor("text notices on", () -> com.torderel.core.widget.PrefsUtil.getBoolean(home, "trade_text_play", false));
        drainStartedActivities();
        push(paymentPush("pay-3001", "6.00", "5150"));

        waitFor("notice on home", () -> findText(home.getWindow().getDecorView(), "收款 6.00 元") != null);
        clickText(home.getWindow().getDecorView(), "收款 6.00 元");
        Intent hear = waitForStarted(HearActivity.class);
        // The intent carries the tapped message, identified by the id the push was sent with.
        assertEquals("pay-3001", ((HearMessage) hear.getSerializableExtra("hear_message")).messageId);
    }
}
