/*
 * Offers debug-only assertions through a lazily created shared instance. A failed check throws a
 * RuntimeException carrying the message, while in non-debug builds every check returns silently.
 */
package app.fragment;

import app.config3.AppConfig;

/**
 * Throws on failed assertions in debug builds.
 */
public class DebugChecker {

    private static DebugChecker instance;
    public static DebugChecker getInstance(){
        if(instance == null){
            synchronized (DebugChecker.class){
                instance = new DebugChecker();
            }
        }
        return instance;
    }

    private DebugChecker(){
    }

    /**
     * Throws in debug builds only.
     */
    public void assertFail(String message) {
        assertTrue(false, message);
    }

    public void assertTrue(boolean targetAssertion, String message) {
        if (AppConfig.getInstance().isDebug() && !targetAssertion)
            throw new RuntimeException(message);
    }
}
