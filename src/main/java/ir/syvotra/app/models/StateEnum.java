package ir.syvotra.app.models;

/** The states of a suggestion reported to the ad server. */
public enum StateEnum {
    FILLED, DOING, DONE, DONE_AND_GET_REWARD
}
