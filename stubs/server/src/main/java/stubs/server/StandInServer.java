/*
 * Stands in for the app's remote servers (news API, weibo API, SSO login, picture upload, analytics
 * beacon, GK switches, log upload and the media hosts): one HTTP server on loopback. The app's
 * transport sends every fixed host here, so it routes by path only, and it builds each answer from
 * the JSON files under stubs/server/data and its own in-memory state.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    /** One endpoint. It returns a value to send as JSON, or a {@link Resp}. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Pattern TOKEN = Pattern.compile("([UG])([\\w-]+)\\.([0-9a-f]{16})");

    final JsonObject config = load("config.json");
    final JsonObject news = load("news.json");
    final JsonObject media = load("media.json");
    final JsonObject weibo = load("weibo.json");
    /** Data times are minutes before this moment. */
    final long startSec = System.currentTimeMillis() / 1000;
    /** Weibo users by id (data/weibo.json), shared by the weibo, video and audio answers. */
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Everything the app uploaded: analytics, action logs, log files, feedback, exposures. */
    final List<Map<String, Object>> logs = new ArrayList<>();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in-server");
        t.setDaemon(true);
        return t;
    });

    private StandInServer(int port) throws IOException {
        for (JsonObject u : objs(weibo, "users")) users.put(s(u, "id"), u);
        new NewsApi(this);
        new WeiboApi(this);
        new AccountApi(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** A handler for every path that starts with the given one (media, pages). */
    void prefix(String path, Handler h) {
        prefixes.put(path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        Resp out;
        try {
            Req r = new Req(ex);
            Handler h = routes.get(r.path);
            for (Map.Entry<String, Handler> e : prefixes.entrySet()) {
                if (h == null && r.path.startsWith(e.getKey())) h = e.getValue();
            }
            if (h == null) {
                out = Resp.json(404, m("status", -1, "msg", "no such endpoint: " + r.path));
            } else {
                Object o;
                synchronized (this) {
                    o = h.handle(r);
                }
                out = o instanceof Resp ? (Resp) o : Resp.json(200, o);
            }
        } catch (IllegalArgumentException e) {
            out = Resp.json(400, m("status", -1, "msg", e.getMessage()));
        } catch (Exception e) {
            out = Resp.json(500, m("status", -1, "msg", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", out.type);
        for (String c : out.cookies) ex.getResponseHeaders().add("Set-Cookie", c);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(out.code, head ? -1 : out.body.length == 0 ? -1 : out.body.length);
        if (!head) ex.getResponseBody().write(out.body);
        ex.close();
    }

    // ---- identity: gsid / SUB tokens are signed with the data's secret, so they outlive a restart

    String sign(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256")
                    .digest((s(config, "secret") + ":" + s).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 8; i++) sb.append(String.format("%02x", d[i]));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String userToken(String uid) {
        return "U" + uid + "." + sign("U" + uid);
    }

    String guestToken(String aid) {
        return "G" + aid + "." + sign("G" + aid);
    }

    /** The signed-in user of a request (gsid param, gsid header or SUB cookie), or null. */
    String uidOf(Req r) {
        for (String t : new String[]{r.p("gsid"), r.header("gsid"), r.cookies.get("SUB")}) {
            Matcher mt = t == null ? null : TOKEN.matcher(t);
            if (mt != null && mt.matches() && mt.group(1).equals("U")
                    && sign("U" + mt.group(2)).equals(mt.group(3))) return mt.group(2);
        }
        return null;
    }

    /** Who a request belongs to for per-client counters: user, guest, device or address. */
    String client(Req r) {
        String t = r.p("gsid").isEmpty() ? r.header("gsid") : r.p("gsid");
        if (t != null && !t.isEmpty()) return t;
        return !r.p("deviceId").isEmpty() ? r.p("deviceId") : r.remote;
    }

    void log(String kind, Req r, Object data) {
        logs.add(m("seq", logs.size() + 1, "time", System.currentTimeMillis(), "kind", kind,
                "method", r.method, "path", r.path, "params", r.params, "cookies", r.cookies, "data", data));
    }

    // ---- media URLs, all pointing back at this server through the request's Host

    static String pic(Req r, Object n, int w, int h) {
        return r.base() + "/stand-in/media/pic/" + n + ".png?w=" + w + "&h=" + h;
    }

    static String audio(Req r, String id, int seconds) {
        return r.base() + "/stand-in/media/audio/" + id + ".wav?d=" + seconds;
    }

    String avatar(Req r, JsonObject user) {
        return user == null ? "" : pic(r, n(user, "pic"), 180, 180);
    }

    /** "刚刚", "5分钟前", "3小时前" or "MM-dd", from a time in seconds. */
    static String showTime(long sec) {
        long d = System.currentTimeMillis() / 1000 - sec;
        if (d < 60) return "刚刚";
        if (d < 3600) return d / 60 + "分钟前";
        if (d < 86400) return d / 3600 + "小时前";
        return new java.text.SimpleDateFormat("MM-dd").format(new java.util.Date(sec * 1000));
    }

    long time(JsonObject o) {
        return startSec - n(o, "time") * 60L;
    }

    // ---- JSON helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int n(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsJsonObject());
        return out;
    }

    static List<String> strs(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    /** One page of a list: items [page*size, page*size+size). */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, Math.min(all.size(), page * size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static RuntimeException bad(String msg) {
        return new IllegalArgumentException(msg);
    }

    private static JsonObject load(String name) {
        try (InputStream in = StandInServer.class.getResourceAsStream("/stubs/server/data/" + name)) {
            if (in == null) throw new IllegalStateException("missing data file " + name);
            return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A request: path, params from the query, a form body or multipart fields, files, cookies. */
    static final class Req {
        final String method, path, remote;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        final Map<String, String> cookies = new HashMap<>();
        final byte[] body;
        private final HttpExchange ex;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            String p = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
            remote = ex.getRemoteAddress().getAddress().getHostAddress();
            body = ex.getRequestBody().readAllBytes();
            form(ex.getRequestURI().getRawQuery());
            String type = header("Content-Type") == null ? "" : header("Content-Type");
            if (type.startsWith("application/x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8));
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (type.startsWith("multipart/") && b.find()) multipart(b.group(1));
            String c = header("Cookie");
            if (c != null) for (String kv : c.split(";\\s*")) {
                int i = kv.indexOf('=');
                if (i > 0) cookies.put(kv.substring(0, i).trim(), kv.substring(i + 1).trim());
            }
        }

        String p(String k) {
            String v = params.get(k);
            return v == null ? "" : v;
        }

        int i(String k, int def) {
            try {
                return p(k).isEmpty() ? def : Integer.parseInt(p(k).trim());
            } catch (NumberFormatException e) {
                throw bad(k + " is not a number: " + p(k));
            }
        }

        String need(String k) {
            if (p(k).isEmpty()) throw bad("missing parameter " + k);
            return p(k);
        }

        String header(String k) {
            return ex.getRequestHeaders().getFirst(k);
        }

        /** Base URL for links back to this server, from the Host the app sent. */
        String base() {
            String host = header("Host");
            return "http://" + (host == null ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host);
        }

        private void form(String q) {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i);
                if (!k.isEmpty()) params.put(dec(k), i < 0 ? "" : dec(kv.substring(i + 1)));
            }
        }

        private static String dec(String s) {
            try {
                return URLDecoder.decode(s, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return s;
            }
        }

        private void multipart(String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length + 2;
                int next = indexOf(body, delim, start);
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                Matcher name = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
                Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                if (name.find()) {
                    if (file.find()) files.put(name.group(1), new Part(file.group(1), ct.find() ? ct.group(1) : "", data));
                    else params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    static final class Part {
        final String fileName, type;
        final byte[] data;

        Part(String fileName, String type, byte[] data) {
            this.fileName = fileName;
            this.type = type;
            this.data = data;
        }
    }

    static final class Resp {
        int code = 200;
        String type;
        byte[] body;
        final List<String> cookies = new ArrayList<>();

        Resp status(int code) {
            this.code = code;
            return this;
        }

        static Resp json(int code, Object o) {
            Resp r = bytes("application/json;charset=UTF-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
            r.code = code;
            return r;
        }

        static Resp bytes(String type, byte[] body) {
            Resp r = new Resp();
            r.type = type;
            r.body = body;
            return r;
        }
    }
}
