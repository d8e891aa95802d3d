/*
 * Mutable, parcelable snapshot of the serving cell: radio type, MCC and MNC, cell id, area code,
 * signal strength, channel, PCI and PSC. reset fills the fields with sentinel values, and
 * updateFromCellLocation refills them from a GSM or CDMA CellLocation plus the network operator
 * string. equals, hashCode and writeToParcel all cover the same nine fields.
 */
package ir.syvotra.app;

import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import androidx.annotation.NonNull;

public final class CellInfoSnapshot implements Parcelable {

    /**
     * Never null after construction, because reset assigns it and radioTypeFromNetworkType never
     * returns null; equals and hashCode call methods on it without checks.
     */
    @NonNull
    public String radioType;

    public int mcc;

    public int mnc;

    public int cellId;

    public int lac;

    public int signalStrength;

    public int channel;

    public int pci;

    public int psc;

    /** LTE timing advance as the radio reports it (CellInfoCollector); not part of the parcel. */
    public int timingAdvance;

    /**
     * Default constructor, creates empty snapshot
     */
    public CellInfoSnapshot() {
        // reset assigns every field except timingAdvance, which keeps the int default of 0.
        reset();
    }

    public void reset() {
        radioType = "gsm";
        mcc = -1;
        mnc = -1;
        lac = -1;
        cellId = -1;
        // Signal strength is the only field reset to -1000 rather than -1.
        signalStrength = -1000;
        channel = -1;
        pci = -1;
        psc = -1;
    }

    /**
     * phoneType is matched against the TelephonyManager.NETWORK_TYPE_* constants through
     * radioTypeFromNetworkType.
     */
    public void updateFromCellLocation(final CellLocation location, final int phoneType, final String networkOperator) {
        if(location instanceof GsmCellLocation) {
            final GsmCellLocation gsmLocation = (GsmCellLocation)location;
            // Resetting first means fields the GSM location does not supply (signal strength,
            // channel, PCI) return to their sentinels instead of keeping stale values.
            reset();
            radioType = radioTypeFromNetworkType(phoneType);
            // Throws IllegalArgumentException for a null operator string or one outside 5 to 8
            // characters, after reset has already cleared the fields.
            setMccMnc(networkOperator);
            final int locationLac = gsmLocation.getLac();
            final int locationCid = gsmLocation.getCid();
            // Negative lac, cid or psc values from the location are skipped, so those fields keep
            // -1 from reset.
            if(locationLac >= 0) {
                lac = locationLac;
            }
            if(locationCid >= 0) {
                cellId = locationCid;
            }
            final int locationPsc = gsmLocation.getPsc();
            if(locationPsc >= 0) {
                psc = locationPsc;
            }
        } else if(location instanceof CdmaCellLocation) {
            final CdmaCellLocation cdmaLocation = (CdmaCellLocation) location;
            reset();
            radioType = radioTypeFromNetworkType(phoneType);
            setMccMnc(networkOperator);
            // For CDMA, the system id, network id and base station id go into mnc, lac and cellId.
            // They are copied with no non-negative check, and this mnc replaces the one from
            // setMccMnc.
            mnc = cdmaLocation.getSystemId();
            lac = cdmaLocation.getNetworkId();
            cellId = cdmaLocation.getBaseStationId();
        } else {
            // Any other CellLocation subclass throws. A null location also fails here, with a
            // NullPointerException from getClass, because both instanceof tests are false.
            throw new IllegalArgumentException("Unexpected CellLocation type: " + location.getClass().getName());
        }
    }

    public void setMccMnc(final String networkOperator) {
        // Example: "43211" gives mcc 432 and mnc 11, and "310260" gives mcc 310 and mnc 260.
        // Non-digit characters make parseInt throw NumberFormatException.
        if (networkOperator == null || networkOperator.length() < 5 || networkOperator.length() > 8) {
            throw new IllegalArgumentException("Bad mccMnc: " + networkOperator);
        }
        mcc = Integer.parseInt(networkOperator.substring(0, 3));
        mnc = Integer.parseInt(networkOperator.substring(3));
    }

    /**
     * Maps a network type to "lte", "wcdma", "cdma" or "gsm"; any other type, unknown included,
     * yields the empty string.
     */
    public static @NonNull String radioTypeFromNetworkType(final int networkType) {
        switch(networkType) {
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "lte";
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "wcdma";
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "cdma";
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return "gsm";
            default:
                return "";
        }
    }

    @Override
    public boolean equals(final Object obj) {
        if(obj == this) {
            return true;
        }
        if(!(obj instanceof CellInfoSnapshot)) {
            return false;
        }
        final CellInfoSnapshot other = (CellInfoSnapshot)obj;
        return radioType.equals(other.radioType) && mcc == other.mcc && mnc == other.mnc && cellId == other.cellId && lac == other.lac && signalStrength == other.signalStrength && channel == other.channel && pci == other.pci && psc == other.psc;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash over exactly the fields equals compares, so equal
        // snapshots hash equally.
        int result = 17;
        result = 31 * result + radioType.hashCode();
        result = 31 * result + mcc;
        result = 31 * result + mnc;
        result = 31 * result + cellId;
        result = 31 * result + lac;
        result = 31 * result + signalStrength;
        result = 31 * result + channel;
        result = 31 * result + pci;
        result = 31 * result + psc;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // This write order is the parcel layout, and any reader must read the fields back in the
        // same order.
        dest.writeString(radioType);
        dest.writeInt(mcc);
        dest.writeInt(mnc);
        dest.writeInt(cellId);
        dest.writeInt(lac);
        dest.writeInt(signalStrength);
        dest.writeInt(channel);
        dest.writeInt(pci);
        dest.writeInt(psc);
    }
}
