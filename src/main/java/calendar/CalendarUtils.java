/*
 * Compares two Calendar values at growing precision. Each check adds one field to the check below
 * it, so isSameMinute requires equal year, day of year, hour and minute. isSameMonth is a separate
 * year-plus-month check.
 */
package calendar;

import java.util.Calendar;

public final class CalendarUtils {
    // Field numbers: 1 = YEAR, 2 = MONTH, 6 = DAY_OF_YEAR, 11 = HOUR_OF_DAY, 12 = MINUTE.
    public static final boolean isSameDay(Calendar first, Calendar second) {
        if (isSameYear(first, second)) {
            // Year plus day of year fixes the date, so month and day of month need no check. For
            // example, 5 March in two different years fails on the year.
            if (first.get(6) == second.get(6)) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isSameHour(Calendar first, Calendar second) {
        return isSameDay(first, second) && first.get(11) == second.get(11);
    }

    public static final boolean isSameMinute(Calendar first, Calendar second) {
        return isSameHour(first, second) && first.get(12) == second.get(12);
    }

    public static final boolean isSameMonth(Calendar first, Calendar second) {
        if (isSameYear(first, second)) {
            if (first.get(2) == second.get(2)) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isSameYear(Calendar first, Calendar second) {
        // Each Calendar reads its fields in its own time zone, so one instant held in two zones
        // can compare unequal.
        return first.get(1) == second.get(1);
    }
}
