/*
 * Formats milliseconds as elapsed time, truncating seconds: 65500 gives "01:05", and zero or less
 * gives "00:00".
 */
package app.util2;

import android.text.format.DateUtils;

public class TimeFormatUtils {
    public static String formatDuration(long duration){
        if(duration <= 0){
            return "00:00";
        }else{
            return DateUtils.formatElapsedTime(duration / 1000);
        }
    }
}
