/*
 * Click listener that ignores every click; the int constructor discards its argument.
 */
package auth.lock;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener() {}

    @Override
    public final void onClick(View v) {

    }

    public NoOpClickListener(int i) {}

}
