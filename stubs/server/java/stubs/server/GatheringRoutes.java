package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Taking a payment: the discount preview (preference-service ck.calcPrivilegeDetail) computed from
 * the amount and the member's level and coupons, and the payer's totals (bconsumer ck.custTradeSum)
 * summed from the trades PaymentRoutes has taken.
 */
final class GatheringRoutes implements BackendStub.Module {
    /** Thrown for a request the gateway refuses with a business error. */
    static final class Refused extends Exception {
        final String code;

        Refused(String code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    @Override
    public void register(final BackendStub stub) {
        stub.route("preference-service/v1/ck.calcPrivilegeDetail.json", call -> {
            try {
                return stub.ok(calc(stub, call.param("mobile"), call.param("qrCodeData"), call.param("useBonus"),
                        parseLong(call.param("totalAmount")), parseLong(call.param("noParticiAmount"))));
            } catch (Refused e) {
                return stub.fail(e.code, e.getMessage());
            }
        });
        stub.route("bconsumer/v1/ck.custTradeSum.json", call -> {
            String openId = call.param("openId");
            if (openId == null) {
                return stub.fail("GOODA-CT001", "缺少用户标识");
            }
            // "1 <openId>" for WeChat, "2 <openId>" for Alipay
            String id = openId.substring(openId.indexOf(' ') + 1);
            // the brand's totals: trades taken by the merchant (mchtNo) or named by its brand number
            String mchtNo = call.param("mchtNo");
            String merchant = call.param("brandMchtNo") != null ? call.param("brandMchtNo") : mchtNo;
            JsonObject result = new JsonObject();
            result.addProperty("openId", id);
            result.addProperty("mchtUpNo", merchant);
            for (JsonElement e : stub.seed("gathering").getAsJsonArray("payers")) {
                JsonObject payer = e.getAsJsonObject();
                if (id.equals(payer.get("openId").getAsString())) {
                    result.add("nickName", payer.get("nickName"));
                    result.add("avatar", payer.get("avatar"));
                }
            }
            int count = 0;
            long cents = 0;
            String last = null;
            for (JsonObject order : PaymentRoutes.orders()) {
                String taker = str(order, "mchtNo");
                if (id.equals(str(order, "openId")) && taker != null && (taker.equals(merchant) || taker.equals(mchtNo))) {
                    count++;
                    cents += order.get("paidAmount").getAsLong();
                    last = str(order, "tradeTime");
                }
            }
            result.addProperty("trCnt", count);
            result.addProperty("trAmt", cents / 100.0);
            result.addProperty("lastTrDate", last);
            return stub.ok(result);
        });
    }

    /**
     * The privileges for an amount in cents: the member is found by mobile, or by the member or
     * coupon code scanned; the level discount applies to the part that takes part in offers, then
     * the best coupon whose threshold that part still meets, then bonus points (1 point = 1 cent)
     * when useBonus is "1".
     */
    static JsonObject calc(BackendStub stub, String mobile, String qrCodeData, String useBonus,
                           long totalAmount, long noParticiAmount) throws Refused {
        JsonObject member = null;
        for (JsonElement e : stub.seed("gathering").getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (!isEmpty(mobile) && mobile.equals(str(m, "mobile"))) {
                member = m;
            }
            if (!isEmpty(qrCodeData) && (qrCodeData.equals(str(m, "memberCode")) || couponByCode(m, qrCodeData) != null)) {
                member = m;
            }
        }
        if (member == null && !isEmpty(qrCodeData)) {
            throw new Refused("GOODA-PS012", "无效的会员码或优惠券码");
        }
        if (member == null && !isEmpty(mobile)) {
            throw new Refused("GOODA-PS011", "该手机号还不是会员");
        }
        JsonObject result = new JsonObject();
        JsonArray list = new JsonArray();
        result.add("list", list);
        result.addProperty("transCode", "CK" + System.nanoTime());
        result.addProperty("useBonus", "1".equals(useBonus) ? "1" : "0");
        long base = Math.max(0, totalAmount - noParticiAmount);
        if (member == null) {
            result.addProperty("resultAmount", totalAmount);
            return result;
        }
        // level discount, e.g. "9.5" takes 5% off
        long memberOff = base - Math.round(base * Double.parseDouble(str(member, "discount")) / 10);
        long left = base - memberOff;

        JsonObject best = null;
        long couponOff = 0;
        JsonObject scanned = isEmpty(qrCodeData) ? null : couponByCode(member, qrCodeData);
        for (JsonElement e : member.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (scanned != null && c != scanned) {
                continue;
            }
            long off = left >= c.get("couponLeastAmount").getAsLong() ? Math.min(left, c.get("couponReduceAmount").getAsLong()) : 0;
            if (best == null || off > couponOff) {
                best = c;
                couponOff = off;
            }
        }
        left -= couponOff;

        long bonus = member.get("bonus").getAsLong();
        long bonusAmount = "1".equals(useBonus) ? Math.min(bonus, left) : 0;
        left -= bonusAmount;

        JsonObject level = new JsonObject();
        level.addProperty("type", "1");
        level.addProperty("state", "1");
        level.addProperty("amount", memberOff + bonusAmount);
        for (String key : new String[]{"memberName", "levelName", "discount", "mobile", "color", "logUrl", "avatar"}) {
            level.add(key, member.get(key));
        }
        level.addProperty("balance", member.get("balance").getAsLong());
        level.addProperty("bonus", bonus);
        level.addProperty("useBonus", bonusAmount);
        level.addProperty("bonusAmount", bonusAmount);
        level.addProperty("memberTotalAmount", memberOff + bonusAmount);
        list.add(level);
        if (best != null) {
            JsonObject coupon = best.deepCopy();
            coupon.addProperty("type", "3");
            coupon.addProperty("state", couponOff > 0 ? "1" : "3");
            coupon.addProperty("amount", couponOff);
            coupon.addProperty("couponTotalAmount", couponOff);
            list.add(coupon);
        }
        result.addProperty("resultAmount", left + (totalAmount - base));
        return result;
    }

    private static JsonObject couponByCode(JsonObject member, String code) {
        for (JsonElement e : member.getAsJsonArray("coupons")) {
            if (code.equals(str(e.getAsJsonObject(), "couponCode"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    static long parseLong(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
