/*
 * Runnable that starts the held intent from the held context, so an activity launch can be posted
 * and run later.
 */
package ir.syvotra.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ActivityStarter implements Runnable {
    public final Context context;
    public final Intent intent;

    public ActivityStarter(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run() {
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity
        if (!(this.context instanceof Activity)) {
            // setFlags replaces any flags already on the intent instead of adding to them.
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        this.context.startActivity(this.intent);
    }
}
