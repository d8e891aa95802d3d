/*
 * Static front that sends initialization to CoreRegistry, passing on its GeneralSecurityException,
 * and availability checks to AvailabilityFlags.
 */
package security.crypto;

import java.security.GeneralSecurityException;

import security.core.CoreRegistry;

import util.flags.AvailabilityFlags;

public final class CryptoFacade {

    public static void initialize() throws GeneralSecurityException {
        CoreRegistry.initialize();
    }

    public static boolean isAvailable(){
        return AvailabilityFlags.isAvailable();
    }

}
