package app.function;

/**
 * 对每个监听者执行的动作
 */
public interface ThrowingConsumer<T> {
    void accept(T t);
}
