package ir.syvotra.app.models.creatives;

import java.io.Serializable;

/** The creative of a suggestion; each kind says whether this SDK can show it and whether it is complete. */
public abstract class BaseCreativeModel implements Serializable {
    public abstract boolean isSupported();

    public abstract boolean isValid();
}
