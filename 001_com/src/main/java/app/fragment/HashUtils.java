package app.fragment;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Names of cached files: the lower-case hex SHA-1 of the URL's UTF-8 bytes, the name the image
 * cache saves a downloaded picture under.
 */
public final class HashUtils {

    private HashUtils() {
    }

    public static String sha1(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return text;
        }
    }
}
