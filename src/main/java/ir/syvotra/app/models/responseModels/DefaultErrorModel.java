/*
 * Gson fills message from the error body's message key; it stays null when that key is absent.
 */
package ir.syvotra.app.models.responseModels;

import com.google.gson.annotations.SerializedName;

/** The ad server's error body. */
public class DefaultErrorModel {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
