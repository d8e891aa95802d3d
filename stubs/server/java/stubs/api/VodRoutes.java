// Stand-in for the app's REST API server: the video-on-demand routes (home, lists, genres, categories, detail, episodes, crew, favourites, rating, search).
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
import java.util.function.Predicate;
import stubs.api.ApiStandIn.Call;
import stubs.api.ApiStandIn.Reply;

final class VodRoutes {

    private VodRoutes() {
    }

    static void register(ApiStandIn api) {
        // BaseVodHomeEntity: rows from offset/count; a client on another catalogue version is told to reset.
        api.route("GET", "v3/vodaod/video/home/{version}/{offset}/{count}", c -> {
            JsonObject vod = vod(c);
            String version = vod.get("homeVersion").getAsString();
            boolean reset = !version.equals(c.params.get("version"));
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement row : vod.getAsJsonArray("home")) rows.add(homeRow(vod, row.getAsJsonObject()));
            JsonObject o = new JsonObject();
            o.addProperty("total", rows.size());
            o.addProperty("message", "ok");
            o.add("result", page(rows, reset ? 0 : intParam(c, "offset"), intParam(c, "count")));
            o.addProperty("shouldReset", reset);
            o.addProperty("version", version);
            return Reply.ok(o);
        });

        // VodListEntity of a home row (bundle) by id, filtered by the posted VodSelectedFilterEntity.
        api.route("POST", "v3/vodaod/video/list/{id}/{offset}/{count}", c -> {
            JsonObject row = byId(vod(c).getAsJsonArray("home"), c.params.get("id"));
            if (row == null) return Reply.envelope(404, "no list " + c.params.get("id"), null);
            return Reply.ok(list(c, row.get("id").getAsString(), row.get("title").getAsString(), "VOD_LIST",
                    contentsOf(c, row.getAsJsonArray("contents")), true));
        });

        api.route("POST", "v3/vodaod/categories/{id}/contents/{offset}/{count}", c -> {
            JsonObject cat = byId(vod(c).getAsJsonArray("categories"), c.params.get("id"));
            if (cat == null) return Reply.envelope(404, "no category " + c.params.get("id"), null);
            return Reply.ok(list(c, cat.get("id").getAsString(), cat.get("title").getAsString(), "CATEGORY_INNER_LIST",
                    contentsOf(c, cat.getAsJsonArray("contents")), true));
        });

        // The path names the genre (its id or its name).
        api.route("POST", "v3/vodaod/genres/{genreName}/contents/{offset}/{count}", c -> {
            JsonObject genre = genre(c, c.params.get("genreName"));
            if (genre == null) return Reply.envelope(404, "no genre " + c.params.get("genreName"), null);
            String id = genre.get("id").getAsString();
            return Reply.ok(list(c, id, genre.get("name").getAsString(), "GENRE_INNER_LIST",
                    contents(c, o -> has(o.getAsJsonArray("genres"), id)), true));
        });

        // One answer for both shapes the app reads here: GenresResponseDto and VodListEntity ("contents").
        api.route("GET", "v3/vodaod/video/genres", c -> {
            JsonObject o = new JsonObject();
            o.add("contents", vod(c).getAsJsonArray("genres").deepCopy());
            o.addProperty("id", "genres");
            o.addProperty("title", "Genres");
            o.addProperty("type", "GENRE_LIST");
            return Reply.ok(o);
        });

        api.route("GET", "v3/vodaod/categories/{id}", c -> {
            JsonArray cards = new JsonArray();
            for (JsonElement e : vod(c).getAsJsonArray("categories")) cards.add(categoryCard(e.getAsJsonObject()));
            JsonObject o = new JsonObject();
            o.add("contents", cards);
            o.addProperty("id", c.params.get("id"));
            o.addProperty("title", "Categories");
            o.addProperty("type", "CATEGORY_LIST");
            return Reply.ok(o);
        });

        // GenreResultResponseDto: the contents of a genre or category list, paged.
        api.route("GET", "v3/vodaod/lists/{id}/{type}/{offset}/{count}", c -> {
            String id = c.params.get("id");
            JsonObject cat = byId(vod(c).getAsJsonArray("categories"), id);
            List<JsonObject> items = cat != null ? contentsOf(c, cat.getAsJsonArray("contents"))
                    : contents(c, o -> has(o.getAsJsonArray("genres"), id));
            // {type} is the VodType value: "series" keeps the series, "movies" the rest.
            String kind = "series".equals(c.params.get("type")) ? "Series" : "Movie";
            List<JsonElement> cards = new ArrayList<>();
            for (JsonObject o : items) {
                if (!kind.equals(o.get("kind").getAsString())) continue;
                JsonObject card = card(c, o);
                card.addProperty("vodType", o.get("type").getAsInt());
                cards.add(card);
            }
            JsonObject r = new JsonObject();
            r.add("contents", page(cards, intParam(c, "offset"), intParam(c, "count")));
            return Reply.ok(r);
        });

        // Live-in-VOD list: the contents of a home row.
        api.route("GET", "v3/live/list/{id}/{offset}/{count}", c -> {
            JsonObject row = byId(vod(c).getAsJsonArray("home"), c.params.get("id"));
            if (row == null) return Reply.envelope(404, "no list " + c.params.get("id"), null);
            return Reply.ok(list(c, row.get("id").getAsString(), row.get("title").getAsString(), "VOD_LIVE",
                    contentsOf(c, row.getAsJsonArray("contents")), false));
        });

        api.route("GET", "v3/common/search/more/{query}/{id}/{offset}/{count}", c -> {
            String q = c.params.get("query").toLowerCase(Locale.ROOT);
            return Reply.envelope(200, "ok", list(c, c.params.get("id"), c.params.get("query"), "VOD_SEARCH_LIST",
                    contents(c, o -> o.get("name").getAsString().toLowerCase(Locale.ROOT).contains(q)), false));
        });

        // List<VodCastCrewEntity>: one row per crew member whose name matches, with their contents.
        api.route("GET", "v3/common/search/artist/{query}", c -> {
            String q = c.params.get("query").toLowerCase(Locale.ROOT);
            JsonArray rows = new JsonArray();
            for (JsonElement e : vod(c).getAsJsonArray("crew")) {
                JsonObject crew = e.getAsJsonObject();
                if (!crew.get("name").getAsString().toLowerCase(Locale.ROOT).contains(q)) continue;
                JsonArray cards = new JsonArray();
                for (JsonObject o : crewContents(c, crew.get("id").getAsString())) cards.add(card(c, o));
                JsonObject row = new JsonObject();
                row.add("contents", cards);
                row.addProperty("doesShowMore", true);
                row.addProperty("id", crew.get("id").getAsString());
                row.addProperty("title", crew.get("name").getAsString());
                row.addProperty("viewType", 2);
                rows.add(row);
            }
            return Reply.envelope(200, "ok", rows);
        });

        api.route("GET", "v3/common/search/artist/more/{query}/{id}/{offset}/{count}", c -> {
            JsonObject crew = byId(vod(c).getAsJsonArray("crew"), c.params.get("id"));
            if (crew == null) return Reply.envelope(404, "no crew " + c.params.get("id"), null);
            return Reply.envelope(200, "ok", list(c, crew.get("id").getAsString(), crew.get("name").getAsString(),
                    "CAST_CREW_LIST", crewContents(c, crew.get("id").getAsString()), false));
        });

        // VodDetailResponseDto; query = contents (the item), sitcome_contents (a season), related_contents.
        api.route("GET", "v3/content/contents", c -> {
            String id = c.query.get("id");
            String query = c.query.getOrDefault("query", "contents");
            JsonObject root = byId(vod(c).getAsJsonArray("contents"), id);
            String episodeOf = null;
            if (root == null) {
                for (JsonObject o : contents(c, o -> o.has("seasons"))) {
                    if (episode(o, id) != null) {
                        root = o;
                        episodeOf = id;
                    }
                }
            }
            if (root == null) return Reply.envelope(404, "no content " + id, null);
            JsonObject r = new JsonObject();
            r.addProperty("root_content", root.get("id").getAsString());
            r.addProperty("root_type", root.get("kind").getAsString());
            // Copyrighted hides the detail's play and download: none of the catalogue is (what plays is the player's rights check, PlayerRoutes).
            r.addProperty("copyrighted", false);
            JsonArray items = new JsonArray();
            int current = 0;
            if ("related_contents".equals(query)) {
                String rootId = root.get("id").getAsString();
                JsonArray genres = root.getAsJsonArray("genres");
                for (JsonObject o : contents(c, o -> !o.get("id").getAsString().equals(rootId) && shares(o.getAsJsonArray("genres"), genres))) {
                    items.add(contentDto(c, o, null, null));
                }
            } else if (root.has("seasons")) {
                JsonArray seasons = root.getAsJsonArray("seasons");
                r.addProperty("season_count", seasons.size());
                int season = c.query.containsKey("season") ? Integer.parseInt(c.query.get("season"))
                        : episodeOf != null ? seasonOf(root, episodeOf) : 1;
                for (JsonElement s : seasons) {
                    if (s.getAsJsonObject().get("season").getAsInt() != season) continue;
                    int n = 0;
                    for (JsonElement e : s.getAsJsonObject().getAsJsonArray("episodes")) {
                        JsonObject ep = e.getAsJsonObject();
                        if (ep.get("id").getAsString().equals(episodeOf)) current = n;
                        items.add(contentDto(c, root, ep, new int[] {season, ++n}));
                    }
                }
            } else {
                items.add(contentDto(c, root, null, null));
            }
            r.add("contents", items);
            r.addProperty("current", current);
            r.addProperty("count", items.size());
            if (current + 1 < items.size()) r.addProperty("next", current + 1);
            r.addProperty("message", "ok");
            return Reply.ok(r);
        });

        // VodEpisodeListEntity: the episodes of a series, paged over all its seasons.
        api.route("GET", "v3/vodaod/contents/{id}/subset/{offset}/{count}", c -> {
            JsonObject root = byId(vod(c).getAsJsonArray("contents"), c.params.get("id"));
            if (root == null) return Reply.envelope(404, "no content " + c.params.get("id"), null);
            List<JsonElement> episodes = new ArrayList<>();
            if (root.has("seasons")) {
                for (JsonElement s : root.getAsJsonArray("seasons")) {
                    for (JsonElement e : s.getAsJsonObject().getAsJsonArray("episodes")) {
                        JsonObject ep = e.getAsJsonObject().deepCopy();
                        ep.addProperty("type", root.get("type").getAsInt());
                        ep.addProperty("mediaId", ep.get("id").getAsString());
                        ep.addProperty("imageUrl", root.get("imageURL").getAsString());
                        ep.addProperty("isDownload", true);
                        episodes.add(ep);
                    }
                }
            }
            JsonObject r = new JsonObject();
            r.add("episodes", page(episodes, intParam(c, "offset"), intParam(c, "count")));
            return Reply.ok(r);
        });

        // VodCrewDetailEntity.
        api.route("GET", "v3/vodaod/crew/{id}", c -> {
            JsonObject crew = byId(vod(c).getAsJsonArray("crew"), c.params.get("id"));
            if (crew == null) return Reply.envelope(404, "no crew " + c.params.get("id"), null);
            return Reply.ok(crew.deepCopy());
        });

        // Favourites (of any content: VOD, audio, channel) are kept per content id and read back by the detail.
        api.route("POST", "v3/profile/favorite-management/{id}/add", c -> {
            ApiStandIn.section(c.state, "favorites").addProperty(c.params.get("id"), true);
            return Reply.envelope(200, "added", null);
        });
        api.route("POST", "v3/profile/favorite-management/{id}/delete", c -> {
            ApiStandIn.section(c.state, "favorites").remove(c.params.get("id"));
            return Reply.envelope(200, "deleted", null);
        });

        // VodRatingEntity {id, type, rate}: the rate is kept per content id and folded into its score.
        api.route("POST", "v3/vodaod/contents/rate", c -> {
            String id = c.bodyString("id");
            JsonObject content = id == null ? null : byId(vod(c).getAsJsonArray("contents"), id);
            if (content == null) return Reply.envelope(404, "no content " + id, null);
            int rate = c.body.getAsJsonObject().get("rate").getAsInt();
            if (rate < 0 || rate > 10) return Reply.envelope(400, "rate must be 0..10", null);
            ApiStandIn.section(c.state, "vodRatings").addProperty(id, rate);
            int count = content.get("rateCount").getAsInt();
            double score = (content.get("rate").getAsDouble() * count + rate) / (count + 1);
            content.addProperty("rate", Math.round(score * 10) / 10.0);
            content.addProperty("rateCount", count + 1);
            return Reply.envelope(200, "rated", null);
        });
    }

    /** The catalogue, loaded from vod.json into the server state on first use. */
    static JsonObject vod(Call c) {
        if (!c.state.has("vod")) c.state.add("vod", load());
        return c.state.getAsJsonObject("vod");
    }

    private static JsonObject load() {
        try (InputStream in = VodRoutes.class.getResourceAsStream("/stubs/api/vod.json")) {
            String text = in != null
                    ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : Files.readString(Path.of("stubs/server/resources/stubs/api/vod.json"));
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("vod.json not found", e);
        }
    }

    private static JsonObject homeRow(JsonObject vod, JsonObject row) {
        JsonArray cards = new JsonArray();
        if (row.has("genres")) {
            for (JsonElement g : vod.getAsJsonArray("genres")) {
                JsonObject genre = g.getAsJsonObject();
                JsonObject card = new JsonObject();
                card.addProperty("id", genre.get("id").getAsString());
                card.addProperty("name", genre.get("name").getAsString());
                card.addProperty("imageURL", genre.get("imageURL").getAsString());
                card.addProperty("iconURL", genre.get("iconURL").getAsString());
                card.addProperty("type", 0);
                cards.add(card);
            }
        } else if (row.has("categories")) {
            for (JsonElement e : vod.getAsJsonArray("categories")) cards.add(categoryCard(e.getAsJsonObject()));
        } else {
            for (JsonElement id : row.getAsJsonArray("contents")) {
                JsonObject o = byId(vod.getAsJsonArray("contents"), id.getAsString());
                if (o != null) cards.add(card(null, o));
            }
        }
        JsonObject r = new JsonObject();
        r.add("contents", cards);
        r.addProperty("doesShowMore", row.get("doesShowMore").getAsBoolean());
        r.addProperty("id", row.get("id").getAsString());
        r.addProperty("title", row.get("title").getAsString());
        r.addProperty("viewOrder", 0);
        r.addProperty("viewType", row.get("viewType").getAsInt());
        r.addProperty("type", row.get("type").getAsString());
        return r;
    }

    private static JsonObject categoryCard(JsonObject cat) {
        JsonObject card = new JsonObject();
        card.addProperty("id", cat.get("id").getAsString());
        card.addProperty("name", cat.get("title").getAsString());
        card.addProperty("type", 0);
        return card;
    }

    /** VodContentEntity of a content. */
    private static JsonObject card(Call c, JsonObject o) {
        JsonObject card = new JsonObject();
        for (String k : new String[] {"id", "name", "description", "imageURL", "bigImage", "iconURL"}) {
            card.addProperty(k, o.get(k).getAsString());
        }
        card.addProperty("rate", o.get("rate").getAsDouble());
        card.addProperty("type", o.get("type").getAsInt());
        return card;
    }

    /** ContentDto of a content, or of one of its episodes (season and episode number given). */
    private static JsonObject contentDto(Call c, JsonObject o, JsonObject episode, int[] seasonEpisode) {
        JsonObject d = new JsonObject();
        String id = episode != null ? episode.get("id").getAsString() : o.get("id").getAsString();
        d.addProperty("id", id);
        JsonArray titles = new JsonArray();
        JsonObject fa = new JsonObject();
        fa.addProperty("key", "fa");
        fa.addProperty("value", episode != null ? episode.get("name").getAsString() : o.get("name").getAsString());
        titles.add(fa);
        d.add("titles", titles);
        d.addProperty("duration", episode != null ? episode.get("duration").getAsInt() : o.get("duration").getAsInt());
        d.addProperty("produce_date", episode != null ? episode.get("publishDate").getAsString() : o.get("year").getAsInt() + "-01-01T00:00:00");
        JsonArray origins = new JsonArray();
        origins.add(countryName(c, o.get("country").getAsString()));
        d.add("produce_orgins", origins);
        JsonArray genres = new JsonArray();
        for (JsonElement g : o.getAsJsonArray("genres")) {
            JsonObject genre = genre(c, g.getAsString());
            JsonObject dto = new JsonObject();
            dto.addProperty("id", g.getAsString());
            dto.addProperty("title", genre == null ? g.getAsString() : genre.get("name").getAsString());
            genres.add(dto);
        }
        d.add("genres", genres);
        d.add("langueges", new JsonArray());
        d.addProperty("have_subtitle", false);
        d.addProperty("score", o.get("rate").getAsDouble());
        if (seasonEpisode != null) {
            d.addProperty("season", seasonEpisode[0]);
            d.addProperty("episode", seasonEpisode[1]);
        }
        d.addProperty("ContentType", o.get("kind").getAsString());
        d.addProperty("introduce", o.get("description").getAsString());
        JsonObject pictures = new JsonObject();
        pictures.addProperty("poster", o.get("bigImage").getAsString());
        pictures.addProperty("icon", o.get("imageURL").getAsString());
        pictures.addProperty("background", o.get("bigImage").getAsString());
        d.add("pictures", pictures);
        JsonArray crews = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("crew")) {
            JsonObject ref = e.getAsJsonObject();
            JsonObject crew = byId(vod(c).getAsJsonArray("crew"), ref.get("id").getAsString());
            JsonObject dto = new JsonObject();
            dto.addProperty("id", ref.get("id").getAsString());
            dto.addProperty("role", ref.get("role").getAsString());
            dto.addProperty("title", crew.get("name").getAsString());
            dto.addProperty("icon", crew.get("imageURL").getAsString());
            crews.add(dto);
        }
        d.add("crews", crews);
        d.addProperty("shareURL", "https://service.example/vod/" + id);
        d.addProperty("favorite", ApiStandIn.section(c.state, "favorites").has(o.get("id").getAsString()));
        d.addProperty("rated", o.get("ageRestriction").getAsString());
        return d;
    }

    /** VodListEntity of the contents, filtered (when asked) by the posted filter, then paged. */
    private static JsonObject list(Call c, String id, String title, String type, List<JsonObject> items, boolean filtered) {
        if (filtered && c.body.isJsonObject()) items = applyFilter(c.body.getAsJsonObject(), items);
        List<JsonElement> cards = new ArrayList<>();
        for (JsonObject o : items) cards.add(card(c, o));
        JsonObject r = new JsonObject();
        r.add("contents", page(cards, intParam(c, "offset"), intParam(c, "count")));
        r.addProperty("id", id);
        r.addProperty("title", title);
        r.addProperty("type", type);
        JsonObject filters = new JsonObject();
        filters.add("countries", vod(c).getAsJsonArray("countries").deepCopy());
        int from = Integer.MAX_VALUE;
        int to = 0;
        for (JsonElement e : vod(c).getAsJsonArray("contents")) {
            int year = e.getAsJsonObject().get("year").getAsInt();
            from = Math.min(from, year);
            to = Math.max(to, year);
        }
        JsonObject date = new JsonObject();
        date.addProperty("from", from);
        date.addProperty("to", to);
        filters.add("date", date);
        JsonArray genres = new JsonArray();
        for (JsonElement g : vod(c).getAsJsonArray("genres")) genres.add(g.getAsJsonObject().get("name").getAsString());
        filters.add("genres", genres);
        r.add("filters", filters);
        return r;
    }

    /** VodSelectedFilterEntity: selectedCountry (id, "" for any), selectedDate {from, to} years, selectedGenres (names or ids). */
    private static List<JsonObject> applyFilter(JsonObject f, List<JsonObject> items) {
        String country = f.has("selectedCountry") && !f.get("selectedCountry").isJsonNull() ? f.get("selectedCountry").getAsString() : "";
        JsonObject date = f.has("selectedDate") && f.get("selectedDate").isJsonObject() ? f.getAsJsonObject("selectedDate") : new JsonObject();
        Integer from = date.has("from") && !date.get("from").isJsonNull() ? date.get("from").getAsInt() : null;
        Integer to = date.has("to") && !date.get("to").isJsonNull() ? date.get("to").getAsInt() : null;
        JsonArray genres = f.has("selectedGenres") && f.get("selectedGenres").isJsonArray() ? f.getAsJsonArray("selectedGenres") : new JsonArray();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            int year = o.get("year").getAsInt();
            if (!country.isEmpty() && !country.equals(o.get("country").getAsString())) continue;
            if (from != null && from > 0 && year < from) continue;
            if (to != null && to > 0 && year > to) continue;
            if (genres.size() > 0 && !genreMatch(o.getAsJsonArray("genres"), genres)) continue;
            out.add(o);
        }
        return out;
    }

    private static boolean genreMatch(JsonArray contentGenres, JsonArray wanted) {
        for (JsonElement w : wanted) {
            String name = w.getAsString().toLowerCase(Locale.ROOT);
            for (JsonElement g : contentGenres) if (g.getAsString().toLowerCase(Locale.ROOT).equals(name)) return true;
        }
        return false;
    }

    private static JsonObject genre(Call c, String idOrName) {
        for (JsonElement e : vod(c).getAsJsonArray("genres")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("id").getAsString().equalsIgnoreCase(idOrName) || g.get("name").getAsString().equalsIgnoreCase(idOrName)) return g;
        }
        return null;
    }

    private static String countryName(Call c, String id) {
        JsonObject country = byId(vod(c).getAsJsonArray("countries"), id);
        return country == null ? id : country.get("name").getAsString();
    }

    private static List<JsonObject> contents(Call c, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : vod(c).getAsJsonArray("contents")) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<JsonObject> contentsOf(Call c, JsonArray ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject o = byId(vod(c).getAsJsonArray("contents"), id.getAsString());
            if (o != null) out.add(o);
        }
        return out;
    }

    private static List<JsonObject> crewContents(Call c, String crewId) {
        return contents(c, o -> {
            for (JsonElement e : o.getAsJsonArray("crew")) if (e.getAsJsonObject().get("id").getAsString().equals(crewId)) return true;
            return false;
        });
    }

    private static JsonObject episode(JsonObject series, String id) {
        for (JsonElement s : series.getAsJsonArray("seasons")) {
            for (JsonElement e : s.getAsJsonObject().getAsJsonArray("episodes")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int seasonOf(JsonObject series, String episodeId) {
        for (JsonElement s : series.getAsJsonArray("seasons")) {
            for (JsonElement e : s.getAsJsonObject().getAsJsonArray("episodes")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(episodeId)) return s.getAsJsonObject().get("season").getAsInt();
            }
        }
        return 1;
    }

    private static JsonObject byId(JsonArray array, String id) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean has(JsonArray array, String value) {
        for (JsonElement e : array) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static boolean shares(JsonArray a, JsonArray b) {
        for (JsonElement e : a) if (has(b, e.getAsString())) return true;
        return false;
    }

    private static int intParam(Call c, String name) {
        return Integer.parseInt(c.params.get(name));
    }

    private static JsonArray page(List<JsonElement> items, int offset, int count) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, offset); i < items.size() && i < offset + count; i++) out.add(items.get(i));
        return out;
    }
}
