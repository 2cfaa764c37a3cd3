/*
 * Stand-in for the SSO login host (QR login, guest gsid), the analytics beacon (/mrt.gif), the log
 * and feedback upload hosts, the GK switch host and the web pages the app opens, plus the stand-in's
 * own control endpoints (/stand-in/qr/..., /stand-in/logs) and media (/stand-in/media/...).
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import static stubs.server.StandInServer.*;

final class AccountApi {
    /** A QR code stays usable this long after it is issued. */
    private static final long QR_TTL_SEC = 180;

    private final StandInServer s;
    private final Map<String, Qr> qrs = new LinkedHashMap<>();

    private static final class Qr {
        final String id;
        final long issued = System.currentTimeMillis() / 1000;
        String state = "waiting", uid;

        Qr(String id) {
            this.id = id;
        }
    }

    AccountApi(StandInServer s) {
        this.s = s;
        s.route("/sso/qrcode/image", r -> {
            Qr q = new Qr("qr" + (qrs.size() + 1) + s.sign("qr" + System.nanoTime()).substring(0, 8));
            qrs.put(q.id, q);
            return m("retcode", 20000000, "msg", "succ", "data",
                    m("image", r.base() + "/stand-in/media/qr/" + q.id + ".png", "qrid", q.id));
        });
        s.route("/sso/qrcode/check", this::check);
        s.route("/sso/guest/gsid", this::guest);
        s.route("/stand-in/qr", r -> {
            List<Object> list = new ArrayList<>();
            for (Qr q : qrs.values()) list.add(qrState(q));
            return list;
        });
        s.route("/stand-in/qr/scan", r -> {
            if (!s.users.containsKey(r.need("uid"))) throw bad("no such user " + r.p("uid"));
            return move(r, "waiting", "scanned");
        });
        s.route("/stand-in/qr/confirm", r -> move(r, "scanned", "confirmed"));
        s.route("/stand-in/qr/expire", r -> move(r, null, "expired"));
        s.route("/stand-in/logs", this::logs);
        s.route("/mrt.gif", this::analytics);
        s.route("/logan/upload", this::logFile);
        s.route("/newsapp/fishing/reach_s3_feedback", r -> {
            s.log("feedback", r, null);
            return m("status", 0, "msg", "");
        });
        s.route("/v1/gkmatch", r -> match(r, "gk"));
        s.route("/v1/qematch", r -> match(r, "qe"));
        s.route("/v1/qeexpose", r -> {
            s.log("qe-expose", r, decode(r.need("data").getBytes(StandardCharsets.UTF_8)));
            return m("status", 0, "msg", "");
        });
        s.prefix("/activities/", this::page);
        s.prefix("/stand-in/media/", Media::serve);
    }

    // ---- QR login

    /** waiting 50114001, scanned 50114002 (msg = user name), expired 50114003, unknown 50114015, ok 20000000 + sub. */
    private Object check(Req r) {
        Qr q = qrs.get(r.need("qrid"));
        if (q == null) return m("retcode", 50114015, "msg", "qrid invalid", "data", m());
        expire(q);
        switch (q.state) {
            case "waiting":
                return m("retcode", 50114001, "msg", "未使用", "data", m());
            case "scanned":
                return m("retcode", 50114002, "msg", s(s.users.get(q.uid), "name"), "data", m());
            case "expired":
                return m("retcode", 50114003, "msg", "二维码已过期", "data", m());
            default:
                String sub = s.userToken(q.uid);
                Resp out = Resp.json(200, m("retcode", 20000000, "msg", "succ", "data", m("sub", sub)));
                out.cookies.add("SUB=" + sub + "; Path=/");
                return out;
        }
    }

    /** Control: moves a QR code (by qrid, else the newest one in state from) to state to. */
    private Object move(Req r, String from, String to) {
        Qr q = qrs.get(r.p("qrid"));
        if (q == null) {
            for (Qr x : qrs.values()) {
                expire(x);
                if (r.p("qrid").isEmpty() && (from == null ? !x.state.equals("expired") : x.state.equals(from))) q = x;
            }
        }
        if (q == null) return Resp.json(404, m("error", "no QR code" + (from == null ? "" : " in state " + from)));
        expire(q);
        if (from != null && !q.state.equals(from)) return Resp.json(409, m("error", "QR code is " + q.state, "qr", qrState(q)));
        q.state = to;
        if (to.equals("scanned")) q.uid = r.p("uid");
        return qrState(q);
    }

    private static void expire(Qr q) {
        boolean open = q.state.equals("waiting") || q.state.equals("scanned");
        if (open && System.currentTimeMillis() / 1000 - q.issued > QR_TTL_SEC) q.state = "expired";
    }

    private static Map<String, Object> qrState(Qr q) {
        return m("qrid", q.id, "state", q.state, "uid", q.uid, "issued", q.issued);
    }

    /** Guest session for the device (also set as cookie SUB); ts (seconds or ms) more than 10 minutes off gives 580004. */
    private Object guest(Req r) {
        if (!r.p("ts").isEmpty()) {
            long ts = Long.parseLong(r.p("ts"));
            if (ts > 100_000_000_000L) ts /= 1000;
            if (Math.abs(System.currentTimeMillis() / 1000 - ts) > 600) {
                return m("retcode", 580004, "msg", "device time is wrong", "data", m());
            }
        }
        String aid = s.sign("aid" + s.client(r)).substring(0, 12);
        Resp out = Resp.json(200, m("retcode", 20000000, "msg", "succ", "data", m("aid", aid, "gsid", s.guestToken(aid), "v", "")));
        out.cookies.add("SUB=" + s.guestToken(aid) + "; Path=/");
        return out;
    }

    // ---- uploads of logs, analytics, feedback

    /** The beacon: a JSON body, plain or gzipped and base64-encoded; answers a 1x1 GIF. */
    private Object analytics(Req r) {
        s.log("analytics", r, decode(r.body));
        return Resp.bytes("image/gif", Media.GIF);
    }

    /** Log files: the raw body or each multipart file, gunzipped where gzipped. */
    private Object logFile(Req r) {
        Map<String, Object> files = new LinkedHashMap<>();
        for (Map.Entry<String, Part> f : r.files.entrySet()) files.put(f.getKey(), decode(f.getValue().data));
        s.log("logfile", r, r.files.isEmpty() ? decode(r.body) : files);
        return m("status", 0, "code", 200, "msg", "");
    }

    /** Reads back what was uploaded: ?kind=analytics|action|logfile|feedback|clientDau|qe-expose, ?since=seq. */
    private Object logs(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> l : s.logs) {
            boolean kind = r.p("kind").isEmpty() || r.p("kind").equals(l.get("kind"));
            if (kind && (int) l.get("seq") > r.i("since", 0)) out.add(l);
        }
        return m("count", s.logs.size(), "logs", out);
    }

    /** JSON if the bytes are JSON (as sent, gzipped, base64 or base64 of gzip), else text or a size. */
    static Object decode(byte[] b) {
        for (int step = 0; step < 4; step++) {
            if (b.length > 2 && (b[0] & 0xff) == 0x1f && (b[1] & 0xff) == 0x8b) {
                try {
                    b = new GZIPInputStream(new ByteArrayInputStream(b)).readAllBytes();
                    continue;
                } catch (java.io.IOException e) {
                    return m("bytes", b.length, "error", String.valueOf(e));
                }
            }
            String text = new String(b, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    return JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    return text;
                }
            }
            try {
                b = Base64.getDecoder().decode(text);
            } catch (IllegalArgumentException e) {
                return text.chars().allMatch(c -> c >= 9 && c != 0xfffd) ? text : m("bytes", b.length);
            }
        }
        return m("bytes", b.length);
    }

    // ---- GK switches and web pages

    /** hit map for the asked ids (id=a,b) from data/config.json "gk" (value) or "qe" (group). */
    private Object match(Req r, String section) {
        JsonObject known = s.config.getAsJsonObject(section);
        Map<String, Object> hit = new LinkedHashMap<>();
        for (String id : r.need("id").split(",")) {
            JsonElement v = known.get(id);
            String value = v == null ? null : v.getAsString();
            hit.put(id, "qe".equals(section) ? m("id", id, "hit", v != null, "group", value) : m("id", id, "hit", v != null, "value", value));
        }
        return m("status", 0, "msg", "", "hit", hit);
    }

    private Object page(Req r) {
        String name = r.path.substring("/activities/".length()).replaceAll("(\\.d)?\\.html$", "");
        JsonObject p = s.config.getAsJsonObject("pages").getAsJsonObject(name);
        if (p == null) return Resp.bytes("text/html;charset=UTF-8", "<h1>404</h1>".getBytes(StandardCharsets.UTF_8)).status(404);
        return Media.page(s(p, "title"), strs(p, "paras"), r.p("theme"));
    }
}
