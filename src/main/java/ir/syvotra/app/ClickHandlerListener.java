package ir.syvotra.app;

import android.view.View;

/**
 * Ignores the clicked view. Every click calls onDone.
 */
public final class ClickHandlerListener implements View.OnClickListener {

    public final Callback2 action;

    public ClickHandlerListener(final Callback2 action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        action.onDone();
    }
}
