/*
 * Runs five register calls in a fixed order when the class is initialized, and again on each
 * explicit registerAll or registerAllLegacy call. The three deprecated KeyConfig fields are
 * declared first, so they are set from KeyConfig.defaultInstance before the static block runs.
 */
package security.crypto;

import security.detail.GameDetail;

import app.keys.KeyConfig;

import security.registrar.ConfigRegistrar;

import java.security.GeneralSecurityException;

import security.session.SessionCallback;

import security.state.AppState2;

import security.loader.ConfigLoader;

/**
 * Registers all configurations when the class is first loaded.
 */
public final class CryptoInitializer {

    @Deprecated
    public static final KeyConfig legacyTemplateA = KeyConfig.defaultInstance();
    @Deprecated
    public static final KeyConfig legacyTemplateB = KeyConfig.defaultInstance();
    @Deprecated
    public static final KeyConfig legacyTemplateC = KeyConfig.defaultInstance();

    static {
        try {
            registerAll();
        } catch (GeneralSecurityException ex) {
            // A static initializer cannot throw a checked exception, so it is wrapped here. Class
            // initialization then fails, and later uses of the class throw NoClassDefFoundError.
            throw new ExceptionInInitializerError(ex);
        }
    }

    @Deprecated
    public static void registerAllLegacy() throws GeneralSecurityException {
        registerAll();
    }

    public static void registerAll() throws GeneralSecurityException {

            AppState2.register();
            SessionCallback.register();
            GameDetail.register();

            ConfigRegistrar.register();
            ConfigLoader.register();

    }

}
