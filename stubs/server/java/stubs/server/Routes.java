// Stand-in for the app's back end (not the real service): part of the small test server in stubs/server.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** Answer envelopes and JSON helpers shared by the stand-in server's route files. */
abstract class Routes {
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : StubServer.GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonObject ok(String message, Object data) {
        return o("success", "0", "message", message, "data", data);
    }

    static JsonObject fail(String message) {
        return o("success", "1", "message", message);
    }

    static JsonObject api(String msg, Object info) {
        return o("type", "0", "statuscode", "0", "msg", msg, "info", info);
    }

    static JsonObject apiFail(String msg) {
        return o("type", "1", "statuscode", "1", "msg", msg);
    }

    /** String value of a primitive field, "" otherwise. */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    /** Copy of the list sorted by the key descending; among equal keys the later-added first. */
    static JsonArray newestFirst(List<JsonObject> list, final String key) {
        List<JsonObject> l = new ArrayList<>(list);
        Collections.reverse(l);
        Collections.sort(l, (a, b) -> s(b, key).compareTo(s(a, key)));
        return arr(l);
    }

    static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
