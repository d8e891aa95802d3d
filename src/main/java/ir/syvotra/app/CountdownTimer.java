/*
 * Base for timers that start not running and use a fixed one-second tick. Each instance creates
 * its own TickHandler on the main looper, and subclasses supply onTick.
 */
package ir.syvotra.app;

import android.os.Looper;

public abstract class CountdownTimer {

    public final long totalMillis;
    public final long tickMillis;

    public boolean running;
    public long deadlineMillis;

    public final TickHandler handler;

    public CountdownTimer(final long totalMillis) {
        running = false;
        handler = new TickHandler(this, Looper.getMainLooper());
        this.totalMillis = totalMillis;
        tickMillis = 1000L;
    }


    public abstract void onTick();

}
