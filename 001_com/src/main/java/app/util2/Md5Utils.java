/*
 * Hashes a string with MD5 into 32 lowercase hex characters; md5Short16 keeps the middle 16. Null
 * input gives null.
 */
package app.util2;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {

    public static String md5(String plainTxt) {
        if (null == plainTxt) {
            return null;
        }
        String md5Str = null;
        // 用来将字节转换成 16 进制表示的字符
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            digest.update(plainTxt.getBytes());

            byte tmp[] = digest.digest(); // MD5 校验值

            char str[] = new char[16 * 2]; // 每个字节用 16 进制表示的话，使用两个字符
            // 所以表示成 16 进制需要 32 个字符
            int k = 0;
            // MD5 always yields 16 bytes, so the loop fills exactly 32 characters.
            for (int i = 0; i < 16; i++) {
                byte byte0 = tmp[i];
                // The byte widens to a sign-extended int, so the mask keeps only the high nibble;
                // for byte 0xA7 (-89) the characters are 'a' and '7'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            md5Str = new String(str);
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the method logs and returns null, as it does for null input.
            Log.i("MD5Util", e.toString());
        }

        return md5Str;
    }

    /**
     * @param str 将str取md5 后取其16位
     * @return 16位md5
     */
    public static String md5Short16(String str) {
        String full = md5(str);
        if(full != null) {
            // Keeps characters 8 through 23, the hex of digest bytes 4 to 11; a null from md5 is
            // passed through.
            return full.substring(8, 24);
        } else  {
            return full;
        }
    }
}
