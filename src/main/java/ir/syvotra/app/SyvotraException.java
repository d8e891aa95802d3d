/*
 * Checked exception carrying a message and cause, optionally with an IabResult whose message
 * becomes the exception message.
 */
package ir.syvotra.app;

@SuppressWarnings("serial")
public final class SyvotraException extends Exception {
    /**
     * Stays null when the message-and-throwable constructor is used.
     */
    public IabResult details;

    public SyvotraException(String msg, Throwable th) {
        super(msg, th);
    }

    public SyvotraException(IabResult details, Exception e) {
        super(details.message, e);
        this.details = details;
    }
}
