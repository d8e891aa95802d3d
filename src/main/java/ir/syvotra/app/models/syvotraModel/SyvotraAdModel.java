package ir.syvotra.app.models.syvotraModel;

import ir.syvotra.app.models.suggestions.BaseAdSuggestion;

/** An ad held by the SDK: the suggestion the ad server gave for it. */
public abstract class SyvotraAdModel<T extends BaseAdSuggestion> implements java.io.Serializable {
    public abstract T getAdSuggestion();

    public abstract void setAdSuggestion(T suggestion);
}
