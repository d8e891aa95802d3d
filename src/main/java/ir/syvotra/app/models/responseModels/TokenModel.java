package ir.syvotra.app.models.responseModels;

import com.google.gson.annotations.SerializedName;

/** The ad server's answer to a token request. */
public class TokenModel {
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
