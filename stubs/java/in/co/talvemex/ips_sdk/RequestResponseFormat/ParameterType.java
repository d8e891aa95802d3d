// Stand-in for a class of the operator payment gateway's IPS SDK (not served): one key/value parameter of a request.
package in.co.talvemex.ips_sdk.RequestResponseFormat;

import java.io.Serializable;

public class ParameterType implements Serializable {
    private String key;
    private String value;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
