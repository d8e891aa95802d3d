package com.huawei.phone.mqm.utils.wheelview;

/**
 * Wheel adapter interface.
 */
public interface WheelAdapter {

    /**
     * Gets items count of Adapter data.
     * Return number of items
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     * @param index the item index
     * @return the wheel item text or null
     */
    String getItem(int index);

    /**
     * Gets maximum item length.
     * Return the maximum length
     */
    int getMaximumLength();
}
