/*
 * Runnable base holding an optional name, which DelayedTaskExecutor uses in its error log.
 */
package app.delayed;

/**
 * 延迟线程任务
 */
public abstract class NamedRunnable implements Runnable {

    private String name;

    public NamedRunnable(){}

    public NamedRunnable(String name){
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
