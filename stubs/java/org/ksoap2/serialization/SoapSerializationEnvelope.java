// Replacement for ksoap2's SoapSerializationEnvelope: writes SoapObjects as SOAP 1.1 XML and reads the answer back into SoapObjects.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /**
     * Neither flag is read here, and no type attributes are ever written, unlike ksoap2, which
     * writes them unless implicitTypes is set.
     */
    public boolean dotNet;
    public boolean implicitTypes;

    /**
     * The version is stored but never read: toXml always uses the SOAP 1.1 namespace, while ksoap2
     * picks another one for VER12.
     */
    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /** The first property of the answer's body element, or the body itself when it has none. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        SoapObject body = (SoapObject) bodyIn;
        if (body == null) {
            return null;
        }
        // Several properties give only the first, and none gives the body; ksoap2 returns a Vector
        // of all of them and null respectively.
        return body.getPropertyCount() == 0 ? body : body.getProperty(0);
    }

    public String toXml() {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<v:Envelope xmlns:v=\"").append(ENV).append("\">");
        if (headerOut != null) {
            sb.append("<v:Header>");
            for (Element e : headerOut) {
                writeElement(sb, e);
            }
            sb.append("</v:Header>");
        }
        sb.append("<v:Body>");
        writeObject(sb, ((SoapObject) bodyOut).namespace, ((SoapObject) bodyOut).name, bodyOut);
        sb.append("</v:Body></v:Envelope>");
        return sb.toString();
    }

    private static void writeElement(StringBuilder sb, Element e) {
        sb.append('<').append(e.getName()).append(" xmlns=\"").append(escape(e.getNamespace())).append("\">");
        for (int i = 0; i < e.getChildCount(); i++) {
            if (e.getType(i) == Node.ELEMENT) {
                writeElement(sb, (Element) e.getChild(i));
            } else {
                sb.append(escape(String.valueOf(e.getChild(i))));
            }
        }
        sb.append("</").append(e.getName()).append('>');
    }

    private static void writeObject(StringBuilder sb, String namespace, String name, Object value) {
        String tag = name.trim();
        sb.append('<').append(tag);
        if (namespace != null) {
            sb.append(" xmlns=\"").append(escape(namespace)).append('"');
        }
        sb.append('>');
        if (value instanceof SoapObject) {
            SoapObject o = (SoapObject) value;
            if (o.innerText != null) {
                sb.append(escape(o.innerText));
            }
            for (int i = 0; i < o.values.size(); i++) {
                writeObject(sb, o.propertyNamespaces.get(i), o.propertyNames.get(i), o.values.get(i));
            }
        } else if (value != null) {
            sb.append(escape(value.toString()));
        }
        sb.append("</").append(tag).append('>');
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Reads the answer: the Body's first element becomes bodyIn (a Fault becomes a SoapFault). */
    public void parseBody(XmlPullParser p) throws IOException, org.xmlpull.v1.XmlPullParserException {
        while (p.next() != XmlPullParser.END_DOCUMENT) {
            if (p.getEventType() == XmlPullParser.START_TAG && "Body".equals(p.getName())) {
                while (p.next() != XmlPullParser.START_TAG) {
                    if (p.getEventType() == XmlPullParser.END_DOCUMENT) {
                        return;
                    }
                }
                Object body = readElement(p);
                if (body instanceof SoapObject && "Fault".equals(((SoapObject) body).name)) {
                    SoapObject f = (SoapObject) body;
                    bodyIn = new SoapFault(f.hasProperty("faultstring") ? f.getPropertyAsString("faultstring") : "SOAP Fault");
                } else {
                    bodyIn = body;
                }
                return;
            }
        }
    }

    /** Reads the element at a START_TAG: one with child elements becomes a SoapObject, a leaf a SoapPrimitive. */
    private static Object readElement(XmlPullParser p) throws IOException, org.xmlpull.v1.XmlPullParserException {
        String ns = p.getNamespace();
        String name = p.getName();
        SoapObject o = null;
        StringBuilder text = new StringBuilder();
        while (true) {
            int ev = p.next();
            if (ev == XmlPullParser.START_TAG) {
                if (o == null) {
                    o = new SoapObject(ns, name);
                }
                String childNs = p.getNamespace();
                String childName = p.getName();
                o.addProperty(childNs, childName, readElement(p));
            } else if (ev == XmlPullParser.TEXT) {
                text.append(p.getText());
            } else if (ev == XmlPullParser.END_TAG || ev == XmlPullParser.END_DOCUMENT) {
                break;
            }
        }
        return o != null ? o : new SoapPrimitive(ns, name, text.toString());
    }
}
