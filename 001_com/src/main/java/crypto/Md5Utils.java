package crypto;

/**
 * The app's MD5 helper ({@link app.util2.Md5Utils}) under the names the upload task and the audio
 * beans use.
 */
public class Md5Utils {

    public static String md5(String text) {
        return app.util2.Md5Utils.md5(text);
    }

    public static String hexdigest(String text) {
        return md5(text);
    }
}
