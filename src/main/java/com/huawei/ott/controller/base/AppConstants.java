package com.huawei.ott.controller.base;

public interface AppConstants {

    /**
     * Numeric language ids, paired with the LOCALE codes below.
     */
    int MEM_LANGUAGE_FARSI_ID   = 1;

    int MEM_LANGUAGE_ENGLISH_ID = 2;

    String LOCALE_FARSI         = "fa";

    String LOCALE_ENGLISH       = "en";

    // digit regular expression
    String DIGIT_REGEX = "[0-9]*";
    // digit farsi regular expression
    String DIGIT_FARSI_REGEX = "[۰-۹]*";
    // account name regular expression
    String ACCOUNT_NAME_REGEX = "[A-Za-z0-9.@_]*";
    // profile name regular expression
    String PROFILE_NAME_REGEX = "[A-Za-z0-9._]*";
    // farsi regular expression
    String FARSI_REGEX = "^[\\u0600-\\u06FF\\uFB8A\\u067E\\u0686\\u06AF]+$";
    // password letter and charset regular expression
    String PASSWORD_CHAR_REGEX = ".*[a-zA-Z]+.*";
    /**
     * Allowed password characters; PASSWORD_CHAR_REGEX also requires at least one Latin letter.
     */
    String PASSWORD_REGEX = "[A-Za-z0-9.@]*";

    // default time zone id
    String DEFAULT_TIMEZONE = "Asia/Tehran";

}
