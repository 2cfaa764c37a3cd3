/*
 * Runnable base that renames the running thread for the duration of execute. The previous name is
 * restored in a finally block, even if execute throws.
 */
package app.threads;

/**
 * 执行期间将当前线程改为指定名称的 Runnable
 */
public abstract class NamedRunnable implements Runnable {

    protected final String threadName;

    public NamedRunnable(final String name, final Object... args) {
        // The name is formatted once here with Locale.US, so a bad pattern fails at construction
        // rather than at run time.
        this.threadName = ThreadUtils.format(name, args);
    }

    @Override
    public final void run() {
        final String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(threadName);
        try {
            execute();
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }

    protected abstract void execute();
}
