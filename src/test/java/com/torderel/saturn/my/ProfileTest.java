/*
 * Drives the profile screen through MyScreens' helpers. It checks the merchant rows, the
 * signing-info web page and logout to the guest user. It also changes the brand name and logo and
 * reads them back both through the app and straight from the backend. The security phone is
 * changed with the password and an SMS code, and a wrong password or a wrong code must leave
 * things as they were. The phone's new value and the code sent are read from MyRoutes.
 */
package com.torderel.saturn.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torderel.core.io.HttpClient;
import com.torderel.saturn.R;
import com.torderel.saturn.binding.ActivityBindNewPhoneNoBinding;
import com.torderel.saturn.binding.ActivityBrandInfoBinding;
import com.torderel.saturn.binding.ActivityModifyPhoneNoBinding;
import com.torderel.core.widget.LineItemLinearLayout;
import com.torderel.iboxpaywebview.TorderelWebViewActivity;
import com.torderel.wallet.kits.photo.CryptoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.server.MyRoutes;

/** The profile, the brand name and logo, the security phone. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends MyScreens {
    /**
     * The profile screen opened before each test; the phone test reassigns it after signing in
     * again.
     */
    private PersonalCenterActivity me;

    @Before
    public void openMe() throws Exception {
        me = openProfile();
    }

    /** The profile's rows in layout order: 1 store, 2 merchant no, 3 name, 4 brand, 5 signing info, 6 card, 7 phone, 8 logout. */
    private View meRow(int row) {
        // Walks the content view's first child and takes its child at this index, so the indexes
        // follow the layout order and shift if a row is added above.
        return ((ViewGroup) ((ViewGroup) me.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(row);
    }

    private LineItemLinearLayout meItem(int row) {
        // The cast only holds for LineItemLinearLayout rows; logout is reached through meRow
        // because only its click is needed.
        return (LineItemLinearLayout) meRow(row);
    }

    @Test
    public void profileShowsTheMerchantOpensTheSigningInfoAndLogsOut() throws Exception {
        assertEquals("Riverside Store", meItem(1).rightText.get());
        assertEquals("M0001", meItem(2).rightText.get());
        assertEquals("王店长", meItem(3).rightText.get());
        assertEquals("13800000001", meItem(7).rightText.get());

        // The signing-info row starts a web screen; idling lets the click's start land before the
        // queue is read.
        meItem(5).performClick();
        idle();
        Intent web = shadowOf(me).getNextStartedActivity();
        assertTrue(String.valueOf(web), web != null && web.toUri(0).contains("signMessageList"));
        start(TorderelWebViewActivity.class, web);

        // Logout asks for confirmation first; its OK button is found by its text in the newest
        // dialog.
        meRow(8).performClick();
        idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), me.getString(R.string.ok));
        // Sign-out runs on its own thread, so the test waits for it before checking that login
        // opens.
        waitForGuest();
        loginOpens(me);
    }

    @Test
    public void brandNameAndLogoAreChangedAndShown() throws Exception {
        meItem(4).performClick();
        BrandInfoActivity brand = next(me, BrandInfoActivity.class);
        ActivityBrandInfoBinding view = binding(brand);
        // The brand name arrives from a background request, so the field is polled.
        waitFor("the brand name", () -> "河畔咖啡".equals(view.brandNameInput.getEditText().getText().toString()));

        type(view.brandNameInput.getEditText(), "河畔咖啡南山");
        pickFromGallery(brand, view.containerLayout, "logo.png");
        view.saveButton.performClick();
        // The test uses the screen finishing as the sign that the save succeeded.
        waitFor("the save", brand::isFinishing);

        meItem(4).performClick();
        BrandInfoActivity again = next(me, BrandInfoActivity.class);
        ActivityBrandInfoBinding shown = binding(again);
        waitFor("the new name", () -> "河畔咖啡南山".equals(shown.brandNameInput.getEditText().getText().toString()));
        // brandView asks the backend directly, so this checks what the server stored rather than
        // what the app cached.
        String logoUrl = brandView().get("s300LogoUrl").getAsString();
        assertTrue(logoUrl, logoUrl.contains("/my/brand/logo.png"));
        // Relies on the image controller's string form naming the URL it loads.
        assertTrue(String.valueOf(shown.cardLogo.getController()).contains("/my/brand/logo.png"));
        // Fetches the logo over HTTP: status 200 and a non-empty body show the uploaded file is
        // served. The try-with-resources closes the response.
        try (Response logo = new OkHttpClient().newCall(new Request.Builder().url(logoUrl).build()).execute()) {
            assertEquals(200, logo.code());
            assertTrue(logo.body().bytes().length > 0);
        }
    }

    private static JsonObject brandView() throws Exception {
        // Posts an empty JSON object to the merchant view endpoint and returns its "result"
        // object, which holds s300LogoUrl.
        Request request = new Request.Builder().url(HttpClient.API_URL + "bconsumer/v1/merchant.info.view.json")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonObject("result");
        }
    }

    @Test
    public void securityPhoneIsChangedAfterThePasswordAndTheSmsCode() throws Exception {
        meItem(7).performClick();
        ModifyPhoneNoActivity modify = next(me, ModifyPhoneNoActivity.class);
        ActivityModifyPhoneNoBinding modifyView = binding(modify);
        type(modifyView.passwordEdit, PASSWORD);
        modifyView.nextButton.performClick();
        // Only a started activity shows that the password was accepted, so its appearance is
        // awaited.
        waitFor("the new phone screen", () -> shadowOf(modify).peekNextStartedActivity() != null);

        BindNewPhoneNoActivity bind = next(modify, BindNewPhoneNoActivity.class);
        ActivityBindNewPhoneNoBinding bindView = binding(bind);
        type(bindView.phoneEdit, "13900139000");
        bindView.codeEdit.findViewById(R.id.btn_verify_get).performClick();
        // MyRoutes records each code it sends under a key, and the test types back the recorded
        // code.
        waitFor("the SMS code", () -> MyRoutes.smsCode("1007:13900139000") != null);
        type(bindView.codeEdit, MyRoutes.smsCode("1007:13900139000"));
        bindView.submitButton.performClick();

        // MyRoutes.mobile() is the backend's stored phone. Once it changes, the app signs out, so
        // the guest wait and the login check follow.
        waitFor("the new phone", () -> "13900139000".equals(MyRoutes.mobile()));
        waitForGuest();
        loginOpens(bind);
        // the next sign-in brings the new phone to the profile
        me = openProfile();
        assertEquals("13900139000", meItem(7).rightText.get());
    }

    @Test
    public void aWrongPasswordKeepsThePhoneScreen() throws Exception {
        meItem(7).performClick();
        ModifyPhoneNoActivity modify = next(me, ModifyPhoneNoActivity.class);
        ActivityModifyPhoneNoBinding modifyView = binding(modify);
        type(modifyView.passwordEdit, "not-it");
        modifyView.nextButton.performClick();

        waitFor("the error toast", () -> String.valueOf(latestToastText()).contains("密码错误"));
        // A null next activity shows that the wrong password opened no new screen.
        assertNull(shadowOf(modify).getNextStartedActivity());
    }

    @Test
    public void aWrongSmsCodeKeepsTheOldPhone() throws Exception {
        // Starts the bind screen directly with the md5 of PASSWORD as its extra, skipping the
        // password step.
        Intent intent = new Intent(me, BindNewPhoneNoActivity.class).putExtra("password", CryptoUtils.md5(PASSWORD));
        BindNewPhoneNoActivity bind = start(BindNewPhoneNoActivity.class, intent);
        ActivityBindNewPhoneNoBinding bindView = binding(bind);
        type(bindView.phoneEdit, "13900139000");
        bindView.codeEdit.findViewById(R.id.btn_verify_get).performClick();
        waitFor("the SMS code", () -> MyRoutes.smsCode("1007:13900139000") != null);
        // Types a code sure to differ from the one sent: if 000000 was sent it types 111111,
        // otherwise 000000.
        type(bindView.codeEdit, MyRoutes.smsCode("1007:13900139000").equals("000000") ? "111111" : "000000");
        bindView.submitButton.performClick();

        waitFor("the error toast", () -> String.valueOf(latestToastText()).contains("验证码错误"));
        // The backend still holds the old phone after the rejected code.
        assertEquals("13800000001", MyRoutes.mobile());
    }
}
