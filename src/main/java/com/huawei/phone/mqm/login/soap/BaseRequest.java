/*
 * Builds SOAP 1.1 calls in an EAI envelope for IPTV or MVPN operations, sends them with ksoap2's
 * HttpTransportSE and unwraps the replies. A subclass sets the url, credentials and envelope
 * fields through the setters and builds its operation's Request object. It wraps that object with
 * createRequest or createMvpnRequest and passes the result to callService. It then reads the reply
 * with getOutputData or getMvpnOutputData, plus getResultCode and getResultMessage. All this state
 * lives in one instance, so calls made on the same instance share the same fields. A failed call
 * comes back as null rather than as an exception.
 */
package com.huawei.phone.mqm.login.soap;

import com.huawei.ott.utils.DebugLog;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

public class BaseRequest {

    public static final String REQUEST_URL = "https://epg-proxy.example:33207/EPG/services/Proxy";
    public static final String OTP_PHONE_NUMBER = "98900000000";

    public static final String TAG = "Registration";

    /**
     * Used as the outer element name of every request and, appended to NAMESPACE, as the SOAP
     * action.
     */
    protected static final String METHOD_NAME = "clientRequest";
    protected static final String AUTH_NAMESPACE = "http://webservices.irancell.com/ProxyService";
    protected static final String NAMESPACE = "http://www.openuri.org/";
    protected static final String ENV_NAMESPACE = "http://eai.mtnn.iran/Envelope";
    protected static final String IPTV_NAMESPACE = "http://eai.mtn.iran/IPTV";
    protected static final String MVPN_NAMESPACE = "http://eai.mtn.iran/mvpnservice";

    /**
     * Endpoint given to HttpTransportSE in callService; callService reads only this field, so set
     * it with setUrl before any call.
     */
    private String url;
    /**
     * authUser and authPassword go into the SOAP header on every call; a null one is sent as empty
     * text.
     */
    private String authUser;
    private String authPassword;
    /**
     * applicationName reaches only the IPTV envelope; createMvpnRequest leaves it out.
     */
    private String applicationName;
    /**
     * service through messageId are copied into both envelope kinds in this order; an unset one is
     * added as a null property.
     */
    private String service;
    private String domain;
    private String sender;
    private String userId;
    private String language;
    private String messageId;

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setAuthUser(String user) {
        this.authUser = user;
    }

    public void setAuthPassword(String password) {
        this.authPassword = password;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * Walks Payload, IPTV, Response and Result_OutputData in turn and returns the last one, or
     * null as soon as any level is missing. Each level is cast to SoapObject, so a level holding a
     * primitive throws ClassCastException instead of returning null.
     */
    protected SoapObject getOutputData(SoapObject outputSoapObject) {
        SoapObject soapObject = null;
        SoapObject innerObject;
        if (outputSoapObject.hasProperty("Payload")) {
            innerObject = (SoapObject) outputSoapObject.getProperty("Payload");

            if (innerObject.hasProperty("IPTV")) {
                innerObject = (SoapObject) innerObject.getProperty("IPTV");

                if (innerObject.hasProperty("Response")) {
                    innerObject = (SoapObject) innerObject.getProperty("Response");

                    if (innerObject.hasProperty("Result_OutputData")) {
                        soapObject = (SoapObject) innerObject.getProperty("Result_OutputData");
                    }
                }
            }
        }

        return soapObject;
    }

    /**
     * Same walk for MVPN replies, but it stops at Response and returns it, so callers look for
     * Result_OutputData inside it themselves.
     */
    protected SoapObject getMvpnOutputData(SoapObject outputSoapObject) {
        SoapObject soapObject = null;
        SoapObject innerObject;
        if (outputSoapObject.hasProperty("Payload")) {
            innerObject = (SoapObject) outputSoapObject.getProperty("Payload");

            if (innerObject.hasProperty("MVPNService")) {
                innerObject = (SoapObject) innerObject.getProperty("MVPNService");

                if (innerObject.hasProperty("Response")) {
                    soapObject = (SoapObject) innerObject.getProperty("Response");
                }
            }
        }
        return soapObject;
    }

    protected SoapObject callService(SoapObject inputSoapObject) {
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(
                SoapSerializationEnvelope.VER11);
        // One header element, the credentials from buildAuthHeader.
        soapEnvelope.headerOut = new Element[1];
        soapEnvelope.headerOut[0] = buildAuthHeader();
        // dotNet selects ksoap2's .NET-compatible encoding; implicitTypes leaves out xsi:type
        // attributes on written values.
        soapEnvelope.dotNet = true;
        soapEnvelope.implicitTypes = true;
        soapEnvelope.setOutputSoapObject(inputSoapObject);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(url);
        // debug keeps the raw reply in responseDump so it can be logged below.
        androidHttpTransport.debug = true;

        // The action is the same for every operation; the operation itself is named inside the
        // body.
        String action = NAMESPACE + METHOD_NAME;
        SoapObject soapObject = null;

        DebugLog.info(TAG, "Soap Request Url: " + url);
        DebugLog.info(TAG, "Soap Namespace: " + NAMESPACE);
        DebugLog.info(TAG, "Soap Method Name: " + METHOD_NAME);

        // Any failure in sending, receiving or casting the reply is caught and logged, and null is
        // returned, so every caller must test for null.
        try {
            androidHttpTransport.call(action, soapEnvelope);
            // The request dump carries credentials and passwords, so it is not logged.
            DebugLog.info(TAG, "Soap Response: " + androidHttpTransport.responseDump);
            // A SOAP fault or a reply body that is not a SoapObject throws here and also ends in
            // null.
            soapObject = (SoapObject) soapEnvelope.getResponse();
        } catch (Exception ex) {
            ex.printStackTrace();
            DebugLog.error(TAG, "SOAP Exception : " + ex.toString());
        }

        return soapObject;
    }

    /**
     * Nests the operation as clientRequest, EaiEnvelope, Payload, IPTV, Request, with the seven
     * header fields before Payload; getOutputData expects the reply in the matching Payload, IPTV,
     * Response shape.
     */
    protected SoapObject createRequest(SoapObject requestObject) {
        SoapObject clientRequest = new SoapObject(NAMESPACE, METHOD_NAME);
        SoapObject eaiEnvelope = new SoapObject(ENV_NAMESPACE, "EaiEnvelope");
        eaiEnvelope.addProperty(ENV_NAMESPACE, "ApplicationName", applicationName);
        eaiEnvelope.addProperty(ENV_NAMESPACE, "Service", service);
        eaiEnvelope.addProperty(ENV_NAMESPACE, "Domain", domain);
        eaiEnvelope.addProperty(ENV_NAMESPACE, "Sender", sender);
        eaiEnvelope.addProperty(ENV_NAMESPACE, "UserId", userId);
        eaiEnvelope.addProperty(ENV_NAMESPACE, "Language", language);
        eaiEnvelope.addProperty(ENV_NAMESPACE, "MessageId", messageId);

        SoapObject payLoad = new SoapObject(ENV_NAMESPACE, "Payload");
        SoapObject iptv = new SoapObject(IPTV_NAMESPACE, "IPTV");
        iptv.addProperty("Request", requestObject);
        payLoad.addProperty("IPTV", iptv);
        eaiEnvelope.addProperty("Payload", payLoad);

        clientRequest.addProperty("EaiEnvelope", eaiEnvelope);

        return clientRequest;
    }

    /**
     * Same nesting for MVPN operations, with MVPNService in place of IPTV and no ApplicationName
     * field.
     */
    protected SoapObject createMvpnRequest(SoapObject requestObject) {
        SoapObject clientRequest = new SoapObject(NAMESPACE, METHOD_NAME);
        SoapObject eaiEnvelope = new SoapObject(ENV_NAMESPACE, "EaiEnvelope");
        eaiEnvelope.addProperty(ENV_NAMESPACE, "Service", service);
        eaiEnvelope.addProperty(ENV_NAMESPACE, "Domain", domain);
        eaiEnvelope.addProperty(ENV_NAMESPACE, "Sender", sender);
        eaiEnvelope.addProperty(ENV_NAMESPACE, "UserId", userId);
        eaiEnvelope.addProperty(ENV_NAMESPACE, "Language", language);
        eaiEnvelope.addProperty(ENV_NAMESPACE, "MessageId", messageId);

        SoapObject payLoad = new SoapObject(ENV_NAMESPACE, "Payload");
        SoapObject mvpn = new SoapObject(MVPN_NAMESPACE, "MVPNService");
        mvpn.addProperty("Request", requestObject);
        payLoad.addProperty("MVPNService", mvpn);
        eaiEnvelope.addProperty("Payload", payLoad);

        clientRequest.addProperty("EaiEnvelope", eaiEnvelope);

        return clientRequest;
    }

    /**
     * Returns -1 when resultCode is absent or null; otherwise its text is parsed, so "0" gives 0,
     * while non-numeric text such as "OK" throws NumberFormatException to the caller.
     */
    protected int getResultCode(SoapObject soapObject) {
        int resultCode = -1;

        if (soapObject.hasProperty("resultCode")) {
            String resultCodeStr = soapObject.getPropertyAsString("resultCode");

            if (resultCodeStr != null) {
                resultCode = Integer.parseInt(resultCodeStr);
            }
        }

        return resultCode;
    }

    /**
     * Never returns null: a missing or null resultMessage yields the empty string.
     */
    protected String getResultMessage(SoapObject soapObject) {
        String resultMessage = "";

        if (soapObject.hasProperty("resultMessage")) {
            resultMessage = soapObject.getPropertyAsString("resultMessage");
            resultMessage = resultMessage == null ? "" : resultMessage;
        }

        return resultMessage;
    }

    /**
     * Builds an authentication element holding user and then password as text children.
     */
    protected Element buildAuthHeader() {
        Element h = new Element().createElement(AUTH_NAMESPACE, "authentication");
        Element securityToken = new Element().createElement(AUTH_NAMESPACE, "user");
        securityToken.addChild(Node.TEXT, authUser == null ? "" : authUser);
        h.addChild(Node.ELEMENT, securityToken);

        Element provisionerId = new Element().createElement(AUTH_NAMESPACE, "password");
        provisionerId.addChild(Node.TEXT, authPassword == null ? "" : authPassword);
        h.addChild(Node.ELEMENT, provisionerId);

        return h;
    }


}
