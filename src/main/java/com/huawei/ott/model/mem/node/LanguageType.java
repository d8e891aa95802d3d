package com.huawei.ott.model.mem.node;

/**
 *Enum type for language enum type on System node.
 */
public enum LanguageType {
    /**
     * English language type
     */
    ENGLISH("English"),
    /**
     * Locale language type for any representation      
     */
    LOCALE("Locale");

    private final String value;
    
    /**
     * Get LanguageType for given String value when it's declared as enum in Configuration.
     * @param value String value compared with enum
     * @return Match of enum's value
     */
    public static LanguageType typeForValue(String value) {
        // Null and any string other than exactly English or Locale map to ENGLISH. Matching is
        // case-sensitive, so locale yields ENGLISH.
        if (value == null) 
            return ENGLISH;
        else if ("English".equals(value))    
            return ENGLISH;
        else if ("Locale".equals(value))    
            return LOCALE;
        else 
            return ENGLISH;
    }
    private LanguageType(String type) {
        this.value = type;
    }
    
    /**
     * Get string representation of enum
     * @return enum value
     */
    public String getValue() {
        return value;
    }

}
