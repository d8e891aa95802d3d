package app.di;

import annotation.ReviewRequired;
import annotation.NonNull;

/**
 * Registry of listeners.
 */
public interface ListenerRegistry {

    /**
     * Adds listener to the registry.
     */
    @ReviewRequired
    void addListener(@NonNull Listener listener);

    /**
     * Removes listener from the registry.
     */
    @ReviewRequired
    void removeListener(@NonNull Listener listener);

    /**
     * Basic listener.
     */
    public interface Listener {
        /**
         * Takes no arguments, so a listener gets no event data and must look up any state it needs
         * itself.
         */
        void onEvent();
    }

}
