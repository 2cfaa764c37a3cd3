package crypto;

/**
 * The app's MD5 helper ({@link app.util2.Md5Utils}) under the name the upload task uses.
 */
public class Md5Utils {

    public static String md5(String text) {
        return app.util2.Md5Utils.md5(text);
    }
}
