package com.torderel.iboxpaywebview;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.core.modules.UriResponse;
import com.torderel.wallet.kits.core.modules.WebViewModuleHandler;
import com.torderel.wallet.kits.webview.FileChooserListener;
import com.torderel.wallet.kits.webview.TordeRelWebView;
import com.torderel.wallet.kits.widget.Titlebar;

import logging.core.api.Logger;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * startActivity(context, url, title, hideTitleBar, null);
 */
public class TorderelWebViewActivity extends AppCompatActivity implements ResultCallback,
        WebViewConfigListener, BackHandler, ModuleCallback, TordeRelWebView.SslErrorListener, FileChooserListener {

    private static final String BUNDLE_URL_KEY = "url_key";
    private static final String BUNDLE_TITLE_KEY = "title_key";
    private static final String BUNDLE_HIDE_TITLE_KEY = "hide_title_bar_key";
    private static final String BUNDLE_SAVE_PASSWORD = "save_password";
    private static final String BUNDLE_SYNC_COOKIE = "sync_cookie";
    private static final String BUNDLE_HEADER_KEY = "header_key";
    /**
     * Items in group -1 with this id close the screen in onOptionsItemSelected.
     */
    private static final int MENU_BACK_ID = -999;
    private static final int MENU_IMAGE_SAVE_ID = 1001;
    /**
     * Shared by all instances: a caller sets it before starting the screen, and the next instance
     * to run readIntentAndLoad takes it and clears it.
     */
    private static UriResponse pendingCallback;
    private TordeRelWebView webView;
    private Titlebar titleBar;

    /**
     * Replaced on every configure or configureMenu call, so only the latest page configuration
     * receives clicks.
     */
    private UriResponse menuCallback;
    private String title;
    private String url;
    private boolean hideTitleBar;

    private boolean titleVisible = true;
    private boolean backEnabled = true;
    private UriResponse finishCallback;
    /**
     * Stays -1 until a page disables back and gives an id, so a blocked back press with no id
     * reports -1.
     */
    private int backMenuId = -1;
    private ProgressBar progressBar;
    /**
     * Insertion order decides which configured item is shown as an action; a repeated id replaces
     * the title but keeps the first position.
     */
    private final LinkedHashMap<Integer, String> menuItems = new LinkedHashMap<>();

    private boolean savePassword;
    private Map<String, String> header;

    /**
     * The header map travels as a Serializable extra and is read back as a Map in
     * readIntentAndLoad.
     */
    public static synchronized void start(Context context, String url,
                                          String title, boolean hideTitleBar,
                                          boolean savePassword,
                                          ConcurrentHashMap<String, String> header,
                                          boolean syncCookie) {

        Intent intent = new Intent(context, TorderelWebViewActivity.class)
                .putExtra(BUNDLE_TITLE_KEY, title)
                .putExtra(BUNDLE_URL_KEY, url)
                .putExtra(BUNDLE_HIDE_TITLE_KEY, hideTitleBar)
                .putExtra(BUNDLE_SAVE_PASSWORD, savePassword)
                .putExtra(BUNDLE_SYNC_COOKIE, syncCookie)
                .putExtra(BUNDLE_HEADER_KEY, header);

        context.startActivity(intent);
    }

    public static void start(Context context, String url, String title,
                             boolean hideTitleBar, boolean savePassword,
                             ConcurrentHashMap<String, String> header) {
        // Cookie syncing defaults to on, so the page waits for the getHttp module before loading.
        start(context, url, title, hideTitleBar, savePassword, header, true);
    }

    public static void start(Context context, String url,
                             String title, boolean hideTitleBar, boolean savePassword) {
        // With no header map the page is loaded without extra request headers.
        start(context, url, title, hideTitleBar, savePassword, null);
    }

    public static void start(Context context, String url, String title, boolean hideTitleBar) {
        start(context, url, title, hideTitleBar, false);
    }

    /**
     * A callback that is already waiting makes this throw, so a second caller cannot overwrite it
     * before a screen has taken it.
     */
    public static synchronized void setPendingCallback(UriResponse pendingCallback) {
        if (TorderelWebViewActivity.pendingCallback != null) {
            throw new WalletException(
                    WalletException.ErrorType.UNEXPECTED,
                    "", "callback is not null,please unlocked"
            );
        }
        TorderelWebViewActivity.pendingCallback = pendingCallback;
    }

    /**
     * 清除 webview 的会话 cookie
     */
    public static synchronized void clearSessionCookies(Application application) {
        new WebView(application);
        CookieManager cookieManager = CookieManager.getInstance();
        // On API 21 and later, removal is asynchronous and the callback logs whether anything was
        // removed; older versions use the synchronous call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(new ValueCallback() {

                @Override
                public void onReceiveValue(Object value) {
                    logRemoved((Boolean) value);
                }

                public void logRemoved(Boolean value) {
                    Logger.d("webview cookie Removed:" + value);
                }
            });
        } else {
            cookieManager.removeSessionCookie();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so these calls must stay
        // above it.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.webview_activity_torderel_web_view);

        webView = (TordeRelWebView) findViewById(R.id.webview);
        titleBar = (Titlebar) findViewById(R.id.titlebar);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);

        // The title bar, file chooser and SSL listeners are wired before readIntentAndLoad, so
        // events during the first load are already handled.
        webView.setAttachedTitleBar(titleBar);
        webView.setFileChooserListener(this);
        webView.setHandleSslError(this);

        readIntentAndLoad();

        Logger.d("------onCreate");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The web view is resumed and paused along with the activity.
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the menu show; its items are added in onPrepareOptionsMenu.
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        final WebView.HitTestResult hitTestResult = webView.getHitTestResult();

        // Only a hit on an image, or on an image inside a link, gets the save item; getExtra then
        // holds the image URL.
        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            // 获取图片的路径
            String saveImgUrl = hitTestResult.getExtra();

            // Menu options to add
            int add = 0;
            String saveImage = getString(R.string.webview_save_to_gallery);

            // Add the custom menu options
            menu.add(Menu.NONE, MENU_IMAGE_SAVE_ID, add++, saveImage)
                    .setOnMenuItemClickListener(new ImageSaveMenuListener(MENU_IMAGE_SAVE_ID, saveImgUrl, getApplicationContext()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Items in group -1 are handled here: refresh empties the cache and reloads, and
        // MENU_BACK_ID closes the screen. Items in any other group, including the configured ones
        // in group Menu.FIRST, are sent to menuCallback.
        if (item.getGroupId() == -1) {
            if (id == R.id.webview_refresh) {
                // Passing true also deletes the disk cache, so the reload fetches the page again.
                webView.clearCache(true);
                webView.reload();
            } else if (id == MENU_BACK_ID) {
                this.finish();
            }
        } else if (menuCallback != null) {
            JSONObject result = new JSONObject();
            try {
                result.put("menuClicked", item.getItemId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            menuCallback.onSuccess(result);
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // With no configured items the menu is left as it is.
        if (menuItems.size() > 0) {
            // The earlier configured items are removed first, so rebuilding the menu does not add
            // them twice.
            menu.removeGroup(Menu.FIRST);
            MenuItem backItem = menu.findItem(MENU_BACK_ID);
            if (backItem != null) {
                backItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            }
            int index = 0;
            for (Map.Entry<Integer, String> item : menuItems.entrySet()) {
                MenuItem menuItem = menu.add(Menu.FIRST, item.getKey(), Menu.FIRST, item.getValue());
                // For a menu of [{id:5,title:"Share"},{id:7,title:"Help"}], item 5 is always shown
                // in the action bar and item 7 is shown as a collapse action view.
                if (index == 0) {
                    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                } else {
                    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                }
                index++;
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // When the page has disabled back, the press does not navigate; it is reported as
        // {"menuClicked": backMenuId}, and with no menu callback nothing happens at all.
        if (!backEnabled) {
            final JSONObject result = new JSONObject();
            try {
                result.put("menuClicked", backMenuId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (menuCallback != null) {
                menuCallback.onSuccess(result);
            }
        } else {
            handleBack();
        }
    }

    @Override
    public void finish() {
        // 关闭前移除窗口中的所有视图
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final ViewGroup contentView = (ViewGroup) getWindow()
                        .getDecorView();
                contentView.removeAllViews();
            }
        });
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
        // webView is nulled after destroy. loadUrl checks for null, so a module result arriving
        // later does not load into a destroyed view.
        finishCallback = null;
        webView = null;
        Logger.d("------destroy");
    }

    @Override
    public void onResult(JSONObject result) {
        // The result is delivered once; clearing the callback stops a second call from reporting
        // again, but finish still runs.
        if (finishCallback != null) {
            finishCallback.onSuccess(result);
            finishCallback = null;
        }
        finish();
    }

    private synchronized void readIntentAndLoad() {
        boolean syncCookie = true;
        // The shared callback is taken and cleared, so the next setPendingCallback call can
        // succeed.
        finishCallback = pendingCallback;
        pendingCallback = null;
        // The module handler is attached before any load, so requests from the page are handled
        // from its first script.
        WebViewModuleHandler.create(this).attachView(webView);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            title = intent.getStringExtra(BUNDLE_TITLE_KEY);
            url = intent.getStringExtra(BUNDLE_URL_KEY);
            hideTitleBar = intent.getBooleanExtra(BUNDLE_HIDE_TITLE_KEY, true);
            savePassword = intent.getBooleanExtra(BUNDLE_SAVE_PASSWORD, true);
            syncCookie = intent.getBooleanExtra(BUNDLE_SYNC_COOKIE, true);
            header = (Map<String, String>) intent.getSerializableExtra(BUNDLE_HEADER_KEY);
            webView.getSettings().setSavePassword(savePassword);

            Logger.d(url);
            titleBar.setVisibility(hideTitleBar ? View.VISIBLE : View.GONE);
        }

        // With syncing on, the page loads from onSuccess after the getHttp reply; if dispatch
        // throws, it loads at once without cookies.
        if (syncCookie) {
            try {
                ModuleRequest moduleRequest = ModuleRequest.createRequest("wallet://getHttp");
                ModuleRouter.dispatch(moduleRequest, this);
            } catch (ModuleException e) {
                loadUrl();
            }
        } else {
            loadUrl();
        }
        titleBar.setTitle(title);
        webView.setWebViewLoadProgress(new TordeRelWebView.LoadProgressListener() {

            @Override
            public void onProgress(WebView view, int newProgress) {

                // At 100 the bar becomes INVISIBLE, which keeps its layout space; below 100 it is
                // shown and updated.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (progressBar.getVisibility() != View.VISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }
        });

        // Long presses on the web view then reach onCreateContextMenu.
        registerForContextMenu(webView);
    }

    @Override
    public void handleBack() {
        // Page history is walked first; only with no history left does the normal back behaviour
        // close the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void configure(UriResponse response, JSONObject params) {
        // Entries and the callback are replaced even when params has no menu; the options menu is
        // invalidated only when a menu array is parsed.
        menuItems.clear();
        this.menuCallback = response;

        // title
        if (params.has("title")) {
            String title = params.optString("title");
            titleBar.setTitle(title);
        }

        // back
        if (params.has("backEnable")) {
            // A missing backID keeps the earlier backMenuId.
            backEnabled = params.optBoolean("backEnable", true);
            if (!backEnabled) {
                backMenuId = params.optInt("backID", backMenuId);
            }
        }

        //menu
        JSONArray menu = null;
        try {
            // optString returns "" for a missing key, which fails to parse and is only logged; an
            // array value is turned into text and parsed again.
            menu = new JSONArray(params.optString("menu"));
        } catch (JSONException e) {
            Logger.d("no menu setting");
        }
        if (menu != null) {
            for (int i = 0; i < menu.length(); i++) {
                JSONObject item = menu.optJSONObject(i);
                if (item == null) {
                    // Reading stops at the first entry that is not an object, and every later
                    // entry is ignored.
                    break;
                }
                // An entry without an id gets id 0.
                int id = item.optInt("id");
                String title = item.optString("title");
                menuItems.put(id, title);
            }
            supportInvalidateOptionsMenu();
        }
    }

    @Override
    public void configureMenu(UriResponse response, String title, boolean backEnable, int backId, JSONArray menu, boolean hideTitleBar) {
        // A true flag shows the title bar; a false flag leaves its visibility unchanged.
        if (hideTitleBar) {
            titleBar.setVisibility(View.VISIBLE);
        }

        menuItems.clear();
        this.menuCallback = response;

        // title
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        } else {
            // With no title given, the loaded page's own title is used, but only when the flag is
            // true.
            if (hideTitleBar) {
                titleBar.setTitle(webView.getTitle());   //默认使用html页面的title名称
            }
        }

        // back
        backEnabled = backEnable;
        // The back id is stored only when back is disabled; otherwise the earlier id is kept.
        if (!backEnabled) {
            backMenuId = backId;
        }

        //menu
        if (menu == null || menu.length() == 0) {
            supportInvalidateOptionsMenu(); //去掉菜单
            return;
        }

        for (int i = 0; i < menu.length(); i++) {
            JSONObject item = menu.optJSONObject(i);
            if (item == null) {
                break;
            }
            int id = item.optInt("id");
            String menuTitle = item.optString("title");
            menuItems.put(id, menuTitle);
        }
        supportInvalidateOptionsMenu();

    }

    @Override
    public void onSuccess(JSONObject data) {
        // Handles the getHttp reply: each string in "cookie" is set for the URL in "ip", so
        // {"cookie":["a=1","b=2"]} gives two setCookie calls.
        JSONArray array = data.optJSONArray("cookie");
        if (array != null) {
            String res[] = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                res[i] = array.optString(i);
            }
            final String ip = data.optString("ip");
            CookieManager cookieManager = CookieManager.getInstance();
            for (String cookie : res) {
                cookieManager.setCookie(ip, cookie);
            }
            // On API 21 and later, flush writes the cookies to storage before the page loads.
            if (Build.VERSION.SDK_INT >= 21) {
                cookieManager.flush();
            }
        }
        // The page loads whether or not any cookies came back.
        loadUrl();
    }

    @Override
    public void onFailed(WalletException e) {
        // A failed cookie request is only logged; loadUrl is called from onSuccess and from the
        // dispatch-exception path in readIntentAndLoad.
        Logger.e(e.getMessage());
    }

    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> valueCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {

        // Returning true tells the WebView that this request is handled, so valueCallback has to
        // be answered from one of the module callbacks below.
        ModuleRequest request = ModuleRequest.createRequest("wallet://choiceImage", this);
        ModuleRouter.dispatch(request, new ModuleCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                String path = json.optString("path");
                // The chosen image's path is returned to the page as one file URI.
                Uri uri = Uri.fromFile(new File(path));
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(new Uri[]{uri});
                } else {
                    Logger.e("valueCallback is null");
                }
            }

            @Override
            public void onFailed(WalletException e) {
                // On failure the page receives a single empty Uri.
                valueCallback.onReceiveValue(new Uri[]{Uri.EMPTY});
            }
        });
        return true;
    }

    private void loadUrl() {
        URL mainUrl;
        try {
            // A string that parses as a URL is loaded as a page, with the header map when one was
            // passed.
            mainUrl = new URL(this.url);
            if (webView != null) {
                if (header != null) {
                    webView.loadUrl(this.url, header);
                } else {
                    webView.loadUrl(this.url);
                }
            } else {
                Logger.e("mMainWebView is null");
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // 不是合法的 url 时，按 html 内容加载
            if (webView != null) {
                webView.loadData(this.url, "text/html; charset=UTF-8", null);
            } else {
                Logger.e("mMainWebView is null!");
            }
        }
    }

    @Override
    public void onSslError(final WebView view, final SslErrorHandler handler, SslError error) {
        // The load is cancelled before the dialog appears, so the page never continues over the
        // failed connection.
        handler.cancel();
        new AlertDialog.Builder(TorderelWebViewActivity.this)
                .setTitle(R.string.webview_warning).setMessage(R.string.webview_ssl_error)
                .setNegativeButton(R.string.webview_stop_connect, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Closing goes through onBackPressed, so a page that disabled back gets a
                // menuClicked report instead of navigation.
                TorderelWebViewActivity.this.onBackPressed();
            }
        }).show();
    }
}
