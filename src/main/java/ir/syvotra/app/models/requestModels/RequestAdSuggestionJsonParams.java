/*
 * Request body Gson serializes under four keys: zone id, keywords, language and extra parameters.
 * The fields are final and set once by the constructor, and only the zone id has a getter.
 */
package ir.syvotra.app.models.requestModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/** The body of a suggestion request: the zone and its targeting. */
public class RequestAdSuggestionJsonParams {
    @SerializedName("zoneId")
    private final String zoneId;
    @SerializedName("keywords")
    private final List<String> keywords;
    @SerializedName("language")
    private final String language;
    @SerializedName("extraParams")
    private final Map<String, String> extraParams;

    public RequestAdSuggestionJsonParams(String zoneId, List<String> keywords, String language, Map<String, String> extraParams) {
        // The list and map are stored as given, not copied, so later changes by the caller show in
        // the body.
        this.zoneId = zoneId;
        this.keywords = keywords;
        this.language = language;
        this.extraParams = extraParams;
    }

    public String getZoneId() {
        return zoneId;
    }
}
