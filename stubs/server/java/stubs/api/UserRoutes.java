// Stand-in for the app's REST API server: the profile's routes (space, subscriptions, favourites, bookmarks, playlists, reminders, recordings, settings texts, transactions, contact us, logout).
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import stubs.api.ApiStandIn.Call;
import stubs.api.ApiStandIn.Reply;

/**
 * Reads the state the other routes keep: favourites ("favorites"), the playlist ("playlist"), bookmarks (player.bookmarks by
 * Authorization), reminders and recordings (live.reminders, live.records, live.scheduledRecords),
 * purchases (user -> product ids), users and tokens (auth). Its own state is under "user"
 * (seeded from user.json): auto-renew switches, contact messages. The playlist is AodRoutes' ("playlist").
 */
final class UserRoutes {
    private UserRoutes() {
    }

    static void register(ApiStandIn api) {
        api.route("GET", "v3/profile/space", c -> {
            int records = ApiStandIn.list(LiveRoutes.live(c.state), "records").size()
                    + ApiStandIn.list(LiveRoutes.live(c.state), "scheduledRecords").size();
            int possible = user(c).get("spaceHours").getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("title", "Recording space");
            o.addProperty("name", "Used space");
            o.addProperty("possibleSpace", String.valueOf(possible));
            o.addProperty("usedSpace", String.valueOf(records));
            o.addProperty("spaceType", "hours");
            o.addProperty("percent", String.valueOf(possible == 0 ? 0.0 : records * 100.0 / possible));
            return Reply.envelope(200, "ok", o);
        });
        api.route("GET", "v3/profile/user/subscription/list", c -> {
            JsonArray out = new JsonArray();
            JsonObject products = PlayerRoutes.player(c).getAsJsonObject("products");
            JsonObject renewal = ApiStandIn.section(user(c), "renewal");
            for (JsonElement id : bought(c)) {
                JsonObject p = products.getAsJsonObject(id.getAsString());
                if (p == null) continue;
                JsonObject s = new JsonObject();
                s.addProperty("id", id.getAsString());
                s.addProperty("title", p.get("title").getAsString());
                s.addProperty("price", p.get("price").getAsString());
                s.addProperty("isAutoRenewable", renewal.has(id.getAsString())
                        ? renewal.get(id.getAsString()).getAsBoolean() : p.get("autoRenewable").getAsBoolean());
                s.addProperty("startDate", "");
                s.addProperty("expireDate", "");
                s.addProperty("remainTime", p.get("duration").getAsString() + " days");
                s.addProperty("shortRemainTime", p.get("duration").getAsString());
                s.addProperty("usagePercent", 0);
                out.add(s);
            }
            return Reply.envelope(200, "ok", out);
        });
        api.route("POST", "v3/profile/subscription/renewal/{productId}/{status}", c -> {
            String id = c.params.get("productId");
            if (!bought(c).contains(new JsonPrimitive(id))) return Reply.envelope(404, "no such subscription", null);
            ApiStandIn.section(user(c), "renewal").addProperty(id, Boolean.parseBoolean(c.params.get("status")));
            return Reply.envelope(200, "ok", null);
        });

        api.route("GET", "v3/profile/favorite/list", c -> {
            JsonArray ids = new JsonArray();
            for (String id : ApiStandIn.section(c.state, "favorites").keySet()) ids.add(id);
            return Reply.envelope(200, "ok", base(c, ids, null, "favorite", "Favorites"));
        });
        api.route("POST", "v3/profile/favorite/detail", c -> Reply.envelope(200, "ok", rows(c, "favorite", "Favorites")));
        api.route("GET", "v3/profile/bookmark/list", c -> {
            JsonObject marks = ApiStandIn.section(ApiStandIn.section(PlayerRoutes.player(c), "bookmarks"), auth(c));
            JsonArray ids = new JsonArray();
            JsonArray bookmarkIds = new JsonArray();
            for (String id : marks.keySet()) {
                ids.add(id);
                JsonObject b = new JsonObject();
                b.addProperty("id", id);
                b.addProperty("rangeTime", (int) Double.parseDouble(marks.get(id).getAsString()));
                bookmarkIds.add(b);
            }
            return Reply.envelope(200, "ok", base(c, ids, bookmarkIds, "bookmark", "Continue watching"));
        });
        api.route("POST", "v3/profile/bookmark/detail", c -> Reply.envelope(200, "ok", rows(c, "bookmark", "Continue watching")));

        // The playlist is the one AodRoutes keeps (state "playlist": content id -> true); AodRoutes adds and deletes.
        api.route("GET", "v3/profile/playlist/detail", c -> {
            JsonArray ids = new JsonArray();
            for (String id : ApiStandIn.section(c.state, "playlist").keySet()) ids.add(id);
            return Reply.envelope(200, "ok", base(c, ids, null, "playlist", "Playlist"));
        });
        api.route("POST", "v3/profile/playlist/showmore", c -> {
            JsonObject marks = ApiStandIn.section(ApiStandIn.section(PlayerRoutes.player(c), "bookmarks"), auth(c));
            JsonArray contents = new JsonArray();
            for (JsonElement id : ids(c)) {
                JsonObject card = card(c, id.getAsString());
                if (card == null) continue;
                JsonObject p = new JsonObject();
                p.addProperty("id", id.getAsString());
                p.add("name", card.get("name"));
                p.add("imageURL", card.get("imageURL"));
                p.addProperty("castName", "");
                // Seconds played so far: the player's bookmark of this content, 0 when none.
                p.addProperty("elapsetime", marks.has(id.getAsString()) ? String.valueOf((int) Double.parseDouble(marks.get(id.getAsString()).getAsString())) : "0");
                p.addProperty("type", String.valueOf(card.get("type").getAsInt()));
                contents.add(p);
            }
            return Reply.envelope(200, "ok", row("playlist", "Playlist", contents));
        });

        api.route("GET", "v3/profile/reminder-management/list", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : ApiStandIn.list(LiveRoutes.live(c.state), "reminders")) {
                JsonObject card = card(c, id.getAsString());
                JsonObject r = new JsonObject();
                r.addProperty("channelId", card == null ? "" : card.get("id").getAsString());
                r.addProperty("contentID", id.getAsString());
                r.addProperty("contentType", card == null ? "" : String.valueOf(card.get("type").getAsInt()));
                r.addProperty("iconUrl", card == null ? "" : card.get("imageURL").getAsString());
                r.addProperty("reminderTime", "");
                r.addProperty("title", card == null ? id.getAsString() : card.get("name").getAsString());
                out.add(r);
            }
            return Reply.envelope(200, "ok", out);
        });
        api.route("POST", "v3/profile/reminder-management/{contentId}/delete", c ->
                ApiStandIn.list(LiveRoutes.live(c.state), "reminders").remove(new JsonPrimitive(c.params.get("contentId")))
                        ? Reply.envelope(200, "deleted", null) : Reply.envelope(404, "no such reminder", null));

        api.route("GET", "v3/common/live/record/list", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : ApiStandIn.list(LiveRoutes.live(c.state), "records")) {
                String[] parts = e.getAsString().split("/");
                out.add(recording(c, parts[0], e.getAsString().replace('/', '-'), false));
            }
            JsonArray scheduled = ApiStandIn.list(LiveRoutes.live(c.state), "scheduledRecords");
            for (int i = 0; i < scheduled.size(); i++) {
                String ch = scheduled.get(i).getAsJsonObject().get("channel").getAsString();
                out.add(recording(c, ch, "s" + i + "-" + ch, true));
            }
            return Reply.envelope(200, "ok", out);
        });
        api.route("POST", "v3/common/live/record/{pvrId}/delete", c -> {
            String pvrId = c.params.get("pvrId");
            boolean removed = ApiStandIn.list(LiveRoutes.live(c.state), "records").remove(new JsonPrimitive(pvrId.replaceFirst("-", "/")));
            if (!removed && pvrId.startsWith("s")) {
                JsonArray scheduled = ApiStandIn.list(LiveRoutes.live(c.state), "scheduledRecords");
                int i = Integer.parseInt(pvrId.substring(1, pvrId.indexOf('-')));
                if (i < scheduled.size()) removed = scheduled.remove(i) != null;
            }
            return removed ? Reply.envelope(200, "deleted", null) : Reply.envelope(404, "no such recording", null);
        });

        api.route("GET", "v3/profile/user/transaction/list", c -> {
            JsonObject all = user(c).getAsJsonObject("transactions");
            String msisdn = msisdn(c);
            return Reply.envelope(200, "ok", msisdn != null && all.has(msisdn) ? all.get(msisdn).deepCopy() : new JsonArray());
        });
        api.route("GET", "v3/profile/faq", c -> Reply.envelope(200, "ok", data(user(c).get("faq"))));
        api.route("GET", "v3/profile/about-us", c -> Reply.envelope(200, "ok", data(user(c).get("aboutUs"))));
        api.route("GET", "v3/profile/terms", c -> Reply.envelope(200, "ok", data(user(c).get("terms"))));

        api.route("POST", "v3/common/contact-us", c -> {
            String text = c.bodyString("description");
            if (text == null || text.trim().isEmpty()) return Reply.envelope(400, "the message is empty", null);
            JsonObject m = c.body.getAsJsonObject().deepCopy();
            m.addProperty("from", msisdn(c) == null ? "" : msisdn(c));
            ApiStandIn.list(user(c), "contactMessages").add(m);
            return Reply.envelope(200, "sent", null);
        });

        api.route("POST", "v3/auth/logout", c -> {
            JsonObject tokens = ApiStandIn.section(ApiStandIn.section(c.state, "auth"), "tokens");
            if (auth(c).isEmpty() || tokens.remove(auth(c)) == null) return Reply.envelope(401, "not signed in", null);
            return Reply.envelope(200, "signed out", null);
        });
    }

    static JsonObject user(Call c) {
        if (!c.state.has("user")) c.state.add("user", load());
        return c.state.getAsJsonObject("user");
    }

    private static JsonObject load() {
        try (InputStream in = UserRoutes.class.getResourceAsStream("/stubs/api/user.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("user.json not found", e);
        }
    }

    private static String auth(Call c) {
        String a = c.header("Authorization");
        return a == null ? "" : a;
    }

    private static String msisdn(Call c) {
        JsonObject auth = c.state.has("auth") ? c.state.getAsJsonObject("auth") : null;
        if (auth == null || !auth.has("tokens") || !auth.getAsJsonObject("tokens").has(auth(c))) return null;
        return auth.getAsJsonObject("tokens").getAsJsonObject(auth(c)).get("msisdn").getAsString();
    }

    private static JsonArray bought(Call c) {
        return ApiStandIn.list(ApiStandIn.section(c.state, "purchases"), auth(c));
    }

    private static JsonArray ids(Call c) {
        return c.body != null && c.body.isJsonObject() && c.body.getAsJsonObject().has("contentIds")
                ? c.body.getAsJsonObject().getAsJsonArray("contentIds") : new JsonArray();
    }

    /** A content card (ContentEntity) for a VOD content or a live channel id; null when unknown. */
    private static JsonObject card(Call c, String id) {
        for (JsonElement e : VodRoutes.vod(c).getAsJsonArray("contents")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsString().equals(id)) return card(id, o.get("name"), o.get("imageURL"), 0, o.get("rate").getAsDouble(), c);
        }
        for (JsonElement e : AodRoutes.aod(c).getAsJsonArray("contents")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsString().equals(id)) return card(id, o.get("name"), o.get("imageURL"), o.get("type").getAsInt(), o.get("rate").getAsDouble(), c);
        }
        JsonObject ch = LiveRoutes.channel(LiveRoutes.live(c.state), id);
        return ch == null ? null : card(id, ch.get("name"), ch.get("imageURL"), 2, 0.0, c);
    }

    private static JsonObject card(String id, JsonElement name, JsonElement image, int type, double rate, Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("name", name);
        o.add("imageURL", image);
        o.addProperty("isFavorited", ApiStandIn.section(c.state, "favorites").has(id));
        o.addProperty("type", type);
        o.addProperty("rate", rate);
        return o;
    }

    private static JsonObject row(String id, String title, JsonArray cards) {
        JsonObject o = new JsonObject();
        o.add("contents", cards);
        o.addProperty("doesShowMore", cards.size() > 0);
        o.addProperty("id", id);
        o.addProperty("title", title);
        o.addProperty("viewType", 0);
        return o;
    }

    private static JsonArray cards(Call c, JsonArray ids) {
        JsonArray cards = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject card = card(c, id.getAsString());
            if (card != null) cards.add(card);
        }
        return cards;
    }

    private static JsonObject base(Call c, JsonArray ids, JsonArray bookmarkIds, String id, String title) {
        JsonObject o = new JsonObject();
        o.add("contentIds", ids);
        if (bookmarkIds != null) o.add("bookmarkContentIds", bookmarkIds);
        o.add("contents", row(id, title, cards(c, ids)));
        return o;
    }

    private static JsonArray rows(Call c, String id, String title) {
        JsonArray out = new JsonArray();
        out.add(row(id, title, cards(c, ids(c))));
        return out;
    }

    private static JsonObject recording(Call c, String channelId, String pvrId, boolean periodic) {
        JsonObject ch = LiveRoutes.channel(LiveRoutes.live(c.state), channelId);
        JsonObject r = new JsonObject();
        r.addProperty("channelId", channelId);
        r.addProperty("isPeriodic", periodic);
        r.addProperty("pvrId", pvrId);
        r.addProperty("recordLength", "1");
        r.addProperty("channelName", ch == null ? channelId : ch.get("name").getAsString());
        return r;
    }

    private static JsonObject data(JsonElement value) {
        JsonObject o = new JsonObject();
        o.add("data", value.deepCopy());
        return o;
    }
}
