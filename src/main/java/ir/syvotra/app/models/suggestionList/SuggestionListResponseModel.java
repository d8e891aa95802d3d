/*
 * Carries the ad server's parsed reply to a suggestion request, typed by the zone's suggestion
 * class. Gson fills the fields by reflection from the annotated keys, and callers only read them
 * through getters.
 */
package ir.syvotra.app.models.suggestionList;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.UUID;

import ir.syvotra.app.models.CacheTypeEnum;
import ir.syvotra.app.models.suggestions.BaseAdSuggestion;

/** The ad server's suggestions for a zone, with the user id it assigned and its serving hints. */
public class SuggestionListResponseModel<T extends BaseAdSuggestion> {
    @SerializedName("suggestions")
    private List<T> suggestions;
    @SerializedName("syvotraUserId")
    private UUID syvotraUserId;
    /**
     * Boxed, so a reply without this key leaves it null, and unboxing it straight into a boolean
     * would throw.
     */
    @SerializedName("selectDirectAdRandomly")
    private Boolean selectDirectAdRandomly;
    @SerializedName("serverSuggestedCacheType")
    private CacheTypeEnum serverSuggestedCacheType;

    public List<T> getSuggestions() {
        return suggestions;
    }

    public UUID getSyvotraUserId() {
        return syvotraUserId;
    }

    public Boolean getSelectDirectAdRandomly() {
        return selectDirectAdRandomly;
    }

    public CacheTypeEnum getServerSuggestedCacheType() {
        return serverSuggestedCacheType;
    }
}
