/*
 * Stand-in for the news API's request signing library (signature.SignUtils), which is not in the
 * source tree. Signs with an MD5 hex digest of the key.
 */
package signature;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class SignUtils {

    public static String sign(String key) {
        if (key == null) {
            return "";
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder();
            for (byte b : md5.digest(key.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
