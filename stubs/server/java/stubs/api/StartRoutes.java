// Stand-in for the app's REST API server: the routes of the app's start path (config/version with its mobile ad rules and their ad server, heartbeat, tokens, campaign state).
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;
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
            JsonObject config = c.state.get("config").deepCopy().getAsJsonObject();
            // The mobile ad rules' URLs are kept relative to this server.
            for (JsonElement rule : config.getAsJsonObject("advertisement").getAsJsonObject("mobile").asMap().values()) {
                rule.getAsJsonObject().addProperty("url", api.baseUrl() + rule.getAsJsonObject().get("url").getAsString());
            }
            Reply reply = Reply.envelope(200, "ok", config);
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

        // A rule URL: the roll's ad of state.mobileAds as an AdvertisementContent (image, impression and click-through);
        // the media it is asked for (query id, title, type ...) is kept in state.mobileAdRequests.
        api.route("GET", "ads/mobile/{roll}", c -> {
            JsonObject ad = ApiStandIn.section(c.state, "mobileAds").getAsJsonObject(c.params.get("roll"));
            if (ad == null) return new Reply(404, null);
            ApiStandIn.list(c.state, "mobileAdRequests").add(new Gson().toJsonTree(c.query));
            String base = api.baseUrl() + "ads/mobile/" + c.params.get("roll");
            JsonObject content = new JsonObject();
            content.addProperty("mediafile", base + "/image.png");
            content.addProperty("impression", base + "/impression");
            for (String key : new String[] {"clickthrough", "duration", "skipoffset"}) content.add(key, ad.get(key));
            return Reply.ok(content);
        });

        // The ad's banner: a PNG of its colour.
        api.route("GET", "ads/mobile/{roll}/image.png", c -> {
            BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            g.setColor(Color.decode(ApiStandIn.section(c.state, "mobileAds").getAsJsonObject(c.params.get("roll")).get("color").getAsString()));
            g.fillRect(0, 0, 320, 180);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return new Reply(200, new JsonPrimitive(png.toString(StandardCharsets.ISO_8859_1))).header("Content-Type", "image/png");
        });

        // An impression: the roll's ad was seen, counted in state.mobileAdImpressions.
        api.route("GET", "ads/mobile/{roll}/impression", c -> {
            JsonObject seen = ApiStandIn.section(c.state, "mobileAdImpressions");
            String roll = c.params.get("roll");
            seen.addProperty(roll, seen.has(roll) ? seen.get(roll).getAsInt() + 1 : 1);
            return new Reply(204, null);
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
