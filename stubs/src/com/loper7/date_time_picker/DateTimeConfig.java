// Stand-in for com.loper7.date_time_picker.DateTimeConfig (the loper7 DateTimePicker library, not
// served here): the fields a date picker may show.
package com.loper7.date_time_picker;

public final class DateTimeConfig {
    public static final int YEAR = 0;
    public static final int MONTH = 1;
    public static final int DAY = 2;
    public static final int HOUR = 3;
    public static final int MIN = 4;
    public static final int SECOND = 5;

    private DateTimeConfig() {
    }
}
