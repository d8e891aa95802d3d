/*
 * Unchecked IllegalStateException whose getMessage always returns the fixed failed-response text,
 * whichever constructor created it.
 */
package app.billing2;

import org.jetbrains.annotations.Nullable;

public final class BazaarResponseException extends IllegalStateException {
    public BazaarResponseException() {
    }

    @Nullable
    @Override
    public String getMessage() {
        return "Failed to receive response from Bazaar";
    }

    public BazaarResponseException(int i) {
    }
}
