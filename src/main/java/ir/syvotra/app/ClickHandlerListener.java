/*
 * Forwards every click to the wrapped action's onDone, whichever view was clicked.
 */
package ir.syvotra.app;

import android.view.View;

public final class ClickHandlerListener implements View.OnClickListener {

    public final ClickAction action;

    public ClickHandlerListener(final ClickAction action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        action.onDone();
    }
}
