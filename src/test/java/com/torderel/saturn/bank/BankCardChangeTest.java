/*
 * Drives the settlement bank card screens under Robolectric, starting every test from the card
 * list that the profile screen opens. The main test walks through the password, the SMS code, the
 * card form with its bank, location and branch pickers, and the photos. It then checks the change
 * request that MyRoutes recorded and the card list opened again. Each next screen is built from
 * the intent the previous one queued. A picker's answer is read only after the picker finishes and
 * is handed back by hand, so askedFor has to run right after the row click. Nested location levels
 * have to be forwarded innermost first.
 */
package com.torderel.saturn.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torderel.saturn.R;
import com.torderel.saturn.binding.ActivityBankBranchSearchBinding;
import com.torderel.saturn.binding.ActivityBankCardInfoBinding;
import com.torderel.saturn.binding.ActivityBankCardListBinding;
import com.torderel.saturn.binding.ActivityBankListBinding;
import com.torderel.saturn.binding.ActivityBankModifyResultBinding;
import com.torderel.saturn.binding.ActivityBankPasswordBinding;
import com.torderel.saturn.binding.BankPhotoBinding;
import com.torderel.saturn.binding.BankVerifyCodeBinding;
import com.torderel.saturn.location.LocationActivity;
import com.torderel.saturn.my.MyScreens;
import com.torderel.saturn.my.PersonalCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import stubs.server.MyRoutes;

/** The settlement bank card, changed step by step, or shown while under audit. */
@RunWith(RobolectricTestRunner.class)
public class BankCardChangeTest extends MyScreens {
    /**
     * Typed into the form and compared with the recorded acctNo. The list shows its first four and
     * last four digits, as "6222 **** **** 8765".
     */
    private static final String CARD_NO = "6222021234567898765";

    /**
     * Opened before every test; clickCard reads its rows, and the tests that start a screen
     * directly use it as the intent's context.
     */
    private BankCardListActivity cards;

    @Before
    public void openTheCardList() throws Exception {
        PersonalCenterActivity me = openProfile();
        ((ViewGroup) ((ViewGroup) me.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(6).performClick();
        cards = next(me, BankCardListActivity.class);
    }

    @Test
    public void settlementCardIsChangedThroughEveryStep() throws Exception {
        // The first of the two listed cards opens the password step, while the second (see
        // aCardUnderAuditOpensTheResultDirectly) skips to the result.
        BankPasswordActivity password = next(clickCard(0), BankPasswordActivity.class);
        ActivityBankPasswordBinding passwordView = binding(password);
        type(passwordView.passwordEdit, PASSWORD);
        passwordView.nextButton.performClick();
        // The next screen is queued only once the password check answers, so the wait comes before
        // next reads the queue.
        waitFor("the SMS step", started(password));

        BankVerifyCodeActivity verify = next(password, BankVerifyCodeActivity.class);
        BankVerifyCodeBinding verifyView = binding(verify);
        // The tips show the account's phone number masked in the middle.
        assertTrue(verifyView.tvVerifyTips.getText().toString().contains("138****0001"));
        // Reads the code issued for this login name from MyRoutes, so the typed code always
        // matches.
        type(verifyView.verifyCodeInput, MyRoutes.smsCode("1006:" + LOGIN_NAME));
        verifyView.nextButton.performClick();
        waitFor("the card form", started(verify));

        BankCardInfoActivity info = next(verify, BankCardInfoActivity.class);
        ActivityBankCardInfoBinding infoView = binding(info);
        // The bank name is looked up from the card number's leading digits, so the BINs have to be
        // loaded before typing or the assertion below finds no bank.
        waitFor("the card BINs", binsLoaded(info));
        type(infoView.cardNumberInput, CARD_NO);
        assertEquals("中国工商银行", infoView.bankNameItem.rightText.get());

        infoView.bankNameItem.performClick();
        // Read at once after the click: answer needs this request code, and askedFor takes it from
        // Robolectric's for-result queue.
        int askedBank = askedFor(info);
        BankListActivity banks = next(info, BankListActivity.class);
        ActivityBankListBinding banksView = binding(banks);
        // The full list holds five banks, and searching "建设" leaves exactly one.
        waitFor("the banks", () -> banksView.listView.getAdapter().getCount() == 5);
        type(banksView.editText, "建设");
        banksView.searchButton.performClick();
        idle();
        assertEquals(1, banksView.listView.getAdapter().getCount());
        clickRow(banksView.listView, 0);
        // The picked bank replaces the one derived from the card number.
        answer(info, askedBank, banks);
        assertEquals("中国建设银行", infoView.bankNameItem.rightText.get());

        infoView.bankLocationItem.performClick();
        int askedLocation = askedFor(info);
        LocationActivity provinces = next(info, LocationActivity.class);
        // Each location level starts the next one and finishes once a row is picked; row 1 is
        // chosen at every level.
        clickRow(provinces.findViewById(R.id.lv_location), 1);
        LocationActivity cities = next(provinces, LocationActivity.class);
        clickRow(cities.findViewById(R.id.lv_location), 1);
        LocationActivity counties = next(cities, LocationActivity.class);
        clickRow(counties.findViewById(R.id.lv_location), 1);
        // Results travel back innermost first: counties to cities, then cities to provinces, and
        // only then provinces to the form, otherwise a level would forward an answer it has not
        // yet received.
        forward(cities, counties);
        forward(provinces, cities);
        answer(info, askedLocation, provinces);
        assertEquals("广东省 深圳市 南山区", infoView.bankLocationItem.rightText.get());

        infoView.bankBranchItem.performClick();
        int askedBranch = askedFor(info);
        BankBranchSearchActivity branches = next(info, BankBranchSearchActivity.class);
        ActivityBankBranchSearchBinding branchesView = binding(branches);
        type(branchesView.searchInput, "建设");
        branchesView.searchText.performClick();
        // The branch search answers asynchronously with one row for "建设".
        waitFor("the branches", () -> branchesView.listView.getAdapter().getCount() == 1);
        clickRow(branchesView.listView, 0);
        answer(info, askedBranch, branches);
        assertEquals("中国建设银行深圳南山支行", infoView.bankBranchItem.rightText.get());

        infoView.nextButton.performClick();
        BankPhotoActivity photos = next(info, BankPhotoActivity.class);
        BankPhotoBinding photosView = binding(photos);
        pickFromGallery(photos, photosView.ivBankCard, "card.png");
        // Each photo loads asynchronously, and the commit below needs both the card photo and the
        // holder photo set.
        waitFor("the card photo", () -> photos.bankCardImage.get() != null);
        pickFromGallery(photos, photosView.ivPersonHoldBankCard, "holder.png");
        waitFor("the holder photo", () -> photos.personImage.get() != null);
        photosView.commitButton.performClick();
        waitFor("the result", started(photos));

        BankModifyResultActivity result = next(photos, BankModifyResultActivity.class);
        ActivityBankModifyResultBinding resultView = binding(result);
        assertEquals(result.getString(R.string.card_modify_result_tips), resultView.statusText.getText().toString());
        JsonObject change = MyRoutes.lastChange();
        // Everything up to the gateway prefix is stripped, so only the endpoint path is compared,
        // whatever the host.
        assertEquals("gooda/v1/changeBankCard.json", change.get("path").getAsString().replaceFirst(".*/api/app-gateway/", ""));
        assertEquals(CARD_NO, change.get("acctNo").getAsString());
        // These values reach the request only through the branch and location picks above.
        assertEquals("105584000567", change.get("zbankNo").getAsString());
        assertEquals("440305", change.get("bankCityCode").getAsString());

        // A freshly started list reloads the cards, so the changed card shows at position 0.
        BankCardListActivity after = start(BankCardListActivity.class, new Intent(result, BankCardListActivity.class));
        View first = holder(after, 0).itemView;
        assertEquals("中国建设银行", ((TextView) first.findViewById(R.id.tv_card_bank)).getText().toString());
        assertEquals("6222 **** **** 8765", ((TextView) first.findViewById(R.id.tv_card_no)).getText().toString());
    }

    @Test
    public void aCardUnderAuditOpensTheResultDirectly() throws Exception {
        // The second card is the one under audit, so its click opens the result screen with no
        // steps in between.
        BankModifyResultActivity result = next(clickCard(1), BankModifyResultActivity.class);
        ActivityBankModifyResultBinding resultView = binding(result);
        assertEquals(result.getString(R.string.card_modify_result_tips), resultView.statusText.getText().toString());
        assertEquals(result.getString(R.string.card_result_btn), resultView.toMyButton.getText().toString());
    }

    @Test
    public void aWrongSmsCodeStaysOnTheCodeScreen() throws Exception {
        Intent intent = new Intent(cards, BankVerifyCodeActivity.class).putExtra("loginName", LOGIN_NAME);
        BankVerifyCodeActivity verify = start(BankVerifyCodeActivity.class, intent);
        BankVerifyCodeBinding verifyView = binding(verify);
        verifyView.verifyCodeInput.findViewById(R.id.btn_verify_get).performClick();
        waitFor("the SMS code", () -> MyRoutes.smsCode("1006:" + LOGIN_NAME) != null);
        // Types a code that is sure to differ from the issued one: "111111" when the issued code
        // is "000000", otherwise "000000".
        type(verifyView.verifyCodeInput, "000000".equals(MyRoutes.smsCode("1006:" + LOGIN_NAME)) ? "111111" : "000000");
        verifyView.nextButton.performClick();

        waitFor("the error toast", () -> String.valueOf(latestToastText()).contains("验证码错误"));
        // The wrong code starts no next screen.
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void theCardFormAsksForEachFieldInTurn() throws Exception {
        BankCardInfoActivity info = start(BankCardInfoActivity.class, new Intent(cards, BankCardInfoActivity.class));
        ActivityBankCardInfoBinding infoView = binding(info);
        waitFor("the card BINs", binsLoaded(info));
        // The form checks its fields in order, card number first, then bank, then location,
        // whichever row or button asks.
        focus(infoView.cardNumberInput);

        infoView.nextButton.performClick();
        assertTrue(dialogText().contains(info.getString(R.string.card_tips_input_card)));
        infoView.bankLocationItem.performClick();
        assertTrue(dialogText().contains(info.getString(R.string.card_tips_input_card)));

        // No loaded BIN matches this number, so no bank name is derived and the form asks for a
        // bank next.
        type(infoView.cardNumberInput, "9999999999999999");
        assertNull(infoView.bankNameItem.rightText.get());
        infoView.nextButton.performClick();
        assertTrue(dialogText().contains(info.getString(R.string.card_tips_choose_bank)));

        // A known number fills the bank, so the location becomes the first missing field for both
        // the branch row and the next button.
        type(infoView.cardNumberInput, CARD_NO);
        infoView.bankBranchItem.performClick();
        assertTrue(dialogText().contains(info.getString(R.string.card_tips_choose_location)));
        infoView.nextButton.performClick();
        assertTrue(dialogText().contains(info.getString(R.string.card_tips_choose_location)));
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void aRowTappedWithNothingFocusedStillAsks() throws Exception {
        BankCardInfoActivity info = start(BankCardInfoActivity.class, new Intent(cards, BankCardInfoActivity.class));
        ActivityBankCardInfoBinding infoView = binding(info);
        waitFor("the card BINs", binsLoaded(info));
        // Precondition for this case: the row has to ask even though there is no focused view.
        assertNull(info.getCurrentFocus());

        // the keyboard has nothing to hide: the row still asks for the card number first
        infoView.bankNameItem.performClick();
        assertTrue(dialogText().contains(info.getString(R.string.card_tips_input_card)));
    }

    /** Clicks a card of the list and returns the list, which starts the next screen. */
    private BankCardListActivity clickCard(int position) throws Exception {
        // The click's follow-up start is queued on the list, so callers pass the list to next.
        holder(cards, position).itemView.performClick();
        idle();
        return cards;
    }

    /**
     * Waits for both cards, then lays the RecyclerView out, because
     * findViewHolderForAdapterPosition only finds holders of laid-out rows.
     */
    private static RecyclerView.ViewHolder holder(BankCardListActivity list, int position) throws Exception {
        ActivityBankCardListBinding view = binding(list);
        waitFor("the cards", () -> view.cardList.getAdapter() != null && view.cardList.getAdapter().getItemCount() == 2);
        layOut(view.cardList);
        return view.cardList.findViewHolderForAdapterPosition(position);
    }

    /**
     * Picks a row either through the row's own click listener or, when it has none, through the
     * list's item click with the adapter's id for that position.
     */
    private static void clickRow(ListView list, int position) {
        layOut(list);
        // Children are indexed from the first visible position: position 1 with first visible 0
        // gives child 1.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row.hasOnClickListeners()) {
            row.performClick();
        } else {
            list.performItemClick(row, position, list.getAdapter().getItemId(position));
        }
        idle();
    }

    /** Lays a list out on a phone-sized screen and lets its rows bind. */
    private static void layOut(View list) {
        // Exact measure specs give the list a fixed 1080 by 1920 frame, so it binds as many rows
        // as fit on that screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        idle();
    }

    /** The request code of the picker screen the form has just asked for. */
    private static int askedFor(Activity form) {
        // The for-result queue is consumed here, so each request code can be read once.
        return shadowOf(form).getNextStartedActivityForResult().requestCode;
    }

    /** A picker level passes its child's answer up, as the system delivers it. */
    private static void forward(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        // receiveResult matches the child's start intent with the request code the parent recorded
        // when it started the child.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Hands a picker screen's answer back to the form that asked for it. */
    private static void answer(BankCardInfoActivity form, int requestCode, Activity picker) {
        assertTrue(picker.isFinishing());
        // Calls onActivityResult directly with the code askedFor read, passing on the picker's
        // result code and data.
        form.onActivityResult(requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /**
     * peek leaves the intent queued, so next can still take it after the wait.
     */
    private static Callable<Boolean> started(Activity from) {
        return () -> shadowOf(from).peekNextStartedActivity() != null;
    }

    /**
     * The lookup returns a bank only once the BINs are in, so a non-null result means they have
     * loaded; the presenter field is private, hence the reflection.
     */
    private static Callable<Boolean> binsLoaded(BankCardInfoActivity info) {
        return () -> {
            java.lang.reflect.Field field = BankCardInfoActivity.class.getDeclaredField("presenter");
            field.setAccessible(true);
            return ((BankViewModel) field.get(info)).findBankByCardNumber(";622202") != null;
        };
    }
}
