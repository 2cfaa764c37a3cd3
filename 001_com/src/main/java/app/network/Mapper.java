/*
 * Maps a T to an R; ConditionalMapper uses it on values its predicate accepts.
 */
package app.network;

@FunctionalInterface
public interface Mapper<T, R> {

    R apply(T t);

}
