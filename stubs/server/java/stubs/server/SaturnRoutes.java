package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The app shell: start-up resources, sign-in by password or token (a session cookie names the
 * signed-in user; an unknown token answers GOODA-1U001, a locked account BOX_MT0024), sign-out,
 * the update check (an update when the seed's versionCode is newer than the app's; the APK bytes
 * and their md5 are served here), push registration, voice settings (saved settings come back),
 * the home page, all functions, the paged message list and push receipts. Relative resource and
 * image links in the seed are served from this stand-in's root.
 */
public final class SaturnRoutes implements BackendStub.Module, Runnable {
    static final String SESSION = "SATURN_SESSION";
    static final String APK_PATH = "/download/saturn-newest.apk";

    /** token -> userId of every signed-in session */
    public final Map<String, String> sessions = new HashMap<>();
    public final Map<String, JsonObject> voiceSettings = new HashMap<>();
    public final List<JsonObject> devices = new ArrayList<>();
    public final List<JsonObject> receipts = new ArrayList<>();
    private final byte[] apk = apkBytes();
    private BackendStub stub;

    @Override
    public void register(final BackendStub stub) {
        this.stub = stub;
        stub.route("gooda/v1/config.res.json", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : seed().getAsJsonArray("resConfig")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("resUrl", absolute(c.get("resUrl").getAsString()));
                list.add(c);
            }
            return stub.ok(list);
        });
        stub.route("gooda/v1/loginByUsername.json", call -> {
            JsonObject user = findUser("loginName", call.param("loginName"));
            if (user == null || !md5(user.get("password").getAsString()).equalsIgnoreCase(String.valueOf(call.param("password")))) {
                return stub.fail("BOX_MT0001", "用户名或密码错误");
            }
            if (user.has("locked") && user.get("locked").getAsBoolean()) {
                return stub.fail("BOX_MT0024", "账号已锁定");
            }
            return signIn(user);
        });
        stub.route("gooda/v1/loginByToken.json", call -> {
            String userId = sessions.get(call.param("token"));
            if (userId == null) {
                return stub.fail("GOODA-1U001", "登录已失效，请重新登录");
            }
            sessions.remove(call.param("token"));
            return signIn(findUser("userId", userId));
        });
        stub.route("gooda/v1/logout.json", call -> {
            String token = sessionToken(call);
            if (token == null || sessions.remove(token) == null) {
                return stub.fail("GOODA-1U001", "登录已失效，请重新登录");
            }
            return stub.ok(new JsonObject()).addHeader("Set-Cookie", SESSION + "=; Path=/; Max-Age=0");
        });
        stub.route("gooda/v1/upgradeApp.json", call -> {
            JsonObject version = seed().getAsJsonObject("appVersion");
            int latest = version.get("versionCode").getAsInt();
            int current = CoreRoutes.parseInt(call.param("versionCode"), 0);
            JsonObject result = new JsonObject();
            result.addProperty("showUpdate", latest > current ? "1" : "0");
            result.addProperty("action", version.get("action").getAsString());
            result.addProperty("versionCode", String.valueOf(latest));
            result.addProperty("versionName", version.get("versionName").getAsString());
            result.addProperty("updateLog", latest > current ? version.get("updateLog").getAsString() : "已是最新版本");
            result.addProperty("pkgName", call.param("pkgName"));
            if (latest > current) {
                result.addProperty("url", stub.url(APK_PATH));
            }
            result.addProperty("md5Values", md5(apk));
            result.addProperty("apkSize", String.valueOf(apk.length));
            return stub.ok(result);
        });
        stub.route(APK_PATH, call -> new MockResponse()
                .setHeader("Content-Type", "application/vnd.android.package-archive")
                .setBody(new Buffer().write(apk)));
        stub.route("gooda/v1/msg.mobile.push.json", call -> {
            JsonObject device = call.json().getAsJsonObject("mobileDevicesRequest");
            if (device == null || !device.has("registerId")) {
                return stub.fail("GOODA-0P001", "缺少设备信息");
            }
            devices.add(device);
            return stub.ok(new JsonObject());
        });
        stub.route("gooda/v1/push.config.list.json", call -> {
            String userId = sessionUser(call);
            if (userId == null) {
                return stub.fail("GOODA-1U001", "登录已失效，请重新登录");
            }
            return stub.ok(voiceSetting(userId));
        });
        stub.route("gooda/v1/push.config.save.json", call -> {
            String userId = sessionUser(call);
            if (userId == null) {
                return stub.fail("GOODA-1U001", "登录已失效，请重新登录");
            }
            JsonObject setting = voiceSetting(userId);
            for (String key : new String[]{"msgSwitch", "voiceSwitch", "voiceType"}) {
                if (call.param(key) != null) {
                    setting.addProperty(key, call.param(key));
                }
            }
            return stub.ok(new JsonObject());
        });
        stub.route("gooda/v1/config.home.json", call -> {
            if (sessionUser(call) == null) {
                return stub.fail("GOODA-1U001", "登录已失效，请重新登录");
            }
            JsonObject page = seed().getAsJsonObject("home").deepCopy();
            for (JsonElement area : page.getAsJsonArray("areaList")) {
                absoluteLinks(area.getAsJsonObject().getAsJsonArray("serviceItemList"));
            }
            return stub.ok(page);
        });
        stub.route("gooda/v1/config.all.json", call -> {
            if (sessionUser(call) == null) {
                return stub.fail("GOODA-1U001", "登录已失效，请重新登录");
            }
            JsonArray all = seed().getAsJsonArray("all").deepCopy();
            absoluteLinks(all);
            return stub.ok(all);
        });
        stub.route("gooda/v1/messageList.json", call -> {
            if (sessionUser(call) == null) {
                return stub.fail("GOODA-1U001", "登录已失效，请重新登录");
            }
            JsonArray messages = seed().getAsJsonArray("messages");
            int pageNo = CoreRoutes.parseInt(call.param("pageNo"), 1);
            int pageSize = CoreRoutes.parseInt(call.param("pageSize"), 10);
            JsonArray page = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(messages.size(), pageNo * pageSize); i++) {
                JsonObject m = messages.get(i).getAsJsonObject().deepCopy();
                for (String key : new String[]{"previewImageUrl", "resv1"}) {
                    if (m.has(key)) {
                        m.addProperty(key, absolute(m.get(key).getAsString()));
                    }
                }
                page.add(m);
            }
            JsonObject result = new JsonObject();
            result.addProperty("totalCount", messages.size());
            result.add("msgList", page);
            return stub.ok(result);
        });
        stub.route("/gooda-push-collect/gooda/v1/push.collect.json", call -> {
            JsonObject receipt = call.json();
            if (!receipt.has("messageId") || !receipt.has("clientId")) {
                return stub.fail("GOODA-0P002", "回执缺少消息或客户端");
            }
            receipts.add(receipt);
            return stub.ok(new JsonObject());
        });
        stub.route("/views/static/page.html", call -> new MockResponse()
                .setHeader("Content-Type", "text/html;charset=UTF-8")
                .setBody("<html><body>" + call.request.getRequestUrl().queryParameter("name") + "</body></html>"));
        stub.route("/images/placeholder.png", call -> new MockResponse()
                .setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG)));
    }

    /**
     * Each start begins from the seed: no sessions (a token from an earlier run is unknown to the
     * server), no saved voice settings, devices or receipts.
     */
    @Override
    public void run() {
        sessions.clear();
        voiceSettings.clear();
        devices.clear();
        receipts.clear();
    }

    public static SaturnRoutes get() {
        for (BackendStub.Module module : Modules.ALL) {
            if (module instanceof SaturnRoutes) {
                return (SaturnRoutes) module;
            }
        }
        throw new IllegalStateException("SaturnRoutes not registered");
    }

    private MockResponse signIn(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.get("userId").getAsString());
        JsonObject login = new JsonObject();
        for (String key : new String[]{"userId", "loginName", "username", "mobileNo", "role", "mchtNo", "mchtName",
                "mchtNameSingle", "storeNo", "storeName", "storeId", "brandMchtNo", "brandMchtName", "userPrimary"}) {
            if (user.has(key)) {
                login.add(key, user.get(key));
            }
        }
        String mobile = MyRoutes.mobile(user.get("loginName").getAsString());
        if (mobile != null) {
            login.addProperty("mobileNo", mobile);
        }
        login.addProperty("token", token);
        login.addProperty("ucToken", "uc" + token);
        return stub.ok(login).addHeader("Set-Cookie", SESSION + "=" + token + "; Path=/");
    }

    private String sessionToken(BackendStub.Call call) {
        String cookie = call.request.getHeader("Cookie");
        if (cookie == null) {
            return null;
        }
        for (String part : cookie.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(SESSION)) {
                return kv[1];
            }
        }
        return null;
    }

    private String sessionUser(BackendStub.Call call) {
        String token = sessionToken(call);
        return token == null ? null : sessions.get(token);
    }

    private JsonObject voiceSetting(String userId) {
        JsonObject setting = voiceSettings.get(userId);
        if (setting == null) {
            setting = seed().getAsJsonObject("voiceSetting").deepCopy();
            voiceSettings.put(userId, setting);
        }
        return setting;
    }

    private JsonObject findUser(String key, String value) {
        for (JsonElement e : seed().getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (value != null && value.equals(user.get(key).getAsString())) {
                return user;
            }
        }
        return null;
    }

    private void absoluteLinks(JsonArray blocks) {
        for (JsonElement b : blocks) {
            JsonObject block = b.getAsJsonObject();
            for (String key : new String[]{"itemSkipUrl", "imageMainIconUrl", "imageTipIconUrl"}) {
                if (block.has(key)) {
                    block.addProperty(key, absolute(block.get(key).getAsString()));
                }
            }
        }
    }

    /** A relative link ("views/...", "images/...") is served by this stand-in; module URIs stay. */
    private String absolute(String link) {
        return link.contains("://") || link.isEmpty() ? link : stub.url("/" + link);
    }

    private JsonObject seed() {
        return stub.seed("saturn");
    }

    static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] apkBytes() {
        byte[] bytes = new byte[64 * 1024];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 31 + 7);
        }
        return bytes;
    }

    /** A 1x1 grey PNG for the image links of the seed. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNoaGj4DwAFhAKAU5N0NgAAAABJRU5ErkJggg==");
}
