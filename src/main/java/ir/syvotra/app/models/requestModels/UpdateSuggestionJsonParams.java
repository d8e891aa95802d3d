/*
 * Body for changing a suggestion's state, carrying the new state and the zone type as JSON.
 */
package ir.syvotra.app.models.requestModels;

import com.google.gson.annotations.SerializedName;

import ir.syvotra.app.models.AdTypeEnum;
import ir.syvotra.app.models.StateEnum;

import java.io.Serializable;
import java.util.UUID;

public class UpdateSuggestionJsonParams implements Serializable {

    @SerializedName("newState")
    private StateEnum newState;

    @SerializedName("zoneType")
    private AdTypeEnum zoneType;

    /**
     * Transient, so neither Gson nor Java serialization writes it; the id stays with the in-memory
     * object and is null after Java deserialization.
     */
    private transient UUID suggestionId;

    public UpdateSuggestionJsonParams(UUID suggestionId,StateEnum newState,AdTypeEnum zoneType) {
        this.suggestionId = suggestionId;
        this.newState = newState;
        this.zoneType = zoneType;
    }

    //region getter
    public StateEnum getNewState() {
        return newState;
    }

    public UUID getSuggestionId() {
        return suggestionId;
    }

    public AdTypeEnum getZoneType() {
        return zoneType;
    }
    //endregion
}
