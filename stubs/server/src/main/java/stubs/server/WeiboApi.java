/*
 * Stand-in for the weibo API host, the picture upload host and the weibo image host: users,
 * timelines, status detail, comments, praise, repost, new posts with uploaded pictures, FM audio
 * and signed audio URLs. Users, statuses, comments and FM items come from data/weibo.json and
 * data/media.json; likes, reposts, posts, uploads and recommendation cursors are kept here.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import static stubs.server.StandInServer.*;

final class WeiboApi {
    private static final Map<String, Object> RELOGIN = m("errno", -100, "errmsg", "login expired, please log in again");

    private final StandInServer s;
    private final Map<Long, St> statuses = new LinkedHashMap<>();
    private final Map<Long, Cm> comments = new LinkedHashMap<>();
    /** Who likes what: "uid:statusId" and "uid:c<commentId>". */
    private final Set<String> likes = new HashSet<>();
    private final Map<String, Part> uploads = new LinkedHashMap<>();
    /** Recommendation cursor per client: each call moves on by one page. */
    private final Map<String, Integer> cursors = new HashMap<>();
    private long nextId;

    private static final class St {
        long id, rt, time;
        String uid, text, source;
        List<String> pics;
        JsonObject video;
        int likes, reposts;
    }

    private static final class Cm {
        long id, mid, time;
        String uid, text;
        int likes;
    }

    WeiboApi(StandInServer s) {
        this.s = s;
        for (JsonObject o : objs(s.weibo, "statuses")) {
            St st = new St();
            st.id = o.get("id").getAsLong();
            st.rt = o.has("rt") ? o.get("rt").getAsLong() : 0;
            st.time = s.time(o);
            st.uid = s(o, "uid");
            st.text = s(o, "text");
            st.source = s(o, "source");
            st.pics = strs(o, "pics");
            st.video = o.getAsJsonObject("video");
            st.likes = n(o, "likes");
            st.reposts = n(o, "reposts");
            statuses.put(st.id, st);
            nextId = Math.max(nextId, st.id + 1);
        }
        for (JsonObject o : objs(s.weibo, "comments")) {
            Cm c = new Cm();
            c.id = o.get("id").getAsLong();
            c.mid = o.get("mid").getAsLong();
            c.time = s.time(o);
            c.uid = s(o, "uid");
            c.text = s(o, "text");
            c.likes = n(o, "likes");
            comments.put(c.id, c);
        }
        s.route("/2/users/show", this::usersShow);
        s.route("/2/account/login", this::accountLogin);
        s.route("/2/statuses/show", r -> {
            St st = statuses.get(id(r, "id"));
            return st == null ? notFound() : status(r, st, true);
        });
        s.route("/2/!/statuses/detail", r -> {
            St st = statuses.get(id(r, r.p("mid").isEmpty() ? "id" : "mid"));
            return m("status", st == null ? 20101 : 0, "msg", st == null ? "weibo does not exist" : "",
                    "data", m("statuses", st == null ? List.of() : List.of(status(r, st, true))));
        });
        s.route("/2/!/statuses/user_timeline", r -> m("statuses", timeline(r, r.need("uids")), "total_number", byUsers(r.p("uids")).size()));
        s.route("/2/!/statuses/profile", r -> feed(r, timeline(r, r.p("uids").isEmpty() ? r.need("uid") : r.p("uids"))));
        s.route("/2/statuses/friends_timeline", this::friends);
        s.route("/2/!/statuses/recommend", this::recommend);
        s.route("/2/statuses/repost", this::repost);
        s.route("/2/statuses/send", this::send);
        s.route("/2/like/set_like", r -> like(r, true));
        s.route("/2/like/cancel_like", r -> like(r, false));
        s.route("/2/like/update", r -> likeComment(r, true));
        s.route("/2/like/destroy", r -> likeComment(r, false));
        s.route("/2/comments/show", r -> s.uidOf(r) == null ? RELOGIN : comments(r));
        s.route("/2/guest/comments/show", this::comments);
        s.route("/2/!/st_videos/audios/car/play/listen_content", this::fm);
        s.route("/2/!/multimedia/get_ssig_url", this::ssig);
        s.route("/car/upload_pic", this::upload);
        for (String size : new String[]{"thumbnail", "bmiddle", "large"}) s.prefix("/" + size + "/", this::image);
    }

    // ---- users

    Map<String, Object> user(Req r, String uid) {
        JsonObject u = s.users.get(uid);
        if (u == null) return null;
        String avatar = s.avatar(r, u);
        return m("id", Long.parseLong(uid), "idstr", uid, "screen_name", s(u, "name"), "name", s(u, "name"),
                "description", s(u, "desc"), "profile_image_url", avatar, "avatar_large", avatar, "avatar_hd", avatar,
                "followers_count", n(u, "followers"), "friends_count", strs(u, "follows").size(),
                "statuses_count", byUsers(uid).size(), "verified", n(u, "verified") > 0,
                "verified_type", n(u, "verified") > 0 ? 0 : -1, "verified_source", s(u, "vsource"));
    }

    private Object usersShow(Req r) {
        String uid = r.p("uid");
        for (JsonObject u : s.users.values()) if (uid.isEmpty() && s(u, "name").equals(r.p("screen_name"))) uid = s(u, "id");
        if (uid.isEmpty() && r.p("screen_name").isEmpty()) throw bad("missing parameter uid or screen_name");
        Map<String, Object> u = user(r, uid);
        return u != null ? u : m("errno", 20003, "errmsg", "user does not exist");
    }

    /** The account behind a confirmed QR login: gsid is the SUB the check returned. */
    private Object accountLogin(Req r) {
        String uid = s.uidOf(r);
        if (uid == null) return Resp.json(403, RELOGIN);
        String sub = s.userToken(uid);
        long now = System.currentTimeMillis() / 1000;
        return m("gsid", sub, "uid", uid, "screen_name", s(s.users.get(uid), "name"), "status", 1,
                "user", user(r, uid), "oauth2.0", m("access_token", sub, "expires", 30 * 86400, "issued_at", now),
                "oauth_token", sub, "oauth_token_secret", s.sign("secret" + uid), "goto_scheme", "",
                "interceptad_type", "", "malt", "", "msg_url", "", "passwdState", "", "switch_unread_feed", 0,
                "url", "", "user_type", "normal");
    }

    // ---- statuses

    private Map<String, Object> status(Req r, St st, boolean withRetweet) {
        String viewer = s.uidOf(r);
        Map<String, Object> infos = new LinkedHashMap<>();
        for (String p : st.pics) {
            infos.put(p, m("thumbnail", m("url", img(r, "thumbnail", p)), "bmiddle", m("url", img(r, "bmiddle", p)),
                    "large", m("url", img(r, "large", p))));
        }
        int liked = 0, reposts = st.reposts, commentCount = 0;
        for (String l : likes) if (l.endsWith(":" + st.id)) liked++;
        for (St o : statuses.values()) if (o.rt == st.id) reposts++;
        for (Cm c : comments.values()) if (c.mid == st.id) commentCount++;
        String first = st.pics.isEmpty() ? null : st.pics.get(0);
        Map<String, Object> o = m("id", st.id, "idstr", String.valueOf(st.id), "mid", String.valueOf(st.id),
                "created_at", weiboTime(st.time), "text", st.text, "source", st.source, "user", user(r, st.uid),
                "attitudes_count", st.likes + liked, "liked", likes.contains(viewer + ":" + st.id),
                "comments_count", commentCount, "reposts_count", reposts, "isLongText", false, "gif_ids", "",
                "gif_videos", List.of(), "pic_ids", st.pics, "pic_infos", infos,
                "thumbnail_pic", first == null ? null : img(r, "thumbnail", first),
                "bmiddle_pic", first == null ? null : img(r, "bmiddle", first),
                "original_pic", first == null ? null : img(r, "large", first), "url_objects", List.of());
        if (st.video != null) {
            String media = s(st.video, "media");
            int dur = n(st.video, "dur");
            String url = r.base() + "/stand-in/media/video/" + media + ".wav?d=" + dur;
            String cover = pic(r, n(st.video, "pic"), 640, 360);
            o.put("url_objects", List.of(m("info", m("url_short", url), "object_id", media, "play_count", n(st.video, "plays"),
                    "url_ori", url, "object", m("containerid", "", "object_type", "video", "object", m(
                            "image", m("url", cover, "width", 640, "height", 360, "pid", "v" + media),
                            "stream", m("url", url, "hd_url", url, "duration", (double) dur, "width", 640, "height", 360),
                            "video_orientation", "horizontal")))));
            o.put("page_info", m("page_pic", cover, "object_type", "video", "media_info",
                    m("is_short_video", 1, "media_id", media, "duration", (double) dur, "stream_url", url)));
        }
        St orig = statuses.get(st.rt);
        if (withRetweet && orig != null) o.put("retweeted_status", status(r, orig, false));
        return o;
    }

    private List<St> byUsers(String uids) {
        List<String> ids = List.of(uids.split(","));
        List<St> out = new ArrayList<>();
        for (St st : statuses.values()) if (ids.contains(st.uid)) out.add(st);
        out.sort(Comparator.comparingLong((St st) -> -st.time).thenComparingLong(st -> -st.id));
        return out;
    }

    /** One page (1-based, count per page, 10 by default) of the given users' statuses. */
    private List<Object> timeline(Req r, String uids) {
        List<Object> out = new ArrayList<>();
        for (St st : page(byUsers(uids), Math.max(1, r.i("page", 1)) - 1, r.i("count", 10))) out.add(status(r, st, true));
        return out;
    }

    private static Map<String, Object> feed(Req r, List<Object> list) {
        return m("data", m("statuses", list), "msg", "", "status", 0, "traceid", Long.toHexString(System.nanoTime()));
    }

    private Object friends(Req r) {
        String uid = s.uidOf(r);
        if (uid == null) return RELOGIN;
        List<String> ids = new ArrayList<>(strs(s.users.get(uid), "follows"));
        ids.add(uid);
        return m("statuses", timeline(r, String.join(",", ids)), "errno", 0, "errmsg", "",
                "total_number", byUsers(String.join(",", ids)).size());
    }

    /** Recommended statuses, most liked first; each call gives this client the next page. */
    private Object recommend(Req r) {
        List<St> all = new ArrayList<>(statuses.values());
        all.removeIf(st -> st.rt != 0);
        all.sort(Comparator.comparingInt(st -> -st.likes));
        int at = cursors.getOrDefault(s.client(r), 0);
        cursors.put(s.client(r), at + 1);
        List<Object> out = new ArrayList<>();
        int pages = Math.max(1, (all.size() + 9) / 10);
        for (St st : page(all, at % pages, 10)) out.add(status(r, st, true));
        return feed(r, out);
    }

    private Object repost(Req r) {
        String uid = s.uidOf(r);
        if (uid == null) return RELOGIN;
        St orig = statuses.get(id(r, "id"));
        if (orig == null) return notFound();
        St st = post(uid, "转发微博", List.of());
        st.rt = orig.rt != 0 ? orig.rt : orig.id;
        return m("errno", 0, "errmsg", "", "statuses", m("id", st.id, "text", st.text, "created_at", weiboTime(st.time)));
    }

    /** A new post; pic_id lists uploaded picture ids ("a,b" or "a,b,"). */
    private Object send(Req r) {
        String uid = s.uidOf(r);
        if (uid == null) return RELOGIN;
        List<String> pics = new ArrayList<>();
        for (String p : r.p("pic_id").split(",")) {
            if (p.isEmpty()) continue;
            if (!uploads.containsKey(p)) return m("errno", 20012, "errmsg", "unknown picture id " + p);
            pics.add(p);
        }
        if (r.p("content").trim().isEmpty() && pics.isEmpty()) return m("errno", 20008, "errmsg", "content is empty");
        return status(r, post(uid, r.p("content"), pics), true);
    }

    private St post(String uid, String text, List<String> pics) {
        St st = new St();
        st.id = nextId++;
        st.uid = uid;
        st.text = text;
        st.pics = pics;
        st.source = "车机版";
        st.time = System.currentTimeMillis() / 1000;
        statuses.put(st.id, st);
        return st;
    }

    // ---- praise and comments

    private Object like(Req r, boolean on) {
        String uid = s.uidOf(r);
        if (uid == null) return RELOGIN;
        long id = id(r, "id");
        if (!statuses.containsKey(id)) return notFound();
        String key = uid + ":" + id;
        boolean changed = on ? likes.add(key) : likes.remove(key);
        if (!on) return m("errno", 0, "errmsg", "", "result", changed);
        return m("errno", 0, "errmsg", "", "id", id, "idStr", String.valueOf(id),
                "created_at", weiboTime(System.currentTimeMillis() / 1000));
    }

    private Object likeComment(Req r, boolean on) {
        String uid = s.uidOf(r);
        if (uid == null) return RELOGIN;
        if (!"comment".equals(r.p("object_type"))) return m("errno", 10017, "errmsg", "unsupported object_type " + r.p("object_type"));
        long id = id(r, "object_id");
        if (!comments.containsKey(id)) return m("errno", 20206, "errmsg", "comment does not exist");
        String key = uid + ":c" + id;
        boolean result = !on ? likes.remove(key) : likes.add(key) || likes.contains(key);
        return m("errno", 0, "errmsg", "", "result", result);
    }

    /** Newest first, 10 a page; max_id 0 = from the top, else comments up to that id. */
    private Object comments(Req r) {
        St st = statuses.get(id(r, "id"));
        if (st == null) return notFound();
        String viewer = s.uidOf(r);
        long max = r.p("max_id").isEmpty() ? 0 : Long.parseLong(r.p("max_id"));
        List<Cm> all = new ArrayList<>();
        for (Cm c : comments.values()) if (c.mid == st.id) all.add(c);
        all.sort(Comparator.comparingLong(c -> -c.id));
        List<Object> list = new ArrayList<>();
        long next = 0;
        for (Cm c : all) {
            if (max != 0 && c.id > max) continue;
            if (list.size() == 10) {
                next = c.id;
                break;
            }
            int liked = 0;
            for (String l : likes) if (l.endsWith(":c" + c.id)) liked++;
            String cid = String.valueOf(c.id);
            list.add(m("id", c.id, "idstr", cid, "mid", cid, "rootid", c.id, "rootidstr", cid, "text", c.text,
                    "created_at", weiboTime(c.time), "like_counts", c.likes + liked, "liked", likes.contains(viewer + ":c" + c.id),
                    "floor_number", all.size() - all.indexOf(c), "disable_reply", 0, "readtimetype", "comment",
                    "restrictOperate", 0, "safe_tags", 0, "source", "", "source_allowclick", 0, "source_type", 0,
                    "url_objects", List.of(), "url_struct", List.of(), "user", user(r, c.uid)));
        }
        Map<String, Object> status = status(r, st, false);
        status.keySet().retainAll(List.of("id", "idstr", "mid", "text", "created_at", "source", "attitudes_count",
                "comments_count", "reposts_count", "pic_ids"));
        return m("errno", 0, "errmsg", "", "comments", list, "hasvisible", false, "max_id", next, "max_id_str", String.valueOf(next),
                "next_cursor", next, "next_cursor_str", String.valueOf(next), "previous_cursor", 0, "previous_cursor_str", "0",
                "since_id", 0, "since_id_str", "0", "status", status, "total_number", all.size());
    }

    // ---- FM audio

    /**
     * recommend / board (most played, one page only) / last (newest) / follow (the user's follows).
     * With filter_ids, the ids already listed are left out and the first count items come back.
     */
    private Object fm(Req r) {
        String cat = r.p("category").isEmpty() ? "recommend" : r.p("category");
        List<JsonObject> all = objs(s.media, "fm");
        if (cat.equals("follow")) {
            String uid = s.uidOf(r);
            if (uid == null) return RELOGIN;
            all.removeIf(o -> !strs(s.users.get(uid), "follows").contains(s(o, "uid")));
        } else if (cat.equals("last")) {
            all.sort(Comparator.comparingInt(o -> n(o, "time")));
        } else if (cat.equals("recommend") || cat.equals("board")) {
            all.removeIf(o -> !strs(o, "cats").contains(cat));
            if (cat.equals("board")) all.sort(Comparator.comparingInt(o -> -n(o, "plays")));
        } else {
            throw bad("unknown category " + cat);
        }
        int count = r.i("count", 20), page = Math.max(1, r.i("page", 1)) - 1, total = all.size();
        List<String> filter = List.of(r.p("filter_ids").split(","));
        List<JsonObject> chosen;
        if (cat.equals("board")) {
            chosen = page == 0 ? page(all, 0, count) : List.of();
        } else if (!r.p("filter_ids").isEmpty()) {
            all.removeIf(o -> filter.contains(s(o, "mid")));
            chosen = page(all, 0, count);
        } else {
            chosen = page(all, page, count);
        }
        List<Object> items = new ArrayList<>();
        for (JsonObject o : chosen) {
            JsonObject u = s.users.get(s(o, "uid"));
            items.add(m("mid", s(o, "mid"), "title", s(o, "title"), "public_time", s.time(o), "playcount", n(o, "plays"),
                    "duration", n(o, "dur"), "username", s(u, "name"), "avatar_url", s.avatar(r, u),
                    "image_url", pic(r, n(o, "pic"), 400, 400), "mediaplay_info", m("media_id", s(o, "mid"),
                            "details", List.of(m("play_info", m("url", audio(r, "fm-" + s(o, "mid"), n(o, "dur"))))))));
        }
        return m("status", 0, "time", System.currentTimeMillis() / 1000, "data", m("total", total, "items", items));
    }

    /** Signs a media URL: the same URL with ssig and expires added. */
    private Object ssig(Req r) {
        String url = r.need("url");
        long expires = System.currentTimeMillis() / 1000 + 3600;
        String signed = url + (url.contains("?") ? "&" : "?") + "ssig=" + s.sign(url + expires) + "&expires=" + expires;
        return m("result", 1, "ttl", 3600, "result_data", m("ssig_url", signed, "ssig_type", "url"));
    }

    // ---- pictures

    private Object upload(Req r) {
        if (s.uidOf(r) == null) return m("code", -100, "msg", "login expired, please log in again");
        Part file = r.files.get("file");
        if (file == null || file.data.length == 0) return m("code", 20001, "msg", "no file part named file");
        String id = "up" + (uploads.size() + 1) + s.sign(file.fileName + uploads.size()).substring(0, 6);
        uploads.put(id, file);
        return m("code", 0, "msg", "ok", "data", m("pic_id", id, "thumbnail_pic", img(r, "thumbnail", id),
                "bmiddle_pic", img(r, "bmiddle", id), "original_pic", img(r, "large", id)));
    }

    /** /{thumbnail,bmiddle,large}/{picId}.jpg: an uploaded picture as sent, else a plain one. */
    private Object image(Req r) throws java.io.IOException {
        String[] seg = r.path.split("/");
        String id = seg[seg.length - 1].replaceAll("\\.\\w+$", "");
        Part up = uploads.get(id);
        if (up != null) return Resp.bytes(up.type.isEmpty() ? "image/jpeg" : up.type, up.data);
        int w = seg[1].equals("thumbnail") ? 150 : seg[1].equals("bmiddle") ? 440 : 800;
        return Resp.bytes("image/png", Media.png(Media.colour(id.hashCode()), w, w * 3 / 4));
    }

    private static String img(Req r, String size, String id) {
        return r.base() + "/" + size + "/" + id + ".jpg";
    }

    // ---- helpers

    private static long id(Req r, String k) {
        try {
            return Long.parseLong(r.need(k));
        } catch (NumberFormatException e) {
            throw bad(k + " is not an id: " + r.p(k));
        }
    }

    private static Map<String, Object> notFound() {
        return m("errno", 20101, "errmsg", "weibo does not exist");
    }

    static String weiboTime(long sec) {
        SimpleDateFormat f = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return f.format(new Date(sec * 1000));
    }
}
