// Stand-in for the app's back end (not the real service): part of the small test server in stubs/server.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One request to the stand-in server: query/form/multipart params, JSON body, uploaded file, token header. */
public class Req {
    final Map<String, String> params = new HashMap<>();
    final String auth;
    JsonElement json;
    byte[] file;
    String fileName = "";

    Req(HttpExchange ex) throws IOException {
        auth = ex.getRequestHeaders().getFirst("Authorization");
        form(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String raw = ex.getRequestHeaders().getFirst("Content-Type");
        String ct = raw == null ? "" : raw.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (ct.startsWith("multipart/")) {
            multipart(body, raw.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (ct.contains("json") || (!ct.contains("octet") && !ct.startsWith("image") && (text.startsWith("{") || text.startsWith("[")))) {
            json = StubServer.GSON.fromJson(text, JsonElement.class);
        } else if (ct.contains("x-www-form-urlencoded")) {
            form(text);
        } else if (body.length > 0) {
            file = body;
        }
    }

    /** Param or top-level JSON field as a string, "" when absent. */
    String p(String key) {
        String v = params.get(key);
        if (v != null) return v;
        return json != null && json.isJsonObject() ? Routes.s(json.getAsJsonObject(), key) : "";
    }

    String p(String key, String def) {
        String v = p(key);
        return v.isEmpty() ? def : v;
    }

    /** The JSON object body, or the params as one. */
    JsonObject obj() {
        if (json != null && json.isJsonObject()) return json.getAsJsonObject();
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : params.entrySet()) o.addProperty(e.getKey(), e.getValue());
        return o;
    }

    private void form(String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) params.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private void multipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            String content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name");
            String fn = attr(head, "filename");
            if (fn != null) {
                file = content.getBytes(StandardCharsets.ISO_8859_1);
                fileName = fn;
            } else if (name != null) {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
