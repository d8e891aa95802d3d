/*
 * Click listener that forwards a button tap to the ConfirmDialog's stored listener, passing the
 * dialog and -1 as the button code.
 */
package ir.syvotra.app;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final ConfirmDialog dialogWrapper;

    public DialogButtonClickListener(ConfirmDialog dialogWrapper) {
        this.dialogWrapper = dialogWrapper;
    }

    @Override
    public final void onClick(View view) {
        this.dialogWrapper.listener.onClick(this.dialogWrapper, -1);
    }
}
