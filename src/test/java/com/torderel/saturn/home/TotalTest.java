package com.torderel.saturn.home;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.torderel.saturn.R;
import com.torderel.saturn.SaturnTestSupport;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendStub;

/** torderel://all lists every function; a function no module serves yet opens the waiting screen. */
@RunWith(RobolectricTestRunner.class)
public class TotalTest extends SaturnTestSupport {

    @Test
    public void allFunctionsAndAnUnservedOne() throws Exception {
        HomeActivity home = signIn("merchant", "merchant123");
        // the home page's own request shares the repository's one callback: let it land first, as a user sees the page
        waitFor("home page kept", () -> !new com.torderel.saturn.SaturnDatabaseHelper(
                org.robolectric.RuntimeEnvironment.getApplication()).queryByUserId("1001").isEmpty());
        // Drops the starts queued during sign-in, so the match below can only come from this
        // dispatch.
        drainStartedActivities();
        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest("torderel://all", home));
        // waitForStarted only returns the intent, so the screen is built from it next and gets the
        // route's extras.
        Intent allIntent = waitForStarted(TotalActivity.class);

        TotalActivity all = Robolectric.buildActivity(TotalActivity.class, allIntent).setup().get();
        final android.support.v7.widget.RecyclerView list = all.findViewById(com.torderel.saturn.R.id.rc_total);
        // The list fills from a background request, so the count is polled rather than read once.
        waitFor("all functions", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8);
        // Without a layout pass the RecyclerView has no rows, and findText would find nothing to
        // tap.
        layout(all);
        clickText(all.getWindow().getDecorView(), "贷款");
        Intent waiting = waitForStarted(WaitingForFunctionActivity.class);
        assertNotNull(waiting);
        WaitingForFunctionActivity page = Robolectric.buildActivity(WaitingForFunctionActivity.class, waiting).setup().get();
        assertNotNull(findText(page.getWindow().getDecorView(), page.getString(R.string.saturn_waiting_for_function)));
    }

    @Test
    public void aRotatedScreenStillShowsWhyTheTotalsFailed() throws Exception {
        signIn("merchant", "merchant123");
        // the server forgets every session: the totals answer GOODA-1U001
        BackendStub.start();
        ActivityController<TotalActivity> all = Robolectric.buildActivity(TotalActivity.class).setup();
        // Any toast will do here; the reset clears it, so the later check can only pass on a toast
        // shown by the recreated screen.
        waitFor("the first failure", () -> latestToastText() != null);
        ShadowToast.reset();
        // recreate stands in for a rotation: the new instance must report the failure again
        // instead of showing an empty list.
        all.recreate();
        waitFor("the failure on the rotated screen", () -> "登录已失效，请重新登录(GOODA-1U001)".equals(latestToastText()));
    }
}
