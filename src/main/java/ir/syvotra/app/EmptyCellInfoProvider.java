/*
 * SimInfoReader that reports no SIM or cell entries. It returns an immutable empty list without
 * querying the TelephonyManager.
 */
package ir.syvotra.app;

import android.telephony.TelephonyManager;

import java.util.Collections;
import java.util.List;

public final class EmptyCellInfoProvider implements SimInfoReader {
    @Override
    public final List readSimInfo(TelephonyManager manager) {
        return Collections.emptyList();
    }
}
