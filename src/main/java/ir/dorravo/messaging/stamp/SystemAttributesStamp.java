/*
 * Builds the system-attributes stamp from the MetrixComponent's UserConfiguration: a map with
 * trackerToken and store, each taken from the configuration, with an empty value replaced by null.
 * getType reports SYSTEM_ATTRIBUTES_STAMP, and a missing component makes collectStampData throw
 * MetrixException.
 */
package ir.dorravo.messaging.stamp;

import ir.dorravo.UserConfiguration;
import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;

import java.util.Map;

import lang.Pair2;

import org.jetbrains.annotations.NotNull;

import collections.StampMapKt;

/**
 * This stamp attaches the configured tracker token and store name, when they are not empty.
 */
public final class SystemAttributesStamp extends DynamicStamp {
    private static MetrixComponent metrix;
    @NotNull
    public static final SystemAttributesStamp INSTANCE = new SystemAttributesStamp();
    @NotNull
    private static final ParcelStampType type = ParcelStampType.SYSTEM_ATTRIBUTES_STAMP;

    private SystemAttributesStamp() {}

    @Override
    @NotNull
    public Map<String, Object> collectStampData() {
        try {
            MetrixComponent component = MetrixInternals.INSTANCE.getComponent(MetrixComponent.class);
            if (component == null) {
                throw new MetrixException("Error trying to retrieve Metrix instance in stamp data provider");
            }
            metrix = component;
            UserConfiguration configuration = component.userConfiguration();
            // The length() > 0 test turns an empty token into null, so an unset token is stored as
            // null rather than as empty text; a null getter result would throw
            // NullPointerException here instead.
            String trackerToken = configuration.getTrackerToken().length() > 0 ? configuration.getTrackerToken() : null;
            Pair2 trackerTokenPair = new Pair2<>("trackerToken", trackerToken);
            // The store name follows the same rule: an empty name becomes null, and any non-empty
            // name is kept as it is.
            String storeName = configuration.getStoreName().length() > 0 ? configuration.getStoreName() : null;
            return StampMapKt.mapOf(trackerTokenPair, new Pair2<>("store", storeName));
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    @NotNull
    public ParcelStampType getType() {
        return type;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
