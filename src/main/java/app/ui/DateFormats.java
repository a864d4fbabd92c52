/*
 * Holds two shared SimpleDateFormat instances, built once when the class loads: a year-month-day
 * pattern and a day-month-year pattern with twelve-hour time.
 */
package app.ui;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public final class DateFormats {
    /**
     * SimpleDateFormat keeps mutable internal state, so threads that share these static instances
     * must synchronise their own format and parse calls.
     */
    public static final SimpleDateFormat isoDateFormat;
    public static final SimpleDateFormat dateTimeFormat;

    // Common formats; only two of them are kept in fields
    static {
        new SimpleDateFormat("dd/MM/yyyy");
        // Both kept patterns use the default locale that is current when the class first loads.
        isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        new SimpleDateFormat("MMMM yyyy");
        new SimpleDateFormat("yyyy");
        dateTimeFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss");
        new SimpleDateFormat("hh:mm:ss");
        new SimpleDateFormat("EEEE, dd/MM/yyyy");

        // DateFormat instances untuk berbagai style
        DateFormat.getDateInstance(DateFormat.FULL);
        DateFormat.getDateInstance(DateFormat.LONG);
        DateFormat.getDateInstance(DateFormat.MEDIUM);
        DateFormat.getDateInstance(DateFormat.SHORT);

        // Format angka
        new DecimalFormat("#,##0.###");

        DateFormat.getDateInstance(DateFormat.MEDIUM);
        new SimpleDateFormat("MM");
        new SimpleDateFormat("yyyy");
        new SimpleDateFormat("dd");
    }
}
