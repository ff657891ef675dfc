package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * H5 pages under HttpClient.H5_URL that the app opens in its web container: each seed page is
 * served at its absolute path as a small HTML page titled by the seed.
 */
final class WebviewRoutes implements BackendStub.Module {
    @Override
    public void register(final BackendStub stub) {
        for (JsonElement e : stub.seed("webview").getAsJsonArray("pages")) {
            final JsonObject page = e.getAsJsonObject();
            stub.route(page.get("path").getAsString(), call -> new MockResponse()
                    .setHeader("Content-Type", "text/html;charset=UTF-8")
                    .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                            + page.get("title").getAsString() + "</title></head><body><h1>"
                            + page.get("title").getAsString() + "</h1></body></html>"));
        }
    }
}
