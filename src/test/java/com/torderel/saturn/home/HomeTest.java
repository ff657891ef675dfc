package com.torderel.saturn.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torderel.core.widget.library.PullToRefreshRecyclerView;
import com.torderel.saturn.R;
import com.torderel.saturn.SaturnDatabaseHelper;
import com.torderel.saturn.SaturnTestSupport;
import com.torderel.saturn.home.model.FixedItem;
import com.torderel.saturn.home.model.HomeItem;
import com.torderel.saturn.view.AdvertisingBanner;
import com.torderel.saturn.view.ToolView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.BackendStub;

/** The home page comes from the server and, on a later start, from the cache; a tap routes to the module. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends SaturnTestSupport {

    private static boolean shows(HomeViewModel viewModel, String title) {
        for (HomeItem item : viewModel.homes) {
            if (title.equals(item.getText())) {
                return true;
            }
        }
        return false;
    }

    /** A row of the page's fixed block (type 103), such as 买单优惠. */
    private static boolean showsFixed(HomeViewModel viewModel, String title) {
        for (HomeItem item : viewModel.homes) {
            if (item instanceof FixedItem) {
                for (HomeItem row : ((FixedItem) item).getViewList()) {
                    if (title.equals(row.getText())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The areas of the server's home page. */
    private static JsonArray homeAreas() {
        return BackendStub.start().seed("saturn").getAsJsonObject("home").getAsJsonArray("areaList");
    }

    /** The first block of the server's home page in this area, such as adArea. */
    private static JsonObject block(String areaKey) {
        for (JsonElement area : homeAreas()) {
            if (areaKey.equals(area.getAsJsonObject().get("areaKey").getAsString())) {
                return area.getAsJsonObject().getAsJsonArray("serviceItemList").get(0).getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Signs in and waits for the server's page. The database is opened first: a cold first open
     * lets the home's read of its empty cache land after the server's page and show the built-in one.
     */
    private static HomeActivity signInToServerPage() throws Exception {
        new SaturnDatabaseHelper(RuntimeEnvironment.getApplication()).queryByUserId("1001");
        HomeActivity home = signIn("merchant", "merchant123");
        waitFor("server home page", () -> shows(home.getViewModel(), "会员卡"));
        return home;
    }

    @Test
    public void anAdWithNoImageShowsTheDefaultBanner() throws Exception {
        JsonObject ad = block("adArea");
        String icon = ad.get("imageMainIconUrl").getAsString();
        ad.addProperty("imageMainIconUrl", "");
        try {
            HomeActivity home = signInToServerPage();
            layout(home);
            // the banner's slides are set up (the slide with no image falls back to the default banner)
            AdvertisingBanner banner = find(home.getWindow().getDecorView(), AdvertisingBanner.class);
            assertNotNull(find(banner, SimpleDraweeView.class).getController());
        } finally {
            ad.addProperty("imageMainIconUrl", icon);
        }
    }

    @Test
    public void aSecondToolRowKeepsItsToolsAndOpensThem() throws Exception {
        // a page with a second tool area: the tool bar takes the first, the second is a row at the list's end
        JsonArray areas = homeAreas();
        areas.add(areas.get(0).deepCopy());
        try {
            HomeActivity home = signInToServerPage();
            layout(home);
            // on a short screen the list's end is off screen; scrolling to it binds its rows again
            View decor = home.getWindow().getDecorView();
            decor.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 500);
            RecyclerView list = ((PullToRefreshRecyclerView) home.findViewById(R.id.recycler_view)).getRefreshableView();
            list.scrollBy(0, 10000);
            assertEquals(2, find(list, ToolView.class).getChildCount());
            // and a tap on its first tool opens it
            drainStartedActivities();
            find(list, ToolView.class).getChildAt(0).performClick();
            assertNotNull(waitForStarted(com.torderel.gathering.GatheringActivity.class));
        } finally {
            areas.remove(areas.size() - 1);
        }
    }

    @Test
    public void homeFromServerThenCacheAndTapRoutes() throws Exception {
        HomeActivity home = signIn("merchant", "merchant123");
        // the server page is kept for this user; the cache read and the request race, so pull to refresh once it is kept
        waitFor("page cached", () -> !new SaturnDatabaseHelper(RuntimeEnvironment.getApplication()).queryByUserId("1001").isEmpty());
        home.getViewModel().loadHomes();
        waitFor("server home page", () -> shows(home.getViewModel(), "会员卡"));
        layout(home);
        drainStartedActivities();
        clickText(home.getWindow().getDecorView(), "全部");
        assertNotNull(waitForStarted(TotalActivity.class));

        // a later start while the server refuses the old session still shows the cached page
        BackendStub.start();
        restartApp();
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor("cached home page", () -> shows(again.getViewModel(), "会员卡"));
        assertTrue(showsFixed(again.getViewModel(), "买单优惠"));
        assertFalse(shows(again.getViewModel(), "收款") && again.getViewModel().homes.size() == 11);
    }
}
