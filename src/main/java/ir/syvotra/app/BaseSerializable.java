/*
 * Empty abstract base that makes its subclasses java.io.Serializable; the int constructor ignores
 * its argument.
 */
package ir.syvotra.app;

import java.io.Serializable;

public abstract class BaseSerializable implements Serializable {

    public BaseSerializable() {
        //no op
    }

    public BaseSerializable(final int ignored) {
        //no op
    }
}
