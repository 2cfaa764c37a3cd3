/*
 * Runs a mapper on a value only when a predicate accepts it; otherwise the result is false.
 */
package app.network;

/**
 * 条件转化器
 */
public class ConditionalMapper {

    /**
     * 条件检查并使用 Mapper 转换
     */
    public static <T> boolean applyIf(T box, Predicate<T> predicate, Mapper<T, Boolean> mapper) {
        // A null predicate, a null mapper or a rejected value gives false without calling the
        // mapper.
        if (predicate != null && mapper != null && predicate.test(box)) {
            return mapper.apply(box);
        }
        return false;
    }

}
