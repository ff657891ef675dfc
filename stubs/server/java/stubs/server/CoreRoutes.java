package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Stores: gooda/v1/store.pageQuery.json pages the seed's stores. */
final class CoreRoutes implements BackendStub.Module {
    @Override
    public void register(final BackendStub stub) {
        stub.route("gooda/v1/store.pageQuery.json", call -> {
            JsonArray stores = stub.seed("core").getAsJsonArray("stores");
            int page = parseInt(call.param("page"), 1);
            int rows = parseInt(call.param("rows"), 10);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * rows; i < Math.min(stores.size(), page * rows); i++) {
                list.add(stores.get(i));
            }
            JsonObject result = new JsonObject();
            result.addProperty("total", stores.size());
            result.add("list", list);
            return stub.ok(result);
        });
    }

    static int parseInt(String value, int def) {
        try {
            return value == null ? def : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
