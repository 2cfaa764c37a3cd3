package app.util2;

import java.util.Collection;
import java.util.Map;

/**
 * Collection 工具
 */
public class CollectionUtils {

    /**
     * 下标是否在 Collection 范围内
     * @param target    目标Collection
     * @param index     访问下标
     * @param <T>       范型
     * @return          true: 未越界  false: 越界或为空
     */
    public static<T> boolean isIndexValid(Collection<T> target, int index) {
        // A negative index or a null or empty collection yields false. Otherwise 0 to size-1 is
        // valid, e.g. size 3 accepts 0, 1 and 2.
        if (index < 0)
            return false;
        if (target == null || target.isEmpty())
            return false;
        return index < target.size();
    }


    public static <T> boolean isEmpty(Collection<T>  target) {
        return target == null || target.isEmpty();
    }

    public static <T> boolean isMapEmpty(Map target) {
        return target == null || target.isEmpty();
    }

}
