/*
 * Checked InterruptedException subtype that adds no members; callers must catch or declare it.
 */
package app.billing2;

public final class BillingInterruptedException extends InterruptedException {
}
