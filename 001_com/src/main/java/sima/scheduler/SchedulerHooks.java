package sima.scheduler;

import exceptions.RxExceptions;

import functions.HookFunction;

import java.util.Objects;
import java.util.concurrent.Callable;

import schedulers.Scheduler;

public final class SchedulerHooks {

    /**
     * Declares no checked exceptions, so the value from RxExceptions.propagate is unchecked and
     * hook failures reach callers as unchecked throwables.
     */
    static <T, R> R applyHook(final HookFunction<T, R> f, final T param) {
        try {
            return f.apply(param);
        } catch (final Throwable t) {
            throw RxExceptions.propagate(t);
        }
    }

    /**
     * Each hook is read once into a local before use, so a concurrent change cannot swap it
     * between the null check and the call.
     */
    private static volatile HookFunction<Callable<Scheduler>, Scheduler> callableHook;

    private static volatile HookFunction<Scheduler, Scheduler> schedulerHook;

    static Scheduler applyCallableHook(
            final HookFunction<Callable<Scheduler>, Scheduler> f, final Callable<Scheduler> defaultValue) {
        // A hook that returns null is rejected with NullPointerException.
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
            throw RxExceptions.propagate(t);
        }
    }

    public static Scheduler createScheduler(Callable<Scheduler> s) {
        Objects.requireNonNull(s, "scheduler == null");
        HookFunction<Callable<Scheduler>, Scheduler> f = SchedulerHooks.callableHook;
        // Without a hook the Callable is invoked directly; a null result still throws
        // NullPointerException.
        if (f == null) {
            return callScheduler(s);
        }
        return applyCallableHook(f, s);
    }

    public static Scheduler wrapScheduler(Scheduler s) {
        Objects.requireNonNull(s, "scheduler == null");
        HookFunction<Scheduler, Scheduler> f = SchedulerHooks.schedulerHook;
        if (f == null) {
            // Without a hook the scheduler is returned unchanged.
            return s;
        }
        return applyHook(f, s);
    }
}
