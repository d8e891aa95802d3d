// Stand-in for the app's REST API server: the gamification routes (points and their history, games, quizzes with their answers kept here, rewards, redeem, winners, game history).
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
import java.util.Map;
import stubs.api.ApiStandIn.Call;
import stubs.api.ApiStandIn.Reply;

final class GamificationRoutes {

    private static final java.time.format.DateTimeFormatter DAY_TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private GamificationRoutes() {
    }

    static void register(ApiStandIn api) {
        api.route("GET", "v3/gamification/point", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("point", points(c));
            return Reply.ok(o);
        });
        api.route("GET", "v3/gamification/games", c -> Reply.ok(data(c).get("games")));
        api.route("GET", "v3/gamification/watch-times", c -> {
            JsonObject o = new JsonObject();
            o.add("result", data(c).get("watchTimes"));
            return Reply.ok(o);
        });
        // The games of a group (1 football, 2 questions), without their answers.
        api.route("GET", "v3/gamification/groups/{id}/games", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : data(c).getAsJsonArray("quizzes")) {
                JsonObject q = e.getAsJsonObject();
                if (q.get("group").getAsString().equals(c.params.get("id"))) list.add(listItem(q));
            }
            return Reply.ok(list);
        });
        api.route("GET", "v3/gamification/games/{typeGame}/{id}", c -> {
            JsonObject q = quiz(c, c.params.get("id"));
            if (q == null) return Reply.envelope(404, "Game not found", null);
            JsonObject o = new JsonObject();
            o.add("result", listItem(q));
            o.addProperty("is_participant", played(c).has(q.get("id").getAsString()));
            return Reply.ok(o);
        });
        api.route("GET", "v3/gamification/history/games/{id}", c -> {
            JsonObject q = quiz(c, c.params.get("id"));
            if (q == null || !played(c).has(c.params.get("id"))) return Reply.envelope(404, "Game not played", null);
            JsonObject r = new JsonObject();
            r.add("sub_group", listItem(q));
            r.add("user_sub_group", result(c, q));
            JsonObject o = new JsonObject();
            o.add("result", r);
            o.addProperty("is_participant", true);
            return Reply.ok(o);
        });
        api.route("GET", "v3/gamification/history/{type}", c -> {
            String group = "football".equals(c.params.get("type")) ? "1" : "2";
            JsonArray list = new JsonArray();
            for (JsonElement e : data(c).getAsJsonArray("quizzes")) {
                JsonObject q = e.getAsJsonObject();
                if (q.get("group").getAsString().equals(group) && played(c).has(q.get("id").getAsString())) list.add(listItem(q));
            }
            JsonObject o = new JsonObject();
            o.add("result", list);
            return Reply.ok(o);
        });
        api.route("GET", "v3/gamification/questions/{gameId}", c -> questions(c, false));
        api.route("GET", "v3/gamification/questions/{gameId}/edit", c -> questions(c, true));
        api.route("POST", "v3/gamification/questions/{gameId}/answers", c -> answer(c, false));
        api.route("PUT", "v3/gamification/questions/{gameId}/answers", c -> answer(c, true));
        api.route("GET", "v3/gamification/questions/{gameId}/result", c -> {
            JsonObject q = quiz(c, c.params.get("gameId"));
            if (q == null || !played(c).has(c.params.get("gameId"))) return Reply.envelope(404, "No answers sent", null);
            return Reply.ok(result(c, q));
        });
        api.route("GET", "v3/gamification/point-history", c -> Reply.ok(ApiStandIn.list(user(c), "pointLog")));
        api.route("GET", "v3/gamification/games/{id}/winners", c ->
                Reply.ok(ApiStandIn.list(ApiStandIn.section(data(c), "winners"), c.params.get("id"))));

        api.route("GET", "v3/gamification/rewards", c -> Reply.ok(data(c).get("rewards")));
        api.route("GET", "v3/gamification/rewards/{id}", c -> {
            JsonObject r = byId(data(c).getAsJsonArray("rewards"), "id", c.params.get("id"));
            if (r == null) return Reply.envelope(404, "Reward not found", null);
            JsonObject o = new JsonObject();
            o.add("data", r);
            o.addProperty("is_participant", ApiStandIn.section(user(c), "rewards").has(c.params.get("id")));
            return Reply.ok(o);
        });
        api.route("POST", "v3/gamification/rewards/{id}/apply", c -> {
            JsonObject r = byId(data(c).getAsJsonArray("rewards"), "id", c.params.get("id"));
            if (r == null) return Reply.envelope(404, "Reward not found", null);
            if (ApiStandIn.section(user(c), "rewards").has(c.params.get("id"))) return Reply.envelope(409, "Already applied", null);
            if (!spend(c, r.get("needed_points").getAsLong(), r.get("title").getAsString())) return Reply.envelope(400, "Not enough points", null);
            ApiStandIn.section(user(c), "rewards").addProperty(c.params.get("id"), true);
            return Reply.envelope(200, "Applied", null);
        });

        api.route("GET", "v3/gamification/redeems", c -> Reply.ok(data(c).get("redeems")));
        api.route("POST", "v3/gamification/redeems/{id}", c -> {
            JsonObject r = byId(data(c).getAsJsonArray("redeems"), "content_id", c.params.get("id"));
            if (r == null) return Reply.envelope(404, "Item not found", null);
            if (!spend(c, r.get("price").getAsLong(), r.get("title").getAsString())) return Reply.envelope(400, "Not enough points", null);
            JsonObject done = new JsonObject();
            done.addProperty("id", c.params.get("id"));
            done.addProperty("phone", c.query.getOrDefault("phone", ""));
            ApiStandIn.list(user(c), "redeemed").add(done);
            return Reply.envelope(200, "Redeemed", null);
        });
        api.route("GET", "v3/gamification/redeem-options", c -> {
            JsonObject o = new JsonObject();
            o.add("result", data(c).get("redeemOptions"));
            return Reply.ok(o);
        });
        api.route("POST", "v3/gamification/convert", c -> convert(c, phone(c)));
        api.route("POST", "v3/gamification/convert-for-number", c -> convert(c, c.bodyString("mtn_msisdn")));
        api.route("GET", "v3/gamification/mtn-check", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("is_mtn", isMtn(c, phone(c)));
            return Reply.ok(o);
        });
    }

    /** Converts points to wallet credit of an operator number, at the rate of the redeem options. */
    private static Reply convert(Call c, String phone) {
        long amount = c.body.getAsJsonObject().get("amount").getAsLong();
        if (amount <= 0) return Reply.envelope(400, "Invalid amount", null);
        if (phone == null || !isMtn(c, phone)) return Reply.envelope(400, "The number is not on the operator", null);
        long rials = -1;
        for (JsonElement e : data(c).getAsJsonObject("redeemOptions").getAsJsonArray("list")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("points").getAsLong() == amount) rials = o.get("rials").getAsLong();
        }
        if (rials < 0) return Reply.envelope(400, "No such amount", null);
        if (!spend(c, amount, "Wallet credit for " + phone)) return Reply.envelope(400, "Not enough points", null);
        JsonObject done = new JsonObject();
        done.addProperty("points", amount);
        done.addProperty("rials", rials);
        done.addProperty("phone", phone);
        ApiStandIn.list(user(c), "conversions").add(done);
        return Reply.envelope(200, "Converted", null);
    }

    private static Reply questions(Call c, boolean edit) {
        JsonObject q = quiz(c, c.params.get("gameId"));
        if (q == null) return Reply.envelope(404, "Game not found", null);
        JsonObject given = played(c).has(q.get("id").getAsString()) ? played(c).getAsJsonObject(q.get("id").getAsString()) : null;
        if (edit && given == null) return Reply.envelope(404, "No answers sent", null);
        JsonArray questions = new JsonArray();
        for (JsonElement e : q.getAsJsonArray("questions")) {
            JsonObject question = e.getAsJsonObject().deepCopy();
            question.remove("correct");
            if (edit && given.has(question.get("id").getAsString())) question.add("answer", given.get(question.get("id").getAsString()));
            questions.add(question);
        }
        JsonObject r = new JsonObject();
        r.add("group_id", q.get("group"));
        r.add("questions", questions);
        r.add("response_time", q.get("response_time"));
        JsonObject o = new JsonObject();
        o.add("result", r);
        return Reply.ok(o);
    }

    /** Takes the answers for the game's price (the edit price when editing), scores them and pays a win once. */
    private static Reply answer(Call c, boolean update) {
        JsonObject q = quiz(c, c.params.get("gameId"));
        if (q == null) return Reply.envelope(404, "Game not found", null);
        String id = q.get("id").getAsString();
        if (update != played(c).has(id)) return Reply.envelope(409, update ? "No answers to edit" : "Already answered", null);
        String price = update && q.has("update_price") ? q.get("update_price").getAsString() : q.get("price").getAsString();
        if (!spend(c, Long.parseLong(price), q.get("title").getAsString())) return Reply.envelope(400, "Not enough points", null);
        JsonObject answers = c.body.getAsJsonObject().getAsJsonObject("answers");
        played(c).add(id, answers == null ? new JsonObject() : answers);
        JsonObject result = result(c, q);
        JsonObject paid = ApiStandIn.section(user(c), "paid");
        if (result.get("is_winner").getAsBoolean() && !paid.has(id)) {
            paid.addProperty(id, true);
            user(c).addProperty("points", points(c) + q.get("point").getAsLong());
            log(c, q.get("point").getAsLong(), "Won " + q.get("title").getAsString(), "ADD");
            JsonObject winner = new JsonObject();
            String phone = phone(c);
            winner.addProperty("msisdn", phone == null ? "guest" : phone.substring(0, Math.min(5, phone.length())) + "***" + phone.substring(Math.max(0, phone.length() - 4)));
            winner.addProperty("title", q.get("point").getAsString() + " points");
            ApiStandIn.list(ApiStandIn.section(data(c), "winners"), id).add(winner);
        }
        return Reply.envelope(200, "Answers saved", null);
    }

    /** The user's score on a game they played, against the correct answers kept here. */
    private static JsonObject result(Call c, JsonObject q) {
        JsonObject given = played(c).getAsJsonObject(q.get("id").getAsString());
        int correct = 0;
        int score = 0;
        int total = 0;
        for (JsonElement e : q.getAsJsonArray("questions")) {
            JsonObject question = e.getAsJsonObject();
            int s = question.get("score").getAsInt();
            total += s;
            String qid = question.get("id").getAsString();
            if (given.has(qid) && given.get(qid).getAsString().equals(question.get("correct").getAsString())) {
                correct++;
                score += s;
            }
        }
        boolean winner = score >= q.get("minimum_score_to_win").getAsInt();
        JsonObject r = new JsonObject();
        r.addProperty("id", q.get("id").getAsString());
        r.addProperty("correct_answers_count", String.valueOf(correct));
        r.addProperty("is_checked", true);
        r.addProperty("is_winner", winner);
        r.addProperty("minimum_score_to_win", q.get("minimum_score_to_win").getAsString());
        r.addProperty("point_is_allocated", winner);
        r.addProperty("user_score", String.valueOf(score));
        r.addProperty("total_score", String.valueOf(total));
        return r;
    }

    /** A game as the list and detail send it: no correct answers. */
    private static JsonObject listItem(JsonObject q) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : q.entrySet()) {
            if (!e.getKey().equals("questions") && !e.getKey().equals("group") && !e.getKey().equals("point")
                    && !e.getKey().equals("minimum_score_to_win")) o.add(e.getKey(), e.getValue());
        }
        o.addProperty("number_of_questions", String.valueOf(q.getAsJsonArray("questions").size()));
        JsonObject group = new JsonObject();
        group.add("id", q.get("group"));
        o.add("group", group);
        o.add("point", q.get("point"));
        return o;
    }

    private static boolean spend(Call c, long amount, String reason) {
        long points = points(c);
        if (points < amount) return false;
        user(c).addProperty("points", points - amount);
        log(c, amount, reason, "DEBIT");
        return true;
    }

    /** One row of the user's points history. */
    private static void log(Call c, long count, String reason, String status) {
        JsonArray log = ApiStandIn.list(user(c), "pointLog");
        JsonObject row = new JsonObject();
        row.addProperty("id", log.size() + 1);
        row.addProperty("created_at", java.time.LocalDateTime.now().format(DAY_TIME));
        row.addProperty("count", String.valueOf(count));
        row.addProperty("reason", reason);
        row.addProperty("status", status);
        log.add(row);
    }

    private static long points(Call c) {
        return user(c).get("points").getAsLong();
    }

    private static JsonObject played(Call c) {
        return ApiStandIn.section(user(c), "played");
    }

    /** The caller's gamification account, keyed by its Authorization header ("guest" without one). */
    private static JsonObject user(Call c) {
        String who = c.header("Authorization") == null ? "guest" : c.header("Authorization");
        JsonObject users = ApiStandIn.section(ApiStandIn.section(c.state, "gamificationUsers"), "users");
        if (!users.has(who)) {
            JsonObject u = new JsonObject();
            u.addProperty("points", data(c).get("startPoints").getAsLong());
            users.add(who, u);
        }
        return users.getAsJsonObject(who);
    }

    /** The caller's phone number from its auth session, or null. */
    private static String phone(Call c) {
        String header = c.header("Authorization");
        if (header == null || !c.state.has("auth")) return null;
        JsonObject tokens = ApiStandIn.section(c.state.getAsJsonObject("auth"), "tokens");
        return tokens.has(header) ? tokens.getAsJsonObject(header).get("msisdn").getAsString() : null;
    }

    private static boolean isMtn(Call c, String phone) {
        if (phone == null) return false;
        String p = phone.startsWith("0") ? "98" + phone.substring(1) : phone;
        for (JsonElement e : data(c).getAsJsonArray("mtnPrefixes")) if (p.startsWith(e.getAsString())) return true;
        return false;
    }

    private static JsonObject quiz(Call c, String id) {
        return byId(data(c).getAsJsonArray("quizzes"), "id", id);
    }

    private static JsonObject byId(JsonArray list, String key, String id) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(key).getAsString().equals(id)) return o;
        }
        return null;
    }

    /** The "gamification" section of the state, seeded from gamification.json on first use. */
    private static JsonObject data(Call c) {
        if (!c.state.has("gamification")) {
            try (InputStream in = GamificationRoutes.class.getResourceAsStream("/stubs/api/gamification.json")) {
                String text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                        : Files.readString(Path.of("stubs/server/resources/stubs/api/gamification.json"));
                JsonObject data = JsonParser.parseString(text).getAsJsonObject();
                // Football matches are laid on today: open since an hour ago, last chance at the day's end.
                java.time.LocalDateTime now = java.time.LocalDateTime.now().withNano(0);
                for (JsonElement e : data.getAsJsonArray("quizzes")) {
                    JsonObject q = e.getAsJsonObject();
                    if (!q.get("group").getAsString().equals("1")) continue;
                    q.addProperty("started_at", now.minusHours(1).format(DAY_TIME));
                    q.addProperty("last_chance", now.toLocalDate().atTime(23, 59, 59).format(DAY_TIME));
                }
                c.state.add("gamification", data);
            } catch (IOException e) {
                throw new IllegalStateException("gamification.json not found", e);
            }
        }
        return c.state.getAsJsonObject("gamification");
    }
}
