/*
 * Base of the server's ad suggestions. It pairs the suggestion's UUID with its creative of type T,
 * both mapped by Gson, and adds four flags that callers set once the doing, done, filled or click
 * state has been reported. Java serialization of an instance also writes the creative, so it
 * succeeds only if the creative object is serializable at run time.
 */
package ir.syvotra.app.models.suggestions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

import ir.syvotra.app.models.creatives.BaseCreativeModel;

/** A suggestion from the ad server: its id and creative, and which of its states were already reported. */
public abstract class BaseAdSuggestionModel<T extends BaseCreativeModel> implements Serializable {
    @SerializedName("suggestionId")
    private UUID suggestionId;
    @SerializedName("creative")
    private T creative;

    /**
     * The flags are transient, so Gson and Java serialization both skip them, and a copy read back
     * starts with all four false.
     */
    private transient boolean doingIsReported;
    private transient boolean doneIsReported;
    private transient boolean filledIsReported;
    private transient boolean clickIsReported;

    public UUID getSuggestionId() {
        return suggestionId;
    }

    public void setSuggestionId(UUID suggestionId) {
        this.suggestionId = suggestionId;
    }

    public T getCreative() {
        return creative;
    }

    public void setCreative(T creative) {
        this.creative = creative;
    }

    public boolean isDoingReported() {
        return doingIsReported;
    }

    public void setDoingIsReported(boolean reported) {
        doingIsReported = reported;
    }

    public boolean isDoneReported() {
        return doneIsReported;
    }

    public void setDoneIsReported(boolean reported) {
        doneIsReported = reported;
    }

    public boolean isFilledReported() {
        return filledIsReported;
    }

    public void setFilledIsReported(boolean reported) {
        filledIsReported = reported;
    }

    public boolean isClickReported() {
        return clickIsReported;
    }

    public void setClickIsReported(boolean reported) {
        clickIsReported = reported;
    }
}
