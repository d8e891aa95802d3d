/*
 * Builds the user-info stamp: a one-entry map whose userId key holds the id from the
 * MetrixComponent's user id holder, or null when that id is empty. getType reports
 * USER_INFO_STAMP. Failures, including a missing component, leave collectStampData as the original
 * throwable through sneakyThrow.
 */
package ir.dorravo.messaging.stamp;

import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;

import java.util.Map;

import lang.Pair2;

import org.jetbrains.annotations.NotNull;

import collections.SingleMapKt;

/**
 * This stamp attaches the user id if it is not empty.
 */
public final class UserInfoStamp extends DynamicStamp {
    private static MetrixComponent metrix;
    @NotNull
    public static final UserInfoStamp INSTANCE = new UserInfoStamp();
    @NotNull
    private static final ParcelStampType type = ParcelStampType.USER_INFO_STAMP;

    private UserInfoStamp() {}

    @Override
    @NotNull
    public Map<String, Object> collectStampData() {
        try {
            MetrixComponent component = MetrixInternals.INSTANCE.getComponent(MetrixComponent.class);
            if (component == null) {
                throw new MetrixException("Error trying to retrieve Metrix instance in stamp data provider");
            }
            metrix = component;
            String userId = component.userIdHolder().getUserId();
            // length() is never negative, so <= 0 matches only an empty id, the same test as > 0
            // in SystemAttributesStamp written the other way round.
            String nonEmptyUserId = userId.length() <= 0 ? null : userId;
            return SingleMapKt.mapOf(new Pair2<>("userId", nonEmptyUserId));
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
        // The unchecked cast to T lets the same object be thrown without a throws clause on the
        // caller.
        throw (T) thrown;
    }
}
