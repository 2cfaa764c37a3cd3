/*
 * Stand-in for the GAuth header signer of the news API (token.GAuthSigner), which is not in the
 * source tree. The header carries user, time and random value with an MD5 sign over them.
 */
package token;

import signature.SignUtils;

public class GAuthSigner {

    public static String sign(String userId, long timestamp, String random) {
        String base = userId + ":" + timestamp + ":" + random;
        return base + ":" + SignUtils.sign(base);
    }

    public static String signAnonymous(String userId, long timestamp, String random) {
        String base = "anonymous:" + timestamp + ":" + random;
        return base + ":" + SignUtils.sign(base);
    }
}
