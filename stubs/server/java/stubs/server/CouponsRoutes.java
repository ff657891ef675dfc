package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Coupons (bconsumer/v1/coupons.*): the merchant's coupons, their colours, and the grant and use
 * records of customers. Create, modify and delete change what list and view answer; the records
 * filter by date range ("yyyy-MM-dd HH:mm"), mobile and page. State is rebuilt from the seed on
 * every start() so tests do not see each other's changes.
 */
final class CouponsRoutes implements BackendStub.Module, Runnable {
    static final String NOT_FOUND = "BCONSUMER-CP404";
    static final String INVALID = "BCONSUMER-CP400";

    /** A 1x1 PNG, served as each coupon's QR code and logo. */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R',
            0, 0, 0, 1, 0, 0, 0, 1, 8, 6, 0, 0, 0, 31, 21, (byte) 0xc4, (byte) 0x89, 0, 0, 0, 13, 'I', 'D', 'A', 'T',
            120, (byte) 0x9c, 99, 0, 1, 0, 0, 5, 0, 1, 13, 10, 45, (byte) 0xb4, 0, 0, 0, 0, 'I', 'E', 'N', 'D',
            (byte) 0xae, 'B', 96, (byte) 0x82};

    private BackendStub stub;
    private final Map<String, JsonObject> coupons = new LinkedHashMap<>();
    private final List<JsonObject> grants = new ArrayList<>();
    private final List<JsonObject> used = new ArrayList<>();
    private int nextId;

    @Override
    public void register(final BackendStub stub) {
        this.stub = stub;
        stub.route("/coupons/image.png", call -> new MockResponse().setHeader("Content-Type", "image/png")
                .setBody(new Buffer().write(PNG)));
        stub.route("bconsumer/v1/coupons.colorList.json", call -> stub.ok(seed().getAsJsonObject("colors")));
        stub.route("bconsumer/v1/coupons.list.json", call -> {
            List<JsonElement> all = new ArrayList<>();
            for (JsonObject coupon : coupons.values()) {
                all.add(0, summary(coupon));
            }
            return stub.ok(page(all, call, "result"));
        });
        stub.route("bconsumer/v1/coupons.view.json", call -> {
            JsonObject coupon = coupons.get(call.param("cardId"));
            if (coupon == null) {
                return stub.fail(NOT_FOUND, "优惠券不存在");
            }
            JsonObject view = summary(coupon);
            for (String key : new String[]{"instructions", "inventory", "maxGetCnt"}) {
                view.add(key, coupon.get(key));
            }
            String cardId = coupon.get("cardId").getAsString();
            Set<String> people = new HashSet<>();
            int times = 0;
            for (JsonObject grant : grants) {
                if (cardId.equals(grant.get("couponId").getAsString())) {
                    people.add(grant.get("mobile").getAsString());
                    times++;
                }
            }
            int usedCnt = 0;
            for (JsonObject record : used) {
                usedCnt += cardId.equals(record.get("couponId").getAsString()) ? 1 : 0;
            }
            view.addProperty("receivedPeople", people.size());
            view.addProperty("beReceivedTimes", times);
            view.addProperty("usedCnt", usedCnt);
            return stub.ok(view);
        });
        stub.route("bconsumer/v1/coupons.distribute.json", call -> {
            JsonObject coupon = coupons.get(call.param("cardId"));
            if (coupon == null) {
                return stub.fail(NOT_FOUND, "优惠券不存在");
            }
            JsonObject issue = summary(coupon);
            issue.addProperty("qrCodeUrl", stub.url("/coupons/image.png") + "?cardId=" + coupon.get("cardId").getAsString());
            return stub.ok(issue);
        });
        stub.route("bconsumer/v1/coupons.create.json", call -> {
            JsonObject body = call.json();
            String error = check(body);
            if (error != null) {
                return stub.fail(INVALID, error);
            }
            String cardId = "CP" + (nextId++);
            body.addProperty("cardId", cardId);
            body.addProperty("expired", "0");
            coupons.put(cardId, body);
            return stub.ok(new JsonObject());
        });
        stub.route("bconsumer/v1/coupons.modify.json", call -> {
            JsonObject body = call.json();
            JsonObject coupon = coupons.get(call.param("cardId"));
            if (coupon == null) {
                return stub.fail(NOT_FOUND, "优惠券不存在");
            }
            String error = check(body);
            if (error != null) {
                return stub.fail(INVALID, error);
            }
            for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
                coupon.add(entry.getKey(), entry.getValue());
            }
            return stub.ok(new JsonObject());
        });
        stub.route("bconsumer/v1/coupons.del.json", call -> {
            if (coupons.remove(call.param("cardId")) == null) {
                return stub.fail(NOT_FOUND, "优惠券不存在");
            }
            return stub.ok(new JsonObject());
        });
        stub.route("bconsumer/v1/coupons.grantList.json", call -> stub.ok(records(grants, call)));
        stub.route("bconsumer/v1/coupons.usedlist.json", call -> stub.ok(records(used, call)));
    }

    /** Back to the seed. */
    @Override
    public void run() {
        coupons.clear();
        grants.clear();
        used.clear();
        nextId = 2001;
        for (JsonElement e : seed().getAsJsonArray("coupons")) {
            JsonObject coupon = e.getAsJsonObject().deepCopy();
            coupons.put(coupon.get("cardId").getAsString(), coupon);
        }
        long now = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        for (String kind : new String[]{"grants", "used"}) {
            for (JsonElement e : seed().getAsJsonArray(kind)) {
                JsonObject record = e.getAsJsonObject().deepCopy();
                long minutes = record.remove("minutesAgo").getAsLong();
                record.addProperty("useDate", format.format(new Date(now - minutes * 60000L)));
                (kind.equals("grants") ? grants : used).add(record);
            }
        }
    }

    private JsonObject seed() {
        return stub.seed("coupons");
    }

    /** What the server refuses to store, or null. */
    private static String check(JsonObject body) {
        if (text(body, "title").isEmpty()) {
            return "请输入优惠券名称";
        }
        String type = text(body, "validityType");
        if ("1".equals(type)) {
            if (text(body, "startDate").isEmpty() || text(body, "endDate").isEmpty()
                    || text(body, "startDate").compareTo(text(body, "endDate")) > 0) {
                return "有效期不正确";
            }
        } else if ("2".equals(type)) {
            long fixDay = body.has("fixDay") ? body.get("fixDay").getAsLong() : 0;
            if (fixDay < 1 || fixDay > 1095) {
                return "有效天数须在1到1095天之间";
            }
        } else {
            return "有效期类型不正确";
        }
        if (!body.has("maxGetCnt") || body.get("maxGetCnt").getAsInt() < 1) {
            return "每人领取数量至少为1";
        }
        return null;
    }

    private static String text(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The fields a list row, the view and the hand-out screen share. */
    private JsonObject summary(JsonObject coupon) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"cardId", "title", "validityType", "startDate", "endDate", "fixDay",
                "couponsType", "value", "useCondition", "leastCost", "color", "expired"}) {
            if (coupon.has(key)) {
                row.add(key, coupon.get(key));
            }
        }
        row.addProperty("fixDayBeforeTackEffect", 0);
        row.addProperty("logo", stub.url("/coupons/image.png"));
        row.addProperty("storeName", seed().get("storeName").getAsString());
        return row;
    }

    /** Records in the date range and of the mobile asked for, newest first, one page. */
    private JsonObject records(List<JsonObject> source, BackendStub.Call call) {
        String start = call.param("startDate");
        String end = call.param("endDate");
        String mobile = call.param("mobile");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject record : source) {
            String minute = record.get("useDate").getAsString().substring(0, 16);
            if ((start == null || minute.compareTo(start) >= 0) && (end == null || minute.compareTo(end) <= 0)
                    && (mobile == null || mobile.isEmpty() || mobile.equals(record.get("mobile").getAsString()))) {
                hits.add(record);
            }
        }
        hits.sort((a, b) -> b.get("useDate").getAsString().compareTo(a.get("useDate").getAsString()));
        Map<String, Integer> days = new LinkedHashMap<>();
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject record : hits) {
            String day = record.get("useDate").getAsString().substring(0, 10);
            days.put(day, days.containsKey(day) ? days.get(day) + 1 : 1);
            JsonObject coupon = coupons.get(record.get("couponId").getAsString());
            JsonObject row = new JsonObject();
            String phone = record.get("mobile").getAsString();
            row.addProperty("title", phone.substring(0, 3) + "****" + phone.substring(7));
            row.addProperty("useDate", record.get("useDate").getAsString());
            row.addProperty("couponId", record.get("couponId").getAsString());
            row.addProperty("couponsType", coupon == null ? "GENERAL_COUPON" : coupon.get("couponsType").getAsString());
            row.addProperty("value", coupon == null || !coupon.has("value") ? "" : coupon.get("value").getAsString());
            rows.add(row);
        }
        JsonObject paged = page(rows, call, "dataList");
        JsonArray dayAmountInfo = new JsonArray();
        for (Map.Entry<String, Integer> entry : days.entrySet()) {
            JsonObject info = new JsonObject();
            info.addProperty("day", entry.getKey());
            info.addProperty("amount", entry.getValue());
            dayAmountInfo.add(info);
        }
        JsonObject content = new JsonObject();
        content.add("dayAmountInfo", dayAmountInfo);
        content.add("dataList", paged.remove("dataList"));
        JsonArray result = new JsonArray();
        result.add(content);
        paged.add("result", result);
        return paged;
    }

    /** {key: page of items, totalRow, totalPage} for the page and rows asked for. */
    private static JsonObject page(List<JsonElement> items, BackendStub.Call call, String key) {
        int page = CoreRoutes.parseInt(call.param("page"), 1);
        int rows = CoreRoutes.parseInt(call.param("rows"), 10);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * rows; i >= 0 && i < Math.min(items.size(), page * rows); i++) {
            list.add(items.get(i));
        }
        JsonObject result = new JsonObject();
        result.add(key, list);
        result.addProperty("totalRow", items.size());
        result.addProperty("totalPage", (items.size() + rows - 1) / rows);
        return result;
    }
}
