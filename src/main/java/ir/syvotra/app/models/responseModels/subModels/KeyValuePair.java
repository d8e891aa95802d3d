package ir.syvotra.app.models.responseModels.subModels;

import com.google.gson.annotations.SerializedName;

/** A pair of values, such as a progress point and the URL to call at it. */
public class KeyValuePair<F, S> {
    @SerializedName("first")
    private F first;
    @SerializedName("second")
    private S second;

    public KeyValuePair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public F getFirst() {
        return first;
    }

    public S getSecond() {
        return second;
    }
}
