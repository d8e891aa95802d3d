// Plain stand-in for the ad server of the bundled ad SDK (ir.syvotra): SDK config, tokens, suggestions by zone, suggestion states, error log.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.UUID;
import stubs.api.ApiStandIn.Reply;

final class SyvotraRoutes {

    private SyvotraRoutes() {
    }

    /** state.syvotra: config (sent to SDKs), zones (suggestions by zone id), tokens, states, errorLog. */
    private static JsonObject ads(JsonObject state) {
        JsonObject s = ApiStandIn.section(state, "syvotra");
        if (!s.has("config")) {
            JsonObject config = new JsonObject();
            config.addProperty("syvotraLatestSdkVersion", "1.0.3");
            config.addProperty("configTtlMillis", 86_400_000L);
            s.add("config", config);
        }
        return s;
    }

    static void register(ApiStandIn api) {
        api.route("GET", "syvotra/sdks/config", c -> {
            String key = c.query.get("secretKey");
            if (key == null || key.isEmpty()) return new Reply(401, null);
            ApiStandIn.list(ads(c.state), "configRequests").add(key);
            return Reply.ok(ads(c.state).get("config").deepCopy());
        });

        api.route("GET", "syvotra/token/", c -> {
            String key = c.header("developer-key");
            if (key == null || key.isEmpty()) return new Reply(401, null);
            String token = UUID.randomUUID().toString();
            ApiStandIn.section(ads(c.state), "tokens").addProperty(token, key);
            JsonObject o = new JsonObject();
            o.addProperty("token", token);
            return Reply.ok(o);
        });

        // A zone's suggestions as the server holds them; none gives an empty list.
        api.route("POST", "syvotra/suggestions/", c -> {
            String zone = c.bodyString("zoneId");
            if (zone == null) return new Reply(400, null);
            JsonObject zones = ApiStandIn.section(ads(c.state), "zones");
            JsonObject o = new JsonObject();
            o.add("suggestions", zones.has(zone) ? zones.get(zone).deepCopy() : new JsonArray());
            o.addProperty("syvotraUserId", UUID.nameUUIDFromBytes(String.valueOf(c.header("secretKey")).getBytes()).toString());
            return Reply.ok(o);
        });

        api.route("POST", "syvotra/suggestions/{id}/status/", c -> {
            JsonObject entry = c.body.isJsonObject() ? c.body.getAsJsonObject().deepCopy() : new JsonObject();
            ApiStandIn.list(ApiStandIn.section(ads(c.state), "states"), c.params.get("id")).add(entry);
            return new Reply(200, null);
        });

        api.route("POST", "syvotra/sdk-error-log/", c -> {
            JsonElement body = c.body;
            if (!body.isJsonObject() || c.bodyString("message") == null) return new Reply(400, null);
            ApiStandIn.list(ads(c.state), "errorLog").add(body.deepCopy());
            return new Reply(200, null);
        });
    }
}
