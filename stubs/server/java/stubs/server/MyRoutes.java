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
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import okhttp3.mockwebserver.MockResponse;

/**
 * Profile, brand, security phone and settlement bank card: brand name and logo (the logo served
 * here), password checks (md5 of the seed password), SMS codes issued and remembered, the phone
 * change, the card list with its audit status, banks, branches by region and keyword, photo upload
 * and the card change requests. State is reset from the seed on every BackendStub.start().
 */
public final class MyRoutes implements BackendStub.Module, Runnable {
    static final String LOGO_PATH = "/my/brand/logo.png";

    private static MyRoutes current;

    private BackendStub stub;
    private JsonObject account;
    private JsonObject brand;
    private JsonArray cards;
    private final Map<String, String> codes = new HashMap<>();
    private final List<String> uploads = new ArrayList<>();
    private byte[] logo;
    private int logoVersion;
    private JsonObject lastChange;
    private final Random random = new Random();

    /** The security phone of this login name as changeMobileNo left it, or null for another account. */
    static String mobile(String loginName) {
        return current != null && current.account.get("loginName").getAsString().equals(loginName)
                ? mobile() : null;
    }

    @Override
    public void register(final BackendStub stub) {
        this.stub = stub;
        current = this;
        run();

        stub.route("bconsumer/v1/merchant.info.view.json", call -> stub.ok(brandView()));
        stub.route("bconsumer/v1/merchant.info.update.json", call -> {
            Map<String, Part> parts = parts(call);
            Part name = parts.get("brandName");
            if (name == null || name.text().trim().isEmpty()) {
                return stub.fail("MY001", "品牌名称不能为空");
            }
            if (brand.get("editFlag").getAsInt() != 1) {
                return stub.fail("MY002", "品牌信息不可修改");
            }
            brand.addProperty("brandName", name.text().trim());
            Part file = parts.get("logoFile");
            if (file != null) {
                logo = file.bytes();
                logoVersion++;
            }
            return stub.ok(brandView());
        });
        stub.route(LOGO_PATH, call -> logo == null
                ? new MockResponse().setResponseCode(404)
                : new MockResponse().setHeader("Content-Type", "image/png").setBody(new okio.Buffer().write(logo)));

        BackendStub.Route checkPassword = call -> passwordMatches(call.param("password"))
                ? stub.ok(new JsonObject()) : stub.fail("MY010", "密码错误");
        stub.route("v1/checkPassword.json", checkPassword);
        stub.route("gooda/v1/checkPassword.json", checkPassword);

        // new security phone: the code goes to the number typed in
        stub.route("v1/sms.send.json", call -> {
            String mobile = call.param("mobileNo");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return stub.fail("MY020", "手机号格式不正确");
            }
            issue(call.param("messageType") + ":" + mobile);
            JsonObject result = new JsonObject();
            result.addProperty("mobileNo", mobile);
            return stub.ok(result);
        });
        // bank card change: the code goes to the account's security phone
        stub.route("gooda/v1/sms.send2Login.json", call -> {
            String loginName = call.param("loginName");
            if (loginName == null || loginName.isEmpty()) {
                return stub.fail("MY021", "用户不存在");
            }
            issue(call.param("messageType") + ":" + loginName);
            JsonObject result = new JsonObject();
            result.addProperty("mobileNo", masked(account.get("mobile").getAsString()));
            return stub.ok(result);
        });
        stub.route("gooda/v1/sms.validate2Login.json", call ->
                codeMatches(call.param("messageType") + ":" + call.param("loginName"), call.param("verifyCode"))
                        ? stub.ok(new JsonObject()) : stub.fail("MY022", "验证码错误"));
        stub.route("v1/changeMobileNo.json", call -> {
            if (!passwordMatches(call.param("password"))) {
                return stub.fail("MY010", "密码错误");
            }
            String mobile = call.param("mobileNo");
            if (!codeMatches(call.param("messageType") + ":" + mobile, call.param("verifyCode"))) {
                return stub.fail("MY022", "验证码错误");
            }
            account.addProperty("mobile", mobile);
            codes.remove(call.param("messageType") + ":" + mobile);
            return stub.ok(new JsonObject());
        });

        stub.route("gooda/v1/queryBankCardNos.json", call -> stub.ok(cards));
        stub.route("gooda/v1/bank.query.json", call -> {
            JsonArray banks = new JsonArray();
            for (JsonElement e : stub.seed("my").getAsJsonArray("banks")) {
                JsonObject bank = e.getAsJsonObject();
                if (!"1".equals(call.param("isSupportIn")) || "1".equals(bank.get("supportIn").getAsString())) {
                    banks.add(bank);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("totalCount", String.valueOf(banks.size()));
            result.addProperty("totalPage", "1");
            result.add("result", banks);
            return stub.ok(result);
        });
        stub.route("gooda/v1/bank.querySub.json", call -> {
            String region = call.param("regionCode");
            String keyWord = call.param("keyWord");
            int max = CoreRoutes.parseInt(call.param("maxLenght"), 100);
            JsonArray subs = new JsonArray();
            for (JsonElement e : stub.seed("my").getAsJsonArray("branches")) {
                JsonObject branch = e.getAsJsonObject();
                String name = branch.get("name").getAsString();
                if (subs.size() < max && branch.get("regionCode").getAsString().equals(region)
                        && (keyWord == null || name.contains(keyWord))) {
                    JsonObject sub = new JsonObject();
                    sub.addProperty("name", name);
                    sub.addProperty("value", branch.get("value").getAsString());
                    subs.add(sub);
                }
            }
            return stub.ok(subs);
        });
        stub.route("gooda/v1/uploadImage.json", call -> {
            Part file = parts(call).get("file");
            if (file == null || file.bytes().length == 0) {
                return stub.fail("MY030", "图片为空");
            }
            String name = "bank_" + System.nanoTime() + ".png";
            uploads.add(name);
            JsonObject result = new JsonObject();
            result.addProperty("TFS_FILE_NAME", name);
            return stub.ok(result);
        });
        stub.route("gooda/v1/changeBankCard.json", call -> changeCard(call, false));
        stub.route("gooda/v1/reChangeBankCard.json", call -> changeCard(call, true));
    }

    /** Resets the state from the seed. */
    @Override
    public void run() {
        JsonObject seed = stub.seed("my");
        account = seed.getAsJsonObject("account").deepCopy();
        brand = seed.getAsJsonObject("brand").deepCopy();
        cards = seed.getAsJsonArray("cards").deepCopy();
        codes.clear();
        uploads.clear();
        logo = null;
        logoVersion = 0;
        lastChange = null;
    }

    /** The last code issued for "messageType:loginName" or "messageType:mobileNo", as an SMS would bring it. */
    public static String smsCode(String key) {
        return current.codes.get(key);
    }

    /** The last card change request as the stand-in recorded it, or null. */
    public static JsonObject lastChange() {
        return current.lastChange;
    }

    /** The account's security phone now. */
    public static String mobile() {
        return current.account.get("mobile").getAsString();
    }

    private MockResponse changeCard(BackendStub.Call call, boolean again) {
        JsonObject body = call.json();
        if (!passwordMatches(call.param("password"))) {
            return stub.fail("MY010", "密码错误");
        }
        String code = call.param("verifyCode");
        if (code == null || !code.equals(lastIssued("1006:"))) {
            return stub.fail("MY022", "验证码错误");
        }
        for (String key : new String[]{"acctNo", "bankCode", "zbankNo", "bankCardImg", "personWithBankCardImg"}) {
            String value = call.param(key);
            if (value == null || value.isEmpty()
                    || (key.endsWith("Img") && !uploads.contains(value))) {
                return stub.fail("MY031", "资料不完整: " + key);
            }
        }
        JsonObject card = null;
        for (JsonElement e : cards) {
            JsonObject c = e.getAsJsonObject();
            String status = c.get("auditStatus").getAsString();
            boolean sameId = call.param("acctId") != null && call.param("acctId").equals(c.get("acctId").getAsString());
            if (sameId || (call.param("acctId") == null && (again ? "3" : "1").equals(status))) {
                card = c;
                break;
            }
        }
        if (card == null || "2".equals(card.get("auditStatus").getAsString())) {
            return stub.fail("MY032", "结算卡正在审核中");
        }
        if (again != "3".equals(card.get("auditStatus").getAsString())) {
            return stub.fail("MY033", "结算卡状态不允许此操作");
        }
        String acctNo = call.param("acctNo");
        card.addProperty("cardNo", acctNo.substring(0, 4) + " **** **** " + acctNo.substring(acctNo.length() - 4));
        card.addProperty("bankCode", call.param("bankCode"));
        card.addProperty("bankName", bankName(call.param("bankCode")));
        card.addProperty("auditStatus", "2");
        card.addProperty("auditDesc", "审核中");
        body.addProperty("path", call.path);
        lastChange = body;
        return stub.ok(new JsonObject());
    }

    private String bankName(String bankCode) {
        for (JsonElement e : stub.seed("my").getAsJsonArray("banks")) {
            if (e.getAsJsonObject().get("bankCode").getAsString().equals(bankCode)) {
                return e.getAsJsonObject().get("bankName").getAsString();
            }
        }
        return "";
    }

    private JsonObject brandView() {
        JsonObject view = new JsonObject();
        view.addProperty("brandName", brand.get("brandName").getAsString());
        view.addProperty("editFlag", brand.get("editFlag").getAsInt());
        view.addProperty("s300LogoUrl", logo == null ? "" : stub.url(LOGO_PATH) + "?v=" + logoVersion);
        return view;
    }

    private boolean passwordMatches(String md5) {
        return md5 != null && md5.equalsIgnoreCase(md5(account.get("password").getAsString()));
    }

    private void issue(String key) {
        codes.put(key, String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
    }

    private boolean codeMatches(String key, String code) {
        return code != null && code.equals(codes.get(key));
    }

    private String lastIssued(String prefix) {
        for (Map.Entry<String, String> e : codes.entrySet()) {
            if (e.getKey().startsWith(prefix)) {
                return e.getValue();
            }
        }
        return null;
    }

    private static String masked(String mobile) {
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format(Locale.ROOT, "%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One part of a multipart body. The frame hands the body over as UTF-8 text, so a binary part comes back as its UTF-8 re-encoding. */
    static final class Part {
        final String content;

        Part(String content) {
            this.content = content;
        }

        String text() {
            return content;
        }

        byte[] bytes() {
            return content.getBytes(StandardCharsets.UTF_8);
        }
    }

    /** The parts of a multipart/form-data body by their form name. */
    static Map<String, Part> parts(BackendStub.Call call) {
        Map<String, Part> parts = new HashMap<>();
        String type = call.request.getHeader("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "").trim();
        for (String section : call.bodyText().split(java.util.regex.Pattern.quote(boundary))) {
            int split = section.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = section.substring(0, split);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!m.find()) {
                continue;
            }
            String content = section.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            parts.put(m.group(1), new Part(content));
        }
        return parts;
    }
}
