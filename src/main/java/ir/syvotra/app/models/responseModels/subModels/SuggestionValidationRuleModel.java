/*
 * Serializable rule read from JSON by Gson, holding a package name, an optional minimum version
 * and a rule type. With no constructor declared, Gson sets the fields directly, and any key
 * missing from the JSON leaves its field null.
 */
package ir.syvotra.app.models.responseModels.subModels;

import com.google.gson.annotations.SerializedName;

import ir.syvotra.app.models.SuggestionValidationRuleEnum;

import java.io.Serializable;

public class SuggestionValidationRuleModel implements Serializable {

    /**
     * This is a boxed Integer, so an absent minVersion stays null rather than 0, and callers must
     * check before unboxing.
     */
    @SerializedName("minVersion")
    private Integer minVersion;
    @SerializedName("packageName")
    private String packageName;
    /**
     * Gson's enum adapter maps a JSON string to the matching constant and yields null for a value
     * it does not recognise.
     */
    @SerializedName("type")
    private SuggestionValidationRuleEnum type;

    public Integer getMinVersion() {
        return minVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public SuggestionValidationRuleEnum getType() {
        return type;
    }

    public void setMinVersion(Integer minVersion) {
        this.minVersion = minVersion;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setType(SuggestionValidationRuleEnum type) {
        this.type = type;
    }
}
