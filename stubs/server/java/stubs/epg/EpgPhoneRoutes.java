// Middleware interfaces the older phone client (com/huawei/phone) calls beyond EpgStandIn's own; hooked from EpgStandIn.
package stubs.epg;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * GetCurrencyInfo (the operator's currency, from epg-phone.json beside this class); GetHotKeywords (the
 * words searched in this run, most searched first); QueryHotKey (catalogue names holding the typed key).
 * Answers null for an interface it does not serve, so EpgStandIn's own switch answers it.
 */
final class EpgPhoneRoutes {

    private final JsonObject data = JsonParser.parseReader(new InputStreamReader(
            EpgPhoneRoutes.class.getResourceAsStream("epg-phone.json"), StandardCharsets.UTF_8)).getAsJsonObject();

    /** Each word searched (Search's key), with how often. */
    private final Map<String, Integer> searched = new LinkedHashMap<String, Integer>();

    /** The answer to interface [name] for subscriber [userId] over the middleware's [catalogue], or null when not served here. */
    synchronized String answer(JsonObject catalogue, String name, String userId, Element req) {
        switch (name) {
            case "Search":
                String word = text(req, "key");
                if (word != null && !word.trim().isEmpty()) {
                    searched.merge(word.trim(), 1, Integer::sum);
                }
                return null;
            case "GetHotKeywords":
                List<String> hot = new ArrayList<String>(searched.keySet());
                hot.sort((a, b) -> searched.get(b) - searched.get(a));
                hot = hot.subList(0, Math.min(hot.size(), count(req)));
                StringBuilder keys = new StringBuilder();
                for (String k : hot) {
                    keys.append("<string>").append(esc(k)).append("</string>");
                }
                return "<GetHotKeywordsResp><counttotal>" + hot.size() + "</counttotal><keylist>" + keys
                        + "</keylist></GetHotKeywordsResp>";
            case "QueryHotKey":
                String key = String.valueOf(text(req, "key")).toLowerCase(Locale.ROOT);
                StringBuilder names = new StringBuilder();
                int n = 0;
                for (String list : new String[]{"vods", "channels"}) {
                    for (JsonElement e : catalogue.getAsJsonArray(list)) {
                        String title = e.getAsJsonObject().get("name").getAsString();
                        if (n < count(req) && title.toLowerCase(Locale.ROOT).contains(key)) {
                            names.append(n++ > 0 ? "," : "").append(title);
                        }
                    }
                }
                return "<QueryHotKeyResp><retcode>0</retcode><result>" + esc(names.toString()) + "</result></QueryHotKeyResp>";
            case "GetCurrencyInfo":
                JsonObject c = data.getAsJsonObject("currency");
                return "<GetCurrencyInfoResp><retcode>0</retcode><currencyRate>" + c.get("rate").getAsInt()
                        + "</currencyRate><currencyAlphCode>" + esc(c.get("alphCode").getAsString())
                        + "</currencyAlphCode></GetCurrencyInfoResp>";
            default:
                return null;
        }
    }

    private static int count(Element req) {
        String c = text(req, "count");
        return c == null || c.isEmpty() ? 10 : Integer.parseInt(c);
    }

    private static String text(Element root, String name) {
        NodeList n = root == null ? null : root.getElementsByTagName(name);
        return n == null || n.getLength() == 0 ? null : n.item(0).getTextContent();
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
