package ir.syvotra.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/** Reads the cell towers the device sees (needs the fine location permission). */
final class CellScanner {
    private final TelephonyManager telephonyManager;
    private final List<CellRecord> cells = new ArrayList<>();
    boolean hasResults;

    CellScanner(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    boolean canScan() {
        return telephonyManager != null;
    }

    @SuppressLint("MissingPermission")
    synchronized void scan() {
        cells.clear();
        List<CellInfo> all;
        try {
            all = telephonyManager.getAllCellInfo();
        } catch (SecurityException e) {
            all = null;
        }
        if (all != null) {
            for (CellInfo info : all) {
                CellRecord r = new CellRecord();
                if (info instanceof CellInfoLte) {
                    CellIdentityLte id = ((CellInfoLte) info).getCellIdentity();
                    r.radio = "lte"; r.cid = id.getCi(); r.lac = id.getTac(); r.mcc = id.getMcc(); r.mnc = id.getMnc(); r.psc = id.getPci();
                } else if (info instanceof CellInfoWcdma) {
                    CellIdentityWcdma id = ((CellInfoWcdma) info).getCellIdentity();
                    r.radio = "wcdma"; r.cid = id.getCid(); r.lac = id.getLac(); r.mcc = id.getMcc(); r.mnc = id.getMnc(); r.psc = id.getPsc();
                } else if (info instanceof CellInfoGsm) {
                    CellIdentityGsm id = ((CellInfoGsm) info).getCellIdentity();
                    r.radio = "gsm"; r.cid = id.getCid(); r.lac = id.getLac(); r.mcc = id.getMcc(); r.mnc = id.getMnc(); r.psc = -1;
                } else {
                    continue;
                }
                cells.add(r);
            }
        }
        hasResults = !cells.isEmpty();
    }

    synchronized List<CellRecord> getCells() {
        return new ArrayList<>(cells);
    }
}
