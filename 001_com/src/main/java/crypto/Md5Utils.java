package crypto;

/**
 * MD5 hex digest (app.util2.Md5Utils under the upload side's name).
 */
public class Md5Utils {

    public static String hexdigest(String text) {
        return app.util2.Md5Utils.md5(text);
    }
}
