// Stand-in for the app's REST API server: live TV routes (home, channels, programme guide, clips, favourites, reminders, records, parental lock, comments).
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import stubs.api.ApiStandIn.Reply;

final class LiveRoutes {

    /** Programme times in URLs and clock tabs: UTC, e.g. 20261214180000. */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");

    private LiveRoutes() {
    }

    static void register(ApiStandIn api) {
        api.route("GET", "v3/live/home", c -> {
            JsonObject live = live(c.state);
            JsonArray cats = new JsonArray();
            String first = live.getAsJsonArray("categories").get(0).getAsJsonObject().get("id").getAsString();
            for (JsonElement e : live.getAsJsonArray("categories")) {
                JsonObject cat = e.getAsJsonObject().deepCopy();
                cat.addProperty("isCurrent", cat.get("id").getAsString().equals(first));
                cats.add(cat);
            }
            JsonObject home = new JsonObject();
            home.add("channelCategories", cats);
            home.add("currentChannel", channelJson(live.getAsJsonArray("channels").get(0).getAsJsonObject()));
            home.add("currentChannels", channelsOf(live, first));
            home.addProperty("hasMore", true);
            return Reply.ok(home);
        });
        api.route("GET", "v3/live/categories/{id}/channels", c -> {
            JsonObject o = new JsonObject();
            o.add("channels", channelsOf(live(c.state), c.params.get("id")));
            return Reply.ok(o);
        });
        // One section per category: the programme now on air on each of its channels.
        api.route("GET", "v3/live/home/more", c -> Reply.envelope(200, "ok", sections(live(c.state), null)));
        // Live-TV rows: a clip row per channel with clips (v3/content/clips by its id and clip category), then the first discovery slider as a banner.
        api.route("GET", "v3/live/home/tv", c -> {
            JsonObject live = live(c.state);
            JsonArray rows = new JsonArray();
            for (JsonElement e : live.getAsJsonArray("channels")) {
                JsonObject ch = e.getAsJsonObject();
                boolean hasClips = false;
                for (JsonElement clip : live.getAsJsonArray("clips")) hasClips |= clip.getAsJsonObject().get("channel").equals(ch.get("id"));
                if (!hasClips) continue;
                JsonObject contents = new JsonObject();
                contents.add("channel", ch.get("id"));
                contents.addProperty("program", "");
                contents.add("category", ch.get("clipCategory"));
                contents.addProperty("limit", 10);
                contents.addProperty("offset", 0);
                contents.addProperty("title", ch.get("name").getAsString() + " clips");
                JsonObject row = tvRow(contents.get("title").getAsString(), "CLIP", true);
                row.add("contents", contents);
                rows.add(row);
            }
            JsonObject slider = discovery(c.state).getAsJsonArray("sliders").get(0).getAsJsonObject(), banner = new JsonObject();
            banner.add("id", slider.get("id"));
            banner.add("image", slider.get("image_url"));
            banner.addProperty("banner", 1);
            JsonObject row = tvRow(slider.get("title").getAsString(), "BANNER", false);
            row.add("banner", banner);
            rows.add(row);
            JsonObject o = new JsonObject();
            o.add("sections", rows);
            return Reply.ok(o);
        });
        api.route("GET", "v3/live/contents/{id}/more", c -> {
            JsonObject ch = channel(live(c.state), c.params.get("id"));
            if (ch == null) return Reply.envelope(404, "no such channel", null);
            return Reply.envelope(200, "ok", sections(live(c.state), ch.get("categoryId").getAsString()));
        });
        api.route("GET", "v3/live/contents/{id}/currentprogram", c -> {
            JsonObject ch = channel(live(c.state), c.params.get("id"));
            if (ch == null) return Reply.envelope(404, "no such channel", null);
            JsonObject o = new JsonObject();
            JsonObject now = current(ch);
            o.addProperty("currentProgramName", now == null ? "" : now.get("name").getAsString());
            return Reply.ok(o);
        });
        // Detail: yesterday, today and tomorrow, each in four 6-hour clock tabs; today's programmes.
        api.route("GET", "v3/live/contents/{id}", c -> {
            JsonObject live = live(c.state);
            JsonObject ch = channel(live, c.params.get("id"));
            if (ch == null) return Reply.envelope(404, "no such channel", null);
            LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
            JsonArray days = new JsonArray();
            for (int d = -1; d <= 1; d++) {
                LocalDate day = now.toLocalDate().plusDays(d);
                JsonObject o = new JsonObject();
                o.addProperty("isCurrent", d == 0);
                o.addProperty("name", day.toString());
                JsonArray tabs = new JsonArray();
                for (int h = 0; h < 24; h += 6) {
                    LocalDateTime b = day.atTime(h, 0);
                    JsonObject t = new JsonObject();
                    t.addProperty("isCurrent", d == 0 && now.getHour() >= h && now.getHour() < h + 6);
                    t.addProperty("beginTime", TIME.format(b));
                    t.addProperty("endTime", TIME.format(b.plusHours(6)));
                    t.addProperty("formatedBeginTime", HM.format(b));
                    t.addProperty("formatedEndTime", HM.format(b.plusHours(6)));
                    tabs.add(t);
                }
                o.add("clockTabs", tabs);
                days.add(o);
            }
            JsonObject o = channelJson(ch);
            o.addProperty("TSLength", 0);
            o.addProperty("channelIcon", ch.get("imageURL").getAsString());
            JsonObject cur = current(ch);
            o.addProperty("currentProgramName", cur == null ? "" : cur.get("name").getAsString());
            o.addProperty("isFavorited", ApiStandIn.section(c.state, "favorites").has(ch.get("id").getAsString()));
            o.addProperty("isTSTV", false);
            o.addProperty("liveType", ch.get("type").getAsInt());
            o.addProperty("hasMore", true);
            o.add("days", days);
            LocalDateTime today = now.toLocalDate().atStartOfDay();
            o.add("programs", programmes(ch, today, today.plusDays(1)));
            return Reply.ok(o);
        });
        api.route("GET", "v3/live/channels/{id}/programs/{begin}/{end}", c -> {
            JsonObject ch = channel(live(c.state), c.params.get("id"));
            if (ch == null) return Reply.envelope(404, "no such channel", null);
            JsonObject o = new JsonObject();
            o.add("programs", programmes(ch, LocalDateTime.parse(c.params.get("begin"), TIME),
                    LocalDateTime.parse(c.params.get("end"), TIME)));
            return Reply.ok(o);
        });
        api.route("POST", "v3/profile/reminder-management/{id}/add", c -> keep(c.state, "reminders", c.params.get("id")));
        api.route("POST", "v3/common/live/record/{channel}/{program}/add",
                c -> keep(c.state, "records", c.params.get("channel") + "/" + c.params.get("program")));
        // Manual and scheduled records of a channel ({channel}/add, {channel}/schedule) are PlayerRoutes': kept by id and played back.
        // Parental lock: ids kept in the server's state; the password is checked against the account's.
        api.route("POST", "v3/common/add/lock/{id}/{type}", c -> keep(c.state, "locks", c.params.get("id")));
        api.route("POST", "v3/common/delete/lock/{id}", c -> {
            ApiStandIn.list(live(c.state), "locks").remove(new com.google.gson.JsonPrimitive(c.params.get("id")));
            return Reply.envelope(200, "unlocked", null);
        });
        api.route("GET", "v3/common/get/lock", c -> {
            JsonObject o = new JsonObject();
            o.add("contentIds", ApiStandIn.list(live(c.state), "locks").deepCopy());
            return Reply.envelope(200, "ok", o);
        });
        api.route("POST", "v3/profile/user-management/password/check", c -> {
            String password = c.bodyString("password");
            return live(c.state).get("password").getAsString().equals(password)
                    ? Reply.envelope(200, "ok", null) : Reply.envelope(400, "wrong password", null);
        });
        api.route("GET", "v3/content/clips", c -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : live(c.state).getAsJsonArray("clips")) {
                JsonObject clip = e.getAsJsonObject();
                if (matches(c.query.get("channel"), clip, "channel") && matches(c.query.get("program"), clip, "program")
                        && matches(c.query.get("category"), clip, "category")) all.add(clip);
            }
            int offset = Integer.parseInt(c.query.getOrDefault("offset", "0"));
            int limit = Integer.parseInt(c.query.getOrDefault("limit", "10"));
            JsonArray page = new JsonArray();
            for (int i = offset; i < Math.min(all.size(), offset + limit); i++) page.add(all.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("counttotal", all.size());
            o.add("clips", page);
            JsonArray programs = new JsonArray();
            for (JsonElement e : all) {
                JsonObject p = new JsonObject();
                p.add("name", e.getAsJsonObject().get("program"));
                if (!programs.contains(p)) programs.add(p);
            }
            o.add("programs", programs);
            return Reply.ok(o);
        });
        api.route("GET", "v3/content/clips/{id}", c -> {
            for (JsonElement e : live(c.state).getAsJsonArray("clips")) {
                if (!e.getAsJsonObject().get("id").getAsString().equals(c.params.get("id"))) continue;
                // The detail names the clip's channel (its clip category) and programme, which its related archives are read by.
                JsonObject clip = e.getAsJsonObject().deepCopy(), ch = channel(live(c.state), clip.get("channel").getAsString()), info = new JsonObject(), program = new JsonObject();
                info.add("id", ch.get("id"));
                info.add("name", ch.get("name"));
                info.add("category", clip.get("category"));
                for (String k : new String[]{"id", "name", "hu"}) program.add(k, clip.get("program"));
                clip.add("channel_info", info);
                clip.add("program_info", program);
                return Reply.ok(clip);
            }
            return Reply.envelope(404, "no such clip", null);
        });
        // Play of a clip (the player's CLIP type goes as content type 4) and of a begun programme of the guide ({channel}-{begin}, on its channel); free like the channels. Other ids pass to PlayerRoutes.
        api.route("POST", "v3/frequents/play/{contentType}/{contentID}", c -> {
            String id = c.params.get("contentID");
            if (!"4".equals(c.params.get("contentType"))) return null;
            for (JsonElement e : live(c.state).getAsJsonArray("clips")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) return playOf(c, "/media/clip/" + id + "/index.m3u8", id);
            }
            return null;
        });
        api.route("POST", "v3/frequents/programs/{programID}/play", c -> {
            String[] p = c.params.get("programID").split("-");
            if (p.length != 2 || channel(live(c.state), p[0]) == null) return null;
            if (!p[0].equals(c.bodyString("channelID"))) return Reply.envelope(400, "program is not on this channel", null);
            if (LocalDateTime.parse(p[1], TIME).isAfter(LocalDateTime.now(ZoneOffset.UTC))) return Reply.envelope(400, "program has not begun", null);
            return playOf(c, "/media/program/" + c.params.get("programID") + "/index.m3u8", c.params.get("programID"));
        });
        // Comments: kept per channel; the live-comment socket (LiveCommentSocket) sends each to the channel's listeners.
        api.route("POST", "v3/comment/comment/send", c -> {
            String comment = c.bodyString("comment");
            String channel = c.bodyString("channel_id");
            if (comment == null || comment.isBlank() || channel == null) return Reply.envelope(400, "comment and channel_id are required", null);
            JsonObject msg = new JsonObject();
            msg.addProperty("username", "user");
            msg.addProperty("comment", comment);
            msg.addProperty("device_id", c.bodyString("device_id"));
            msg.addProperty("message_type", "comment");
            ApiStandIn.list(ApiStandIn.section(live(c.state), "comments"), channel).add(msg);
            LiveCommentSocket.publish(channel, msg.toString());
            return Reply.envelope(200, "sent", null);
        });
        // Live discovery: sliders, contents in pages of 3, channel info, events, vote (kept per Authorization header).
        api.route("GET", "v3/discovery/sliders", c -> Reply.ok(discovery(c.state).get("sliders").deepCopy()));
        api.route("GET", "v3/discovery/events", c -> Reply.ok(discovery(c.state).get("events").deepCopy()));
        api.route("GET", "v3/discovery/contents", c -> {
            JsonArray all = discovery(c.state).getAsJsonArray("contents");
            int page = Integer.parseInt(c.query.getOrDefault("page", "0"));
            JsonArray out = new JsonArray();
            for (int i = page * 3; i < Math.min(all.size(), page * 3 + 3); i++) out.add(all.get(i));
            return Reply.ok(out);
        });
        api.route("GET", "v3/discovery/channels/{id}/{streamType}", c -> {
            // A discovery item's id stands for its channel.
            String id = c.params.get("id");
            for (com.google.gson.JsonElement d : discovery(c.state).getAsJsonArray("contents"))
                if (d.getAsJsonObject().get("id").getAsString().equals(id)) id = d.getAsJsonObject().get("content_id").getAsString();
            JsonObject ch = channel(live(c.state), id);
            if (ch == null) return Reply.envelope(404, "no such channel", null);
            JsonObject now = current(ch);
            JsonObject o = new JsonObject();
            o.add("id", ch.get("id"));
            o.add("content_id", ch.get("id"));
            o.addProperty("title", now == null ? ch.get("name").getAsString() : now.get("name").getAsString());
            o.add("image_url", ch.get("imageURL"));
            o.add("logo_url", ch.get("imageURL"));
            // The programme now on air: its begin and end (UTC, ISO local form).
            if (now != null) {
                LocalDateTime b = LocalDateTime.parse(now.get("id").getAsString().substring(ch.get("id").getAsString().length() + 1), TIME);
                o.addProperty("start_at", b.toString().length() == 16 ? b + ":00" : b.toString());
                LocalDateTime e = b.plusMinutes(now.get("duration").getAsInt());
                o.addProperty("end_at", e.toString().length() == 16 ? e + ":00" : e.toString());
            }
            return Reply.ok(o);
        });
        api.route("GET", "v3/discovery/vote", c -> Reply.ok(discovery(c.state).get("vote").deepCopy()));
        api.route("POST", "v3/discovery/vote", c -> {
            if (c.bodyString("question_id") == null) return Reply.envelope(400, "question_id is required", null);
            ApiStandIn.section(discovery(c.state), "votes").add(String.valueOf(c.header("Authorization")), c.body);
            return Reply.envelope(200, "ok", null);
        });
        api.route("POST", "v3/discovery/vote/cancel", c -> {
            ApiStandIn.section(discovery(c.state), "votes").remove(String.valueOf(c.header("Authorization")));
            return Reply.envelope(200, "ok", null);
        });
    }

    static JsonObject discovery(JsonObject state) {
        return live(state).getAsJsonObject("discovery");
    }

    /** The live section of the state, seeded from live.json beside data.json on first use. */
    static JsonObject live(JsonObject state) {
        if (!state.has("live")) {
            try (InputStream in = LiveRoutes.class.getResourceAsStream("/stubs/api/live.json")) {
                String text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                        : java.nio.file.Files.readString(java.nio.file.Path.of("stubs/server/resources/stubs/api/live.json"));
                state.add("live", JsonParser.parseString(text));
            } catch (IOException e) {
                throw new IllegalStateException("live.json not found", e);
            }
        }
        return state.getAsJsonObject("live");
    }

    private static Reply keep(JsonObject state, String key, String value) {
        JsonArray list = ApiStandIn.list(live(state), key);
        com.google.gson.JsonPrimitive v = new com.google.gson.JsonPrimitive(value);
        if (!list.contains(v)) list.add(v);
        return Reply.envelope(200, "ok", null);
    }

    private static Reply record(ApiStandIn.Call c, String key) {
        JsonObject r = c.body.isJsonObject() ? c.body.getAsJsonObject().deepCopy() : new JsonObject();
        r.addProperty("channel", c.params.get("channel"));
        r.add("query", new com.google.gson.Gson().toJsonTree(c.query));
        ApiStandIn.list(live(c.state), key).add(r);
        return Reply.envelope(200, "ok", null);
    }

    private static boolean matches(String wanted, JsonObject o, String key) {
        return wanted == null || wanted.isEmpty() || wanted.equals(o.get(key).getAsString());
    }

    static JsonObject channel(JsonObject live, String id) {
        for (JsonElement e : live.getAsJsonArray("channels")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject channelJson(JsonObject ch) {
        JsonObject o = ch.deepCopy();
        o.remove("schedule");
        JsonObject now = current(ch);
        o.addProperty("programName", now == null ? "" : now.get("name").getAsString());
        return o;
    }

    private static JsonArray channelsOf(JsonObject live, String categoryId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : live.getAsJsonArray("channels")) {
            if (e.getAsJsonObject().get("categoryId").getAsString().equals(categoryId)) out.add(channelJson(e.getAsJsonObject()));
        }
        return out;
    }

    private static JsonArray sections(JsonObject live, String onlyCategory) {
        JsonArray out = new JsonArray();
        int order = 0;
        for (JsonElement e : live.getAsJsonArray("categories")) {
            JsonObject cat = e.getAsJsonObject();
            String id = cat.get("id").getAsString();
            if (onlyCategory != null && !onlyCategory.equals(id)) continue;
            JsonArray programs = new JsonArray();
            for (JsonElement ch : live.getAsJsonArray("channels")) {
                if (!ch.getAsJsonObject().get("categoryId").getAsString().equals(id)) continue;
                JsonObject now = current(ch.getAsJsonObject());
                if (now != null) programs.add(now);
            }
            JsonObject s = new JsonObject();
            s.addProperty("id", id);
            s.add("title", cat.get("name"));
            s.addProperty("viewOrder", order++);
            s.addProperty("viewType", 4);
            s.addProperty("doesShowMore", false);
            s.add("programs", programs);
            out.add(s);
        }
        return out;
    }

    private static JsonObject tvRow(String title, String view, boolean more) {
        JsonObject row = new JsonObject();
        row.addProperty("hide", false);
        row.addProperty("title", title);
        row.addProperty("type", view.toLowerCase());
        row.addProperty("view", view);
        row.addProperty("extendable", more);
        return row;
    }

    private static Reply playOf(ApiStandIn.Call c, String path, String id) {
        JsonObject m = new JsonObject();
        m.addProperty("isAuthorized", true);
        m.addProperty("contentID", id);
        m.addProperty("productID", "");
        m.addProperty("playUrl", "http://" + c.header("Host") + path);
        return Reply.ok(m);
    }

    private static JsonObject current(JsonObject ch) {
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        JsonArray p = programmes(ch, now, now.plusSeconds(1));
        return p.size() == 0 ? null : p.get(0).getAsJsonObject();
    }

    /** The channel's programmes overlapping [from, to): its daily schedule laid on each day. */
    static JsonArray programmes(JsonObject ch, LocalDateTime from, LocalDateTime to) {
        JsonArray out = new JsonArray();
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        for (LocalDate day = from.toLocalDate().minusDays(1); !day.isAfter(to.toLocalDate()); day = day.plusDays(1)) {
            for (JsonElement e : ch.getAsJsonArray("schedule")) {
                JsonObject s = e.getAsJsonObject();
                LocalDateTime b = day.atTime(LocalTime.parse(s.get("at").getAsString()));
                int minutes = s.get("minutes").getAsInt();
                LocalDateTime end = b.plusMinutes(minutes);
                if (!end.isAfter(from) || !b.isBefore(to)) continue;
                JsonObject p = new JsonObject();
                p.addProperty("id", ch.get("id").getAsString() + "-" + TIME.format(b));
                p.addProperty("name", s.get("name").getAsString());
                p.add("channelName", ch.get("name"));
                p.add("channelID", ch.get("id"));
                p.add("channelNo", ch.get("channelNo"));
                p.add("mediaID", ch.get("mediaID"));
                p.add("ChannelIconURL", ch.get("imageURL"));
                p.add("imageURL", ch.get("imageURL"));
                p.addProperty("formatedBeginTime", HM.format(b));
                p.addProperty("formatedEndTime", HM.format(end));
                // 1: over (catch-up), 2: on air, 3: to come (record or remind)
                p.addProperty("programType", !end.isAfter(now) ? 1 : b.isAfter(now) ? 3 : 2);
                p.addProperty("duration", minutes);
                long elapsed = java.time.Duration.between(b, now).toMinutes();
                p.addProperty("elapsedTime", Math.max(0, Math.min(minutes, elapsed)));
                out.add(p);
            }
        }
        return out;
    }
}
