package ir.syvotra.app;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * On click listener for the confirmation dialog -> sends {@link DialogInterface#BUTTON_NEGATIVE} code to provided onClickListener
 */
public final class NegativeButtonClickListener implements View.OnClickListener {

    public final ConfirmDialog dialog;

    /**
     * @param dialog ConfirmDialog instance for which this listener is providing event sending
     */
    public NegativeButtonClickListener(@NonNull final ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // Forwards the click to the dialog's own listener, with the dialog as the source and
        // BUTTON_NEGATIVE as the code. That listener must be set before any click.
        dialog.listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
