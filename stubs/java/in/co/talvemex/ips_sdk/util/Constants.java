// Stand-in for a class of the operator payment gateway's IPS SDK (not served): the broadcast actions the SDK answers with.
package in.co.talvemex.ips_sdk.util;

public final class Constants {
    public static final String BROADCAST_PAYMENT_MODE = "in.co.talvemex.ips_sdk.PAYMENT_MODE";
    public static final String BROADCAST_CAPTURE_PAYMENT = "in.co.talvemex.ips_sdk.CAPTURE_PAYMENT";

    private Constants() {
    }
}
