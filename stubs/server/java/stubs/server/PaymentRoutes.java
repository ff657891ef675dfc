package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.mockwebserver.MockResponse;

/**
 * The payment gateway (PaymentHttpTask.API_URL, answered flat: resultCode "1" paid, "2" pending):
 * the payment methods, a pay-code trade that checks the sign, and the trade status query. A pay
 * code the seed marks slow stays pending for that many queries; one marked busy is taken but answered
 * SDK-1S001. Paid trades become orders, kept here in memory (orders()).
 */
public final class PaymentRoutes implements BackendStub.Module {
    /** Request fields the sign does not cover. */
    private static final String[] UNSIGNED = {"sign", "signType", "confirmCode", "barCode", "longitude", "latitude"};

    private static final Map<String, JsonObject> TRADES = new TreeMap<>();
    private static final List<JsonObject> ORDERS = new ArrayList<>();
    private static int sequence;

    /** The paid trades as orders, oldest first (what the account book could list). */
    public static synchronized List<JsonObject> orders() {
        return new ArrayList<>(ORDERS);
    }

    @Override
    public void register(final BackendStub stub) {
        stub.route("/basicData/getPaymentMethod.json", call -> {
            JsonObject methods = stub.seed("payment").getAsJsonObject("methods");
            String appCode = call.param("appCode");
            JsonObject body = flat("1", null, null);
            body.add("list", methods.has(appCode) ? methods.get(appCode) : new JsonArray());
            return stub.json(body);
        });
        stub.route("/sdk-nocard/unitedTrade/pay.json", call -> pay(stub, call.json()));
        stub.route("/sdk-query/unitedTrade/queryTradeStatus.json", call -> query(stub, call.json()));
    }

    private static synchronized MockResponse pay(BackendStub stub, JsonObject req) throws Exception {
        JsonObject payment = stub.seed("payment");
        if (!signed(req, payment.getAsJsonArray("signKeys"))) {
            return stub.json(flat("0", "SDK-1S002", "签名校验失败"));
        }
        String barCode = GatheringRoutes.str(req, "barCode");
        JsonObject code = barCode == null ? null : payment.getAsJsonObject("payCodes").getAsJsonObject(barCode);
        if (code == null) {
            return stub.json(flat("0", "SDK-1P001", "付款码无效，请顾客刷新付款码"));
        }
        if (code.has("errorCode")) {
            return stub.json(flat("0", code.get("errorCode").getAsString(), code.get("errorDesc").getAsString()));
        }
        long transAmount = GatheringRoutes.parseLong(GatheringRoutes.str(req, "transAmount"));
        long paidAmount = transAmount;
        if ("1".equals(GatheringRoutes.str(req, "usePreferences"))) {
            try {
                paidAmount = GatheringRoutes.calc(stub, GatheringRoutes.str(req, "mobile"), GatheringRoutes.str(req, "qrCodeData"),
                        GatheringRoutes.str(req, "useBonus"), transAmount,
                        GatheringRoutes.parseLong(GatheringRoutes.str(req, "nonPreferentialAmount"))).get("resultAmount").getAsLong();
            } catch (GatheringRoutes.Refused e) {
                return stub.json(flat("0", e.code, e.getMessage()));
            }
        }
        JsonObject trade = new JsonObject();
        trade.addProperty("tradeNo", String.format(Locale.US, "T%08d", ++sequence));
        trade.addProperty("outTradeNo", GatheringRoutes.str(req, "outTradeNo"));
        trade.addProperty("transAmount", String.valueOf(transAmount));
        trade.addProperty("paidAmount", String.valueOf(paidAmount));
        trade.addProperty("paymentType", code.get("paymentType").getAsString());
        trade.addProperty("openId", code.get("openId").getAsString());
        trade.addProperty("confirmCode", GatheringRoutes.str(req, "confirmCode"));
        trade.addProperty("merchantNo", GatheringRoutes.str(req, "iboxMchtNo"));
        trade.addProperty("merchantName", payment.get("merchantName").getAsString());
        trade.addProperty("partnerUserId", GatheringRoutes.str(req, "partnerUserId"));
        trade.addProperty("longitude", GatheringRoutes.str(req, "longitude"));
        trade.addProperty("latitude", GatheringRoutes.str(req, "latitude"));
        trade.addProperty("tradeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        // -1: never paid
        trade.addProperty("pendingQueries", code.has("pendingQueries") ? code.get("pendingQueries").getAsInt() : 0);
        TRADES.put(trade.get("tradeNo").getAsString(), trade);
        if (code.has("busy")) {
            // taken, but answered as busy: the app asks for the trade's status
            return stub.json(flat("0", "SDK-1S001", code.get("busy").getAsString()));
        }
        return answer(stub, trade);
    }

    private static synchronized MockResponse query(BackendStub stub, JsonObject req) {
        String tradeNo = GatheringRoutes.str(req, "tradeNo");
        String outTradeNo = GatheringRoutes.str(req, "outTradeNo");
        JsonObject trade = tradeNo == null ? null : TRADES.get(tradeNo);
        for (JsonObject t : TRADES.values()) {
            if (trade == null && outTradeNo != null && outTradeNo.equals(GatheringRoutes.str(t, "outTradeNo"))) {
                trade = t;
            }
        }
        if (trade == null) {
            return stub.json(flat("0", "SDK-1Q001", "交易不存在"));
        }
        int pending = trade.get("pendingQueries").getAsInt();
        if (pending > 0) {
            trade.addProperty("pendingQueries", pending - 1);
        }
        return answer(stub, trade);
    }

    /** "2" while queries are pending; else the trade is paid, and becomes an order once. */
    private static MockResponse answer(BackendStub stub, JsonObject trade) {
        int pending = trade.get("pendingQueries").getAsInt();
        JsonObject body = flat(pending == 0 ? "1" : "2", null, null);
        for (Map.Entry<String, JsonElement> e : trade.entrySet()) {
            if (!"pendingQueries".equals(e.getKey()) && !"partnerUserId".equals(e.getKey())
                    && !"longitude".equals(e.getKey()) && !"latitude".equals(e.getKey())) {
                body.add(e.getKey(), e.getValue());
            }
        }
        if (pending == 0 && !trade.has("tradeStatus")) {
            trade.addProperty("tradeStatus", "3");
            JsonObject order = trade.deepCopy();
            order.remove("pendingQueries");
            order.addProperty("mchtNo", GatheringRoutes.str(trade, "merchantNo"));
            ORDERS.add(order);
        }
        body.addProperty("tradeStatus", pending == 0 ? "3" : "5");
        return stub.json(body);
    }

    /** MD5 of the non-empty signed fields sorted by name as "a=1&b=2", then "&key=" and a partner key. */
    static boolean signed(JsonObject req, JsonArray keys) throws Exception {
        String sign = GatheringRoutes.str(req, "sign");
        if (sign == null) {
            return false;
        }
        Map<String, String> fields = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            if (!e.getValue().isJsonNull() && !e.getValue().getAsString().isEmpty()) {
                fields.put(e.getKey(), e.getValue().getAsString());
            }
        }
        for (String name : UNSIGNED) {
            fields.remove(name);
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        for (JsonElement key : keys) {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((text + "&key=" + key.getAsString()).getBytes(StandardCharsets.UTF_8));
            if (String.format("%032x", new BigInteger(1, digest)).equals(sign)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject flat(String resultCode, String errorCode, String errorDesc) {
        JsonObject body = new JsonObject();
        body.addProperty("resultCode", resultCode);
        body.addProperty("errorCode", errorCode);
        body.addProperty("errorDesc", errorDesc);
        return body;
    }
}
