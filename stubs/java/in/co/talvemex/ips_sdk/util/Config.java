// Stand-in for a class of the operator payment gateway's IPS SDK (not served): the gateway's base URL, a setting (system property ips.base.url) pointed at 127.0.0.1 for runs and tests.
package in.co.talvemex.ips_sdk.util;

public final class Config {
    public static final String API_BASE_URL = System.getProperty("ips.base.url", "http://127.0.0.1/");

    private Config() {
    }
}
