// Stand-in for the app's REST API server: the payment routes (products, payment status, store callback, store activation, encrypt).
package stubs.api;

import billing.client.BillingClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import stubs.api.ApiStandIn.Call;
import stubs.api.ApiStandIn.Reply;

final class PaymentRoutes {

    /** The server's own key for the gateway requests it encrypts (made at start, never sent). */
    private static final byte[] KEY = new byte[16];

    static {
        new SecureRandom().nextBytes(KEY);
    }

    private PaymentRoutes() {
    }

    static void register(ApiStandIn api) {
        // The product tabs (AvailableProductsData), plain and for the game.
        api.route("GET", "v3/payment/products", c -> Reply.ok(tabs(c, "products")));
        api.route("GET", "v3/payment/game/products", c -> Reply.ok(tabs(c, "gameProducts")));

        // Whether payments are open (CopyRightStatusResponse).
        api.route("GET", "v3/payment/status", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("is_enabled", payment(c).get("enabled").getAsBoolean());
            return Reply.ok(o);
        });

        // The app-store purchase: registered only for a token the store issued for that product.
        api.route("POST", "v3/payment/cafebazar/callback", c -> {
            String product = c.bodyString("package_id");
            String token = c.bodyString("correlator_id");
            if (product == null || token == null || !BillingClient.isIssued(product, token))
                return Reply.envelope(400, "purchase not verified", null);
            buy(c, product);
            return Reply.envelope(200, "purchase registered", null);
        });

        // Store activation: the same check for the other store's purchase.
        api.route("POST", "v3/payment/market/myket/activation", c -> {
            String product = c.bodyString("package_id");
            String token = c.bodyString("correlator_id");
            if (product == null || token == null || !BillingClient.isIssued(product, token))
                return Reply.envelope(400, "purchase not verified", null);
            buy(c, product);
            return Reply.envelope(200, "activated", null);
        });

        // The gateway request, encrypted with the server's key (AES-GCM, base64 of iv + data).
        api.route("POST", "v3/payment/encrypt", c -> {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new GCMParameterSpec(128, iv));
            byte[] data = cipher.doFinal(c.body.toString().getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + data.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(data, 0, out, iv.length, data.length);
            JsonObject o = new JsonObject();
            o.addProperty("encrypted", Base64.getEncoder().encodeToString(out));
            return Reply.ok(o);
        });
    }

    private static JsonObject tabs(Call c, String key) {
        JsonObject o = new JsonObject();
        o.add("data", payment(c).getAsJsonArray(key));
        return o;
    }

    /** Adds the product to the user's bought products (state "purchases", user -> product ids). */
    private static void buy(Call c, String product) {
        String auth = c.header("Authorization");
        JsonArray bought = ApiStandIn.list(ApiStandIn.section(c.state, "purchases"), auth == null ? "" : auth);
        if (!bought.contains(new JsonPrimitive(product))) bought.add(product);
    }

    /** The payment section of the state, seeded from payment.json beside data.json on first use. */
    private static JsonObject payment(Call c) {
        if (!c.state.has("payment")) {
            try (InputStream in = PaymentRoutes.class.getResourceAsStream("/stubs/api/payment.json")) {
                String text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                        : Files.readString(Path.of("stubs/server/resources/stubs/api/payment.json"));
                c.state.add("payment", JsonParser.parseString(text).getAsJsonObject());
            } catch (IOException e) {
                throw new IllegalStateException("payment.json not found", e);
            }
        }
        return c.state.getAsJsonObject("payment");
    }
}
