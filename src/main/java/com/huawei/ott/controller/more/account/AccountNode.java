package com.huawei.ott.controller.more.account;

import com.huawei.ott.model.mem.node.LanguageType;

import java.io.Serializable;

/**
 * Serializable holder of one account's settings. Language, audio and subtitle start at their
 * locale values; the other fields stay null or false until set.
 */
public class AccountNode implements Serializable{
    
    /**
     * Changing this value makes instances serialized under the old value unreadable, because Java
     * serialization rejects them with InvalidClassException.
     */
    private static final long serialVersionUID = 9039497751297598881L;
    
    private String loginName;
    
    private String profileName;
    
    private String userId;
    
    private ClassType classType;
    
    private boolean autoLogin;
    
    private boolean rentPassword;
    
    private LanguageType currentLanguange;
    
    private AccountAudio currentAudio;
    
    private AccountSubtitle currentSubtitle;
    
    /**
     * @note constructor of AccountNode
     */
    public AccountNode(){
        super();
        this.currentLanguange = LanguageType.LOCALE;
        this.currentAudio = AccountAudio.AUDIO_LOCALE;
        this.currentSubtitle = AccountSubtitle.SUBTITLE_LOCALE;
    }
    
    /**
     * @note Get login name
     * @return  Login name.
     */
    public String getLoginName() {
        return loginName;
    }

    /**
     * @note Set login name
     * @param loginName Login name.
     */
    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * @note Get profile name.
     * @return profile name
     */
    public String getProfileName() {
        return profileName;
    }

    /**
     * @note  Set profile name.
     * @param profileName Profile name.
     */
    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    /**
     * @note Get selected class
     * @return Selected class.
     */
    public String getSelectedClassStr() {
        // Null when no class type is set, and also when the ClassType found no id equal to its
        // key.
        String ret = null;
        if(null != classType) {
            ret = classType.getSelectedName();
        }
        return ret;
    }

    /**
     * @note Get user ID
     * @return user ID
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @note Set user ID
     * @param userId User ID.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @note Get class type
     * @return  Class type
     */
    public ClassType getClassTyep() {
        return classType;
    }

    /**
     * @note Set class Type
     * @param classType Class type.
     */
    public void setClassType(ClassType classType) {
        this.classType = classType;
    }

    /**
     * @note Check whether auto login
     * @return Whether auto login
     */
    public boolean isAutoLogin() {
        return autoLogin;
    }

    /**
     * @note set auto login
     * @param autoLogin Auto login.
     */
    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    /**
     * @note Check whether support rent password
     * @return Support rent password
     */
    public boolean isRentPassword() {
        return rentPassword;
    }

    /**
     * @note Set support rent password
     * @param rentPassword Support rent password
     */
    public void setRentPassword(boolean rentPassword) {
        this.rentPassword = rentPassword;
    }
    
    /**
     * @note Get current language
     * @return Current language
     */
    public LanguageType getCurrentLanguange() {
        return currentLanguange;
    }

    /**
     * @note Set current language
     * @param currentLanguange Current language
     */
    public void setCurrentLanguange(LanguageType currentLanguange) {
        this.currentLanguange = currentLanguange;
    }

    /**
     * @note Get current audio
     * @return current audio
     */
    public AccountAudio getCurrentAudio() {
        return currentAudio;
    }

    /**
     * @note Set current audio
     * @param currentAudio Current audio
     */
    public void setCurrentAudio(AccountAudio currentAudio) {
        this.currentAudio = currentAudio;
    }

    /**
     * @note Get current subtitle
     * @return Current subtitle
     */
    public AccountSubtitle getCurrentSubtitle() {
        return currentSubtitle;
    }

    /**
     * @note Set current subtitle
     * @param currentSubtitle Current subtitle
     */
    public void setCurrentSubtitle(AccountSubtitle currentSubtitle) {
        this.currentSubtitle = currentSubtitle;
    }

    /**
     * Account Audio.
     */
    public enum AccountAudio {
        AUDIO_ENGLISH("English"),
        AUDIO_LOCALE("Locale");
    
        private final String value;

        AccountAudio(String type) {
            this.value = type;
        }

        public String getValue() {
            return value;
        }

        /**
         * Matching is exact and case-sensitive. A null or unknown string falls back to
         * AUDIO_ENGLISH, not to the AUDIO_LOCALE default set in the constructor. For example,
         * "Locale" gives AUDIO_LOCALE, but "locale" gives AUDIO_ENGLISH.
         */
        public static AccountAudio typeForValue(final String type) {
            if (type == null) {
                return AccountAudio.AUDIO_ENGLISH;
            }
            if (type.equals(AccountAudio.AUDIO_ENGLISH.getValue())) {
                return AccountAudio.AUDIO_ENGLISH;
            } else if (type.equals(AccountAudio.AUDIO_LOCALE.getValue())) {
                return AccountAudio.AUDIO_LOCALE;
            }
            return AccountAudio.AUDIO_ENGLISH;
        }
    }

    /**
     * Account Subtitle
     */
    public enum AccountSubtitle {
        SUBTITLE_ENGLISH("English"),
        SUBTITLE_LOCALE("Locale");
        
        private final String value;

        AccountSubtitle(String type) {
            this.value = type;
        }

        public String getValue() {
            return value;
        }

        /**
         * Same rules as AccountAudio.typeForValue: null or any string other than exactly "English"
         * or "Locale" gives SUBTITLE_ENGLISH.
         */
        public static AccountSubtitle typeForValue(final String type) {
            if (type == null) {
                return AccountSubtitle.SUBTITLE_ENGLISH;
            }
            if (type.equals(AccountSubtitle.SUBTITLE_ENGLISH.getValue())) {
                return AccountSubtitle.SUBTITLE_ENGLISH;
            } else if (type.equals(AccountSubtitle.SUBTITLE_LOCALE.getValue())) {
                return AccountSubtitle.SUBTITLE_LOCALE;
            }
            return AccountSubtitle.SUBTITLE_ENGLISH;
        }
    }

    /**
     * Classification.
     */
    public enum Classification {

        CLASS_UNDIFINED("U"),
        CLASS_P13("P13"),
        CLASS_18("18"),
        CLASS_18PLUS("18+");

        private final String value;

        Classification(String type) {
            this.value = type;
        }

        public String getValue() {
            return value;
        }

        /**
         * Unlike the audio and subtitle lookups, this has no null check, so a null type throws
         * NullPointerException. An unmatched string returns null instead of a fallback; "18+"
         * gives CLASS_18PLUS, but "18 " gives null.
         */
        public static Classification typeForValue(final String type) {
            if (type.equals(Classification.CLASS_UNDIFINED.getValue())) {
                return Classification.CLASS_UNDIFINED;
            } else if (type.equals(Classification.CLASS_P13.getValue())) {
                return Classification.CLASS_P13;
            } else if (type.equals(Classification.CLASS_18.getValue())) {
                return Classification.CLASS_18;
            } else if (type.equals(Classification.CLASS_18PLUS.getValue())) {
                return Classification.CLASS_18PLUS;
            }
            return null;
        }
    }
}
