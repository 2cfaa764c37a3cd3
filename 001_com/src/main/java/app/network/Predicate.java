/*
 * Tests a value and answers yes or no; ConditionalMapper uses it to decide whether to map that
 * value.
 */
package app.network;

/**
 * 条件谓词判断
 */
@FunctionalInterface
public interface Predicate<T> {

    boolean test(T box);

}
