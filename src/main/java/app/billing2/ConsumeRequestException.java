/*
 * Checked Android RemoteException subtype whose getMessage always returns the fixed
 * consume-failure text, whichever constructor created it.
 */
package app.billing2;

import android.os.RemoteException;

import org.jetbrains.annotations.Nullable;

public final class ConsumeRequestException extends RemoteException {
    public ConsumeRequestException() {
    }

    @Nullable
    @Override
    public String getMessage() {
        return "Consume request failed: It's from Bazaar";
    }

    public ConsumeRequestException(int i) {
    }
}
