package app.function;

/**
 * 按键取值的匹配函数，如提示音过滤：资源 id / 文件路径 -> 是否播放
 */
public interface ValueMatcher<K, V> {
    V apply(K key);
}
