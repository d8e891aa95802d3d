/*
 * Carries the user id of an error report under the id key. It is built only through Builder and
 * stays null when setId was never called.
 */
package ir.syvotra.app.sentry.model.user;

import com.google.gson.annotations.SerializedName;

/** The error report's user block. */
public class UserInterface {
    @SerializedName("id")
    private String id;

    private UserInterface(Builder builder) {
        id = builder.id;
    }

    public String getId() {
        return id;
    }

    public static class Builder {
        private String id;

        public UserInterface build() {
            return new UserInterface(this);
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }
    }
}
