/*
 * Unchecked IllegalStateException whose getMessage always returns the fixed not-updated text;
 * methods may throw it without declaring it.
 */
package app.billing2;

import org.jetbrains.annotations.Nullable;

public final class BazaarNotUpdatedException extends IllegalStateException {
    public BazaarNotUpdatedException() {
    }

    @Nullable
    @Override
    public String getMessage() {
        return "Bazaar is not updated";
    }

    public BazaarNotUpdatedException(int i) {
    }
}
