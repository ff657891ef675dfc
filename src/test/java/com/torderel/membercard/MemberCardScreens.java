package com.torderel.membercard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torderel.saturn.SaturnTestSupport;
import com.torderel.saturn.home.HomeActivity;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

import org.json.JSONObject;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The member-card screens as a brand admin reaches them: signed in, torderel://memberCard
 * dispatched from the home screen, against the backend stand-in.
 */
abstract class MemberCardScreens extends SaturnTestSupport {
    /**
     * Set by openMemberCards and null until then.
     */
    ActivityController<MemberCardActivity> cardsScreen;
    /**
     * Controllers in the order they were built; closeScreens walks the list backward, so a screen
     * is destroyed before the screen that started it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    /** Signs in as the seed's brand admin, dispatches torderel://memberCard from the home screen and opens the card settings. */
    MemberCardActivity openMemberCards() throws Exception {
        HomeActivity host = signIn("brandadmin", "brand123");
        // Drops the activity starts that sign-in queued, so the next started activity read below
        // is the one the router started.
        drainStartedActivities();
        // A one-element array lets the anonymous callback store the result. The assert below
        // requires onSuccess to have run by the time dispatch returns.
        final JSONObject[] answer = new JSONObject[1];
        ModuleRouter.dispatch(ModuleRequest.createRequest("torderel://memberCard", host), new ModuleCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                answer[0] = result;
            }

            @Override
            public void onFailed(WalletException e) {
                fail(e.getMessage());
            }
        });
        assertNotNull(answer[0]);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MemberCardActivity.class.getName(), intent.getComponent().getClassName());
        cardsScreen = Robolectric.buildActivity(MemberCardActivity.class, intent);
        // setup() takes the activity through create, start and resume, so the card fetch that runs
        // on resume has begun when this returns.
        opened.add(cardsScreen.setup());
        return cardsScreen.get();
    }

    /** The screen the given one started; screens with a Titlebar need a theme without action bar. */
    <T extends Activity> T next(Activity from, Class<T> type, boolean titlebar) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // The theme is set on the not-yet-created activity so it is already in place when setup
        // runs onCreate and inflates the layout.
        if (titlebar) {
            controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        }
        opened.add(controller.setup());
        // Runs the work the new screen posted to the main looper while starting.
        idle();
        return controller.get();
    }

    /** The card list, refreshed (the list fetches on resume) until it holds the given count. */
    RecyclerView cardList(int count) throws Exception {
        RecyclerView list = cardsScreen.get().findViewById(R.id.rl_card_list);
        // The adapter stays null until the fetch lands, hence the null check. The count must match
        // exactly, so cardList(0) waits for an empty adapter.
        waitFor("the level cards listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // An exact 1080 by 4000 pass gives the RecyclerView a size, so layout creates and binds
        // its row views for the tests to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    RecyclerView refreshedCardList(int count) throws Exception {
        // the fragment sets its adapter again once the new list arrives
        cardsScreen.get().<RecyclerView>findViewById(R.id.rl_card_list).setAdapter(null);
        // Clearing the adapter first stops cardList from accepting the old adapter when the count
        // is unchanged. Pausing and then resuming runs the fetch-on-resume again.
        cardsScreen.pause().resume();
        return cardList(count);
    }

    /**
     * Gives the binding of the layout that contains the view. B is inferred from the caller's
     * variable, so a wrong type only fails at that assignment.
     */
    static <B extends ViewDataBinding> B binding(View anyViewOfIt) {
        return DataBindingUtil.findBinding(anyViewOfIt);
    }

    static String text(TextView view) {
        // A null text stays null instead of becoming the string "null".
        return view.getText() == null ? null : view.getText().toString();
    }

    /** Answers the latest UI.prompt dialog with its positive button (a loading dialog may show before it). */
    static void confirmPrompt() throws Exception {
        // Requiring a showing AlertDialog skips a loading dialog that may be the latest dialog for
        // a while.
        waitFor("the prompt", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        clickDialogButton(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
    }

    /** Texts of the toasts shown so far (ToastUtils shows them in tv_toast_message). */
    List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // The message is read from the custom view's tv_toast_message. The id comes from the
            // core module's R.
            TextView message = toast.getView().findViewById(com.torderel.core.R.id.tv_toast_message);
            texts.add(text(message));
        }
        return texts;
    }

    static void idle() {
        // Runs only the main-looper tasks that are already due; delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
