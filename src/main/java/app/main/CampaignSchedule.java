/*
 * Computes the start and end instants of a fixed calendar window in the device's default time
 * zone, once at class initialisation. It also records whether that moment fell before the end.
 * beforeEndTime is evaluated only then, so it does not change while the class stays loaded,
 * however long the process runs.
 */
package app.main;

import java.util.Calendar;

public abstract class CampaignSchedule {
    public static final long startTimeMillis;
    public static final long endTimeMillis;
    public static final boolean beforeEndTime;

    static {

        Calendar startCalendar = Calendar.getInstance();
        // Calendar months are zero-based, so the month argument is one less than the calendar
        // month number.
        startCalendar.set(2026, 2, 30, 0, 0, 0);
        // Field 14 is Calendar.MILLISECOND. getInstance starts from the current time, so without
        // this line the instant would carry a stray millisecond offset.
        startCalendar.set(14, 0);
        startTimeMillis = startCalendar.getTimeInMillis();

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(2026, 3, 16, 0, 0, 0);
        endCalendar.set(14, 0);
        endTimeMillis = endCalendar.getTimeInMillis();

        beforeEndTime = System.currentTimeMillis() < endTimeMillis;
    }

    public static final long getStartTimeMillis() {
        return startTimeMillis;
    }

    public static final boolean isBeforeEndTime() {
        return beforeEndTime;
    }
}
