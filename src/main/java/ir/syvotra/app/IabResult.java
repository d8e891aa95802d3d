/*
 * Builds a readable billing result message from a response code and optional detail text.
 */
package ir.syvotra.app;

public final class IabResult {
    public String message;

    
    public IabResult(int responseCode, String message) {
        // message must not be null, since it is trimmed; blank text gives only the code's message,
        // otherwise the result reads like "Timeout (response: <code text>)".
        if (message.trim().length() == 0) {
            this.message = BillingHelper.getResponseCodeMessage(responseCode);
        } else {
            this.message = message + " (response: " + BillingHelper.getResponseCodeMessage(responseCode) + ")";
        }
    }

    
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "SyvotraIabResult: " + message;
    }


}
