/*
 * Unchecked IllegalStateException whose getMessage always returns the same fixed not-installed
 * text.
 */
package app.billing2;

import org.jetbrains.annotations.Nullable;

public final class BazaarNotInstalledException extends IllegalStateException {
    public BazaarNotInstalledException() {
    }

    @Override
    @Nullable
    public String getMessage() {
        return "Bazaar is not installed";
    }

    public BazaarNotInstalledException(int i) {
    }
}
