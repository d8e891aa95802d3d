// Stand-in for the app's REST API server: the routes of the app's start path (config/version, heartbeat, tokens, campaign state).
package stubs.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.api.ApiStandIn.Reply;

final class StartRoutes {

    private StartRoutes() {
    }

    static void register(ApiStandIn api) {
        // ConfigResult: {"result": ConfigRemoteEntity, "updateStatus": VersionRemoteEntity?};
        // updateStatus is present only for a client below the latest version.
        api.route("POST", "v3/frequents/version", c -> {
            c.state.add("lastVersionRequest", c.body);
            JsonObject version = c.state.getAsJsonObject("version");
            Reply reply = Reply.envelope(200, "ok", c.state.get("config").deepCopy());
            long clientCode = clientVersionCode(c);
            if (clientCode >= 0 && clientCode < version.get("versionCode").getAsLong()) {
                JsonObject status = new JsonObject();
                status.add("force", version.get("force"));
                status.add("downloadURL", version.get("downloadURL"));
                status.add("url", version.get("url"));
                status.add("updateMessage", version.get("updateMessage"));
                ((JsonObject) reply.body).add("updateStatus", status);
            }
            return reply;
        });

        // HeartBeat: nextCallInterval (seconds) and the versions of the user's lists.
        api.route("POST", "v3/frequents/heartbit", c -> Reply.ok(c.state.get("heartbeat").deepCopy()));

        // FcmTokenRequestEntity {"firebase_token"}: kept per Authorization header.
        api.route("POST", "v3/firebase/token/save", c -> {
            String token = c.bodyString("firebase_token");
            if (token == null || token.isEmpty()) return Reply.envelope(400, "firebase_token is required", null);
            String user = c.header("Authorization");
            ApiStandIn.section(c.state, "fcmTokens").addProperty(user == null ? "" : user, token);
            return Reply.envelope(200, "saved", null);
        });

        // LenzTokenRequestEntity {"extera": {...}, "token"}: kept by token.
        api.route("PUT", "token/v1alpha1/tenants/lenz/tokens", c -> {
            String token = c.bodyString("token");
            if (token == null) return Reply.envelope(400, "token is required", null);
            JsonElement extera = c.body.getAsJsonObject().get("extera");
            ApiStandIn.section(c.state, "lenzTokens").add(token, extera == null ? new JsonObject() : extera);
            return Reply.envelope(200, "saved", null);
        });

        // LenzTokenStateRequestEntity {"state", "token"}: appended to the campaign's list.
        api.route("POST", "campaign/v1alpha1/tenants/lenz/campaigns/{campaignId}/tokens/state", c -> {
            String state = c.bodyString("state");
            if (state == null) return Reply.envelope(400, "state is required", null);
            JsonObject entry = new JsonObject();
            entry.addProperty("state", state);
            entry.addProperty("token", c.bodyString("token"));
            ApiStandIn.list(ApiStandIn.section(c.state, "campaignStates"), c.params.get("campaignId")).add(entry);
            return Reply.envelope(200, "recorded", null);
        });
    }

    /** The client's version code: body "versionCode" (or "build"), else the App-Version header; -1 if none. */
    private static long clientVersionCode(ApiStandIn.Call c) {
        String code = c.bodyString("versionCode");
        if (code == null) code = c.bodyString("build");
        if (code == null) code = c.header("App-Version");
        try {
            return code == null ? -1 : Long.parseLong(code.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
