/*
 * Builds the config stamp: collectStampData returns a one-entry map whose timestamp key holds
 * TimeKt.nowMillis(), read on each call, and getType reports CONFIG_STAMP.
 */
package ir.dorravo.messaging.stamp;

import ir.dorravo.internal.utils.common.TimeKt;

import java.util.Map;

import lang.Pair2;

import org.jetbrains.annotations.NotNull;

import collections.SingleMapKt;

public final class ConfigStamp extends DynamicStamp {
    @NotNull
    public static final ConfigStamp INSTANCE = new ConfigStamp();
    @NotNull
    private static final ParcelStampType type = ParcelStampType.CONFIG_STAMP;

    /**
     * Private, so INSTANCE is the only ConfigStamp object.
     */
    private ConfigStamp() {}

    @Override
    @NotNull
    public Map<String, Object> collectStampData() {
        Long now = TimeKt.nowMillis();
        return SingleMapKt.mapOf(new Pair2<>("timestamp", now));
    }

    @Override
    @NotNull
    public ParcelStampType getType() {
        return type;
    }
}
