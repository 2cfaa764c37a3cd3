/*
 * Names five cache strategies as enum constants; all but DEFAULT document how cached and network
 * data combine.
 */
package app.cache;

public enum CachePolicy {
    DEFAULT,
    /**
     * 只读取网络数据
     */
    NO_CACHE,
    /**
     * 网络请求出现失败或异常时，读取缓存的数据
     */
    REQUEST_FAILED_READ_CACHE,
    /**
     * 取缓存，若没有缓存则进行网络请求
     */
    IF_NONE_CACHE_REQUEST,
    /**
     * 先从缓存读，然后之后再发送网络请求
     */
    FIRST_CACHE_THEN_REQUEST
}
