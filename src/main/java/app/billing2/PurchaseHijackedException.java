/*
 * Checked exception for a purchase judged invalid; getMessage always returns the same fixed text,
 * whichever constructor created it.
 */
package app.billing2;

import org.jetbrains.annotations.Nullable;

public final class PurchaseHijackedException extends Exception {

    public PurchaseHijackedException() {
    }

    @Nullable
    @Override
    public String getMessage() {
        return "The purchase was hijacked and it's not a valid purchase";
    }

    public PurchaseHijackedException(int i) {
    }
}
