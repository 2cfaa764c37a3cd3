/*
 * Reads a whole InputStream into a String and closes the input even when a read fails; a null
 * stream yields an empty string.
 */
package news.element;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    private static int bufferSize = 1024; // default buffer size

    public static String readStream(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        byte[] buffer = new byte[bufferSize];
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        int len;
        try {
            while ((len = in.read(buffer)) > -1) {
                outStream.write(buffer, 0, len);
            }
        } finally {
            in.close();
        }
        outStream.flush();
        outStream.close();
        // Decodes with the platform default charset.
        return outStream.toString();
    }

}
