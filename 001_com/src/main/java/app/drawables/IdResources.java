/*
 * Holds one int constant, an_next, assigned in a static initializer.
 */
package app.drawables;

public final class IdResources {
    public static final int an_next;

    static {
        an_next = 2131755008;
    }
}
