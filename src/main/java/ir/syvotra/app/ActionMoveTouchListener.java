/*
 * Touch listener that consumes only drag-move events: it returns true for ACTION_MOVE and false
 * for every other action.
 */
package ir.syvotra.app;

import android.view.MotionEvent;
import android.view.View;

public final class ActionMoveTouchListener implements View.OnTouchListener {
    public ActionMoveTouchListener() {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }

    public ActionMoveTouchListener(int variant) {
    }
}
