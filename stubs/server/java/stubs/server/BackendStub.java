/*
 * Stand-in for the maker's gateway (it can't be had): an okhttp3 MockWebServer on loopback whose
 * dispatcher answers the paths the app's Retrofit interfaces call, in the envelope ResponseModel
 * reads ({resultCode "1" = success, errorCode, errorDesc, result}). State lives in memory, seeded
 * from seed.json beside this code; each module registers its paths in its own Routes class.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torderel.core.io.HttpClient;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class BackendStub {
    /** The API base path under the server's root, as HttpClient.API_URL names it. */
    public static final String API_PATH = "/api/app-gateway/";

    /** A module's part of the stand-in: it registers the paths it answers. */
    public interface Module {
        void register(BackendStub stub);
    }

    /** Answers one path. */
    public interface Route {
        MockResponse handle(Call call) throws Exception;
    }

    /** One request as a route sees it. */
    public static final class Call {
        public final RecordedRequest request;
        public final String path;
        private final String text;

        Call(RecordedRequest request, String path) {
            this.request = request;
            this.path = path;
            this.text = request.getBody().readString(StandardCharsets.UTF_8);
        }

        public String bodyText() {
            return text;
        }

        /** The JSON body, or an empty object. */
        public JsonObject json() {
            if (text == null || text.trim().isEmpty() || !text.trim().startsWith("{")) {
                return new JsonObject();
            }
            return new JsonParser().parse(text).getAsJsonObject();
        }

        public String param(String name) {
            JsonElement e = json().get(name);
            if (e != null && !e.isJsonNull()) {
                return e.getAsString();
            }
            return request.getRequestUrl().queryParameter(name);
        }
    }

    private static BackendStub instance;

    public final Gson gson = new Gson();
    public final JsonObject seed;
    private final MockWebServer server = new MockWebServer();
    private final Map<String, Route> routes = new LinkedHashMap<>();

    private BackendStub() throws IOException {
        try (Reader r = new InputStreamReader(BackendStub.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        }
        for (Module module : Modules.ALL) {
            module.register(this);
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    /** Starts the stand-in once and points the app's base URLs at it. */
    public static synchronized BackendStub start() {
        if (instance == null) {
            try {
                instance = new BackendStub();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        HttpClient.API_URL = instance.url(API_PATH);
        HttpClient.H5_URL = instance.url("/");
        com.torderel.payment.http.PaymentHttpTask.API_URL = instance.url("/");
        for (Module module : Modules.ALL) {
            if (module instanceof Runnable) {
                ((Runnable) module).run();
            }
        }
        return instance;
    }

    public String url(String path) {
        return server.url(path).toString();
    }

    /** Registers a path relative to the API base (for example "gooda/v1/store.pageQuery.json"), or absolute. */
    public void route(String path, Route route) {
        routes.put(path.startsWith("/") ? path : API_PATH + path, route);
    }

    MockResponse answer(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        Route route = routes.get(path);
        if (route == null) {
            return new MockResponse().setResponseCode(404).setBody("no route for " + path);
        }
        try {
            return route.handle(new Call(request, path));
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    public JsonObject seed(String key) {
        return seed.getAsJsonObject(key);
    }

    /** The success envelope around a result. */
    public MockResponse ok(Object result) {
        JsonObject body = new JsonObject();
        body.addProperty("resultCode", "1");
        body.add("result", result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result));
        return json(body);
    }

    /** The failure envelope: ResponseModel reads it as a business error "desc(code)". */
    public MockResponse fail(String code, String desc) {
        JsonObject body = new JsonObject();
        body.addProperty("resultCode", "0");
        body.addProperty("errorCode", code);
        body.addProperty("errorDesc", desc);
        return json(body);
    }

    public MockResponse json(JsonElement body) {
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(gson.toJson(body));
    }
}
