package app.upload;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Threads are named "SIMA_<table>-N" with N counting from 1. They are daemons at normal priority
 * whatever the creating thread uses, so the uploaders never keep the process alive on their own.
 */
public class NamedThreadFactory implements ThreadFactory {
    final ThreadGroup threadGroup;
    final AtomicInteger threadCounter = new AtomicInteger(1);
    final String namePrefix;

    public NamedThreadFactory(String name) {
        SecurityManager securityManager = System.getSecurityManager();
        // Uses the security manager's group if one is installed, else the creating thread's group.
        threadGroup = (securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup());
        namePrefix = "SIMA_" + name + '-';
    }

    public Thread newThread(Runnable runnable) {
        // Stack size 0 requests no particular stack size.
        Thread createdThread = new Thread(threadGroup, runnable, namePrefix + threadCounter.getAndIncrement(), 0);
        if (!createdThread.isDaemon())
            createdThread.setDaemon(true);
        if (createdThread.getPriority() != Thread.NORM_PRIORITY)
            createdThread.setPriority(Thread.NORM_PRIORITY);
        return createdThread;
    }


}
