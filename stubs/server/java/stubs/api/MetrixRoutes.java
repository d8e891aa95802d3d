// Plain stand-in for the analytics server of the bundled analytics SDK (ir.dorravo): keeps the events each app posts.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.api.ApiStandIn.Reply;

final class MetrixRoutes {

    private MetrixRoutes() {
    }

    static void register(ApiStandIn api) {
        // {"appId", "userAttributes", "events": [...]} with X-Application-Id: each event is kept under
        // metrixEvents[appId]; the reply counts what was taken.
        api.route("POST", "metrix/events", c -> {
            String appId = c.header("X-Application-Id");
            if (appId == null || appId.isEmpty()) return new Reply(401, null);
            JsonElement events = c.body.isJsonObject() ? c.body.getAsJsonObject().get("events") : null;
            if (events == null || !events.isJsonArray()) return new Reply(400, null);
            JsonArray kept = ApiStandIn.list(ApiStandIn.section(c.state, "metrixEvents"), appId);
            for (JsonElement e : events.getAsJsonArray()) kept.add(e);
            JsonElement user = c.body.getAsJsonObject().get("userAttributes");
            if (user != null) ApiStandIn.section(c.state, "metrixUsers").add(appId, user);
            JsonObject reply = new JsonObject();
            reply.addProperty("accepted", events.getAsJsonArray().size());
            return Reply.ok(reply);
        });

        // The events kept for the app named by X-Application-Id.
        api.route("GET", "metrix/events", c -> {
            String appId = c.header("X-Application-Id");
            if (appId == null || appId.isEmpty()) return new Reply(401, null);
            return Reply.ok(ApiStandIn.list(ApiStandIn.section(c.state, "metrixEvents"), appId).deepCopy());
        });
    }
}
