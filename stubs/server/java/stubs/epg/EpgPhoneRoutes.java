// Middleware interfaces the older phone client (com/huawei/phone) calls beyond EpgStandIn's own; hooked from EpgStandIn.
package stubs.epg;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * GetCurrencyInfo (the operator's currency, from epg-phone.json beside this class).
 * Answers null for an interface it does not serve, so EpgStandIn's own switch answers it.
 */
final class EpgPhoneRoutes {

    private final JsonObject data = JsonParser.parseReader(new InputStreamReader(
            EpgPhoneRoutes.class.getResourceAsStream("epg-phone.json"), StandardCharsets.UTF_8)).getAsJsonObject();

    /** The answer to interface [name] for subscriber [userId], or null when not served here. */
    synchronized String answer(String name, String userId, Element req) {
        switch (name) {
            case "GetCurrencyInfo":
                JsonObject c = data.getAsJsonObject("currency");
                return "<GetCurrencyInfoResp><retcode>0</retcode><currencyRate>" + c.get("rate").getAsInt()
                        + "</currencyRate><currencyAlphCode>" + esc(c.get("alphCode").getAsString())
                        + "</currencyAlphCode></GetCurrencyInfoResp>";
            default:
                return null;
        }
    }

    private static String text(Element root, String name) {
        NodeList n = root == null ? null : root.getElementsByTagName(name);
        return n == null || n.getLength() == 0 ? null : n.item(0).getTextContent();
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
