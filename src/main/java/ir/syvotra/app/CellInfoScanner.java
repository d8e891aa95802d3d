/*
 * Reads all cell info from the telephony manager and hands each entry to a collector, which adds
 * the kinds it recognises to a new list. Entries the collector rejects are logged at verbose level
 * and left out.
 */
package ir.syvotra.app;

import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CellInfoScanner
        implements SimInfoReader {

    public final CellInfoCollector filter;

    public CellInfoScanner(final CellInfoCollector filter) {
        this.filter = filter;
    }

    @Override
    public List readSimInfo(final TelephonyManager manager) {
        final List<CellInfo> cells = manager.getAllCellInfo();
        // A null or empty platform result returns the shared immutable empty list, so callers must
        // not add to the returned list.
        if (cells != null && !cells.isEmpty()) {
            final List collected = new ArrayList(cells.size());
            for (CellInfo cell : cells)
                if (!this.filter.addCellInfo(collected, cell, manager))
                    Logger.writeLog(false, Log.VERBOSE, Logger.buildTag("SimpleCellScanner"),
                            "Skipped CellInfo of unknown class: " + cell.toString(), null);
            return collected;
        } else {
            return Collections.EMPTY_LIST;
        }

    }
}
