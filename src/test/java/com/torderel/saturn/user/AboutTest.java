/*
 * Runs the splash start until GuideActivity appears so the H5 pages are cached, then opens About.
 * It checks the version text and that the agreement and qualification rows each start
 * TorderelWebViewActivity with their page name in the extras.
 */
package com.torderel.saturn.user;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.torderel.iboxpaywebview.TorderelWebViewActivity;
import com.torderel.saturn.SaturnTestSupport;
import com.torderel.saturn.guide.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About shows the version and opens the agreement and qualification pages the server configured. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest extends SaturnTestSupport {

    @Test
    public void aboutOpensAgreementAndQualification() throws Exception {
        // the start caches the configured H5 pages
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForStarted(com.torderel.saturn.guide.GuideActivity.class);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        View screen = about.getWindow().getDecorView();
        // The version text is matched exactly, leading V included.
        assertNotNull(findText(screen, "V1.4.0.1"));

        clickText(screen, "服务协议");
        Intent agreement = waitForStarted(TorderelWebViewActivity.class);
        assertTrue(String.valueOf(agreement.getExtras()).contains("name=H5ServiceAgreement"));
        // the page opens and takes the router's callback
        Robolectric.buildActivity(TorderelWebViewActivity.class, agreement).setup();
        // The second row is clicked after the first page has been built, and its intent is awaited
        // separately.
        clickText(screen, "公司资质");
        Intent qualification = waitForStarted(TorderelWebViewActivity.class);
        assertTrue(String.valueOf(qualification.getExtras()).contains("name=H5CompanyQualification"));
    }
}
