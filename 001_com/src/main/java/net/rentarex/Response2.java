package net.rentarex;

import net.http.ResponseContext;

/**
 * Immutable pair of a response value and its context; both fields are final.
 */
public final class Response2<T> {

    /**
     * The context for this response.
     */
    private final ResponseContext context;

    /**
     * The value of the response.
     */
    private final T value;

    /**
     * Constructs a new <code>Response2</code> instance with the specified value and context.
     *
     * @param value
     *            The value of the response.
     * @param context
     *            The context for this response.
     */
    public Response2(T value, ResponseContext context) {
        // Neither argument is checked, so either can be null.
        super();
        this.value = value;
        this.context = context;
    }

    /**
     * Returns the value for this response.
     *
     * @return the value for this response.
     */
    public T getValue() {
        return value;
    }

}
