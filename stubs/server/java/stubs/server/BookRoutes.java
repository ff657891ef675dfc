/*
 * Serves the account-book paths from an in-memory list of orders that run() rebuilds from the seed
 * on each BackendStub.start(), stamping each order with a trade time relative to now, a payment
 * name and a store name. register() must store the stub before it calls run(), because run() reads
 * the seed through it. Every account-book path goes through the private route(), which answers
 * SESSION_EXPIRED unless the Cookie header names a session SaturnRoutes still holds. The order
 * queries filter the list and cut it into pages with page(), while the business bill, settlements,
 * particulars and differences are recomputed on each call from the same orders and the seed's
 * settlements. The only other state is sheetPolls, which counts the polls of each queued
 * reconciliation sheet.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Account book (AccountBookHandler): orders, order detail and sales slip, payment types, the
 * business bill summed from the orders of a period, settlements with their particulars and error
 * trades, and the e-mailed reconciliation sheet. The seed's orders and settlements are dated
 * relative to today ("daysAgo", "minutesAgo"), so "today's orders" exist whenever the tests run.
 * The account-book paths answer only a call carrying a session SaturnRoutes' sign-in opened.
 */
public final class BookRoutes implements BackendStub.Module, Runnable {
    /** The gateway's answer to a call whose session cookie names no signed-in session (SaturnRoutes). */
    public static final String SESSION_EXPIRED = "GOODA-1U001";

    /**
     * Both patterns sort lexically in time order, which the string comparisons in inPeriod,
     * settlements and the newest-first sorts rely on.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** A 1x1 PNG standing for a card holder's signature. */
    private static final byte[] SIGNATURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    /** Polls of a sent sheet before the gateway reports it delivered. */
    private static final int POLLS_UNTIL_SENT = 2;

    /**
     * Set by register(); run() and every handler read the seed through it, so run() cannot come
     * first.
     */
    private BackendStub stub;
    /**
     * Deep copies of the seed's orders with tradeTime, paymentMethodDesc and storeName added,
     * newest first; every order route, the bill and the settlements read only this list.
     */
    private final List<JsonObject> orders = new ArrayList<>();
    /**
     * transactionId to the number of polls made after the call that queued it.
     */
    private final Map<String, Integer> sheetPolls = new HashMap<>();
    private int sheetCounter;

    @Override
    public void register(final BackendStub stub) {
        this.stub = stub;
        // The orders are built here so that they exist before the first request, even though
        // start() calls run() again.
        run();
        route("account-book/v1/order.batchQueryPay.json", call -> stub.ok(page(call, orders(call))));
        route("account-book/v1/order.queryPay.json", call -> {
            String tradeNo = call.param("tradeNo");
            if (tradeNo == null || tradeNo.trim().isEmpty()) {
                return stub.fail("BOOK-1001", "请输入订单号");
            }
            // Matches a substring of either number after trimming, so a partial number can return
            // several orders.
            return stub.ok(page(call, select(o -> str(o, "tradeNo").contains(tradeNo.trim())
                    || str(o, "traceNo").contains(tradeNo.trim()))));
        });
        route("account-book/v1/order.detailPay.json", this::orderDetail);
        route("account-book/v1/order.salesSlip.json", this::salesSlip);
        route("account-book/v1/resource.list.json", call -> {
            // Any resource code other than "paymentMethod" gets an empty list rather than a
            // failure.
            if (!"paymentMethod".equals(call.param("resourceCode"))) {
                return stub.ok(new JsonArray());
            }
            return stub.ok(book().getAsJsonArray("paymentMethods"));
        });
        route("account-book/v2/bizbill.detail.json", this::bizBill);
        route("account-book/v1/settlement.query.json", call ->
                stub.ok(page(call, settlements(call.param("startDay"), call.param("endDay"), null))));
        route("account-book/v1/settlement.queryParticular.json", this::particulars);
        route("account-book/v1/settlement.queryDifference.json", this::differences);
        route("account-book/v1/settlement.sendChecking.json", this::sendChecking);
        // Registered through stub.route directly, so unlike the account-book paths it needs no
        // session.
        stub.route("/api/gooda/v1/loadImage.json", call -> stub.ok(new JsonObject()));
        // One signature image per seeded order, keyed by traceNo and also open without a session;
        // salesSlip links to it only for card orders.
        for (JsonElement e : book().getAsJsonArray("orders")) {
            stub.route("/book/sign/" + str(e.getAsJsonObject(), "traceNo") + ".png", call ->
                    new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(SIGNATURE)));
        }
    }

    /** BackendStub.start(): fresh dates, no sheets in flight. */
    @Override
    public void run() {
        // Both are cleared because start() calls run() again on the running instance, and the
        // orders would otherwise be added twice.
        sheetPolls.clear();
        orders.clear();
        // Dropping nanoseconds keeps the formatted times and the Duration below in whole seconds.
        LocalDateTime now = LocalDateTime.now().withNano(0);
        LocalDateTime todayStart = now.toLocalDate().atStartOfDay();
        JsonArray stores = stub.seed("core").getAsJsonArray("stores");
        // just after midnight, all of today's orders are squeezed into the minutes gone, so that
        // they stay today and in the seed's order
        long gone = Duration.between(todayStart, now).getSeconds();
        // squeeze is set when any of today's orders lies further back than midnight, for example
        // at 00:10 (gone = 600 s) an order with minutesAgo 30 needs 1800 s.
        boolean squeeze = false;
        for (JsonElement e : book().getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            squeeze |= order.get("daysAgo").getAsInt() == 0 && order.get("minutesAgo").getAsInt() * 60L > gone;
        }
        for (JsonElement e : book().getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject().deepCopy();
            int days = order.get("daysAgo").getAsInt();
            int minutes = order.get("minutesAgo").getAsInt();
            // Earlier days are placed at 08:00 plus minutesAgo, so daysAgo 2 with minutesAgo 90
            // becomes 09:30 two days back.
            LocalDateTime time = todayStart.minusDays(days).plusHours(8).plusMinutes(minutes);
            if (days == 0) {
                // When squeezing, the offset from midnight is gone × (1000 − minutes) / 1000
                // seconds: with gone 600 and minutes 30 that is 582 s, so 00:09:42, and minutes 0
                // lands on now; larger minutesAgo still gives earlier times, and anything from
                // 1000 up sits at midnight.
                time = squeeze ? todayStart.plusSeconds(gone * Math.max(0, 1000 - minutes) / 1000) : now.minusMinutes(minutes);
            }
            order.addProperty("tradeTime", TIME.format(time));
            order.addProperty("paymentMethodDesc", paymentName(str(order, "paymentMethod")));
            // An order whose storeNo matches no store keeps no storeName, which str() then reads
            // as "".
            for (JsonElement s : stores) {
                if (str(s.getAsJsonObject(), "storeNo").equals(str(order, "storeNo"))) {
                    order.addProperty("storeName", str(s.getAsJsonObject(), "storeName"));
                }
            }
            orders.add(order);
        }
        // Newest first by the time string; the sort is stable, so orders with the same second keep
        // their seed order.
        orders.sort(Comparator.comparing((JsonObject o) -> str(o, "tradeTime")).reversed());
    }

    private void route(String path, BackendStub.Route route) {
        // The session check sits in front of every handler registered through this method; a
        // failed check answers the failure envelope and never runs the handler.
        stub.route(path, call -> signedIn(call) ? route.handle(call) : stub.fail(SESSION_EXPIRED, "登录已失效，请重新登录"));
    }

    /** The call carries the session cookie of a sign-in the stand-in still knows. */
    private static boolean signedIn(BackendStub.Call call) {
        String cookie = call.request.getHeader("Cookie");
        // A missing Cookie header gives no parts, hence false; each part splits at its first '=',
        // so a session value may itself contain '='.
        for (String part : cookie == null ? new String[0] : cookie.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(SaturnRoutes.SESSION) && SaturnRoutes.get().sessions.containsKey(kv[1])) {
                return true;
            }
        }
        return false;
    }

    private JsonObject book() {
        return stub.seed("book");
    }

    // ---- orders

    private List<JsonObject> orders(BackendStub.Call call) {
        String start = call.param("startTime");
        String end = call.param("endTime");
        String storeNo = call.param("storeNo");
        String method = call.param("paymentMethod");
        String status = call.param("tradeStatus");
        // A blank or missing filter is skipped, so a call with no parameters returns every order.
        return select(o -> inPeriod(o, start, end)
                && (empty(storeNo) || storeNo.equals(str(o, "storeNo")))
                && (empty(method) || method.equals(str(o, "paymentMethod")))
                && (empty(status) || status.equals(str(o, "tradeStatus"))));
    }

    private List<JsonObject> select(Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders) {
            if (filter.test(o)) {
                list.add(o);
            }
        }
        return list;
    }

    /** Minute precision, as the screens send "yyyy-MM-dd HH:mm". */
    private static boolean inPeriod(JsonObject order, String start, String end) {
        // tradeTime is cut to "yyyy-MM-dd HH:mm" and both bounds are inclusive: a trade at
        // 14:30:59 becomes 14:30 and is kept by an end of 14:30.
        String minute = str(order, "tradeTime").substring(0, 16);
        return (empty(start) || minute.compareTo(start.trim()) >= 0) && (empty(end) || minute.compareTo(end.trim()) <= 0);
    }

    private JsonObject page(BackendStub.Call call, List<JsonObject> all) {
        // Both values are clamped to at least 1; with 23 orders and 10 rows, page 3 covers indices
        // 20 to 22, totalPage is (23 + 9) / 10 = 3 and hasNextPage is 30 < 23, false; a page past
        // the end gives an empty list.
        int page = Math.max(1, CoreRoutes.parseInt(call.param("page"), 1));
        int rows = Math.max(1, CoreRoutes.parseInt(call.param("rows"), 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(all.size(), page * rows); i++) {
            list.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("page", page);
        result.addProperty("rows", rows);
        result.addProperty("totalRows", all.size());
        result.addProperty("totalPage", (all.size() + rows - 1) / rows);
        result.addProperty("hasNextPage", page * rows < all.size());
        result.addProperty("hasPreviousPage", page > 1);
        return result;
    }

    /**
     * The first match in newest-first order, or null; a null value matches nothing.
     */
    private JsonObject find(String key, String value) {
        for (JsonObject o : orders) {
            if (str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private MockResponse orderDetail(BackendStub.Call call) {
        JsonObject order = find("traceNo", call.param("traceNo"));
        String day = call.param("tradeDay");
        // With a tradeDay given, the order must also fall on that day, otherwise the same
        // BOOK-2001 failure is returned.
        if (order == null || (!empty(day) && !str(order, "tradeTime").startsWith(day))) {
            return stub.fail("BOOK-2001", "订单不存在");
        }
        // Copied so that the merchant and outcome fields stay off the shared order list.
        JsonObject result = order.deepCopy();
        JsonObject merchant = book().getAsJsonObject("merchant");
        result.addProperty("mchtNo", str(merchant, "mchtNo"));
        result.addProperty("mchtName", str(merchant, "mchtName"));
        // every seeded order is a purchase ("2" would be a member card recharge)
        result.addProperty("bizType", "1");
        // the gateway's result of the trade, which the detail shows as "desc(code)"
        JsonObject outcome = book().getAsJsonObject("tradeResults").getAsJsonObject(str(order, "tradeStatus"));
        if (outcome != null) {
            result.addProperty("errorCode", str(outcome, "errorCode"));
            result.addProperty("errorDesc", str(outcome, "errorDesc"));
        }
        // Rows numbered 0 to 3 for the detail screen: the discount is added only when it is not
        // the string "0.00", row 2 only for orders carrying cashActualAmount, and the remark is
        // appended to row 3.
        JsonArray mapping = new JsonArray();
        mapping.add(line(0, field("tradeStatus", "交易状态", str(order, "tradeStatus"))));
        JsonObject amounts = line(1, field("amount", "订单金额", str(order, "amount")));
        if (!"0.00".equals(str(order, "mchtDiscount"))) {
            amounts.getAsJsonArray("fields").add(field("mchtDiscount", "商户优惠", "-" + str(order, "mchtDiscount")));
        }
        mapping.add(amounts);
        if (order.has("cashActualAmount")) {
            mapping.add(line(2, field("cashActualAmount", "实付现金", str(order, "cashActualAmount")),
                    field("cashChangeAmount", "找零", str(order, "cashChangeAmount"))));
        }
        JsonObject details = line(3, field("paymentMethod", "支付方式", str(order, "paymentMethodDesc")),
                field("tradeNo", "交易流水号", str(order, "tradeNo")),
                field("tradeTime", "交易时间", str(order, "tradeTime")),
                field("storeName", "门店", str(order, "storeName")));
        if (order.has("remark")) {
            details.getAsJsonArray("fields").add(field("remark", "备注", str(order, "remark")));
        }
        mapping.add(details);
        // Built by hand rather than with stub.ok() because helpUrl and keyNameValueMapping sit
        // beside result in the envelope.
        JsonObject body = new JsonObject();
        body.addProperty("resultCode", "1");
        body.addProperty("helpUrl", stub.url("/"));
        body.add("keyNameValueMapping", mapping);
        body.add("result", result);
        return stub.json(body);
    }

    private static JsonObject line(int line, JsonObject... fields) {
        JsonObject item = new JsonObject();
        item.addProperty("line", line);
        JsonArray list = new JsonArray();
        for (JsonObject f : fields) {
            list.add(f);
        }
        item.add("fields", list);
        return item;
    }

    private static JsonObject field(String key, String name, String value) {
        JsonObject f = new JsonObject();
        f.addProperty("key", key);
        f.addProperty("name", name);
        f.addProperty("value", value);
        return f;
    }

    private MockResponse salesSlip(BackendStub.Call call) {
        // Exact match on tradeNo, unlike the substring search of queryPay.
        JsonObject order = find("tradeNo", call.param("tradeNo"));
        if (order == null) {
            return stub.fail("BOOK-2001", "订单不存在");
        }
        JsonObject merchant = book().getAsJsonObject("merchant");
        JsonObject slip = new JsonObject();
        slip.addProperty("merchantNo", str(merchant, "mchtNo"));
        slip.addProperty("merchantName", str(merchant, "mchtName"));
        slip.addProperty("terminalNo", str(merchant, "terminalNo"));
        // the card channel's merchant number: 8 characters of merchant, then the 12-character terminal
        slip.addProperty("channelMchtNo", pad(str(merchant, "mchtNo"), 8) + pad(str(merchant, "terminalNo"), 12));
        slip.addProperty("tradeNo", str(order, "tradeNo"));
        slip.addProperty("outTradeNo", str(order, "outTradeNo"));
        slip.addProperty("tradeTime", str(order, "tradeTime"));
        // the slip's status: "0" a sale, "2" a void
        slip.addProperty("tradeStatus", "3".equals(str(order, "tradeStatus")) ? "2" : "0");
        // actualReceived in cents, rounded half up: "12.30" gives "1230" and "12.345" gives
        // "1235".
        slip.addProperty("transAmount", new BigDecimal(str(order, "actualReceived")).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString());
        slip.addProperty("paymentType", slipType(str(order, "paymentMethod")));
        slip.addProperty("operatorNo", "01");
        // Card fields are copied only where the order has them, so a scan or cash slip has none of
        // them.
        for (String key : new String[]{"cardNo", "batchNo", "voucherNo", "authNo", "referNo", "issuer", "acquirer", "expireDate", "arqc", "tcData"}) {
            if (order.has(key)) {
                slip.addProperty(key, str(order, key));
            }
        }
        if (order.has("cardNo")) {
            slip.addProperty("signUrl", stub.url("/book/sign/" + str(order, "traceNo") + ".png"));
        }
        return stub.ok(slip);
    }

    /**
     * Left-fills with '0' up to length, then keeps the last length characters: ("123456789", 8)
     * gives "23456789".
     */
    private static String pad(String value, int length) {
        StringBuilder out = new StringBuilder(value);
        while (out.length() < length) {
            out.insert(0, '0');
        }
        return out.substring(out.length() - length);
    }

    private static String slipType(String paymentMethod) {
        switch (paymentMethod) {
            case "00":
                return "cardTrade";
            case "01": case "02": case "03": case "04":
                return "wechat";
            case "05": case "06": case "07": case "08":
                return "alipay";
            case "09":
                return "cash";
            default:
                // Codes outside "00" to "09" are all reported as "eCash".
                return "eCash";
        }
    }

    /**
     * Linear scan of the seed's paymentMethods by resourceValue; an unknown code comes back
     * unchanged as its own name.
     */
    private String paymentName(String value) {
        for (JsonElement e : book().getAsJsonArray("paymentMethods")) {
            if (value.equals(str(e.getAsJsonObject(), "resourceValue"))) {
                return str(e.getAsJsonObject(), "resourceName");
            }
        }
        return value;
    }

    // ---- business bill

    private MockResponse bizBill(BackendStub.Call call) {
        // The store filter applies only when gatherType is "1"; otherwise the bill sums every
        // store.
        String storeNo = "1".equals(call.param("gatherType")) ? call.param("storeNo") : null;
        List<JsonObject> period = select(o -> inPeriod(o, call.param("startTime"), call.param("endTime"))
                && (empty(storeNo) || storeNo.equals(str(o, "storeNo"))));
        BigDecimal biz = BigDecimal.ZERO, received = BigDecimal.ZERO, discount = BigDecimal.ZERO, refund = BigDecimal.ZERO;
        int bizCount = 0, refundCount = 0;
        // Status "1" adds to the sales figures and "3" to the refunds; any other status is counted
        // in neither, and refunds are not taken off actualReceived.
        for (JsonObject o : period) {
            if ("1".equals(str(o, "tradeStatus"))) {
                biz = biz.add(money(o, "amount"));
                received = received.add(money(o, "actualReceived"));
                discount = discount.add(money(o, "mchtDiscount"));
                bizCount++;
            } else if ("3".equals(str(o, "tradeStatus"))) {
                refund = refund.add(money(o, "actualReceived"));
                refundCount++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("bizAmount", text(biz));
        result.addProperty("bizCount", String.valueOf(bizCount));
        result.addProperty("refundAmount", text(refund));
        result.addProperty("refundCount", String.valueOf(refundCount));
        result.addProperty("actualReceived", text(received));
        result.addProperty("mchtDiscount", text(discount));
        // Fixed at zero, since every seeded order is a purchase.
        result.addProperty("rechargeAmount", "0.00");
        result.addProperty("rechargeCount", "0");
        result.addProperty("givenAmount", "0.00");
        result.addProperty("retainer", "0.00");
        JsonObject body = new JsonObject();
        body.addProperty("resultCode", "1");
        body.addProperty("helpUrl", stub.url("/"));
        body.add("keyNameMapping", book().getAsJsonObject("bizBillNames"));
        body.add("result", result);
        return stub.json(body);
    }

    // ---- settlements

    /** Each seeded settlement settles the successful trades of its own day, less a 0.6% fee. */
    private List<JsonObject> settlements(String startDay, String endDay, String settleAcct) {
        List<JsonObject> list = new ArrayList<>();
        LocalDate today = LocalDate.now();
        JsonObject merchant = book().getAsJsonObject("merchant");
        for (JsonElement e : book().getAsJsonArray("settlements")) {
            JsonObject seed = e.getAsJsonObject();
            // Each settlement's day is daysAgo before today, filtered by inclusive string bounds;
            // settleAcct is filtered only when particulars passes one, because the query route
            // passes null.
            String day = DAY.format(today.minusDays(seed.get("daysAgo").getAsInt()));
            if ((!empty(startDay) && day.compareTo(startDay.trim()) < 0) || (!empty(endDay) && day.compareTo(endDay.trim()) > 0)
                    || (!empty(settleAcct) && !settleAcct.equals(str(seed, "settleAcct")))) {
                continue;
            }
            JsonObject s = seed.deepCopy();
            // The error trades are served only by the differences route, so they are removed from
            // this copy.
            s.remove("differences");
            s.addProperty("settlementDay", day);
            s.addProperty("startDay", day);
            s.addProperty("endDay", day);
            BigDecimal tx = BigDecimal.ZERO;
            // Sums actualReceived of that day's status "1" orders only, so 100.00 gives fee 0.60
            // and actualSettleAmount 99.40.
            for (JsonObject o : select(o -> str(o, "tradeTime").startsWith(day) && "1".equals(str(o, "tradeStatus")))) {
                tx = tx.add(money(o, "actualReceived"));
            }
            BigDecimal fee = fee(tx);
            s.addProperty("txAmt", text(tx));
            s.addProperty("shouldSettleAmount", text(tx));
            s.addProperty("fee", text(fee));
            s.addProperty("actualSettleAmount", text(tx.subtract(fee)));
            s.addProperty("settlementStatusDesc", str(book().getAsJsonObject("settlementStatusDesc"), str(seed, "settlementStatus")));
            s.addProperty("mchtNo", str(merchant, "mchtNo"));
            s.addProperty("mchtName", str(merchant, "mchtName"));
            list.add(s);
        }
        // Newest settlement day first.
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "settlementDay")).reversed());
        return list;
    }

    /** The particulars of the settlements in the period: one row per payment type. */
    private MockResponse particulars(BackendStub.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : settlements(call.param("startDay"), call.param("endDay"), call.param("settleAcct"))) {
            String day = str(s, "settlementDay");
            Map<String, BigDecimal> byMethod = new HashMap<>();
            // methods keeps the first-seen order of the newest-first orders, which the HashMap
            // would lose.
            List<String> methods = new ArrayList<>();
            for (JsonObject o : select(o -> str(o, "tradeTime").startsWith(day) && "1".equals(str(o, "tradeStatus")))) {
                String m = str(o, "paymentMethod");
                if (!byMethod.containsKey(m)) {
                    methods.add(m);
                    byMethod.put(m, BigDecimal.ZERO);
                }
                byMethod.put(m, byMethod.get(m).add(money(o, "actualReceived")));
            }
            for (String m : methods) {
                BigDecimal tx = byMethod.get(m);
                JsonObject row = new JsonObject();
                row.addProperty("startDay", day);
                row.addProperty("endDay", day);
                row.addProperty("paymentMethod", m);
                row.addProperty("paymentMethodDesc", paymentName(m));
                row.addProperty("txAmt", text(tx));
                row.addProperty("actualReceived", text(tx));
                row.addProperty("shouldSettleAmount", text(tx));
                // The fee is rounded per row, so the rows can differ from the settlement's fee:
                // two methods of 0.50 each give 0.00 apiece (0.003 rounds down), while the 1.00
                // settlement gives 0.01.
                row.addProperty("fee", text(fee(tx)));
                row.addProperty("feeDerate", "0.00");
                row.addProperty("actualSettleAmount", text(tx.subtract(fee(tx))));
                row.addProperty("settleType", str(s, "settleType"));
                row.addProperty("settlementStatus", str(s, "settlementStatus"));
                row.addProperty("settlementStatusDesc", str(s, "settlementStatusDesc"));
                rows.add(row);
            }
        }
        // The rows of every settlement in the period are paged together as one list.
        return stub.ok(page(call, rows));
    }

    /** Error trades held back from the settlement of the given day. */
    private MockResponse differences(BackendStub.Call call) {
        String day = call.param("settlementDay");
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        LocalDate today = LocalDate.now();
        JsonObject merchant = book().getAsJsonObject("merchant");
        for (JsonElement e : book().getAsJsonArray("settlements")) {
            JsonObject seed = e.getAsJsonObject();
            // settlementDay is compared exactly, without trimming, and only seeds that carry
            // differences contribute.
            if (!DAY.format(today.minusDays(seed.get("daysAgo").getAsInt())).equals(day) || !seed.has("differences")) {
                continue;
            }
            for (JsonElement d : seed.getAsJsonArray("differences")) {
                JsonObject row = d.getAsJsonObject().deepCopy();
                JsonObject order = find("traceNo", str(row, "traceNo"));
                // The time comes from the order with the same traceNo, or midnight of the day when
                // no order matches.
                row.addProperty("tradeTime", order != null ? str(order, "tradeTime") : day + " 00:00:00");
                row.addProperty("paymentMethodDesc", paymentName(str(row, "paymentMethod")));
                row.addProperty("tradeStatusDesc", "交易成功");
                // Always reported as re-settling tomorrow.
                row.addProperty("reSettleDay", DAY.format(today.plusDays(1)));
                row.addProperty("mchtNo", str(merchant, "mchtNo"));
                row.addProperty("mchtName", str(merchant, "mchtName"));
                // The total covers every error row of the day, not just the rows on the returned
                // page.
                total = total.add(money(row, "actualReceived"));
                rows.add(row);
            }
        }
        JsonObject result = page(call, rows);
        result.addProperty("differenceAmount", text(total));
        return stub.ok(result);
    }

    /**
     * The first call (no transactionId) queues the sheet and answers flag "0" with its id; polls
     * with that id answer "0" until the sheet has gone out, then "1".
     */
    private MockResponse sendChecking(BackendStub.Call call) {
        String email = call.param("email");
        if (empty(email)) {
            return stub.fail("BOOK-3002", "邮箱不能为空");
        }
        // Both days are required: a missing or malformed day throws here, and BackendStub.answer
        // turns that into a 500.
        LocalDate start = LocalDate.parse(call.param("startDay").trim(), DAY);
        LocalDate end = LocalDate.parse(call.param("endDay").trim(), DAY);
        // An end exactly 31 days after the start passes; 32 days, or an end before the start,
        // fails.
        if (end.isBefore(start) || start.plusDays(31).isBefore(end)) {
            return stub.fail("BOOK-3001", "对账单时间范围不能超过31天");
        }
        String id = call.param("transactionId");
        int polls;
        // A missing or unknown id, including one from before run() cleared the map, queues a new
        // sheet.
        if (empty(id) || !sheetPolls.containsKey(id)) {
            id = "CS" + (++sheetCounter);
            polls = 0;
        } else {
            polls = sheetPolls.get(id) + 1;
        }
        sheetPolls.put(id, polls);
        JsonObject result = new JsonObject();
        // The queuing call stores 0 and answers "0", the first poll stores 1 and answers "0", and
        // the second poll stores 2 and answers "1". The email and range checks above run again on
        // every poll.
        result.addProperty("flag", polls >= POLLS_UNTIL_SENT ? "1" : "0");
        result.addProperty("transactionId", id);
        return stub.ok(result);
    }

    // ---- helpers

    private static BigDecimal fee(BigDecimal amount) {
        // 0.6% rounded half up to cents: 123.45 gives 0.7407, so 0.74.
        return amount.multiply(new BigDecimal("0.006")).setScale(2, RoundingMode.HALF_UP);
    }

    private static BigDecimal money(JsonObject o, String key) {
        // A missing amount counts as zero.
        return o.has(key) ? new BigDecimal(str(o, key)) : BigDecimal.ZERO;
    }

    private static String text(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * A missing key or JSON null reads as "", so the filters and comparisons above never see null.
     */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
