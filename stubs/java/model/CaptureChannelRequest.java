// Stand-in for a class of the operator payment gateway's IPS SDK (not served): the capture request as the SDK reads it.
package model;

import java.io.Serializable;

public class CaptureChannelRequest implements Serializable {
    public String bookmarkIds;
}
