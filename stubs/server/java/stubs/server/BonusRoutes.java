/*
 * Three gateway paths are bound to handlers that share one in-memory rules array, which run()
 * replaces with a deep copy of the seed, so edits never reach the seed itself. The array stays
 * null until BackendStub.start() calls run(). Both update paths look a rule up by id and
 * businessType together and answer the not-found failure before checking anything else.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Bonus points rules (bconsumer/v1/bonus.rule.*): one rule per businessType ("1" card activation,
 * "2" consumption, "3" points for money). A status change or a rule update shows in the next
 * list; a limit left out of an update means no limit (-999). State is rebuilt from the seed on
 * every start().
 */
final class BonusRoutes implements BackendStub.Module, Runnable {
    static final String NOT_FOUND = "BCONSUMER-BR404";
    static final String INVALID = "BCONSUMER-BR400";

    private BackendStub stub;
    private JsonArray rules;

    @Override
    public void register(final BackendStub stub) {
        this.stub = stub;
        stub.route("bconsumer/v1/bonus.rule.list.json", call -> stub.ok(rules));
        stub.route("bconsumer/v1/bonus.rule.status.update.json", call -> {
            JsonObject rule = find(call.param("id"), call.param("businessType"));
            String status = call.param("status");
            if (rule == null) {
                return stub.fail(NOT_FOUND, "积分规则不存在");
            }
            if (!"0".equals(status) && !"1".equals(status)) {
                return stub.fail(INVALID, "状态不正确");
            }
            rule.addProperty("status", status);
            return stub.ok(new JsonObject());
        });
        stub.route("bconsumer/v1/bonus.rule.update.json", call -> {
            JsonObject rule = find(call.param("id"), call.param("businessType"));
            JsonElement sent = call.json().get("bonusRule");
            if (rule == null) {
                return stub.fail(NOT_FOUND, "积分规则不存在");
            }
            if (sent == null || !sent.isJsonObject() || !sent.getAsJsonObject().has("bonus")
                    || sent.getAsJsonObject().get("bonus").getAsInt() <= 0) {
                return stub.fail(INVALID, "积分须大于0");
            }
            JsonObject update = sent.getAsJsonObject();
            JsonObject bonusRule = new JsonObject();
            bonusRule.add("bonus", update.get("bonus"));
            String type = rule.get("businessType").getAsString();
            if (!"1".equals(type)) {
                if (!update.has("amount") || update.get("amount").getAsLong() <= 0) {
                    return stub.fail(INVALID, "金额须大于0");
                }
                bonusRule.add("amount", update.get("amount"));
                bonusRule.addProperty("maxBonus", update.has("maxBonus") ? update.get("maxBonus").getAsInt() : -999);
            }
            if ("3".equals(type)) {
                bonusRule.addProperty("minAmount", update.has("minAmount") ? update.get("minAmount").getAsInt() : -999);
            }
            rule.add("bonusRule", bonusRule);
            return stub.ok(new JsonObject());
        });
    }

    /** Back to the seed. */
    @Override
    public void run() {
        rules = stub.seed("bonus").getAsJsonArray("rules").deepCopy();
    }

    private JsonObject find(String id, String businessType) {
        for (JsonElement e : rules) {
            JsonObject rule = e.getAsJsonObject();
            if (rule.get("id").getAsString().equals(id) && rule.get("businessType").getAsString().equals(businessType)) {
                return rule;
            }
        }
        return null;
    }
}
