// Stand-in for the native weibo security library (not served by any registry): the per-user "s" request value, computed in Java.
package com.sina.weibo.security;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The "s" value is the first 8 hex digits of MD5(packageName + ":" + uid), so it is fixed for one
 * app and user and changes with the user.
 */
public class UtilitySo {

    private static final UtilitySo INSTANCE = new UtilitySo();

    public static UtilitySo getInstance() {
        return INSTANCE;
    }

    public String newCalculateSExt(Context context, String uid) {
        String packageName = context != null ? context.getPackageName() : "";
        String input = packageName + ":" + (uid != null ? uid : "");
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                sb.append(String.format("%02x", digest[i] & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
