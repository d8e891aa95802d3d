// Stand-in for the app's REST API server: the audio-on-demand routes (home, lists, genres, categories, detail, tracks, crew, rating, playlist).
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
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import stubs.api.ApiStandIn.Call;
import stubs.api.ApiStandIn.Reply;

/** Paths shared with VOD answer null for ids outside the audio catalogue, so the VOD route answers them. */
final class AodRoutes {

    private AodRoutes() {
    }

    static void register(ApiStandIn api) {
        // BaseAodHomeEntity: rows from offset/count; a client on another catalogue version is told to reset.
        api.route("GET", "v3/vodaod/audio/home/{version}/{offset}/{count}", c -> {
            JsonObject aod = aod(c);
            String version = aod.get("homeVersion").getAsString();
            boolean reset = !version.equals(c.params.get("version"));
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : aod.getAsJsonArray("home")) rows.add(homeRow(c, e.getAsJsonObject()));
            JsonObject o = new JsonObject();
            o.addProperty("total", rows.size());
            o.addProperty("message", "ok");
            o.add("result", page(rows, reset ? 0 : num(c, "offset"), num(c, "count")));
            o.addProperty("shouldReset", reset);
            o.addProperty("version", version);
            return Reply.ok(o);
        });

        // AodListEntity of a home row by id, filtered by the posted AodSelectedFilterEntity.
        api.route("POST", "v3/vodaod/audio/list/{id}/{offset}/{count}", c -> {
            JsonObject row = byId(aod(c).getAsJsonArray("home"), c.params.get("id"));
            if (row == null) return Reply.envelope(404, "no list " + c.params.get("id"), null);
            return Reply.ok(list(c, row.get("id").getAsString(), row.get("title").getAsString(), "AOD_LIST", contentsOf(c, row.getAsJsonArray("contents"))));
        });

        api.route("GET", "v3/vodaod/audio/genres", c -> {
            JsonObject o = new JsonObject();
            o.add("contents", genreCards(c));
            o.addProperty("id", "audio-genres");
            o.addProperty("title", "Audio genres");
            o.addProperty("type", "GENRE_LIST");
            return Reply.ok(o);
        });

        api.route("POST", "v3/vodaod/genres/{genreName}/contents/{offset}/{count}", c -> {
            JsonObject genre = byIdOrName(aod(c).getAsJsonArray("genres"), c.params.get("genreName"));
            if (genre == null) return null;
            String id = genre.get("id").getAsString();
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : aod(c).getAsJsonArray("contents")) {
                if (e.getAsJsonObject().getAsJsonArray("genres").contains(genre.get("id"))) items.add(e.getAsJsonObject());
            }
            return Reply.ok(list(c, id, genre.get("name").getAsString(), "GENRE_INNER_LIST", items));
        });

        // The category cards of an audio home row (CATEGORY_LIST).
        api.route("GET", "v3/vodaod/categories/{id}", c -> {
            JsonObject row = byId(aod(c).getAsJsonArray("home"), c.params.get("id"));
            if (row == null) return null;
            JsonObject o = new JsonObject();
            o.add("contents", categoryCards(c));
            o.addProperty("id", row.get("id").getAsString());
            o.addProperty("title", row.get("title").getAsString());
            o.addProperty("type", "CATEGORY_LIST");
            return Reply.ok(o);
        });

        api.route("POST", "v3/vodaod/categories/{id}/contents/{offset}/{count}", c -> {
            JsonObject cat = byId(aod(c).getAsJsonArray("categories"), c.params.get("id"));
            if (cat == null || !"AOD".equals(c.query.get("type"))) return null;
            return Reply.ok(list(c, cat.get("id").getAsString(), cat.get("title").getAsString(), "CATEGORY_INNER_LIST", contentsOf(c, cat.getAsJsonArray("contents"))));
        });

        // AodDetailEntity: the album or podcast with its tracks, crew, related albums and the user's favourite flag.
        api.route("GET", "v3/vodaod/contents/{id}", c -> {
            JsonObject o = byId(aod(c).getAsJsonArray("contents"), c.params.get("id"));
            if (o == null) return Reply.envelope(404, "no content " + c.params.get("id"), null);
            return Reply.ok(detail(c, o));
        });

        // AodEpisodeListEntity: the tracks of an album, paged.
        api.route("GET", "v3/vodaod/contents/{id}/subset/{offset}/{count}", c -> {
            JsonObject o = byId(aod(c).getAsJsonArray("contents"), c.params.get("id"));
            if (o == null) return null;
            JsonObject r = new JsonObject();
            r.add("episodes", page(tracks(o), num(c, "offset"), num(c, "count")));
            return Reply.ok(r);
        });

        // AodCrewDetailEntity.
        api.route("GET", "v3/vodaod/crew/{id}", c -> {
            JsonObject crew = byId(aod(c).getAsJsonArray("crew"), c.params.get("id"));
            return crew == null ? null : Reply.ok(crew.deepCopy());
        });

        // AodRatingEntity {id, type, rate}: the rate is kept per content id and folded into its score.
        api.route("POST", "v3/vodaod/contents/rate", c -> {
            String id = c.bodyString("id");
            JsonObject o = id == null ? null : byId(aod(c).getAsJsonArray("contents"), id);
            if (o == null) return null;
            int rate = c.body.getAsJsonObject().get("rate").getAsInt();
            if (rate < 0 || rate > 10) return Reply.envelope(400, "rate must be 0..10", null);
            ApiStandIn.section(c.state, "aodRatings").addProperty(id, rate);
            int count = o.get("rateCount").getAsInt();
            o.addProperty("rate", Math.round((o.get("rate").getAsDouble() * count + rate) / (count + 1) * 10) / 10.0);
            o.addProperty("rateCount", count + 1);
            return Reply.envelope(200, "rated", null);
        });

        // PlayModel of an album, podcast or one of their tracks, as the VOD one: a URL when the album is free or its product was bought, else that product.
        api.route("POST", "v3/frequents/play/{contentType}/{contentID}", c -> {
            JsonObject album = albumOf(c, c.params.get("contentID"));
            if (album == null) return null;
            return Reply.ok(PlayerRoutes.playModel(c, album, c.params.get("contentID"), "/media/aod/" + c.params.get("contentID") + "/index.m3u8"));
        });

        // The user's playlist: audio content or track ids, kept in the state section "playlist".
        api.route("POST", "v3/profile/playlist/add/{id}", c -> {
            if (albumOf(c, c.params.get("id")) == null) return Reply.envelope(404, "no content " + c.params.get("id"), null);
            ApiStandIn.section(c.state, "playlist").addProperty(c.params.get("id"), true);
            return Reply.envelope(200, "added", null);
        });
        api.route("POST", "v3/profile/playlist/delete/{id}", c -> {
            if (ApiStandIn.section(c.state, "playlist").remove(c.params.get("id")) == null) return Reply.envelope(404, "not in playlist", null);
            return Reply.envelope(200, "deleted", null);
        });
    }

    /** The catalogue, loaded from audio.json into the server state on first use. */
    static JsonObject aod(Call c) {
        if (!c.state.has("aod")) c.state.add("aod", load());
        return c.state.getAsJsonObject("aod");
    }

    private static JsonObject load() {
        try (InputStream in = AodRoutes.class.getResourceAsStream("/stubs/api/audio.json")) {
            String text = in != null
                    ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : Files.readString(Path.of("stubs/server/resources/stubs/api/audio.json"));
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("audio.json not found", e);
        }
    }

    private static JsonObject homeRow(Call c, JsonObject row) {
        String type = row.get("type").getAsString();
        JsonArray cards = "GENRE_LIST".equals(type) ? genreCards(c)
                : "CATEGORY_LIST".equals(type) ? categoryCards(c) : new JsonArray();
        for (JsonObject o : contentsOf(c, row.getAsJsonArray("contents"))) cards.add(card(o));
        JsonObject r = new JsonObject();
        r.add("contents", cards);
        r.addProperty("doesShowMore", cards.size() > 0);
        r.addProperty("id", row.get("id").getAsString());
        r.addProperty("title", row.get("title").getAsString());
        r.addProperty("viewOrder", row.get("viewType").getAsInt());
        r.addProperty("viewType", row.get("viewType").getAsInt());
        r.addProperty("type", type);
        return r;
    }

    private static JsonArray genreCards(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : aod(c).getAsJsonArray("genres")) {
            JsonObject card = new JsonObject();
            card.addProperty("id", e.getAsJsonObject().get("id").getAsString());
            card.addProperty("name", e.getAsJsonObject().get("name").getAsString());
            out.add(card);
        }
        return out;
    }

    private static JsonArray categoryCards(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : aod(c).getAsJsonArray("categories")) {
            JsonObject card = new JsonObject();
            card.addProperty("id", e.getAsJsonObject().get("id").getAsString());
            card.addProperty("name", e.getAsJsonObject().get("title").getAsString());
            out.add(card);
        }
        return out;
    }

    /** AodContentEntity. */
    private static JsonObject card(JsonObject o) {
        JsonObject card = new JsonObject();
        for (String k : new String[] {"id", "name", "description", "imageURL", "bigImage", "iconURL", "rate"}) card.add(k, o.get(k));
        return card;
    }

    private static JsonObject detail(Call c, JsonObject o) {
        String id = o.get("id").getAsString();
        JsonObject d = new JsonObject();
        for (String k : new String[] {"id", "type", "name", "enName", "description", "ageRestriction", "dubbedType", "rate", "rateCount", "genres"}) d.add(k, o.get(k));
        d.add("imageURL", o.get("bigImage"));
        JsonObject tracks = new JsonObject();
        tracks.addProperty("title", "Tracks");
        JsonArray list = new JsonArray();
        for (JsonElement t : tracks(o)) list.add(t);
        tracks.add("contents", list);
        d.add("tracks", tracks);
        // Related: other audio sharing a genre; more of the same artist: other audio sharing crew.
        d.add("relatedContents", related(c, o, "genres", "Related"));
        d.add("seasons", related(c, o, "crew", "More from the artist"));
        JsonArray crews = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("crew")) {
            JsonObject crew = byId(aod(c).getAsJsonArray("crew"), e.getAsJsonObject().get("id").getAsString());
            JsonObject dto = new JsonObject();
            dto.add("id", crew.get("id"));
            dto.add("name", crew.get("name"));
            dto.add("imageURL", crew.get("imageURL"));
            dto.add("role", e.getAsJsonObject().get("role"));
            crews.add(dto);
        }
        d.add("crew", crews);
        JsonArray extra = new JsonArray();
        JsonObject year = new JsonObject();
        year.addProperty("key", "Year");
        year.addProperty("value", o.get("year").getAsString());
        extra.add(year);
        d.add("extraInfo", extra);
        d.add("producers", new JsonArray());
        d.add("awards", new JsonArray());
        JsonObject first = tracks(o).get(0).getAsJsonObject();
        JsonObject play = new JsonObject();
        play.addProperty("fatherID", id);
        play.add("id", first.get("id"));
        play.addProperty("buttonTitle", "Play");
        play.add("name", first.get("name"));
        play.add("type", o.get("type"));
        d.add("defaultPlayItem", play);
        d.addProperty("isFavorited", ApiStandIn.section(c.state, "favorites").has(id));
        d.addProperty("shareURL", "https://service.example/aod/" + id);
        return d;
    }

    private static JsonObject related(Call c, JsonObject o, String key, String title) {
        JsonArray cards = new JsonArray();
        for (JsonElement e : aod(c).getAsJsonArray("contents")) {
            JsonObject other = e.getAsJsonObject();
            if (other.get("id").equals(o.get("id"))) continue;
            boolean shares = false;
            for (JsonElement a : o.getAsJsonArray(key)) {
                for (JsonElement b : other.getAsJsonArray(key)) shares |= a.toString().equals(b.toString()) || (a.isJsonObject() && a.getAsJsonObject().get("id").equals(b.getAsJsonObject().get("id")));
            }
            if (shares) cards.add(card(other));
        }
        JsonObject r = new JsonObject();
        r.addProperty("title", title);
        r.add("contents", cards);
        return r;
    }

    /** AodEpisodeEntity of each track. */
    private static List<JsonElement> tracks(JsonObject o) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("tracks")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.add("type", o.get("type"));
            out.add(t);
        }
        return out;
    }

    /** AodListEntity of the contents, filtered by the posted filter, then paged. */
    private static JsonObject list(Call c, String id, String title, String type, List<JsonObject> items) {
        JsonObject f = c.body.isJsonObject() ? c.body.getAsJsonObject() : new JsonObject();
        String country = f.has("selectedCountry") && !f.get("selectedCountry").isJsonNull() ? f.get("selectedCountry").getAsString() : "";
        JsonObject date = f.has("selectedDate") && f.get("selectedDate").isJsonObject() ? f.getAsJsonObject("selectedDate") : new JsonObject();
        int from = date.has("from") && !date.get("from").isJsonNull() ? date.get("from").getAsInt() : 0;
        int to = date.has("to") && !date.get("to").isJsonNull() ? date.get("to").getAsInt() : 0;
        JsonArray genres = f.has("selectedGenres") && f.get("selectedGenres").isJsonArray() ? f.getAsJsonArray("selectedGenres") : new JsonArray();
        List<JsonElement> cards = new ArrayList<>();
        for (JsonObject o : items) {
            int year = o.get("year").getAsInt();
            if (!country.isEmpty() && !country.equals(o.get("country").getAsString())) continue;
            if ((from > 0 && year < from) || (to > 0 && year > to)) continue;
            if (genres.size() > 0 && !genreMatch(c, o, genres)) continue;
            cards.add(card(o));
        }
        JsonObject r = new JsonObject();
        r.add("contents", page(cards, num(c, "offset"), num(c, "count")));
        r.addProperty("id", id);
        r.addProperty("title", title);
        r.addProperty("type", type);
        JsonObject filters = new JsonObject();
        filters.add("countries", aod(c).getAsJsonArray("countries").deepCopy());
        int min = Integer.MAX_VALUE;
        int max = 0;
        for (JsonElement e : aod(c).getAsJsonArray("contents")) {
            min = Math.min(min, e.getAsJsonObject().get("year").getAsInt());
            max = Math.max(max, e.getAsJsonObject().get("year").getAsInt());
        }
        JsonObject years = new JsonObject();
        years.addProperty("from", min);
        years.addProperty("to", max);
        filters.add("date", years);
        JsonArray names = new JsonArray();
        for (JsonElement g : aod(c).getAsJsonArray("genres")) names.add(g.getAsJsonObject().get("name").getAsString());
        filters.add("genres", names);
        r.add("filters", filters);
        return r;
    }

    private static boolean genreMatch(Call c, JsonObject o, JsonArray wanted) {
        for (JsonElement w : wanted) {
            JsonObject g = byIdOrName(aod(c).getAsJsonArray("genres"), w.getAsString());
            if (g != null && o.getAsJsonArray("genres").contains(g.get("id"))) return true;
        }
        return false;
    }

    private static List<JsonObject> contentsOf(Call c, JsonArray ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject o = byId(aod(c).getAsJsonArray("contents"), id.getAsString());
            if (o != null) out.add(o);
        }
        return out;
    }

    private static JsonObject byIdOrName(JsonArray array, String key) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsString().equalsIgnoreCase(key) || o.get("name").getAsString().toLowerCase(Locale.ROOT).equals(key.toLowerCase(Locale.ROOT))) return o;
        }
        return null;
    }

    /** The album or podcast of this id, or the one holding the track of this id. */
    private static JsonObject albumOf(Call c, String id) {
        for (JsonElement e : aod(c).getAsJsonArray("contents")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsString().equals(id) || byId(o.getAsJsonArray("tracks"), id) != null) return o;
        }
        return null;
    }

    private static JsonObject byId(JsonArray array, String id) {
        for (JsonElement e : array) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static int num(Call c, String name) {
        return Integer.parseInt(c.params.get(name));
    }

    private static JsonArray page(List<JsonElement> items, int offset, int count) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, offset); i < items.size() && i < offset + count; i++) out.add(items.get(i));
        return out;
    }
}
