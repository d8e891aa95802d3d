package ir.syvotra.app.models.requestModels.userExtraInfo;

import java.io.Serializable;

/** A cell tower the device sees. */
public class CellInfo implements Serializable {
    public String radio;
    public int cid;
    public int lac;
    public int mcc;
    public int mnc;
    public int psc;
}
