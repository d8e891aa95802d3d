/*
 * Wraps the SDK's private "syvotra-sdk" preferences in one process-wide instance and caches the
 * parsed SDK configuration. The preferences open on the first call that brings a non-null context.
 * Until then, reads return null, false or 0, and string writes are dropped. load parses the stored
 * configuration only once, while updateConfig parses it again and records when it expires.
 */
package ir.syvotra.app;

import android.content.Context;
import android.content.SharedPreferences;

import ir.syvotra.app.models.responseModels.SdkConfigurationResponseModel;
import ir.syvotra.app.utils.GsonHelper;

/**
 * The SDK's stored settings (its own shared preferences) and the last SDK configuration from the
 * ad server, which stays in use until its expiry time ("config-expire").
 */
public class AppConfigHolder {
    private static final AppConfigHolder instance = new AppConfigHolder();
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DEFAULT_CONFIG_TTL = 24L * 60 * 60 * 1000;

    private SharedPreferences preferences;
    private SdkConfigurationResponseModel configModel;

    public static AppConfigHolder getInstance() {
        return instance;
    }

    public void init(Context context) {
        initPreferences(context);
    }

    public synchronized void initPreferences(Context context) {
        if (preferences == null && context != null) {
            // The application context is used, so the held preferences don't keep an activity's
            // context.
            preferences = context.getApplicationContext().getSharedPreferences("syvotra-sdk", Context.MODE_PRIVATE);
        }
    }

    /** Opens the preferences and reads the stored configuration. */
    public void load(Context context) {
        initPreferences(context);
        // A configuration that is already held is not read again, so a newly stored one takes
        // effect only through updateConfig.
        if (configModel == null) readConfig();
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public void putString(String key, String value) {
        if (preferences != null) preferences.edit().putString(key, value).apply();
    }

    public void saveString(String key, String value) {
        putString(key, value);
    }

    public String getString(String key) {
        return preferences == null ? null : preferences.getString(key, null);
    }

    public String getValue(String key) {
        return getString(key);
    }

    public void putBoolean(String key, boolean value, Context context) {
        initPreferences(context);
        // The first call needs a non-null context, because the edit follows without checking that
        // the preferences opened.
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, Context context) {
        initPreferences(context);
        return preferences != null && preferences.getBoolean(key, false);
    }

    public boolean isFlagSet(String key, Context context) {
        return getBoolean(key, context);
    }

    public void setLocationConfig(String key, boolean disabled, Context context) {
        putBoolean(key, disabled, context);
    }

    /** 0 until the app set id was synced with the ad server, then 1. */
    public int getSyncState() {
        return preferences == null ? 0 : preferences.getInt("app-set-id-sync-state", 0);
    }

    /** Reads the configuration just stored under "sdk-configuration-key" and sets its expiry. */
    public void updateConfig() {
        readConfig();
        if (configModel != null && preferences != null) {
            // A TTL of 3,600,000 sets "config-expire" to now plus one hour. A TTL of 0 or less
            // falls back to one day.
            long ttl = configModel.getConfigTtlMillis() > 0 ? configModel.getConfigTtlMillis() : DEFAULT_CONFIG_TTL;
            preferences.edit().putLong("config-expire", System.currentTimeMillis() + ttl).apply();
        }
    }

    private void readConfig() {
        String json = getString("sdk-configuration-key");
        // With no stored JSON, the cached model is cleared to null.
        configModel = json == null ? null : GsonHelper.getCustomGson().fromJson(json, SdkConfigurationResponseModel.class);
    }

    public SdkConfigurationResponseModel getConfigModel() {
        return configModel;
    }

    public SdkConfigurationResponseModel getConfig() {
        // Unlike getConfigModel, this never returns null: without a configuration it builds a new
        // default model on each call.
        return configModel != null ? configModel : new SdkConfigurationResponseModel();
    }
}
