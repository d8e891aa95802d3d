package com.huawei.phone.mqm.recommended.ui.pulltorefresh;

/**
 * Contract for a view that reflects pull-to-refresh progress: the owner pushes State changes
 * through setState and the pull distance through onPull.
 */
public interface ILoadingLayout {

    /**
     * NONE is the value before any setState call. LOADING is marked deprecated.
     */
    public enum State {
        /**
         * Initial state.
         */
        NONE,

        /**
         * When the UI is in a state which means that user is not interacting with the Pull-to-Refresh.
         */
        RESET,

        /**
         * When the UI is in a state which means that the UI is in Pull-to-Refresh-mode.
         */
        PULL_TO_REFRESH,

        /**
         * When the UI is in a state which means that the UI is in Release-to-Refresh-mode.
         */
        RELEASE_TO_REFRESH,

        /**
         * When the UI is in a state which means that the UI is in Refreshing-mode.
         */
        REFRESHING,

        /**
         * When the UI is in a state which means that the UI is in reloading-mode.
         */
        @Deprecated
        LOADING,

        /**
         * When the UI is in a state which means that there is no more data.
         */
        NO_MORE_DATA
    };

    /**
     * Get the state of this layout.
     *
     * @return The State.
     */
    public State getState();

    /**
     * Set the state of this layout.
     *
     * @param state New State for this layout.
     */
    public void setState(State state);

    /**
     * Called when the layout has been pulled by the user with
     * the provided height/distance.
     *
     * @param value Current distance height, 0.0f to 1.0f.
     */
    public void onPull(float value);


    public int getContentSize();

}
