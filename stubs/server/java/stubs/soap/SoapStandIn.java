// Stand-in for the operator's SOAP proxy (registration, OTP, password reset) the phone client's SoapController calls; served on 127.0.0.1 for runs and tests.
package stubs.soap;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The proxy's clientRequest operations: duplicateLoginIdCheck, iptvMobileAppRegistration (keeps the
 * number, sends it a one-time code), iptvOTPVerification (the code becomes the account's password),
 * getOTP and passwordOTPValidation (a new password for a known account); on its MVPN service,
 * processAbillityRequest (a number's service status and contract type: P pre-paid, N post-paid).
 * Accounts start as the middleware's subscribers (epg-data.json); codes are printed to the log as an
 * SMS would carry them.
 */
public final class SoapStandIn {
    /** duplicateLoginIdCheck / iptvMobileAppRegistration: the number has an account. */
    public static final int REGISTERED = 11099;
    public static final int ALREADY_REGISTERED = 110111;
    /** iptvOTPVerification: the code is not the one sent. */
    public static final int WRONG_OTP = 111049;
    /** passwordOTPValidation: no account for the number; the code is not the one sent. */
    public static final int INVALID_MSISDN = 110141;
    public static final int WRONG_RESET_OTP = 110142;

    private final Map<String, String> passwords = new HashMap<String, String>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Map<String, String> contracts = new HashMap<String, String>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    public SoapStandIn() {
        for (JsonElement s : JsonParser.parseReader(new InputStreamReader(
                SoapStandIn.class.getResourceAsStream("/stubs/epg/epg-data.json"), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("subscribers")) {
            passwords.put(s.getAsJsonObject().get("userId").getAsString(), s.getAsJsonObject().get("password").getAsString());
            if (s.getAsJsonObject().has("contractType")) {
                contracts.put(s.getAsJsonObject().get("userId").getAsString(), s.getAsJsonObject().get("contractType").getAsString());
            }
        }
    }

    /** Starts on 127.0.0.1 (port 0: any free port); returns the proxy's URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", ex -> {
            String answer;
            try {
                answer = answer(ex.getRequestBody().readAllBytes());
            } catch (Exception e) {
                answer = null;
            }
            byte[] out = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "text/xml;charset=utf-8");
            ex.sendResponseHeaders(answer == null ? 500 : 200, out.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(out);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/EPG/services/Proxy";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The account's password, or null when the number has none. */
    public synchronized String password(String msisdn) {
        return passwords.get(msisdn);
    }

    /** The last code sent to the number (what its SMS carried). */
    public synchronized String lastCode(String msisdn) {
        return codes.get(msisdn);
    }

    private synchronized String answer(byte[] body) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(body));
        String op = text(doc, "Operation_Name");
        String msisdn = text(doc, "MSISDN");
        int code = 0;
        switch (String.valueOf(op)) {
            case "processAbillityRequest":
                return processAbility(text(doc, "XmlData"));
            case "duplicateLoginIdCheck":
                code = passwords.containsKey(msisdn) ? REGISTERED : 0;
                break;
            case "iptvMobileAppRegistration":
                if (passwords.containsKey(msisdn)) {
                    code = ALREADY_REGISTERED;
                } else {
                    sendCode(msisdn);
                }
                break;
            case "iptvOTPVerification":
                if (text(doc, "OTP") == null || !text(doc, "OTP").equals(codes.get(msisdn))) {
                    code = WRONG_OTP;
                } else {
                    passwords.put(msisdn, codes.remove(msisdn));
                }
                break;
            case "getOTP":
                if (!passwords.containsKey(msisdn)) {
                    code = INVALID_MSISDN;
                } else {
                    sendCode(msisdn);
                }
                break;
            case "passwordOTPValidation":
                if (!passwords.containsKey(msisdn)) {
                    code = INVALID_MSISDN;
                } else if (text(doc, "OTP") == null || !text(doc, "OTP").equals(codes.get(msisdn))) {
                    code = WRONG_RESET_OTP;
                } else {
                    codes.remove(msisdn);
                    passwords.put(msisdn, text(doc, "PASSWORD"));
                }
                break;
            default:
                return null;
        }
        System.out.println("[soap] " + op + " " + msisdn + " -> " + code);
        return envelope("IPTV", "<Result_OutputData><resultCode>" + code + "</resultCode><resultMessage>"
                + (code == 0 ? "OK" : "Failed") + "</resultMessage></Result_OutputData>");
    }

    /** The number (ENTITY_ID of the request's event) answered with its service status and contract type. */
    private String processAbility(String event) {
        Matcher m = Pattern.compile("ENTITY_ID=\"([^\"]*)\"").matcher(String.valueOf(event));
        String msisdn = m.find() ? m.group(1) : null;
        String contract = contracts.get(msisdn);
        int code = contract == null ? INVALID_MSISDN : 0;
        System.out.println("[soap] processAbillityRequest " + msisdn + " -> " + code + " " + contract);
        String data = "<EVENT><RESPONSE><SERVICE_STATUS>AC</SERVICE_STATUS><CONTRACT_TYPE>" + contract
                + "</CONTRACT_TYPE></RESPONSE></EVENT>";
        return envelope("MVPNService", "<Result_OutputData><resultCode>" + code + "</resultCode></Result_OutputData>"
                + (code == 0 ? "<XmlData_Output><XmlData>" + data.replace("<", "&lt;").replace(">", "&gt;") + "</XmlData></XmlData_Output>" : ""));
    }

    /** The proxy's answer: the service's Response element, holding the given response, in the SOAP envelope. */
    private static String envelope(String service, String response) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soapenv:Body><clientRequestResponse xmlns=\"http://www.openuri.org/\"><EaiEnvelope><Payload><" + service + "><Response>"
                + response + "</Response></" + service + "></Payload></EaiEnvelope></clientRequestResponse></soapenv:Body></soapenv:Envelope>";
    }

    private void sendCode(String msisdn) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(msisdn, code);
        System.out.println("[soap] SMS to " + msisdn + ": your code is " + code);
    }

    private static String text(Document doc, String localName) {
        NodeList n = doc.getElementsByTagNameNS("*", localName);
        return n.getLength() == 0 ? null : n.item(0).getTextContent();
    }
}
