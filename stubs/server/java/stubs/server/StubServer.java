// Stand-in for the app's back end (not the real service): part of the small test server in stubs/server.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's back end (not the real service): JDK HttpServer + gson, in-memory {@link Store}
 * seeded from stubs/server/data. Endpoints are listed in the README; default 127.0.0.1:8866.
 */
public class StubServer {
    public interface Route { Object handle(Req r) throws Exception; }
    public interface UserRoute { Object handle(Req r, JsonObject me) throws Exception; }

    static final Gson GSON = new Gson();
    public final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    public StubServer(Store store) {
        this.store = store;
        AccountRoutes.register(this, store);
        HomeRoutes.register(this, store);
        SettingRoutes.register(this, store);
        FamilyRoutes.register(this, store);
        AssessRoutes.register(this, store);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(new Store(new File(System.getProperty("stubserver.data", "stubs/server/data"))));
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8866;
        start(port);
        System.out.println("Stub server listening on http://127.0.0.1:" + port);
    }

    void on(String path, Route r) {
        routes.put(path, r);
    }

    /** /phms route that needs the user of the Authorization token. */
    void onUser(String path, UserRoute r) {
        on(path, q -> {
            JsonObject me = store.byToken(q.auth);
            return me == null ? Routes.fail("登录已失效，请重新登录") : r.handle(q, me);
        });
    }

    /** /API route that needs the user of the "token" parameter. */
    void onApiUser(String path, UserRoute r) {
        on(path, q -> {
            JsonObject me = store.byToken(q.p("token"));
            return me == null ? Routes.apiFail("登录已失效，请重新登录") : r.handle(q, me);
        });
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath();
            Req req = new Req(ex);
            Route r = routes.get(path);
            if (store.files.containsKey(path)) {
                out = store.files.get(path);
                type = java.net.URLConnection.guessContentTypeFromName(path);
                if (type == null) type = "application/octet-stream";
            } else if (r == null) {
                code = 404;
                out = GSON.toJson(Routes.fail("接口不存在：" + path)).getBytes(StandardCharsets.UTF_8);
            } else {
                out = GSON.toJson(r.handle(req)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            code = 500;
            out = GSON.toJson(Routes.fail("服务器异常：" + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }
}
