/*
 * Robolectric test that opens the first coupon's detail, then deletes that coupon directly through
 * the server API. It then tries the delete from the screen, where the server's business error must
 * show as a toast and the detail screen must stay open.
 */
package com.torderel.coupons;

import static com.torderel.coupons.CouponCheckTest.text;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.torderel.core.io.HttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** A business error from the server shows as "desc(code)" and leaves the screen as it was. */
@RunWith(RobolectricTestRunner.class)
public class CouponBusinessErrorTest extends CouponsTesting {

    @Test
    public void deletingACouponAlreadyGoneShowsTheServersError() throws Exception {
        CouponsActivity list = open("torderel://coupons", CouponsActivity.class);
        ListView rows = list.findViewById(android.R.id.list);
        // Waiting for all three rows makes sure row 0 exists before its detail button is clicked.
        waitFor("the coupons listed", () -> adapter(rows).getCount() == 3);
        row(rows, 0).findViewById(R.id.detail_button).performClick();
        CouponsCheckActivity check = next(list, CouponsCheckActivity.class);
        waitFor("免费咖啡券", () -> "免费咖啡券".equals(text(check, R.id.title_text)));

        // meanwhile the coupon is deleted from another device
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(HttpClient.API_URL + "bconsumer/v1/coupons.del.json")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"cardId\":\"CP1003\"}"))
                .build()).execute()) {
            // Reading the body completes the call, and the try block closes the response.
            response.body().string();
        }

        check.findViewById(R.id.action_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("优惠券不存在(BCONSUMER-CP404)", () -> "优惠券不存在(BCONSUMER-CP404)".equals(latestToastText()));
        // The error leaves the detail screen open, unlike a successful delete, which finishes it.
        assertFalse(check.isFinishing());
    }
}
