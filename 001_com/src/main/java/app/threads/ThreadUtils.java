package app.threads;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;

/**
 * 线程工具类，用于创建线程工厂以及格式化线程名称
 */
public class ThreadUtils {

    /**
     * 创建格式化的字符串，使用 Locale.US 进行格式化
     * @param format 格式化模板
     * @param args   格式化参数
     * @return 格式化后的字符串
     */
    public static String format(final String format, final Object... args) {
        // Locale.US keeps digits and separators the same whatever the device locale is, so names
        // built with %d stay ASCII.
        return String.format(Locale.US, format, args);
    }

    /**
     * 创建一个新的线程工厂，可以控制线程名称和是否为守护线程
     * @param name   线程名称
     * @param isDaemon 是否为守护线程
     * @return 线程工厂对象
     */
    public static ThreadFactory newThreadFactory(final String name,
            final boolean isDaemon) {

        return new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable r) {
                // Every thread from this factory gets the same name; no counter or suffix is
                // added.
                final Thread t = new Thread(r, name);
                t.setDaemon(isDaemon);
                return t;
            }
        };
    }
}
