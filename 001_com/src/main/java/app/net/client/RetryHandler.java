/*
 * Single shared retry handler whose overriding method returns the superclass result unchanged.
 */
package app.net.client;

import java.io.IOException;

import nh.j_2;

import wh.e_2;

/**
 * Title: RetryHandler
 */
public class RetryHandler extends j_2 {

    /**
     * The private constructor makes this the only instance.
     */
    public static final RetryHandler INSTANCE = new RetryHandler();

    private RetryHandler() {
        super();
    }

    @Override
    public boolean a(IOException exception, int executionCount, e_2 context) {
        boolean result = super.a(exception, executionCount, context);
        return result;
    }

}
