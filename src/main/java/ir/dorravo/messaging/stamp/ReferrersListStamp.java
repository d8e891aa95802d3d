/*
 * Builds the referrers-list stamp, which is a list rather than a single map: one map for each
 * ReferrerData returned by the MetrixComponent's referrer, in iteration order. Each map carries
 * available, store, ibt, referralTime and referrer, copied from getAvailability, getStore,
 * getInstallBeginTime, getReferralTime and getReferrer. The Time values are stored as Time
 * objects, not converted. An empty referrer collection yields an empty list. getType reports
 * REFERRERS_LIST_STAMP, and failures leave collectStampData through sneakyThrow.
 */
package ir.dorravo.messaging.stamp;

import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;
import ir.dorravo.internal.utils.common.Time;
import ir.dorravo.referrer.ReferrerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lang.Pair2;

import org.jetbrains.annotations.NotNull;

import collections.CollectionUtils;
import collections.StampMapKt;

public final class ReferrersListStamp extends DynamicListStamp {
    private static MetrixComponent metrix;
    @NotNull
    public static final ReferrersListStamp INSTANCE = new ReferrersListStamp();
    @NotNull
    private static final ParcelStampType type = ParcelStampType.REFERRERS_LIST_STAMP;

    private ReferrersListStamp() {}

    @Override
    @NotNull
    public List<Map<String, Object>> collectStampData() {
        try {
            MetrixComponent component = MetrixInternals.INSTANCE.getComponent(MetrixComponent.class);
            if (component == null) {
                throw new MetrixException("Error trying to retrieve Metrix instance in stamp data provider");
            }
            metrix = component;
            Iterable allReferrerData = component.referrer().getAllReferrerData();
            // The initial capacity comes from collectionSizeOrDefault, with 10 as its default
            // argument; it only presizes the list and does not limit how many entries are added.
            ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(allReferrerData, 10));
            // The raw Iterable is cast so each element is read as ReferrerData; an element of
            // another type raises ClassCastException here, which sneakyThrow passes on.
            for (ReferrerData data : (Iterable<ReferrerData>) allReferrerData) {
                Boolean availability = data.getAvailability();
                Pair2 availablePair = new Pair2<>("available", availability);
                String store = data.getStore();
                Pair2 storePair = new Pair2<>("store", store);
                Time installBeginTime = data.getInstallBeginTime();
                Pair2 installBeginTimePair = new Pair2<>("ibt", installBeginTime);
                Time referralTime = data.getReferralTime();
                Pair2 referralTimePair = new Pair2<>("referralTime", referralTime);
                String referrer = data.getReferrer();
                list.add(StampMapKt.mapOf(availablePair, storePair, installBeginTimePair, referralTimePair, new Pair2<>("referrer", referrer)));
            }
            return list;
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
