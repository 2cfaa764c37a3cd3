/*
 * Formats follower counts, switching to a 万 form above 99999.
 */
package app.util2;

import android.util.Log;

public class NumberFormatUtils {
    /** 格式化粉丝数量为 「x.xx万」格式 */
    public static String formatFansCount(long num) {
        String strNum = "" + num;
        // Values above Integer.MAX_VALUE are clamped, so 3000000000 prints as 214748.36万.
        long max = Integer.MAX_VALUE; //2147483647;
        if (num > max) {
            num = max;
        }
        try {
            // Digits are truncated, not rounded: 123456 gives "12.34万" and 100000 gives "10.00万";
            // counts from 0 to 99999 stay plain digits, and negatives give "0".
            long wan = num / 10000;
            long qian = (num / 1000) % 10;
            long bai = (num / 100) % 10;
            if (num > 99999) {
                strNum = String.format("%d.%d%d万", wan, qian, bai);
            } else if (num < 0) {  //还是有可能出现负数的，做兼容
                strNum = "0";
            }
        } catch (Exception e) {
            Log.e(NumberFormatUtils.class.getSimpleName(), "NumberUtils formatFansNum error");
            e.printStackTrace();
        }
        return strNum;
    }
}
