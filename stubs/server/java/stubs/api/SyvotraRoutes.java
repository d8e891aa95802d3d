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

        // The pre-roll VAST tag of a zone (the URL Syvotra.getVastTag builds): the zone's pre-roll ad from
        // state.syvotra.preRolls as a VAST 3.0 inline ad, or an empty VAST when the zone has none.
        api.route("GET", "syvotra/pre-roll/{zone}/vast", c -> {
            String zone = c.params.get("zone");
            JsonObject s = ads(c.state);
            JsonObject request = new JsonObject();
            request.addProperty("zone", zone);
            request.addProperty("developerKey", c.query.get("developer-key"));
            ApiStandIn.list(s, "vastRequests").add(request);
            JsonObject preRolls = ApiStandIn.section(s, "preRolls");
            String vast = "<VAST version=\"3.0\"/>";
            if (preRolls.has(zone)) {
                JsonObject ad = preRolls.getAsJsonObject(zone);
                vast = "<VAST version=\"3.0\"><Ad id=\"" + ad.get("id").getAsString() + "\"><InLine>"
                        + "<AdSystem>syvotra</AdSystem><AdTitle>" + ad.get("title").getAsString() + "</AdTitle>"
                        + "<Creatives><Creative><Linear><Duration>" + ad.get("duration").getAsString() + "</Duration>"
                        + "<MediaFiles><MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"640\" height=\"360\">"
                        + ad.get("mediaUrl").getAsString() + "</MediaFile></MediaFiles></Linear></Creative></Creatives>"
                        + "</InLine></Ad></VAST>";
            }
            return new Reply(200, new com.google.gson.JsonPrimitive(vast)).header("Content-Type", "application/xml; charset=utf-8");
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
