/*
 * Builds the acquisition-info stamp. collectStampData looks up the MetrixComponent registered with
 * MetrixInternals and reads its attribution manager's AttributionData. It returns a map with six
 * keys (source, campaign, adSet, ad, trackerToken and subId), each holding the value from the
 * matching AttributionData getter. getType reports ACQUISITION_INFO_STAMP, and INSTANCE is the
 * only object, because the constructor is private. Any failure, including a missing component,
 * leaves collectStampData as the thrown exception.
 */
package ir.dorravo.messaging.stamp;

import ir.dorravo.AttributionData;
import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;

import java.util.Map;

import lang.Pair2;

import org.jetbrains.annotations.NotNull;

import collections.StampMapKt;

public final class AcquisitionStamp extends DynamicStamp {
    private static MetrixComponent metrix;
    @NotNull
    public static final AcquisitionStamp INSTANCE = new AcquisitionStamp();
    @NotNull
    private static final ParcelStampType type = ParcelStampType.ACQUISITION_INFO_STAMP;

    private AcquisitionStamp() {}

    @Override
    @NotNull
    public Map<String, Object> collectStampData() {
        try {
            MetrixComponent component = MetrixInternals.INSTANCE.getComponent(MetrixComponent.class);
            // Without a registered component there is no attribution data to read, so the call
            // fails with MetrixException instead of returning a partial map.
            if (component == null) {
                throw new MetrixException("Error trying to retrieve Metrix instance in stamp data provider");
            }
            metrix = component;
            AttributionData attributionData = component.attributionManager().getAttributionData();
            String acquisitionSource = attributionData.getAcquisitionSource();
            Pair2 sourcePair = new Pair2<>("source", acquisitionSource);
            String acquisitionCampaign = attributionData.getAcquisitionCampaign();
            Pair2 campaignPair = new Pair2<>("campaign", acquisitionCampaign);
            String acquisitionAdSet = attributionData.getAcquisitionAdSet();
            Pair2 adSetPair = new Pair2<>("adSet", acquisitionAdSet);
            String acquisitionAd = attributionData.getAcquisitionAd();
            Pair2 adPair = new Pair2<>("ad", acquisitionAd);
            String trackerToken = attributionData.getTrackerToken();
            Pair2 trackerTokenPair = new Pair2<>("trackerToken", trackerToken);
            String acquisitionSubId = attributionData.getAcquisitionSubId();
            // The keys are fixed names, and the values pass through unchanged, so a null
            // AttributionData field is handed to mapOf as null.
            return StampMapKt.mapOf(sourcePair, campaignPair, adSetPair, adPair, trackerTokenPair, new Pair2<>("subId", acquisitionSubId));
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
        // The cast to T is unchecked, so the caught throwable, checked or not, is rethrown as the
        // same object without collectStampData declaring it.
        throw (T) thrown;
    }
}
