/*
 * Two-valued result flag; fromValue accepts only the exact names OK or ERROR.
 */
package in.co.talvemex.ips_sdk.RequestResponseFormat;

public enum ResultStatus {
    OK,
    ERROR;

    public String value() {
        return name();
    }

    public static ResultStatus fromValue(String v) {
        return valueOf(v);
    }

}
