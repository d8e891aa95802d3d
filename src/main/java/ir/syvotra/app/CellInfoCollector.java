/*
 * Builds CellInfoSnapshot records describing the device's cell towers. collectCellInfo first asks
 * the SimInfoReader for snapshots. When that list is empty, it falls back to the legacy single
 * CellLocation, enriched with network type and operator code. addCellInfo and addWcdmaCellInfo
 * convert individual CellInfo records into snapshots, mapping the platform's Integer.MAX_VALUE
 * "unavailable" marker to -1. collectCellInfo dereferences phoneStateListener and
 * telephonyManager, which this class sets only in startPhoneStateListening, so that call must come
 * first.
 */
package ir.syvotra.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

public final class CellInfoCollector {
    public final Context context;
    public SimInfoReader phoneStateListener;
    public TelephonyManager telephonyManager;
    /**
     * Ensures startPhoneStateListening initialises at most once; it is set before the service
     * lookup, so a null TelephonyManager is not retried.
     */
    public boolean listening;


    /**
     * Returns snapshots from the SIM reader or, failing that, at most one from the legacy
     * location. The list is empty when both yield nothing or the fallback throws. Synchronized
     * with startPhoneStateListening, which writes the same fields.
     */
    public final synchronized List collectCellInfo() {
        List cInfoList;
        beginCell: {
            ArrayList deviceCellInfoList = new ArrayList();
            List<CellInfoSnapshot> simCellInfoList = this.phoneStateListener.readSimInfo(this.telephonyManager);

            // Fallback used only when the reader returns an empty list; it produces at most one
            // snapshot.
            if (simCellInfoList.isEmpty()) {
                CellInfoSnapshot cellInfoSnapshot = null;
                try {
                    CellLocation cellLocation = this.telephonyManager.getCellLocation();
                    if (cellLocation != null) {
                        cellInfoSnapshot = new CellInfoSnapshot();
                        Context context = this.context;
                        int networkType = 0;
                        // Network type stays 0 unless both PermissionChecker.hasPermission and the
                        // runtime check pass for READ_PHONE_STATE, which the network-type calls
                        // require.
                        if (PermissionChecker.hasPermission(context, "android.permission.READ_PHONE_STATE") && context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                            // From API 24 getDataNetworkType is used; older releases only offer
                            // getNetworkType.
                            networkType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? this.telephonyManager.getDataNetworkType() : this.telephonyManager.getNetworkType();
                        }
                        String networkOperator = this.telephonyManager.getNetworkOperator();

                        // An operator string of three characters or fewer cannot hold both an MCC
                        // and an MNC, so the SIM operator is used instead. For example, "" or
                        // "432" falls back, while "43211" is kept.
                        if (networkOperator == null || networkOperator.length() <= 3) {
                            networkOperator = this.telephonyManager.getSimOperator();
                        }

                        cellInfoSnapshot.updateFromCellLocation(cellLocation, networkType, networkOperator);
                    }
                } catch (Throwable th) {
                    cellInfoSnapshot = null;
                }

                if (cellInfoSnapshot == null) {
                    return deviceCellInfoList;
                }

                deviceCellInfoList.add(cellInfoSnapshot);
            } else {
                // SIM-reader snapshots take priority; the legacy location is not queried in this
                // branch.
                deviceCellInfoList.addAll(simCellInfoList);
            }

            ArrayList observedCellInfoList = new ArrayList();
            deviceCellInfoList.addAll(observedCellInfoList);
            cInfoList = deviceCellInfoList;
            break beginCell;
        }
        return cInfoList;
    }


    /**
     * Adds one WCDMA snapshot and returns true. Returns false when the record is not WCDMA or
     * lacks an MCC or MNC. Identity fields equal to Integer.MAX_VALUE become -1, and channel is
     * filled with the signal ASU level.
     */
    public final boolean addWcdmaCellInfo(List cellInfoList, CellInfo cellInfo) {
        boolean added = false;
        boolean hasMccAndMnc;
        if (cellInfo instanceof CellInfoWcdma) {
            CellInfoWcdma wcdmaCellInfo = (CellInfoWcdma) cellInfo;
            CellIdentityWcdma cellIdentity = wcdmaCellInfo.getCellIdentity();
            // A cell reported without MCC or MNC is skipped entirely rather than stored with -1
            // values.
            if (cellIdentity.getMnc() != Integer.MAX_VALUE && cellIdentity.getMcc() != Integer.MAX_VALUE) {
                hasMccAndMnc = true;
            } else {
                hasMccAndMnc = false;
            }

            if (hasMccAndMnc) {
                CellInfoSnapshot cellInfoSnapshot = new CellInfoSnapshot();

                cellInfoSnapshot.radioType = "wcdma";
                int wcdmaCellIdentityMnc = cellIdentity.getMnc();
                int wcdmaCellIdentityMcc = cellIdentity.getMcc();
                int wcdmaCellIdentityLac = cellIdentity.getLac();
                int wcdmaCellIdentityCid = cellIdentity.getCid();
                int wcdmaCellIdentityPsc = cellIdentity.getPsc();
                int wcdmaCellSignALStrengthAsuLevel = wcdmaCellInfo.getCellSignalStrength().getAsuLevel();

                // The guard above already excludes MAX_VALUE for MNC and MCC, so in practice only
                // LAC, CID and PSC can become -1 here.
                if (wcdmaCellIdentityMnc == Integer.MAX_VALUE) {
                    wcdmaCellIdentityMnc = -1;
                }

                cellInfoSnapshot.mnc = wcdmaCellIdentityMnc;
                if (wcdmaCellIdentityMcc == Integer.MAX_VALUE) {
                    wcdmaCellIdentityMcc = -1;
                }

                cellInfoSnapshot.mcc = wcdmaCellIdentityMcc;
                if (wcdmaCellIdentityLac == Integer.MAX_VALUE) {
                    wcdmaCellIdentityLac = -1;
                }

                cellInfoSnapshot.lac = wcdmaCellIdentityLac;
                if (wcdmaCellIdentityCid == Integer.MAX_VALUE) {
                    wcdmaCellIdentityCid = -1;
                }

                cellInfoSnapshot.cellId = wcdmaCellIdentityCid;
                if (wcdmaCellIdentityPsc == Integer.MAX_VALUE) {
                    wcdmaCellIdentityPsc = -1;
                }

                cellInfoSnapshot.psc = wcdmaCellIdentityPsc;
                cellInfoSnapshot.channel = wcdmaCellSignALStrengthAsuLevel;
                cellInfoList.add(cellInfoSnapshot);
                added = true;
            }
        } else {
            added = false;
        }

        return added;
    }

    /**
     * Converts one CellInfo by radio type. GSM and LTE records need an MCC and MNC, while CDMA
     * records are always added. Anything not added falls through to addWcdmaCellInfo. Returns
     * false immediately when the phone type is NONE.
     */
    public final boolean addCellInfo(List cellInfoList, CellInfo cellInfo, TelephonyManager telephonyManager) {
        if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
            return false;
        }
        boolean added = false;
        if (cellInfo instanceof CellInfoGsm) {
            CellInfoGsm gsmCellInfo = (CellInfoGsm) cellInfo;
            CellIdentityGsm cellIdentity = gsmCellInfo.getCellIdentity();
            if (cellIdentity.getMcc() != Integer.MAX_VALUE && cellIdentity.getMnc() != Integer.MAX_VALUE) {
                CellSignalStrengthGsm cellSignalStrength = gsmCellInfo.getCellSignalStrength();
                CellInfoSnapshot snap = new CellInfoSnapshot();
                int mcc = cellIdentity.getMcc();
                int mnc = cellIdentity.getMnc();
                int lac = cellIdentity.getLac();
                int cid = cellIdentity.getCid();
                int sig = cellSignalStrength.getAsuLevel();
                snap.radioType = "gsm";
                snap.mcc = mcc == Integer.MAX_VALUE ? -1 : mcc;
                snap.mnc = mnc == Integer.MAX_VALUE ? -1 : mnc;
                snap.lac = lac == Integer.MAX_VALUE ? -1 : lac;
                snap.cellId = cid == Integer.MAX_VALUE ? -1 : cid;
                snap.channel = sig;
                cellInfoList.add(snap);
                added = true;
            }
        } else if (cellInfo instanceof CellInfoCdma) {
            CellInfoCdma cdmaCellInfo = (CellInfoCdma) cellInfo;
            CellInfoSnapshot snap = new CellInfoSnapshot();
            CellIdentityCdma cellIdentity = cdmaCellInfo.getCellIdentity();
            CellSignalStrengthCdma cellSignalStrength = cdmaCellInfo.getCellSignalStrength();
            // CDMA has no MCC/MNC. The system ID goes into mnc, the network ID into lac and the
            // base station ID into cellId; mcc is not assigned.
            int cellId = cellIdentity.getBasestationId();
            int lac = cellIdentity.getNetworkId();
            int mnc = cellIdentity.getSystemId();
            // Unlike the other branches, CDMA stores dBm in signalStrength rather than an ASU
            // level in channel.
            int signalStrength = cellSignalStrength.getDbm();
            snap.radioType = "cdma";
            snap.mnc = mnc == Integer.MAX_VALUE ? -1 : mnc;
            snap.lac = lac == Integer.MAX_VALUE ? -1 : lac;
            snap.cellId = cellId == Integer.MAX_VALUE ? -1 : cellId;
            snap.signalStrength = signalStrength;
            cellInfoList.add(snap);
            added = true;
        } else if (cellInfo instanceof CellInfoLte) {
            CellInfoLte lteCellInfo = (CellInfoLte) cellInfo;
            CellIdentityLte cellIdentity = lteCellInfo.getCellIdentity();
            if (cellIdentity.getMnc() != Integer.MAX_VALUE && cellIdentity.getMcc() != Integer.MAX_VALUE) {
                CellInfoSnapshot snap = new CellInfoSnapshot();
                CellSignalStrengthLte cellSignalStrength = lteCellInfo.getCellSignalStrength();
                int mcc = cellIdentity.getMcc();
                int mnc = cellIdentity.getMnc();
                int cellId = cellIdentity.getCi();
                int pci = cellIdentity.getPci();
                int tac = cellIdentity.getTac();
                int signalStrength = cellSignalStrength.getAsuLevel();
                int timingAdvance = cellSignalStrength.getTimingAdvance();
                snap.radioType = "lte";
                snap.mcc = mcc == Integer.MAX_VALUE ? -1 : mcc;
                snap.mnc = mnc == Integer.MAX_VALUE ? -1 : mnc;
                // The LTE tracking area code is stored in lac and the physical cell ID in psc, so
                // readers must interpret these fields by radioType.
                snap.lac = tac == Integer.MAX_VALUE ? -1 : tac;
                snap.cellId = cellId == Integer.MAX_VALUE ? -1 : cellId;
                snap.psc = pci == Integer.MAX_VALUE ? -1 : pci;
                snap.channel = signalStrength;
                // Timing advance is stored as reported, without the MAX_VALUE-to--1 mapping the
                // identity fields get.
                snap.timingAdvance = timingAdvance;
                cellInfoList.add(snap);
                added = true;
            }
        }
        // addWcdmaCellInfo runs only when no GSM, CDMA or LTE snapshot was added.
        return added || addWcdmaCellInfo(cellInfoList, cellInfo);
    }

    /**
     * Uses the held TelephonyManager, or fetches the system service if none is held. Returns true
     * only for GSM or CDMA phone types, so SIP or NONE devices count as non-cellular.
     */
    public final boolean isCellularPhone() {
        TelephonyManager phone = this.telephonyManager == null ? (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE) : this.telephonyManager;
        if (phone != null && (phone.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA || phone.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM)) {
            return true;
        }
        return false;
    }

    public final synchronized void startPhoneStateListening() {
        if (this.listening || !isCellularPhone()) {
            return;
        }
        this.listening = true;
        // If a TelephonyManager is already held, it and the listener are left unchanged.
        if (this.telephonyManager != null) {
            return;
        }

        // phoneStateListener is assigned before the manager lookup, so it is set even when that
        // lookup returns null.
        this.phoneStateListener = new CellInfoScanner(this);
        this.telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        if (this.telephonyManager == null) {
            return;
        }

        int phoneType = this.telephonyManager.getPhoneType();
    }

    /**
     * Only the context is set; the telephony fields stay null until startPhoneStateListening runs.
     */
    public CellInfoCollector(Context context) {

        this.context = context;
    }
}
