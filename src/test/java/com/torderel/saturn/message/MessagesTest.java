/*
 * Checks the message tab of the signed-in home. A tap on the tab loads pages of 5 messages, clears
 * the message_badge flag in PrefsUtil, and routes a tapped message to its link. A second test
 * starts BackendStub again so sessions are lost, recreates the home, and expects the failure toast
 * with GOODA-1U001.
 */
package com.torderel.saturn.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.torderel.core.widget.PrefsUtil;
import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.saturn.R;
import com.torderel.saturn.SaturnTestSupport;
import com.torderel.saturn.home.HomeActivity;
import com.torderel.saturn.home.TotalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.BackendStub;

/** The message tab pages the server's messages, clears the badge and opens a message's link. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends SaturnTestSupport {

    @Test
    public void messagesPageClearBadgeAndOpenLink() throws Exception {
        HomeActivity home = signIn("merchant", "merchant123");
        // Sets the badge first, so the assertion after the load shows that opening the tab cleared
        // it.
        PrefsUtil.putBoolean(home, "message_badge", true);
        drainStartedActivities();

        home.findViewById(R.id.tiv_message).performClick();
        MessageViewModel messages = home.getMessageViewModel();
        waitFor("first page", () -> messages.messages.size() == 5);
        assertFalse(PrefsUtil.getBoolean(home, "message_badge", false));
        assertEquals("消息1", messages.messages.get(0).getTitle());

        messages.loadMore();
        // The count reaching 10 shows that the second page was appended to the first rather than
        // replacing it.
        waitFor("second page", () -> messages.messages.size() == 10);

        // The rows must exist before clickText can find 消息1; each layout also idles the main
        // looper for 100 ms.
        layout(home);
        layout(home);
        // message 1 links to torderel://all
        clickText(home.getWindow().getDecorView(), "消息1");
        assertNotNull(waitForStarted(TotalActivity.class));
    }

    @Test
    public void aRotatedHomeStillShowsWhyTheMessagesFailed() throws Exception {
        signIn("merchant", "merchant123");
        // A second home is built without an intent while the session is still valid; the backend
        // restart below is what makes its message request fail.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // the server forgets every session: the messages answer GOODA-1U001
        BackendStub.start();
        home.recreate();
        // The tap goes to the recreated instance, so the toast has to come from the new activity's
        // request.
        home.get().findViewById(R.id.tiv_message).performClick();
        waitFor("the failure on the rotated home", () -> "登录已失效，请重新登录(GOODA-1U001)".equals(latestToastText()));
    }
}
