package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Level member cards, bconsumer/v1/member.levelcard.*.json. The cards of the brand live in memory,
 * seeded from seed.json "membercard": levels are 1..n in creation order (at most 10), status "1" is
 * off sale and "2" on sale; a card whose members (memberCount) can't move to a lower level can't
 * be deleted. Card logo and QR code images are served from here.
 */
final class MembercardRoutes implements BackendStub.Module, Runnable {
    private static final String P = "bconsumer/v1/member.levelcard.";
    /** A 1x1 PNG, for the logo and the QR code. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private BackendStub stub;
    private final List<JsonObject> cards = new ArrayList<>();
    private String description;
    private long nextId;

    /** Each BackendStub.start() begins from the seed again. */
    @Override
    public void run() {
        JsonObject seed = stub.seed("membercard");
        cards.clear();
        for (JsonElement e : seed.getAsJsonArray("cards")) {
            cards.add(e.getAsJsonObject().deepCopy());
        }
        description = seed.get("description").getAsString();
        nextId = 100;
    }

    @Override
    public void register(BackendStub stub) {
        this.stub = stub;
        run();
        stub.route("/membercard/logo.png", call -> png());
        stub.route("/membercard/qrcode.png", call -> png());
        stub.route(P + "list.json", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject card : sorted()) {
                list.add(summary(card));
            }
            return stub.ok(list);
        });
        stub.route(P + "color.json", call -> {
            JsonArray colors = new JsonArray();
            for (JsonElement c : stub.seed("membercard").getAsJsonArray("colors")) {
                JsonObject color = new JsonObject();
                color.add("color", c);
                colors.add(color);
            }
            return stub.ok(colors);
        });
        stub.route(P + "checkname.json", call -> {
            String name = call.param("levelName");
            if (nameTaken(name, call.param("levelCardId"))) {
                return stub.fail("BCONSUMER-LC001", "等级卡名称已存在");
            }
            return stub.ok(new JsonObject());
        });
        stub.route(P + "preupdate.json", call -> {
            String id = call.param("levelCardId");
            int level;
            if (id == null) {
                level = cards.size() + 1;
            } else {
                JsonObject card = find(id);
                if (card == null) {
                    return notFound();
                }
                level = card.get("levelValue").getAsInt();
            }
            return stub.ok(bounds(level));
        });
        stub.route(P + "create.json", call -> {
            JsonObject body = call.json();
            String name = str(body, "levelName");
            if (name == null || name.trim().isEmpty()) {
                return stub.fail("BCONSUMER-LC002", "等级卡名称不能为空");
            }
            if (nameTaken(name, null)) {
                return stub.fail("BCONSUMER-LC001", "等级卡名称已存在");
            }
            if (cards.size() >= 10) {
                return stub.fail("BCONSUMER-LC003", "最多创建10张等级卡");
            }
            JsonObject card = new JsonObject();
            card.addProperty("levelCardId", nextId++);
            card.addProperty("levelValue", cards.size() + 1);
            card.addProperty("status", "1");
            card.addProperty("memberCount", 0);
            card.add("dateInfo", stub.seed("membercard").get("dateInfo").deepCopy());
            copyRule(body, card);
            cards.add(card);
            return stub.ok(new JsonObject());
        });
        stub.route(P + "update.json", call -> {
            JsonObject body = call.json();
            JsonObject card = find(str(body, "levelCardId"));
            if (card == null) {
                return notFound();
            }
            if (nameTaken(str(body, "levelName"), card.get("levelCardId").getAsString())) {
                return stub.fail("BCONSUMER-LC001", "等级卡名称已存在");
            }
            copyRule(body, card);
            return stub.ok(new JsonObject());
        });
        stub.route(P + "view.json", call -> {
            JsonObject card = find(call.param("levelCardId"));
            if (card == null) {
                return notFound();
            }
            JsonObject view = summary(card);
            view.add("ruleTotalBonus", card.get("ruleTotalBonus"));
            view.add("ruleTotalCost", card.get("ruleTotalCost"));
            view.addProperty("description", description);
            boolean onSale = "2".equals(card.get("status").getAsString());
            view.addProperty("onSoldOut", onSale ? 1 : 0);
            view.addProperty("onGrounding", onSale ? 0 : 1);
            view.addProperty("onDelete", deleteStatus(card) != 0 ? 1 : 0);
            return stub.ok(view);
        });
        stub.route(P + "grounding.json", call -> setStatus(call.param("levelCardId"), "2"));
        stub.route(P + "soldout.json", call -> setStatus(call.param("levelCardId"), "1"));
        stub.route(P + "predelete.json", call -> {
            JsonObject card = find(call.param("levelCardId"));
            if (card == null) {
                return notFound();
            }
            JsonObject pre = new JsonObject();
            int status = deleteStatus(card);
            pre.addProperty("deleteStatus", status);
            if (status == 2) {
                pre.addProperty("levelName", level(card.get("levelValue").getAsInt() - 1).get("levelName").getAsString());
            }
            return stub.ok(pre);
        });
        stub.route(P + "delete.json", call -> {
            JsonObject card = find(call.param("levelCardId"));
            if (card == null) {
                return notFound();
            }
            if (deleteStatus(card) == 0) {
                return stub.fail("BCONSUMER-LC004", "该等级卡还有会员持有，不能删除");
            }
            int level = card.get("levelValue").getAsInt();
            if (level > 1) {
                JsonObject lower = level(level - 1);
                lower.addProperty("memberCount", lower.get("memberCount").getAsInt() + card.get("memberCount").getAsInt());
            }
            cards.remove(card);
            for (JsonObject other : cards) {
                int value = other.get("levelValue").getAsInt();
                if (value > level) {
                    other.addProperty("levelValue", value - 1);
                }
            }
            return stub.ok(new JsonObject());
        });
        stub.route(P + "qrcode.json", call -> {
            JsonObject card = find(call.param("levelCardId"));
            if (card == null) {
                return notFound();
            }
            if (!"2".equals(card.get("status").getAsString())) {
                return stub.fail("BCONSUMER-LC005", "未上架，不能发卡");
            }
            JsonObject grant = summary(card);
            grant.add("ruleTotalBonus", card.get("ruleTotalBonus"));
            grant.add("ruleTotalCost", card.get("ruleTotalCost"));
            grant.addProperty("qrCode", stub.url("/membercard/qrcode.png") + "?levelCardId=" + card.get("levelCardId").getAsString());
            return stub.ok(grant);
        });
        stub.route(P + "tplupdate.json", call -> {
            String text = call.param("description");
            if (text == null || text.trim().isEmpty()) {
                return stub.fail("BCONSUMER-LC006", "使用须知不能为空");
            }
            description = text;
            return stub.ok(new JsonObject());
        });
    }

    private MockResponse png() {
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG));
    }

    private MockResponse notFound() {
        return stub.fail("BCONSUMER-LC404", "等级卡不存在");
    }

    private MockResponse setStatus(String id, String status) {
        JsonObject card = find(id);
        if (card == null) {
            return notFound();
        }
        card.addProperty("status", status);
        return stub.ok(new JsonObject());
    }

    /** 1 = may delete, 2 = may delete and its members move down to the lower level, 0 = may not. */
    private int deleteStatus(JsonObject card) {
        if (card.get("memberCount").getAsInt() == 0) {
            return 1;
        }
        return card.get("levelValue").getAsInt() > 1 ? 2 : 0;
    }

    /**
     * The bounds a card at this level must keep: above the lower level's thresholds and discount,
     * below the higher level's. 1.0 as minimum discount and null maxima mean there is no higher
     * level.
     */
    private JsonObject bounds(int level) {
        JsonObject pre = new JsonObject();
        pre.addProperty("levelValue", level);
        JsonObject lower = level(level - 1);
        JsonObject higher = level(level + 1);
        pre.addProperty("maxDiscont", lower == null ? 10.0 : lower.get("discont").getAsDouble());
        pre.addProperty("minDiscont", higher == null ? 1.0 : higher.get("discont").getAsDouble());
        if (lower != null) {
            pre.add("minConsume", lower.get("ruleTotalCost"));
            pre.add("minBouns", lower.get("ruleTotalBonus"));
        }
        if (higher != null) {
            pre.add("maxConsume", higher.get("ruleTotalCost"));
            pre.add("maxBouns", higher.get("ruleTotalBonus"));
        }
        return pre;
    }

    private JsonObject summary(JsonObject card) {
        JsonObject seed = stub.seed("membercard");
        JsonObject out = new JsonObject();
        for (String key : new String[]{"levelCardId", "levelName", "levelValue", "color", "discont", "status", "dateInfo"}) {
            out.add(key, card.get(key));
        }
        out.add("brandName", seed.get("brandName"));
        out.addProperty("logoUrl", stub.url("/membercard/logo.png"));
        return out;
    }

    private static void copyRule(JsonObject body, JsonObject card) {
        for (String key : new String[]{"color", "levelName", "discont", "ruleTotalBonus", "ruleTotalCost"}) {
            JsonElement value = body.get(key);
            card.add(key, value == null || value.isJsonNull() ? null : value.deepCopy());
        }
    }

    private boolean nameTaken(String name, String exceptId) {
        for (JsonObject card : cards) {
            if (card.get("levelName").getAsString().equals(name)
                    && (exceptId == null || card.get("levelCardId").getAsLong() != (long) Double.parseDouble(exceptId))) {
                return true;
            }
        }
        return false;
    }

    private JsonObject find(String id) {
        if (id == null) {
            return null;
        }
        long wanted = (long) Double.parseDouble(id);
        for (JsonObject card : cards) {
            if (card.get("levelCardId").getAsLong() == wanted) {
                return card;
            }
        }
        return null;
    }

    private JsonObject level(int value) {
        for (JsonObject card : cards) {
            if (card.get("levelValue").getAsInt() == value) {
                return card;
            }
        }
        return null;
    }

    private List<JsonObject> sorted() {
        List<JsonObject> list = new ArrayList<>(cards);
        list.sort(Comparator.comparingInt(c -> c.get("levelValue").getAsInt()));
        return list;
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
