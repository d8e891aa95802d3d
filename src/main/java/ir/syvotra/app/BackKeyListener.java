/*
 * Destroys the managed web view when the back key reaches the view, while letting the key event
 * continue.
 */
package ir.syvotra.app;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {

    public final WebViewManager dialog;

    public BackKeyListener(final WebViewManager dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && dialog.webView != null) {
            dialog.destroy();
        }
        // Returning false leaves the event unconsumed, so other back handling still runs.
        return false;
    }
}
