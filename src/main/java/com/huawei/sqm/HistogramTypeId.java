package com.huawei.sqm;

/**
 * <pre>
 * This enum class defines type id of histogram
 * </pre>
 */
public enum HistogramTypeId {

    /**
     * one time histogram
     */
    TYPE_ONCE(0),

    /**
     * cycle histogram
     */
    TYPE_CYCLE(1),

    /**
     * other type histogram
     */
    TYPE_OTHER(2);

    /**
     * Used as an index into the three-element arrays in Histogram, so ids must stay 0 to 2 and
     * unique.
     */
    private int typeId;

    HistogramTypeId(int id) {
        this.typeId = id;
    }

    /**
     * get histogram type id
     * @return histogram type id
     */
    public int getTypeId() {
        return typeId;
    }
}
