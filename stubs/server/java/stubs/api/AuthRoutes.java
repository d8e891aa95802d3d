// Stand-in for the app's REST API server: sign-in and account routes (users, passwords, devices, OTP codes, sessions).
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
import java.security.SecureRandom;
import java.util.UUID;
import stubs.api.ApiStandIn.Call;
import stubs.api.ApiStandIn.Reply;

/**
 * State under "auth": users {msisdn: {password, devices[]}}, tokens {token: {msisdn, deviceId,
 * terminalType, pending}}, otps {flow:msisdn: {code, expires}}, tvSessions {sessionId: msisdn}.
 * A login from a new device past the device limit gets 412 and a pending token that may only list
 * and replace devices. OTP codes are printed to the server's log.
 */
final class AuthRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AuthRoutes() {
    }

    static void register(ApiStandIn api) {
        api.route("POST", "v3/auth/login", c -> {
            JsonObject auth = auth(c);
            String msisdn = c.bodyString("username");
            String password = c.bodyString("password");
            if (isEmpty(msisdn) || isEmpty(password)) return error(400, "username and password are required");
            JsonObject user = user(auth, msisdn);
            if (user == null || !password.equals(user.get("password").getAsString())) {
                return error(422, "The phone number or password is wrong.");
            }
            String deviceId = c.bodyString("deviceId");
            if (isEmpty(deviceId)) deviceId = "unknown";
            String terminalType = c.bodyString("deviceType");
            JsonArray devices = user.getAsJsonArray("devices");
            boolean known = indexOf(devices, deviceId) >= 0;
            if (!known && devices.size() >= auth.get("deviceLimit").getAsInt()) {
                String token = issue(auth, msisdn, deviceId, terminalType, true);
                return error(412, "You are signed in on too many devices; replace one.").header("authorization", token);
            }
            if (!known) devices.add(device(deviceId, terminalType));
            return Reply.envelope(200, "signed in", null)
                    .header("authorization", issue(auth, msisdn, deviceId, terminalType, false));
        });

        api.route("GET", "v3/auth/devices", c -> {
            JsonObject token = token(c);
            if (token == null) return error(401, "not signed in");
            JsonObject result = new JsonObject();
            result.add("deviceList", user(auth(c), token.get("msisdn").getAsString()).get("devices").deepCopy());
            return Reply.ok(result);
        });

        api.route("POST", "v3/auth/devices/{id}/replace", c -> {
            JsonObject token = token(c);
            if (token == null) return error(401, "not signed in");
            JsonArray devices = user(auth(c), token.get("msisdn").getAsString()).getAsJsonArray("devices");
            int index = indexOf(devices, c.params.get("id"));
            if (index < 0) return error(404, "no such device");
            devices.remove(index);
            String deviceId = token.get("deviceId").getAsString();
            if (indexOf(devices, deviceId) < 0) devices.add(device(deviceId, str(token, "terminalType")));
            token.addProperty("pending", false);
            return new Reply(204, null);
        });

        api.route("POST", "v3/user-management/otp/{flow}", c -> {
            JsonObject auth = auth(c);
            String flow = c.params.get("flow");
            String msisdn = c.bodyString("msisdn");
            if (isEmpty(msisdn)) return error(400, "msisdn is required");
            boolean exists = user(auth, msisdn) != null;
            if (flow.equals("register") && exists) return error(409, "This phone number is already registered.");
            if (flow.equals("forgot") && !exists) return error(404, "No account has this phone number.");
            if (!flow.equals("register") && !flow.equals("forgot")) return error(404, "unknown flow");
            JsonObject result = new JsonObject();
            result.addProperty("flow", flow);
            result.addProperty("ttl", String.valueOf(sendCode(api, auth, flow, msisdn)));
            return Reply.ok(result);
        });

        api.route("POST", "v3/user-management/registration/confirmation", c -> {
            JsonObject auth = auth(c);
            String msisdn = c.bodyString("msisdn");
            String code = c.bodyString("code");
            if (!takeCode(auth, "register", msisdn, code)) return error(422, "The code is wrong or has expired.");
            JsonObject user = new JsonObject();
            user.addProperty("password", code);
            user.add("devices", new JsonArray());
            ApiStandIn.section(auth, "users").add(msisdn, user);
            return Reply.envelope(200, "registered", null)
                    .header("authorization", issue(auth, msisdn, "", "", false));
        });

        api.route("POST", "v3/user-management/forgot/confirmation", c -> {
            JsonObject auth = auth(c);
            String msisdn = c.bodyString("msisdn");
            String password = c.bodyString("password");
            if (isEmpty(password)) return error(400, "password is required");
            if (!takeCode(auth, "forgot", msisdn, c.bodyString("code"))) return error(422, "The code is wrong or has expired.");
            user(auth, msisdn).addProperty("password", password);
            return Reply.envelope(200, "password changed", null);
        });

        api.route("POST", "v3/profile/user-management/password/replace", c -> {
            JsonObject token = token(c);
            if (token == null || token.get("pending").getAsBoolean()) return error(401, "not signed in");
            JsonObject user = user(auth(c), token.get("msisdn").getAsString());
            String oldPassword = c.bodyString("old_password");
            String newPassword = c.bodyString("new_password");
            if (isEmpty(newPassword)) return error(400, "new_password is required");
            if (!user.get("password").getAsString().equals(oldPassword)) return error(422, "The current password is wrong.");
            user.addProperty("password", newPassword);
            return Reply.envelope(200, "password changed", null);
        });

        api.route("POST", "v3/accounts/delete", c -> {
            JsonObject token = token(c);
            if (token == null || token.get("pending").getAsBoolean()) return error(401, "not signed in");
            String msisdn = token.get("msisdn").getAsString();
            JsonObject result = new JsonObject();
            result.addProperty("msisdn", msisdn);
            result.addProperty("ttl", sendCode(api, auth(c), "delete", msisdn));
            return Reply.ok(result);
        });

        api.route("POST", "v3/accounts/delete/confirm", c -> {
            JsonObject auth = auth(c);
            JsonObject token = token(c);
            if (token == null || token.get("pending").getAsBoolean()) return error(401, "not signed in");
            String msisdn = token.get("msisdn").getAsString();
            if (!takeCode(auth, "delete", msisdn, c.bodyString("code"))) return error(422, "The code is wrong or has expired.");
            ApiStandIn.section(auth, "users").remove(msisdn);
            JsonObject tokens = ApiStandIn.section(auth, "tokens");
            for (String t : tokens.keySet().toArray(new String[0])) {
                if (msisdn.equals(tokens.getAsJsonObject(t).get("msisdn").getAsString())) tokens.remove(t);
            }
            JsonObject result = new JsonObject();
            result.addProperty("message", "Your account has been removed.");
            return Reply.ok(result);
        });

        api.route("POST", "v3/auth/tv/login", c -> {
            JsonObject auth = auth(c);
            String msisdn = c.bodyString("username");
            String sessionId = c.bodyString("session_id");
            JsonObject user = user(auth, msisdn);
            if (isEmpty(sessionId)) return error(400, "session_id is required");
            if (user == null || !user.get("password").getAsString().equals(c.bodyString("password"))) {
                return error(422, "The phone number or password is wrong.");
            }
            ApiStandIn.section(auth, "tvSessions").addProperty(sessionId, msisdn);
            return Reply.envelope(200, "TV signed in", null);
        });
    }

    /** The "auth" section of the state, seeded from auth.json on first use. */
    private static JsonObject auth(Call c) {
        if (!c.state.has("auth")) c.state.add("auth", loadSeed());
        return c.state.getAsJsonObject("auth");
    }

    private static JsonObject user(JsonObject auth, String msisdn) {
        JsonObject users = ApiStandIn.section(auth, "users");
        return msisdn == null || !users.has(msisdn) ? null : users.getAsJsonObject(msisdn);
    }

    /** The session of the call's Authorization header, or null. */
    private static JsonObject token(Call c) {
        String header = c.header("Authorization");
        JsonObject tokens = ApiStandIn.section(auth(c), "tokens");
        if (isEmpty(header) || !tokens.has(header)) return null;
        JsonObject token = tokens.getAsJsonObject(header);
        return user(auth(c), token.get("msisdn").getAsString()) == null ? null : token;
    }

    private static String issue(JsonObject auth, String msisdn, String deviceId, String terminalType, boolean pending) {
        String token = "Bearer " + UUID.randomUUID();
        JsonObject t = new JsonObject();
        t.addProperty("msisdn", msisdn);
        t.addProperty("deviceId", deviceId);
        t.addProperty("terminalType", terminalType == null ? "" : terminalType);
        t.addProperty("pending", pending);
        ApiStandIn.section(auth, "tokens").add(token, t);
        return token;
    }

    /** Makes a 5-digit code for flow and msisdn, prints it to the log and returns its TTL in seconds. */
    private static long sendCode(ApiStandIn api, JsonObject auth, String flow, String msisdn) {
        long ttl = auth.get("otpTtlSeconds").getAsLong();
        String code = String.valueOf(10000 + RANDOM.nextInt(90000));
        JsonObject otp = new JsonObject();
        otp.addProperty("code", code);
        otp.addProperty("expires", System.currentTimeMillis() + ttl * 1000);
        ApiStandIn.section(auth, "otps").add(flow + ":" + msisdn, otp);
        api.log("OTP code for " + msisdn + " (" + flow + "): " + code);
        return ttl;
    }

    /** True once for a matching, unexpired code; the code is then used up. */
    private static boolean takeCode(JsonObject auth, String flow, String msisdn, String code) {
        JsonObject otps = ApiStandIn.section(auth, "otps");
        String key = flow + ":" + msisdn;
        if (code == null || !otps.has(key)) return false;
        JsonObject otp = otps.getAsJsonObject(key);
        if (otp.get("expires").getAsLong() < System.currentTimeMillis() || !code.equals(otp.get("code").getAsString())) {
            return false;
        }
        otps.remove(key);
        return true;
    }

    private static JsonObject device(String deviceId, String terminalType) {
        JsonObject d = new JsonObject();
        d.addProperty("deviceID", deviceId);
        d.addProperty("terminalType", terminalType == null ? "" : terminalType);
        d.addProperty("isOnline", "1");
        return d;
    }

    private static int indexOf(JsonArray devices, String deviceId) {
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getAsJsonObject().get("deviceID").getAsString().equals(deviceId)) return i;
        }
        return -1;
    }

    /** The app's error body (RestErrorResponse): status and message. */
    private static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return new Reply(status, o);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static JsonObject loadSeed() {
        try (InputStream in = AuthRoutes.class.getResourceAsStream("/stubs/api/auth.json")) {
            String text = in != null
                    ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : Files.readString(Path.of("stubs/server/resources/stubs/api/auth.json"));
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in auth data file not found", e);
        }
    }
}
