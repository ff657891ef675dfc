package com.torderel.storevalue;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.torderel.storevalue.urihandler.StoreValueHandlerStroe;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleHandlerStore;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;
import com.torderel.wallet.kits.core.error.WalletException;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.server.BackendStub;

/** Starts the app's parts the stored value jobs need and follows the screens they open. */
final class StoreValueTestSupport {
    private final List<Intent> started = new ArrayList<>();
    final Application app = RuntimeEnvironment.getApplication();
    final BackendStub backend = BackendStub.start();

    StoreValueTestSupport() {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app);
        }
        // as SaturnApplication.initModules registers them, with a stand-in for the user module
        ModuleHandlerStore.addModule(app, StoreValueHandlerStroe.class, UserStandInStore.class);
    }

    /** A screen dispatches torderel://storeValue, as the home menu does; the transition screen follows. */
    ActivityController<StoreValueTransitionActivity> openStoreValue() {
        ActivityController<Activity> home = Robolectric.buildActivity(Activity.class).setup();
        ModuleRouter.dispatch(ModuleRequest.createRequest("torderel://storeValue", home.get()), new ModuleCallback() {
            @Override
            public void onSuccess(JSONObject result) {
            }

            @Override
            public void onFailed(WalletException e) {
                fail(e.getMessage());
            }
        });
        return next(StoreValueTransitionActivity.class);
    }

    /** Creates the next screen of this type that the app started. */
    <T extends Activity> ActivityController<T> next(Class<T> type) {
        Intent intent = waitFor(() -> {
            for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
                started.add(i);
            }
            for (Intent i : started) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    started.remove(i);
                    return i;
                }
            }
            return null;
        });
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Idles the main looper until the condition gives a value (true or non-null), at most ~10 s. */
    static <T> T waitFor(Callable<T> condition) {
        try {
            for (int i = 0; i < 200; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                T value = condition.call();
                if (value != null && !Boolean.FALSE.equals(value)) {
                    return value;
                }
                Thread.sleep(50);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("condition not met");
    }

    /** Calls the backend stand-in directly, for a state set before the job (e.g. the service opened). */
    String post(String path, String json) throws IOException {
        Request request = new Request.Builder().url(backend.url(BackendStub.API_PATH + path))
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Stands in for the user module's torderel://getUserInfo until it is in the build. */
    static final class UserStandInStore extends ModuleHandlerStore {
        UserStandInStore(Application app) {
            super(app);
        }

        @Override
        protected <T extends UriDispatcherHandler> Class<T>[] registHandlers() {
            return new Class[]{UserInfoStandIn.class};
        }
    }

    static final class UserInfoStandIn extends UriDispatcherHandler {
        UserInfoStandIn(Application app) {
            super(app);
        }

        @Override
        protected String initModuleName() {
            return "getUserInfo";
        }

        @Override
        public void onReceiveUri(ModuleRequest request, UriResponse response) {
            try {
                response.onSuccess(new JSONObject()
                        .put("userId", "10001").put("mchtNo", "M0001").put("merchantName", "Torderel Coffee")
                        .put("userName", "brandadmin").put("role", "BrandAdmin").put("storeNo", "S001")
                        .put("token", "token-10001").put("mobile", "13700137000").put("storeName", "Riverside Store")
                        .put("brandMchtNo", "B0001"));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onResponsed() {
        }
    }
}
