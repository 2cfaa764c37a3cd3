/*
 * Stand-in for the weibo API's URL signer (SignatureUtils.generateSignature), which is not in the
 * source tree. The sign is an MD5 hex digest of the URL and the random value.
 */
package app.fragment;

import signature.SignUtils;

public class SignatureUtils {

    public static String generateSignature(String url, int rand) {
        return SignUtils.sign(url + "&rand=" + rand);
    }
}
