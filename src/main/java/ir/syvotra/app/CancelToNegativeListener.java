/*
 * Routes a dialog's cancel event to a click listener as a negative-button click, so cancelling and
 * choosing negative share one handler.
 */
package ir.syvotra.app;

import android.content.DialogInterface;

public final class CancelToNegativeListener implements DialogInterface.OnCancelListener {
    public final DialogInterface.OnClickListener negativeListener;
    public final ConfirmDialog dialog;

    public CancelToNegativeListener(DialogInterface.OnClickListener negativeListener, ConfirmDialog dialog) {
        this.negativeListener = negativeListener;
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // -2 is DialogInterface.BUTTON_NEGATIVE; the stored ConfirmDialog is passed rather than
        // the cancelled interface.
        this.negativeListener.onClick(this.dialog, -2);
    }
}
