/*
 * Forwards each SharedPreferences change, with the preferences object and the changed key, to the
 * static NetworkManager.onPreferencesChanged handler. It keeps no state.
 */
package com.cylara.core.helper.network;

import android.content.SharedPreferences;

public final class SharedPrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public SharedPrefsChangeListener() {}

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        NetworkManager.onPreferencesChanged(sharedPreferences, key);
    }

    /**
     * The int is ignored, so this builds the same listener as the no-argument constructor.
     */
    public SharedPrefsChangeListener(int ignored) {}
}
