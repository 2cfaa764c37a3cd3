package account;

import java.io.File;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import app.util2.AppContext;

/**
 * The app's caches (its cache folders): their size and clearing them, for the mine page's
 * "clear cache" row. Answers come back on the event bus as {@link UserInfoEvent}: the size in
 * bytes, or the progress of a clearing (0 cleared, 1 failed).
 */
public final class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public String getOfflineCacheSize() {
        return getFormatCacheSize(cacheSize());
    }

    public String getFormatCacheSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = bytes / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }

    /** Clears the caches, then posts the progress: 0 when everything went, else 1. */
    public void handleLogin() {
        boolean cleared = true;
        for (File dir : cacheDirs()) {
            cleared &= clear(dir);
        }
        EventBus.getDefault().post(UserInfoEvent.ofProgress(cleared ? 0 : 1));
    }

    /** Posts the size of the caches. */
    public void handleLogout() {
        EventBus.getDefault().post(UserInfoEvent.ofDuration(cacheSize()));
    }

    private static File[] cacheDirs() {
        File external = AppContext.getApplication().getExternalCacheDir();
        File internal = AppContext.getApplication().getCacheDir();
        return external == null ? new File[]{internal} : new File[]{internal, external};
    }

    private static long cacheSize() {
        long size = 0;
        for (File dir : cacheDirs()) {
            size += size(dir);
        }
        return size;
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += size(child);
        }
        return size;
    }

    /** Deletes what a folder holds, keeping the folder. */
    private static boolean clear(File dir) {
        File[] children = dir.listFiles();
        boolean cleared = true;
        if (children != null) {
            for (File child : children) {
                cleared &= clear(child) && child.delete();
            }
        }
        return cleared;
    }

    public static final class LoginStateEvent {
        private final boolean loggedIn;

        public LoginStateEvent(boolean loggedIn) {
            this.loggedIn = loggedIn;
        }

        public boolean isLoggedIn() {
            return loggedIn;
        }
    }

    public static final class UserInfoEvent {
        private final boolean progress;
        private final int progressValue;
        private final long duration;

        private UserInfoEvent(boolean progress, int progressValue, long duration) {
            this.progress = progress;
            this.progressValue = progressValue;
            this.duration = duration;
        }

        static UserInfoEvent ofProgress(int progress) {
            return new UserInfoEvent(true, progress, 0);
        }

        static UserInfoEvent ofDuration(long duration) {
            return new UserInfoEvent(false, 0, duration);
        }

        public boolean isProgress() {
            return progress;
        }

        public int progress() {
            return progressValue;
        }

        public long duration() {
            return duration;
        }
    }
}
