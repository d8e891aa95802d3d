package app.render;

import Ie.k_2;

/**
 * A Runnable that logs exceptions thrown by {@link #execute()} instead of propagating them.
 */
public abstract class SafeRunnable implements Runnable {

    public SafeRunnable() {
    }

    @Override
    public void run() {
        try {
            execute();
        }
        catch (Exception er) {
            // Only Exception is caught; Errors still propagate. Only the message is logged, which
            // shows as "null" when the exception has none.
            k_2.c("Execution Failed: " + er.getMessage());
        }
    }
    /**
     * The work to run.
     */
    public abstract void execute();

    public SafeRunnable(int i) {
    }

}
