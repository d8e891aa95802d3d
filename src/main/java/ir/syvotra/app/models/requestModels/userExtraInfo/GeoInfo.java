package ir.syvotra.app.models.requestModels.userExtraInfo;

import java.io.Serializable;

/** A last known location of the device. */
public class GeoInfo implements Serializable {
    public float accuracy;
    public double altitude;
    public double latitude;
    public double longitude;
    public String provider;
    public long scanTime;
}
