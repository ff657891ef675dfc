package com.torderel.membercard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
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

import com.facebook.drawee.backends.pipeline.Fresco;
import com.torderel.iboxpaywebview.urihandler.TordeRelWebViewHandlerStore;
import com.torderel.membercard.urihandler.MemberCardHandlerStroe;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleHandlerStore;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.BackendStub;

/**
 * The member-card screens as a brand admin reaches them: torderel://memberCard from the stored
 * value screen, against the backend stand-in.
 */
abstract class MemberCardScreens {
    Application app;
    ActivityController<MemberCardActivity> cardsScreen;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void registerModules() {
        BackendStub.start();
        app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app);
        }
        // registered the way SaturnApplication.initModules registers its stores
        ModuleHandlerStore.addModule(app, MemberCardHandlerStroe.class, TordeRelWebViewHandlerStore.class,
                UserInfoStandInStore.class);
    }

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    /** Dispatches torderel://memberCard from a host screen and opens the card settings. */
    MemberCardActivity openMemberCards() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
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
        opened.add(cardsScreen.setup());
        return cardsScreen.get();
    }

    /** The screen the given one started; screens with a Titlebar need a theme without action bar. */
    <T extends Activity> T next(Activity from, Class<T> type, boolean titlebar) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        if (titlebar) {
            controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        }
        opened.add(controller.setup());
        idle();
        return controller.get();
    }

    /** The card list, refreshed (the list fetches on resume) until it holds the given count. */
    RecyclerView cardList(int count) {
        RecyclerView list = cardsScreen.get().findViewById(R.id.rl_card_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    RecyclerView refreshedCardList(int count) {
        // the fragment sets its adapter again once the new list arrives
        cardsScreen.get().<RecyclerView>findViewById(R.id.rl_card_list).setAdapter(null);
        cardsScreen.pause().resume();
        return cardList(count);
    }

    static <B extends ViewDataBinding> B binding(View anyViewOfIt) {
        return DataBindingUtil.findBinding(anyViewOfIt);
    }

    static String text(TextView view) {
        return view.getText() == null ? null : view.getText().toString();
    }

    /** Answers the latest UI.prompt dialog with its positive button. */
    static void confirmPrompt() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Texts of the toasts shown so far (ToastUtils shows them in tv_toast_message). */
    List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(app).getShownToasts()) {
            TextView message = toast.getView().findViewById(com.torderel.core.R.id.tv_toast_message);
            texts.add(text(message));
        }
        return texts;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Requests run on OkHttp threads; results come back through the main looper. */
    static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met within 10 s");
    }

    /** Stand-in for torderel://getUserInfo until the start issue lands: the seed brand admin. */
    static class UserInfoStandInStore extends ModuleHandlerStore {
        UserInfoStandInStore(Application application) {
            super(application);
        }

        @Override
        protected <T extends UriDispatcherHandler> Class<T>[] registHandlers() {
            return new Class[]{UserInfoStandIn.class};
        }
    }

    static class UserInfoStandIn extends UriDispatcherHandler {
        UserInfoStandIn(Application application) {
            super(application);
        }

        @Override
        protected String initModuleName() {
            return "getUserInfo";
        }

        @Override
        public void onReceiveUri(ModuleRequest request, UriResponse response) {
            try {
                response.onSuccess(new JSONObject().put("userId", "U200").put("mchtNo", "M100")
                        .put("merchantName", "Riverside Coffee").put("userName", "brandadmin").put("role", "BrandAdmin")
                        .put("storeNo", "").put("token", "T200").put("mobile", "13800000002")
                        .put("storeName", "").put("brandMchtNo", "B100"));
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public void onResponsed() {
        }
    }
}
