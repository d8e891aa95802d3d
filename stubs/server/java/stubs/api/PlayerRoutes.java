// Stand-in for the app's REST API server: the player's routes (play, programs, records, trailers, downloads, bookmarks, heartbeat, reports, play records).
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import stubs.api.ApiStandIn.Call;
import stubs.api.ApiStandIn.Reply;

final class PlayerRoutes {

    private PlayerRoutes() {
    }

    static void register(ApiStandIn api) {
        // PlayModel of a content; unauthorized (no URL) unless the content is free or its product was bought.
        api.route("POST", "v3/frequents/play/{contentType}/{contentID}", c -> {
            JsonObject content = find(c, "contents", c.params.get("contentID"));
            if (content == null) return Reply.envelope(404, "content not found", null);
            JsonObject model = playModel(c, content, c.params.get("contentID"), "/media/vod/" + c.params.get("contentID") + "/index.m3u8");
            // A live channel's play names its channel, as the programme play does.
            if (LiveRoutes.channel(LiveRoutes.live(c.state), c.params.get("contentID")) != null) model.addProperty("channel_id", c.params.get("contentID"));
            return Reply.ok(model);
        });

        // Programs (catch-up) of a channel: body ProgramModel {channelID, mediaID}.
        api.route("POST", "v3/frequents/programs/{programID}/play", c -> {
            JsonObject program = find(c, "programs", c.params.get("programID"));
            if (program == null) return Reply.envelope(404, "program not found", null);
            String channel = c.bodyString("channelID");
            if (channel == null || !channel.equals(program.get("channelID").getAsString()))
                return Reply.envelope(400, "program is not on this channel", null);
            JsonObject model = playModel(c, program, c.params.get("programID"), "/media/program/" + c.params.get("programID") + "/index.m3u8");
            model.addProperty("channel_id", channel);
            return Reply.ok(model);
        });

        // Recordings the user asked for (manual or scheduled), played by their id.
        api.route("POST", "v3/frequents/records/{pvrID}/play", c -> {
            JsonObject rec = ApiStandIn.section(player(c), "recordings").getAsJsonObject(c.params.get("pvrID"));
            // A programme recorded from the guide (live.records "channel/program", listed as "channel-program") plays too.
            if (rec == null && ApiStandIn.list(LiveRoutes.live(c.state), "records").contains(new com.google.gson.JsonPrimitive(c.params.get("pvrID").replaceFirst("-", "/")))) {
                rec = new JsonObject();
                rec.addProperty("user", user(c));
                rec.addProperty("free", true);
            }
            if (rec == null || !rec.get("user").getAsString().equals(user(c))) return Reply.envelope(404, "record not found", null);
            JsonObject model = playModel(c, rec, c.params.get("pvrID"), "/media/record/" + c.params.get("pvrID") + "/index.m3u8");
            model.addProperty("isAuthorized", true);
            model.addProperty("playUrl", base(c) + "/media/record/" + c.params.get("pvrID") + "/index.m3u8");
            return Reply.ok(model);
        });

        api.route("POST", "v3/frequents/trailers/{contentID}/{mediaID}/play", c -> {
            JsonArray trailers = player(c).getAsJsonObject("trailers").getAsJsonArray(c.params.get("contentID"));
            if (trailers == null || !trailers.toString().contains("\"" + c.params.get("mediaID") + "\""))
                return Reply.envelope(404, "trailer not found", null);
            JsonObject model = new JsonObject();
            model.addProperty("isAuthorized", true);
            model.addProperty("playUrl", base(c) + "/media/trailer/" + c.params.get("contentID") + "/" + c.params.get("mediaID") + ".m3u8");
            model.addProperty("contentID", c.params.get("contentID"));
            return Reply.ok(model);
        });

        // DownloadModelDto: the download URL only for an authorized, downloadable content.
        api.route("POST", "v3/frequents/download/{contentType}/{contentID}", c -> {
            JsonObject content = find(c, "contents", c.params.get("contentID"));
            if (content == null) return Reply.envelope(404, "content not found", null);
            JsonObject model = playModel(c, content, c.params.get("contentID"), "/media/vod/" + c.params.get("contentID") + "/index.m3u8");
            if (!content.get("downloadable").getAsBoolean()) {
                model.remove("playUrl");
                model.addProperty("message", "This content can not be downloaded.");
            }
            return Reply.ok(model);
        });

        // Bookmark: the position (seconds) kept per user and content.
        api.route("POST", "v3/frequents/contents/{contentID}/bookmark/{time}", c -> {
            if (find(c, "contents", c.params.get("contentID")) == null) return Reply.envelope(404, "content not found", null);
            ApiStandIn.section(ApiStandIn.section(player(c), "bookmarks"), user(c)).addProperty(c.params.get("contentID"), c.params.get("time"));
            return Reply.ok(operation("bookmark saved"));
        });

        // Heartbeat of watch time: counted per user and content; answers the next interval in seconds.
        api.route("POST", "v3/frequents/playheartbit/{contentType}/{contentID}", c -> {
            JsonObject beats = ApiStandIn.section(ApiStandIn.section(player(c), "heartbeats"), user(c));
            String key = c.params.get("contentType") + "/" + c.params.get("contentID");
            beats.addProperty(key, beats.has(key) ? beats.get(key).getAsInt() + 1 : 1);
            JsonObject reply = new JsonObject();
            reply.addProperty("nextCallInterval", player(c).get("heartbeatIntervalSeconds").getAsString());
            return Reply.ok(reply);
        });

        // PlayReportRequest {productID, requestTime}: appended per content.
        api.route("POST", "v3/frequents/playreport/{contentType}/{contentID}", c -> {
            JsonObject entry = c.body.getAsJsonObject().deepCopy();
            entry.addProperty("user", user(c));
            ApiStandIn.list(ApiStandIn.section(player(c), "playReports"), c.params.get("contentType") + "/" + c.params.get("contentID")).add(entry);
            JsonObject reply = new JsonObject();
            reply.addProperty("nextCallInterval", player(c).get("heartbeatIntervalSeconds").getAsString());
            return Reply.ok(reply);
        });

        // PlayRecordBody {contentID, productID, playType, recordType}: appended per user.
        api.route("POST", "v3/frequents/playrecord", c -> {
            if (c.bodyString("contentID") == null) return Reply.envelope(400, "contentID is required", null);
            ApiStandIn.list(ApiStandIn.section(player(c), "playRecords"), user(c)).add(c.body.deepCopy());
            JsonObject reply = new JsonObject();
            reply.addProperty("message", "recorded");
            return Reply.ok(reply);
        });

        // Live recordings: ScheduleLiveObject {beginTime, endTime, name, days, mediaId}; kept with a new id.
        for (String kind : new String[]{"add", "schedule"}) {
            api.route("POST", "v3/common/live/record/{channel_no}/" + kind, c -> {
                String begin = c.bodyString("beginTime");
                String end = c.bodyString("endTime");
                if (begin == null || end == null || begin.compareTo(end) >= 0)
                    return Reply.envelope(400, "the end time must be after the begin time", null);
                JsonObject recordings = ApiStandIn.section(player(c), "recordings");
                JsonObject rec = c.body.getAsJsonObject().deepCopy();
                rec.addProperty("user", user(c));
                rec.addProperty("channel", c.params.get("channel_no"));
                rec.addProperty("kind", kind);
                rec.addProperty("free", true);
                rec.addProperty("title", c.bodyString("name"));
                String id = "pvr-" + (recordings.size() + 1);
                recordings.add(id, rec);
                return Reply.ok(operation("record " + id + " saved"));
            });
        }

        // Download reports of the app: appended per user.
        api.route("POST", "v3/web_download_client/app_reporting", c -> {
            ApiStandIn.list(ApiStandIn.section(player(c), "downloadReports"), user(c)).add(c.body.deepCopy());
            return Reply.ok(operation("reported"));
        });
    }

    private static JsonObject operation(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", message);
        JsonObject result = new JsonObject();
        result.addProperty("message", message);
        o.add("result", result);
        return o;
    }

    /** The PlayModel of an item: the URL only when authorized, else the products that give it. */
    static JsonObject playModel(Call c, JsonObject item, String id, String path) {
        String productId = item.has("productID") ? item.get("productID").getAsString() : "";
        boolean authorized = item.has("free") && item.get("free").getAsBoolean() || purchased(c, productId);
        JsonObject model = new JsonObject();
        model.addProperty("isAuthorized", authorized);
        model.addProperty("contentID", id);
        model.addProperty("productID", productId);
        if (item.has("title")) model.addProperty("title", item.get("title").getAsString());
        if (item.has("playReportInterval")) model.add("playReportInterval", item.get("playReportInterval"));
        if (authorized) {
            // The bitrates (kbps) a content is encoded in go in the URL, as the real server does.
            JsonElement kbps = player(c).has("bitrates") ? player(c).getAsJsonObject("bitrates").get(id) : null;
            model.addProperty("playUrl", base(c) + path + (kbps != null ? "?devkbps=" + kbps.getAsString() : ""));
            // The resume point: the user's bookmark of this content (seconds).
            JsonObject marks = player(c).has("bookmarks") ? player(c).getAsJsonObject("bookmarks").getAsJsonObject(user(c)) : null;
            if (marks != null && marks.has(id)) model.addProperty("elapsedTime", marks.get(id).getAsString());
        } else {
            model.addProperty("message", "Buy a package to watch this content.");
            JsonArray products = new JsonArray();
            JsonObject product = player(c).getAsJsonObject("products").getAsJsonObject(productId);
            if (product != null) products.add(product.deepCopy());
            model.add("availableProducts", products);
        }
        return model;
    }

    /** Products the user bought, as kept under state "purchases" (user -> product ids). */
    private static boolean purchased(Call c, String productId) {
        if (productId.isEmpty() || !c.state.has("purchases")) return false;
        JsonElement bought = c.state.getAsJsonObject("purchases").get(user(c));
        return bought != null && bought.isJsonArray() && bought.toString().contains("\"" + productId + "\"");
    }

    private static JsonObject find(Call c, String section, String id) {
        return player(c).getAsJsonObject(section).getAsJsonObject(id);
    }

    private static String user(Call c) {
        String auth = c.header("Authorization");
        return auth == null ? "" : auth;
    }

    private static String base(Call c) {
        return "http://" + c.header("Host");
    }

    /** The player's part of the state, seeded from player.json on first use. */
    static JsonObject player(Call c) {
        if (!c.state.has("player")) c.state.add("player", load());
        return c.state.getAsJsonObject("player");
    }

    private static JsonObject load() {
        try (InputStream in = PlayerRoutes.class.getResourceAsStream("/stubs/api/player.json")) {
            String text = in != null
                    ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : Files.readString(Path.of("stubs/server/resources/stubs/api/player.json"));
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("player.json not found", e);
        }
    }
}
