package auth.lock;

import ac.H_2;

import java.util.Calendar;

import org.jetbrains.annotations.Nullable;

/**
 * Turns a time such as 21:30 into today's date at that hour and minute, in millis.
 * Without a time the current time is returned.
 */
public final class TimeParser {

    public static final long parseTimeToMillis(@Nullable String time) {
        if (time == null)
            return System.currentTimeMillis();

        Calendar calendar = Calendar.getInstance();
        // Seconds and milliseconds are set to zero, so equal inputs give equal results
        // within a day. A part that is not a number makes parseInt throw
        // NumberFormatException.
        calendar.set(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                Integer.parseInt(H_2.v5(time, ":", null, 2, null)),
                Integer.parseInt(H_2.n5(time, ":", null, 2, null)),
                0
        );
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime().getTime();
    }



}
