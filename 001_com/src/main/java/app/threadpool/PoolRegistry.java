/*
 * Keeps the named executors of ThreadPoolManager in a ConcurrentHashMap, so lookups, additions and
 * the watchdog's iteration can run on different threads. ThreadPoolManager adds pools with
 * addPool, calls hasPool before creating one and fetches executors with getExecutor. Map errors
 * are rethrown as ThreadPoolException.
 */
package app.threadpool;

import android.text.TextUtils;

import exceptions.ThreadPoolException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/**
 * 线程池注册类
 *
 */
public class PoolRegistry {


    /**所有的线程池*/
    private Map<String,PoolEntry> pools;

    public PoolRegistry() {
        this.pools = new ConcurrentHashMap<>();
    }

    /**
     * 判断是否存在给定名称的线程池
     *
     * @param poolName
     * @return {boolean} 返回true表示存在同名线程池，false相反
     * @throws ThreadPoolException 类型不匹配时
     */
    public boolean hasPool(String poolName) {
        try {
            // Null or empty names answer false without touching the map.
            if (!TextUtils.isEmpty(poolName)) {
                return pools.containsKey(poolName);
            } else {
                return false;
            }
        } catch (ClassCastException cce) {
            cce.printStackTrace();
            throw new ThreadPoolException(cce);
        }
    }

    /**
     *
     * 获取返回指定名称的线程池
     *
     * @param poolName
     * @return {ExecutorService}
     * @throws ThreadPoolException 类型不匹配或空指针时
     */
    public ExecutorService getExecutor(String poolName) {
        try {
            // ConcurrentHashMap rejects a null key, so getExecutor(null) throws
            // NullPointerException, which is rethrown wrapped; an unknown name returns null.
            PoolEntry entry = pools.get(poolName);
            if (entry != null) {
                return entry.executor;
            } else {
                return null;
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
            throw new ThreadPoolException(npe);
        } catch (ClassCastException cce) {
            cce.printStackTrace();
            throw new ThreadPoolException(cce);
        }
    }

    /**
     * 存放线程池
     *
     * @param executor
     * @param poolName
     * @throws ThreadPoolException 存放失败时
     */
    public void addPool(final ExecutorService executor, final String poolName) {
        // Null arguments are ignored without error. A name already present is overwritten, and
        // nothing here shuts down the executor it held.
        if (poolName != null && executor != null) {
            try {
                // The entry's own name is always "SNThreadPool"; the pool's real name lives only
                // in the map key.
                pools.put(poolName, new PoolEntry("SNThreadPool", executor));

            } catch (UnsupportedOperationException uso) {
                uso.printStackTrace();
                throw new ThreadPoolException(uso);
            } catch (ClassCastException cce) {
                cce.printStackTrace();
                throw new ThreadPoolException(cce);
            } catch (NullPointerException npe) {
                npe.printStackTrace();
                throw new ThreadPoolException(npe);
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
                throw new ThreadPoolException(iae);
            }
        }
    }

    /**
     * Returns the live map, not a copy; the watchdog iterates it while pools may still be added.
     */
    public Map<String, PoolEntry> getPools() {
        return pools;
    }

    public static class PoolEntry {
        String name;
        ExecutorService executor;

        public PoolEntry(String name, ExecutorService executor) {
            this.name = name;
            this.executor = executor;
        }
    }

}
