package upload;

/**
 * Time source of the log and cookie code.
 */
public class Clock {

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long serverTime() {
        return System.currentTimeMillis();
    }
}
