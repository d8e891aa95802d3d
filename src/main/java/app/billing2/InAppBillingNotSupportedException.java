/*
 * Checked IllegalAccessException subtype, so callers must catch or declare it; getMessage always
 * returns the fixed in-app-billing-unsupported text.
 */
package app.billing2;

import org.jetbrains.annotations.Nullable;

public final class InAppBillingNotSupportedException extends IllegalAccessException {

    public InAppBillingNotSupportedException() {
    }

    @Nullable
    @Override
    public String getMessage() {
        return "In app billing is not supported in this version of installed Bazaar";
    }

    public InAppBillingNotSupportedException(int i) {
    }
}
