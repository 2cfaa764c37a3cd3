/*
 * Stand-in for the news API host (feed, article, picture recommendations, audio news, car config,
 * play-time logs, video feed and play info, hot audio). Answers come from data/news.json,
 * data/media.json, data/config.json and the play counts kept here.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.server.StandInServer.*;

final class NewsApi {
    private static final int PAGE = 10;
    private static final Pattern NEWS_LINK = Pattern.compile(".*/stand-in/news/([^/?]+)\\.html.*");

    private final StandInServer s;
    private final Map<String, JsonObject> items = new LinkedHashMap<>();
    private final Map<String, String> channelOf = new HashMap<>();
    /** Plays reported by the app (audio play logs, play-info fetches), by item id. */
    private final Map<String, Integer> plays = new HashMap<>();
    /** How far into each channel's list each client has been given items ("client/channel"). */
    private final Map<String, Integer> given = new HashMap<>();

    NewsApi(StandInServer s) {
        this.s = s;
        for (Map.Entry<String, JsonElement> c : s.news.getAsJsonObject("channels").entrySet()) {
            for (JsonElement e : c.getValue().getAsJsonArray()) {
                items.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
                channelOf.put(s(e.getAsJsonObject(), "id"), c.getKey());
            }
        }
        s.route("/feed", this::feed);
        s.route("/article", this::article);
        s.route("/article/picsRecommend", this::picsRecommend);
        s.route("/article/recommend", this::recommend);
        s.route("/audio/list", this::audioList);
        s.route("/audio/weiboHot", this::weiboHot);
        s.route("/api/car/conf", r -> m("status", 0, "msg", "", "data", abs(r, s.config.get("app"))));
        s.route("/log", this::playLog);
        s.route("/clientDau", r -> {
            s.log("clientDau", r, null);
            return m("status", 0, "msg", "");
        });
        s.route("/video/feed", this::videoFeed);
        s.route("/video/playInfo", this::playInfo);
        s.prefix("/stand-in/news/", this::newsPage);
    }

    // ---- news feed and articles

    private List<JsonObject> channel(String ch) {
        if (!s.news.getAsJsonObject("channels").has(ch)) return null;
        List<JsonObject> all = objs(s.news.getAsJsonObject("channels"), ch);
        all.sort(Comparator.comparingInt(o -> n(o, "time")));
        return all;
    }

    /**
     * Refresh (pullDirection=down) gives the newest page; load-more (up) continues after the last
     * item this client was given in the channel, and gives an empty list past the end.
     */
    private Object feed(Req r) {
        String ch = r.need("channel");
        List<JsonObject> all = channel(ch);
        long now = System.currentTimeMillis() / 1000;
        if (all == null) return m("status", -1, "msg", "unknown channel " + ch, "resTime", now, "data", m("feed", List.of()));
        boolean up = "up".equals(r.p("pullDirection"));
        String key = s.client(r) + "/" + ch;
        int pos = up ? given.getOrDefault(key, 0) : 0;
        List<Object> feed = new ArrayList<>();
        for (JsonObject it : all.subList(Math.min(pos, all.size()), Math.min(pos + PAGE, all.size()))) {
            feed.add(feedItem(r, it, ch, pos++));
        }
        given.put(key, pos);
        return m("status", 0, "resTime", now, "data", m("feed", feed, "focus", List.of(),
                "downText", up ? null : "为你更新了" + feed.size() + "条内容", "feedDownType", up ? "up" : "down",
                "feedLastIndex", pos, "isIntro", 0, "lastTimestamp", String.valueOf(now)));
    }

    private Map<String, Object> feedItem(Req r, JsonObject it, String ch, int pos) {
        String id = s(it, "id");
        long t = s.time(it);
        Map<String, Object> o = m("newsId", id, "dataid", id, "title", s(it, "title"), "longTitle", s(it, "title"),
                "intro", intro(it), "source", s(it, "source"), "kpic", cover(r, it), "pic", cover(r, it),
                "link", link(r, id), "category", category(it), "pubDate", t, "articlePubDate", t,
                "showTimeStr", showTime(t), "channelId", ch, "recommendInfo", "channel=" + ch + "&pos=" + pos,
                "commentId", id, "comment", n(it, "comments"));
        List<JsonObject> gallery = objs(it, "gallery");
        if (!gallery.isEmpty()) {
            List<Object> list = new ArrayList<>();
            for (JsonObject g : page(gallery, 0, 3)) list.add(m("kpic", pic(r, n(g, "pic"), 640, 360), "alt", s(g, "alt")));
            o.put("pics", m("total", gallery.size(), "list", list));
        }
        if (it.has("video")) {
            o.put("videoInfo", m("kpic", cover(r, it), "url", video(r, id, n(it, "video")), "runtime", runtime(n(it, "video")),
                    "playnumber", String.valueOf(plays.getOrDefault(id, 0)), "type", "wav", "videoId", id));
        }
        return o;
    }

    private Object article(Req r) {
        JsonObject it = find(r);
        if (it == null) return m("status", -2, "msg", "no such news", "data", m());
        return m("status", 0, "msg", "", "data", articleData(r, it));
    }

    /** By newsId, else by the link (the app leaves newsId out for web ids). */
    private JsonObject find(Req r) {
        String id = r.p("newsId");
        Matcher mt = NEWS_LINK.matcher(r.p("link"));
        if (id.isEmpty() && mt.matches()) id = mt.group(1);
        return items.get(id);
    }

    /** Content is paragraphs split by "<br/>", with IMG_n / PIC_MODULE_1 / VIDEO_MODULE_1 tags. */
    private Map<String, Object> articleData(Req r, JsonObject it) {
        String id = s(it, "id");
        List<String> parts = new ArrayList<>();
        List<Object> pics = new ArrayList<>();
        List<String> body = strs(it, "body");
        List<String> bodyPics = strs(it, "pics");
        for (int i = 0; i < body.size(); i++) {
            parts.add("<p>" + body.get(i) + "</p>");
            if (i < bodyPics.size()) {
                parts.add("<!--{IMG_" + (i + 1) + "}-->");
                pics.add(m("type", "pic", "data", picBean(r, bodyPics.get(i), s(it, "title"), 640, 400, i, bodyPics.size())));
            }
        }
        List<Object> picsModule = new ArrayList<>();
        List<JsonObject> gallery = objs(it, "gallery");
        if (!gallery.isEmpty()) {
            List<Object> data = new ArrayList<>();
            for (int i = 0; i < gallery.size(); i++) {
                data.add(picBean(r, s(gallery.get(i), "pic"), s(gallery.get(i), "alt"), 800, 600, i, gallery.size()));
            }
            picsModule.add(m("type", "pics", "title", s(it, "title"), "data", data));
            parts.add("<!--{PIC_MODULE_1}-->");
        }
        List<Object> videos = new ArrayList<>();
        if (it.has("video")) {
            int d = n(it, "video");
            videos.add(m("type", "video", "data", List.of(m("title", s(it, "title"), "videoInfo", m("url", video(r, id, d),
                    "androidStream", video(r, id, d), "kpic", cover(r, it), "pic", cover(r, it), "runtime", runtime(d),
                    "videoId", id, "type", "wav", "width", 640, "height", 360,
                    "playNumber", String.valueOf(plays.getOrDefault(id, 0)))))));
            parts.add("<!--{VIDEO_MODULE_1}-->");
        }
        long t = s.time(it);
        return m("newsId", id, "dataid", id, "title", s(it, "title"), "longTitle", s(it, "title"),
                "source", s(it, "source"), "pubDate", t, "category", category(it), "link", link(r, id),
                "intro", intro(it), "content", String.join("<br/>", parts), "hasSensitiveWords", false,
                "pics", pics, "picsModule", picsModule, "videosModule", videos, "commentId", id,
                "shareInfo", m("title", s(it, "title"), "link", link(r, id), "pic", cover(r, it), "intro", intro(it)));
    }

    /** Other galleries, starting after the one being viewed. */
    private Object picsRecommend(Req r) {
        List<JsonObject> galleries = new ArrayList<>();
        for (JsonObject it : items.values()) if (it.has("gallery")) galleries.add(it);
        List<Object> list = new ArrayList<>();
        int at = galleries.indexOf(items.get(r.p("newsId")));
        for (int i = 1; i <= Math.min(6, galleries.size() - 1); i++) {
            JsonObject g = galleries.get(Math.floorMod(at + i, galleries.size()));
            list.add(m("newsId", s(g, "id"), "dataid", s(g, "id"), "title", s(g, "title"), "link", link(r, s(g, "id")),
                    "kpic", cover(r, g), "type", "hdpic", "recommendInfo", "from=" + r.p("newsId"),
                    "showTimeStr", showTime(s.time(g)), "pv", List.of(), "monitor", List.of()));
        }
        return m("status", 0, "msg", "", "data", m("list", list));
    }

    /** Up to five more items of the same channel, after the one being read. */
    private Object recommend(Req r) {
        JsonObject cur = find(r);
        if (cur == null) return m("status", -2, "msg", "no such news", "data", m("list", List.of()));
        List<JsonObject> all = channel(channelOf.get(s(cur, "id")));
        List<Object> list = new ArrayList<>();
        for (int i = 1; i <= Math.min(5, all.size() - 1); i++) {
            JsonObject it = all.get((all.indexOf(cur) + i) % all.size());
            list.add(m("newsId", s(it, "id"), "dataid", s(it, "id"), "title", s(it, "title"), "link", link(r, s(it, "id")),
                    "kpic", cover(r, it), "pic", cover(r, it), "category", category(it), "comment", n(it, "comments"),
                    "recommendInfo", "from=" + s(cur, "id"), "showTimeStr", showTime(s.time(it)), "pv", List.of()));
        }
        return m("status", 0, "msg", "", "data", m("list", list));
    }

    /** A news item as a plain web page, for links opened in the browser page. */
    private Object newsPage(Req r) {
        Matcher mt = NEWS_LINK.matcher(r.path);
        JsonObject it = mt.matches() ? items.get(mt.group(1)) : null;
        if (it == null) return Resp.bytes("text/html;charset=UTF-8", "<h1>404</h1>".getBytes(StandardCharsets.UTF_8)).status(404);
        return Media.page(s(it, "title"), strs(it, "body"), r.p("theme"));
    }

    // ---- audio news, hot audio

    private Object audioList(Req r) {
        String col = r.need("column");
        JsonObject cols = s.media.getAsJsonObject("audioNews");
        if (!cols.has(col)) return m("status", -1, "msg", "unknown column " + col, "data", m("list", List.of()));
        List<Object> list = new ArrayList<>();
        for (JsonObject it : page(objs(cols, col), Math.max(1, r.i("page", 1)) - 1, PAGE)) {
            String id = s(it, "id");
            int d = n(it, "dur");
            String kpic = pic(r, n(it, "pic"), 400, 400);
            list.add(m("newsId", id, "dataid", id, "longTitle", s(it, "title"), "kpic", kpic, "pic", kpic, "link", "",
                    "pubDate", s.time(it), "showTimeStr", showTime(s.time(it)), "actionType", 0,
                    "bgColor", String.format("#%06x", Media.colour(n(it, "pic"))), "expId", "", "readStatus", false,
                    "adInfo", m("playMp3", 0, "showPic", 0),
                    "audioInfo", m("column", col, "duration", String.valueOf(d), "mp3", audio(r, id, d),
                            "playCount", String.valueOf(n(it, "plays") + plays.getOrDefault(id, 0)),
                            "size", String.valueOf(Media.wavSize(d))),
                    "mpInfo", m("name", s(it, "mp"), "pic", pic(r, n(it, "pic") + 50, 100, 100)),
                    "shareInfo", m("link", audio(r, id, d), "pic", kpic, "title", s(it, "title"))));
        }
        return m("status", 0, "msg", "", "data", m("list", list));
    }

    private Object weiboHot(Req r) {
        List<JsonObject> hot = objs(s.media, "hot");
        hot.sort(Comparator.comparingInt(o -> -n(o, "heat")));
        List<Object> data = new ArrayList<>();
        for (JsonObject h : hot) {
            String id = "hot-" + s(h, "mid");
            data.add(m("mid", s(h, "mid"), "rank", data.size() + 1, "text", s(h, "text"), "icon", s(h, "icon"),
                    "pic", pic(r, n(h, "pic"), 400, 400), "audio", m("name", s(h, "text"), "summary", s(h, "summary"),
                            "create_time", String.valueOf(s.time(h)), "summary_audio_yunyan", audio(r, id, n(h, "dur")),
                            "summary_audio_yunxi", audio(r, id + "-b", n(h, "dur")), "isRisk", 0)));
        }
        return m("status", 0, "msg", "", "service", "stand-in", "uni", "", "localUni", "",
                "resTime", System.currentTimeMillis() / 1000, "data", data);
    }

    /** Play-time and click logs (code CL_HDC_n); an audio play (CL_HDC_3) counts towards playCount. */
    private Object playLog(Req r) {
        String code = r.need("code");
        s.log("action", r, null);
        if ("CL_HDC_3".equals(code) && !r.p("newsid").isEmpty()) plays.merge(r.p("newsid"), 1, Integer::sum);
        return m("status", 0, "msg", "", "data", m("code", code));
    }

    // ---- video

    /** No page = first page; page n = the n-th page after it (the app counts load-mores from 1). */
    private Object videoFeed(Req r) {
        String ch = r.need("channel");
        JsonObject chans = s.media.getAsJsonObject("video");
        long now = System.currentTimeMillis() / 1000;
        if (!chans.has(ch)) return m("status", -1, "time", now, "msg", "unknown channel " + ch, "data", m("total", 0, "items", List.of()));
        List<JsonObject> all = objs(chans, ch);
        List<Object> list = new ArrayList<>();
        for (JsonObject v : page(all, r.i("page", 0), PAGE)) {
            JsonObject u = s.users.get(s(v, "uid"));
            list.add(m("mid", Long.parseLong(s(v, "mid")), "midStr", s(v, "mid"), "media_id", Long.parseLong(s(v, "media")),
                    "media_idStr", s(v, "media"), "uid", s(v, "uid"), "username", s(u, "name"), "avatar_url", s.avatar(r, u),
                    "title", s(v, "title"), "img_url", pic(r, n(v, "pic"), 640, 360), "duration", n(v, "dur"),
                    "video_type", 0, "public_time", s.time(v), "play_count", n(v, "plays") + plays.getOrDefault(s(v, "media"), 0)));
        }
        return m("status", 0, "time", now, "msg", "", "data", m("total", all.size(), "items", list));
    }

    /** Play URLs for one or more media ids (comma-separated); each fetch counts as a play. */
    private Object playInfo(Req r) {
        String ids = r.p("videoId").isEmpty() ? r.need("media_id") : r.p("videoId");
        List<Object> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject v = null;
            for (Map.Entry<String, JsonElement> c : s.media.getAsJsonObject("video").entrySet()) {
                for (JsonElement e : c.getValue().getAsJsonArray()) if (s(e.getAsJsonObject(), "media").equals(id)) v = e.getAsJsonObject();
            }
            if (v == null) continue;
            plays.merge(id, 1, Integer::sum);
            list.add(m("expire_time", System.currentTimeMillis() / 1000 + 3600, "media_id", id, "details", List.of(m("play_info",
                    m("type", 1, "mime", "audio/wav", "protocol", "http", "label", "wav_8k", "url", video(r, id, n(v, "dur")),
                            "bitrate", 64000, "prefetch_range", "")))));
        }
        return m("list", list);
    }

    // ---- helpers

    private static String category(JsonObject it) {
        return it.has("gallery") ? "hdpic" : it.has("video") ? "video" : "cms";
    }

    private static String intro(JsonObject it) {
        List<String> body = strs(it, "body");
        return body.isEmpty() ? s(it, "title") : body.get(0);
    }

    private static String cover(Req r, JsonObject it) {
        List<JsonObject> g = objs(it, "gallery");
        return pic(r, g.isEmpty() ? n(it, "pic") : n(g.get(0), "pic"), 640, 360);
    }

    static String link(Req r, String id) {
        return r.base() + "/stand-in/news/" + id + ".html";
    }

    private static String video(Req r, String id, int seconds) {
        return r.base() + "/stand-in/media/video/" + id + ".wav?d=" + seconds;
    }

    private static String runtime(int sec) {
        return String.format("%02d:%02d", sec / 60, sec % 60);
    }

    private static Map<String, Object> picBean(Req r, String n, String alt, int w, int h, int index, int count) {
        String url = pic(r, n, w, h);
        return m("kpic", url, "pic", url, "url", url, "alt", alt, "width", w, "height", h, "index", index,
                "count", count, "gif", "");
    }

    /** A copy of data in which every "/stand-in/..." string is made absolute for this request. */
    private static JsonElement abs(Req r, JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/stand-in/")) {
            return new JsonPrimitive(r.base() + e.getAsString());
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(abs(r, x));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), abs(r, x.getValue()));
            return o;
        }
        return e;
    }
}
