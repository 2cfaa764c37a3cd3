/*
 * Holds shared SimpleDateFormat patterns. Two helpers format a Date by locking the shared
 * formatter they use, because one SimpleDateFormat instance must not be used by several threads at
 * once.
 */
package app.device;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    public final static SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public static final SimpleDateFormat dateTimeMinuteFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.CHINA);

    private static final SimpleDateFormat dateTimeSecondFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * The English locale keeps day and month names in English whatever the device language is.
     */
    private static final SimpleDateFormat rfc1123Format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);

    private static final SimpleDateFormat dateTimeMillisFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.CHINA);

    public static String formatDateTime(Date date) {
        String s = "";
        // Any exception, such as one from a null date, is swallowed and the empty string is
        // returned.
        try {
            synchronized (dateTimeFormat) {
                s = dateTimeFormat.format(date);
            }
        } catch (Exception ignore) {
        }
        return s;
    }

    /**
     * Same pattern as formatDateTime, followed by a space and three-digit milliseconds, so 7 ms
     * prints as 007.
     */
    public static String formatDateTimeMillis(Date date) {
        String s = "";
        try {
            synchronized (dateTimeMillisFormat) {
                s = dateTimeMillisFormat.format(date);
            }
        } catch (Exception ignore) {
        }
        return s;
    }

}
