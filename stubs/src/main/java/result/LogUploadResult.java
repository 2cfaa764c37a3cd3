// Stand-in for the log-file (Logan) SDK's upload result (not served by any registry).
package result;

/**
 * Outcome of one log-file upload: the day of the file, its name, a result code and, on failure, the
 * message.
 */
public class LogUploadResult {
    public String date;
    public String fileName;
    public int code;
    public String errorMessage;
}
