/*
 * Opens H5 pages in the web container through WebPage.open from a signed-in home screen, and
 * checks the URL loaded, the mixed-content setting, and the title taken from a createWebView link.
 */
package com.torderel.iboxpaywebview;

import static org.junit.Assert.assertEquals;

import android.webkit.WebSettings;

import com.torderel.core.io.HttpClient;
import com.torderel.saturn.SaturnTestSupport;
import com.torderel.saturn.home.HomeActivity;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.widget.Titlebar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H5 pages open in the web container. */
@RunWith(RobolectricTestRunner.class)
public class TorderelWebViewActivityTest extends SaturnTestSupport {

    /**
     * onFailed rethrows the WalletException so a failure surfaces as a test error; it is thrown
     * with no throws clause, so it is unchecked.
     */
    private static final ModuleCallback IGNORED = new ModuleCallback() {
        @Override
        public void onSuccess(JSONObject result) {
        }

        @Override
        public void onFailed(WalletException e) {
            throw e;
        }
    };

    private HomeActivity home;

    @Before
    public void signInToTheHomeScreen() throws Exception {
        home = signIn("merchant", "merchant123");
        drainStartedActivities();
    }

    @Test
    public void httpLinkOpensThePage() {
        String url = HttpClient.H5_URL + "views/static/help/list.html";

        WebPage page = WebPage.open(home, url, IGNORED);

        assertEquals(url, page.loadedUrl);
    }

    @Test
    public void aSecurePageLoadsNoPlainHttpContent() {
        WebPage page = WebPage.open(home, HttpClient.H5_URL + "views/static/help/list.html", IGNORED);

        // Pages of the app's H5 site are never allowed to load plain http subresources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.webView.getSettings().getMixedContentMode());
    }

    @Test
    public void createWebViewUriOpensThePageWithItsTitle() {
        String url = HttpClient.H5_URL + "views/collection/salesmen.html";

        // The createWebView link carries the title and, last, the target URL; the WebView loads
        // that URL rather than the link, and the title reaches both the Titlebar and its toolbar.
        WebPage page = WebPage.open(home, "hda://createWebView?type=&title=店员管理&url=" + url, IGNORED);

        assertEquals(url, page.loadedUrl);
        Titlebar titlebar = (Titlebar) page.activity.findViewById(R.id.titlebar);
        assertEquals("店员管理", titlebar.getTitle());
        assertEquals("店员管理", titlebar.getToolbar().getTitle().toString());
    }
}
