// Replacement for ksoap2's HttpTransportSE: posts the envelope over HTTP(S) and parses the answer into it.
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTransportSE {
    public boolean debug;
    public String requestDump;
    public String responseDump;
    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        // Any envelope other than SoapSerializationEnvelope fails this cast; ksoap2 accepts any
        // SoapEnvelope.
        SoapSerializationEnvelope env = (SoapSerializationEnvelope) envelope;
        String xml = env.toXml();
        if (debug) {
            requestDump = xml;
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // Always text/xml, even for SOAP 1.2, which ksoap2 sends as application/soap+xml.
        c.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
        c.setRequestProperty("SOAPAction", soapAction);
        OutputStream out = c.getOutputStream();
        out.write(xml.getBytes("UTF-8"));
        out.close();
        InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; in != null && (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        c.disconnect();
        String answer = buf.toString("UTF-8");
        if (debug) {
            responseDump = answer;
        }
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser p = factory.newPullParser();
        p.setInput(new StringReader(answer));
        env.parseBody(p);
    }
}
