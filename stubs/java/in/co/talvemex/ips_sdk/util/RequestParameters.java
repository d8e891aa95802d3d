// Stand-in for a class of the operator payment gateway's IPS SDK (not served): the keys of the SDK's intent extras.
package in.co.talvemex.ips_sdk.util;

public final class RequestParameters {
    public static final class GeneralRequestParameters {
        public static final String HOST_REQUEST = "host_request";
        public static final String HOST_REQUEST_SIGNED = "host_request_signed";
        public static final String CAPTURE_CHANNEL_REQUEST = "capture_channel_request";
    }

    public static final class ResponseParameter {
        public static final String PAYMENT_MODE_RESPONSE = "payment_mode_response";
    }
}
