/*
 * Drives an H5 page in TorderelWebViewActivity the way its script would. open dispatches the route
 * from a host activity and builds the web activity from the intent that dispatch started. call
 * invokes the bridge's require by reflection, and replySince idles the main looper and parses the
 * javascript:callback(...) URL loaded in answer. A reply is recognised only against the last
 * loaded URL read before the action, so callers read that URL first, then act, then ask for the
 * reply.
 */
package com.torderel.iboxpaywebview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.webview.JavascriptBridge;
import com.torderel.wallet.kits.webview.TordeRelWebView;

import java.lang.reflect.Method;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * An H5 page opened through the router in TorderelWebViewActivity. Robolectric's WebView runs no
 * script, so {@link #call} makes the page's call on the object the activity adds with
 * addJavascriptInterface and reads the reply from the javascript: URL the WebView then loads.
 */
public final class WebPage {
    public final Activity host;
    public final TorderelWebViewActivity activity;
    public final TordeRelWebView webView;
    /** What the WebView loaded as the activity was created (later loads are javascript: calls). */
    public final String loadedUrl;

    /** Dispatches uri from a host screen (the signed-in home screen) and opens the web page it starts. */
    public static WebPage open(Activity host, String uri, ModuleCallback callback) {
        ModuleRouter.dispatch(ModuleRequest.createRequest(uri, host), callback);
        // The route must start exactly this activity; the assertion fails the test if dispatch
        // opened another screen.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(TorderelWebViewActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<TorderelWebViewActivity> controller =
                Robolectric.buildActivity(TorderelWebViewActivity.class, intent).create();
        // The page is built right after create, before start and resume, so loadedUrl holds the
        // load made while the activity was created.
        WebPage page = new WebPage(host, controller.get());
        controller.start().postCreate(null).resume().visible();
        return page;
    }

    private WebPage(Activity host, TorderelWebViewActivity activity) {
        this.host = host;
        this.activity = activity;
        this.webView = (TordeRelWebView) activity.findViewById(R.id.webview);
        this.loadedUrl = shadowOf(webView).getLastLoadedUrl();
    }

    /** Builds the activity that from started last, with its intent. */
    public static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible in one go.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The page calls __JSBridge__.require(functionName, paramJson); returns the reply, or null if none came yet. */
    public JSONObject call(String function, String paramJson) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface(JavascriptBridge.API_NAMESPACE);
        Method require = bridge.getClass().getMethod("require", String.class, String.class);
        // getMethod finds only public methods; setAccessible lets invoke call require even when
        // the bridge's class itself is not public.
        require.setAccessible(true);
        // Read before invoking, so a reply that require loads at once can still be told apart from
        // what was there.
        String before = shadowOf(webView).getLastLoadedUrl();
        require.invoke(bridge, function, paramJson);
        return replySince(before);
    }

    /** The reply loaded after the page's URL was before (a reply may come after a click). */
    public JSONObject replySince(String before) throws Exception {
        // Runs the work waiting on the main looper, so a reply posted there is loaded before the
        // URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        String url = shadowOf(webView).getLastLoadedUrl();
        String prefix = "javascript:callback(";
        // No reply when the last load is still the one read before, when nothing has loaded, or
        // when the last load is not a callback.
        if (url == before || url == null || !url.startsWith(prefix)) {
            return null;
        }
        // Drops the prefix and the closing parenthesis: javascript:callback({"status":1}) leaves
        // {"status":1}.
        return new JSONObject(url.substring(prefix.length(), url.length() - 1));
    }
}
