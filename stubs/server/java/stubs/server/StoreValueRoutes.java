package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * Stored value (bconsumer/v1/prepaid.*): the service is closed (isValid -1) until rule.open;
 * rules are created, updated and deleted; members are found by mobile or membership number;
 * prepaidCharge books the paid amount plus the gift of the matching rule on the member's balance
 * and in the recharge records; records filter by mobile and time and page. Amounts in cents.
 */
final class StoreValueRoutes implements BackendStub.Module, Runnable {
    private static final String P = "bconsumer/v1/prepaid.";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private BackendStub stub;
    private boolean open;
    private long nextId;
    private final List<JsonObject> rules = new ArrayList<>();
    private final List<JsonObject> members = new ArrayList<>();
    private final List<JsonObject> recharges = new ArrayList<>();
    private final List<JsonObject> consumes = new ArrayList<>();

    @Override
    public void register(final BackendStub stub) {
        this.stub = stub;
        run();
        stub.route(P + "rule.isValid.json", call -> stub.ok(!open ? -1 : rules.isEmpty() ? 0 : 1));
        stub.route(P + "rule.open.json", call -> {
            open = true;
            return stub.ok(null);
        });
        stub.route(P + "rule.list.json", call -> stub.ok(array(rules)));
        stub.route(P + "rule.create.json", call -> {
            long recharge = number(call.param("rechargeAmount"), -1);
            long present = number(call.param("presenterAmount"), -1);
            if (recharge <= 0 || present < 0) {
                return stub.fail("PREPAID-R001", "充值规则金额不正确");
            }
            if (findRule(recharge) != null) {
                return stub.fail("PREPAID-R002", "该充值金额的规则已存在");
            }
            JsonObject rule = new JsonObject();
            rule.addProperty("id", nextId++);
            rule.addProperty("rechargeAmount", recharge);
            rule.addProperty("presenterAmount", present);
            rules.add(rule);
            sortRules();
            return stub.ok(null);
        });
        stub.route(P + "rule.update.json", call -> {
            JsonObject rule = byId(rules, call.param("id"));
            long recharge = number(call.param("rechargeAmount"), -1);
            long present = number(call.param("presenterAmount"), -1);
            if (rule == null) {
                return stub.fail("PREPAID-R003", "充值规则不存在");
            }
            JsonObject same = findRule(recharge);
            if (recharge <= 0 || present < 0 || (same != null && same != rule)) {
                return stub.fail("PREPAID-R001", "充值规则金额不正确");
            }
            rule.addProperty("rechargeAmount", recharge);
            rule.addProperty("presenterAmount", present);
            sortRules();
            return stub.ok(null);
        });
        stub.route(P + "rule.delete.json", call -> {
            JsonObject rule = byId(rules, call.param("id"));
            if (rule == null) {
                return stub.fail("PREPAID-R003", "充值规则不存在");
            }
            rules.remove(rule);
            return stub.ok(null);
        });
        stub.route(P + "account.memberSearch.json", call -> {
            JsonObject member = findMember(call.param("mobile"), call.param("membershipNumber"));
            if (member == null) {
                return stub.fail("PREPAID-M001", "未找到该会员");
            }
            return stub.ok(memberView(member));
        });
        stub.route(P + "account.prepaidCharge.json", call -> {
            JsonObject member = byId(members, call.param("id"));
            long amount = number(call.param("amount"), -1);
            if (!open) {
                return stub.fail("PREPAID-S001", "储值服务未开通");
            }
            if (member == null) {
                return stub.fail("PREPAID-M001", "未找到该会员");
            }
            if (amount <= 0) {
                return stub.fail("PREPAID-A001", "充值金额不正确");
            }
            JsonObject charge = recharge(member, amount, gift(amount), "扫码支付", new Date());
            JsonObject result = new JsonObject();
            result.addProperty("amount", amount);
            result.addProperty("presenterAmount", charge.get("presenterAmount").getAsLong());
            result.addProperty("transNo", charge.get("transNo").getAsString());
            // where the payment platform would send its notice; here the charge is booked at once
            result.addProperty("callbackUrl", stub.url(BackendStub.API_PATH + P + "account.chargeNotify.json"));
            return stub.ok(result);
        });
        stub.route(P + "recharge.list.json", call -> list(call, recharges));
        stub.route(P + "consume.list.json", call -> list(call, consumes));
        stub.route(P + "recharge.detail.json", call -> detail(call, recharges));
        stub.route(P + "consume.detail.json", call -> detail(call, consumes));
    }

    /** Back to the seed: closed, the seed's rules, members and records. */
    @Override
    public void run() {
        JsonObject seed = stub.seed("storevalue");
        open = false;
        nextId = 100;
        rules.clear();
        members.clear();
        recharges.clear();
        consumes.clear();
        for (JsonElement e : seed.getAsJsonArray("rules")) {
            rules.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("members")) {
            members.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("recharges")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject record = record(byId(members, r.get("memberId").getAsString()), r.get("payType").getAsString(), seedTime(r));
            record.addProperty("rechargeAmount", r.get("rechargeAmount").getAsLong());
            record.addProperty("presenterAmount", r.get("presenterAmount").getAsLong());
            record.addProperty("orderAmount", r.get("rechargeAmount").getAsLong());
            record.addProperty("totalFee", r.get("rechargeAmount").getAsLong());
            record.addProperty("orderNo", "CZ" + record.get("id").getAsLong());
            recharges.add(record);
        }
        for (JsonElement e : seed.getAsJsonArray("consumes")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject record = record(byId(members, c.get("memberId").getAsString()), c.get("payType").getAsString(), seedTime(c));
            for (String key : new String[]{"orderAmount", "totalFee", "privilegeAmount", "privilegeCoupon",
                    "privilegeBonus", "privilegeDiscount", "privilegePaybill"}) {
                record.addProperty(key, c.has(key) ? c.get(key).getAsLong() : 0);
            }
            consumes.add(record);
        }
    }

    private JsonObject recharge(JsonObject member, long amount, long gift, String payType, Date time) {
        long balance = member.get("balance").getAsLong() + amount + gift;
        member.addProperty("balance", balance);
        JsonObject record = record(member, payType, time);
        record.addProperty("rechargeAmount", amount + gift);
        record.addProperty("presenterAmount", gift);
        record.addProperty("orderAmount", amount);
        record.addProperty("totalFee", amount);
        record.addProperty("orderNo", "CZ" + record.get("id").getAsLong());
        recharges.add(record);
        return record;
    }

    /** A record with the fields both kinds share; the balance is the member's after it. */
    private JsonObject record(JsonObject member, String payType, Date time) {
        JsonObject merchant = stub.seed("storevalue").getAsJsonObject("merchant");
        long id = nextId++;
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        record.addProperty("memberId", member.get("id").getAsLong());
        record.addProperty("mobile", member.get("mobile").getAsString());
        record.addProperty("username", member.get("name").getAsString());
        record.addProperty("balance", member.get("balance").getAsLong());
        record.addProperty("bonus", member.get("bonus").getAsLong());
        record.addProperty("transNo", String.format(Locale.US, "%014d", 20000000000000L + id));
        record.addProperty("transStatus", "1");
        record.addProperty("transStatusTxt", "交易成功");
        record.addProperty("transTime", new SimpleDateFormat(TIME, Locale.US).format(time));
        record.addProperty("payType", payType);
        for (String key : new String[]{"mchtName", "storeName", "cashName", "snNo"}) {
            record.add(key, merchant.get(key));
        }
        return record;
    }

    private MockResponse list(BackendStub.Call call, List<JsonObject> records) throws ParseException {
        String mobile = call.param("mobile");
        Date start = time(call.param("startTime"), false);
        Date end = time(call.param("endTime"), true);
        int page = (int) number(call.param("page"), 1);
        int rows = (int) number(call.param("rows"), 10);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : records) {
            Date at = new SimpleDateFormat(TIME, Locale.US).parse(r.get("transTime").getAsString());
            if ((mobile == null || mobile.isEmpty() || mobile.equals(r.get("mobile").getAsString()))
                    && (start == null || !at.before(start)) && (end == null || !at.after(end))) {
                found.add(r);
            }
        }
        found.sort((a, b) -> b.get("transTime").getAsString().compareTo(a.get("transTime").getAsString()));
        Map<String, Long> days = new LinkedHashMap<>();
        JsonArray dataList = new JsonArray();
        for (int i = (page - 1) * rows; i >= 0 && i < Math.min(found.size(), page * rows); i++) {
            JsonObject r = found.get(i);
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "transStatus", "transStatusTxt", "transTime", "mobile", "username", "orderAmount", "payType"}) {
                item.add(key, r.get(key));
            }
            dataList.add(item);
            days.put(r.get("transTime").getAsString().substring(0, 10), 0L);
        }
        for (JsonObject r : found) {
            String day = r.get("transTime").getAsString().substring(0, 10);
            if (days.containsKey(day)) {
                days.put(day, days.get(day) + r.get("orderAmount").getAsLong());
            }
        }
        JsonArray dayAmountInfo = new JsonArray();
        for (Map.Entry<String, Long> day : days.entrySet()) {
            JsonObject info = new JsonObject();
            info.addProperty("day", day.getKey());
            info.addProperty("amount", day.getValue());
            dayAmountInfo.add(info);
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalRow", found.size());
        result.addProperty("totalPage", (found.size() + rows - 1) / rows);
        result.add("dataList", dataList);
        result.add("dayAmountInfo", dayAmountInfo);
        return stub.ok(result);
    }

    private MockResponse detail(BackendStub.Call call, List<JsonObject> records) {
        JsonObject record = byId(records, call.param("id"));
        return record == null ? stub.fail("PREPAID-T001", "交易记录不存在") : stub.ok(record);
    }

    /** The gift of the last rule in list order whose recharge amount the amount reaches. */
    private long gift(long amount) {
        long gift = 0;
        for (JsonObject rule : rules) {
            if (amount >= rule.get("rechargeAmount").getAsLong()) {
                gift = rule.get("presenterAmount").getAsLong();
            }
        }
        return gift;
    }

    private JsonObject findMember(String mobile, String number) {
        String m = mobile == null ? "" : mobile.replace(" ", "");
        for (JsonObject member : members) {
            if ((!m.isEmpty() && m.equals(member.get("mobile").getAsString()))
                    || (number != null && !number.isEmpty() && number.equals(member.get("membershipNumber").getAsString()))) {
                return member;
            }
        }
        return null;
    }

    private static JsonObject memberView(JsonObject member) {
        JsonObject view = new JsonObject();
        for (String key : new String[]{"id", "name", "mobile", "avatar", "balance"}) {
            view.add(key, member.get(key));
        }
        return view;
    }

    private JsonObject findRule(long rechargeAmount) {
        for (JsonObject rule : rules) {
            if (rule.get("rechargeAmount").getAsLong() == rechargeAmount) {
                return rule;
            }
        }
        return null;
    }

    private void sortRules() {
        rules.sort((a, b) -> Long.compare(a.get("rechargeAmount").getAsLong(), b.get("rechargeAmount").getAsLong()));
    }

    private static JsonObject byId(List<JsonObject> list, String id) {
        for (JsonObject o : list) {
            if (id != null && o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) {
            array.add(o);
        }
        return array;
    }

    private static long number(String value, long def) {
        try {
            return value == null ? def : (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** "yyyy-MM-dd HH:mm" as the app sends it; the end of a range takes the whole minute. */
    private static Date time(String value, boolean end) throws ParseException {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        Date at = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(value.trim());
        return end ? new Date(at.getTime() + 59999) : at;
    }

    private static Date seedTime(JsonObject seed) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -seed.get("daysAgo").getAsInt());
        String[] hms = seed.get("time").getAsString().split(":");
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hms[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(hms[1]));
        calendar.set(Calendar.SECOND, Integer.parseInt(hms[2]));
        return calendar.getTime();
    }
}
