// Stand-in for the log-file (Logan) SDK (not served by any registry): the outcome of handing over one day's log file.
package result;

public class LogUploadResult {

    /** The day's log file was found and handed over. */
    public static final int CODE_OK = 1000;
    /** Handing the file over failed; {@link #errorMessage} says why. */
    public static final int CODE_FAILED = 2002;
    /** There is no log file for that day. */
    public static final int CODE_NO_FILE = 2003;

    /** Day of the log, yyyy-MM-dd. */
    public String date;
    public String fileName;
    public int code;
    public String errorMessage;
}
