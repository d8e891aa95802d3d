/*
 * Checked IllegalAccessException subtype, so callers must catch or declare it; getMessage always
 * returns the fixed subscription-unsupported text.
 */
package app.billing2;

import org.jetbrains.annotations.Nullable;

public final class SubscriptionNotSupportedException extends IllegalAccessException {

    public SubscriptionNotSupportedException() {
    }


    @Nullable
    @Override
    public String getMessage() {
        return "Subscription is not supported in this version of installed Bazaar";
    }

    public SubscriptionNotSupportedException(int i) {
    }
}
