/*
 * Unchecked exception whose getMessage, marked @NotNull, always returns the fixed
 * dynamic-price-unsupported text.
 */
package app.billing2;

import org.jetbrains.annotations.NotNull;

public final class DynamicPriceNotSupportedException extends IllegalStateException {

    public DynamicPriceNotSupportedException() {
    }

    @NotNull
    @Override
    public String getMessage() {
        return "Dynamic price not supported";
    }

    public DynamicPriceNotSupportedException(int i) {
    }
}
