package com.huawei.sqm;

import android.text.TextUtils;

import com.huawei.clientplayer.ClientBinder;
import com.huawei.dmpbase.DmpLog;

/**
 * <pre>
 * This class provides target encapsulation of histogram
 * </pre>
 */
public class Histogram {
    private static final String ALL_ZERO = "0";

    private static final String TAG = "Histogram";

    private String[] histogramArray = { ALL_ZERO, ALL_ZERO, ALL_ZERO };

    private int[] sumArray = { 0, 0, 0 };

    private ClientBinder binder;

    private String handler;

    private int key;

    /**
     * create histogram object
     * @param binder get client binder
     * @param handler get proxy handler
     * @param key get proxy key
     */
    public Histogram(ClientBinder binder, String handler, int key) {
        this.binder = binder;
        this.handler = handler;
        this.key = key;
    }

    /**
     * Adds the two comma-separated histograms bucket by bucket, padding the shorter one with
     * zeros, e.g. "1,2" and "3,4,5" give "4,6,5". An empty input returns the other one unchanged.
     * Entries are not trimmed here, so a non-numeric entry throws NumberFormatException.
     */
    private static String mergeHistogram(String oldHist, String curHist) {
        DmpLog.i(TAG, "get histogram is :" + oldHist + ";  " + curHist);
        if (TextUtils.isEmpty(oldHist)) {
            return curHist;
        }
        if (TextUtils.isEmpty(curHist)) {
            return oldHist;
        }

        String[] oldHistArray = oldHist.split(",");
        String[] curHistArray = curHist.split(",");

        int size = (oldHistArray.length > curHistArray.length) ? oldHistArray.length : curHistArray.length;

        StringBuffer sb = new StringBuffer();
        int oldValue;
        int curValue;
        for (int i = 0; i < size; i++) {
            if (i < oldHistArray.length) {
                oldValue = Integer.parseInt(oldHistArray[i]);
            } else {
                oldValue = 0;
            }

            if (i < curHistArray.length) {
                curValue = Integer.parseInt(curHistArray[i]);
            } else {
                curValue = 0;
            }

            sb.append(String.valueOf(oldValue + curValue));
            if (i < size - 1) {
                sb.append(","); // separator
            }
        }
        return sb.toString();
    }

    /**
     * Blank entries are skipped and others are trimmed before parsing, so "1, ,2" sums to 3.
     */
    private int sumArray(String sourceStr) {
        int sum = 0;
        if (!TextUtils.isEmpty(sourceStr)) {
            String[] array = sourceStr.split(",");
            for (String value : array) {
                value = value.trim();
                if (!value.isEmpty()) {
                    sum += Integer.parseInt(value);
                }
            }
        }
        return sum;
    }

    /**
     * <pre>
     * get histogram value according to type
     * The cached histogram of the requested type is cleared after reading.
     * When getting other histogram, please pass TYPE_OTHER param
     * </pre>
     * @param type histogram type
     * @return the string format array of cache value by type
     */
    public String getHistogram(HistogramTypeId type) {
        // 235: SQM command that reads the current histogram
        String curHist = binder.sqmExecute(235, key, handler, String.valueOf(0));
        // Every read merges the fresh histogram into all three types, so each type accumulates
        // everything fetched since that type was last read.
        int typeId = type.getTypeId();
        histogramArray[HistogramTypeId.TYPE_ONCE.getTypeId()] =
                mergeHistogram(histogramArray[HistogramTypeId.TYPE_ONCE.getTypeId()], curHist);
        histogramArray[HistogramTypeId.TYPE_CYCLE.getTypeId()] =
                mergeHistogram(histogramArray[HistogramTypeId.TYPE_CYCLE.getTypeId()], curHist);
        histogramArray[HistogramTypeId.TYPE_OTHER.getTypeId()] =
                mergeHistogram(histogramArray[HistogramTypeId.TYPE_OTHER.getTypeId()], curHist);

        String histArray = histogramArray[typeId];
        // The sum is stored here so that getSum can return it later for the same read.
        sumArray[typeId] = sumArray(histArray);

        // Only the requested type is reset. "0" merges with the next histogram as a single zero
        // bucket, e.g. "0" and "3,4" give "3,4".
        histogramArray[typeId] = ALL_ZERO;
        return histArray;
    }

    /**
     * get sum value of histogram according to type
     * @param type histogram type
     * @return int value of sum of histogram by type
     */
    public int getSum(HistogramTypeId type) {
        int typeId = type.getTypeId();
        // Holds the sum from the last getHistogram of this type, or 0 if none. It is cleared once
        // read.
        int sum = sumArray[typeId];
        sumArray[typeId] = 0;
        return sum;
    }
}
