/*
 * Builds the connection-info stamp from the NetworkType reported by the MetrixComponent's network
 * info helper. Each result starts with connectionType set to the type's name. A NetworkType.Mobile
 * adds the data network, availability, generation and cell identifiers, a NetworkType.Wifi adds
 * the router BSSID, and any other type keeps connectionType alone. getType reports
 * CONNECTION_INFO_STAMP, and any failure leaves collectStampData as the original throwable.
 */
package ir.dorravo.messaging.stamp;

import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;
import ir.dorravo.utils.NetworkType;

import java.util.Map;

import lang.Pair2;

import org.jetbrains.annotations.NotNull;

import collections.StampMapKt;

public final class ConnectionInfoStamp extends OneTimeComputedStamp {
    private static MetrixComponent metrix;
    @NotNull
    public static final ConnectionInfoStamp INSTANCE = new ConnectionInfoStamp();
    @NotNull
    private static final ParcelStampType type = ParcelStampType.CONNECTION_INFO_STAMP;

    private ConnectionInfoStamp() {}

    @Override
    @NotNull
    public Map<String, Object> collectStampData() {
        try {
            MetrixComponent component = MetrixInternals.INSTANCE.getComponent(MetrixComponent.class);
            // A null component becomes a MetrixException here, before networkInfoHelper is called
            // on it.
            if (component == null) {
                throw new MetrixException("Error trying to retrieve Metrix instance in stamp data provider");
            }
            metrix = component;
            NetworkType networkType = component.networkInfoHelper().getNetworkType();
            String name = networkType.getName();
            // The map is mutable because the branches below add entries that depend on the network
            // type.
            Map commonData = StampMapKt.mutableMapOf(new Pair2<>("connectionType", name));
            if (networkType instanceof NetworkType.Mobile) {
                NetworkType.Mobile mobile = (NetworkType.Mobile) networkType;
                commonData.put("networkType", mobile.getDataNetwork());
                // This value is set to true whenever the mobile branch runs; it is not read from
                // the network.
                commonData.put("dataAvailability", Boolean.TRUE);
                commonData.put("networkGeneration", mobile.getGeneration());
                commonData.put("mnc", mobile.getMnc());
                commonData.put("mcc", mobile.getMcc());
                commonData.put("gsmCid", mobile.getCid());
                commonData.put("gsmLac", mobile.getLac());
                // The early return means a mobile result never gets a wifiRouterBSSId entry.
                return commonData;
            }
            if (networkType instanceof NetworkType.Wifi) {
                commonData.put("wifiRouterBSSId", ((NetworkType.Wifi) networkType).getBssid());
            }
            return commonData;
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
