/*
 * Long-click listener that reports every long click as handled, so the view's default long-press
 * behaviour never runs.
 */
package ir.syvotra.app;

import android.view.View;

public final class AlwaysConsumeLongClickListener implements View.OnLongClickListener {

    public AlwaysConsumeLongClickListener() {
        /*no op*/
    }

    /**
     * The int argument is ignored, so both constructors build the same listener.
     */
    public AlwaysConsumeLongClickListener(final int ignored) {
        /*no op*/
    }

    @Override
    public boolean onLongClick(final View v) {
        return true;
    }
}
