/*
 * Queries an MVPN service with a processAbillityRequest operation whose input is an EVENT XML
 * string carrying msisdn. When the result code is 0, it pulls SERVICE_STATUS and CONTRACT_TYPE out
 * of the XML text in the reply. The request goes through createMvpnRequest and the reply through
 * getMvpnOutputData, not the IPTV helpers that the sibling request classes use. Only the result
 * code, service status and contract type are filled in; no result message is set.
 */
package com.huawei.phone.mqm.login.soap;

import java.io.StringReader;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ProcessAbilityRequest extends BaseRequest {

    private String msisdn;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    // Escapes a value for use inside an XML attribute; null stays null.
    private static String escapeXmlAttribute(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    public ProcessAbilityResponse processAbility() {

        SoapObject requestSoapObject = new SoapObject(MVPN_NAMESPACE, "Request");

        requestSoapObject.addProperty(MVPN_NAMESPACE, "Operation_Name", "processAbillityRequest");

        SoapObject xmlDataInput = new SoapObject(MVPN_NAMESPACE, "XmlData_Input");

        SoapObject xmlData = new SoapObject(MVPN_NAMESPACE, "XmlData");
        // msisdn is escaped because it is placed inside an attribute. For example a"b becomes
        // a&quot;b. A null msisdn becomes the text "null" through concatenation.
        String eventString = "<EVENT><REQUEST EXTERNAL_USER=\"abl_iptv\" EXTERNAL_APPLICATION=\"abl_iptv\" EXTERNAL_REFERENCE=\"\" REQUEST_TYPE=\"QIS\" ENTITY_ID=\"" + escapeXmlAttribute(msisdn)
                + "\" ENTITY_TYPE=\"M\"/></EVENT>";
        // The EVENT markup is carried as the element's text content rather than as child
        // SoapObjects.
        xmlData.setInnerText(eventString);
        xmlDataInput.addProperty("XmlData", xmlData);

        requestSoapObject.addProperty("XmlData_Input", xmlDataInput);
        SoapObject clientRequest = createMvpnRequest(requestSoapObject);

        SoapObject responseSoapObject = callService(clientRequest);
        ProcessAbilityResponse processAbilityResponse = new ProcessAbilityResponse();

        // Without a reply the else branch sets -1 and no XML is parsed.
        if (responseSoapObject != null) {
            SoapObject soapObject = getMvpnOutputData(responseSoapObject);
            // Result_OutputData sits inside Response here, one level below where getMvpnOutputData
            // stops.
            if (soapObject != null && soapObject.hasProperty("Result_OutputData")) {
                SoapObject resultOutputData = (SoapObject) soapObject.getProperty("Result_OutputData");
                processAbilityResponse.setResultCode(getResultCode(resultOutputData));
            } else {
                processAbilityResponse.setResultCode(-1);
            }

            // A code of 0 can only come from the branch where soapObject was non-null, so
            // soapObject is non-null here.
            if (processAbilityResponse.getResultCode() == 0) {

                // XmlData_Output is taken without a presence check and cast to SoapObject; its
                // XmlData child is expected to be a primitive holding the XML text.
                SoapObject soapXmlData = (SoapObject) soapObject.getProperty("XmlData_Output");

                if (soapXmlData.hasProperty("XmlData")) {
                    SoapPrimitive xmlDataPrimitive = (SoapPrimitive) soapXmlData.getProperty("XmlData");

                    // A parse failure is dropped silently; values read before it stay set and the
                    // result code remains 0.
                    try {
                        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                        factory.setNamespaceAware(true);
                        XmlPullParser xpp = factory.newPullParser();

                        // The parser visits every event; on a START_TAG named SERVICE_STATUS or
                        // CONTRACT_TYPE, nextText reads its text and moves to the end tag. If a
                        // tag repeats, the last value wins. For example,
                        // <SERVICE_STATUS>AC</SERVICE_STATUS> sets the status to AC.
                        xpp.setInput(new StringReader(xmlDataPrimitive.toString()));
                        int eventType = xpp.getEventType();
                        while (eventType != XmlPullParser.END_DOCUMENT) {
                            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("SERVICE_STATUS")) {
                                processAbilityResponse.setServiceStatus(xpp.nextText());
                            }

                            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("CONTRACT_TYPE")) {
                                processAbilityResponse.setContractType(xpp.nextText());
                            }

                            eventType = xpp.next();
                        }

                    } catch (Exception ex) {
                    }

                }
            }

        } else {
            // No reply at all also gives -1, and service status and contract type are not set.
            processAbilityResponse.setResultCode(-1);
        }
        return processAbilityResponse;
    }
}
