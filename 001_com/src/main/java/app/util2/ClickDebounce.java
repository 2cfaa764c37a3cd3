/*
 * Reports whether a call comes within 500 ms of the last accepted call, with one shared timestamp
 * for all callers.
 */
package app.util2;

public class ClickDebounce {
    //防抖间隔时间(ms)
    private static long intervalTime = 500;

    //上一次操作的时间
    private static long lastClickTime = 0;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        // A rejected call leaves lastClickTime alone. With an acceptance at 1000, a call at 1300
        // is fast and one at 1600 is accepted; a zero or negative gap is accepted too.
        if (0 < timeD && timeD < intervalTime) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

}
