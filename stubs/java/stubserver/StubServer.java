/*
 * Stand-in for the app's back-end server (not rebuilt): one small HTTP server that answers every
 * path the app calls from the data file stub-data.json, with filtering (areacode, sid, scenicname),
 * paging (pageno, pagesize), counters that go up (likes, views, reads), status 200 with data, and
 * another status with msg for an unknown id. The app reaches it when the JVM system property
 * app.server is set to its address (e.g. http://localhost:8080).
 * Run alone: java -cp <classes and gson> stubserver.StubServer [port]
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** List paths and the collection each lists. */
    public static final Map<String, String> LISTS = new HashMap<>();
    /** Detail and counter paths: collection, key parameter, counted field (or null), reply field, list-shaped reply. */
    public static final Map<String, String[]> ITEMS = new HashMap<>();

    static {
        LISTS.put("mobile/index/getLoopPic.do", "loopPics");
        LISTS.put("mobile/weather/getweather", "weather");
        LISTS.put("mobile/recommend/getScenicList.do", "scenics");
        LISTS.put("mobile/recommend/getHotelList.do", "hotels");
        LISTS.put("mobile/recommend/getFoodList.do", "foods");
        LISTS.put("mobile/hotevent/getHoteventList.do", "messages");
        LISTS.put("mobile/line/getLineList.do", "lines");
        LISTS.put("mobile/index/getScenicLiveTvList.do", "spots");
        LISTS.put("mobile/index/getScenicLiveTv.do", "streams");
        LISTS.put("mobile/method/getMethodList", "methods");
        ITEMS.put("mobile/messageInfo/messages", new String[]{"messages", "guid", null, null, ""});
        ITEMS.put("mobile/messageInfo/messageInfoEventLike", new String[]{"messages", "guid", "upnum", "zannum", ""});
        ITEMS.put("mobile/messageInfo/messageInfoBrowsenum", new String[]{"messages", "guid", "dunum", "dunum", ""});
        ITEMS.put("mobile/method/getDetailes", new String[]{"methods", "guid", null, null, ""});
        ITEMS.put("mobile/method/methodEventLike", new String[]{"methods", "guid", "fabulousnum", "zannum", ""});
        ITEMS.put("mobile/method/methodBrowsenum", new String[]{"methods", "guid", "dunum", "dunum", ""});
        ITEMS.put("mobile/index/liveRead", new String[]{"streams", "id", "readnum", "readnum", "list"});
        ITEMS.put("mobile/index/liveLike", new String[]{"streams", "id", "zannum", "zannum", "list"});
    }

    public final HttpServer server;
    public final JsonObject data;

    public StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String address() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + stub.address());
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        byte[] body;
        String type = "application/json;charset=utf-8";
        if (path.endsWith(".apk")) {
            body = new byte[data.get("apkSize").getAsInt()];
            for (int i = 0; i < body.length; i++) body[i] = (byte) i;
            type = "application/vnd.android.package-archive";
        } else {
            JsonObject reply = answer(path, params);
            if (reply == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            body = reply.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public synchronized JsonObject answer(String path, Map<String, String> params) {
        if (path.equals("mobile/app/version")) return reply(200, "success", data.get("version"));
        if (path.equals("mobile/user/login")) {
            for (JsonElement user : data.getAsJsonArray("users")) {
                JsonObject u = user.getAsJsonObject();
                if (u.get("phone").getAsString().equals(params.get("phone"))
                        && u.get("password").getAsString().equals(params.get("password"))) {
                    JsonObject result = new JsonObject();
                    result.add("phone", u.get("phone"));
                    return reply(200, "登录成功", result);
                }
            }
            return reply(401, "手机号或密码错误", new JsonObject());
        }
        if (LISTS.containsKey(path)) return reply(200, "success", list(data.getAsJsonArray(LISTS.get(path)), params));
        String[] item = ITEMS.get(path);
        if (item == null) return null;
        boolean listShaped = !item[4].isEmpty();
        JsonObject found = null;
        for (JsonElement e : data.getAsJsonArray(item[0])) {
            if (e.getAsJsonObject().get(item[1]).getAsString().equals(params.get(item[1]))) found = e.getAsJsonObject();
        }
        if (found == null) return reply(404, "未找到该内容", null);
        if (item[2] == null) return reply(200, "success", found);
        int count = found.get(item[2]).getAsInt() + 1;
        found.addProperty(item[2], count);
        JsonObject result = new JsonObject();
        result.addProperty(item[3], count);
        if (!listShaped) return reply(200, "success", result);
        JsonArray array = new JsonArray();
        array.add(result);
        return reply(200, "success", array);
    }

    public static JsonArray list(JsonArray all, Map<String, String> params) {
        JsonArray matched = new JsonArray();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (differs(o, params, "areacode") || differs(o, params, "sid")) continue;
            String name = params.get("scenicname");
            if (name != null && !(o.has("scenicname") && o.get("scenicname").getAsString().contains(name))) continue;
            matched.add(o);
        }
        if (!params.containsKey("pagesize")) return matched;
        int size = Integer.parseInt(params.get("pagesize"));
        int from = (Integer.parseInt(params.getOrDefault("pageno", "1")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, matched.size()); i++) page.add(matched.get(i));
        return page;
    }

    public static boolean differs(JsonObject item, Map<String, String> params, String key) {
        return item.has(key) && params.containsKey(key) && !item.get(key).getAsString().equals(params.get(key));
    }

    public static JsonObject reply(int status, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("msg", msg);
        reply.add("data", data);
        return reply;
    }

    public static Map<String, String> parse(String form) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) return params;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
