package ir.syvotra.app.models;

/** Rules the server sets for showing a suggestion. */
public enum SuggestionValidationRuleEnum {
    INSTALLED, NOT_INSTALLED
}
