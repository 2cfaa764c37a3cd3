/*
 * Builds and wraps RxJava Schedulers through optional replaceable hooks. createScheduler calls the
 * supplied Callable directly, or passes it to callableHook when one is set. wrapScheduler returns
 * the scheduler unchanged unless schedulerHook is set. Failures from hooks or callables are
 * rethrown unchecked, and a null scheduler becomes a NullPointerException.
 */
package sima.scheduler;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Scheduler;

public final class SchedulerHooks {

    /**
     * Declares no checked exceptions, so the value from Exceptions.propagate is unchecked and
     * hook failures reach callers as unchecked throwables.
     */
    static <T, R> R applyHook(final Function<T, R> f, final T param) {
        try {
            return f.apply(param);
        } catch (final Throwable t) {
            throw Exceptions.propagate(t);
        }
    }

    /**
     * Volatile so a hook set on one thread is seen by others. Callers copy it into a local so the
     * null check and the call use the same value.
     */
    private static volatile Function<Callable<Scheduler>, Scheduler> callableHook;

    private static volatile Function<Scheduler, Scheduler> schedulerHook;

    static Scheduler applyCallableHook(
            final Function<Callable<Scheduler>, Scheduler> f, final Callable<Scheduler> defaultValue) {
        // A hook that returns null fails here with the same message that callScheduler uses.
        return Objects.requireNonNull(applyHook(f, defaultValue), "Scheduler Callable returned null");
    }

    static Scheduler callScheduler(Callable<Scheduler> s) {
        try {
            Scheduler result = s.call();
            if (result == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return result;
        }  catch (final Throwable t) {
            throw Exceptions.propagate(t);
        }
    }

    public static Scheduler createScheduler(Callable<Scheduler> s) {
        Objects.requireNonNull(s, "scheduler == null");
        Function<Callable<Scheduler>, Scheduler> f = SchedulerHooks.callableHook;
        if (f == null) {
            return callScheduler(s);
        }
        return applyCallableHook(f, s);
    }

    public static Scheduler wrapScheduler(Scheduler s) {
        Objects.requireNonNull(s, "scheduler == null");
        Function<Scheduler, Scheduler> f = SchedulerHooks.schedulerHook;
        if (f == null) {
            return s;
        }
        return applyHook(f, s);
    }
}
