/*
 * Builds the location-info stamp from the LocationInfo returned by the MetrixComponent's geo
 * utilities. The result has three keys: lat, lon and address. When no location is known, all three
 * hold null. Otherwise address holds the address info's toMap() output, or null when the location
 * has no address info. getType reports LOCATION_INFO_STAMP.
 */
package ir.dorravo.messaging.stamp;

import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;
import ir.dorravo.utils.LocationAddressInfo;
import ir.dorravo.utils.LocationInfo;

import java.util.Map;

import lang.Pair2;

import org.jetbrains.annotations.NotNull;

import collections.StampMapKt;

public final class LocationInfoStamp extends OneTimeComputedStamp {
    private static MetrixComponent metrix;
    @NotNull
    public static final LocationInfoStamp INSTANCE = new LocationInfoStamp();
    @NotNull
    private static final ParcelStampType type = ParcelStampType.LOCATION_INFO_STAMP;

    private LocationInfoStamp() {}

    @Override
    @NotNull
    public Map<String, Object> collectStampData() {
        try {
            MetrixComponent component = MetrixInternals.INSTANCE.getComponent(MetrixComponent.class);
            if (component == null) {
                throw new MetrixException("Error trying to retrieve Metrix instance in stamp data provider");
            }
            metrix = component;
            LocationInfo locationInfo = component.geoUtils().getLocationInfo();
            // Stays null unless both a location and its address info exist.
            Map address = null;
            // Each coordinate checks for a missing location separately, so a null LocationInfo
            // yields null values instead of a NullPointerException.
            Double latitude = locationInfo == null ? null : locationInfo.getLatitude();
            Pair2 latPair = new Pair2<>("lat", latitude);
            Double longitude = locationInfo == null ? null : locationInfo.getLongitude();
            Pair2 lonPair = new Pair2<>("lon", longitude);
            if (locationInfo != null) {
                LocationAddressInfo addressInfo = locationInfo.getAddressInfo();
                if (addressInfo != null) {
                    address = addressInfo.toMap();
                }
            }
            // All three pairs are passed whatever their values; for example, a location without
            // address info gives real lat and lon with a null address.
            return StampMapKt.mapOf(latPair, lonPair, new Pair2<>("address", address));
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
