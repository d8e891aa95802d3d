package com.huawei.ott.model.http;

import com.huawei.ott.utils.DateCalendarUtils;

import java.util.Date;

/**
 * Integer sequence with limited digits.
 */
public final class IntSequence
{
    /**
     * Singleton instance.
     */
    private static IntSequence sequence = null;

    /**
     * Mininum value, inclusive.
     */
    private int minValue;

    /**
     * Maximum value, inclusive.
     */
    private int maxValue;

    /**
     * Current value.
     */
    private int currValue;

    /**
     * Default private constructor.
     */
    private IntSequence()
    {

    }

    /**
     * Constructor with min and max value of the integer sequence.
     * 
     * @param min
     *            Min value
     * @param max
     *            Max value
     */
    private IntSequence(final int min, final int max)
    {
        // A reversed pair is swapped, so the arguments may come in either order and minValue never
        // exceeds maxValue.
        int inMinValue = min;
        int inMaxValue = max;
        if (inMinValue > inMaxValue)
        {
            int tmp = inMinValue;
            inMinValue = inMaxValue;
            inMaxValue = tmp;
        }
        this.minValue = inMinValue;
        this.maxValue = inMaxValue;
        // Starting at maxValue makes the first getNextValue() wrap to minValue, so the first
        // number handed out is min.
        this.currValue = this.maxValue;
    }

    /**
     * Retrieve singleton instance of the IntSequence.
     * 
     * @return Singleton instance of the IntSequence
     */
    public static synchronized IntSequence getInstance()
    {
        if (sequence == null)
        {
            // The range 1 to 9999 keeps every value within the four digits that generateSequence
            // pads to.
            sequence = new IntSequence(1, 9999);
        }
        return sequence;
    }

    /**
     * Get next integer in the integer sequence.
     * 
     * @return Next integer in the sequence
     */
    private synchronized int getNextValue()
    {
        int currValue;
        // The counter wraps from max back to min instead of overflowing. With 1..9999, the value
        // after 9999 is 1.
        if (this.currValue == this.maxValue)
        {
            this.currValue = this.minValue;
            currValue = this.currValue;
        }
        else
        {
            currValue = ++this.currValue;
        }
        return currValue;
    }

    /**
     * Generate request sequence.
     * 
     * @param type
     *            Type of the request
     * @return Request sequence string
     */
    public synchronized String generateSequence(final String type)
    {
        long current = System.currentTimeMillis();
        String ret = DateCalendarUtils.formatStandard(new Date(current));

        // The 42nd call yields the formatted time, then " | ", then type, then " | 0042 | ".
        return ret + " | " + type + " | " + format(String.valueOf(getNextValue()), 4) + " | ";
    }

    /**
     * Format target string into a string with length, right align by padding
     * zeros on the left.
     * 
     * @param target
     *            Target string
     * @param length
     *            Length of the result
     * @return Formatted result string
     */
    private String format(final String target, final int length)
    {
        StringBuilder builder = new StringBuilder(length);
        // This is negative when target is already longer than length, so the loop adds nothing and
        // target comes back unpadded. For example, "7" with length 4 gives "0007".
        int lackLen = length - target.length();
        for (int i = 0; i < lackLen; i++)
        {
            builder.append('0');
        }
        builder.append(target);
        return builder.toString();
    }
}
