/*
 * Unchecked exception whose getMessage always returns a fixed text saying the billing service is
 * disconnected, whichever constructor created it.
 */
package app.billing2;

import org.jetbrains.annotations.Nullable;

public final class BazaarDisconnectedException extends IllegalStateException {
    public BazaarDisconnectedException() {
    }

    @Nullable
    @Override
    public String getMessage() {
        return "We can't communicate with Bazaar: Service is disconnected";
    }

    public BazaarDisconnectedException(int i) {
    }
}
