// Stand-in for the app's REST API server: the search routes (search, keyword suggestions; records and reminders from a result), over the VOD and live catalogues.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import stubs.api.ApiStandIn.Reply;

final class SearchRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");
    private static final int MAX_SUGGESTIONS = 10;

    private SearchRoutes() {
    }

    static void register(ApiStandIn api) {
        // List<SearchEntity>: one group per kind (VOD contents, channels, coming programmes) that has a match.
        api.route("POST", "v3/common/search/{query}", c -> {
            String q = c.params.get("query").toLowerCase(Locale.ROOT);
            JsonObject vod = catalogue(c.state, "vod", "vod.json");
            JsonObject live = catalogue(c.state, "live", "live.json");
            JsonObject favorites = ApiStandIn.section(c.state, "favorites");
            JsonArray groups = new JsonArray();

            JsonArray contents = new JsonArray();
            for (JsonElement e : vod.getAsJsonArray("contents")) {
                JsonObject o = e.getAsJsonObject();
                if (!matches(o, q)) continue;
                JsonObject card = card(o.get("id").getAsString(), o.get("name").getAsString(), o.get("type").getAsInt());
                card.add("imageURL", o.get("imageURL"));
                card.add("rate", o.get("rate"));
                card.addProperty("isFavorited", favorites.has(o.get("id").getAsString()));
                contents.add(card);
            }
            addGroup(groups, "vod", "Movies and series", 2, "SEARCH_LIST", true, contents);

            JsonArray channels = new JsonArray();
            JsonArray programmes = new JsonArray();
            LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
            for (JsonElement e : live.getAsJsonArray("channels")) {
                JsonObject ch = e.getAsJsonObject();
                if (matches(ch, q)) channels.add(channelCard(ch, ch.get("id").getAsString(), ch.get("name").getAsString()));
                for (LocalDate day = now.toLocalDate(); !day.isAfter(now.toLocalDate().plusDays(1)); day = day.plusDays(1)) {
                    for (JsonElement s : ch.getAsJsonArray("schedule")) {
                        JsonObject p = s.getAsJsonObject();
                        LocalDateTime begin = day.atTime(LocalTime.parse(p.get("at").getAsString()));
                        if (!begin.isAfter(now) || begin.isAfter(now.plusDays(1)) || !matches(p, q)) continue;
                        JsonObject card = channelCard(ch, ch.get("id").getAsString() + "-" + TIME.format(begin), p.get("name").getAsString());
                        card.addProperty("beginJalaliTime", SHOWN.format(begin));
                        programmes.add(card);
                    }
                }
            }
            addGroup(groups, "channels", "Channels", 7, "LIST", false, channels);
            addGroup(groups, "programs", "Coming programmes", 4, "PROGRAM_LIST", false, programmes);
            return Reply.envelope(200, "ok", groups);
        });

        // SearchSuggestionEntity {"items"}: catalogue names containing the keyword, names starting with it first.
        api.route("GET", "v3/common/keywords/{keyword}", c -> {
            String q = c.params.get("keyword").toLowerCase(Locale.ROOT);
            List<String> names = new ArrayList<>();
            for (JsonElement e : catalogue(c.state, "vod", "vod.json").getAsJsonArray("contents")) names.add(name(e));
            for (JsonElement e : catalogue(c.state, "live", "live.json").getAsJsonArray("channels")) {
                names.add(name(e));
                for (JsonElement s : e.getAsJsonObject().getAsJsonArray("schedule")) names.add(name(s));
            }
            Set<String> items = new LinkedHashSet<>();
            for (String n : names) if (n.toLowerCase(Locale.ROOT).startsWith(q)) items.add(n);
            for (String n : names) if (n.toLowerCase(Locale.ROOT).contains(q)) items.add(n);
            JsonArray out = new JsonArray();
            items.stream().limit(MAX_SUGGESTIONS).forEach(out::add);
            JsonObject result = new JsonObject();
            result.add("items", out);
            return Reply.envelope(200, "ok", result);
        });

        // The live part's record and reminder routes, kept in the same place of the state.
        api.route("POST", "v3/profile/reminder-management/{id}/add", c -> keep(c.state, "reminders", c.params.get("id")));
        api.route("POST", "v3/common/live/record/{channel}/{program}/add",
                c -> keep(c.state, "records", c.params.get("channel") + "/" + c.params.get("program")));
    }

    private static boolean matches(JsonObject o, String q) {
        return o.get("name").getAsString().toLowerCase(Locale.ROOT).contains(q);
    }

    private static String name(JsonElement e) {
        return e.getAsJsonObject().get("name").getAsString();
    }

    private static JsonObject card(String id, String name, int type) {
        JsonObject card = new JsonObject();
        card.addProperty("id", id);
        card.addProperty("name", name);
        card.addProperty("type", type);
        return card;
    }

    private static JsonObject channelCard(JsonObject ch, String id, String name) {
        JsonObject card = card(id, name, ch.get("type").getAsInt());
        card.add("channelNo", ch.get("channelNo"));
        card.add("channelId", ch.get("id"));
        card.add("mediaId", ch.get("mediaID"));
        card.add("imageURL", ch.get("imageURL"));
        return card;
    }

    private static void addGroup(JsonArray groups, String id, String title, int viewType, String listType,
                                 boolean showMore, JsonArray contents) {
        if (contents.size() == 0) return;
        JsonObject g = new JsonObject();
        g.add("contents", contents);
        g.addProperty("doesShowMore", showMore);
        g.addProperty("id", id);
        g.addProperty("title", title);
        g.addProperty("viewType", viewType);
        g.addProperty("listType", listType);
        groups.add(g);
    }

    private static Reply keep(JsonObject state, String key, String value) {
        JsonArray list = ApiStandIn.list(catalogue(state, "live", "live.json"), key);
        JsonPrimitive v = new JsonPrimitive(value);
        if (!list.contains(v)) list.add(v);
        return Reply.envelope(200, "ok", null);
    }

    /** A catalogue section of the state (as the VOD and live routes keep it), seeded from its file on first use. */
    private static JsonObject catalogue(JsonObject state, String key, String file) {
        if (!state.has(key)) {
            try (InputStream in = SearchRoutes.class.getResourceAsStream("/stubs/api/" + file)) {
                String text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                        : Files.readString(Path.of("stubs/server/resources/stubs/api/" + file));
                state.add(key, JsonParser.parseString(text));
            } catch (IOException e) {
                throw new IllegalStateException(file + " not found", e);
            }
        }
        return state.getAsJsonObject(key);
    }
}
